/*
 * Plays a video in a Brightcove video view, either found by id in the Brightcove catalog or built
 * from HLS renditions returned by the content API, with Google IMA ads, a measurement Plugin fed
 * through the IMetaDataConsumer callbacks, and a Maepeng tracker, all on the view's event emitter.
 * The host must call init after onCreateView has bound brightcoveVideoView, then setVideo, then
 * start. init builds the catalog, controller layout, button handlers, event listeners and plugins,
 * and start dispatches on site. A brightcove site goes through catalog.findVideoByID and
 * videoListener, while bugaboo, ch7 or an empty site go through startVideoWithContent, whose
 * response is kept in content and turned into a Video by initVideoWithContent. Handlers share
 * state through fields: content feeds the bitrate dialog, and changeBitratePosition carries a
 * position from that dialog to the PLAY handler.
 */
package com.welnefen.bbtvplayer.fragment

import android.app.Activity
import android.content.Intent
import android.content.pm.ActivityInfo
import android.content.pm.PackageManager
import android.content.res.Configuration
import android.graphics.PorterDuff
import android.media.MediaPlayer
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.SeekBar
import android.widget.TextView

import androidx.appcompat.app.AlertDialog
import androidx.appcompat.widget.AppCompatButton
import androidx.appcompat.widget.AppCompatImageButton
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat

import com.jaldelin.brightcove.nielsenplugin.IMetaDataConsumer
import com.jaldelin.brightcove.nielsenplugin.Plugin
import com.jaldelin.brightcove.nielsenplugin.PluginEventListener
import com.welnefen.bbtvplayer.R
import com.welnefen.bbtvplayer.activity.TermAndCondition
import com.welnefen.bbtvplayer.dao.ContentDao
import com.welnefen.bbtvplayer.dto.BBTVDto
import com.welnefen.bbtvplayer.dto.NeilsenDto
import com.welnefen.bbtvplayer.dto.VideoDto
import com.welnefen.bbtvplayer.network.BBTVPlayerApi
import com.welnefen.bbtvplayer.utils.Utils
import com.welnefen.meapengstatistic.Maepeng
import com.welnefen.meapengstatistic.MaepengEventListener
import com.brightcove.ima.DefaultAdDisplayContainerFactory
import com.brightcove.ima.GoogleIMAComponent
import com.brightcove.player.edge.Catalog
import com.brightcove.player.edge.VideoListener
import com.brightcove.player.event.Event
import com.brightcove.player.event.EventEmitter
import com.brightcove.player.event.EventType
import com.brightcove.player.mediacontroller.BrightcoveMediaController
import com.brightcove.player.mediacontroller.BrightcoveSeekBar
import com.brightcove.player.model.DeliveryType
import com.brightcove.player.model.Source
import com.brightcove.player.model.Video
import com.brightcove.player.view.BaseVideoView
import com.ch7.bbtvlibrary.BBTVImage
import com.google.ads.interactivemedia.v3.api.AdDisplayContainer
import com.google.ads.interactivemedia.v3.api.FriendlyObstruction
import com.google.ads.interactivemedia.v3.api.FriendlyObstructionPurpose
import com.google.ads.interactivemedia.v3.api.ImaSdkFactory

import java.net.URI
import java.net.URISyntaxException

import org.json.JSONObject

import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

import timber.log.Timber

/**
 * Implements IMetaDataConsumer because initDCR passes this fragment to the Plugin, which then asks
 * getMetaData and getPlayData for the values it reports.
 */
