/*
 * Builds the paged live match list for the UI and exposes the loading and network status of
 * whichever data source the factory currently holds. One LiveMatchDataFactory does two jobs.
 * LivePagedListBuilder asks it for data sources, and it publishes each new source on
 * liveMatchLiveData. The two status streams use switchMap on that LiveData, so they follow each
 * source as it is replaced.
 */
package com.welnefen.bugaboolite.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.Transformations
import androidx.lifecycle.ViewModel
import androidx.paging.LivePagedListBuilder
import androidx.paging.PagedList

import com.welnefen.bugaboolite.data.repository.live.LiveMatchDataFactory
import com.welnefen.bugaboolite.data.repository.live.LiveMatchDataSource
import com.welnefen.bugaboolite.manager.BugabooHTTPManager
import com.welnefen.bugaboolite.model.Entry
import com.welnefen.bugaboolite.result.Result

class LiveMatchViewModel(bugabooHTTPManager: BugabooHTTPManager) :
    ViewModel() {

    companion object {
        /**
         * Page size for the live match list; the news and related lists use 10.
         */
        const val PAGE_SIZE = 20
    }

    private var liveMatchDataSource: LiveData<LiveMatchDataSource>
    var networkState: LiveData<Result<*>>
    var initialState: LiveData<Result<*>>
    var liveMatchPagedList: LiveData<PagedList<Entry>>

    init {
        val liveMatchDataFactory =
            LiveMatchDataFactory(
                bugabooHTTPManager
            )

        liveMatchDataSource = liveMatchDataFactory.liveMatchLiveData
        networkState =
            Transformations.switchMap(
                liveMatchDataFactory.liveMatchLiveData,
                LiveMatchNetworkStateFunction
            )

        initialState =
            Transformations.switchMap(
                liveMatchDataFactory.liveMatchLiveData,
                LiveMatchInitialStateFunction
            )
        val pagedListConfig =
            PagedList.Config.Builder()
                .setEnablePlaceholders(false)
                .setPageSize(PAGE_SIZE)
                .build()
        liveMatchPagedList =
            LivePagedListBuilder<Int, Entry>(liveMatchDataFactory, pagedListConfig).build()
    }
}
