/*
 * A snapshot of a bound watch for storage or upload: identity, firmware version, extras and
 * settings as JSON.
 */
package com.telnevio.smartv3.model

class BleDevice {
    var name: String = ""
    var address: String = ""
    var platform: String = ""
    var prototype: String = ""
    var firmwareFlag: String = ""
    var agpsType: Int = 0
    var version: String = ""
    var extraInfo: String = ""
    var settings: String? = null
}
