/*
 * Opens a call-translation session: the page at the URL it is given (mArg0) in a WebView.
 */
package com.telnevio.smartv3.otherdevice.charge

import android.annotation.SuppressLint
import android.os.Bundle
import android.view.View
import android.webkit.WebView
import android.webkit.WebViewClient
import android.widget.TextView
import com.bestmafen.androidbase.base.BaseActivity
import com.telnevio.smartv3.R

class WebTranslationActivity : BaseActivity() {
    override fun layoutId() = R.layout.activity_web_translation

    override fun init(savedInstanceState: Bundle?) {}

    @SuppressLint("SetJavaScriptEnabled")
    override fun initView() {
        findViewById<TextView>(R.id.abh_title_center).setText(R.string.call_translation)
        findViewById<WebView>(R.id.web_view).apply {
            // WebView keeps JavaScript off by default, so the page's scripts run only because of
            // this line.
            settings.javaScriptEnabled = true
            // Lets the page start audio or video without a tap from the user.
            settings.mediaPlaybackRequiresUserGesture = false
            // A plain WebViewClient keeps the links the page follows inside this WebView instead
            // of handing them to a browser.
            webViewClient = WebViewClient()
            // With no URL, the WebView stays blank.
            mArg0?.let { loadUrl(it) }
        }
    }

    fun onTitleLeftClick(view: View) {
        finish()
    }
}
