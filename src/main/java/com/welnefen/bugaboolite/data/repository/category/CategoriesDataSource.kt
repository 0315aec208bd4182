/*
 * Loads pages of Entry items for one category from the API and feeds them to the paging library,
 * keyed by an Int item offset. Both load methods choose an endpoint from the entry:
 * getDramaSeriesCategory with the platform from Utils when category_video_group is non-empty,
 * otherwise getMediaContentCategory by category_id. Each request is enqueued asynchronously. Its
 * callback hands the list to the paging callback and posts Loaded or Error to the two LiveData
 * fields, which observers reach through the factory that creates this source.
 */
package com.welnefen.bugaboolite.data.repository.category

import androidx.lifecycle.MutableLiveData
import androidx.paging.PageKeyedDataSource
import com.welnefen.bugaboolite.Utils
import com.welnefen.bugaboolite.manager.BugabooApiService
import com.welnefen.bugaboolite.manager.HTTPManager
import com.welnefen.bugaboolite.model.Entry
import com.welnefen.bugaboolite.model.FeedModel
import com.welnefen.bugaboolite.result.Result
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response
import timber.log.Timber

/**
 * Built by CategoriesDataFactory with the entry that names the category; the entry is read again
 * on every load, so changing it changes which endpoint later pages use.
 */
