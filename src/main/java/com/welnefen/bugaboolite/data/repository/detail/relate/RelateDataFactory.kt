package com.welnefen.bugaboolite.data.repository.detail.relate

import androidx.lifecycle.MutableLiveData
import androidx.paging.DataSource

import com.welnefen.bugaboolite.manager.HTTPManager
import com.welnefen.bugaboolite.model.Entry

@Suppress("UNCHECKED_CAST")
class RelateDataFactory(var httpService: HTTPManager) :
    DataSource.Factory<Int, Entry>() {
    var relateData = MutableLiveData<RelateDataSource>()
   /**
    * Each create() builds a new source that carries over the values set through loadRelate, so
    * an invalidated source is replaced by one that loads again.
    */
   private var relateDataSource = RelateDataSource(httpService)
    /**
     * Call before loading starts; loadInitial does nothing while entry is null.
     */
    fun loadRelate(entry: Entry,contentList: ArrayList<Entry>){
        relateDataSource.entry = entry
        relateDataSource.contentLists = contentList
    }
    override fun create(): DataSource<Int, Entry> {
        relateDataSource = RelateDataSource(httpService).also {
            it.entry = relateDataSource.entry
            it.contentLists = relateDataSource.contentLists
        }
        relateData.postValue(relateDataSource)
        return relateDataSource
    }

}
