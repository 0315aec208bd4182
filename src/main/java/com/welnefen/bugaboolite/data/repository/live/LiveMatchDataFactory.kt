/*
 * Supplies the paging library with LiveMatchDataSource instances. Each create() builds a fresh
 * source on the shared BugabooHTTPManager and posts it to liveMatchLiveData, so observers can
 * reach the current source's networkState and initialLoading.
 */
package com.welnefen.bugaboolite.data.repository.live

import androidx.lifecycle.MutableLiveData
import androidx.paging.DataSource
import com.welnefen.bugaboolite.manager.BugabooHTTPManager
import com.welnefen.bugaboolite.model.Entry

class LiveMatchDataFactory(var bugabooHTTPManager: BugabooHTTPManager) :
    DataSource.Factory<Int, Entry>() {

    var liveMatchLiveData: MutableLiveData<LiveMatchDataSource> = MutableLiveData()

    override fun create(): DataSource<Int, Entry> {
        val liveMatchDataSource = LiveMatchDataSource(bugabooHTTPManager)
        liveMatchLiveData.postValue(liveMatchDataSource)
        return liveMatchDataSource
    }
}
