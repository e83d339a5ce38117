/*
 * Forwards notifications posted on the phone to the bound BLE device as BleNotification objects.
 * onNotificationPosted runs each StatusBarNotification through a long chain of early returns: the
 * bond and feature checks, per-package preference switches, app-specific filters on ids, tags,
 * channels and fixed text phrases, throttling, and call and SMS handling, before it sends through
 * BleConnector. In mirror mode the text comes from the notification's text lines and is split into
 * sender and body. That text is then deduplicated per package using instance maps that hold the
 * last content, the last joined text lines and the last push time. The companion helpers check
 * whether notification access is granted and the service is running, and they toggle the component
 * off and on so the system binds it again.
 */
package com.telnevio.smartv3.ble

import android.app.Notification
import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.os.Build
import android.provider.Settings
import android.service.notification.NotificationListenerService
import android.service.notification.StatusBarNotification
import android.text.TextUtils
import androidx.annotation.RequiresApi
import androidx.core.app.NotificationManagerCompat
import com.android.mltcode.paycertificationapi.AppLogger
import com.android.mltcode.paycertificationapi.AppPreferences
import com.android.mltcode.paycertificationapi.BlockedApps
import com.android.mltcode.paycertificationapi.DateFormats
import com.android.mltcode.paycertificationapi.DeviceFeatures
import com.android.mltcode.paycertificationapi.PrefKeys
import com.android.mltcode.paycertificationapi.toPlainString
import com.blankj.utilcode.util.AppUtils
import com.blankj.utilcode.util.ServiceUtils
import com.blankj.utilcode.util.Utils
import com.telnevio.smartv3.R
import com.telnevio.smartv3.biz.wa.WAManager
import com.telnevio.smartv3.biz.wx.WxManager
import com.telnevio.smartv3.initializer.BleInitializer
import com.valrevia.smable3.BleKey
import com.valrevia.smable3.BleKeyFlag
import com.valrevia.smable3.component.BleConnector
import com.valrevia.smable3.entity.BleNotification
import com.valrevia.smable3.music.MusicControllerCompat
import java.util.Date
import java.util.Locale
import java.util.regex.Pattern

class MyNotificationListenerService : NotificationListenerService() {

    companion object {
        const val TAG = "MyNotificationListenerService"
        /**
         * Acts only when access is granted but the service isn't running; then the component is
         * toggled so the system binds it again. Nothing happens when access is missing or the
         * service is already up.
         */
        fun restartIfEnabled(context: Context) {
            if (isListenerEnabled(context) && !isServiceRunning()) {
                reEnable(context)
            }
        }

        fun openListenerSettings(context: Context) {
            // Opens the system screen where the user grants notification access; isListenerEnabled
            // reports the outcome afterwards.
            context.startActivity(Intent(Settings.ACTION_NOTIFICATION_LISTENER_SETTINGS))
        }

        /**
         * Linear scan with exact string equality, so a prefix or a different case never matches;
         * an empty filter returns false.
         */
        fun isPackageInFilter(packageName: String, filter: Array<String>): Boolean {
            for (pkg in filter) {
                if (pkg == packageName){
                    return true
                }
            }
            return false

        }

        /**
         * Order matters: disabling first and then enabling moves the component through a real
         * state change, which makes the system drop the listener and bind it again. DONT_KILL_APP
         * keeps the app process alive during both calls.
         */
        fun reEnable(context: Context) {
            AppLogger.debug("MyNotificationListenerService reEnable")
            disableService(context)
            enableService(context)
        }

        fun disableService(context: Context) {
            val pm = context.packageManager
            // The ComponentName is built from this class so it matches the declared service entry.
            val componentName = ComponentName(context, MyNotificationListenerService::class.java)
            pm.setComponentEnabledSetting(
                componentName, PackageManager.COMPONENT_ENABLED_STATE_DISABLED, PackageManager.DONT_KILL_APP
            )
        }

        fun enableService(context: Context) {
            val pm = context.packageManager
            val componentName = ComponentName(context, MyNotificationListenerService::class.java)
            pm.setComponentEnabledSetting(
                componentName, PackageManager.COMPONENT_ENABLED_STATE_ENABLED, PackageManager.DONT_KILL_APP
            )
        }

        fun isListenerEnabled(context: Context): Boolean {
            // Access is granted per package, so the check is whether this app's package is in the
            // system's set of enabled listener packages.
            val enabled = NotificationManagerCompat.getEnabledListenerPackages(context).contains(context.packageName)
            AppLogger.debug("MyNotificationListenerService isEnabled=$enabled")
            return enabled
        }

        fun isServiceRunning(): Boolean {
            // Checks by service class through ServiceUtils and does not depend on the listener
            // connection state.
            return ServiceUtils.isServiceRunning(MyNotificationListenerService::class.java)
        }
    }

