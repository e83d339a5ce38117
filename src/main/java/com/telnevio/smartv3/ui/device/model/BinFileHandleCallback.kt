/*
 * Shows the transfer's progress in the view model's popup; when the whole file reached the watch
 * the item counts as done (isSelected). Resumes with whether it did.
 */
package com.telnevio.smartv3.ui.device.model

import com.android.mltcode.paycertificationapi.LanguageItem
import com.valrevia.smable3.component.BleConnector
import com.valrevia.smable3.component.BleHandleCallback
import kotlin.coroutines.resume
import kotlinx.coroutines.CancellableContinuation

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
