/*
 * Contract for requesting the live TV feed, with the result delivered asynchronously to a Retrofit
 * callback.
 */
package com.welnefen.bugaboolite.data.repository.live.live_tv

import com.welnefen.bugaboolite.model.FeedModel

import retrofit2.Callback

interface TvLiveStreamingRepository {
    fun getTvLive(callback: Callback<FeedModel>)
}
