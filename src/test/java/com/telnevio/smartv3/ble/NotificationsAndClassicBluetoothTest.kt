/*
 * Tests how MyNotificationListenerService filters notifications and forwards them to the watch as
 * BleNotification payloads, how calls, SMS and missed calls depend on BleInitializer's flags and
 * timestamps, the helpers that check, restart and open notification access, and
 * ClassicBluetoothUtil's discovery, pairing and connecting. post() builds a StatusBarNotification
 * and hands it straight to onNotificationPosted, so the listener runs synchronously; sent() then
 * reads the NOTIFICATION payloads sent to the watch. An app is switched on by storing true under
 * "notification_" plus its package name in SPUtils.
 */
package com.telnevio.smartv3.ble

import android.app.Notification
import android.bluetooth.BluetoothAdapter
import android.bluetooth.BluetoothClass
import android.bluetooth.BluetoothDevice
import android.content.ComponentName
import android.content.Intent
import android.content.pm.PackageManager
import android.os.Process
import android.provider.Settings
import android.service.notification.StatusBarNotification
import com.blankj.utilcode.util.SPUtils
import com.telnevio.smartv3.initializer.BleInitializer
import com.telnevio.smartv3.ui.device.QiblaSettingsActivity
import com.telnevio.smartv3.util.ClassicBluetoothUtil
import com.valrevia.smable3.BleKey
import com.valrevia.smable3.component.BleConnector
import com.valrevia.smable3.entity.BleDeviceInfo
import com.valrevia.smable3.entity.BleNotification
import com.bestmafen.baseble.scanner.BleDevice
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowBluetoothDevice
import org.robolectric.util.ReflectionHelpers

@RunWith(RobolectricTestRunner::class)
class NotificationsAndClassicBluetoothTest {
    private val app = RuntimeEnvironment.getApplication()
    private val sp = SPUtils.getInstance()
    private lateinit var service: MyNotificationListenerService
    /**
     * Incremented on each post, so no two posted notifications share an id.
     */
    private var id = 0

    private fun post(
        pkg: String,
        title: String?,
        text: String?,
        channel: String = "default",
        lines: List<String> = emptyList()
    ) {
        // The channel is part of the input: the call test posts on "call_notifications" to reach
        // the call handling.
        val builder = Notification.Builder(app, channel)
            .setSmallIcon(android.R.drawable.ic_dialog_info)
        // A null title or text leaves that field unset, which differs from an empty string.
        title?.let { builder.setContentTitle(it) }
        text?.let { builder.setContentText(it) }
        // Lines turn the notification into InboxStyle, which the listener splits into separate
        // messages once phone mirroring is on.
        if (lines.isNotEmpty()) {
            val inbox = Notification.InboxStyle()
            lines.forEach { inbox.addLine(it) }
            builder.setStyle(inbox)
        }
        // The package serves as both package and op package; uid and pid are 0, there is no
        // override group key and the post time is now.
        val sbn = StatusBarNotification(pkg, pkg, ++id, "tag", 0, 0, builder.build(),
            Process.myUserHandle(), null, System.currentTimeMillis())
        service.onNotificationPosted(sbn)
    }

    private fun sent() =
        BleConnector.sent.filter { it.key == BleKey.NOTIFICATION }
            .map { it.payload as BleNotification }

    @Before
    fun setUp() {
        BleConnector.unbind()
        BleConnector.bind(BleDeviceInfo(mDataKeys = listOf(BleKey.NOTIFICATION.name)))
        // Cleared so sent() sees only the notifications this test posts.
        BleConnector.sent.clear()
        // Both flags are reset so one left over from another test cannot change what is forwarded
        // here.
        BleInitializer.setSmsFlag(false)
        BleInitializer.setMissedCallFlag(false)
        // The service is created only, not connected, so the tests call its callbacks directly.
        service = Robolectric.buildService(MyNotificationListenerService::class.java).create().get()
    }

