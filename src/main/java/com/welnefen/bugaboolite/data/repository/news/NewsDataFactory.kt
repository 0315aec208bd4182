/*
 * Builds a fresh NewsDataSource over the shared HTTP manager whenever the paging library asks, and
 * publishes it through newsLiveData.
 */
package com.welnefen.bugaboolite.data.repository.news

import androidx.lifecycle.MutableLiveData
import androidx.paging.DataSource

import com.welnefen.bugaboolite.manager.HTTPManager
import com.welnefen.bugaboolite.model.Entry

class NewsDataFactory(var httpService: HTTPManager) : DataSource.Factory<Int, Entry>() {
    var newsLiveData: MutableLiveData<NewsDataSource> = MutableLiveData<NewsDataSource>()

    override fun create(): DataSource<Int, Entry> {
        val source = NewsDataSource(httpService)
        // Posted so observers can switch to the current source's state LiveData.
        newsLiveData.postValue(source)
        return source
    }
}
