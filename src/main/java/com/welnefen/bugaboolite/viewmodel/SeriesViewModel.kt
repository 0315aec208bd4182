/*
 * Exposes a paged list of Entry items built by Paging from a SeriesDataFactory, alongside LiveData
 * for network and initial-load state. The factory's seriesLiveData feeds both status streams
 * through switchMap. LivePagedListBuilder uses the same factory to create sources that load pages
 * of ten items without placeholders.
 */
package com.welnefen.bugaboolite.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.Transformations
import androidx.lifecycle.ViewModel
import androidx.paging.LivePagedListBuilder
import androidx.paging.PagedList

import com.welnefen.bugaboolite.data.repository.series.SeriesDataFactory
import com.welnefen.bugaboolite.data.repository.series.SeriesDataSource
import com.welnefen.bugaboolite.manager.HTTPManager
import com.welnefen.bugaboolite.model.Entry
import com.welnefen.bugaboolite.result.Result

class SeriesViewModel(
    httpManager: HTTPManager
) : ViewModel() {

    private var seriesDataSource: LiveData<SeriesDataSource>
    var seriesPagedList: LiveData<PagedList<Entry>>
    var networkState: LiveData<Result<*>>
    var initialState: LiveData<Result<*>>

    init {
        //getting our data source factory
        val dataFactory = SeriesDataFactory(httpManager)
        //getting the live data source from data source factory
        seriesDataSource = dataFactory.seriesLiveData
        // Re-subscribes to networkState each time seriesLiveData emits a new SeriesDataSource, so
        // observers see the latest source's status.
        networkState = Transformations.switchMap(dataFactory.seriesLiveData) { input: SeriesDataSource ->
            input.networkState
        }
        // Mirrors networkState, reading the current source's initialLoading.
        initialState = Transformations.switchMap(dataFactory.seriesLiveData) { input: SeriesDataSource ->
            input.initialLoading
        }
        //set paged list config
        val pagedListConfig = PagedList.Config.Builder()
            .setEnablePlaceholders(false)
            .setPageSize(10)
            .build()
        //Building the paged list
        seriesPagedList = LivePagedListBuilder(dataFactory, pagedListConfig)
            .build()

    }
}