class CategoriesDataSource (var httpManager: HTTPManager,
                            var entry : Entry
                       ) : PageKeyedDataSource<Int, Entry>() {

    /**
     * Load state for any page, set to Loading at the start of each load and to Loaded or Error
     * when its response or failure arrives.
     */
    val networkState: MutableLiveData<Result<*>> = MutableLiveData()
    /**
     * Load state for the first page, but the loadAfter callbacks also write Loaded or Error here,
     * so it reflects the latest finished load of either kind.
     */
    val initialLoading: MutableLiveData<Result<*>> = MutableLiveData()

    /**
     * Requests the first 10 items from offset 0, ignoring params.requestedInitialLoadSize, and
     * reports the next offset as 10.
     */
    override fun loadInitial(params: LoadInitialParams<Int>, callback: LoadInitialCallback<Int, Entry>) {
        networkState.postValue(Result.Loading)

        initialLoading.postValue(Result.Loading)

        // A non-empty video group selects the drama series endpoint; an empty one falls through to
        // the category-id endpoint in the else branch.
        if (entry.category_video_group!="") {
            val mediaService : BugabooApiService = httpManager.serviceApi
            // This endpoint takes the page size as a String, hence 10.toString(), while
            // getMediaContentCategory below takes an Int.
            val call: Call<FeedModel> = mediaService.getDramaSeriesCategory(
                entry.category_video_group,
                Utils.getApiPlatform(), 0, 10.toString())
            // enqueue returns at once; the callbacks run later, and postValue lets them update the
            // LiveData from whatever thread they run on.
            call.enqueue(object :
                Callback<FeedModel> {
                override fun onFailure(call: Call<FeedModel>, t: Throwable) {
                    Timber.e("throwable $t")
                    // t.message may be null, in which case the posted Exception carries no
                    // message.
                    initialLoading.postValue(
                        Result.Error(
                            Exception(
                                t.message
                            )
                        )
                    )
                    networkState.postValue(
                        Result.Error(
                            Exception(
                                t.message
                            )
                        )
                    )
                }

                override fun onResponse(
                    call: Call<FeedModel>,
                    response: Response<FeedModel>
                ) {
                    Timber.d("response $response")
                    // isSuccessful is true for HTTP codes 200 to 299; other codes, such as 404, go
                    // to the else branch with the HTTP reason phrase as the error.
                    if (response.isSuccessful) {
                        val feedModel = response.body()
                        // A null body, feed or entry list gives null here, so onResult is skipped
                        // but Loaded is still posted below.
                        val movieList = feedModel?.feed?.entry?.toMutableList()
                        if (movieList != null) {
                            // A null previous key tells the paging library there is nothing before
                            // this page, so loadBefore is never asked for data; 10 is the offset
                            // of the next page.
                            callback.onResult(movieList, null, 10)
                        }
                        initialLoading.postValue(Result.Loaded)
                        networkState.postValue(Result.Loaded)
                    } else {
                        initialLoading.postValue(
                            Result.Error(
                                Exception(
                                    response.message().toString()
                                )
                            )
                        )
                        networkState.postValue(
                            Result.Error(
                                Exception(
                                    response.message().toString()
                                )
                            )
                        )
                    }
                }
            })
        } else {
            val mediaService : BugabooApiService = httpManager.serviceApi
            // Same flow as the drama branch but without logging: offset 0 and size 10 as an Int,
            // keyed by category_id.
            val call: Call<FeedModel> = mediaService.getMediaContentCategory(entry.category_id, 0, 10)
            call.enqueue(object :
                Callback<FeedModel> {
                override fun onFailure(call: Call<FeedModel>, t: Throwable) {
                    initialLoading.postValue(
                        Result.Error(
                            Exception(
                                t.message
                            )
                        )
                    )
                    networkState.postValue(
                        Result.Error(
                            Exception(
                                t.message
                            )
                        )
                    )
                }

                override fun onResponse(
                    call: Call<FeedModel>,
                    response: Response<FeedModel>
                ) {
                    if (response.isSuccessful) {
                        val feedModel =
                            response.body()
                        val movieList = feedModel?.feed?.entry?.toMutableList()
                        if (movieList != null) {
                            // Same paging keys as the drama branch: no previous page, next page at
                            // offset 10.
                            callback.onResult(movieList, null, 10)
                        }
                        initialLoading.postValue(Result.Loaded)
                        networkState.postValue(Result.Loaded)
                    } else {
                        initialLoading.postValue(
                            Result.Error(
                                Exception(
                                    response.message().toString()
                                )
                            )
                        )
                        networkState.postValue(
                            Result.Error(
                                Exception(
                                    response.message().toString()
                                )
                            )
                        )
                    }
                }
            })
            }
        }

    /**
     * With a null previous key from loadInitial, the paging library does not call this for earlier
     * pages.
     */
    override fun loadBefore(params: LoadParams<Int>, callback: LoadCallback<Int, Entry>) {
    }

    /**
     * Loads the page that starts at params.key, using the same endpoint choice as loadInitial, and
     * passes params.key + 10 as the following key.
     */
    override fun loadAfter(params: LoadParams<Int>, callback: LoadCallback<Int, Entry>) {
        networkState.postValue(Result.Loading)
        if (entry.category_video_group!="") {

            val mediaService : BugabooApiService = httpManager.serviceApi
            // Here the offset and size come from the paging params instead of the fixed 0 and 10
            // used by loadInitial.
            val call: Call<FeedModel> = mediaService.getDramaSeriesCategory(
                entry.category_video_group,
                Utils.getApiPlatform(),
                params.key,
                params.requestedLoadSize.toString())
            call.enqueue(object :
                Callback<FeedModel> {
                override fun onFailure(call: Call<FeedModel>, t: Throwable) {
                    Timber.e("throwable $t")
                    // A failed later page also marks initialLoading as Error, not only
                    // networkState.
                    initialLoading.postValue(
                        Result.Error(
                            Exception(
                                t.message
                            )
                        )
                    )
                    networkState.postValue(
                        Result.Error(
                            Exception(
                                t.message
                            )
                        )
                    )
                }

                override fun onResponse(
                    call: Call<FeedModel>,
                    response: Response<FeedModel>
                ) {
                    Timber.d("response $response")
                    if (response.isSuccessful) {
                        val feedModel = response.body()
                        val movieList = feedModel?.feed?.entry?.toMutableList()
                        if (movieList != null) {
                            // The next key always grows by 10 regardless of requestedLoadSize; for
                            // example key 10 asks for items from offset 10 and yields next key 20,
                            // then 30.
                            callback.onResult(movieList, params.key + 10)
                        }
                        // Loaded goes to both fields even when the list was null and onResult was
                        // not called.
                        initialLoading.postValue(Result.Loaded)
                        networkState.postValue(Result.Loaded)
                    } else {
                        initialLoading.postValue(
                            Result.Error(
                                Exception(
                                    response.message().toString()
                                )
                            )
                        )
                        networkState.postValue(
                            Result.Error(
                                Exception(
                                    response.message().toString()
                                )
                            )
                        )
                    }
                }
            })
        } else {
            networkState.postValue(Result.Loading)
            val mediaService : BugabooApiService = httpManager.serviceApi
            // Category-id endpoint with the paging offset and size, both passed as Ints.
            val call: Call<FeedModel> = mediaService.getMediaContentCategory(
                entry.category_id,
                params.key,
                params.requestedLoadSize
            )
            call.enqueue(object :
                Callback<FeedModel> {
                override fun onFailure(call: Call<FeedModel>, t: Throwable) {
                    initialLoading.postValue(
                        Result.Error(
                            Exception(
                                t.message
                            )
                        )
                    )
                    networkState.postValue(
                        Result.Error(
                            Exception(
                                t.message
                            )
                        )
                    )
                }

                override fun onResponse(
                    call: Call<FeedModel>,
                    response: Response<FeedModel>
                ) {
                    if (response.isSuccessful) {
                        val feedModel =
                            response.body()
                        val movieList = feedModel?.feed?.entry?.toMutableList()
                        if (movieList != null) {
                            // Same fixed step as the drama branch: key 20 yields next key 30.
                            callback.onResult(movieList, params.key + 10)
                        }
                        initialLoading.postValue(Result.Loaded)
                        networkState.postValue(Result.Loaded)
                    } else {
                        initialLoading.postValue(
                            Result.Error(
                                Exception(
                                    response.message().toString()
                                )
                            )
                        )
                        networkState.postValue(
                            Result.Error(
                                Exception(
                                    response.message().toString()
                                )
                            )
                        )
                    }
                }
            })
        }
    }
}