    /**
     * Used with lastPackageTime by the 500 ms same-package throttle in non-mirror mode; a time of
     * 0 means nothing has been recorded yet.
     */
    private var lastPackage = ""
    private var lastPackageTime = 0L
    /**
     * Holds the last call notification's title and content, so an O+ missed-call channel
     * notification with identical text can be dropped as a duplicate.
     */
    private var lastCallTitle = ""
    private var lastCallContent = ""
    /**
     * Maps package name to the title plus whitespace-stripped content last sent in mirror mode;
     * isRepeated compares against it.
     */
    private val lastContentByPackage = mutableMapOf<String, String>()
    /**
     * Maps package name to the time of the last mirror-mode push. It is also refreshed when a
     * repeated text-line set is dropped, which extends the 600 ms window.
     */
    private val lastPushTimeByPackage = mutableMapOf<String, Long>()
    /**
     * Latest postTime accepted from the mail package in non-mirror mode; posts at or before it are
     * dropped.
     */
    private var lastPostTime: Long = 0L
    /**
     * Maps package name to the joined EXTRA_TEXT_LINES last seen in mirror mode, so an unchanged
     * line set is skipped.
     */
    private val lastTextLinesByPackage = mutableMapOf<String, String>()

    /**
     * requestRebind exists from API 24, so on older systems no rebind is requested after a
     * disconnect.
     */
    @RequiresApi(24)
    override fun onListenerDisconnected() {
        AppLogger.debug("MyNotificationListenerService onListenerDisconnected")
        requestRebind(ComponentName(this, MyNotificationListenerService::class.java))
    }

    /**
     * Null before onCreate or when launch threw; onDestroy uses a safe call for that reason.
     */
    private var musicController: MusicControllerCompat? = null

    override fun onCreate() {
        super.onCreate()
        AppLogger.debug("MyNotificationListenerService onCreate")
        try {
            // The field is assigned only after launch returns, so a throwing launch leaves it null
            // and the service keeps running without music control.
            musicController = MusicControllerCompat.newInstance().also { it.launch(this) }
        } catch (e: Exception) {
            AppLogger.debug("MyNotificationListenerService MusicController launch error:${e.message}")
        }
    }

    override fun onDestroy() {
        AppLogger.debug("MyNotificationListenerService onDestroy")
        // The controller is shut down before the base class tears down the service.
        musicController?.exit()
        super.onDestroy()
    }

