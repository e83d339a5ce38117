/*
 * Resumes with the packs the watch reports, once.
 */
package com.telnevio.smartv3.ui.device.model

import com.valrevia.smable3.component.BleConnector
import com.valrevia.smable3.component.BleHandleCallback
import com.valrevia.smable3.entity.BleDeviceLanguages2
import kotlin.coroutines.resume
import kotlinx.coroutines.CancellableContinuation

/**
 * It receives the report only while it is added as a handle callback, so it must be added before
 * the watch answers.
 */
class BleDevicesLanguageCallback(
    private val continuation: CancellableContinuation<BleDeviceLanguages2>
) : BleHandleCallback {
    override fun onReadDeviceLanguages2(languages: BleDeviceLanguages2) {
        // Removing itself first means later reports never reach this finished continuation.
        BleConnector.removeHandleCallback(this)
        // The isActive check skips a continuation that was cancelled or already resumed; resuming
        // one a second time would throw.
        if (continuation.isActive) continuation.resume(languages)
    }
}
