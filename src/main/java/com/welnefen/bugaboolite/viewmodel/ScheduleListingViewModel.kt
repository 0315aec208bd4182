/*
 * Exposes a paged list of ScheduleEntry items for one date string, built by Paging from a
 * ScheduleDataFactory, together with LiveData for network and initial-load state. The factory's
 * scheduleLiveData feeds both status streams through switchMap. LivePagedListBuilder drives the
 * same factory to create data sources that load pages of ten items with no placeholders.
 */
package com.welnefen.bugaboolite.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.Transformations
import androidx.lifecycle.ViewModel
import androidx.paging.LivePagedListBuilder
import androidx.paging.PagedList

import com.welnefen.bugaboolite.CallBackInterface
import com.welnefen.bugaboolite.data.repository.live.schedul.ScheduleDataFactory
import com.welnefen.bugaboolite.data.repository.live.schedul.ScheduleDataSource
import com.welnefen.bugaboolite.manager.Ch7HTTPManager
import com.welnefen.bugaboolite.model.ScheduleEntry
import com.welnefen.bugaboolite.result.Result

class ScheduleListingViewModel(
    ch7HttpManager: Ch7HTTPManager,
    var date: String,
    var callBackInterface: CallBackInterface
) : ViewModel() {

    private var scheduleDataSource: LiveData<ScheduleDataSource>
    var schedulePagedList: LiveData<PagedList<ScheduleEntry>>
    var networkState: LiveData<Result<*>>
    var initialState: LiveData<Result<*>>

    init {
        //getting our data source factory
        val scheduleDataFactory = ScheduleDataFactory(ch7HttpManager, date, callBackInterface)
        scheduleDataFactory.ch7HttpManager = ch7HttpManager
        scheduleDataFactory.date = date
        //getting the live data source from data source factory
        scheduleDataSource = scheduleDataFactory.scheduleLiveData
        // switchMap follows the networkState of whichever ScheduleDataSource the factory last
        // emitted and drops the previous one, so status stays tied to the most recent source.
        networkState = Transformations.switchMap(scheduleDataFactory.scheduleLiveData) { input: ScheduleDataSource ->
            input.networkState
        }
        // Same switching as networkState, applied to the current source's initialLoading stream
        // instead.
        initialState = Transformations.switchMap(scheduleDataFactory.scheduleLiveData) { input: ScheduleDataSource ->
            input.initialLoading
        }
        //set paged list config
        val scheduleConfig = PagedList.Config.Builder()
            .setEnablePlaceholders(false)
            .setPageSize(10)
            .build()
        //Building the paged list
        schedulePagedList = LivePagedListBuilder(scheduleDataFactory, scheduleConfig)
            .build()

    }
}