    override fun onNotificationPosted(sbn: StatusBarNotification) {
        super.onNotificationPosted(sbn)
        // The whole body is guarded, so any exception thrown while filtering or sending is printed
        // and that notification is simply not forwarded.
        try {
            // No bound device
            if (!BleConnector.isBound()) {
                return
            }

            if (!DeviceFeatures.isNotificationSupported()) {
                return
            }

            // appName is passed later to splitSenderAndContent, which uses it to detect a title
            // that only repeats the app's name.
            val appName = AppUtils.getAppName(sbn.packageName)
            AppLogger.debug("MyNotificationListenerService onNotificationPosted -> ${isMirrorMode()} $packageName, ${sbn.packageName}, $appName")

            // Declared var because a messaging package is later renamed to com.android.mms so the
            // SMS switch applies to it.
            var packageName = sbn.packageName ?: return

            // Skip Shadowsocks
            if (packageName.contains("shadowsocks")) return

            // A blacklisted package passes only if its own switch is on. Any other package passes
            // when either the global mirror-phone switch or its own switch is on. For example,
            // with mirror-phone on, a blacklisted package whose switch is off is still dropped.
            if(BlockedApps.blackListByPackageName.contains(packageName)) {
                if(!AppPreferences.prefs.getBoolean("${PrefKeys.notificationPrefix}$packageName")) {
                    return
                }
            } else {
                if(!AppPreferences.prefs.getBoolean(PrefKeys.notificationMirrorPhone, false) &&
                    !AppPreferences.prefs.getBoolean("${PrefKeys.notificationPrefix}$packageName")){
                    return
                }
            }

            // postTime becomes the timestamp of the final BleNotification; the call paths below
            // use the current time instead.
            val postTime = sbn.postTime
            val whenTime = sbn.notification.`when`
            AppLogger.debug("MyNotificationListenerService onNotificationPosted -> postTime:${DateFormats.timeFormat.format(postTime)} when:${DateFormats.timeFormat.format(whenTime)} sbn: $sbn, notification.extras: ${sbn.notification.extras}")
            // The extras dump is only logged and has no effect on filtering.
            if(sbn.notification.extras != null) {
                val buffer = StringBuffer()
                for (key in sbn.notification.extras.keySet()) {
                    buffer.append("Key = $key, Value = ${sbn.notification.extras[key]}\n")
                }
                AppLogger.debug("MyNotificationListenerService onNotificationPosted notification.extras -> $buffer")
            }

            // Gmail: drop id 0 and posts not newer than the last one
            if (!isMirrorMode() && packageName == "com.google.android.gm") {
                // lastPostTime advances only when a post passes, so an older post arriving late is
                // dropped. For example, after an accepted post at 1000, a post at 900 or at 1000
                // is rejected.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O && sbn.id == 0) return
                if (postTime <= lastPostTime) return
                lastPostTime = postTime
            }

            // Outlook
            if (packageName == "com.microsoft.office.outlook" && Build.VERSION.SDK_INT >= Build.VERSION_CODES.O && sbn.id != 1) return

            // Yahoo
            if (packageName == "com.yahoo.mobile.client.android.mail") {
                // Only tags containing "summary" pass; a null tag is dropped.
                if (sbn.tag == null || !sbn.tag.contains("summary")) return
            }

            // WhatsApp — untagged notifications pass only on the VoIP channel
            if (packageName == "com.whatsapp" && TextUtils.isEmpty(sbn.tag)) {
                // Untagged notifications pass only on O+ and only when the channel id contains
                // voip_notification; tagged ones skip this check.
                if (Build.VERSION.SDK_INT < Build.VERSION_CODES.O || !sbn.notification.channelId.contains("voip_notification")) return
            }

            // Facebook Messenger
            if (packageName == "com.facebook.orca") {
                // If category is null, the lowercase call throws and the empty catch lets the
                // notification continue instead of dropping it.
                try {
                    val category = sbn.notification.category
                    if (category.lowercase(Locale.getDefault()).contains("service")) return
                } catch (_: Exception) {
                }
            }

            // Huawei
            if (AppPreferences.prefs.getBoolean(PrefKeys.notificationMirrorPhone, false) &&
                packageName == "com.huawei.systemmanager") return

            val extras = sbn.notification.extras
            // The title is null only when the extra is absent, which matters for the email check
            // just below.
            var title = extras.getCharSequence(Notification.EXTRA_TITLE)

            // Skip email notifications without a title
            if (packageName == "com.android.email" && title == null) return

            // From here on the title is non-null, so string checks on it cannot throw.
            title = title ?: ""

            // Mirror mode takes a single text line through getTextLines; otherwise content starts
            // empty and the extras fallback below fills it.
            var content: CharSequence = when {
                isMirrorMode() -> getTextLines(sbn.notification, packageName) ?: ""
                else -> ""
            }

            // True only when mirror mode found a text line; it later decides whether sender
            // splitting and the joined-line repeat check run.
            val isMultiLine = content.isNotEmpty()
            if (content.isEmpty()) {
                // For email packages the first non-empty of big text, text and sub text wins. For
                // example, an empty big text and a text of "Hi" give "Hi".
                content = if (BleNotification.isEmail(packageName)) {
                    extras.getCharSequence(Notification.EXTRA_BIG_TEXT, "")
                        .ifEmpty { extras.getCharSequence(Notification.EXTRA_TEXT, "") }
                        .ifEmpty { extras.getCharSequence(Notification.EXTRA_SUB_TEXT, "") }
                } else {
                    extras.getCharSequence(Notification.EXTRA_TEXT, "")
                }
            }

            // Skip empty
            if (title.isEmpty() && content.isEmpty()) return

            // Skip junk notifications
            if (title.toString().equals("null", ignoreCase = true) && content.isEmpty()) return
            // Drops ongoing-status notifications recognised by fixed phrases in the title or
            // content.
            if (title.contains("正在运行") && (title.contains("短信") || title.contains("酷狗音乐"))) return
            if (content.contains("QQ正在后台运行")) return

            // Viber
            if (packageName == "com.viber.voip" && (
                        content.contains("Выполняется вызов") ||
                                content.contains("Call in progress") ||
                                content.contains("正在通话中") ||
                                content.contains("Probíhá hovor") ||
                                content.contains("A hívás folyamatban") ||
                                content.contains("Prebieha hovor") ||
                                content.contains("Laufendes Gespräch") ||
                                content.contains("Oproep gaande") ||
                                content.contains("Puhelu käynnissä") ||
                                content.contains("Samtal pågår") ||
                                content.contains("Opkald i gang") ||
                                content.contains("Appel en cours") ||
                                content.contains("Samtale pågår") ||
                                content.contains("Arama sürüyor") ||
                                content.contains("\u901a\u8a71\u4e2d") ||
                                content.contains("Chamada em curso") ||
                                content.contains("Llamada en curso") ||
                                content.contains("Chiamata in corso") ||
                                content.contains("통화 진행 중") ||
                                content.contains("Persediaan sedang dijalankan"))
            ) return

            // WeChat
            if (packageName == "com.tencent.mm" && (
                        content.contains("語音通話中，輕觸以繼續") ||
                                content.contains("语音通话中, 轻击以继续") ||
                                content.contains("Tap to continue as voice call in progress") ||
                                content.contains("Ketuk untuk lanjut selama panggilan suara berlangsung") ||
                                content.contains("Ketik untuk teruskan sebagai panggilan suara dalam perkembangan") ||
                                content.contains("Toque para continuar mientras la llamada de voz está en curso") ||
                                content.contains("진행 중인 음성 통화를 계속하려면 누르십시오") ||
                                content.contains("Tocca per continuare quando è in corso una chiamata voce") ||
                                content.contains("音声呼び出し中にタップして続行") ||
                                content.contains("Toque para continuar enquanto a chamada de voz está em progresso") ||
                                content.contains("Нажмите, чтобы продолжить, пока идет голосовой вызов") ||
                                content.contains("\u0e41\u0e15\u0e30\u0e40\u0e1e\u0e37\u0e48\u0e2d\u0e17\u0e33\u0e15\u0e48\u0e2d\u0e44\u0e1b \u0e02\u0e13\u0e30\u0e17\u0e35\u0e48\u0e42\u0e17\u0e23\u0e2a\u0e32\u0e22\u0e40\u0e2a\u0e35\u0e22\u0e07\u0e22\u0e31\u0e07\u0e43\u0e0a\u0e49\u0e07\u0e32\u0e19\u0e2d\u0e22\u0e39\u0e48") ||
                                content.contains("Nh\u1ea5p \u0111\u1ec3 ti\u1ebfp t\u1ee5c v\u00ec cu\u1ed9c g\u1ecdi tho\u1ea1i \u0111ang di\u1ec5n ra") ||
                                content.contains("\u0627\u0644\u0645\u0633 \u0644\u0644\u0645\u062a\u0627\u0628\u0639\u0629 \u062d\u064a\u062b \u0625\u0646 \u0627\u0644\u0645\u0643\u0627\u0644\u0645\u0629 \u0627\u0644\u0635\u0648\u062a\u064a\u0629 \u062c\u0627\u0631\u064a\u0629") ||
                                content.contains("Sesli arama sürdüğünden devam etmek için dokunun") ||
                                content.contains("Tippen, um während einem Sprachanruf fortzufahren") ||
                                content.contains("Touchez pour continuer pendant l'appel vocal") ||
                                content.contains("\u101c\u102f\u1015\u1039\u1031\u1006\u102c\u1004\u1039\u1031\u1014\u1005\u1025\u1039 \u1021\u101e\u1036\u1031\u1001\u105a\u1006\u102d\u102f\u1019\u1088\u1000\u1032\u1037\u101e\u102d\u102f\u1094\u1006\u1000\u1039\u101c\u102f\u1015\u1039\u101b\u1014\u1039\u108f\u103d\u102d\u1015\u1039\u1015\u102b") ||
                                content.contains("\u0ec1\u0e95\u0eb0\u200b\u0ec0\u0e9e\u0eb7\u0ec8\u0ead\u200b\u0eaa\u0eb7\u0e9a\u200b\u0e95\u0ecd\u0ec8\u0ec0\u0e9b\u0eb1\u0e99\u200b\u0e81\u0eb2\u0e99\u200b\u0ec2\u0e97\u200b\u0e94\u0ec9\u0ea7\u0e8d\u200b\u0eaa\u0ebd\u0e87\u200b\u0e9e\u0ea7\u0ea1\u200b\u0e94\u0eb3\u200b\u0ec0\u0e99\u0eb5\u0e99\u200b\u0ea2\u0eb9\u0ec8"))
            ) return

            // Gmail
            if (packageName == "com.google.android.gm" && content.contains("メールの同期中")) return

            // Email sending
            if (packageName == "com.android.email" && (
                        title.contains("正在发送邮件...") ||
                                title.contains("Sending email…") ||
                                title.contains("メールを送信中..."))
            ) return

            // WhatsApp media sending
            if (packageName == "com.whatsapp" && (
                        content.contains("正在将视频发送给") ||
                                content.contains("正在发送文件给") ||
                                content.contains("正在发送音频文件给") ||
                                content.contains("Sending video to") ||
                                content.contains("Sending file to") ||
                                content.contains("Sending audio to") ||
                                content.contains("正在傳送音訊檔給") ||
                                content.contains("正在傳送文件給") ||
                                content.contains("正在傳送影片給") ||
                                content.contains("にファイルを送信中") ||
                                content.contains("ビデオを送信中") ||
                                content.contains("に音声を送信中") ||
                                content.contains("Envoi du fichier à") ||
                                content.contains("Envoi du fichier audio à") ||
                                content.contains("Envoi de la vidéo à"))
            ) return

            // MIUI music filter
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O &&
                sbn.notification.channelId == "com.miui.player:remote-notification") return

            // Frequency control
            if (!isMirrorMode() && DeviceFeatures.isThrottleEnabled()) {
                // A notification from the same package within 500 ms of the last accepted one is
                // dropped, and the time is updated only when one passes. For example, posts at 0,
                // 300 and 700 ms keep 0 and 700 and drop 300.
                if (lastPackage == packageName && lastPackageTime != 0L &&
                    System.currentTimeMillis() - lastPackageTime <= 500L) return
                lastPackage = packageName
                lastPackageTime = System.currentTimeMillis()
            }

            // Call notification mode
            if (AppPreferences.prefs.getBoolean(PrefKeys.isCallNotificationReceive, false)) {
                // When call-notification mode is on, every notification returns inside this block.
                // Only the call package, with its call switch on, forwards an incoming-call notice
                // before returning.
                if (packageName == "com.google.android.apps.tachyon" &&
                    AppPreferences.prefs.getBoolean(PrefKeys.notificationCall)
                ) {
                    val ble = BleNotification(
                        1,
                        Date().time,
                        mTitle = title.toString(),
                        mContent = Utils.getApp().getString(R.string.incoming_call)
                    )
                    AppLogger.debug("onNotificationPosted handleIncomingCall -> Send Notification = $ble")
                    BleConnector.sendObject(BleKey.NOTIFICATION, BleKeyFlag.UPDATE, ble)
                    // The copy sets mPackage, which the object sent to BleConnector leaves at its
                    // default.
                    BleInitializer.sendNotification(ble.copy(mPackage = packageName))
                }
                return
            }

            // Google Tachyon (call fallback)
            if (packageName == "com.google.android.apps.tachyon") {
                // Call-channel notifications go to BleInitializer only while it holds no pending
                // call, and missed-call channel notifications are dropped. Other channels continue
                // down the normal path.
                if (sbn.notification.channelId.contains("call_notifications")) {
                    if (BleInitializer.getPendingCall() == null) {
                        BleInitializer.sendNotification(
                            BleNotification(
                                127,
                                Date().time,
                                packageName,
                                title.toString(),
                                content.toString()
                            )
                        )
                    }
                    return
                } else if (sbn.notification.channelId.contains("missed_calls")) {
                    return
                }
            }

            val initializer = BleInitializer
            AppLogger.info("MyNotificationListenerService onNotificationPosted ->" +
                "packageName = $packageName , isSendMissedCall = ${initializer.isSendMissedCall()} , isSmsNotificationReceive = ${initializer.isSmsNotificationReceive()} , title = $title , content = $content")
            // Empty content is dropped for every package except one, whose notifications may be
            // forwarded with a title alone.
            if (content.isEmpty() && packageName != "org.telegram.messenger") return
            // System and framework packages are never forwarded.
            if (packageName == "android" || packageName == "com.android.systemui" || packageName == "com.xiaomi.simactivate.service" ||
                packageName == "com.miui.smsextra" || packageName == "com.android.deskclock") return

            // SMS throttle (10s)
            val now = System.currentTimeMillis()
            // The last notify time and the SMS flag are shared with BleInitializer, so both sides
            // see the same 10 s window.
            val timeDiff = now - initializer.getLastNotifyTime()
            val smsPackages = arrayOf(
                "com.android.mms","com.android.mms.service","com.google.android.apps.messaging","com.oneplus.mms","com.samsung.android.messaging")
            // SMS is dropped when the SMS flag is set and less than 10 s has passed; otherwise the
            // flag is cleared and the time is stamped again. For example, with the flag set, a
            // message 4 s after the last notify is dropped, while one after 12 s passes.
            if (packageName in smsPackages) {
                if (content.contains("Tap for more information or to stop the app")) return
                if (initializer.isSmsNotificationReceive() && timeDiff < 10000) return
                initializer.setSmsFlag(false)
                initializer.setLastNotifyTime(System.currentTimeMillis())
            }

            // Scenario Call
            val callPackages = arrayOf(
                "com.android.incallui","com.android.server.telecom","com.google.android.dialer","com.samsung.android.incallui", "com.samsung.android.dialer","com.oneplus.dialer")
            // When the missed-call flag is set, the text is remembered, the flag is cleared and
            // the notification is dropped. Otherwise, on O+, ongoing-call notifications and
            // missed-call duplicates with the same title and content are dropped. Anything left is
            // remembered and continues.
            if (packageName in callPackages) {
                if (initializer.isSendMissedCall()) {
                    lastCallTitle = title.toString()
                    lastCallContent = content.toString()
                    initializer.setMissedCallFlag(false)
                    return
                } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                    if (sbn.notification.channelId.contains("MiuiTelecomMissedCalls") &&
                        title.toString() == lastCallTitle && content.toString() == lastCallContent) return
                    if (sbn.notification.channelId.contains("phone_ongoing_call")) return
                }
                lastCallTitle = title.toString()
                lastCallContent = content.toString()
            }

