/*
 * Drives WAManager through messages the watch reports over BleConnector, then checks what goes
 * back to the watch in BleConnector.sent and what the WhatsApp gateway server records in its
 * requests, sessions, sentTexts and sentVoices. Each test instance starts its own gateway and
 * backend server, points the global Api URLs at them before the test and restores them from system
 * properties afterwards. Most work finishes on the main thread, so waitFor keeps idling the main
 * looper until a condition holds. session() stores a session name for the bound watch and fetches
 * its token first, leaving the state a finished QR login would leave.
 */
package com.telnevio.smartv3.biz.wa

import android.os.Looper
import com.android.mltcode.paycertificationapi.AppStorage
import com.telnevio.smartv3.network.Api
import com.telnevio.smartv3.standin.AppBackendServer
import com.telnevio.smartv3.standin.WhatsAppGateway
import com.valrevia.smable3.BleKey
import com.valrevia.smable3.component.BleConnector
import com.valrevia.smable3.entity.BleChatApp
import com.valrevia.smable3.entity.BleChatMessage
import com.valrevia.smable3.entity.BleChatVoice
import com.valrevia.smable3.entity.BleDeviceInfo
import com.valrevia.smable3.entity.BleVoice
import io.github.jaredmdobson.concentus.OpusApplication
import io.github.jaredmdobson.concentus.OpusEncoder
import java.time.Duration
import org.json.JSONObject
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class WAManagerTest {
    private val address = "AA:BB:CC:DD:EE:FF"
    /**
     * JUnit builds a new instance for each test method, so every test gets fresh, already started
     * servers; tearDown shuts them down again.
     */
    private val gateway = WhatsAppGateway(WAManager.SECURE_TOKEN).start()
    private val backend = AppBackendServer(emptySet()).start()

    private fun waitFor(what: String, condition: () -> Boolean) {
        // The deadline is 10 s; when it passes, check throws IllegalStateException whose message
        // lists everything sent to the watch so far.
        val end = System.currentTimeMillis() + 10_000
        while (!condition()) {
            check(System.currentTimeMillis() < end) {
                "timed out waiting for $what; sent ${BleConnector.sent}"
            }
            // Idling runs what the code under test posted to the main thread; without it the
            // results it waits for would never be delivered.
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(20)
        }
    }

    /**
     * Returns the CHAT_APP payloads sent to the watch with one command value, in send order; the
     * tests expect command 1 to carry the QR text in mData and command 5 to carry the phone and
     * name.
     */
    private fun chatApp(command: Int) = BleConnector.sent.filter { it.key == BleKey.CHAT_APP }
        .map { it.payload as BleChatApp }.filter { it.mCommand == command }

    /** A session with its token, as the QR flow leaves it. */
    private fun session(name: String): String {
        // The key ends in the bound watch's address, so this is the session that WAManager reads
        // for this watch.
        AppStorage.sp().put("WA_SESSION_$address", name)
        var done = false
        // done takes whatever the callback reports, so a failed fetch leaves it false and waitFor
        // times out.
        WAManager.fetchAuthToken { done = it }
        waitFor("the token") { done }
        return name
    }

    /** 20 ms Opus frames of 40 bytes, as the watch sends them. */
    private fun watchOpus(frames: Int): ByteArray {
        // At a fixed 16 kbit/s with VBR off, each 20 ms frame is 16000 × 0.02 = 320 bits, which is
        // the 40 bytes the assert below checks.
        val encoder = OpusEncoder(16000, 1, OpusApplication.OPUS_APPLICATION_VOIP)
            .apply { bitrate = 16000; useVBR = false }
        // Each frame holds 320 samples (20 ms at 16 kHz) of a 300 Hz sine at amplitude 6000; the
        // sample index f*320+i keeps the phase continuous across frames.
        return (0 until frames).map { f ->
            val pcm = ShortArray(320) { i ->
                (6000 * Math.sin(2 * Math.PI * 300 * (f * 320 + i) / 16000)).toInt().toShort()
            }
            // 1275 bytes is the largest single Opus frame; encode returns the used length and
            // copyOf trims the buffer to it. The frames are joined afterwards, so 25 frames give
            // 1000 bytes.
            val out = ByteArray(1275)
            out.copyOf(encoder.encode(pcm, 0, 320, out, 0, out.size))
                .also { assertEquals(40, it.size) }
        }.reduce { a, b -> a + b }
    }

    @Before
    fun bindWatch() {
        // The Api URLs are global fields, so they must point at this instance's servers before
        // WAManager makes any request.
        Api.WA_HTTP_URL = gateway.httpUrl()
        Api.WA_SOCKET_URL = gateway.socketUrl()
        Api.BASE_URL = backend.url()
        BleConnector.unbind()
        BleConnector.bind(BleDeviceInfo(mBleAddress = address,
            mDataKeys = listOf(BleKey.CHAT_APP.name)))
    }

    @After
    fun tearDown() {
        // Polling and the chat socket are stopped before the servers shut down, so no request from
        // this test runs on into the next one.
        WAManager.cancelLoginStatusPolling()
        WAManager.logout()
        gateway.shutdown()
        backend.shutdown()
        Api.WA_HTTP_URL = System.getProperty("smartv3.wa.httpUrl")!!
        Api.WA_SOCKET_URL = System.getProperty("smartv3.wa.socketUrl")!!
        Api.BASE_URL = System.getProperty("smartv3.api.baseUrl")!!
    }

    @Test
    fun qrLoginStatusAndLogoutFollowTheWatchsCommands() {
        // The watch asks for a QR login; the session the gateway then holds is named after the
        // address without colons, and the QR text ends with that name.
        BleConnector.report(BleKey.CHAT_APP, BleChatApp(6, 1))
        waitFor("the QR") { chatApp(1).isNotEmpty() }
        val session = gateway.sessions.single()
        assertTrue(session.startsWith("AABBCCDDEEFF_"))
        val qr = chatApp(1).single().mData
        assertTrue(qr.startsWith("2@") && qr.endsWith(",$session"))
        // Before any scan, the login check on /host-device must not produce a command 4 to the
        // watch.
        waitFor("the login check") { gateway.requests.count { it.endsWith("/host-device") } >= 1 }
        assertTrue(chatApp(4).isEmpty())

        // Asking for the status while nobody is logged in is expected to answer with command 6.
        BleConnector.report(BleKey.CHAT_APP, BleChatApp(6, 7))
        waitFor("the failed status") { chatApp(6).isNotEmpty() }

        // Once the gateway marks the session as scanned, reconnecting the watch triggers a new
        // login check, which is now expected to send command 4.
        gateway.scan(session, "+49 155 5000", "Alice")
        BleConnector.setConnected(true)
        waitFor("the login check after connecting") { chatApp(4).isNotEmpty() }
        BleConnector.report(BleKey.CHAT_APP, BleChatApp(6, 7))
        waitFor("the logged-in status") { chatApp(5).isNotEmpty() }
        assertEquals(BleChatApp(6, 5, "+49 155 5000", "Alice"), chatApp(5).single())
        waitFor("the chat socket") { WAManager.isLoggedIn() }

        // Commands 2 and 3 from the watch must end with the gateway session logged out and
        // WAManager's chat socket closed.
        BleConnector.report(BleKey.CHAT_APP, BleChatApp(6, 2))
        BleConnector.report(BleKey.CHAT_APP, BleChatApp(6, 3))
        waitFor("the logout") { !gateway.isLoggedIn(session) }
        waitFor("the chat socket to close") { !WAManager.isLoggedIn() }
    }

    @Test
    fun cancelStopsALateQrAndLoginResult() {
        val session = session("s-late")
        gateway.scan(session, "+49 155 5000", "Alice")
        // Every gateway reply is held back 1.5 s, so both the QR request and the status request
        // are still open when the watch sends command 2.
        gateway.replyDelayMs = 1500
        val codes = mutableListOf<String>()
        WAManager.startPollingLoginQrCode { codes.add(it) }
        WAManager.startPollingLoginStatus()
        waitFor("both requests") {
            listOf("/start-session", "/host-device")
                .all { route -> gateway.requests.any { it.endsWith(route) } }
        }
        BleConnector.report(BleKey.CHAT_APP, BleChatApp(6, 2))
        // 2.5 s is longer than the reply delay, so both replies have come back by the time the
        // looper is idled; neither a QR code nor command 4 may come out of them.
        Thread.sleep(2500)
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(emptyList<String>(), codes)
        assertTrue(chatApp(4).isEmpty())
    }

    @Test
    fun textAndVoiceFromTheWatchAreSentAndAClipIsTranscribed() {
        session("s-send")
        // A text from the watch is expected to reach the gateway with the recipient id as phone
        // and the content as message.
        BleConnector.report(BleKey.CHAT_MESSAGE,
            BleChatMessage(6, 0, 0, "me", "Me", "4915550001", "Bob", 0, "hello"))
        waitFor("the text") { gateway.sentTexts.isNotEmpty() }
        assertEquals("4915550001", gateway.sentTexts.single().getString("phone"))
        assertEquals("hello", gateway.sentTexts.single().getString("message"))

        // 25 frames of 20 ms make 500 ms and 1000 bytes of audio.
        val opus = watchOpus(25)
        // The note is sent twice so the checks below also cover a second recording that follows a
        // finished one.
        repeat(2) { note ->
            BleConnector.report(BleKey.CHAT_MESSAGE, BleChatVoice(6, 0, 0))
            opus.toList().chunked(400).forEach {
                BleConnector.report(BleKey.CHAT_MESSAGE, BleChatVoice(6, 0, 1, it.toByteArray()))
            }
            BleConnector.report(BleKey.CHAT_MESSAGE,
                BleChatVoice(6, 0, 2, mToUserId = "4915550001"))
            waitFor("voice note ${note + 1}") { gateway.sentVoices.size == note + 1 }
            // the gateway's reply reaches the app before the watch records the next note
            Thread.sleep(300)
            shadowOf(Looper.getMainLooper()).idle()
        }
        val ogg = gateway.sentVoices.last().second
        // Every offset is tested for the "OggS" page marker; 27 pages means two header pages plus
        // one page for each of the 25 frames.
        val pages = (0..ogg.size - 4).filter { String(ogg, it, 4, Charsets.US_ASCII) == "OggS" }
        assertEquals(2 + 25, pages.size)
        // The first Ogg page has a 27-byte header and a one-byte segment table, so its payload,
        // the OpusHead packet, starts at byte 28.
        assertEquals("OpusHead", String(ogg, 28, 8, Charsets.US_ASCII))
        // Byte 5 of an Ogg page header holds the header-type flags; 4 is the end-of-stream flag,
        // expected on the last page only.
        assertEquals(4, ogg[pages.last() + 5].toInt())

        // A mode 1 clip is sent whole; the backend's transcript comes back to the watch as
        // AUDIO_TEXT with mode 0, and its text matches the 500 ms, 16 kHz mono clip.
        BleConnector.report(BleKey.CHAT_MESSAGE, BleChatVoice(6, 1, 0))
        BleConnector.report(BleKey.CHAT_MESSAGE, BleChatVoice(6, 1, 1, opus))
        BleConnector.report(BleKey.CHAT_MESSAGE, BleChatVoice(6, 1, 2))
        waitFor("the transcript") { BleConnector.sent.any { it.key == BleKey.AUDIO_TEXT } }
        val text = BleConnector.sent.single { it.key == BleKey.AUDIO_TEXT }.payload as BleVoice
        assertEquals(0, text.mMode)
        assertEquals("500 ms of speech, 16000 Hz, 1 channel", text.mContent)
    }

    @Test
    fun incomingMessagesReachTheWatchWithTheirLabels() {
        val session = session("s-receive")
        gateway.scan(session, "+49 155 5000", "Alice")
        WAManager.checkLoginStatus()
        // WAManager subscribes 2 s after connecting, so each round moves the looper clock forward
        // by 2.1 s before checking the gateway.
        waitFor("the subscription, 2 s after connecting") {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(2100))
            gateway.subscriberCount(session) > 0
        }

        val sender = JSONObject().put("pushname", "Bob").put("isMe", false)
        // t is in seconds; sender carries the push name that the watch shows as the sender.
        fun message(type: String, vararg extra: Pair<String, Any>) = JSONObject().put("type", type)
            .put("from", "4915550002").put("to", "4915550000").put("t", 1_700_000_000)
            .put("sender", sender)
            .apply { extra.forEach { put(it.first, it.second) } }
        // Eleven messages go in but ten are expected out: the last one, marked isGroupMsg, must
        // not reach the watch.
        val messages = listOf(
            message("chat", "content" to "hi there"), message("image"), message("ptt"),
            message("video", "isGif" to true), message("video"), message("sticker"),
            message("location"), message("vcard", "vcardFormattedName" to "Carol"),
            message("poll_creation", "pollName" to "Lunch?"),
            message("event_creation", "eventName" to "Party"),
            message("chat", "content" to "to the group", "isGroupMsg" to true)
        )
        messages.forEach { gateway.deliver(session, it) }
        waitFor("the messages") { BleConnector.sent.count { it.key == BleKey.CHAT_MESSAGE } == 10 }
        val received = BleConnector.sent.filter { it.key == BleKey.CHAT_MESSAGE }
            .map { it.payload as BleChatMessage }
        // Media types become bracketed labels; a video with isGif is labelled [GIF], and contacts,
        // polls and events add their name after the label.
        assertEquals(listOf("hi there", "[Image]", "[Voice]", "[GIF]", "[Video]", "[Sticker]",
            "[Location]", "[Contact] Carol", "[Poll] Lunch?", "[Event] Party"),
            received.map { it.mContent })
        assertEquals("Bob", received[0].mFromUserName)
        // The receiver name comes from the name given at scan time, not from the message.
        assertEquals("Alice", received[0].mToUserName)
        // The seconds in t are expected to arrive as milliseconds, so mTime is at least t × 1000.
        assertTrue(received[0].mTime >= 1_700_000_000_000L)
    }
}
