package com.welnefen.bugaboolite.manager

import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

val feed= "https://app.video-feed.example/app/lite/"
val livefeed= "https://app.live-feed.example/"
val drama = "https://app.video-feed.example/app/lite/categories/drama"
val series = "https://app.video-feed.example/app/lite/categories/series"
val news = "https://app.video-feed.example/app/lite/feed_content/instance"
val finfinChannel = "https://app.video-feed.example/app/lite/categories/finex"
val originalContent = "https://app.video-feed.example/app/lite/categories/originalcontent"
val liveMatch = "https://app.video-feed.example/app/lite/categories/drama"
val live = "https://app.live-feed.example/stream/live?status=open&v=1.1&platform=android&mode=0&type=mpd&format=json&data-format=app"
/**
 * Base URLs used by Retrofit must end in "/", or the last path segment is dropped when relative
 * paths resolve.
 */
val feedBugaboo = "https://api.video-feed.example/"
val ch7Api = "https://api.channel-partner.example/"
object HTTPManager {
    /**
     * Built once, on first use. getSeries resolves to feed plus "categories/series".
     */
    val serviceApi: BugabooApiService by lazy {
        Retrofit.Builder()
            .baseUrl(feed)
            .addConverterFactory(GsonConverterFactory.create())
            .build()
            .create(BugabooApiService::class.java)
    }
}
