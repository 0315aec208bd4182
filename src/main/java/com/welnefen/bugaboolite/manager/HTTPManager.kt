/*
 * Holds top-level base-address values, each passed through ServerSetting.url, and the default
 * BugabooApiService client built against feed. SeriesDataFactory and SeriesDataSource reach that
 * client through HTTPManager.
 */
package com.welnefen.bugaboolite.manager

import com.ch7.bbtvlibrary.utils.ServerSetting

import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

/**
 * Base for HTTPManager; Retrofit appends the interface's relative paths to it, so its trailing
 * slash matters.
 */
val feed= ServerSetting.url("https://app.video-feed.example/app/lite/")
val livefeed= ServerSetting.url("https://app.live-feed.example/")
val drama = ServerSetting.url("https://app.video-feed.example/app/lite/categories/drama")
val series = ServerSetting.url("https://app.video-feed.example/app/lite/categories/series")
val news = ServerSetting.url("https://app.video-feed.example/app/lite/feed_content/instance")
val finfinChannel = ServerSetting.url("https://app.video-feed.example/app/lite/categories/finex")
val originalContent = ServerSetting.url("https://app.video-feed.example/app/lite/categories/originalcontent")
/**
 * liveMatch holds the same address as drama.
 */
val liveMatch = ServerSetting.url("https://app.video-feed.example/app/lite/categories/drama")
val live = ServerSetting.url("https://app.live-feed.example/stream/live?status=open&v=1.1&platform=android&mode=0&type=mpd&format=json&data-format=app")
val feedBugaboo = ServerSetting.url("https://api.video-feed.example/")
val ch7Api = ServerSetting.url("https://api.channel-partner.example/")
object HTTPManager {
    // lazy builds the client once, on first access, under its default synchronized mode, and every
    // later read returns that instance.
    val serviceApi: BugabooApiService by lazy {
        Retrofit.Builder()
            .baseUrl(feed)
            .addConverterFactory(GsonConverterFactory.create())
            .build()
            .create(BugabooApiService::class.java)
    }
}
