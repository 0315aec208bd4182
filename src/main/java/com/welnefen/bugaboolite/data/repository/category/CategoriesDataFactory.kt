/*
 * Paging factory that builds a CategoriesDataSource from the held HTTPManager and entry.
 */
package com.welnefen.bugaboolite.data.repository.category

import androidx.lifecycle.MutableLiveData
import androidx.paging.DataSource
import com.welnefen.bugaboolite.manager.HTTPManager
import com.welnefen.bugaboolite.model.Entry

class CategoriesDataFactory(var httpService : HTTPManager,
                            var entry : Entry) : DataSource.Factory<Int, Entry>() {

    var categoryLiveData : MutableLiveData<CategoriesDataSource> = MutableLiveData()

    override fun create(): DataSource<Int, Entry> {
        val categoriesDataSource = CategoriesDataSource(httpService, entry)
        // Each create call makes a fresh source, and posting it lets observers switch to that
        // source's networkState and initialLoading.
        categoryLiveData.postValue(categoriesDataSource)
        return categoriesDataSource
    }
}
