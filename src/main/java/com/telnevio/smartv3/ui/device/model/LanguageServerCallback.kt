/*
 * Resumes with the backend's catalogue (null when it could not be had).
 */
package com.telnevio.smartv3.ui.device.model

import com.telnevio.smartv3.biz.DeviceInfoChecker
import com.telnevio.smartv3.model.ExtraPackageData
import kotlin.coroutines.Continuation
import kotlin.coroutines.resume

class LanguageServerCallback(
    private val continuation: Continuation<Array<ExtraPackageData>?>
) : DeviceInfoChecker.CheckCallback {
    override fun onChecked(packages: Array<ExtraPackageData>?) = continuation.resume(packages)
}
