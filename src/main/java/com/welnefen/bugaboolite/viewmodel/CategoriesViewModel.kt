/*
 * Builds a paged list of Entry items for one category, 10 items per page without placeholders, and
 * exposes the network and initial-load states of the current data source. Both state streams use
 * switchMap on the factory's categoryLiveData. When the factory publishes a new data source,
 * observers move to that source's states without being re-subscribed.
 */
package com.welnefen.bugaboolite.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.Transformations
import androidx.lifecycle.ViewModel
import androidx.paging.LivePagedListBuilder
import androidx.paging.PagedList
import com.welnefen.bugaboolite.data.repository.category.CategoriesDataFactory
import com.welnefen.bugaboolite.data.repository.category.CategoriesDataSource
import com.welnefen.bugaboolite.manager.HTTPManager
import com.welnefen.bugaboolite.model.Entry
import com.welnefen.bugaboolite.result.Result

class CategoriesViewModel(httpManager: HTTPManager, entry: Entry) : ViewModel() {

    private var categoriesDataSource: LiveData<CategoriesDataSource>
    var networkState: LiveData<Result<*>>
    var initialState: LiveData<Result<*>>
    var categoriesPagedList: LiveData<PagedList<Entry>>

    init {
        val itemDataFactory = CategoriesDataFactory(httpManager, entry)
        // Sets entry again after passing it to the constructor.
        itemDataFactory.entry = entry
        categoriesDataSource = itemDataFactory.categoryLiveData
        networkState = Transformations.switchMap(itemDataFactory.categoryLiveData)
        { it.networkState }
        initialState = Transformations.switchMap(itemDataFactory.categoryLiveData)
        { it.initialLoading }

        val config: PagedList.Config = PagedList.Config.Builder()
            .setEnablePlaceholders(false)
            .setPageSize(10)
            .build()

        // The builder asks the factory for data sources as it needs them, using the page size set
        // above.
        categoriesPagedList = LivePagedListBuilder(itemDataFactory, config).build()
    }
}
