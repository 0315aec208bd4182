package com.welnefen.bugaboolite

import com.welnefen.bugaboolite.model.ScheduleEntry

/**
 * Callbacks for load state and a live-now schedule entry; both default to doing nothing.
 */
interface CallBackInterface{
    fun onStateLoadData(load : Boolean){}
    fun onDataLiveNowCallBack(entry: ScheduleEntry){}
}
