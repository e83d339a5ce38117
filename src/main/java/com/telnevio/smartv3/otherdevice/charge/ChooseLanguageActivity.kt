/*
 * Lists the call-translation languages with the current one (mArg3) marked; the one picked is
 * returned as the "language" extra.
 */
package com.telnevio.smartv3.otherdevice.charge

import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.ArrayAdapter
import android.widget.ListView
import android.widget.TextView
import com.bestmafen.androidbase.base.BaseActivity
import com.telnevio.smartv3.R
import com.telnevio.smartv3.model.LanguageTranslationData
import com.telnevio.smartv3.model.getCallTranslationLanguageList

class ChooseLanguageActivity : BaseActivity() {
    /**
     * The rows follow this list's order, so a clicked position indexes straight into it.
     */
    private val languages = getCallTranslationLanguageList()

    override fun layoutId() = R.layout.activity_choose_language

    override fun init(savedInstanceState: Bundle?) {}

    override fun initView() {
        findViewById<TextView>(R.id.abh_title_center).setText(R.string.call_translation)
        val list = findViewById<ListView>(R.id.lv_language)
        list.choiceMode = ListView.CHOICE_MODE_SINGLE
        list.adapter = ArrayAdapter(
            this, android.R.layout.simple_list_item_single_choice, languages.map { it.name }
        )
        // mArg3 is used only when it is a LanguageTranslationData; anything else, or null, leaves
        // no name to match.
        val chosen = (mArg3 as? LanguageTranslationData)?.name
        // Rows are matched by name, so the first language with that name is checked. indexOfFirst
        // gives -1 when no name matches.
        list.setItemChecked(languages.indexOfFirst { it.name == chosen }, true)
        // The picked language is returned whole as a Serializable extra, and the screen closes at
        // once. Leaving by back or the title button sets no result, so the caller gets
        // RESULT_CANCELED.
        list.setOnItemClickListener { _, _, position, _ ->
            setResult(RESULT_OK, Intent().putExtra("language", languages[position]))
            finish()
        }
    }

    fun onTitleLeftClick(view: View) {
        finish()
    }
}
