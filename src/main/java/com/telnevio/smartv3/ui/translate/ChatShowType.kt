/*
 * Which side of a conversation a translation entry shows on.
 */
package com.telnevio.smartv3.ui.translate

enum class ChatShowType(val flag: Int) {
    FROM(0)
}
