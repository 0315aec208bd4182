/*
 * Implements FinfinDataRepository by queuing the getFinfin call from the HTTPManager's serviceApi,
 * so the caller's callback receives the response asynchronously.
 */
package com.welnefen.bugaboolite.data.repository.finfin

import com.welnefen.bugaboolite.manager.HTTPManager
import com.welnefen.bugaboolite.model.FeedModel
import retrofit2.Callback

class FinfinRepository(private val httpService: HTTPManager) : FinfinDataRepository{


    override fun getFinfin(callback: Callback<FeedModel>) {
        httpService.serviceApi.getFinfin().enqueue(callback)

    }
}
