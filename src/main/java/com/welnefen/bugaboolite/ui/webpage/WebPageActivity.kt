package com.welnefen.bugaboolite.ui.webpage

import android.os.Bundle
import android.webkit.WebView
import android.webkit.WebViewClient

import com.welnefen.bugaboolite.R
import com.welnefen.bugaboolite.databinding.ActivityWebPageBinding
import com.welnefen.bugaboolite.ui.base.BaseActivity
import com.jaldelin.brightcove.nielsenplugin.Plugin
import com.nielsen.app.sdk.AppSdk
import org.json.JSONObject

/**
 * Shows the page at the "url" extra (terms, opt-out or privacy policy) in a web view. On the "term" page the
 * opt-out choice (nielsenappsdk://1, opt back in nielsenappsdk://0) goes to the Nielsen SDK and is not loaded.
 */
class WebPageActivity : BaseActivity<ActivityWebPageBinding>() {

    override fun getLayoutId(): Int = R.layout.activity_web_page

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        dataBinding.webView.webViewClient = if (intent.getStringExtra("type") != "term") WebViewClient() else object : WebViewClient() {
            override fun shouldOverrideUrlLoading(view: WebView, url: String): Boolean {
                if (!url.startsWith("nielsenappsdk://")) return false
                (Plugin.mAppSdk ?: AppSdk(applicationContext, JSONObject().put("appid", getString(R.string.nielsenAPPID)).put("sfcode", "dcr"), null)).userOptOut(url)
                return true
            }
        }
        intent.getStringExtra("url")?.let { dataBinding.webView.loadUrl(it) }
    }

    override fun onBackPressed() {
        super.onBackPressed()
        overridePendingTransition(R.anim.fade_in_left, R.anim.fade_out_right)
    }
}