    @Test
    fun enabledAppsReachTheWatchAndBlockedJunkAndRepeatsDoNot() {
        sp.put("notification_com.example.chat", true)
        sp.put("notification_com.viber.voip", true)
        sp.put("notification_com.whatsapp", true)
        post("com.example.chat", "Bob", "hello")
        // mTime is copied from what was sent because the listener sets it at posting time; the
        // rest must match exactly, with category 127 for an ordinary app.
        val chat = BleNotification(127, sent()[0].mTime, "com.example.chat", "Bob", "hello")
        assertEquals(listOf(chat), sent())

        // None of the posts from here to the next assert may reach the watch: a second post from
        // the same app right after the first, an app that is not switched on, an app-update
        // summary, in-call and sending-progress status texts, and, after the pause, an empty
        // notification and a running-in-background notice.
        post("com.example.chat", "Bob", "again")
        post("com.example.other", "Eve", "not enabled")
        post("com.android.vending", "Update", "3 apps updated")
        post("com.viber.voip", "Viber", "Call in progress")
        post("com.whatsapp", "WhatsApp", "Sending video to Bob")
        Thread.sleep(600)
        post("com.example.chat", "", "")
        post("com.example.chat", "QQ", "QQ正在后台运行")
        assertEquals(1, sent().size)
        // More than 600 ms after "hello", a normal post from the same app passes again.
        post("com.example.chat", "Bob", "later")
        assertEquals("later", sent().last().mContent)

        // With mirroring on, only inbox lines not sent before are forwarded, "Name: text" being
        // split into title and content; the repost with the same lines sends nothing.
        sp.put("notification_mirror_phone", true)
        BleConnector.sent.clear()
        post("com.whatsapp", "WhatsApp", "2 new messages",
            lines = listOf("Ann: first", "Bob: hi there"))
        assertEquals(listOf("Bob" to "hi there"), sent().map { it.mTitle to it.mContent })
        post("com.whatsapp", "WhatsApp", "2 new messages",
            lines = listOf("Ann: first", "Bob: hi there"))
        Thread.sleep(700)
        // The one new line has the "Cy @ Team: yo" form, which becomes title "Team" and content
        // "Cy: yo".
        post("com.whatsapp", "WhatsApp", "3 new messages",
            lines = listOf("Ann: first", "Bob: hi there", "Cy @ Team: yo"))
        assertEquals(listOf("Bob" to "hi there", "Team" to "Cy: yo"),
            sent().map { it.mTitle to it.mContent })
    }

    @Test
    fun callsAndSmsAreHandledOnce() {
        sp.put("IS_CALL_NOTIFICATION_RECEIVE", true)
        sp.put("notification_call", true)
        // With call notifications on, an incoming-call text from a calling app is sent as category
        // 1 with the fixed content "Incoming call" and kept as the pending call.
        post("com.google.android.apps.tachyon", "Alice", "Incoming video call")
        assertEquals(listOf(1 to "Incoming call"), sent().map { it.mCategory to it.mContent })
        assertEquals("com.google.android.apps.tachyon", BleInitializer.getPendingCall()!!.mPackage)

        sp.put("IS_CALL_NOTIFICATION_RECEIVE", false)
        // With the call flag off, even a post on the call channel is not forwarded.
        post("com.google.android.apps.tachyon", "Alice", "Ringing", channel = "call_notifications")
        assertEquals(1, sent().size)

        sp.put("notification_com.android.mms", true)
        sp.put("notification_sms", true)
        BleInitializer.setSmsFlag(true)
        // With the SMS flag set and the last notify time just now, the SMS is not forwarded.
        BleInitializer.setLastNotifyTime(System.currentTimeMillis())
        post("com.android.mms", "+4915550003", "See you at 8")
        assertEquals(1, sent().size)
        Thread.sleep(600)
        // Moving the last notify time back more than 10 s (10_001 ms) lets the next SMS through.
        BleInitializer.setLastNotifyTime(System.currentTimeMillis() - 10_001)
        post("com.android.mms", "+4915550003", "Bring cake")
        assertEquals("Bring cake", sent().last().mContent)

        sp.put("notification_com.android.incallui", true)
        // With the missed-call flag set, the first missed-call notification is not forwarded; the
        // one posted 600 ms later is.
        BleInitializer.setMissedCallFlag(true)
        post("com.android.incallui", "Missed call", "Bob")
        assertEquals(2, sent().size)
        Thread.sleep(600)
        post("com.android.incallui", "Missed call", "Carol")
        assertEquals("Carol", sent().last().mContent)

        sp.put("notification_com.android.deskclock", true)
        // An alarm from a switched-on clock app is forwarded like any other enabled app.
        post("com.android.deskclock", "Alarm", "07:00")
        assertEquals(3, sent().size)
    }

