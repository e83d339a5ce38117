/*
 * Runs WebSocketManager against two local servers: AppBackendServer, and AiVoiceServer, which
 * checks tokens through the backend's isToken and records session headers, JSON messages, audio
 * frames and answered hellos. connect() points Api's URLs at the servers, installs a callback that
 * logs events in order, calls init and waits for the client's hello. close() tears the manager and
 * servers down, clears the static mToken and restores the URLs from system properties. Work
 * happens on other threads, so tests poll with waitFor. The last test covers
 * AudioFileOutputManager on its own.
 */
package com.telnevio.smartv3.biz.voice.ai

import android.os.Environment
import com.android.mltcode.paycertificationapi.WsManager
import com.telnevio.smartv3.network.Api
import com.telnevio.smartv3.standin.AiVoiceServer
import com.telnevio.smartv3.standin.AppBackendServer
import com.telnevio.smartv3.util.audio_recorder.AudioFileOutputManager
import com.valrevia.smable3.component.BleConnector
import com.valrevia.smable3.entity.BleDeviceInfo
import java.io.File
import java.util.concurrent.CopyOnWriteArrayList
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import org.json.JSONObject
import org.junit.After
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.shadows.ShadowEnvironment

@RunWith(RobolectricTestRunner::class)
class WebSocketManagerTest {
    /**
     * JUnit builds a new instance for each test, so each test gets freshly started servers.
     */
    private val backend = AppBackendServer(setOf("sma-ai-pro-key")).start()
    private val ai = AiVoiceServer(backend::isToken).start()
    /**
     * Callbacks arrive on other threads while the test reads the list, which this list type allows
     * without locking.
     */
    private val events = CopyOnWriteArrayList<String>()

    /**
     * Polls every 20 ms for up to 10 s; on timeout, the failure names what was awaited and lists
     * the events so far.
     */
    private fun waitFor(what: String, condition: () -> Boolean) {
        val end = System.currentTimeMillis() + 10_000
        while (!condition()) {
            check(System.currentTimeMillis() < end) {
                "timed out waiting for $what; events $events"
            }
            Thread.sleep(20)
        }
    }

    /** 20 ms of a 300 Hz tone, 16 kHz 16-bit mono PCM. */
    private fun tone(frame: Int) = ByteArray(640).also { pcm ->
        for (i in 0 until 320) {
            // Sample i of frame f sits at index f × 320 + i, so the wave continues across frames.
            // Each 16-bit sample goes in low byte first, and 320 samples fill the 640 bytes.
            val v = (6000 * Math.sin(2 * Math.PI * 300 * (frame * 320 + i) / 16000)).toInt()
            pcm[2 * i] = v.toByte()
            pcm[2 * i + 1] = (v shr 8).toByte()
        }
    }

    /** frames of the tone, encoded and streamed as the watch's voice. */
    private fun sendVoice(frames: Int) = repeat(frames) {
        // 320 samples per call matches the frame size of tone(); the encoder's result is nullable
        // and must be non-null here.
        val opus = WebSocketManager.encodeAudioStream(tone(it), 320)!!
        WebSocketManager.sendAudioStreamWithBuffer(opus)
    }

    /** The server answered hello and the app has had a moment to take it. */
    private fun waitUntilReady() {
        waitFor("the server's hello") { ai.hellosAnswered == 1 }
        Thread.sleep(300)
    }

    /**
     * optString gives an empty string when a message has no type, so such messages never match.
     */
    private fun messages(type: String) = ai.received.filter { it.optString("type") == type }

