/*
 * Pages related entries for a given entry through PageKeyedDataSource, and reports progress and
 * errors through LiveData fields. The caller sets entry, and optionally contentLists, before
 * paging starts. loadInitial then either delivers contentLists as one local page when the entry's
 * video_list is empty, or picks a category id and fetches the first remote page from offset 0.
 * loadAfter reuses that category id and continues by offset, while loadBefore does nothing. Every
 * delivered page goes through Utils.insertAdsToContent with 4, and remote pages are reversed
 * first.
 */
package com.welnefen.bugaboolite.data.repository.detail.relate

import androidx.lifecycle.MutableLiveData
import androidx.paging.PageKeyedDataSource

import com.welnefen.bugaboolite.Utils
import com.welnefen.bugaboolite.manager.HTTPManager
import com.welnefen.bugaboolite.model.Entry
import com.welnefen.bugaboolite.model.FeedModel
import com.welnefen.bugaboolite.result.Result

import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class RelateDataSource(var httpManager: HTTPManager) :
    PageKeyedDataSource<Int, Entry>() {

    /**
     * networkState and initialLoading get the same Loaded or Error value in each callback of this
     * class.
     */
    val networkState = MutableLiveData<Result<*>>()
    val initialLoading = MutableLiveData<Result<*>>()
    /**
     * Set only by a successful first remote load, with the response entries as received, before
     * they are reversed or passed to Utils.insertAdsToContent.
     */
    val relateContentList = MutableLiveData<ArrayList<Entry>>()
    /**
     * Written by loadInitial and read by loadAfter, so later pages use the same category. It stays
     * empty when no category has a parent_id other than "0".
     */
    private var catId = ""
    var entry: Entry? = null
    var contentLists: ArrayList<Entry>? = null

    override fun loadInitial(
        params: LoadInitialParams<Int>,
        callback: LoadInitialCallback<Int, Entry>
    ) {
       if (entry != null){
           // With no video_list, the local list is the whole result. Its next key is
           // contentLists.size, but loadAfter only requests when video_list is not empty, so no
           // more pages follow. When contentLists is null no page is delivered, yet Loaded is
           // still posted.
           if (entry!!.video_list.length == 0){
               if (contentLists != null){
                   callback.onResult(Utils.insertAdsToContent(contentLists!!, 4),null,contentLists!!.size)
               }
               initialLoading.postValue(Result.Loaded)
               networkState.postValue(Result.Loaded)
           }else{
               // The last non-root category decides which related series are requested
               for (i in entry!!.categories.indices) {
                   // Example: categories with parent_id "0", "5" and "7" leave catId as the cat_id
                   // of the third one.
                   if (entry!!.categories[i].parent_id != "0") {
                       catId = entry!!.categories[i].cat_id
                   }
               }
               getRelateDramaSeriesContents(entry!!.video_list,catId,params,callback)
           }
        }
    }

    override fun loadBefore(
        params: LoadParams<Int>,
        callback: LoadCallback<Int, Entry>
    ) {

    }

    override fun loadAfter(
        params: LoadParams<Int>,
        callback: LoadCallback<Int, Entry>
    ) {
       // The key is an offset: with key 20 and requestedLoadSize 20, this asks for items from 20
       // and hands back 40 as the next key.
       if (entry != null && entry!!.video_list.isNotEmpty()) {
           httpManager.serviceApi.getRelateDramaSeriesContent(catId,params.requestedLoadSize,params.key,entry!!.video_list).enqueue(object : Callback<FeedModel?> {
               override fun onFailure(call: Call<FeedModel?>, t: Throwable) {
                   initialLoading.postValue(Result.Error(Exception(t.message)))
                   networkState.postValue(Result.Error(Exception(t.message)))
               }

               override fun onResponse(call: Call<FeedModel?>, response: Response<FeedModel?>) {
                   if (response.isSuccessful && response.body() != null) {
                       val contentItem = response.body()?.feed?.entry?.toMutableList()
                       if (contentItem != null) {
                           callback.onResult(
                               Utils.insertAdsToContent(
                                   contentItem.asReversed(), 4),
                               params.key + params.requestedLoadSize)
                       }
                       initialLoading.postValue(Result.Loaded)
                       networkState.postValue(Result.Loaded)
                   } else {
                       initialLoading.postValue(Result.Error(Exception(response.message())))
                       networkState.postValue(Result.Error(Exception(response.message())))
                   }
               }
           })
       }
    }

    private fun getRelateDramaSeriesContents(videoList: String, categoryId: String, params: LoadInitialParams<Int>, callback: LoadInitialCallback<Int, Entry>) {
        httpManager.serviceApi.getRelateDramaSeriesContent(categoryId,params.requestedLoadSize,0,videoList).enqueue(object : Callback<FeedModel?> {
            override fun onFailure(call: Call<FeedModel?>, t: Throwable) {
                initialLoading.postValue(Result.Error(Exception(t.message)))
                networkState.postValue(Result.Error(Exception(t.message)))
            }

            override fun onResponse(call: Call<FeedModel?>, response: Response<FeedModel?>) {
                if (response.isSuccessful && response.body() != null) {
                    val contentItem = response.body()?.feed?.entry?.toMutableList()

                    if (contentItem != null) {
                        // The next key is the offset after this page, so the first loadAfter asks
                        // from offset requestedLoadSize.
                        callback.onResult(
                            Utils.insertAdsToContent(
                                contentItem.asReversed(), 4),
                                     null,
                            params.requestedLoadSize)
                    }
                    relateContentList.postValue(response.body()?.feed?.entry)
                    initialLoading.postValue(Result.Loaded)
                    networkState.postValue(Result.Loaded)
                } else {
                    initialLoading.postValue(Result.Error(Exception(response.message())))
                    networkState.postValue(Result.Error(Exception(response.message())))
                }
            }
        })
    }
}