            // Normalised so the notification_sms switch below covers this package too.
            if (packageName == "com.samsung.android.messaging") packageName = "com.android.mms"

            if (packageName == "com.android.mms" && !AppPreferences.prefs.getBoolean(PrefKeys.notificationSms, false)) {
                AppLogger.info("MyNotificationListenerService  NOTIFICATION_SMS = ${AppPreferences.prefs.getBoolean(PrefKeys.notificationSms, false)}")
                return
            }
            // Gives this package a fixed title when its title is empty or the literal text "null".
            if (packageName == "com.google.android.apps.messaging" && (title.toString().isEmpty() || title.toString() == "null")) {
                title = "Messages"
            }

            // These packages are not forwarded from this service while WxManager or WAManager
            // reports an active session.
            if (WxManager.isWsConnected() && packageName == "com.tencent.mm") {
                AppLogger.info("MyNotificationListenerService WxNotificationServerEnable")
                return
            }

            if (WAManager.isLoggedIn() && packageName == "com.whatsapp") {
                AppLogger.info("MyNotificationListenerService WANotificationServerEnable")
                return
            }

            // postTime is used as the timestamp, unlike the call notices above.
            val ble = BleNotification(
                127,
                postTime,
                packageName,
                title.toString(),
                content.toString()
            )

