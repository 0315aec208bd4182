package com.welnefen.huaweimobileservices.Analytics

import android.content.Context
import android.os.Bundle
import android.util.Log
import com.huawei.hms.analytics.HiAnalytics
import com.huawei.hms.analytics.HiAnalyticsInstance
import com.huawei.hms.analytics.HiAnalyticsTools

/**
 * initInstance must run first. Every other method uses the lateinit instance and throws before it
 * is set.
 */
class HMSAnalytics(context: Context) {
    private val mContext = context
    lateinit var hiAnalyticsInstance: HiAnalyticsInstance


    /**
     * Each call enables SDK logging again and replaces the stored instance.
     */
    fun initInstance() {
        // Enable the log function.
        HiAnalyticsTools.enableLog()
        // Generate an analysis instance.
        hiAnalyticsInstance = HiAnalytics.getInstance(mContext)
        Log.d("AppId", "HA_App_id " + hiAnalyticsInstance.appInstanceId.result)
    }


    /**
     * Only affects automatically collected events. Events passed to logEvent are governed by
     * setAnalyticsCollectionEnabled.
     */
    fun setAutoCollectionEnabled(isSwitchOpen: Boolean) {
        /**
         * Enable or disable automatic event collection.
         * If the value of enable is true, automatic event collection is enabled. If the value is false, automatic event collection is disabled.
         */
        hiAnalyticsInstance.setAutoCollectionEnabled(isSwitchOpen)
    }

    fun setAnalyticsCollectionEnabled(isSwitchOpen: Boolean) {
        /**
         * Enable or disable event collection.
         * If the value of enable is true, event collection is enabled.
         * If the value is false event collection is disabled.
         */
        hiAnalyticsInstance.setAnalyticsCollectionEnabled(isSwitchOpen)
    }

    fun logEvent(eventId: String, bundle: Bundle) {
        /**
         * Log events.
         */
        hiAnalyticsInstance.logEvent(eventId, bundle)
    }


}
