/*
 * A pack on the watch; checked ones are updated.
 */
package com.android.mltcode.paycertificationapi

import com.telnevio.smartv3.model.ExtraPackageData
import com.valrevia.smable3.entity.BleDeviceLanguage

class DeviceLanguageItem(bleItem: BleDeviceLanguage, extraData: ExtraPackageData?) :
    LanguageItem(bleItem, extraData) {
    var isChecked = false
}