    @Test
    fun listenerStaysBoundAndAccessCanBeCheckedAndOpened() {
        val component = ComponentName(app, MyNotificationListenerService::class.java)
        // isListenerEnabled reads the secure "enabled_notification_listeners" setting, which
        // starts out without this component.
        assertTrue(!MyNotificationListenerService.isListenerEnabled(app))
        Settings.Secure.putString(app.contentResolver, "enabled_notification_listeners",
            component.flattenToString())
        assertTrue(MyNotificationListenerService.isListenerEnabled(app))

        app.packageManager.setComponentEnabledSetting(component,
            PackageManager.COMPONENT_ENABLED_STATE_DISABLED, 0)
        // restartIfEnabled is expected to turn the disabled component back on once access is
        // granted.
        MyNotificationListenerService.restartIfEnabled(app)
        assertEquals(PackageManager.COMPONENT_ENABLED_STATE_ENABLED,
            app.packageManager.getComponentEnabledSetting(component))

        val screen = Robolectric.buildActivity(QiblaSettingsActivity::class.java).setup().get()
        MyNotificationListenerService.openListenerSettings(screen)
        assertEquals("android.settings.ACTION_NOTIFICATION_LISTENER_SETTINGS",
            shadowOf(screen).nextStartedActivity.action)
        // Runs the disconnect callback once; the test only needs it to return without throwing.
        service.onListenerDisconnected()
    }

    @Test
    fun classicBluetoothDiscoversPairsAndLinks() = runBlocking {
        val adapter = BluetoothAdapter.getDefaultAdapter()
        // A bonded classic device with a class value set is expected to appear in the scan results
        // before any discovery broadcast.
        val bonded = ShadowBluetoothDevice.newInstance("00:11:22:33:44:55").also {
            shadowOf(it).setName("Headset")
            shadowOf(it).setType(BluetoothDevice.DEVICE_TYPE_CLASSIC)
            shadowOf(it).setBondState(BluetoothDevice.BOND_BONDED)
            val audioClass =
                ReflectionHelpers.ClassParameter.from(Int::class.javaPrimitiveType, 0x240404)
            shadowOf(it).setBluetoothClass(
                ReflectionHelpers.callConstructor(BluetoothClass::class.java, audioClass)
            )
        }
        shadowOf(adapter).setBondedDevices(setOf(bonded))
        val found = mutableListOf<BleDevice>()
        // Dispatchers.Unconfined runs the collector in the emitting thread, so found fills up as
        // soon as a device is emitted.
        val collector = CoroutineScope(Dispatchers.Unconfined).launch {
            ClassicBluetoothUtil.scanFlow.collect { found.add(it) }
        }

        ClassicBluetoothUtil.startReceiving(app)
        ClassicBluetoothUtil.startScan()
        // startScan is expected to start discovery on the default adapter.
        assertTrue(adapter.isDiscovering)
        fun announce(address: String, name: String?, type: Int) {
            val device = ShadowBluetoothDevice.newInstance(address)
            name?.let { shadowOf(device).setName(it) }
            shadowOf(device).setType(type)
            val intent = Intent(BluetoothDevice.ACTION_FOUND)
            app.sendBroadcast(intent.putExtra(BluetoothDevice.EXTRA_DEVICE, device))
        }
        // Only the named classic device is expected among the announced ones; the LE device and
        // the nameless dual-mode device must be left out.
        announce("66:77:88:99:AA:BB", "Speaker", BluetoothDevice.DEVICE_TYPE_CLASSIC)
        announce("66:77:88:99:AA:BC", "Band", BluetoothDevice.DEVICE_TYPE_LE)
        announce("66:77:88:99:AA:BD", null, BluetoothDevice.DEVICE_TYPE_DUAL)
        // Broadcasts reach the registered receiver only when the main looper is idled.
        shadowOf(android.os.Looper.getMainLooper()).idle()
        assertEquals(listOf("Headset", "Speaker"), found.map { it.mName })
        ClassicBluetoothUtil.stopScan()
        ClassicBluetoothUtil.stopReceiving(app)
        collector.cancel()

        val speaker = adapter.getRemoteDevice("66:77:88:99:AA:BB")
        // With a created bond set on the shadow, createBond reports success, so pair returns true;
        // pair(null) returns false.
        shadowOf(speaker).setCreatedBond(true)
        assertTrue(ClassicBluetoothUtil.pair(speaker))
        assertTrue(!ClassicBluetoothUtil.pair(null))

        // Connecting to the bonded headset's address is expected to succeed; a null address fails
        // with Resources.NotFoundException, and a malformed address fails with some exception.
        val linked = ClassicBluetoothUtil.connect("00:11:22:33:44:55")
        assertTrue(linked.toString(), linked.isSuccess)
        ClassicBluetoothUtil.disconnect()
        val none = ClassicBluetoothUtil.connect(null)
        assertTrue(none.exceptionOrNull() is android.content.res.Resources.NotFoundException)
        assertNotNull(ClassicBluetoothUtil.connect("not an address").exceptionOrNull())
    }
}
