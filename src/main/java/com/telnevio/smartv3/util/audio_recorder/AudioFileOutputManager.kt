/*
 * Routes recorded audio chunks into a file under the app's external data directory through one
 * AudioFileStreamWriter per recording. startWriter must run first, because every other call does
 * nothing while the writer is null. closeAudioWrite stops the background writer before it closes
 * the stream.
 */
package com.telnevio.smartv3.util.audio_recorder

import com.android.mltcode.paycertificationapi.AudioOutput
import com.android.mltcode.paycertificationapi.FileUtils
import com.blankj.utilcode.util.PathUtils
import java.io.File
import java.util.UUID
import kotlinx.coroutines.CoroutineScope
import org.apache.commons.lang3.StringUtils

class AudioFileOutputManager(private val fileExtension: String = "pcm") :
    AudioOutput {
    /**
     * Holds the writer for the current recording and is replaced by each startWriter call.
     */
    private var writer: AudioFileStreamWriter? = null
    private val outputDir = PathUtils.getExternalAppDataPath()

    override suspend fun writeAudio(bytes: ByteArray) {
        writer?.writeBytes(bytes)
    }

    override suspend fun waitForWrites() {
        writer?.waitWriteAudioAndCancel()
    }

    override fun getFilePath(): String? {
        return writer?.file?.absolutePath
    }

    /**
     * The name is the current time in milliseconds plus a shortened random UUID, so recordings
     * started in the same millisecond are unlikely to collide.
     */
    private fun createFilePath(): String {
        val timestamp = System.currentTimeMillis()
        val filename = "${timestamp}_${StringUtils.truncate(UUID.randomUUID().toString(), 6)}"
        return "$outputDir/file/audio/$filename.$fileExtension"

    }

    override fun startWriter(scope: CoroutineScope) {
        val filePath = createFilePath()
        writer = AudioFileStreamWriter(File(filePath))
        writer?.start(scope)
    }


    override suspend fun clear() {
        // The writer finishes first, so nothing writes the file again once it is deleted.
        writer?.waitWriteAudioAndCancel()
        writer?.close()
        writer?.let {
            it.closeChannel()
            FileUtils.deleteFile(it.file)
        }
    }

    override suspend fun closeAudioWrite() {
        writer?.waitWriteAudioAndCancel()
        writer?.close()
    }


}
