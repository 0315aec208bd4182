/*
 * Lazily builds one BugabooApiService client against feedBugaboo on first serviceApi access and
 * reuses it afterward.
 */
package com.welnefen.bugaboolite.manager

import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

object BugabooHTTPManager {
    val serviceApi: BugabooApiService by lazy {
        Retrofit.Builder()
            .baseUrl(feedBugaboo)
            .addConverterFactory(GsonConverterFactory.create())
            .build()
            .create(BugabooApiService::class.java)
    }
}
