/*
 * Where recorded audio goes: a writer started per recording, chunks written, then finished or
 * discarded.
 */
package com.android.mltcode.paycertificationapi

import kotlinx.coroutines.CoroutineScope

interface AudioOutput {
    suspend fun writeAudio(bytes: ByteArray)

    /** Returns once every chunk written so far is in the output. */
    suspend fun waitForWrites()

    fun getFilePath(): String?

    fun startWriter(scope: CoroutineScope)

    /** Discards the recording. */
    suspend fun clear()

    suspend fun closeAudioWrite()
}
