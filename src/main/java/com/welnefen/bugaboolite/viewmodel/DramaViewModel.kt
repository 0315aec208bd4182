/*
 * Pages drama search results for a keyword, 10 per page without placeholders, and exposes the
 * active data source's network state, initial-load state and a plain list result. Callers set
 * keywordTxtSearch and then call searching(). That copies the keyword into the factory and
 * replaces dramaList and dramaPagedList with new LiveData objects. Observers attached to the old
 * objects keep watching them, so they must observe again after each search.
 */
package com.welnefen.bugaboolite.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.Transformations
import androidx.lifecycle.ViewModel
import androidx.paging.LivePagedListBuilder
import androidx.paging.PagedList
import com.welnefen.bugaboolite.data.repository.drama.DramaDataListFactory
import com.welnefen.bugaboolite.data.repository.drama.DramaDataListSource
import com.welnefen.bugaboolite.manager.HTTPManager
import com.welnefen.bugaboolite.model.Entry
import com.welnefen.bugaboolite.result.Result

class DramaViewModel(httpManager: HTTPManager, keywordTxtSearch: String) : ViewModel() {

    var keywordTxtSearch:String = keywordTxtSearch
    /**
     * The factory starts with the keyword passed to the constructor; searching() hands it the
     * current keywordTxtSearch.
     */
    private val dramaItemSourceFactory = DramaDataListFactory(httpManager,keywordTxtSearch)
    var dramaDataSource:LiveData<DramaDataListSource>

    var networkState: LiveData<Result<*>>
    var initialState: LiveData<Result<*>>


    var dramaList: LiveData<Result<List<Entry>>>

    var dramaPagedList: LiveData<PagedList<Entry>>

    init {
        dramaDataSource= dramaItemSourceFactory.dramaLiveData

        // switchMap follows whichever DramaDataListSource dramaDataSource holds last, so these
        // streams need no rebuilding when the source changes.
        networkState = Transformations.switchMap(dramaDataSource) { it.networkState }
        initialState = Transformations.switchMap(dramaDataSource) { it.initialLoading }
        dramaList = Transformations.switchMap(dramaDataSource) { it.dramaList }


        val config: PagedList.Config = PagedList.Config.Builder()
            .setEnablePlaceholders(false)
            .setPageSize(10)
            .build()

        dramaPagedList = LivePagedListBuilder(dramaItemSourceFactory, config).build()
    }

    fun searching() {
        val config: PagedList.Config = PagedList.Config.Builder()
            .setEnablePlaceholders(false)
            .setPageSize(10)
            .build()
        // Copied before the builder is created, so the factory already holds the new keyword when
        // the list asks it for a data source.
        dramaItemSourceFactory.keywordTxtSearch = keywordTxtSearch
        // networkState and initialState are not rebuilt here and keep following dramaDataSource.
        dramaList = Transformations.switchMap(dramaDataSource) { it.dramaList }
        dramaPagedList = LivePagedListBuilder(dramaItemSourceFactory, config).build()
    }
}
