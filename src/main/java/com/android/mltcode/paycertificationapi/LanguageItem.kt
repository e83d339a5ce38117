/*
 * A row of the language-pack screen: a pack installed on the watch (bleItem) and the backend's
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
