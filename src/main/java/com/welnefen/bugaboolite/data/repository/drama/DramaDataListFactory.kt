/*
 * Builds a fresh DramaDataListSource on each create() with the same service and keyword, and posts
 * it to dramaLiveData so observers can reach the current source's LiveData state.
 */
package com.welnefen.bugaboolite.data.repository.drama

import androidx.lifecycle.MutableLiveData
import androidx.paging.DataSource

import com.welnefen.bugaboolite.manager.HTTPManager
import com.welnefen.bugaboolite.model.Entry

@Suppress("UNCHECKED_CAST")
class DramaDataListFactory(
    var httpService: HTTPManager,
    var keywordTxtSearch: String
) :
    DataSource.Factory<Int, Entry>() {

    var dramaLiveData: MutableLiveData<DramaDataListSource> = MutableLiveData()
    override fun create(): DataSource<Int, Entry> {
        val itemDataSource = DramaDataListSource(httpService, keywordTxtSearch)
        dramaLiveData.postValue(itemDataSource)
        return itemDataSource
    }

}
