/*
 * What the language-pack screen shows: the packs on the watch (to update) or the backend's (to
 * add).
 */
package com.telnevio.smartv3.ui.device.model

enum class LanguageUiType {
    NORMAL,
    ADD
}
