/*
 * Same as BugabooHTTPManager but based on ch7Api; the client is built on first serviceApi access
 * and then reused.
 */
package com.welnefen.bugaboolite.manager

import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

object Ch7HTTPManager {
    val serviceApi: BugabooApiService by lazy {
        Retrofit.Builder()
            .baseUrl(ch7Api)
            .addConverterFactory(GsonConverterFactory.create())
            .build()
            .create(BugabooApiService::class.java)
    }
}
