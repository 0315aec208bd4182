/*
 * Gathers small helpers. The lazily created singleton instance gives an MD5 hex digest, and the
 * companion gives the screen size, the device's ANDROID_ID and first-letter capitalization.
 * getDeviceId reads through Contextor's stored context, so Contextor.init must run before it.
 */
package com.ch7.bbtvlibrary.utils

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Point
import android.provider.Settings
import android.view.WindowManager
import java.security.MessageDigest
import java.util.Locale

/**
 * Display, hashing and device helpers; instance is the process-wide singleton.
 */
class Utils private constructor() {

    fun md5(string: String): String {
        // toByteArray encodes as UTF-8, and each of the 16 digest bytes becomes two lowercase hex
        // digits, so the result is always 32 characters long.
        return MessageDigest.getInstance("MD5").digest(string.toByteArray())
            .joinToString(separator = "") { "%02x".format(it) }
    }

    companion object {
        val instance: Utils by lazy { Utils() }

        /** The screen size in pixels. */
        fun getDisplaySize(context: Context): Point {
            val size = Point()
            val wm = context.getSystemService(Context.WINDOW_SERVICE) as WindowManager
            @Suppress("DEPRECATION")
            wm.defaultDisplay.getSize(size)
            return size
        }

        /** ANDROID_ID of this device, through Contextor's context. */
        @SuppressLint("HardwareIds")
        fun getDeviceId(): String {
            val resolver = Contextor.getInstance().context.contentResolver
            // A null setting comes back as the empty string.
            return Settings.Secure.getString(resolver, Settings.Secure.ANDROID_ID) ?: ""
        }

        fun capitalize(s: String): String {
            if (s.isEmpty()) return s
            // Only the first character is upper-cased, under the default locale, so "abc" gives
            // "Abc" and the rest stays unchanged.
            return s.substring(0, 1).uppercase(Locale.getDefault()) + s.substring(1)
        }
    }
}
