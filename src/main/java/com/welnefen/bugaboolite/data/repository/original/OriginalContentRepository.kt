/*
 * Fulfils the repository by enqueuing the HTTP manager's original-content request, so the given
 * callback runs when it completes; nothing is parsed here.
 */
package com.welnefen.bugaboolite.data.repository.original

import com.welnefen.bugaboolite.manager.BugabooHTTPManager
import com.welnefen.bugaboolite.model.FeedModel

import retrofit2.Callback

class OriginalContentRepository(private val httpService: BugabooHTTPManager) : OriginalContentDataRepository {
    override fun getOriginalContent(callback: Callback<FeedModel>) {
        httpService
            .serviceApi
            .getOriginalContent()
            .enqueue(callback)
    }
}
