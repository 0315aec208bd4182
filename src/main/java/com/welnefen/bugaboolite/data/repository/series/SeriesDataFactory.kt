/*
 * Builds a new SeriesDataSource each time paging asks for one and posts it to seriesLiveData, so
 * observers can reach the current source.
 */
package com.welnefen.bugaboolite.data.repository.series

import androidx.lifecycle.MutableLiveData
import androidx.paging.DataSource

import com.welnefen.bugaboolite.manager.HTTPManager
import com.welnefen.bugaboolite.model.Entry

class SeriesDataFactory(var httpService: HTTPManager) :
        DataSource.Factory<Int, Entry>() {
    /**
     * Holds the latest source; posted values reach observers later, on the main thread.
     */
    var seriesLiveData = MutableLiveData<SeriesDataSource>()
    override fun create(): DataSource<Int, Entry> {
        val homeSeriesDataSource = SeriesDataSource(httpService)
        seriesLiveData.postValue(homeSeriesDataSource)
        return homeSeriesDataSource
    }
}
