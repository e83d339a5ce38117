/*
 * Lets the user choose a language for each side of a call and a video or audio mode, then requests
 * a translation session and opens WebTranslationActivity with the returned URL. initView seeds
 * both languages from the first two entries of getCallTranslationLanguageList and wires the click
 * handlers. The language labels launch ChooseLanguageActivity for a result, and onActivityResult
 * writes the pick back into mLeftLanguage or mRightLanguage. Pressing the bottom button checks
 * microphone and camera permission, then getCallTranslationUrl reads mLeftLanguage, mRightLanguage
 * and mMode to build the request.
 */
package com.telnevio.smartv3.otherdevice.charge

import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import com.android.mltcode.paycertificationapi.AppConfig
import com.android.mltcode.paycertificationapi.EventNames
import com.android.mltcode.paycertificationapi.PermissionRequester
import com.bestmafen.androidbase.base.BaseActivity
import com.bestmafen.androidbase.extension.PermissionStatus
import com.blankj.utilcode.util.PermissionUtils
import com.blankj.utilcode.util.ToastUtils
import com.telnevio.smartv3.R
import com.telnevio.smartv3.biz.AIManager
import com.telnevio.smartv3.model.LanguageTranslationData
import com.telnevio.smartv3.model.getCallTranslationLanguageList
import com.telnevio.smartv3.view.text.PFMedium

class CallTranslationActivity : BaseActivity() {
    lateinit var mLanguageTranslationList: List<LanguageTranslationData>//翻译语种
    /**
     * Shown by callMeLanguage, while mRightLanguage is shown by callOtherLanguage; both are first
     * assigned in initView and are read by every later handler.
     */
    lateinit var mLeftLanguage: LanguageTranslationData
    lateinit var mRightLanguage: LanguageTranslationData
    private val abhTitleCenter: PFMedium by lazy { findViewById(R.id.abh_title_center) }
    private val abhTitleRight: ImageView by lazy { findViewById(R.id.abh_title_right) }
    private val callMeLanguage: TextView by lazy { findViewById(R.id.translation_call_me_language) }
    private val callOtherLanguage: TextView by lazy { findViewById(R.id.translation_call_other_language) }
    /**
     * Sent unchanged to requestTranslationUrl; the click handlers only ever assign "video" or
     * "audio".
     */
    private var mMode = "video"
    private val modelVideoCall: TextView by lazy { findViewById(R.id.translation_call_video_call) }
    private val modelVoiceCall: TextView by lazy { findViewById(R.id.translation_call_voice_call) }
    /**
     * Request codes that tell onActivityResult which side's picker has returned.
     */
    private val CODE_LEFT_LANGUAGE = 0x67
    private val CODE_RIGHT_LANGUAGE = 0x69

    override fun init(savedInstanceState: Bundle?) {

    }

    private fun getCallTranslationUrl() {
        // An empty user identity ends here with a toast, so no request is sent and the callback
        // below never runs.
        if (AppConfig.getUserIdentity().isEmpty()) {
            ToastUtils.showLong(R.string.login_user_info_error)
            return
        }
        // The request carries the asrLanguage codes of both sides plus mMode; the callback
        // receives the result object, or null, which shows a generic error toast.
        AIManager.requestTranslationUrl(
            mLeftLanguage.asrLanguage,
            mRightLanguage.asrLanguage,
            mMode
        ) {
            if (it != null) {
                val url = it.createUrl
                // The mArg0 to mArg3 keys carry the created URL, the value 2, no parcelable, and
                // the whole result object as a serializable.
                val bundle = Bundle().apply {
                    putString("mArg0", url)
                    putInt("mArg1", 2)
                    putParcelable("mArg2", null)
                    putSerializable("mArg3", it)
                }
                val intent = Intent(this, WebTranslationActivity::class.java)
                intent.putExtras(bundle)
                startActivity(intent)
            } else {
                ToastUtils.showLong(R.string.voice_assistant_common_error)
            }
        }

    }

    override fun layoutId(): Int {
        return R.layout.activity_translation_call
    }

