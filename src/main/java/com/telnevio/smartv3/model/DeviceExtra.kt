/*
 * Extra versions of a watch: its UI pack and its language pack ("version.languageCode").
 */
package com.telnevio.smartv3.model

class DeviceExtra(var uiPackVersion: String) : JsonField {
    var languagePackVersion: String = ""
}
