package com.welnefen.bugaboolite.stat

import android.app.Activity

import timber.log.Timber

/**
 * Page-view tracker of every device, one per process. Plain: it logs the screens it is told of and
 * sends them to no tracking server.
 */
class TrackerTrueHits private constructor() {

    fun startTracker(activity: Activity?) {
        Timber.d("TrackerTrueHits started by ${activity?.javaClass?.simpleName}")
    }

    fun setTracker(screenName: String) {
        Timber.d("TrackerTrueHits screen $screenName")
    }

    companion object {
        private val instance = TrackerTrueHits()

        @JvmStatic
        fun getInstance(): TrackerTrueHits = instance
    }
}
