/*
 * Defines a Retrofit endpoint that posts a JSON map of event fields with headers from the caller
 * and parses the reply into PostDto. create() builds the OkHttp client and the Retrofit instance
 * against BASE_URL. The caller's fullUrl is placed unescaped before the fixed ptk suffix.
 */
package com.welnefen.meapengstatistic.network

import com.ch7.bbtvlibrary.utils.ServerSetting
import com.welnefen.meapengstatistic.BuildConfig
import com.welnefen.meapengstatistic.dao.PostDto
import java.util.concurrent.TimeUnit
import okhttp3.OkHttpClient
import okhttp3.logging.HttpLoggingInterceptor
import retrofit2.Call
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory
import retrofit2.http.Body
import retrofit2.http.HeaderMap
import retrofit2.http.Headers
import retrofit2.http.POST
import retrofit2.http.Path
import timber.log.Timber

interface MeapengApi{

    @Headers("Content-Type: application/json")
    @POST("{fullUrl}ptk")
    fun setEvent(@Path(value = "fullUrl",encoded = true)fullUrl:String,
                 @HeaderMap header:HashMap<String,String>,
                 @Body body: HashMap<String,String>
    ): Call<PostDto>

    companion object {
        fun create(): MeapengApi {

            val logger = HttpLoggingInterceptor (object : HttpLoggingInterceptor.Logger {
                override fun log(message: String) {
                    Timber.d(message)
                }
            })

            // At level NONE the interceptor passes requests through without logging; at other
            // levels each log line goes to Timber.d.
            logger.level = HttpLoggingInterceptor.Level.NONE

            val client = OkHttpClient.Builder()
                .addInterceptor(logger)
                .connectTimeout(BuildConfig.CONNECT_TIMEOUT,TimeUnit.SECONDS)
                .build()

            return Retrofit.Builder().baseUrl(BASE_URL)
                .client(client)
                .addConverterFactory(GsonConverterFactory.create())
                .build()
                .create(MeapengApi::class.java)
        }

        // Set when the companion object initializes, before create() can run; Retrofit rejects a
        // base URL that does not end in a slash.
        val BASE_URL = ServerSetting.url("http://stats.example/api/v1/Ms/")

    }


}
