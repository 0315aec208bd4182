package com.welnefen.bugaboolite.ui.webpage

import android.os.Bundle
import android.webkit.WebViewClient

import com.welnefen.bugaboolite.R
import com.welnefen.bugaboolite.databinding.ActivityWebPageBinding
import com.welnefen.bugaboolite.ui.base.BaseActivity

/**
 * Shows the page at the "url" extra (terms, opt-out or privacy policy) in a web view.
 */
class WebPageActivity : BaseActivity<ActivityWebPageBinding>() {

    override fun getLayoutId(): Int = R.layout.activity_web_page

    override fun onCreate(savedInstanceStae: Bundle?) {
        super.onCreate(savedInstanceStae)
        dataBinding.webView.webViewClient = WebViewClient()
        intent.getStringExtra("url")?.let { dataBinding.webView.loadUrl(it) }
    }

    override fun onBackPressed() {
        super.onBackPressed()
        overridePendingTransition(R.anim.fade_in_left, R.anim.fade_out_right)
    }
}