    @Before
    fun connect() {
        BleConnector.unbind()
        // The Device-Id header checked later is this address with its colons removed.
        BleConnector.bind(BleDeviceInfo(mBleAddress = "AA:BB:CC:DD:EE:FF"))
        Api.BASE_URL = backend.url()
        Api.AI_SERVER_URL = ai.url()
        // Delays the server's hello by 400 ms, so audio sent right after connect arrives before
        // the hello and has to be buffered.
        ai.helloDelayMs = 400
        WebSocketManager.mOnCallback = object : WebSocketManager.OnCallback {
            override fun onSttText(text: String, isFinal: Boolean) { events.add("stt:$text") }
            override fun onTtsStart() { events.add("tts-start") }
            override fun onTtsStop() { events.add("tts-stop") }
            override fun onTtsText(text: String, isFinal: Boolean) {
                events.add("tts:$text:$isFinal")
            }
        }
        WebSocketManager.init(RuntimeEnvironment.getApplication())
        waitFor("the client's hello") { messages("hello").isNotEmpty() }
    }

    @After
    fun close() {
        WebSocketManager.destroy()
        ai.shutdown()
        backend.shutdown()
        // The next test's preferences hold no token: its session starts again with the key check.
        WebSocketManager::class.java.getDeclaredField("mToken")
            .apply { isAccessible = true }.set(null, null)
        // Both properties must be set for the test run, or the !! throws.
        Api.BASE_URL = System.getProperty("smartv3.api.baseUrl")!!
        Api.AI_SERVER_URL = System.getProperty("smartv3.ai.url")!!
    }

    @Test
    fun sessionOpensWithTokenAndHeadersAndStreamsVoiceBufferedUntilHello() {
        val hello = messages("hello").single()
        assertEquals(16000, hello.getJSONObject("audio_params").getInt("sample_rate"))
        val headers = ai.sessionHeaders.single()
        assertEquals("AABBCCDDEEFF", headers["Device-Id"])
        assertEquals("1", headers["Protocol-Version"])
        assertEquals("android", headers["Platform"])
        assertEquals("1.0", headers["App-Version"])

        sendVoice(5)
        // Sent before the delayed hello, none of the five frames have reached the server yet; all
        // five arrive once the hello is answered.
        assertEquals(0, ai.audioFrames)
        waitFor("buffered frames after hello") { ai.audioFrames == 5 }
    }

    @Test
    fun transcriptAndAnswerComeBackAndTheAnswerPlays() {
        waitUntilReady()
        // Passing false yields listen mode "manual".
        WebSocketManager.sendStartListenMessage(false)
        sendVoice(25)
        WebSocketManager.sendStopListenMessage()
        waitFor("playback to stop") { "tts-stop" in events }
        assertEquals("manual", messages("listen").first().getString("mode"))
        assertTrue(events.toString(), events.containsAll(
            listOf("stt:500 ms of speech", "tts:You said: 500 ms of speech:false", "tts-start",
                "tts::true", "tts-stop")))
        val sessionId = messages("listen").last().getString("session_id")
        assertNotEquals("", sessionId)

        events.clear()
        WebSocketManager.sendTextMessage("what time is it")
        WebSocketManager.sendImageMessage("what is this", "http://127.0.0.1/cat.png")
        // Text and image messages each produce a transcript event, and the image's includes its
        // URL in parentheses.
        waitFor("both answers") { events.count { it.startsWith("stt:") } == 2 }
        assertTrue("stt:what time is it" in events)
        assertTrue("stt:what is this (http://127.0.0.1/cat.png)" in events)
        // The image message carries the session id that the listen messages received.
        assertEquals(sessionId, ai.received.last { it.has("imgUrl") }.getString("session_id"))

        WebSocketManager.sendAbortMessage()
        WebSocketManager.toggleMute()
        WebSocketManager.toggleMute()
        WebSocketManager.stopSpeaking()
        WebSocketManager.sendAbortListenMessage()
        waitFor("control messages") { ai.received.size >= 10 }
        // The abort message gives wake_word_detected as its reason, and the two mute toggles send
        // voice_mute then voice_unmute. stopSpeaking sends speak state stop, and
        // sendAbortListenMessage is the last message: a listen with state abort.
        assertEquals("wake_word_detected", messages("abort").single().getString("reason"))
        assertEquals(listOf("voice_mute", "voice_unmute"),
            ai.received.map { it.optString("type") }.filter { it.startsWith("voice") })
        assertEquals("stop", messages("speak").single().getString("state"))
        assertEquals("abort", ai.received.last().getString("state"))
        assertEquals("listen", ai.received.last().getString("type"))
    }

