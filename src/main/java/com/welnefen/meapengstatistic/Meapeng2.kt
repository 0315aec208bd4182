/*
 * Reports playback and ad milestones for one video to an analytics service. The constructor takes
 * a MeapengDto naming the content and the player's event emitter, builds the request headers, and
 * subscribes to ad and progress events. Ad start and ad error events are sent every time they
 * fire. Progress events become whole-second positions, and on every second event sendEvent picks
 * at most one view or progress milestone not yet sent. Each send is an asynchronous MeapengApi
 * call that carries mHeader and the metadata from getMetadata.
 */
package com.welnefen.meapengstatistic

import com.welnefen.meapengstatistic.dao.MeapengDto
import com.welnefen.meapengstatistic.dao.PostDto
import com.welnefen.meapengstatistic.network.MeapengApi
import com.brightcove.player.event.EventEmitter
import com.brightcove.player.event.EventListener
import com.ch7.bbtvlibrary.utils.ServerSetting
import com.facebook.ads.InstreamVideoAdListener

import kotlin.math.floor

import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

import timber.log.Timber

class Meapeng2(
    dto: MeapengDto,
    eventEmitter: EventEmitter,
    facebookAdsEvent: InstreamVideoAdListener
) {
    /**
     * Each name is lowercased before it is sent as "action", e.g. PROGRESS_25 becomes
     * "progress_25".
     */
    enum class MeapengEvent {
        ADS_START, ADSERROR, VIEW_0, VIEW_5, VIEW_10, PROGRESS_25, PROGRESS_50, PROGRESS_75, COMPLETE, ERROR, FAIL, SUCCESS
    }

    private val meapengDto: MeapengDto
    /**
     * Set by genUserAgent during init, so it is filled before any listener can call setEvent.
     */
    lateinit var mHeader: HashMap<String, String>
    /**
     * Last whole-second position passed to sendEvent; it changes only when the second changes.
     */
    private var mCurrentContentPlayhead = 0
    private var mAdState = adState.AD_STOP
    /**
     * Makes the setup branch in the progress listener run once, on the first progress event.
     */
    private var loadMDDoneForContent = false
    private val eventEmitter: EventEmitter
    /**
     * Once a milestone is sent, its flag is set, so each milestone goes out at most once per
     * instance; both branches of sendEvent share these flags.
     */
    private var isView0 = false
    private var isView5 = false
    private var isView10 = false
    private var isProgress25 = false
    private var isProgress50 = false
    private var isProgress75 = false
    private var isProgressComplete = false
    private var videoPosition = 0
    private var videoDuration = 0
    /**
     * Counts sendEvent calls made with no known duration; it stops growing after 11.
     */
    private var count = 0

    private enum class adState {
        AD_PROGRESS, AD_BUFFERING, AD_PAUSED, AD_STOP
    }

    /**
     * genUserAgent runs before the listeners are registered, because setEvent reads mHeader.
     */
    init {
        meapengDto = dto
        this.eventEmitter = eventEmitter
        genUserAgent()
        initImaListener()
        initFacebookAdsListener()
        initPlayerListener()
        videoDuration = -1
        mAdState = adState.AD_STOP
    }

    private fun initFacebookAdsListener() {}
    /**
     * Reads the JVM "http.agent" property, swaps one fixed token in it for another, and stores it
     * in the headers beside a JSON content type.
     */
    private fun genUserAgent() {
        val userAgent = System.getProperty("http.agent")
            ?.replace("Dalvik/2.1.0", "BBTVCH7/4.0.0")
        val headerParams = HashMap<String, String>().apply {
            put("Content-Type", "application/json")
            // If the property is absent, construction fails here with NullPointerException.
            userAgent ?: throw NullPointerException()
            put("userAgent", userAgent)
        }
        mHeader = headerParams

    }

    private fun initImaListener() {
        eventEmitter.on("adStarted") {
            setEvent(MeapengEvent.ADS_START.name)
        }
        eventEmitter.on("adError") {
            setEvent(MeapengEvent.ADSERROR.name)
        }
        eventEmitter.on("didFailToPlayAd") {
            setEvent(MeapengEvent.ADSERROR.name)
        }
    }

    private fun initPlayerListener() {
        var ticks = 0
        val progressListener = EventListener { event ->
            videoPosition = event.properties["playheadPosition"] as Int
            if (!loadMDDoneForContent) {
                if (mAdState == adState.AD_PROGRESS) {
                    mAdState = adState.AD_STOP
                }
                loadMDDoneForContent = true
                // If the first event has no "duration", videoDuration stays -1, so every later
                // call to sendEvent gets 0 (-1 / 1000 truncates to 0) and takes the count branch.
                if (event.properties.containsKey("duration")) {
                    videoDuration = event.properties["duration"] as Int
                }
                Timber.v("OnProgressListener: VideoDuration = " + videoDuration)
            }
            val l_videoPosition = videoPosition
            Timber.v("OnProgressListener l_videoPosition = $l_videoPosition")
            ticks++

            // Only every second progress event is reported
            if (ticks % 2 == 0) {
                // Integer division truncates, e.g. 12500 becomes 12.
                val currentTime = l_videoPosition / 1000
                var duration = 0
                // When the second has not changed, duration stays 0, so this call goes to the
                // count branch of sendEvent.
                if (currentTime == mCurrentContentPlayhead) {
                    Timber.v("OnProgressListener l_videoPosition / 1000 mCurrentContentPlayhead = $mCurrentContentPlayhead")
                } else {
                    duration = videoDuration / 1000
                    mCurrentContentPlayhead = currentTime
                }
                sendEvent(mCurrentContentPlayhead.toLong(), duration.toLong())
            }
        }
        eventEmitter.on("progress", progressListener)
    }

    /**
     * Builds a new API client on each call. Results are only logged, and nothing is retried.
     */
    private fun setEvent(action: String) {
        val api = MeapengApi.create()
        api.setEvent(ServerSetting.url("http://analytics.example/api/v1/Ms/"), mHeader, getMetadata(action))
            .enqueue(object : Callback<PostDto> {
                override fun onResponse(
                    call: Call<PostDto>,
                    response: Response<PostDto>
                ) {
                    Timber.d("response " + response.isSuccessful)
                }

                override fun onFailure(call: Call<PostDto>, t: Throwable) {
                    Timber.e(t.message)
                }
            })
    }

    /**
     * The when stops at its first matching branch, so one call sends one milestone at most.
     * Starting at 60 of 100: VIEW_0, VIEW_5, VIEW_10, PROGRESS_25 and PROGRESS_50 go out on five
     * calls in a row.
     */
    private fun sendEvent(position: Long, duration: Long) {
        if (duration > 0) {
            when {
                position >= 0 && !isView0               -> {
                    isView0 = true
                    setEvent(MeapengEvent.VIEW_0.name)
                }
                position >= 5 && !isView5               -> {
                    isView5 = true
                    setEvent(MeapengEvent.VIEW_5.name)
                }
                position >= 10 && !isView10             -> {
                    isView10 = true
                    setEvent(MeapengEvent.VIEW_10.name)
                }
                // With duration 120 the thresholds are 30, 60, 90 and 114.
                position >= floor(duration * 0.25) && !isProgress25     -> {
                    isProgress25 = true
                    setEvent(MeapengEvent.PROGRESS_25.name)
                }
                position >= floor(duration * 0.5) && !isProgress50      -> {
                    isProgress50 = true
                    setEvent(MeapengEvent.PROGRESS_50.name)
                }
                position >= floor(duration * 0.75) && !isProgress75     -> {
                    isProgress75 = true
                    setEvent(MeapengEvent.PROGRESS_75.name)
                }
                position >= floor(duration * 0.95) && !isProgressComplete -> {
                    isProgressComplete = true
                    setEvent(MeapengEvent.COMPLETE.name)
                }
                else                               -> {
                    Timber.v("Case Live ")
                }
            }
        } else {
            // No known duration: view milestones are counted by calls. They set the same flags, so
            // a milestone already sent by either branch is not sent again.
            if (count > 10) {
                return
            } else {
                when (count) {
                    0 -> if (!isView0) { isView0 = true; setEvent(MeapengEvent.VIEW_0.name) }
                    5 -> if (!isView5) { isView5 = true; setEvent(MeapengEvent.VIEW_5.name) }
                    10 -> if (!isView10) { isView10 = true; setEvent(MeapengEvent.VIEW_10.name) }
                }
            }
            count++
        }
    }

    /**
     * The entry, site and uuid from the DTO are sent with every event.
     */
    private fun getMetadata(action: String): HashMap<String, String> {
        return HashMap<String, String>().apply {
            put("site", meapengDto.site)
            put("entry", meapengDto.entry)
            put("uuid", meapengDto.uuid)
            put("action", action.lowercase())
        }
    }
}
