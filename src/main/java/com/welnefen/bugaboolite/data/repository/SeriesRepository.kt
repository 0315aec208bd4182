/*
 * Implements SeriesDataSource, keeping the HTTPManager passed at construction as its private HTTP
 * service for getSeries.
 */
package com.welnefen.bugaboolite.data.repository

import com.welnefen.bugaboolite.manager.HTTPManager
import com.welnefen.bugaboolite.model.FeedModel
import retrofit2.Callback

class SeriesRepository (private val httpService: HTTPManager) : SeriesDataSource {

    override fun getSeries(parameter: MutableMap<String, String>, callback : Callback<FeedModel?>) {
    }
}
