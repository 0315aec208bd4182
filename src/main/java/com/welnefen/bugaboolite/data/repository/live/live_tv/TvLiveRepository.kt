/*
 * Requests the live TV feed by enqueuing the service API's getTvLiveStreaming call, so the
 * caller's Retrofit callback receives the response asynchronously.
 */
package com.welnefen.bugaboolite.data.repository.live.live_tv

import com.welnefen.bugaboolite.manager.LiveHTTPManager
import com.welnefen.bugaboolite.model.FeedModel

import retrofit2.Callback

class TvLiveRepository constructor(private val httpService: LiveHTTPManager) :
    TvLiveStreamingRepository {
    override fun getTvLive(callback: Callback<FeedModel>) {
        httpService.serviceApi.getTvLiveStreaming().enqueue(callback)
    }
}
