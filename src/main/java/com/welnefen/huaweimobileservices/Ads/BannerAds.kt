package com.welnefen.huaweimobileservices.Ads

import android.content.Context
import android.view.LayoutInflater
import android.widget.RelativeLayout
import com.welnefen.huaweimobileservices.R
import com.huawei.hms.ads.AdListener
import com.huawei.hms.ads.AdParam
import com.huawei.hms.ads.BannerAdSize
import com.huawei.hms.ads.HwAds
import com.huawei.hms.ads.banner.BannerView
import timber.log.Timber
import java.util.Locale

/**
 * Call init() before reading bannerAds, or the lateinit bannerView throws.
 */
class BannerAds(context: Context) : RelativeLayout(context) {

    private lateinit var bannerView: BannerView
    private val REFRESH_TIME = 30L
     val hmsAdId = "YOUR_HMS_AD_ID"
    private val adSize = BannerAdSize.BANNER_SIZE_SMART

    /**
     * Throws UninitializedPropertyAccessException until init() has run loadBannerAd.
     */
    val bannerAds: BannerView
        get() = bannerView

    /**
     * Contains the status of the ad request.
     */
    private val adBannerListener = object : AdListener() {

        /**
         * Called when an ad is loaded successfully.
         */
        override fun onAdLoaded() {
            showToast("Ad loaded.")
        }

        /**
         * Called when an ad fails to be loaded.
         *
         * @param errorCode error code of the failed ad loading.
         */
        override fun onAdFailed(errorCode: Int) {
            // Locale.ROOT keeps the number format the same whatever the device locale.
            showToast(java.lang.String.format(Locale.ROOT, "Ad failed to load with error code %d.", errorCode))
        }

        /**
         * Called when an ad is opened.
         */
        override fun onAdOpened() {
            showToast(java.lang.String.format("Ad opened "))
        }

        /**
         * Called when an ad is clicked.
         */
        override fun onAdClicked() {
            showToast("Ad clicked")
        }

        /**
         * Called when the user leaves the app through an ad.
         */
        override fun onAdLeave() {
            showToast("Ad Leave")
        }

        /**
         * Called when an ad opened is closed.
         */
        override fun onAdClosed() {
            showToast("Ad closed")
        }

        /**
         * Called when an ad impression occurs.
         */
        override fun onAdImpression() {
            showToast("onAdImpression");
        }

    }

    /**
     * Inflation must come before loadBannerAd, because hw_banner_view is looked up in the inflated
     * layout.
     */
    fun init() {
        HwAds.init(context)
        initInflate()

        loadBannerAd()
    }

    /**
     * Inflate the banner layout resource and add it to this layout
     */
    private fun initInflate() {
        val layoutInflater = context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
        layoutInflater.inflate(R.layout.huawei_ads_banner, this)
    }

    /**
     * Loads Banner Ads for Huawei Mobile Service
     *
     */
    private fun loadBannerAd() {

        // If the layout has no hw_banner_view, this assignment to a non-null property throws.
        bannerView = findViewById(R.id.hw_banner_view)
        val param = AdParam.Builder().build()
        // Id, size, listener and refresh are set before loadAd so the request uses them.
        bannerView.adId = hmsAdId
        bannerView.bannerAdSize = adSize
        bannerView.adListener = adBannerListener
        // Interval passed to the SDK for automatic banner refresh.
        bannerView.setBannerRefresh(REFRESH_TIME)
        bannerView.loadAd(param)

    }



    /** called to log a message
     * @param message to log
     * */
    private fun showToast(message: String) {
       // Only writes a Timber debug log. Nothing is shown on screen.
       Timber.d("message $message")
    }
}
