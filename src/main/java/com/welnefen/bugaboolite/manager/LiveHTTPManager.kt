package com.welnefen.bugaboolite.manager

import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

object LiveHTTPManager {
    /**
     * Built once, on first use; paths resolve against livefeed.
     */
    val serviceApi: BugabooApiService by lazy {
        Retrofit.Builder()
            .baseUrl(livefeed)
            .addConverterFactory(GsonConverterFactory.create())
            .build()
            .create(BugabooApiService::class.java)
    }
}
