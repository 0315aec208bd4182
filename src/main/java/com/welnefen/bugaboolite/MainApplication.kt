/*
 * Wires application-wide services at startup. onCreate sets up a context holder, Koin with the app
 * module, a Picasso singleton, Countly, and OneSignal with a notification-open handler and an id
 * listener. It then passes the OneSignal builder to PushService and starts Firebase Remote Config.
 * MultiDex is installed in attachBaseContext, which runs before onCreate.
 */
package com.welnefen.bugaboolite

import android.app.Application
import android.content.Context

import androidx.multidex.MultiDex

import com.welnefen.bugaboolite.di.AppModule
import com.welnefen.bugaboolite.manager.AppConstants
import com.welnefen.huaweimobileservices.PuchNotifications.PushService
import com.ch7.bbtvlibrary.utils.Contextor
import com.ch7.bbtvlibrary.utils.SystemUtility
import com.google.android.gms.tasks.OnCompleteListener
import com.google.firebase.FirebaseApp
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import com.google.firebase.remoteconfig.FirebaseRemoteConfigSettings
import com.onesignal.OneSignal
import com.squareup.picasso.LruCache
import com.squareup.picasso.Picasso

import ly.count.android.sdk.Countly

import org.koin.android.ext.koin.androidContext
import org.koin.core.context.startKoin

import timber.log.Timber

class MainApplication: Application() {
    private lateinit var remoteConfig: FirebaseRemoteConfig
    override fun onCreate() {
        super.onCreate()
        Contextor.getInstance().init(this)
        startKoin {
            androidContext(this@MainApplication.applicationContext)
            modules(AppModule().appModule)
        }
        // Picasso throws if a singleton already exists, so this has to run before any other code
        // asks for the default Picasso instance.
        Picasso.setSingletonInstance(
            Picasso.Builder(this)
                .memoryCache(LruCache(this))
                .build()
        )
        Countly.sharedInstance().init(
            this,
            AppConstants.Mobilethai_App_Server,
            AppConstants.Mobilethai_App_Key
        )

        val notificationOpenedHandler =
            OneSignal.NotificationOpenedHandler { result ->
                val data = result.notification.payload.additionalData
                if (data != null) {
                    try {
                        // Both "t" and "i" are only logged. If "t" is present but "i" is missing,
                        // getString throws, and the catch below absorbs it.
                        if (data.has("t")) {
                            val type =
                                data.getString("t")
                            val id =
                                data.getString("i")
                            Timber.d("OneSignal entryId : $id")
                            Timber.d("OneSignal type : $type")
                        }
                    } catch (e: Throwable) {
                        e.printStackTrace()
                    }
                }
            }

        // startInit returns a builder, and it is handed on to PushService instead of being
        // finished here.
        val oneSignal = OneSignal.startInit(this)
            .setNotificationOpenedHandler(notificationOpenedHandler)
            .inFocusDisplaying(OneSignal.OSInFocusDisplayOption.Notification)
            .unsubscribeWhenNotificationsAreDisabled(true)
        OneSignal.idsAvailable(OneSignal.IdsAvailableHandler { userId, registrationId ->
            Timber.d("User:$userId")
            // The registration id can be null, so it is logged only when present.
            registrationId?.let {
                Timber.d("registrationId:$registrationId")
            }
        })
        PushService.init(
            this,
            "bugaboo_lite",
            oneSignal
        )
        initFirebase()
    }

    override fun attachBaseContext(base: Context) {
        super.attachBaseContext(base)
        // Installing here lets classes in secondary dex files load before onCreate uses them.
        MultiDex.install(this)

    }

    override fun onLowMemory() {
        super.onLowMemory()
        // Under low memory the work is delegated to SystemUtility.clearGC.
        SystemUtility.clearGC()
    }

    private fun initFirebase(){
        // FirebaseInitProvider does this first on a device; hosts that create no providers before
        // the Application (Robolectric) get the same default app here
        FirebaseApp.initializeApp(this)
        remoteConfig = FirebaseRemoteConfig.getInstance()
        val configSettings = FirebaseRemoteConfigSettings.Builder()
            .setMinimumFetchIntervalInSeconds(1800)
            .build()
        remoteConfig.setConfigSettingsAsync(configSettings)

        // The XML defaults answer getString before any fetch has succeeded, and they still apply
        // when a fetch fails.
        remoteConfig.setDefaultsAsync(R.xml.remote_config_defaults)
        remoteConfig.fetchAndActivate()
            .addOnCompleteListener(
                OnCompleteListener<Boolean> { task ->
                    if (task.isSuccessful) {
                        // These two keys are read here only for logging.
                        val showInfo = remoteConfig.getString("show_info")
                        val information = remoteConfig.getString("information")
                        Timber.d("remoteConfig result "+task.result)
                        Timber.d("remoteConfig showInfo "+showInfo+" information \n "+information)

                    }
                })
    }
}
