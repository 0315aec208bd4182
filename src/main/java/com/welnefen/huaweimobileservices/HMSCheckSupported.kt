package com.welnefen.huaweimobileservices

import android.content.Context
import com.welnefen.huaweimobileservices.Util.HmsGmsUtil

class HMSCheckSupported {
    companion object {
        /**
         * Check whether GMS (Google Mobile Services) or HMS (Huawei Mobile Services) are supported.
         *
         * @param context The context used to check the availability.
         * @return Returns the ordinal of a [SupportedType] value:
         *         - [SupportedType.HMS] if HMS is available.
         *         - [SupportedType.GMS] if HMS is not available but GMS is.
         *         - -1 if neither is available.
         */
        @JvmStatic
        fun serviceAPI(context: Context): Int {
            // HMS is checked first, so a device with both services reports HMS. Callers compare
            // the result with SupportedType ordinals, so reordering that enum changes the values
            // returned.
            return when {
                // Check for HMS availability first
                HmsGmsUtil.isHmsAvailable(context) -> SupportedType.HMS.ordinal
                // Then check for GMS availability
                HmsGmsUtil.isGmsAvailable(context) -> SupportedType.GMS.ordinal
                // If neither is available, return -1
                else -> -1
            }
        }
    }
}
