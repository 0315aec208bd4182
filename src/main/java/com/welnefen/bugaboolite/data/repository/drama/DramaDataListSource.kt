/*
 * Pages drama entries from getDrama by offset, and keeps networkState and initialLoading updated
 * for observers. With an empty keywordTxtSearch, the first page is delivered as is and loadAfter
 * continues from offset requestedLoadSize. With a keyword, only the first page's entries whose
 * category_name contains the keyword are delivered, and paging ends there. loadBefore does
 * nothing, since pages only grow forward.
 */
package com.welnefen.bugaboolite.data.repository.drama

import androidx.lifecycle.MutableLiveData
import androidx.paging.PageKeyedDataSource

import com.welnefen.bugaboolite.Utils
import com.welnefen.bugaboolite.manager.HTTPManager
import com.welnefen.bugaboolite.model.Entry
import com.welnefen.bugaboolite.model.FeedModel
import com.welnefen.bugaboolite.result.Result

import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

@Suppress("UNCHECKED_CAST")
class DramaDataListSource(
    var httpManager: HTTPManager,
    var keywordTxtSearch: String
) :
    PageKeyedDataSource<Int, Entry>() {

    val networkState = MutableLiveData<Result<*>>()
    val initialLoading = MutableLiveData<Result<*>>()
    val dramaList = MutableLiveData<Result<List<Entry>>>()

    override fun loadInitial(
        params: LoadInitialParams<Int>,
        callback: LoadInitialCallback<Int, Entry>
    ) {
        networkState.postValue(Result.Loading)
        initialLoading.postValue(Result.Loading)
        httpManager.serviceApi.getDrama(Utils.getApiPlatform(),0,params.requestedLoadSize).enqueue(object : Callback<FeedModel?> {
            override fun onResponse(call: Call<FeedModel?>, response: Response<FeedModel?>) {
                if (response.isSuccessful) {
                    // The fallback to an empty list means a success without a body or feed still
                    // delivers an empty page, and posts Empty when no keyword is set.
                    var contentItem: MutableList<Entry>? = response.body()?.feed?.entry?.toMutableList() ?: mutableListOf()
                    networkState.postValue(Result.Loaded)

                    if (keywordTxtSearch == ""){
                        initialLoading.postValue(if (contentItem != null && contentItem.isNotEmpty() && keywordTxtSearch == "")Result.Loaded   else Result.Empty)
                        if (contentItem != null) {
                            // The third argument is the next page key: the offset after this page.
                            callback.onResult(contentItem,null,params.requestedLoadSize)
                        }
                    }else{
                        // Keep only entries whose category name contains the search keyword
                        if (contentItem != null) {
                            var filteredList: ArrayList<Entry> =  ArrayList()
                            // contains is case-sensitive, so with keyword "Action" an entry in
                            // "Action Drama" is kept and one in "action" is not.
                            for (i in contentItem.indices){
                                if (contentItem[i].category_name.contains(keywordTxtSearch)){
                                    filteredList.add(contentItem[i])
                                }
                            }
                            initialLoading.postValue(if (filteredList.isNotEmpty()) Result.Loaded else Result.Empty)
                            // A null next key tells the paging library there is no later page, so
                            // a search only ever covers the first requestedLoadSize entries.
                            callback.onResult(filteredList,null,null)
                        }
                    }
                }else{
                    // An unsuccessful response puts both fields into Error with the HTTP message;
                    // onFailure does the same with the throwable's message.
                    initialLoading.postValue(Result.Error(Exception(response.message())))
                    networkState.postValue(Result.Error(Exception(response.message())))
                }
            }

            override fun onFailure(call: Call<FeedModel?>, t: Throwable) {
                initialLoading.postValue(Result.Error(Exception(t.message)))
                networkState.postValue(Result.Error(Exception(t.message)))
            }
        })
    }

    override fun loadBefore(
        params: LoadParams<Int>,
        callback: LoadCallback<Int, Entry>
    ) {

    }

    override fun loadAfter(
        params: LoadParams<Int>,
        callback: LoadCallback<Int, Entry>
    ) {
        networkState.postValue(Result.Loading)
        // initialLoading also goes back to Loading for each later page, so its observers see every
        // page load, not just the first.
        initialLoading.postValue(Result.Loading)
        httpManager.serviceApi.getDrama(Utils.getApiPlatform(),params.key,params.requestedLoadSize).enqueue(object : Callback<FeedModel?> {
            override fun onFailure(call: Call<FeedModel?>, t: Throwable) {
                initialLoading.postValue(Result.Error(Exception(t.message)))
                networkState.postValue(Result.Error(Exception(t.message)))
            }
            override fun onResponse(call: Call<FeedModel?>, response: Response<FeedModel?>) {
                if (response.isSuccessful) {
                    val contentItem = response.body()?.feed?.entry?.toMutableList()
                    initialLoading.postValue(Result.Loaded)
                    networkState.postValue(Result.Loaded)
                    if (contentItem != null) {
                        // The next key is the current offset plus the page size: key 40 with
                        // requestedLoadSize 20 gives 60. When the body has no entry list, the
                        // callback is skipped although Loaded was already posted.
                        callback.onResult(contentItem, params.key + params.requestedLoadSize)
                    }
                }else{
                    initialLoading.postValue(Result.Error(Exception(response.message())))
                    networkState.postValue(Result.Error(Exception(response.message())))
                }
            }
        })
    }

}
