/*
 * Fetches original content and delivers the feed or failure to a Retrofit callback.
 */
package com.welnefen.bugaboolite.data.repository.original

import com.welnefen.bugaboolite.model.FeedModel

import retrofit2.Callback

interface OriginalContentDataRepository {
    fun getOriginalContent(callback: Callback<FeedModel>)
}
