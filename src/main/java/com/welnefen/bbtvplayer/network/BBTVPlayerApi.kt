/*
 * Declares the Retrofit content call and builds its client. getContent issues GET content with
 * entry_id and site query parameters, and Gson parses the body into ContentDao. create takes the
 * connect timeout in seconds from BuildConfig, posts every callback to the main looper, and passes
 * the base URL through ServerSetting.url, so the bbtv.server property can point it at another
 * server.
 */
package com.welnefen.bbtvplayer.network

import android.os.Handler
import android.os.Looper

import com.ch7.bbtvlibrary.utils.ServerSetting
import com.welnefen.bbtvplayer.BuildConfig
import com.welnefen.bbtvplayer.dao.ContentDao

import java.util.concurrent.TimeUnit

import okhttp3.OkHttpClient
import retrofit2.Call
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory
import retrofit2.http.GET
import retrofit2.http.Query

/**
 * The content API: an entry's title, thumbnail, DCR data and HLS/DASH renditions.
 */
interface BBTVPlayerApi {

    @GET("content")
    fun getContent(@Query("entry_id") entryId: String, @Query("site") site: String): Call<ContentDao>

    companion object {
        // Callbacks run on the main thread, since the player's callbacks touch its views.
        fun create(): BBTVPlayerApi {
            val client = OkHttpClient.Builder()
                .connectTimeout(BuildConfig.CONNECT_TIMEOUT, TimeUnit.SECONDS)
                .build()
            val mainThread = Handler(Looper.getMainLooper())
            // Retrofit rejects a base URL whose path does not end in '/'. ServerSetting.url keeps
            // the given URL's path, so the configured URL must already end in a slash.
            return Retrofit.Builder().baseUrl(ServerSetting.url(BuildConfig.BUGABOO_API_URL))
                .client(client)
                .callbackExecutor { mainThread.post(it) }
                .addConverterFactory(GsonConverterFactory.create())
                .build()
                .create(BBTVPlayerApi::class.java)
        }
    }
}
