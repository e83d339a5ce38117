/*
 * Tests call translation and watch language packs against the backend server started for each
 * instance. CallTranslationActivity picks the two languages through ChooseLanguageActivity, which
 * returns its choice as the "language" extra, and then opens WebTranslationActivity with a session
 * URL from the backend; a missing login ends in a toast instead. LanguageUpdateViewModel lists the
 * watch's languages next to the server's packs, streams packs to the watch as LANGUAGE_FILE
 * commands and deletes them there. signIn stores an AppUser as JSON under its class name in
 * SPUtils, which is where the screens read the identity from.
 */
package com.telnevio.smartv3.otherdevice.charge

import android.Manifest
import android.app.Activity
import android.content.Intent
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.webkit.WebView
import android.widget.ListView
import android.widget.TextView
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStore
import com.android.mltcode.paycertificationapi.EventBusHub
import com.android.mltcode.paycertificationapi.EventNames
import com.android.mltcode.paycertificationapi.ServiceLanguageItem
import com.android.mltcode.paycertificationapi.Subscribe
import com.blankj.utilcode.util.SPUtils
import com.google.gson.Gson
import com.telnevio.smartv3.R
import com.telnevio.smartv3.biz.AIManager
import com.telnevio.smartv3.model.AppUser
import com.telnevio.smartv3.model.getCallTranslationLanguageList
import com.telnevio.smartv3.network.Api
import com.telnevio.smartv3.standin.AppBackendServer
import com.telnevio.smartv3.ui.device.model.LanguageUiType
import com.telnevio.smartv3.ui.device.model.LanguageUpdateViewModel
import com.valrevia.smable3.BleKey
import com.valrevia.smable3.BleKeyFlag
import com.valrevia.smable3.component.BleConnector
import com.valrevia.smable3.entity.BleDeviceInfo
import com.valrevia.smable3.entity.BleDeviceLanguage
import com.valrevia.smable3.entity.BleDeviceLanguages2
import java.io.File
import org.junit.After
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast

@RunWith(RobolectricTestRunner::class)
class CallTranslationAndLanguagePacksTest {
    private val backend = AppBackendServer(emptySet()).start()
    /**
     * The tests expect index 0 to be English, 1 中文 and 2 日本語.
     */
    private val languages = getCallTranslationLanguageList()

    class LanguageChanges {
        var count = 0

        // Counts LANGUAGE_CHANGE events posted through EventBusHub while registered.
        @Subscribe(tag = EventNames.LANGUAGE_CHANGE)
        fun onChange(data: Any) {
            count++
        }
    }

    private fun waitFor(what: String, condition: () -> Boolean) {
        val end = System.currentTimeMillis() + 10_000
        while (!condition()) {
            // The deadline is 10 s; main-thread results appear only while the looper is idled.
            check(System.currentTimeMillis() < end) { "timed out waiting for $what" }
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(20)
        }
    }

    /** The text of the latest toast (the app's toasts carry their text in their own view). */
    private fun toast(): String? {
        // Depth-first search returning the first TextView in child order, or null when the toast
        // has no view.
        fun find(view: View?): TextView? = when (view) {
            is TextView -> view
            is ViewGroup ->
                (0 until view.childCount).firstNotNullOfOrNull { find(view.getChildAt(it)) }
            else -> null
        }
        return find(ShadowToast.getLatestToast()?.view)?.text?.toString()
    }

    private fun signIn(identity: String) =
        SPUtils.getInstance().put(AppUser::class.java.name,
            Gson().toJson(AppUser().apply { this.identity = identity }))

    @Before
    fun setUp() {
        Api.BASE_URL = backend.url()
        BleConnector.unbind()
    }

    @After
    fun tearDown() {
        backend.shutdown()
        Api.BASE_URL = System.getProperty("smartv3.api.baseUrl")!!
    }

