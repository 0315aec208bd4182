/*
 * Implements DramaDataRepository, keeping the HTTPManager passed at construction as its private
 * HTTP service for getDrama.
 */
package com.welnefen.bugaboolite.data.repository

import com.welnefen.bugaboolite.manager.HTTPManager
import com.welnefen.bugaboolite.model.FeedModel
import retrofit2.Callback

class DramaRepository (private val httpService: HTTPManager) : DramaDataRepository {

    override fun getDrama(parameter: Map<String, String>, callback : Callback<FeedModel>) {
    }
}
