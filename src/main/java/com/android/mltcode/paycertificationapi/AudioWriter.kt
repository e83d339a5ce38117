/*
 * Writes chunks of bytes in the background once started.
 */
package com.android.mltcode.paycertificationapi

import java.io.Closeable
import kotlinx.coroutines.CoroutineScope

interface AudioWriter : Closeable {
    suspend fun writeBytes(bytes: ByteArray)

    fun start(scope: CoroutineScope)
}
