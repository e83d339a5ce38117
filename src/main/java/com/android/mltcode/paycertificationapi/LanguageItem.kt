/*
 * Rows of the language-pack screen: a pack installed on the watch (bleItem) and the backend's
 * package for the same language (extraData), either of which may be missing.
 */
package com.android.mltcode.paycertificationapi

import com.telnevio.smartv3.model.ExtraPackageData
import com.valrevia.smable3.entity.BleDeviceLanguage

open class LanguageItem(var bleItem: BleDeviceLanguage?, var extraData: ExtraPackageData?) {
    /** Set once the pack reached the watch. */
    var isSelected = false

    val name: String get() = extraData?.name ?: bleItem?.mCode?.toString() ?: ""
}

/** A pack on the watch; checked ones are updated. */
class DeviceLanguageItem(bleItem: BleDeviceLanguage, extraData: ExtraPackageData?) : LanguageItem(bleItem, extraData) {
    var isChecked = false
}

/**
 * A pack the backend offers. state: 0 not on the watch, 1 chosen to add, 2 on the watch; a locked
 * one stays on the watch.
 */
class ServiceLanguageItem(bleItem: BleDeviceLanguage?, extraData: ExtraPackageData) : LanguageItem(bleItem, extraData) {
    var state = if (bleItem != null) STATE_INSTALLED else STATE_NONE
    var isLocked = false

    companion object {
        const val STATE_NONE = 0
        const val STATE_CHOSEN = 1
        const val STATE_INSTALLED = 2
    }
}
