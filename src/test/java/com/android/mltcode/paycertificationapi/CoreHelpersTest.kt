/*
 * Covers four small helpers. EventBusHub delivers events by tag to methods annotated with
 * @Subscribe and replays a sticky event to a subscriber that registers later. LazyInitializer
 * computes its value once across threads but retries after a failed initialize. The tests also fix
 * the byte layouts of ControlMessage and HeaderWriter, and show that ClearAndHideListener empties
 * a PopupDialog's field and hides it.
 */
package com.android.mltcode.paycertificationapi

import java.awt.event.ActionEvent
import java.io.ByteArrayOutputStream
import java.util.concurrent.Executors
import java.util.concurrent.atomic.AtomicInteger
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test

class CoreHelpersTest {

    /**
     * Receives only events tagged HEART_RATE_CHANGE; other tags never reach it.
     */
    class Listener {
        val received = mutableListOf<Any>()

        @Subscribe(tag = EventNames.HEART_RATE_CHANGE)
        fun onHeartRate(data: Any) {
            received.add(data)
        }
    }

    @Test
    fun postedEventReachesSubscriberAndStickyReachesLaterOne() {
        val early = Listener()
        EventBusHub.getInstance().register(early)
        // postEvent with no data delivers EventNames.DEFAULT_DATA. The SLEEP_CHANGE post has no
        // subscriber, so early still holds a single item.
        EventNames.postEvent(EventNames.HEART_RATE_CHANGE)
        EventNames.postEvent(EventNames.SLEEP_CHANGE, "ignored")
        assertEquals(listOf(EventNames.DEFAULT_DATA), early.received)
        EventBusHub.getInstance().unregister(early)

        // Posted after early unregistered: late gets 72 when it registers, and early stays at one
        // item.
        EventNames.postStickyEvent(EventNames.HEART_RATE_CHANGE, 72)
        val late = Listener()
        EventBusHub.getInstance().register(late)
        assertEquals(listOf<Any>(72), late.received)
        EventBusHub.getInstance().unregister(late)
        assertEquals(1, early.received.size)
    }

    @Test
    fun lazyValueIsComputedOnceForAllCallers() {
        val calls = AtomicInteger()
        val lazy = object : LazyInitializer<String>() {
            override fun initialize(): String = "value-" + calls.incrementAndGet()
        }
        val pool = Executors.newFixedThreadPool(4)
        // Eight tasks on four threads all get "value-1", and the counter shows initialize ran
        // once.
        val results = (1..8).map { pool.submit<String> { lazy.get() } }.map { it.get() }
        pool.shutdown()
        assertEquals(setOf("value-1"), results.toSet())
        assertEquals(1, calls.get())

        // calls is already 1, so the first get() raises it to 2 and throws. That failure is not
        // kept: the next get() raises it to 3 and returns "retried". The five-second timeout turns
        // a blocked retry into a failure instead of a hang.
        val failingOnce = object : LazyInitializer<String>() {
            override fun initialize(): String =
                if (calls.incrementAndGet() == 2) throw IllegalStateException() else "retried"
        }
        assertTrue(runCatching { failingOnce.get() }.exceptionOrNull() is IllegalStateException)
        val retry = Executors.newSingleThreadExecutor().submit<String> { failingOnce.get() }
        assertEquals("retried", retry.get(5, java.util.concurrent.TimeUnit.SECONDS))
    }

    @Test
    fun controlMessageFlagsTrustAndHeaderWriterPutsLengthAtOffsetThree() {
        // The buffer is two bytes, with the first set to 1 only when the message is built with
        // true.
        assertArrayEquals(byteArrayOf(1, 0), ControlMessage(true).buffer)
        assertArrayEquals(byteArrayOf(0, 0), ControlMessage(false).buffer)

        val writer = HeaderWriter(EncoderContext())
        val buf = ByteArray(6)
        // 0x0102 goes in big-endian at offsets 3 and 4, and every other byte stays 0.
        writer.putLength(buf, 0x0102)
        assertArrayEquals(byteArrayOf(0, 0, 0, 1, 2, 0), buf)
        val out = ByteArrayOutputStream()
        // writeHeader writes the single byte 1; the writer reports type 7 and is writable.
        writer.writeHeader(out)
        assertArrayEquals(byteArrayOf(1), out.toByteArray())
        assertEquals(7, writer.type)
        assertTrue(writer.canWrite())
    }

    @Test
    fun actionClearsAndHidesPopup() {
        // A new PopupDialog is already visible; the action empties its text field and hides it.
        val dialog = PopupDialog()
        val field = PopupDialog.getTextField(dialog)
        field.text = "typed"
        assertTrue(dialog.isVisible)
        ClearAndHideListener(dialog).actionPerformed(ActionEvent(dialog,
            ActionEvent.ACTION_PERFORMED, "close"))
        assertFalse(dialog.isVisible)
        assertEquals("", field.text)
    }
}
