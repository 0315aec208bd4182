package com.welnefen.bugaboolite.stat

import android.app.Activity

import timber.log.Timber

/**
 * Screen tracker of GMS devices, one per process. Plain: it logs the screens it is told of and
 * sends them to no tracking server.
 */
class MyEasyTracker private constructor() {

    fun startTracker(activity: Activity?) {
        Timber.d("MyEasyTracker started by ${activity?.javaClass?.simpleName}")
    }

    fun setTracker(screenName: String) {
        Timber.d("MyEasyTracker screen $screenName")
    }

    companion object {
        private val instance = MyEasyTracker()

        @JvmStatic
        fun getInstance(): MyEasyTracker = instance
    }
}
