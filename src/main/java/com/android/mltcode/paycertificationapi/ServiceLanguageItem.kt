/*
 * A pack the backend offers. state: 0 not on the watch, 1 chosen to add, 2 on the watch; a locked
 * one stays on the watch.
 */
package com.android.mltcode.paycertificationapi

import com.telnevio.smartv3.model.ExtraPackageData
import com.valrevia.smable3.entity.BleDeviceLanguage

class ServiceLanguageItem(bleItem: BleDeviceLanguage?, extraData: ExtraPackageData) :
    LanguageItem(bleItem, extraData) {
    var state = if (bleItem != null) STATE_INSTALLED else STATE_NONE
    var isLocked = false

    companion object {
        const val STATE_NONE = 0
        const val STATE_CHOSEN = 1
        const val STATE_INSTALLED = 2
    }
}
