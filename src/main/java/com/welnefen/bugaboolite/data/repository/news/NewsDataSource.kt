/*
 * Loads news entries page by page for the paging library, using an item offset as the page key.
 * loadInitial requests from offset 0 and loadAfter from the key it is given, each asking for
 * requestedLoadSize entries and handing them to the paging callback when the enqueued call
 * returns. Both report progress in networkState, while initialLoading follows only the first page,
 * so a screen can tell a first load from a later one.
 */
package com.welnefen.bugaboolite.data.repository.news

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

import timber.log.Timber

class NewsDataSource(var httpManager: HTTPManager) : PageKeyedDataSource<Int, Entry>() {
    /**
     * Set to Loading when each load starts, then to Loaded or Error when its request finishes.
     */
    val networkState = MutableLiveData<Result<*>>()
    /**
     * Changed only by loadInitial.
     */
    val initialLoading = MutableLiveData<Result<*>>()

    override fun loadInitial(
        params: LoadInitialParams<Int>,
        callback: LoadInitialCallback<Int, Entry>
    ) {
        // Both are set before the request is enqueued, so observers see Loading until a callback
        // posts the outcome.
        networkState.postValue(Result.Loading)
        initialLoading.postValue(Result.Loading)


        // Example: with requestedLoadSize 30 this asks for entries from offset 0, and the next key
        // handed back is 30.
        httpManager.serviceApi
            .getNews(Utils.getApiPlatform(), 0, params.requestedLoadSize)
            .enqueue(object : Callback<FeedModel> {
                override fun onResponse(
                    call: Call<FeedModel>,
                    response: Response<FeedModel>
                ) {
                    if (response.isSuccessful) {
                        val res = response.body()
                        // The next key is the offset after this page. A null body, feed or entry
                        // list gives an empty page with no next key.
                        res?.feed?.entry?.toMutableList()
                            ?.let { callback.onResult(it, null, params.requestedLoadSize) }
                            ?: callback.onResult(mutableListOf(), null, null)
                        initialLoading.postValue(Result.Loaded)
                        networkState.postValue(Result.Loaded)
                    } else {
                        // A non-success HTTP status reports the response message, and the paging
                        // callback is not called.
                        initialLoading.postValue(Result.Error(Exception(response.message())))
                        networkState.postValue(Result.Error(Exception(response.message())))
                    }
                }

                // A network or conversion failure reports the throwable's message.
                override fun onFailure(call: Call<FeedModel>, t: Throwable) {
                    initialLoading.postValue(Result.Error(Exception(t.message)))
                    networkState.postValue(Result.Error(Exception(t.message)))
                }
            })
    }

    override fun loadAfter(
        params: LoadParams<Int>,
        callback: LoadCallback<Int, Entry>
    ) {
        networkState.postValue(Result.Loading)

        // With key 30 and requestedLoadSize 10 this asks from offset 30, and the next key becomes
        // 40.
        httpManager.serviceApi
            .getNews(Utils.getApiPlatform(), params.key, params.requestedLoadSize)
            .enqueue(object : Callback<FeedModel> {
                override fun onResponse(
                    call: Call<FeedModel>,
                    response: Response<FeedModel>
                ) {
                    Timber.d("params key ${params.key}")
                    if (response.isSuccessful) {
                        val res = response.body()
                        res?.feed?.entry?.toMutableList()
                            ?.let { callback.onResult(it, params.key + params.requestedLoadSize) }
                        networkState.postValue(Result.Loaded)
                    } else {
                        networkState.postValue(Result.Error(Exception(response.message())))
                    }
                }

                override fun onFailure(call: Call<FeedModel>, t: Throwable) {
                    networkState.postValue(Result.Error(Exception(t.message)))
                }
            })
    }

    /**
     * No earlier pages are loaded, since the initial page gives a null previous key.
     */
    override fun loadBefore(
        params: LoadParams<Int>,
        callback: LoadCallback<Int, Entry>
    ) {
    }
}
