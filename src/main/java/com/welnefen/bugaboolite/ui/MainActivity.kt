/*
 * Hosts the app's main screen. On creation it sets the toolbar, shows a toast with the last path
 * segment of any deep link, then reads a remote config flag. When the flag is true, a
 * non-cancellable maintenance dialog is shown and nothing else starts. Otherwise tracking, banner
 * ads and the interstitial ad listener are set up, and which ones start depends on the mobile
 * service API the device reports. On the main destination, the user must press back a second time
 * within 1.5 seconds to leave.
 */
package com.welnefen.bugaboolite.ui

import android.content.Intent
import android.os.Bundle
import android.os.Handler
import android.widget.FrameLayout
import android.widget.Toast

import androidx.fragment.app.FragmentManager
import androidx.navigation.Navigation

import com.welnefen.bugaboolite.R
import com.welnefen.bugaboolite.databinding.ActivityMainNewBinding
import com.welnefen.bugaboolite.stat.MyEasyTracker
import com.welnefen.bugaboolite.stat.TrackerTrueHits
import com.welnefen.bugaboolite.ui.base.BaseActivity
import com.welnefen.bugaboolite.ui.maintenance.MaintenanceDialogFragment
import com.welnefen.huaweimobileservices.Ads.BannerAds
import com.welnefen.huaweimobileservices.Analytics.HMSAnalytics
import com.welnefen.huaweimobileservices.HMSCheckSupported
import com.welnefen.huaweimobileservices.SupportedType
import com.google.android.gms.ads.AdListener
import com.google.android.gms.ads.doubleclick.PublisherInterstitialAd
import com.google.firebase.remoteconfig.FirebaseRemoteConfig

import timber.log.Timber

class MainActivity : BaseActivity<ActivityMainNewBinding>() {

    /**
     * Set only when the device reports HMS support, in setHmsAnalytics, and otherwise stays null.
     */
    private var hmsAnalytics: HMSAnalytics? = null

    /*global*/
    val mInterstitialAd= PublisherInterstitialAd(this)

    /*tracker*/
    private val trueHits: TrackerTrueHits = TrackerTrueHits.getInstance()
    private val myEasyTracker: MyEasyTracker = MyEasyTracker.getInstance()

    override fun getLayoutId(): Int = R.layout.activity_main_new

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setSupportActionBar(findViewById(R.id.toolbar))

        // Runs apart from the maintenance check, so deep links still show a toast while
        // maintenance is shown.
        deepLink()

        supportActionBar?.setDisplayShowTitleEnabled(true)

