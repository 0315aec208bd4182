/*
 * Builds a fresh ScheduleDataSource each time the paging library asks for one, using the factory's
 * current manager, date and callback. Each new source is also posted to scheduleLiveData, so
 * observers can reach its state LiveData.
 */
package com.welnefen.bugaboolite.data.repository.live.schedul

import androidx.lifecycle.MutableLiveData
import androidx.paging.DataSource

import com.welnefen.bugaboolite.CallBackInterface
import com.welnefen.bugaboolite.manager.Ch7HTTPManager
import com.welnefen.bugaboolite.model.ScheduleEntry

class ScheduleDataFactory(
    var ch7HttpManager: Ch7HTTPManager,
    var date: String, var callBackInterface: CallBackInterface
) :
    DataSource.Factory<Int, ScheduleEntry>() {

    var scheduleLiveData = MutableLiveData<ScheduleDataSource>()

    override fun create(): DataSource<Int, ScheduleEntry> {
        val schedule = ScheduleDataSource(
            ch7HttpManager, date, callBackInterface
        )
        scheduleLiveData.postValue(schedule)
        return schedule
    }
}
