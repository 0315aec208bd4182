/*
 * Starts push notifications through whichever mobile service the device reports. The companion
 * init asks HMSCheckSupported for the service ordinal. On GMS it initialises the given OneSignal
 * builder. On HMS it starts a thread that reads the app id from the AGConnect config, requests an
 * HCM token and subscribes to a topic named by appName. When neither service is found, nothing is
 * started.
 */
package com.welnefen.huaweimobileservices.PuchNotifications

import android.content.Context
import com.welnefen.huaweimobileservices.HMSCheckSupported
import com.welnefen.huaweimobileservices.SupportedType
import com.huawei.agconnect.config.AGConnectServicesConfig
import com.huawei.hms.aaid.HmsInstanceId
import com.huawei.hms.push.HmsMessaging
import com.onesignal.OneSignal
import timber.log.Timber
import kotlin.concurrent.thread

class PushService(context: Context) {
    var context = context

    companion object {

        /**
         * init Push Notification service, it also detect whether device has Huawei or Google Mobile
         * service.
         *
         * @param context
         * @param appName
         * @param oneSignal
         */
        @JvmStatic
        fun init(
                context: Context,
                appName: String,
                oneSignal : OneSignal.Builder,
        ) {

            // On a non-GMS device, serviceAPI repeats its availability checks in the else-if; a
            // result of -1 matches neither branch.
            if (HMSCheckSupported.serviceAPI(context) == SupportedType.GMS.ordinal) {
                Timber.d("isPushNotificationOneSignal")
               oneSignal.init()
            } else if (HMSCheckSupported.serviceAPI(context) == SupportedType.HMS.ordinal) {
                Timber.d("isPushNotificationHMSPushKit")
                // subscribe runs on a new thread that starts at once and is never joined, so init
                // returns before the token and subscription finish.
                thread(start = true) {
                    subscribe(context,appName)
                }
            }
        }

        /**
         * subscribes the target topic.
         *
         * @param appName used as the topic to subscribe to.
         */
        private fun subscribe(context: Context, appName: String) {

            // Any exception from the steps below is only logged, so a failure never reaches init's
            // caller.
            try {
                Timber.d("subscribe start" )
                val appId =
                    AGConnectServicesConfig.fromContext(context).getString("client/app_id")
                Timber.d("subscribe AGConnect appId $appId"  )
                // The returned token is discarded; the call only needs to succeed before the topic
                // subscription is attempted.
                HmsInstanceId.getInstance(context)
                    .getToken(appId, "HCM")
                Timber.d("subscribe token received" )
                // The outcome arrives later in this listener, which only logs it.
                HmsMessaging.getInstance(context).subscribe(appName)
                    .addOnCompleteListener { task ->

                        if (task.isSuccessful()) {
                            Timber.d("subscribe Complete " + task.getResult())
                        } else {
                            Timber.d("subscribe failed: ret=" + task.getException().message)
                        }
                    }
            } catch (e: Exception) {
                Timber.e("subscribe failed: exception=" + e.message)
            }

        }
    }

}
