package com.welnefen.huaweimobileservices

import android.app.Application
import android.content.pm.ApplicationInfo
import android.content.pm.PackageInfo
import android.os.Looper
import com.huawei.hms.push.HmsMessaging
import com.onesignal.OneSignal
import com.welnefen.huaweimobileservices.Ads.BannerAds
import com.welnefen.huaweimobileservices.PuchNotifications.PushService
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import com.welnefen.testkit.idleUntil
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import timber.log.Timber

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class HuaweiMobileServicesTest {
    private val app = RuntimeEnvironment.getApplication()

    private fun installHmsCore() {
        val info = PackageInfo().apply {
            packageName = "com.huawei.hwid"
            applicationInfo = ApplicationInfo().apply { packageName = "com.huawei.hwid" }
        }
        shadowOf(app.packageManager).installPackage(info)
    }

    @After
    fun tearDown() {
        Timber.uprootAll()
    }

    @Test
    fun serviceApiIsHmsOnlyWhenHmsCoreIsInstalled() {
        assertEquals(-1, HMSCheckSupported.serviceAPI(app))
        installHmsCore()
        assertEquals(SupportedType.HMS.ordinal, HMSCheckSupported.serviceAPI(app))
    }

    @Test
    fun bannerInflatesItsViewAndAsksForAnAd() {
        val logs = mutableListOf<String>()
        Timber.plant(object : Timber.Tree() {
            override fun log(priority: Int, tag: String?, message: String, t: Throwable?) {
                logs += message
            }
        })
        val banner = BannerAds(app).apply { init() }
        assertSame(banner, banner.bannerAds.parent)
        assertEquals(banner.hmsAdId, banner.bannerAds.adId)
        shadowOf(Looper.getMainLooper()).idle()
        assertTrue(logs.toString(), logs.any { it.contains("Ad failed to load") })
    }

    @Test
    fun pushSubscribesTheAppTopicOnHms() {
        installHmsCore()
        PushService.init(app, "bugaboo_lite", OneSignal.startInit(app))
        val messaging = HmsMessaging.getInstance(app)
        idleUntil(5000) { messaging.topics.isNotEmpty() }
        assertEquals(setOf("bugaboo_lite"), messaging.topics)
    }
}
