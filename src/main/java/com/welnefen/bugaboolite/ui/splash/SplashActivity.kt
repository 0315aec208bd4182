/*
 * Shows the splash by posting one runnable on the main looper for SPLASH_MILLIS (1000 ms). The
 * runnable starts MainActivity, carrying the launch intent's data URI, and then finishes the
 * splash. onDestroy removes the pending runnable, so a splash closed within that second opens
 * nothing.
 */
package com.welnefen.bugaboolite.ui.splash

import android.content.Intent
import android.os.Bundle
import android.os.Handler
import android.os.Looper

import com.welnefen.bugaboolite.R
import com.welnefen.bugaboolite.databinding.ActivitySplashBinding
import com.welnefen.bugaboolite.ui.MainActivity
import com.welnefen.bugaboolite.ui.base.BaseActivity

/**
 * The launcher: shows the logo for a moment, then opens MainActivity with the intent's data (a
 * deep link) and closes.
 */
class SplashActivity : BaseActivity<ActivitySplashBinding>() {

    private val handler = Handler(Looper.getMainLooper())
    private val openMain = Runnable {
        // Without a deep link the intent's data is null and is passed on as null.
        startActivity(Intent(this, MainActivity::class.java).setData(intent.data))
        finish()
    }

    override fun getLayoutId(): Int = R.layout.activity_splash

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        handler.postDelayed(openMain, SPLASH_MILLIS)
    }

    override fun onDestroy() {
        handler.removeCallbacks(openMain)
        super.onDestroy()
    }

    companion object {
        const val SPLASH_MILLIS = 1000L
    }
}
