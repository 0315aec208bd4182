/*
 * Keeps one shared Utils instance, created lazily through a private holder object and reached
 * through Utils.instance, along with a mutable plugin reference and three stateless helpers: an
 * MD5 hex digest, a connectivity check and UTF-8 URL encoding.
 */
package com.welnefen.bbtvplayer.utils

import android.content.Context
import android.net.ConnectivityManager
import android.net.NetworkInfo

import com.jaldelin.brightcove.nielsenplugin.Plugin

import java.io.IOException
import java.io.UnsupportedEncodingException
import java.net.URLEncoder
import java.security.MessageDigest
import java.security.NoSuchAlgorithmException

open class Utils {
    private object Holder {
        val INSTANCE = Utils()
    }

    var plugin: Plugin? = null

    companion object {
        val instance: Utils by lazy { Holder.INSTANCE }
    }

    @Throws(IOException::class, NoSuchAlgorithmException::class)
    fun md5(string: String): String {
        // Each digest byte becomes two lowercase hex digits, so the result is always 32
        // characters; Kotlin's toByteArray encodes the input as UTF-8.
        return MessageDigest.getInstance("MD5").digest(string.toByteArray())
            .joinToString(separator = "") { "%02x".format(it) }
    }

    fun isNetworkConnected(context: Context): Boolean {
        val cm = context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        val activeNetwork: NetworkInfo? = cm.activeNetworkInfo
        // Returns false when there is no active network, not only when it is disconnected.
        return activeNetwork != null && activeNetwork.isConnected
    }

    fun encode(encode: String): String? {
        var labelEnc:String? = null
        try {
            labelEnc = URLEncoder.encode(encode, "utf-8")
        } catch (e: UnsupportedEncodingException) {
            e.printStackTrace()
        }
        // The result is null only if the encoding attempt threw.
        return labelEnc
    }
}