    @Test
    fun aNewConnectClosesTheOlderManagerWhichThenStaysQuiet() {
        waitUntilReady()
        // A second init opens a new session while the first is still open. The two frames sent
        // next count as 2 in total, so they reached the server only once.
        WebSocketManager.init(RuntimeEnvironment.getApplication())
        waitFor("the second session's hello") { ai.hellosAnswered == 2 }
        Thread.sleep(300)
        sendVoice(2)
        waitFor("frames sent at once on the second session") { ai.audioFrames == 2 }
        assertEquals(2, ai.sessionHeaders.size)

        // A manager that failed and waits to dial again is closed when audio starts a new one.
        Api.AI_SERVER_URL = "ws://127.0.0.1:9/"
        // The failing URL leaves this manager waiting to reconnect. Sending audio after the URL is
        // restored starts the third session. Sleeping past RECONNECT_DELAY_MS would expose a
        // redial from the failed manager as a fourth set of headers. Frames end at 2 + 1 + 2 = 5.
        WebSocketManager.init(RuntimeEnvironment.getApplication())
        Thread.sleep(500)
        Api.AI_SERVER_URL = ai.url()
        sendVoice(1)
        waitFor("the third session's hello") { ai.hellosAnswered == 3 }
        Thread.sleep(WsManager.RECONNECT_DELAY_MS + 500)
        sendVoice(2)
        waitFor("frames on the third session") { ai.audioFrames == 5 }
        assertEquals(3, ai.sessionHeaders.size)
    }

    @Test
    fun sessionClosesAfterTenMinutesIdle() {
        waitUntilReady()
        // Right after the hello the session is not idle, so the first check leaves it open. Moving
        // lastAudioTime to 10 minutes and 1 second ago makes the next check close it.
        WebSocketManager.checkIdleTimeout()
        assertFalse(ai.closed)
        val lastAudioTime = WebSocketManager::class.java.getDeclaredField("lastAudioTime")
            .apply { isAccessible = true }
        lastAudioTime.setLong(null, System.currentTimeMillis() - 10 * 60 * 1000L - 1000)
        WebSocketManager.checkIdleTimeout()
        waitFor("the session to close") { ai.closed }
    }

    @Test
    fun recordingGoesToANewFileAndCanBeDiscarded() = runBlocking {
        // Marks external storage as mounted so the writer has somewhere to create its files.
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED)
        val scope = CoroutineScope(Dispatchers.IO)
        val output = AudioFileOutputManager()
        output.startWriter(scope)
        // 150 tone chunks of 640 bytes are written. closeAudioWrite finishes the file before it is
        // read, and the file holds the chunks concatenated in order.
        val chunks = (0 until 150).map { tone(it) }
        chunks.forEach { output.writeAudio(it) }
        output.closeAudioWrite()
        val first = File(output.getFilePath()!!)
        assertArrayEquals(chunks.reduce { a, b -> a + b }, first.readBytes())
        // File names are digits, an underscore, six hex or dash characters, then .pcm.
        assertTrue(first.name.matches(Regex("\\d+_[0-9a-f-]{6}\\.pcm")))

        // A second startWriter gives a new path. clear() deletes only that current file and leaves
        // the earlier one in place.
        output.startWriter(scope)
        output.writeAudio(tone(0))
        val second = File(output.getFilePath()!!)
        assertNotEquals(first.path, second.path)
        output.clear()
        assertFalse(second.exists())
        assertTrue(first.exists())
    }
}
