/*
 * Asks for permissions, first explaining why with a title and a message.
 */
package com.android.mltcode.paycertificationapi

import androidx.appcompat.app.AlertDialog
import com.bestmafen.androidbase.extension.PermissionStatus
import com.blankj.utilcode.util.PermissionUtils

/**
 * PermissionUtils first runs the explain step, an AlertDialog with the given title and message. OK
 * passes true and Cancel passes false to shouldRequest.start. The library's result then becomes a
 * single PermissionStatus for the callback.
 */
object PermissionRequester {
    fun request(
        permissions: PermissionUtils,
        title: String,
        message: String,
        callback: (PermissionStatus) -> Unit
    ) {
        permissions
            .explain { activity, _, shouldRequest ->
                AlertDialog.Builder(activity).setTitle(title).setMessage(message)
                    .setPositiveButton(android.R.string.ok) { _, _ -> shouldRequest.start(true) }
                    .setNegativeButton(android.R.string.cancel) { _, _ ->
                        shouldRequest.start(false)
                    }
                    .show()
            }
            .callback { isAllGranted, _, deniedForever, _ ->
                callback(
                    when {
                        isAllGranted -> PermissionStatus.GRANTED
                        // This is checked only when not all permissions were granted. Any
                        // permission denied forever gives DENIED_FOREVER, even if the others were
                        // only denied.
                        deniedForever.isNotEmpty() -> PermissionStatus.DENIED_FOREVER
                        else -> PermissionStatus.DENIED
                    }
                )
            }
            .request()
    }
}