class PlayerFragment : PlayerExoFragment(),
    IMetaDataConsumer {
    /**
     * Built in initInstances from account and policy. checkSite and start read it for the
     * brightcove site, so calling them before init throws UninitializedPropertyAccessException.
     */
    private lateinit var catalog: Catalog
    /**
     * Taken from brightcoveVideoView in initInstances. Every listener in this class, the Plugin,
     * Maepeng and the IMA component are attached to this one emitter, so it must be set before any
     * of them.
     */
    lateinit var eventEmitter: EventEmitter
    /**
     * Only assigned when adRulesURL is not empty, which is why every use first checks
     * isInitialized.
     */
    private lateinit var googleIMAComponent: GoogleIMAComponent

    /**
     * Chooses the controller layout in setPlayerController. When it is null, no custom controller
     * is installed, and the controller-bound button fields below stay null.
     */
    private var mController: MediaController? = null

    /**
     * These views are looked up inside the controller layout by setPlayerController. Every use
     * goes through a safe call, so a layout that lacks an id simply leaves that button without
     * behaviour.
     */
    private var playlistButton: AppCompatImageButton? = null
    private var termButton: AppCompatImageButton? = null
    private var screenCaptureButton: AppCompatImageView? = null
    private var fullScreenButton: AppCompatButton? = null
    private var backButton: ImageView? = null
    private var bitrateButton: AppCompatImageButton? = null
    private var videoTitle: AppCompatTextView? = null
    private var chatButton: AppCompatImageView? = null
    private var imageView: AppCompatImageView? = null

    private var playButton: AppCompatButton? = null
    private var seekBarContainer: LinearLayout? = null
    private var seekBar: SeekBar? = null

    private var progress: ProgressBar? = null
    private var adContainer: AdDisplayContainer? = null
    private var videoListener: VideoListener? = null

    private var ivRetry: ImageView? = null
    private var txtReplay: TextView? = null

    private var bgTransparent: ConstraintLayout? = null


    private var adRulesURL = ""
    private var placementId: String? = null

    /**
     * Set by setVideo. site is public and is also rewritten from an empty string to bugaboo by
     * start.
     */
    private var videoId = ""
    var site = ""
    private var account = ""
    private var policy = ""
    /**
     * Holds the last non-null body from the content API. The bitrate dialog lists its HLS
     * renditions, and both video builders read its title, thumbnail and custom fields.
     */
    var content: ContentDao? = null
    private var listener: PlayClickListener? = null
    private var backClickListener: BackClickListener? = null
    private var playlistListener: PlaylistListener? = null
    private var captureClickListener: CaptureClickListener? = null
    private var fullScreenClickListener: FullScreenClickListener? = null

    /**
     * Also published to Utils.instance.plugin in initDCR, so other code can reach the same
     * instance.
     */
    var plugin: Plugin? = null
    private var nielsenAppId: String? = null
    private var nielsenAppName = ""

    lateinit var maepeng: Maepeng

    var changeBitratePosition = 0


    /**
     * Matched by its constant name in setPlayerController to pick a controller layout.
     */
    enum class MediaController {
        CH7HD,
        BUGABOO,
        TV
    }

    /**
     * Each constant's string is compared with the site field in start and checkSite.
     */
    enum class Site(val site: String) {
        BUGABOO("bugaboo"),
        BRIGHTCOVE("brightcove"),
        CH7("ch7")
    }

    /**
     * Message texts for the throwables raised when the site or the content lookup is unusable.
     */
    enum class ERRORMESSAGE(val message: String) {
        SITE_CAN_NOT_BE_NULL("site cannot be null"),
        SITE_IS_NOT_CORRECT("site is not correct"),
        CANNOT_GET_CONTENT_FROM_API("cannot get content from api")
    }

    /**
     * Returns its own inflated layout rather than the superclass result. brightcoveVideoView is
     * assigned before super.onCreateView and before any call to init, which reads the view's event
     * emitter.
     */
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        val rootView = inflater.inflate(R.layout.bc_exoplayer, container, false)

        // seekBar and fullScreenButton found here are replaced in setPlayerController by the
        // copies inside the controller layout, when a controller is set.
        progress = rootView.findViewById(R.id.progress) as ProgressBar?
        ivRetry = rootView.findViewById(R.id.iv_retry) as ImageView?
        txtReplay = rootView.findViewById(R.id.txtReplay) as TextView?
        bgTransparent = rootView.findViewById(R.id.bgTransparentColor) as ConstraintLayout?
        playButton = rootView.findViewById(R.id.play) as AppCompatButton?
        seekBar = rootView.findViewById(R.id.seek_bar) as SeekBar?
        fullScreenButton = rootView.findViewById(R.id.full_screen) as AppCompatButton?

        context?.let { mContext ->
            progress?.indeterminateDrawable?.setColorFilter(
                ContextCompat.getColor(
                    mContext, R.color.progressColor
                ),
                PorterDuff.Mode.MULTIPLY
            )
        }

        brightcoveVideoView = rootView.findViewById(R.id.brightcove_video_view) as BaseVideoView
        super.onCreateView(inflater, container, savedInstanceState)
        return rootView
    }

    /**
     * Must run after onCreateView and before start. initInstances comes first because it assigns
     * eventEmitter and catalog, which the listener, plugin, IMA and Maepeng setup that follows all
     * use.
     */
    fun init(
        bbtvDto: BBTVDto,
        neilsenDto: NeilsenDto,
        mController: MediaController?
    ) {
        // An empty ad rules URL means initGoogleIma never builds googleIMAComponent, so the paths
        // that call reloadAdsRequest on it first check that it is initialized.
        this.adRulesURL = bbtvDto.adsRuleUrl ?: ""
        this.placementId = bbtvDto.facebookAdsId
        this.account = bbtvDto.account
        this.policy = bbtvDto.policy
        this.nielsenAppId = neilsenDto.appId
        // A null appName becomes the text "null", which is then sent as the app name and as segc.
        this.nielsenAppName = neilsenDto.appName.toString()
        this.mController = mController

        // Used only for catalog lookups. A found video replaces the view's playlist and starts at
        // once, and a failed lookup shows the retry overlay.
        videoListener = object : VideoListener() {
            override fun onVideo(video: Video) {
                Timber.d("BBTVPlayer onVideo $video")
                Timber.d("BBTVPlayer collection ${video.sourceCollections}")
                this@PlayerFragment.setVideoTitle(video.name)
                brightcoveVideoView.clear()
                brightcoveVideoView.add(video)
                brightcoveVideoView.start()
            }

            override fun onError(error: String) {
                Timber.e("BBTVPlayer error $error")
                Timber.e(error)
                this@PlayerFragment.showReplay()
            }
        }


        initInstances()
        initPlayerListener()
        initDCR(nielsenAppName)
        initGoogleIma()
        initMaePeng()
    }


    /**
     * The retry icon hides the overlay and reruns checkSite with the current site and videoId.
     */
    fun initInstances() {
        // Establish the Brightcove Video Cloud Catalog instance for use in video loading below.
        eventEmitter = brightcoveVideoView.eventEmitter
        catalog = Catalog.Builder(eventEmitter, account).setPolicy(policy).build()
        // Without a controller choice the view keeps whatever media controller it already has.
        mController?.let {
            setPlayerController(it.name)

        }

        initButtons()

        ivRetry?.setOnClickListener {
            hideReplay()
            checkSite()
        }

    }

    /**
     * Any name outside the three constants falls back to the bugaboo layout. After installing the
     * controller it re-finds every control inside the video view, and each CONFIGURATION_CHANGED
     * event reattaches the click handlers to those fields through initButtons.
     */
    private fun setPlayerController(controller: String) {
        val customController = when (controller) {
            MediaController.CH7HD.name -> {
                R.layout.controller_ch7
            }
            MediaController.BUGABOO.name -> {
                R.layout.controller_bugaboo
            }
            MediaController.TV.name -> {
                R.layout.controller_tv
            }
            else -> R.layout.controller_bugaboo
        }

        brightcoveVideoView?.mediaController =
            BrightcoveMediaController(brightcoveVideoView, customController)
        seekBar = brightcoveVideoView.findViewById(R.id.seek_bar) as SeekBar?
        seekBarContainer = brightcoveVideoView.findViewById(R.id.seek_container) as LinearLayout?
        backButton = brightcoveVideoView.findViewById(R.id.iv_back) as ImageView?
        bitrateButton =
            brightcoveVideoView.findViewById(R.id.iv_bitrate) as AppCompatImageButton?
        fullScreenButton = brightcoveVideoView.findViewById(R.id.full_screen) as AppCompatButton?
        playlistButton =
            brightcoveVideoView.findViewById(R.id.iv_playlist) as AppCompatImageButton?
        termButton = brightcoveVideoView.findViewById(R.id.iv_term) as AppCompatImageButton?
        videoTitle = brightcoveVideoView.findViewById(R.id.video_title) as AppCompatTextView?
        imageView = brightcoveVideoView.findViewById(R.id.image_view) as AppCompatImageView?
        screenCaptureButton = brightcoveVideoView.findViewById(R.id.iv_screen_capture) as AppCompatImageView?
        chatButton = brightcoveVideoView.findViewById(R.id.iv_chat) as AppCompatImageView?

        eventEmitter.on(EventType.CONFIGURATION_CHANGED) {
            initButtons()
        }

    }

    /**
     * Tells the components listening on the emitter that the fragment is gone, after the
     * superclass has finished its own teardown.
     */
    override fun onDestroy() {
        super.onDestroy()
        brightcoveVideoView.eventEmitter.emit(EventType.FRAGMENT_DESTROYED)
    }

    /**
     * Attaches click handlers to whichever button fields are currently set. It is called from
     * initInstances and again on every configuration change.
     */
    private fun initButtons() {
        // Dialog items are built in the same order as content.videos.hls, so the picked index
        // which selects the matching rendition. For example, picking item 1 at 125000 ms plays
        // hls[1].src, and the PLAY handler later seeks to 125000. With no content the dialog has
        // no items, and a rendition without a title is listed as "null".
        bitrateButton?.setOnClickListener {
            val hls = content?.videos?.hls

            val titles = arrayListOf<String>()

            hls?.let {
                for (hlsItem in it) {
                    titles.add(hlsItem?.title.toString())
                }
            }

            val items = titles.toTypedArray()

            // Throws if the fragment is no longer attached when the button is tapped.
            val builder = AlertDialog.Builder(this.context!!)
            builder.setTitle(activity!!.getString(R.string.bitrate))
            builder.setItems(items) { dialog, which ->
                // The playback position in milliseconds, saved when a bitrate is picked. The PLAY
                // handler seeks back to it once and resets it to 0; 0 means no seek.
                changeBitratePosition = brightcoveVideoView.currentPosition

                val brightcoveVideo = Video.createVideo(hls?.get(which)?.src.toString(),
                    DeliveryType.HLS
                )


                brightcoveVideo.properties.put(
                    Video.Fields.NAME,
                    content?.title
                )
                brightcoveVideo.properties.put(Video.Fields.CUSTOM_FIELDS, content?.dcr?.customFields)
                brightcoveVideo.properties.put(
                    "defaultUrl",
                    "https://drm.player.example/api/wv/proxy"
                )
                // A thumbnail path that does not form a valid URI is only logged, and the video
                // plays without a still image.
                try {
                    this@PlayerFragment.content?.let { contentDao ->
                        val resizerUrl = BBTVImage
                            .ImageBuilder()
                            .path(contentDao.thumb.toString())
                            .serverSite(site)
                            .build()
                        Timber.d("resizerUrl $resizerUrl")
                        val imageUri = URI(resizerUrl)
                        brightcoveVideo.properties.put(Video.Fields.STILL_IMAGE_URI, imageUri)
                    }
                } catch (e: URISyntaxException) {
                    e.printStackTrace()
                }
                Timber.d("title ${content?.title}")
                Timber.d("video $brightcoveVideo")
                Timber.d(" video.thumbnail ${brightcoveVideo.thumbnail}")

                // Clearing first makes the chosen rendition the only item, so start plays it
                // instead of queuing it.
                this@PlayerFragment.showProgress()
                this@PlayerFragment.brightcoveVideoView?.clear()
                this@PlayerFragment.brightcoveVideoView?.add(brightcoveVideo)
                this@PlayerFragment.brightcoveVideoView?.start()
            }
            builder.show()

        }

        screenCaptureButton?.setOnClickListener {
            captureClickListener?.onCaptureClick()
        }

        // The host listener is told first. The current orientation decides the direction: in
        // landscape it calls portrait and locks portrait, otherwise it calls landscape and locks
        // landscape.
        fullScreenButton?.setOnClickListener {
            fullScreenClickListener?.onFullScreenClick()
            if (resources.configuration.orientation == Configuration.ORIENTATION_LANDSCAPE) {
                portrait()
                (activity as Activity).requestedOrientation =
                    ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
            } else {
                landscape()
                (activity as Activity).requestedOrientation =
                    ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE
            }
        }


        // Opens the terms screen and passes nielsenAppName under the key TermAndCondition.appName.
        termButton?.setOnClickListener {
            val intent = Intent(this.activity, TermAndCondition::class.java)
            intent.putExtra(TermAndCondition.appName, nielsenAppName)
            startActivity(intent)
        }

        playlistButton?.setOnClickListener {
            playlistListener?.onClickPlaylist()
        }

        backButton?.setOnClickListener {
            backClickListener?.onBackClick()
        }
    }


    /**
     * Registers the playback and activity lifecycle handlers. The host's PlayClickListener gets
     * true on PLAY and false on PAUSE and ACTIVITY_PAUSED.
     */
    private fun initPlayerListener() {
        eventEmitter.on(EventType.ACTIVITY_PAUSED) { event ->
            Timber.d(event.type)
            brightcoveVideoView.pause()
            listener?.onPlayClick(false)
        }

        eventEmitter.on(EventType.ACTIVITY_RESUMED) { event ->
            Timber.d(event.type)
            brightcoveVideoView.start()
        }

        // On stop, pending catalog callbacks are dropped and playback is stopped, and the playlist
        // is emptied.
        eventEmitter.on(EventType.ACTIVITY_STOPPED) { event ->
            Timber.d(event.type)
            catalog.removeListeners()
            brightcoveVideoView.stopPlayback()
            brightcoveVideoView.clear()
        }
        eventEmitter.on(EventType.READY_TO_PLAY) {
            Timber.d("it ready to play ${it.properties}")
            brightcoveVideoView.start()
        }


        // Only an error whose errorMessage is exactly "DRM Error" restarts playback. Every other
        // error is just logged.
        eventEmitter.on(EventType.ERROR) {
            Timber.d("it error ${it.properties}")
            if (it.getProperty("errorMessage") == "DRM Error")
                brightcoveVideoView.start()
        }

        eventEmitter.on(EventType.BUFFERING_STARTED) {
            showProgress()
            hideReplay()
        }

        // Removes the obstructions that the adsRequestForVideo handler registered for the current
        // request.
        eventEmitter.on(EventType.BUFFERING_COMPLETED) {
            hideProgress()
            adContainer?.unregisterAllFriendlyObstructions()
        }

        // Seeks once to the position saved by the bitrate dialog, then clears it so later PLAY
        // events do not seek again. The still image view is hidden once playback starts.
        eventEmitter.on(EventType.PLAY) {
            hideProgress()
            listener?.onPlayClick(true)
            if (changeBitratePosition > 0) {
                brightcoveVideoView?.seekTo(changeBitratePosition)
                changeBitratePosition = 0
            }
            imageView?.let {
                if (it.isShown) {
                    it.visibility = AppCompatImageView.GONE
                }
            }

        }
        eventEmitter.on(EventType.PAUSE) {
            hideProgress()
            listener?.onPlayClick(false)
        }

        eventEmitter.on(EventType.STOP) {
            Timber.d("EventType STOP")
            hideProgress()
        }

        eventEmitter.on(EventType.COMPLETED) {
            Timber.d("EventType COMPLETED")
            hideProgress()
        }

    }

    /**
     * Builds the Plugin's configuration from appName, the version text from getVersionBuild, a
     * fixed sfcode and appid. With org.json, putting a null appid removes that key, so the config
     * then has no appid.
     */
    private fun initDCR(appName: String) {
        val appId = nielsenAppId
        // Needs an attached activity, because getVersionBuild dereferences activity with !!.
        val appVersion = getVersionBuild()
        val jsonObject = JSONObject()
        jsonObject.put("appName", appName)
        jsonObject.put("appVersion", appVersion)
        jsonObject.put("sfcode", "dcr")
        jsonObject.put("appid", appId)
        Timber.d("adv json config $jsonObject")

        this.plugin = Plugin(
            this.eventEmitter,
            this.activity,
            brightcoveVideoView,
            jsonObject,
            this
        )
        this.plugin?.pluginEventListener = pluginListener
        Timber.d("plugin optOut ${this.plugin?.optOutUrl}")
        Utils.instance.plugin = this.plugin
    }

    /**
     * Must run before pushMeapeng, which uses this lateinit field.
     */
    private fun initMaePeng() {
        maepeng = Maepeng(eventEmitter, this.activity, brightcoveVideoView)
        maepeng.setPluginEventListener(maepengEventListener)
    }


    /**
     * Entry point for playback. init must have run, and setVideo should have set videoId and site.
     */
    fun start() {
        checkSiteGoogleAdsIMA()
    }

    /**
     * Unlike checkSite, the brightcove branch requests ads before the catalog lookup. An empty
     * site is replaced with bugaboo and kept in the field, so a later retry uses bugaboo too. Any
     * other site throws.
     */
    private fun checkSiteGoogleAdsIMA() {
        Timber.d("checkSiteGoogleAdsIMA")
        when (site) {
            Site.BUGABOO.site -> {
                startVideoWithContent(site, videoId)
            }
            Site.BRIGHTCOVE.site -> {
                if (::googleIMAComponent.isInitialized) googleIMAComponent.reloadAdsRequest()
                if (videoListener != null) {
                    catalog.findVideoByID(videoId, videoListener as VideoListener)
                }
            }

            Site.CH7.site -> {
                startVideoWithContent(site, videoId)
            }

            "" -> {
                site = Site.BUGABOO.site
                startVideoWithContent(site, videoId)
            }

            else -> {
                throw Throwable(ERRORMESSAGE.SITE_IS_NOT_CORRECT.message)
            }
        }
    }

    /**
     * Used by the retry icon. It has no branch for an empty site, because start has already
     * replaced an empty site with bugaboo.
     */
    private fun checkSite() {
        when (site) {
            Site.BUGABOO.site -> {
                startVideoWithContent(site, videoId)

            }
            Site.BRIGHTCOVE.site -> {
                if (videoListener != null) {
                    catalog.findVideoByID(videoId, videoListener as VideoListener)
                }
            }
            Site.CH7.site -> {
                startVideoWithContent(site, videoId)
            }
            else -> {
                Throwable(ERRORMESSAGE.SITE_IS_NOT_CORRECT.message)
            }
        }
    }

    fun setVideo(videoDto: VideoDto) {
        // A null value becomes the string "null", which matches no Site and is not empty, so
        // start() throws for it.
        this.videoId = videoDto.videoId.toString()
        this.site = videoDto.site.toString()
        Timber.d("videoDto videoId $videoId")
        Timber.d("videoDto site $site")
    }


    /**
     * Skipped entirely when adRulesURL is empty. The handlers are registered before
     * googleIMAComponent is built, and adsRequestForVideo reads that field only when the event
     * fires, after the builder below has run.
     */
    private fun initGoogleIma() {
        Timber.d("initGoogleIma")
        if (adRulesURL.isNotEmpty()) {
            // Obtain instances of the SDK needed to create an AdsRequest.
            val sdkFactory = ImaSdkFactory.getInstance()
            val adsRenderingSettings = sdkFactory.createAdsRenderingSettings()
            adsRenderingSettings.enablePreloading = true

            // Ad start, ad failure and ad completion all clear the spinner that the ad request
            // showed.
            eventEmitter.on(EventType.AD_STARTED) { event ->
                Timber.v(event.type)
                hideProgress()
            }

            eventEmitter.on("didFailToPlayAd") { event ->
                Timber.v(event.type)
                hideProgress()
            }


            eventEmitter.on(EventType.AD_COMPLETED) { event ->
                Timber.v(event.type)
                hideProgress()
            }

            // Answers the IMA component's request for ads. It builds one AdsRequest for adRulesURL
            // and marks the play button, seek bar and fullscreen button as video-control
            // obstructions. It then stores the list under adsRequests and calls respond so the
            // component continues with it. The non-null casts throw if the controller layout lacks
            // these ids.
            eventEmitter.on("adsRequestForVideo") { event ->
                showProgress()
                adContainer = googleIMAComponent.adDisplayContainer
                val request = sdkFactory.createAdsRequest()
                request.adTagUrl = adRulesURL

                val playButton = brightcoveVideoView.findViewById(R.id.play) as AppCompatButton
                val fullScreenButton =
                    brightcoveVideoView.findViewById(R.id.full_screen) as AppCompatButton
                val seekBar = brightcoveVideoView.findViewById(R.id.seek_bar) as BrightcoveSeekBar
                adContainer?.registerFriendlyObstruction(
                    sdkFactory.createFriendlyObstruction(
                        playButton,
                        FriendlyObstructionPurpose.VIDEO_CONTROLS, "Play Button"
                    )
                )
                adContainer?.registerFriendlyObstruction(
                    sdkFactory.createFriendlyObstruction(
                        seekBar,
                        FriendlyObstructionPurpose.VIDEO_CONTROLS, "Seek Bar"
                    )
                )
                adContainer?.registerFriendlyObstruction(
                    sdkFactory.createFriendlyObstruction(
                        fullScreenButton,
                        FriendlyObstructionPurpose.VIDEO_CONTROLS, "Fullscreen Button"
                    )
                )
                event.properties["adsRequests"] = arrayListOf(request)

                eventEmitter.respond(event)
            }


            // Identifies the player to the IMA SDK. With setUseAdRules(true) the component treats
            // the tag URL as an ad rules response rather than a single ad.
            val imaSdkSettings = sdkFactory.createImaSdkSettings()
            imaSdkSettings.playerType = "bcov/and-sdk-player"
            imaSdkSettings.playerVersion = "6.15.0"
            googleIMAComponent =
                GoogleIMAComponent.Builder(brightcoveVideoView, eventEmitter)
                    .setAdDisplayContainerFactory(DefaultAdDisplayContainerFactory(brightcoveVideoView))
                    .setAdsRenderingSettings(adsRenderingSettings)
                    .setImaSdkSettings(imaSdkSettings)
                    .setUseAdRules(true)
                    .build()


        }
    }

    /**
     * Ignores its receiver and builds a video-controls obstruction for a view from the shared
     * ImaSdkFactory instance.
     */
    fun ImaSdkFactory.Control(
        view: View?,
        detailedReason: String
    ): FriendlyObstruction {
        return ImaSdkFactory.getInstance().createFriendlyObstruction(
            view,
            FriendlyObstructionPurpose.VIDEO_CONTROLS, detailedReason
        )
    }


    /**
     * Fetches content asynchronously through Retrofit, which delivers these callbacks on the
     * Android main thread.
     */
    private fun startVideoWithContent(site: String, entryId: String) {
        Timber.d("startVideoWithContent site $site  entryId $entryId")
        BBTVPlayerApi.create().getContent(entryId, site).enqueue(object : Callback<ContentDao> {
            override fun onResponse(
                call: Call<ContentDao>,
                response: Response<ContentDao>
            ) {
                Timber.d("response ${response.body()}")
                // An error response or an empty body has a null body, so nothing is stored or
                // played in that case.
                if (response.body() != null) {
                    content = response.body()
                    initVideoWithContent(response.body())
                }
            }

            override fun onFailure(call: Call<ContentDao>, t: Throwable) {
                Timber.d("Throwable ${t.stackTrace}")
                // On network failure the retry overlay is shown and the spinner is hidden, so the
                // user can trigger checkSite again.
                this@PlayerFragment.showReplay()
                this@PlayerFragment.hideProgress()

                Throwable(ERRORMESSAGE.CANNOT_GET_CONTENT_FROM_API.message)
            }
        })
    }

    /**
     * A null content does nothing. When HLS renditions exist, the first is the default and the
     * loop keeps the last src containing "360". For example, srcs a_720, b_360, c_360 give c_360.
     * Ads are reloaded before the video is added and started, and the bitrate button is shown.
     */
    fun initVideoWithContent(content: ContentDao?) {
        if (content == null) {
            return
        } else {
            brightcoveVideoView?.clear()
            showVideoPlayer(true)
            if (!content.videos?.hls.isNullOrEmpty()) {
                var hlsVideo: Video? = null

                hlsVideo =
                    Video.createVideo(content.videos?.hls!![0]?.src.toString(),
                        DeliveryType.HLS
                    )

                // Prefer the 360 rendition when available
                for (hls in content.videos?.hls!!) {
                    if (hls!!.src!!.contains("360")) {
                        hlsVideo =
                            Video.createVideo(hls.src.toString(),
                                DeliveryType.HLS
                            )
                    }
                }
                if (::googleIMAComponent.isInitialized) googleIMAComponent.reloadAdsRequest()
                hlsVideo?.let { video ->
                    try {
                        val resizerUrl = BBTVImage
                            .ImageBuilder()
                            .path(content.thumb.toString())
                            .serverSite(site)
                            .build()
                        Timber.d("resizerUrl $resizerUrl")
                        val imageUri = URI(resizerUrl)
                        video.properties.put(Video.Fields.STILL_IMAGE_URI, imageUri)
                    } catch (e: URISyntaxException) {
                        e.printStackTrace()
                    }
                    video.properties.put(Video.Fields.NAME, content.title)
                    video.properties.put(Video.Fields.CUSTOM_FIELDS, content.dcr?.customFields)
                    video.properties.put(
                        "defaultUrl",
                        "https://drm.player.example/api/wv/proxy"
                    )
                    Timber.d("title ${content.title}")
                    Timber.d("video $video")
                    Timber.d(" video.thumbnail ${video.thumbnail}")
                    brightcoveVideoView?.add(video)
                    brightcoveVideoView?.start()
                }
                if (!content.videos?.hls.isNullOrEmpty()) {
                    this.isShowBitrate(true)
                }
            } else {
                // With no HLS renditions, it adds a video with an empty URL that carries only the
                // still image, title and custom fields. The video is not started and the media
                // controller is removed, and this runs only while an activity is attached.
                if (activity != null) {
                    val video = Video.createVideo("", DeliveryType.HLS)
                    video?.let {
                        try {
                            val resizerUrl = BBTVImage
                                .ImageBuilder()
                                .path(content.thumb.toString())
                                .serverSite(site)
                                .build()
                            Timber.d("resizerUrl $resizerUrl")
                            val imageUri = URI(resizerUrl)
                            video.properties.put(Video.Fields.STILL_IMAGE_URI, imageUri)
                        } catch (e: URISyntaxException) {
                            e.printStackTrace()
                        }
                        video.properties.put(Video.Fields.NAME, content.title)
                        video.properties.put(Video.Fields.CUSTOM_FIELDS, content.dcr?.customFields)
                        video.properties.put(
                            "defaultUrl",
                            "https://drm.player.example/api/wv/proxy"
                        )
                        Timber.d("title ${content.title}")
                        Timber.d("video $video")
                        Timber.d(" video.thumbnail ${video.thumbnail}")
                        brightcoveVideoView?.clear()
                        brightcoveVideoView?.add(video)
                        brightcoveVideoView?.mediaController = null
                    }
                }
                this.hideProgress()
            }
        }
    }

    private fun getVersionBuild(): String {
        val pm = activity!!.packageManager
        var appVersionBuild = ""
        try {
            val appPackageName = activity!!.packageName
            val packageInfo = pm.getPackageInfo(appPackageName, 0)
            val appVersion = packageInfo.versionName
            val appBuild = Integer.toString(packageInfo.versionCode)
            appVersionBuild = "$appVersion.$appBuild"
        } catch (e: PackageManager.NameNotFoundException) {
            e.printStackTrace()
        }
        Timber.d("appVersionBuild$appVersionBuild")
        return appVersionBuild
    }

    /**
     * Always reports mediaURL. When the event carries a video with a name, the name with all
     * whitespace removed becomes title, so "My Show 1" becomes "MyShow1". Parsed custom fields are
     * added, and segb is forced to exist ("" when absent). segc is set to nielsenAppName. The
     * length key is always removed.
     */
    override fun getMetaData(event: Event): HashMap<String, String> {
        val metadata = HashMap<String, String>()
        val media: String = (event.properties.get(Event.SOURCE) as Source).url

        metadata["mediaURL"] = media
        if (event.properties.containsKey(Event.VIDEO)){
            val video = (event.properties.get(Event.VIDEO) as Video)
            var videoName = video.getStringProperty(Video.Fields.NAME)
            videoName = videoName?.replace("\\s".toRegex(), "")
            if (videoName != null) {
                metadata["title"] = videoName
                // customFields is read from its map toString form. For example, "{a=1, b=2}"
                // splits on commas into "{a=1" and " b=2}", and stripping braces and trimming
                // gives a=1 and b=2. An item without "=" (no custom fields gives the text "null")
                // is skipped. A value that contains a comma is split apart.
                val rawValue = video.properties[Video.Fields.CUSTOM_FIELDS].toString()
                val entries = if (rawValue.isNotEmpty()) rawValue.split(",".toRegex()).dropLastWhile { it.isEmpty() }.toTypedArray() else null
                var segB = ""
                if (entries != null) {
                    for (item in entries) {
                        val pair = item.split("=".toRegex(), 2).toTypedArray()
                        if (pair.size < 2) continue
                        val key = pair[0].replace("{", "").replace("}", "").trim()
                        val value = pair[1].replace("{", "").replace("}", "").trim()
                        if (key == "segb") {
                            segB = value
                        }
                        metadata[key] = value

                    }
                    metadata["segb"] = segB
                    metadata["segc"] = this.nielsenAppName
                }
            }
        }

        // videoDuration returns -1 only when the view's duration is -1. When vcid is also c02,
        // assetid and title are dropped, the seek bar is disabled and the view jumps to the live
        // edge.
        if (this.videoDuration() == -1 && metadata["vcid"] == "c02") {
            metadata.remove("assetid")
            metadata.remove("title")
            seekBar?.isEnabled = false
            brightcoveVideoView.seekToLive()
        }
        metadata.remove("length")
        return metadata
    }

    /**
     * Both fields default to empty strings. channelName is the video name without whitespace, and
     * mediaURL is filled only when the event has both a video and a source.
     */
    override fun getPlayData(event: Event): HashMap<String, String> {
        val playData = HashMap<String, String>()
        var assetTitle = ""
        var url = ""
        if (event.properties.containsKey(Event.VIDEO)) {
            val video: Video = (event.properties[Event.VIDEO] as Video)
            var title: String = video.getStringProperty(Video.Fields.NAME)
            title = title.replace("\\s".toRegex(), "")
            assetTitle = title
            if (event.properties.containsKey(Event.SOURCE)) {
                url = (event.properties[Event.SOURCE] as Source).url
            }
        }
        playData["channelName"] = assetTitle
        playData["mediaURL"] = url
        return playData
    }


    /**
     * Logs each SDK event code with its description and logs plugin events at error level. Neither
     * callback changes playback.
     */
    var pluginListener: PluginEventListener = object : PluginEventListener {
        override fun onAppSdkEvent(
            timestamp: Long,
            code: Int,
            description: String
        ) {
            if (2001 == code) {
                Timber.d("AppSdk Event -> $code, desc - $description")
            } else {
                Timber.d("AppSdk Event -> $code, desc - $description")
            }
        }


        override fun onPluginEvent(pluginEvent: PluginEventListener.PluginEvent) {
            Timber.e("Plugin event -> $pluginEvent")
        }

    }

    /**
     * Accepts Maepeng events and ignores them.
     */
    var maepengEventListener: MaepengEventListener =
        object : MaepengEventListener {
            override fun onMaePengEvent(pluginEvent: MaepengEventListener.MaePengEvent?) {}
            override fun onMaePengEvent(pluginEvent: MaepengEventListener.MaePengEvent?, data: String?) {}
        }


    /**
     * Requires init to have created maepeng.
     */
    fun pushMeapeng(meapengConfig: JSONObject) {
        maepeng.appInitializeMaepeng(meapengConfig)
    }

    /**
     * The term, capture and chat toggles use GONE, so the hidden button frees its layout space.
     * The bitrate, playlist, seek bar and top-controller toggles use INVISIBLE, which keeps the
     * space.
     */
    fun isShowTerm(isShow: Boolean) {
        if (isShow)
            termButton?.visibility = View.VISIBLE
        else
            termButton?.visibility = View.GONE
    }

    fun isShowCapture(isShow: Boolean) {
        if (isShow)
            screenCaptureButton?.visibility = View.VISIBLE
        else
            screenCaptureButton?.visibility = View.GONE
    }

    fun isShowChat(isShow: Boolean) {
        if (isShow)
            chatButton?.visibility = View.VISIBLE
        else
            chatButton?.visibility = View.GONE

    }


    /**
     * Inverse of isShowSeekBar on the same container: true here hides it.
     */
    fun isHideSeekBar(hide: Boolean) {
        if (hide)
            seekBarContainer?.visibility = View.INVISIBLE
        else
            seekBarContainer?.visibility = View.VISIBLE
    }

    fun isShowTopController(isShow: Boolean) {
        if (isShow) {
            backButton?.visibility = View.VISIBLE
            videoTitle?.visibility = View.VISIBLE
        } else {
            backButton?.visibility = View.INVISIBLE
            videoTitle?.visibility = View.INVISIBLE
        }
    }

    private fun isShowBitrate(isShow: Boolean) {
        if (isShow)
            bitrateButton?.visibility = View.VISIBLE
        else
            bitrateButton?.visibility = View.INVISIBLE
    }

    fun isShowPlaylist(isShow: Boolean) {
        if (isShow)
            playlistButton?.visibility = View.VISIBLE
        else
            playlistButton?.visibility = View.INVISIBLE
    }

    fun isShowSeekBar(show:Boolean){
        if (show)
            seekBarContainer?.visibility = View.VISIBLE
        else
            seekBarContainer?.visibility = View.INVISIBLE
    }

    /**
     * A null title hides the title view. A non-null title sets the text but does not make the view
     * visible again.
     */
    fun setVideoTitle(title: String?) {
        if (title == null) {
            this.videoTitle?.visibility = View.INVISIBLE
            return
        }
        this.videoTitle?.text = title
    }


    fun play() {
        brightcoveVideoView.start()
    }

    fun pause() {
        brightcoveVideoView.pause()
    }


    fun isPlaying(): Boolean {
        return brightcoveVideoView.isPlaying
    }

    /**
     * Current position in milliseconds, the same unit the bitrate dialog saves and seekTo takes.
     */
    fun videoPosition(): Int {
        return brightcoveVideoView.currentPosition
    }

    /**
     * Integer division decides the case. A duration of 5000000 gives 5000, which is not above
     * 146000, so 5000000 is returned. A duration of -1 gives 0, so -1 is returned unchanged.
     */
    private fun videoDuration(): Int {
        return if (brightcoveVideoView.duration / 1000 > 146000) 0 else brightcoveVideoView.duration
    }

    fun showProgress() {
        progress?.visibility = View.VISIBLE
    }

    fun hideProgress() {
        progress?.visibility = View.GONE
    }

    fun seekTo(position: Int) {
        brightcoveVideoView.seekTo(position)
    }

    /**
     * Shows the retry overlay and disables the media controller so its controls cannot appear over
     * the overlay.
     */
    fun showReplay() {
        this.hideProgress()
        ivRetry?.visibility = View.VISIBLE
        txtReplay?.visibility = View.VISIBLE
        bgTransparent?.visibility = View.VISIBLE
        isShowMediaController(false)
    }

    /**
     * Reverses showReplay and shows the spinner, since a retry reload follows.
     */
    fun hideReplay() {
        ivRetry?.visibility = View.GONE
        txtReplay?.visibility = View.GONE
        bgTransparent?.visibility = View.GONE
        isShowMediaController(true)
        showProgress()
    }


    fun showVideoPlayer(isShow: Boolean) {
        if (isShow)
            brightcoveVideoView.visibility = View.VISIBLE
        else
            brightcoveVideoView.visibility = View.GONE
    }

    /**
     * When disabling, a visible controller is hidden first and then blocked from showing again.
     */
    fun isShowMediaController(isShow: Boolean) {
        if (isShow) {
            brightcoveVideoView?.brightcoveMediaController?.setShowControllerEnable(true)
        } else {
            brightcoveVideoView?.brightcoveMediaController?.hide()
            brightcoveVideoView?.brightcoveMediaController?.setShowControllerEnable(false)
        }
    }

    fun setPlaylistListener(playlistListener: PlaylistListener) {
        this.playlistListener = playlistListener
    }

    fun setOnBackListener(backClickListener: BackClickListener) {
        this.backClickListener = backClickListener
    }

    fun setOnPlayListener(playClickListener: PlayClickListener) {
        this.listener = playClickListener
    }


    fun setFullScreenListener(fullScreenClickListener: FullScreenClickListener) {
        this.fullScreenClickListener = fullScreenClickListener
    }

    fun setCaptureListener(captureClickListener: CaptureClickListener) {
        this.captureClickListener = captureClickListener
    }

    /**
     * Hands the listener straight to the video view.
     */
    fun setOnCompleteListener(onCompletionListener: MediaPlayer.OnCompletionListener) {
        Timber.d("onCompleteListenerNextVideo")
        brightcoveVideoView.setOnCompletionListener(onCompletionListener)
    }

    /**
     * Switches to the normal-screen layout and then locks the host activity to portrait.
     */
    fun setPortrait() {
        portrait()
        (this.context as Activity).requestedOrientation =
            ActivityInfo.SCREEN_ORIENTATION_PORTRAIT

    }

    private fun portrait() {
        normalScreen()

    }

    fun landscape() {
        fullScreen()
    }


    /**
     * Told true when playback plays and false on pause or when the activity pauses.
     */
    interface PlayClickListener {
        fun onPlayClick(isPlaying: Boolean)
    }

    /**
     * Called before the orientation toggle runs.
     */
    interface FullScreenClickListener {
        fun onFullScreenClick()
    }

    interface BackClickListener {
        fun onBackClick()
    }

    interface CaptureClickListener {
        fun onCaptureClick()
    }

    interface PlaylistListener {
        fun onClickPlaylist()
    }
}
