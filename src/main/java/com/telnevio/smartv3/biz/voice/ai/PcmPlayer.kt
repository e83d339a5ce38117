/*
 * Plays PCM through an AudioTrack as it arrives, on its own thread, and reports when playing
 * starts and when it stops for lack of data.
 */
package com.telnevio.smartv3.biz.voice.ai

import android.media.AudioManager
import android.media.AudioTrack
import java.util.concurrent.LinkedBlockingQueue
import java.util.concurrent.TimeUnit

/**
 * Chunks passed to write wait in an unbounded queue until the daemon thread started by init drains
 * them into the track, and onStateChanged is called on that thread.
 */
class PcmPlayer(private val onStateChanged: (PlayState) -> Unit) {
    @Suppress("EnumEntryName")
    enum class PlayState { idle, playing, stopped }

    var state = PlayState.idle
        private set
    private val queue = LinkedBlockingQueue<ByteArray>()
    private var track: AudioTrack? = null
    private var thread: Thread? = null
    @Volatile
    private var running = false

    @Suppress("DEPRECATION")
    fun init(channelConfig: Int, sampleRate: Int, encoding: Int) {
        // The buffer size is in bytes and is at least sampleRate / 5; at 16000 Hz that is 3200
        // bytes, which is 100 ms of 16-bit mono audio.
        val bufferSize =
            maxOf(AudioTrack.getMinBufferSize(sampleRate, channelConfig, encoding), sampleRate / 5)
        track = AudioTrack(
            AudioManager.STREAM_MUSIC, sampleRate, channelConfig, encoding, bufferSize,
            AudioTrack.MODE_STREAM
        )
        // This is set before the thread starts, so the loop does not end at its first check.
        running = true
        thread = Thread({ loop() }, "PcmPlayer").apply { isDaemon = true; start() }
    }

    fun write(pcm: ByteArray) {
        queue.offer(pcm)
    }

    fun release() {
        // This is cleared before the interrupt, so the loop ends either at its next check or
        // through the InterruptedException thrown by a blocked poll.
        running = false
        thread?.interrupt()
        thread = null
        track?.release()
        track = null
        queue.clear()
    }

    private fun setState(newState: PlayState) {
        if (state != newState) {
            state = newState
            onStateChanged(newState)
        }
    }

    private fun loop() {
        try {
            while (running) {
                // The wait lasts at most STOP_AFTER_MS. A timeout while playing stops the track
                // and reports stopped once, and later timeouts change nothing until data arrives
                // again.
                val pcm = queue.poll(STOP_AFTER_MS, TimeUnit.MILLISECONDS)
                if (pcm == null) {
                    if (state == PlayState.playing) {
                        track?.stop()
                        setState(PlayState.stopped)
                    }
                    continue
                }
                // The first chunk after idle or stopped starts the track before that chunk is
                // written.
                if (state != PlayState.playing) {
                    track?.play()
                    setState(PlayState.playing)
                }
                track?.write(pcm, 0, pcm.size)
            }
        } catch (e: InterruptedException) {
            // released
        }
    }

    companion object {
        /** Silence after which playing counts as stopped. */
        const val STOP_AFTER_MS = 300L
    }
}
