package com.welnefen.huaweimobileservices.Util

import android.content.Context

import com.google.android.gms.common.ConnectionResult
import com.google.android.gms.common.GoogleApiAvailability
import com.huawei.hms.api.HuaweiApiAvailability

object HmsGmsUtil {
    private const val TAG = "HmsGmsUtil"

    /**
     * check  HMS Service was installed or not.
     *
     * @param context: context
     * @return true is installed, false is not installed.
     */
    fun isHmsAvailable(context: Context?): Boolean {
        // A null context reports the service as unavailable instead of throwing.
        if (null == context) {
            return false
        }
        val result = HuaweiApiAvailability.getInstance().isHuaweiMobileServicesAvailable(context)
        // Any result code other than SUCCESS counts as not available.
        return ConnectionResult.SUCCESS == result
    }

    /**
     * check  GMS Service was installed or not.
     *
     * @param context: context
     * @return true is installed, false is not installed.
     */
    fun isGmsAvailable(context: Context?): Boolean {
        if (null == context) {
            return false
        }
        // Any code other than SUCCESS, such as a required update, counts as not available.
        val result = GoogleApiAvailability.getInstance().isGooglePlayServicesAvailable(context)
        return ConnectionResult.SUCCESS == result
    }
}
