/*
 * Int-keyed paging source for Entry items that publishes its load state through two LiveData
 * fields of Result.
 */
package com.welnefen.bugaboolite.data.repository

import androidx.lifecycle.MutableLiveData
import androidx.paging.PageKeyedDataSource
import com.welnefen.bugaboolite.model.Entry
import com.welnefen.bugaboolite.result.Result

class SeriesDataListSource : PageKeyedDataSource<Int, Entry>() {

    /**
     * Set to Loading by both loadInitial and loadAfter.
     */
    val networkState: MutableLiveData<Result<*>> = MutableLiveData()
    /**
     * Set to Loading only by loadInitial; postValue allows updates from any thread.
     */
    val initialLoading: MutableLiveData<Result<*>> = MutableLiveData()

    override fun loadInitial(params: LoadInitialParams<Int>, callback: LoadInitialCallback<Int, Entry>) {
        networkState.postValue(Result.Loading)

        initialLoading.postValue(Result.Loading)

    }

    override fun loadBefore(params: LoadParams<Int>, callback: LoadCallback<Int, Entry>) {

    }

    override fun loadAfter(params: LoadParams<Int>, callback: LoadCallback<Int, Entry>) {
        networkState.postValue(Result.Loading)
    }
}