    override fun initView() {
        // The list needs at least two entries: index 0 becomes the user's language and index 1 the
        // other party's.
        mLanguageTranslationList = getCallTranslationLanguageList()
        mLeftLanguage = mLanguageTranslationList[0]
        mRightLanguage = mLanguageTranslationList[1]

        abhTitleCenter.text = getString(R.string.call_translation)
        callMeLanguage.text = mLeftLanguage.name
        callOtherLanguage.text = mRightLanguage.name
        callMeLanguage.setOnClickListener {
            // The picker gets mArg1 set to 1 and the current left language in mArg3, so it
            // receives the present selection.
            val bundle = Bundle().apply {
                putString("mArg0", null)
                putInt("mArg1", 1)
                putParcelable("mArg2", null)
                putSerializable(
                    "mArg3",
                    mLeftLanguage
                )
            }
            val intent = Intent(this, ChooseLanguageActivity::class.java)
            intent.putExtras(bundle)
            startActivityForResult(intent, CODE_LEFT_LANGUAGE)
        }
        callOtherLanguage.setOnClickListener {
            val bundle = Bundle().apply {
                putString("mArg0", null)
                putInt("mArg1", 1)
                putParcelable("mArg2", null)
                putSerializable(
                    "mArg3",
                    mRightLanguage
                )
            }
            val intent = Intent(this, ChooseLanguageActivity::class.java)
            intent.putExtras(bundle)
            startActivityForResult(intent, CODE_RIGHT_LANGUAGE)
        }

        // Only mMode and the selection icons change here; the mode is read when the request is
        // built.
        modelVideoCall.setOnClickListener {
            mMode = "video"
            setDrawableLeft(modelVideoCall, R.drawable.ic_eq_mode_select_sel)
            setDrawableLeft(modelVoiceCall, R.drawable.ic_eq_mode_select_nor)
        }
        modelVoiceCall.setOnClickListener {
            mMode = "audio"
            setDrawableLeft(modelVoiceCall, R.drawable.ic_eq_mode_select_sel)
            setDrawableLeft(modelVideoCall, R.drawable.ic_eq_mode_select_nor)
        }

    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // A result other than RESULT_OK, such as a cancelled picker, leaves both languages
        // unchanged.
        when (resultCode) {
            RESULT_OK -> {
                when (requestCode) {
                    CODE_LEFT_LANGUAGE -> {
                        val language =
                            data?.getSerializableExtra("language") as LanguageTranslationData
                        // Picking the right side's language for the left side swaps the two sides
                        // instead of letting them match. For example, with left English and right
                        // French, choosing French on the left gives left French and right English.
                        // Only the non-swap branch posts LANGUAGE_CHANGE.
                        if (language.name == mRightLanguage.name) {
                            val temp = mLeftLanguage
                            mLeftLanguage = mRightLanguage
                            mRightLanguage = temp
                            callMeLanguage.setText(mLeftLanguage.name)
                            callOtherLanguage.setText(mRightLanguage.name)
                        } else {
                            mLeftLanguage = language
                            callMeLanguage.setText(mLeftLanguage.name)
                            EventNames.postEvent(EventNames.LANGUAGE_CHANGE)
                        }
                    }
                    CODE_RIGHT_LANGUAGE -> {
                        val language =
                            data?.getSerializableExtra("language") as LanguageTranslationData
                        // Same rule as the left case: choosing the left side's language on the
                        // right swaps the sides and posts no event.
                        if (mLeftLanguage.name == language.name) {
                            val temp = mLeftLanguage
                            mLeftLanguage = mRightLanguage
                            mRightLanguage = temp
                            callMeLanguage.setText(mLeftLanguage.name)
                            callOtherLanguage.setText(mRightLanguage.name)
                        } else {
                            mRightLanguage = language
                            callOtherLanguage.setText(mRightLanguage.name)
                            EventNames.postEvent(EventNames.LANGUAGE_CHANGE)
                        }
                    }
                }
            }
        }
    }


    /**
     * Closes the screen without making any request.
     */
    fun onTitleLeftClick(view: View) {
        finish()
    }

    fun onTitleRightClick(view: View) {
    }

    fun onBottomClick(view: View) {
        // Both microphone and camera must be granted, even when audio mode is selected.
        if (PermissionUtils.isGranted("MICROPHONE", "CAMERA")) {
            getCallTranslationUrl()
        } else permission()
    }

    private fun permission() {
        // The requester is given the microphone explanation title and text; the callback continues
        // only on GRANTED, and any other status does nothing.
        PermissionRequester.request(PermissionUtils.permission("MICROPHONE", "CAMERA"),
            getString(R.string.microphone_explain_title),
            getString(R.string.microphone_explain_content)
        ) {
            if (it == PermissionStatus.GRANTED) {
                getCallTranslationUrl()
            }
        }
    }

    private fun setDrawableLeft(view: TextView, imgId: Int) {
        // Sets only the left drawable and passes 0 for top, right and bottom, so those positions
        // show no drawable.
        view.setCompoundDrawablesWithIntrinsicBounds(imgId, 0, 0, 0)
    }

}
