/*
 * Contract for fetching a series feed, whose result may be null, through a Retrofit callback.
 */
package com.welnefen.bugaboolite.data.repository

import com.welnefen.bugaboolite.model.FeedModel
import retrofit2.Callback

interface SeriesDataSource {

    fun getSeries(parameter: MutableMap<String, String>, callback: Callback<FeedModel?>)
}
