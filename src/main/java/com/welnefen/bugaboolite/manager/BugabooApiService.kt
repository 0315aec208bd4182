/*
 * Declares the feed endpoints as a Retrofit interface, and each method returns a Call that the
 * caller must execute or enqueue. Paths are relative, so the interface resolves against the base
 * URL of whichever Retrofit instance builds it. BugabooHTTPManager, Ch7HTTPManager and HTTPManager
 * each build it against a different base. Most list endpoints page with skip and limit query
 * parameters, and extra parameters arrive through a QueryMap.
 */
package com.welnefen.bugaboolite.manager

import com.welnefen.bugaboolite.model.FeedModel
import com.welnefen.bugaboolite.model.ScheduleFeedModel

import retrofit2.Call
import retrofit2.http.GET
import retrofit2.http.Path
import retrofit2.http.Query
import retrofit2.http.QueryMap

interface BugabooApiService {

    @GET("categories/drama")
    fun getDrama(@QueryMap queryMap: MutableMap<String, String>,
                 @Query("skip") skip :Int,
                 @Query("limit") limit:Int):Call<FeedModel>

    /**
     * limit is a String here while skip is an Int, and Retrofit writes both into the query as
     * text.
     */
    @GET("feed_group/{feedGroupId}")
    fun getDramaSeriesCategory(
        @Path("feedGroupId") feed_group_id:String,
        @QueryMap queryMap: MutableMap<String, String>,
        @Query("skip") skip :Int,
        @Query("limit") limit:String):Call<FeedModel>

    /**
     * Both skip and limit are Strings on this endpoint, so callers pass text.
     */
    @GET("feed_content/{categoryId}")
    fun getCategoryContent(
        @Path("categoryId") category_id:String,
        @QueryMap queryMap: MutableMap<String, String>,
        @Query("skip") skip :String,
        @Query("limit") limit:String):Call<FeedModel>


    @GET("categories/series")
    fun getSeries(@QueryMap queryMap: MutableMap<String, String>,
                 @Query("skip") skip :Int,
                 @Query("limit") limit:Int):Call<FeedModel>

    @GET("feed_content/instance")
    fun getNews(@QueryMap queryMap: MutableMap<String, String>,
                @Query("skip") skip :Int,
                @Query("limit") limit:Int):Call<FeedModel>


    /**
     * Takes no skip or limit, so no paging parameters are sent.
     */
    @GET("categories/finex")
    fun getFinfin():Call<FeedModel>

    @GET("categories/originalcontent")
    fun getOriginalContent():Call<FeedModel>

    @GET("feed_live/match")
    fun getLiveMatch(@QueryMap queryMap: MutableMap<String, String?>,
                     @Query("skip") skip :Int,
                     @Query("limit") limit:Int
    ):Call<FeedModel>




    /**
     * The fixed query parameters in the path go with every call, alongside the map, skip and
     * limit.
     */
    @GET("feed_live_mock/match?status=open"+"&v=1.1"+"&platform=android"+"&mode=0"+"&type=mpd")
    fun getLiveMatchMock(@QueryMap queryMap: MutableMap<String, String>,
                     @Query("skip") skip :Int,
                     @Query("limit") limit:Int
    ):Call<FeedModel>

    @GET("stream/live")
    fun getLive(@QueryMap queryMap: MutableMap<String, String>):Call<FeedModel>


    @GET("stream/live?status=open&format=json&data-format=app&v=1.1&platform=android&mode=0&type=mpd")
    fun getTvLiveStreaming():Call<FeedModel>

    /**
     * id fills {id}, and the template's fixed query parameters are sent with skip and limit.
     */
    @GET("feed_content/{id}?status=open&v=1.1&platform=android&mode=0&type=mpd")
    fun getMediaContentCategory(@Path ("id") id:String,
                                @Query("skip") skip :Int,
                                @Query("limit") limit:Int):Call<FeedModel>


    /**
     * Same path as getMediaContentCategory, but it adds video_list and takes limit before skip, so
     * watch the argument order.
     */
    @GET("feed_content/{id}?status=open&v=1.1&platform=android&mode=0&type=mpd")
    fun getRelateDramaSeriesContent(
        @Path ("id") id:String,
        @Query("limit") limit:Int,
        @Query("skip") skip:Int,
        @Query("video_list") videoList:String):Call<FeedModel>

    /**
     * Returns ScheduleFeedModel rather than FeedModel; both dates pass as the caller's strings.
     */
    @GET("feed_schedule")
    fun getScheduleTvLive(@Query("start_date") start_date:String,
                          @Query("end_date") end_date:String):Call<ScheduleFeedModel>


}
