/*
 * Writes audio chunks to a file asynchronously. Callers send byte arrays into a bounded channel,
 * and a coroutine started by start drains them into a buffered file stream on the IO dispatcher.
 * start must come before writes; otherwise senders suspend once the channel fills. close flushes
 * and closes the stream.
 */
package com.telnevio.smartv3.util.audio_recorder

import com.android.mltcode.paycertificationapi.AudioWriter
import java.io.BufferedOutputStream
import java.io.File
import java.io.FileOutputStream
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.launch

class AudioFileStreamWriter(val file: File) : AudioWriter {
    /**
     * With a capacity of 100, writeBytes suspends while 100 chunks are pending, which holds the
     * producer to the pace of the disk writer.
     */
    private val channel = Channel<ByteArray>(100)
    private var job: Job? = null
    /**
     * Lazy, so the file is opened on the first write or close, and that open truncates any
     * existing content.
     */
    private val fileStream by lazy { FileOutputStream(file) }
    private val bufferedStream by lazy { BufferedOutputStream(fileStream) }
    
    override suspend fun writeBytes(bytes: ByteArray) = channel.send(bytes)

    suspend fun waitWriteAudioAndCancel() {
        // No more chunks are taken; the writer drains the queued ones and ends.
        channel.close()
        job?.join()
        job = null
    }

    init {
        if (!file.exists()) {
            file.parentFile?.mkdirs()
            file.createNewFile()
        }
    }

    override fun close() {
        try {
            bufferedStream.flush()
            bufferedStream.close()
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * The loop ends when the channel is closed and drained, or when the job is cancelled.
     */
    override fun start(scope: CoroutineScope) {
        job = scope.launch(Dispatchers.IO) {
            for (data in channel) {
                bufferedStream.write(data)
            }
        }
    }
    
    fun closeChannel(): Boolean = channel.close()
}
