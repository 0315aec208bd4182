/*
 * Loads one page of live-match entries for the paging library and reports progress on two LiveData
 * fields. loadInitial posts Loading to both and queues getLiveMatch with a copy of
 * Utils.getApiLivePlatform and the fixed arguments 0 and 10. It then posts Loaded, Empty or Error
 * and passes the entries to the paging callback after Utils.insertAdsToContent with 4.
 */
package com.welnefen.bugaboolite.data.repository.live

import androidx.lifecycle.MutableLiveData
import androidx.paging.PageKeyedDataSource
import com.welnefen.bugaboolite.Utils
import com.welnefen.bugaboolite.manager.BugabooHTTPManager
import com.welnefen.bugaboolite.model.Entry
import com.welnefen.bugaboolite.model.FeedModel
import com.welnefen.bugaboolite.result.Result
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response
import timber.log.Timber

class LiveMatchDataSource(var bugabooHTTPManager: BugabooHTTPManager) : PageKeyedDataSource<Int, Entry>() {
    /**
     * Request status: this is Loaded whenever a successful response arrives, even when it has no
     * entries.
     */
    val networkState: MutableLiveData<Result<*>> = MutableLiveData()
    /**
     * Initial-load status that, unlike networkState, separates an empty or missing entry list
     * (Empty) from a non-empty one (Loaded).
     */
    val initialLoading: MutableLiveData<Result<*>> = MutableLiveData()

    //    call initially
    override fun loadInitial(
        params: LoadInitialParams<Int>,
        callback: LoadInitialCallback<Int, Entry>
    ) {
        networkState.postValue(Result.Loading)
        initialLoading.postValue(Result.Loading)

        bugabooHTTPManager.serviceApi.getLiveMatch(Utils.getApiLivePlatform().toMutableMap(), 0,  10).enqueue(object : Callback<FeedModel> {
            override fun onResponse(
                call: Call<FeedModel>,
                response: Response<FeedModel>
            ) {
                Timber.d("raw ${response.raw()}")
                if (response.isSuccessful) {
                    val list = response.body()?.feed?.entry?.toMutableList()
                    // A null body, feed or entry list counts as empty here, the same as a
                    // zero-length list.
                    if ((list?.isEmpty() ?: true)) {
                        initialLoading.postValue(Result.Empty)
                    } else {
                        initialLoading.postValue(Result.Loaded)
                    }
                    networkState.postValue(Result.Loaded)

                    list?.let {
                        // A null previous key tells the paging library there is nothing before
                        // this page; when the list is null, the callback is never called.
                        callback.onResult(Utils.insertAdsToContent(list,4), null, 0)
                    }
                } else {
                    initialLoading.postValue(Result.Error(Exception(response.message())))
                    networkState.postValue(Result.Error(Exception(response.message())))
                }
            }

            override fun onFailure(call: Call<FeedModel>, t: Throwable) {
                Timber.d("error $t")
                initialLoading.postValue(Result.Error(Exception(t.message)))
                networkState.postValue(Result.Error(Exception(t.message)))
            }
        })

    }

    //    next page
    override fun loadAfter(params: LoadParams<Int>, callback: LoadCallback<Int, Entry>) {
        // not using this
    }

    //   previous page
    override fun loadBefore(
        params: LoadParams<Int>,
        callback: LoadCallback<Int, Entry>
    ) {
        // not using this
    }
}
