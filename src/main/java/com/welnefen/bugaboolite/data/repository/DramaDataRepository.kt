/*
 * Contract for fetching a drama feed with query parameters through a Retrofit callback.
 */
package com.welnefen.bugaboolite.data.repository

import com.welnefen.bugaboolite.model.FeedModel
import retrofit2.Callback

interface DramaDataRepository {

    fun getDrama(parameter: Map<String, String>, callback : Callback<FeedModel>)
}
