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
    * One source is built once and returned by every create(), so values set through loadRelate
    * persist across creates.
    */
   private val relateDataSource = RelateDataSource(httpService)
    /**
     * Call before loading starts; loadInitial does nothing while entry is null.
     */
    fun loadRelate(entry: Entry,contentList: ArrayList<Entry>){
        relateDataSource.entry = entry
        relateDataSource.contentLists = contentList
    }
    override fun create(): DataSource<Int, Entry> {
        relateData.postValue(relateDataSource)
        return relateDataSource
    }

}