        // Reads the value FirebaseRemoteConfig already holds, because no fetch is started here.
        setRemoteConfig()
    }

    override fun onNewIntent(intent: Intent?) {
        super.onNewIntent(intent)
        // The activity intent is replaced first because deepLink reads intent and would otherwise
        // see the launch intent.
        setIntent(intent)
        deepLink()
    }

    private fun deepLink() {
        /*realtime deeplink*/
        intent.data?.let {
            // A link with no path, such as a bare host, produces no toast.
            if (it.pathSegments.isNotEmpty()) {
                // For a path /a/b/c this takes c.
                val lastpathsegment = it.pathSegments[it.pathSegments.size - 1]
                Toast.makeText(this, "" + lastpathsegment, Toast.LENGTH_LONG).show()
            }
        }

    }

    /*shared component instance*/
    private fun initInstance() {
        setInterstitialAd()
    }

    /*interstitialads*/
    private fun setInterstitialAd() {
        with(mInterstitialAd) {
            adUnitId = "YOUR_AD_UNIT_ID"
            adListener = object : AdListener() {
                override fun onAdLoaded() {
                    Timber.d("onAdLoaded")
                    // The ad is shown from the load callback, so it appears as soon as loading
                    // finishes.
                    mInterstitialAd.show()
                }

                override fun onAdFailedToLoad(errorCode: Int) {
                    Timber.d("onAdFailedToLoad : $errorCode")
                }

                override fun onAdOpened() {
                    // Code to be executed when the ad is displayed.
                    Timber.d("onAdOpened")
                }

                override fun onAdClicked() {
                    // Code to be executed when the user clicks on an ad.
                    Timber.d("onAdClicked")
                }

                override fun onAdLeftApplication() {
                    // Code to be executed when the user has left the app.
                    Timber.d("onAdLeftApplication")
                }

                override fun onAdClosed() {
                    // Code to be executed when the interstitial ad is closed.
                    Timber.d("onAdClosed")
                }
            }
        }
    }

    private fun setRemoteConfig() {
        val remoteConfig: FirebaseRemoteConfig = FirebaseRemoteConfig.getInstance()
        // A missing key gives the Remote Config boolean default, false, which takes the normal
        // start-up path.
        checkMaintenanceInfo(remoteConfig.getBoolean("show_info"))
    }

    private fun checkMaintenanceInfo(isShowInfo: Boolean) {
        if (isShowInfo) {
            /*show maintenance*/
            val fm: FragmentManager = supportFragmentManager
            val tag = MaintenanceDialogFragment.TAG
            val maintenanceDialogFragment = fm.findFragmentByTag(tag)
            // The dialog is looked up by tag so that a dialog restored after recreation is not
            // shown a second time.
            if (maintenanceDialogFragment == null) {
                MaintenanceDialogFragment().apply {
                    // It is non-cancellable, so back presses and outside touches cannot dismiss it
                    // and get past the maintenance gate.
                    isCancelable = false
                    show(fm, tag)
                }
            }
        } else {
            /*tracker initial*/
            setTracking()

            /*check service supported*/
            checkHmsService()

            /*shared component*/
            initInstance()
        }
    }

    private fun setTracking() {
        // serviceAPI returns an Int that is compared with enum ordinals. GMS starts MyEasyTracker,
        // HMS starts HMS analytics, and any other value starts neither.
        if (HMSCheckSupported.serviceAPI(baseContext) == SupportedType.GMS.ordinal) {
            myEasyTracker.startTracker(this)
        } else {
            if (HMSCheckSupported.serviceAPI(baseContext) == SupportedType.HMS.ordinal) {
                setHmsAnalytics()
            }
        }
        // TrueHits tracking starts whatever the service type is.
        trueHits.startTracker(this)
    }

    private fun setHmsAnalytics() {
        // Uses the application context so the analytics object does not hold this activity.
        hmsAnalytics = HMSAnalytics(applicationContext).also {
            it.initInstance()
            it.setAnalyticsCollectionEnabled(true)
            it.setAutoCollectionEnabled(true)
        }
    }

    private fun checkHmsService() {
        // Banners are added only on HMS devices, so GMS devices get none from this path.
        if (HMSCheckSupported.serviceAPI(baseContext) == SupportedType.HMS.ordinal) {
            setBannerAds()
        }
    }

    /*banner ads*/
    private fun setBannerAds() {
        BannerAds(this).also {
            it.init()
            // The banner view is attached to the frameBannerAds container in the bound layout.
            dataBinding.frameBannerAds.addView(it)
        }
    }

    override fun onBackPressed() {
        val navig = Navigation.findNavController(this, R.id.nav_host_fragment)
        val id = navig.currentDestination?.id

        // Any destination other than MainFragment goes back normally.
        if (id != R.id.MainFragment) {
            super.onBackPressed()
        } else {
            if (isCheckFirstBackpressed) {
                super.onBackPressed()
            } else {
                isCheckFirstBackpressed = true
                Toast.makeText(this, getText(R.string.txt_click_to_exit), Toast.LENGTH_LONG).show()
                // The flag is cleared after 1500 ms. A second press at 1 s exits, while a second
                // press at 2 s shows the toast again.
                Handler().postDelayed({ isCheckFirstBackpressed = false }, 1500)
            }
        }
    }
}
