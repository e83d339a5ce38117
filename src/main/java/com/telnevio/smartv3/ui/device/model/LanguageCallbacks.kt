/*
 * The callbacks LanguageUpdateViewModel waits on: the watch's list of packs, the backend's
 * catalogue, and the progress of a pack streamed to the watch.
 */
package com.telnevio.smartv3.ui.device.model

import com.android.mltcode.paycertificationapi.LanguageItem
import com.telnevio.smartv3.biz.DeviceInfoChecker
import com.telnevio.smartv3.model.ExtraPackageData
import com.valrevia.smable3.component.BleConnector
import com.valrevia.smable3.component.BleHandleCallback
import com.valrevia.smable3.entity.BleDeviceLanguages2
import kotlin.coroutines.Continuation
import kotlin.coroutines.resume
import kotlinx.coroutines.CancellableContinuation

/** Resumes with the packs the watch reports, once. */
class BleDevicesLanguageCallback(private val continuation: CancellableContinuation<BleDeviceLanguages2>) : BleHandleCallback {
    override fun onReadDeviceLanguages2(languages: BleDeviceLanguages2) {
        BleConnector.removeHandleCallback(this)
        if (continuation.isActive) continuation.resume(languages)
    }
}

/** Resumes with the backend's catalogue (null when it could not be had). */
class LanguageServerCallback(private val continuation: Continuation<Array<ExtraPackageData>?>) : DeviceInfoChecker.CheckCallback {
    override fun onChecked(packages: Array<ExtraPackageData>?) = continuation.resume(packages)
}

/**
 * Shows the transfer's progress in the view model's popup; when the whole file reached the watch
 * the item counts as done (isSelected). Resumes with whether it did.
 */
class BinFileHandleCallback(
    private val viewModel: LanguageUpdateViewModel,
    private val item: LanguageItem,
    private val continuation: CancellableContinuation<Boolean>
) : BleHandleCallback {
    override fun onStreamProgress(status: Boolean, errorCode: Int, total: Int, completed: Int) {
        if (status && total > 0) {
            viewModel.popup.value?.apply {
                setProgress(completed * 100 / total)
                viewModel.popup.postValue(this)
            }
        }
        if (!status || completed >= total) {
            item.isSelected = status
            BleConnector.removeHandleCallback(this)
            if (continuation.isActive) continuation.resume(status)
        }
    }
}