    @Test
    fun callTranslationPicksLanguagesAndModeThenOpensTheSessionPage() {
        signIn("user-1")
        backend.users.add("user-1")
        shadowOf(RuntimeEnvironment.getApplication())
            .grantPermissions(Manifest.permission.RECORD_AUDIO, Manifest.permission.CAMERA)
        val changes = LanguageChanges().also { EventBusHub.getInstance().register(it) }
        val activity = Robolectric.buildActivity(CallTranslationActivity::class.java).setup().get()
        val me = activity.findViewById<TextView>(R.id.translation_call_me_language)
        val other = activity.findViewById<TextView>(R.id.translation_call_other_language)
        assertEquals(listOf("English", "中文"), listOf(me.text.toString(), other.text.toString()))

        me.performClick()
        val choose = shadowOf(activity).nextStartedActivityForResult
        assertEquals(ChooseLanguageActivity::class.java.name, choose.intent.component!!.className)
        // The picker receives the current language in "mArg3" so it can check it.
        assertEquals(languages[0], choose.intent.getSerializableExtra("mArg3"))
        shadowOf(activity).receiveResult(choose.intent, Activity.RESULT_OK,
            Intent().putExtra("language", languages[2]))
        assertEquals("日本語", me.text.toString())
        // Choosing 日本語 for the own side raises exactly one change event.
        assertEquals(1, changes.count)

        other.performClick()
        val chooseOther = shadowOf(activity).nextStartedActivityForResult
        shadowOf(activity).receiveResult(chooseOther.intent, Activity.RESULT_OK,
            Intent().putExtra("language", languages[2]))
        // Choosing for the other side the language the own side already has swaps them, so the own
        // side gets the old 中文, and no change event follows.
        assertEquals(listOf("中文", "日本語"), listOf(me.text.toString(), other.text.toString()))
        assertEquals(1, changes.count)
        EventBusHub.getInstance().unregister(changes)

        shadowOf(activity).clearNextStartedActivities()
        activity.findViewById<TextView>(R.id.translation_call_voice_call).performClick()
        activity.findViewById<TextView>(R.id.btn_bottom).performClick()
        waitFor("the session page") { shadowOf(activity).peekNextStartedActivity() != null }
        val web = shadowOf(activity).nextStartedActivity
        assertEquals(WebTranslationActivity::class.java.name, web.component!!.className)
        val url = web.getStringExtra("mArg0")!!
        assertTrue(url, url.startsWith(backend.url() + "/call/"))
        // The URL carries the codes of both chosen languages, from=zh-CN to ja-JP, and mode=audio
        // after the voice-call button.
        assertTrue(url, url.contains("from=zh-CN&to=ja-JP&mode=audio"))
        assertEquals(url, (web.getSerializableExtra("mArg3") as AIManager.TranslationUrl).createUrl)

        // Opening the session page with the same intent loads exactly that URL into its WebView.
        val page = Robolectric.buildActivity(WebTranslationActivity::class.java, web).setup().get()
        assertEquals(url, shadowOf(page.findViewById<WebView>(R.id.web_view)).lastLoadedUrl)
    }

    @Test
    fun chosenLanguageIsReturnedAndMissingLoginIsReported() {
        // mArg1 and mArg3 make the list open with position 1 checked; a click returns the chosen
        // item and finishes.
        val intent = Intent().putExtra("mArg1", 1).putExtra("mArg3", languages[1])
        val choose =
            Robolectric.buildActivity(ChooseLanguageActivity::class.java, intent).setup().get()
        val list = choose.findViewById<ListView>(R.id.lv_language)
        assertEquals(1, list.checkedItemPosition)
        shadowOf(list).performItemClick(4)
        assertEquals(Activity.RESULT_OK, shadowOf(choose).resultCode)
        assertEquals(languages[4], shadowOf(choose).resultIntent.getSerializableExtra("language"))
        assertTrue(choose.isFinishing)

        // An empty identity counts as not signed in: the button shows a toast and starts nothing.
        signIn("")
        shadowOf(RuntimeEnvironment.getApplication())
            .grantPermissions(Manifest.permission.RECORD_AUDIO, Manifest.permission.CAMERA)
        val activity = Robolectric.buildActivity(CallTranslationActivity::class.java).setup().get()
        activity.findViewById<TextView>(R.id.btn_bottom).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals("Please sign in first.", toast())
        assertNull(shadowOf(activity).nextStartedActivity)
    }

