/*
 * Loads one page of schedule entries for a date and splits it around the entry airing now, with
 * the feed's order taken as given. loadInitial enqueues the request, and its callback posts
 * Loading, Loaded or Error to both state LiveData fields. On failure it calls
 * onStateLoadData(false). On success it hands the live entry to onDataLiveNowCallBack and the
 * entries after it to the paging callback.
 */
package com.welnefen.bugaboolite.data.repository.live.schedul

import androidx.lifecycle.MutableLiveData
import androidx.paging.PageKeyedDataSource

import com.welnefen.bugaboolite.CallBackInterface
import com.welnefen.bugaboolite.Utils
import com.welnefen.bugaboolite.manager.Ch7HTTPManager
import com.welnefen.bugaboolite.model.ScheduleEntry
import com.welnefen.bugaboolite.model.ScheduleFeedModel
import com.welnefen.bugaboolite.result.Result
import com.welnefen.bugaboolite.result.Result.Error
import com.welnefen.bugaboolite.result.Result.Loaded
import com.welnefen.bugaboolite.result.Result.Loading

import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

import timber.log.Timber

class ScheduleDataSource(
    private var ch7HTTPManager: Ch7HTTPManager,
    var date: String, var callBackInterface: CallBackInterface
) :
    PageKeyedDataSource<Int, ScheduleEntry>() {
    val networkState = MutableLiveData<Result<*>>()
    val initialLoading = MutableLiveData<Result<*>>()
    override fun loadInitial(
        params: LoadInitialParams<Int>,
        callback: LoadInitialCallback<Int, ScheduleEntry>
    ) {
        // Only a non-empty date triggers a request; otherwise no state is posted and the paging
        // callback is never called.
        if (date != "") {
            networkState.postValue(Loading)
            initialLoading.postValue(Loading)
            ch7HTTPManager.serviceApi
                .getScheduleTvLive(date, date).enqueue(object : Callback<ScheduleFeedModel> {
                    override fun onFailure(call: Call<ScheduleFeedModel>, t: Throwable) {
                        Timber.d("error $t")
                        callBackInterface.onStateLoadData(false)
                        initialLoading.postValue(Error(Exception(t.message)))
                        networkState.postValue(Error(Exception(t.message)))
                    }

                    override fun onResponse(
                        call: Call<ScheduleFeedModel>,
                        response: Response<ScheduleFeedModel>
                    ) {
                        Timber.d("raw ${response.raw()}")
                        if (response.isSuccessful) {
                            val model = response.body()
                            val list = model?.feed?.entry?.toMutableList()
                            // Loaded is posted before the entries are examined, so it also follows
                            // an empty or missing list.
                            initialLoading.postValue(Loaded)
                            networkState.postValue(Loaded)
                            // entry_date is compared directly with this value, so both need the
                            // same time unit.
                            val currentTime = Utils.CurrentTimeSecond()
                            println("current_time_is_$currentTime")
                            // With no entries, an empty page ends the load.
                            if (list.isNullOrEmpty()) callback.onResult(mutableListOf(), null, null)
                            // For an empty list the loop runs zero times, so onResult is not
                            // called a second time.
                            list?.let {
                                println("Size_is_" + it.size)
                                // Report the entry airing now and page the entries after it
                                for (index in it.indices) {
                                    println("position_is_$index")
                                    // For index 0 this repeats the general check below but returns
                                    // instead of breaking. Example: with dates 100, 200, 300 and a
                                    // current time of 50, the check 50 < 200 holds, so entry 0 is
                                    // reported live before it starts.
                                    if (index == 0 && index + 1 < it.size) {
                                        if (currentTime < it[index + 1].entry_date) {
                                            callBackInterface.onDataLiveNowCallBack(it[index])
                                            callback.onResult(it.subList(index + 1, it.size), null, 0)
                                            return
                                        }
                                    }
                                    // An entry is live when the next one has not started. Example:
                                    // with dates 100, 200, 300 and a current time of 250, index 0
                                    // fails and index 1 passes, so entry 1 is live and the page
                                    // holds only entry 2.
                                    if (index + 1 < it.size && currentTime < it[index + 1].entry_date) {
                                        callBackInterface.onDataLiveNowCallBack(it[index])
                                        callback.onResult(it.subList(index + 1, it.size), null, 0)
                                        break
                                    } else if (index + 1 > it.size - 1) {
                                        callBackInterface.onDataLiveNowCallBack(it[index])
                                        callback.onResult(it.subList(index + 1, it.size), null, 0)
                                        break
                                    }
                                }
                            }
                        } else {
                            callBackInterface.onStateLoadData(false)
                            initialLoading.postValue(Error(Exception(response.message())))
                            networkState.postValue(Error(Exception(response.message())))
                        }
                    }
                })
        }
    }

    override fun loadBefore(
        params: LoadParams<Int>,
        callback: LoadCallback<Int, ScheduleEntry>
    ) {

    }

    override fun loadAfter(
        params: LoadParams<Int>,
        callback: LoadCallback<Int, ScheduleEntry>
    ) {

    }

}
