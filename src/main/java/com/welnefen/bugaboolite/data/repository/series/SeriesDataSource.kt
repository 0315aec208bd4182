package com.welnefen.bugaboolite.data.repository.series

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

/**
 * Keys are skip offsets: a key is how many entries the server skips before this page.
 */
class SeriesDataSource(var httpManager: HTTPManager) :
    PageKeyedDataSource<Int, Entry>() {
    //declare LiveData status for NetworkState and Network request for initial data
    val networkState = MutableLiveData<Result<*>>()
    /**
     * Only loadInitial writes this, so the UI can tell the first load apart from later appends.
     */
    val initialLoading = MutableLiveData<Result<*>>()


    override fun loadInitial(
        params: LoadInitialParams<Int>,
        callback: LoadInitialCallback<Int, Entry>) {
        //update network states.
        //we also provide an initial load state to the listeners so that the UI can know when the
        //very first list is loaded.
        networkState.postValue(Result.Loading)
        initialLoading.postValue(Result.Loading)

        // The first page always starts at skip 0 and asks for requestedLoadSize entries.
        httpManager.serviceApi.getSeries(Utils.getApiPlatform(), 0,params.requestedLoadSize )
            .enqueue(object : Callback<FeedModel>{
                override fun onFailure(call: Call<FeedModel>, t: Throwable) {
                    Timber.e("onFailure ${t.message}")
                    // Failures are posted to both LiveData so the first-load indicator and the
                    // general state both leave Loading.
                    initialLoading.postValue(Result.Error(Exception(t.message)))
                    networkState.postValue(Result.Error(Exception(t.message)))
                }

                override fun onResponse(call: Call<FeedModel>, response: Response<FeedModel>) {
                    Timber.d("response ${response.raw()}")
                    if (response.isSuccessful){
                        // A missing body, feed or entry list gives null here, and then no page is
                        // delivered.
                        val entries : MutableList<Entry>? = response.body()?.feed?.entry?.toMutableList()
                        Timber.d("response entries $entries")
                        if (entries != null) {
                            // A null previous key means nothing can be loaded before the first
                            // page; the next one starts after this page.
                            callback.onResult(entries, null, params.requestedLoadSize)
                        }

                        //update network states.
                        //we also provide an initial load state to the listeners so that the UI can know when the
                        //very first list is loaded.
                        initialLoading.postValue(Result.Loaded)
                        networkState.postValue(Result.Loaded)
                    }else{
                        initialLoading.postValue(Result.Error(Exception(response.message())))
                        networkState.postValue(Result.Error(Exception(response.message())))
                    }

                }

            })
    }

    /**
     * The list grows only at the end, because nothing is ever loaded before the first page.
     */
    override fun loadBefore(
        params: LoadParams<Int>,
        callback: LoadCallback<Int, Entry>
    ) {
    }



    override fun loadAfter(params: LoadParams<Int>, callback: LoadCallback<Int, Entry>) {
        //set the LiveData for NetworkState to Loading.
        networkState.postValue(Result.Loading)

        // params.key is the skip offset handed on by the previous page.
        httpManager.serviceApi.getSeries(Utils.getApiPlatform(), params.key,params.requestedLoadSize )
            .enqueue(object : Callback<FeedModel> {
                override fun onFailure(call: Call<FeedModel>, t: Throwable) {
                    networkState.postValue(Result.Error(Exception(t.message)))
                }

                override fun onResponse(
                    call: Call<FeedModel>,
                    response: Response<FeedModel>
                ) {
                    Timber.d("params key ${params.key}")
                    if (response.isSuccessful){
                        val entries : MutableList<Entry>? = response.body()?.feed?.entry?.toMutableList()
                        if (entries != null) {
                            // The next key moves forward by the page size. With key 10 and size
                            // 20, the next request skips 30.
                            callback.onResult(entries, params.key + params.requestedLoadSize)
                        }
                        networkState.postValue(Result.Loaded)

                    }else{
                        networkState.postValue(Result.Error(Exception(response.message())))
                    }

                }

            })

    }
}