            if (isMirrorMode()) {
                // isPushedRecently drops anything within 600 ms of this package's last push.
                if (!isPushedRecently(packageName)) {
                    if (isMultiLine) {
                        // The comparison uses all text lines joined, not the single line picked
                        // earlier. An identical set refreshes the push time and is dropped.
                        val textLines = joinTextLines(extras.getCharSequenceArray(Notification.EXTRA_TEXT_LINES))
                        if (lastTextLinesByPackage[packageName] == textLines) {
                            AppLogger.info("MyNotificationListenerService onNotificationPosted -> repeat textline")
                            lastPushTimeByPackage[packageName] = System.currentTimeMillis()
                            return
                        }
                        lastTextLinesByPackage[packageName] = textLines
                        val newContent = splitSenderAndContent(
                            ble.mTitle,
                            ble.mContent,
                            packageName,
                            appName
                        )
                        ble.mTitle = newContent.first
                        ble.mContent = newContent.second
                        AppLogger.info("MyNotificationListenerService onNotificationPosted -> new content $newContent")
                    }
                    // The dedupe key is the title plus the content with all whitespace removed.
                    // For example, "Ann" and "hi there" give "Annhithere", so a later "hi  there"
                    // is treated as a repeat.
                    val contentStr =
                        ble.mTitle + Pattern.compile("[\\s]").matcher(ble.mContent).replaceAll("")
                    if (!isRepeated(packageName, contentStr)) {
                        AppLogger.info("MyNotificationListenerService onNotificationPosted -> $isMultiLine Send Notification = $ble")
                        // The content and push time are recorded only after a send, so a skipped
                        // repeat keeps the earlier timestamp.
                        BleConnector.sendObject(BleKey.NOTIFICATION, BleKeyFlag.UPDATE, ble)
                        lastContentByPackage[packageName] = contentStr
                        lastPushTimeByPackage[packageName] = System.currentTimeMillis()
                    } else {
                        AppLogger.info("MyNotificationListenerService onNotificationPosted -> isRepeated")
                    }
                } else {
                    AppLogger.info("MyNotificationListenerService onNotificationPosted -> in interval time")
                }

            } else {
                // Outside mirror mode nothing is deduplicated here beyond the earlier filters.
                AppLogger.info("MyNotificationListenerService onNotificationPosted -> $isMultiLine Send Notification = $ble")
                BleConnector.sendObject(BleKey.NOTIFICATION, BleKeyFlag.UPDATE, ble)
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Removals are ignored, so the device is never told that a notification was dismissed.
     */
    override fun onNotificationRemoved(sbn: StatusBarNotification?) {
    }

    /**
     * For the mail package, the content is split at the first non-breaking space, or else at the
     * first double space. The text before it becomes the title and the rest is trimmed, so "Bob
     * hello" gives ("Bob", "hello"). The messaging package, and any title equal to appName, go to
     * parseColonContent; other packages just have both parts trimmed.
     */
    fun splitSenderAndContent(
        title: String,
        content: String,
        packageName: String,
        appName: String
    ): Pair<String, String> {
        var finalTitle = title
        var finalContent = content

        if (packageName == "com.google.android.gm") {
            when {
                content.contains("\u00a0") -> {
                    val s = content.split("\u00a0")
                    finalTitle = s[0]
                    finalContent = content.substring(content.indexOf("\u00a0"))
                }

                content.contains("  ") -> {
                    val s = content.split("  ")
                    finalTitle = s[0]
                    finalContent = content.substring(content.indexOf("  "))
                }
            }
        } else if (packageName == "com.whatsapp") {
            return parseColonContent(finalTitle, finalContent)
        } else if (finalTitle == appName) {
            return parseColonContent(finalTitle, finalContent)
        }

        return finalTitle.trim() to finalContent.trim()
    }

    /**
     * The listed packages never count as repeats. For any other package, the first notification
     * finds no map entry and is not a repeat.
     */
    fun isRepeated(packageName: String?, currentContent: String): Boolean {
        // 针对某些应用屏蔽重发机制
        if (packageName == "com.facebook.katana" ||
            packageName == "com.smile.gifmaker" ||
            packageName == "com.snapchat.android") {
            return false
        }
        return lastContentByPackage[packageName] == currentContent
    }

    /**
     * True only if a push was recorded less than 600 ms ago. For example, with the last push at
     * 1000, a check at 1500 is true and one at 1600 is false.
     */
    fun isPushedRecently(packageName: String): Boolean {
        val lastPushTime = lastPushTimeByPackage[packageName]
        AppLogger.info("Last push time: $lastPushTime ,packageName = $packageName")
        val currentTime = System.currentTimeMillis()
        val intervalTime = 600 // ms
        return lastPushTime != null && currentTime - lastPushTime < intervalTime
    }

    fun isMirrorMode(): Boolean {
        return DeviceFeatures.isMirrorModeEnabled()
    }

    /**
     * Splits at the first colon, and the text before it becomes the sender title. If that sender
     * contains " @ ", the part after it becomes the title and the part before is prefixed to the
     * content. For example, "Bob @ Team: hi" gives ("Team", "Bob: hi"), and "Bob: hi" gives
     * ("Bob", "hi"). Content without a colon is only trimmed.
     */
    fun parseColonContent(title: String, content: String): Pair<String, String> {
        var finalTitle = title
        var finalContent = content
        if (content.contains(":")) {
            val s = content.split(":")
            finalTitle = s[0]
            finalContent = content.substring(content.indexOf(":"))

            if (finalTitle.contains(" @ ")) {
                val oldTitle = finalTitle
                val s1 = oldTitle.split(" @ ")
                finalTitle = s1[1]
                finalContent = oldTitle.split(" @ ")[0] + finalContent
            } else {
                finalContent = finalContent.substring(1)
            }
        }

        return finalTitle.trim() to finalContent.trim()
    }

    /**
     * Lines are concatenated with no separator, and a null array yields an empty string; the
     * result is used only for equality checks.
     */
    fun joinTextLines(textLines: Array<CharSequence>?): String {
        val stringBuilder = StringBuffer()
        textLines?.forEach { single -> stringBuilder.append(single) }
        return stringBuilder.toString()
    }

    /**
     * Returns null when text lines are absent or empty. Three packages take the last line and all
     * others take the first.
     */
    fun getTextLines(notification: Notification, pkg: String): String? {
        val extras = notification.extras
        val textLines = extras?.getCharSequenceArray(Notification.EXTRA_TEXT_LINES)

        val textLine = if (textLines == null || textLines.isEmpty()) {
            null
        } else {
            when (pkg) {
                "com.zing.zalo" -> textLines.last().toPlainString()
                "com.twitter.android" -> textLines.last().toPlainString()
                "com.whatsapp" -> textLines.last().toPlainString()
                else -> textLines.first().toPlainString()
            }
        }
        AppLogger.info("getTextlines -> $textLine")
        return textLine
    }

}
