/*
 * Logs the result of an opened OneSignal notification through Timber at debug level and does
 * nothing else.
 */
package com.welnefen.bugaboolite.notification

import com.onesignal.OSNotificationOpenResult
import com.onesignal.OneSignal

import timber.log.Timber

class OnesignalReceiver : OneSignal.NotificationOpenedHandler {
    override fun notificationOpened(result: OSNotificationOpenResult?) {
        Timber.d("result $result")
    }
}
