/*
 * Holds the related-content state for a detail screen. It keeps click events and a paged list fed
 * by RelateDataFactory, plus the status and content list of the factory's current data source,
 * tracked via switchMap. getRelate passes the selected entry and list to the factory. It then
 * wraps a non-empty list in a standalone PagedList backed by the in-memory ListDataSource. That
 * list fetches on the AsyncTask thread pool and notifies on the main thread through
 * UiThreadExecutor.
 */
package com.welnefen.bugaboolite.viewmodel

import android.os.AsyncTask
import android.os.Handler
import android.os.Looper

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Transformations
import androidx.lifecycle.ViewModel
import androidx.paging.LivePagedListBuilder
import androidx.paging.PagedList
import androidx.paging.PositionalDataSource

import com.welnefen.bugaboolite.data.repository.detail.relate.RelateDataFactory
import com.welnefen.bugaboolite.data.repository.detail.relate.RelateDataSource
import com.welnefen.bugaboolite.manager.HTTPManager
import com.welnefen.bugaboolite.model.Entry
import com.welnefen.bugaboolite.result.Event
import com.welnefen.bugaboolite.result.Result

import java.util.ArrayList
import java.util.concurrent.Executor

class RelateViewModel(httpManager: HTTPManager) : ViewModel() {
    val relateClickEvent = MutableLiveData<Event<Entry>>()
    val relateClickUpdateInfoEvent = MutableLiveData<Event<Entry>>()

    var relateDataFactory: RelateDataFactory
    private var relateDataSource: LiveData<RelateDataSource>
    var networkState: LiveData<Result<*>>
    var initialState: LiveData<Result<*>>
    var relateDramaContentList: LiveData<ArrayList<Entry>>
    var relateDramaPagedList: LiveData<PagedList<Entry>>
    /**
     * Null until getRelate receives a non-empty list; each such call replaces it, and an empty
     * list leaves it as it was.
     */
    var relatePagedList: PagedList<Entry>? = null


    init {
        relateDataFactory = RelateDataFactory(httpManager)
        relateDataSource = relateDataFactory.relateData
        networkState =
            Transformations.switchMap(relateDataFactory.relateData, RelateNetworkStateFunction)

        initialState =
            Transformations.switchMap(
                relateDataFactory.relateData,
                RelateInitialStateFunction
            )
        relateDramaContentList =
            Transformations.switchMap(
                relateDataFactory.relateData,
                RelateContentListFunction
            )

        val pagedListConfig =
            PagedList.Config.Builder()
                .setEnablePlaceholders(false)
                .setPageSize(10)
                .build()
        relateDramaPagedList =
            LivePagedListBuilder<Int, Entry>(relateDataFactory, pagedListConfig).build()
    }

    fun getRelate(entry: Entry, contentList: ArrayList<Entry>) {
        // The factory is told first, whether or not the list is empty.
        relateDataFactory.loadRelate(entry, contentList)

        // The empty check keeps the page size above zero, which PagedList.Config.Builder requires.
        if (contentList.isNotEmpty()) {
            val relateConfig =
                PagedList.Config.Builder()
                    .setEnablePlaceholders(false)
                    .setPageSize(contentList.size)
                    .build()
            val relateListBuilder =
                PagedList.Builder<Int, Entry>(ListDataSource(contentList), relateConfig)
                    .setNotifyExecutor(UiThreadExecutor())
                    .setFetchExecutor(AsyncTask.THREAD_POOL_EXECUTOR)
            relatePagedList =
                relateListBuilder.build()
        }
    }

    /**
     * Serves an in-memory list as a PositionalDataSource whose positions are list indices.
     */
    class ListDataSource<T>(private val items: List<T>) : PositionalDataSource<T>() {
        override fun loadInitial(
            params: LoadInitialParams,
            callback: LoadInitialCallback<T>
        ) {
            // Returns the whole list at position 0, with a total count equal to its size, and
            // ignores the requested start and size.
            callback.onResult(
                items,
                0,
                items.size
            )
        }

        override fun loadRange(
            params: LoadRangeParams,
            callback: LoadRangeCallback<T>
        ) {
            val start = params.startPosition
            val end = params.startPosition + params.loadSize
            // Clamps the end to the list size; for example, start 20 and loadSize 10 over 25 items
            // yield indices 20 to 24.
            callback.onResult(items.subList(start, minOf(end, items.size)))
        }
    }

    /**
     * Runs each command on the main thread by posting it to a Handler on the main Looper, so
     * PagedList callbacks reach observers there.
     */
    class UiThreadExecutor : Executor {
        private val handler = Handler(Looper.getMainLooper())

        override fun execute(command: Runnable) {
            handler.post(command)
        }
    }
}