    @Test
    fun languagePacksAreListedUpdatedAddedAndDeleted() {
        backend.addLanguagePack(1, "English", ByteArray(10_000) { 1 })
        backend.addLanguagePack(2, "Deutsch", ByteArray(6_000) { 2 })
        backend.addLanguagePack(3, "Français", ByteArray(3_000) { 3 })
        BleConnector.bind(BleDeviceInfo())
        // The watch reports a maximum of 2 languages and has language 1 installed.
        BleConnector.watch[BleKey.DEVICE_LANGUAGES2] =
            BleDeviceLanguages2(2, listOf(BleDeviceLanguage(1)))
        // A fresh store and NewInstanceFactory create the view model outside any activity.
        val vm = ViewModelProvider(ViewModelStore(), ViewModelProvider.NewInstanceFactory())
            .get(LanguageUpdateViewModel::class.java)

        vm.refreshData()
        waitFor("the lists") { vm.uiType.value == LanguageUiType.NORMAL }
        assertEquals(listOf("English"), vm.mDevLanguageData.map { it.name })
        // English is already on the watch, so its server entry has state 2 and the other two have
        // 0.
        assertEquals(listOf(2, 0, 0), vm.mServiceLanguageData.map { it.state })
        assertEquals(2, vm.mLanguagesMaxCount)

        val progress = mutableListOf<Int>()
        vm.popup.observeForever { progress.add(it.progress) }
        vm.mDevLanguageData[0].isChecked = true
        // Updating the checked watch language streams the whole English pack, sends progress up to
        // 100 and reports the count in a toast.
        vm.bottomClick()
        waitFor("the update") { toast() == "1 languages updated." }
        val streamed = BleConnector.sent.single { it.key == BleKey.LANGUAGE_FILE }.payload as File
        assertArrayEquals(ByteArray(10_000) { 1 }, streamed.readBytes())
        assertTrue(progress.toString(), progress.contains(100))

        vm.uiType.value = LanguageUiType.ADD
        vm.mServiceLanguageData[1].state = ServiceLanguageItem.STATE_CHOSEN
        vm.mServiceLanguageData[2].state = ServiceLanguageItem.STATE_CHOSEN
        // One installed plus two chosen is 3 > 2, so the addition is refused with a toast and
        // nothing is sent.
        vm.bottomClick()
        assertEquals("The watch cannot hold that many languages.", toast())
        vm.mServiceLanguageData[2].state = ServiceLanguageItem.STATE_NONE
        vm.bottomClick()
        waitFor("the addition") { BleConnector.sent.count { it.key == BleKey.LANGUAGE_FILE } == 2 }
        assertEquals("lang_2.bin",
            (BleConnector.sent.last { it.key == BleKey.LANGUAGE_FILE }.payload as File).name)

        waitFor("the refresh") {
            vm.uiType.value == LanguageUiType.ADD && vm.mDevLanguageData.isNotEmpty()
        }
        vm.removeDeviceLanguagesByIndex(0)
        // Removing a watch language sends a DELETE on LANGUAGE_FILE with the language type, 1 for
        // English.
        assertEquals(BleConnector.Command(BleKey.LANGUAGE_FILE, BleKeyFlag.DELETE, 1),
            BleConnector.sent.last())
        val english = vm.mServiceLanguageData.first { it.extraData?.type == 1 }
        // The deleted language's server entry loses its link to the watch but keeps its pack file
        // name.
        assertNull(english.bleItem)
        assertEquals("lang_1.bin", english.extraData!!.fileName)
        vm.mServiceLanguageData[2].state = ServiceLanguageItem.STATE_CHOSEN
        vm.bottomClick()
        // Four LANGUAGE_FILE commands in total: the update, the first addition, the delete and
        // this addition.
        waitFor("the third pack") {
            BleConnector.sent.count { it.key == BleKey.LANGUAGE_FILE } == 4
        }
    }
}
