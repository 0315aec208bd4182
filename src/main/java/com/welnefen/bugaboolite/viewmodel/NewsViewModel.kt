/*
 * Builds the paged news feed from an HTTPManager and exposes the loading and network status of the
 * data source in use. NewsDataFactory is the single source. LivePagedListBuilder asks it for data
 * sources, and both status streams use switchMap on its newsLiveData. This lets observers follow
 * each newly published source without re-subscribing.
 */
package com.welnefen.bugaboolite.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.Transformations
import androidx.lifecycle.ViewModel
import androidx.paging.LivePagedListBuilder
import androidx.paging.PagedList

import com.welnefen.bugaboolite.data.repository.news.NewsDataFactory
import com.welnefen.bugaboolite.data.repository.news.NewsDataSource
import com.welnefen.bugaboolite.manager.HTTPManager
import com.welnefen.bugaboolite.model.Entry
import com.welnefen.bugaboolite.result.Result

class NewsViewModel(httpManager: HTTPManager) : ViewModel() {
    private var newsDataSource: LiveData<NewsDataSource>
    var networkState: LiveData<Result<*>>
    var initialState: LiveData<Result<*>>
    var newsPagedList: LiveData<PagedList<Entry>>

    init {
        val newsDataFactory = NewsDataFactory(httpManager)
        newsDataSource = newsDataFactory.newsLiveData
        networkState =
            Transformations.switchMap(newsDataFactory.newsLiveData, NewsNetworkStateFunction)

        initialState =
            Transformations.switchMap(newsDataFactory.newsLiveData, NewsInitialStateFunction)
        val pagedListConfig =
            PagedList.Config.Builder()
                .setEnablePlaceholders(false)
                .setPageSize(10)
                .build()
        newsPagedList =
            LivePagedListBuilder<Int, Entry>(newsDataFactory, pagedListConfig).build()
    }
}
