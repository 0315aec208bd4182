/*
 * Wraps a Brightcove video view in a FrameLayout that loads one video, either from the Brightcove
 * catalog or from a content API, and exposes its controls to a host screen. Construction inflates
 * the layout, binds the controller buttons, registers handlers on the view's EventEmitter, builds
 * the Plugin and Maepeng trackers, and calls start(). Hosts then call setVideo() and start() to
 * choose what plays. Most later behaviour is driven by EventEmitter events: lifecycle, buffering,
 * play and ad events toggle the progress spinner and retry icon and notify the host's listener
 * interfaces. The Plugin calls back getMetaData() and getPlayData() to read titles, URLs and
 * custom fields from the current Video.
 */
package com.welnefen.bbtvplayer

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.content.pm.ActivityInfo
import android.content.pm.PackageManager
import android.content.res.Configuration
import android.graphics.Bitmap
import android.graphics.PorterDuff
import android.media.MediaPlayer
import android.view.LayoutInflater
import android.view.PixelCopy
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.SeekBar
import android.widget.Toast

import androidx.appcompat.widget.AppCompatButton
import androidx.appcompat.widget.AppCompatImageButton
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.core.content.ContextCompat

import com.jaldelin.brightcove.nielsenplugin.IMetaDataConsumer
import com.jaldelin.brightcove.nielsenplugin.Plugin
import com.jaldelin.brightcove.nielsenplugin.PluginEventListener
import com.welnefen.bbtvplayer.activity.TermAndCondition
import com.welnefen.bbtvplayer.dao.ContentDao
import com.welnefen.bbtvplayer.databinding.BbtvplayerBinding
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
import com.brightcove.player.model.DeliveryType
import com.brightcove.player.model.Source
import com.brightcove.player.model.Video
import com.ch7.bbtvlibrary.BBTVImage
import com.facebook.ads.AudienceNetworkAds
import com.google.ads.interactivemedia.v3.api.AdDisplayContainer
import com.google.ads.interactivemedia.v3.api.AdsRequest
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
 * The context must be an Activity wherever orientation is changed, because the fullscreen handler
 * and setPortrait() cast it.
 */
class BBTVPlayer(
    context: Context, bbtvDto: BBTVDto,
    neilsenDto: NeilsenDto, mController: MediaController
) : FrameLayout(context), IMetaDataConsumer {

    /**
     * videoId and site are set only by setVideo(). At construction both are still empty, so the
     * first start() takes the empty-site branch.
     */
    private var videoId = ""
    internal var site = ""
    private var account = ""
    private var policy = ""
    /**
     * Holds the last non-null body returned by the content API; it stays null until a request
     * succeeds.
     */
    var content: ContentDao? = null

    private var mContext: Context
    private lateinit var catalog: Catalog
    lateinit var eventEmitter: EventEmitter
    internal lateinit var binding: BbtvplayerBinding
    private var nielsenAppName: String

    lateinit var maepeng: Maepeng
    private var seekBar: SeekBar? = null
    var plugin: Plugin? = null
    private var nielsenAppId: String? = null
    var pluginListener: PluginEventListener
    var maepengEventListener: MaepengEventListener

    private var playClickListener: PlayClickListener? = null
    private var fullScreenClickListener: FullScreenClickListener? = null
    private var backClickListener: BackClickListener? = null
    private var captureClickListener: CaptureClickListener? = null
    private var playlistListener: PlaylistListener? = null
    private var googleIMAComponent: GoogleIMAComponent? = null
    private var container: AdDisplayContainer? = null

    private var adRulesURL: String? = null
    private var placementId: String? = null
    /**
     * A position in milliseconds that the next readyToPlay event seeks to once before resetting it
     * to 0.
     */
    var changeBitratePosition = 0

    private var bitrateButton: AppCompatImageButton? = null
    private var chatButton: AppCompatImageView? = null
    private var fullScreenButton: AppCompatButton? = null
    private var playButton: AppCompatButton? = null
    private var termButton: AppCompatImageButton? = null
    private var screenCaptureButton: AppCompatImageView? = null
    private var videoTitle: AppCompatTextView? = null
    private var backButton: ImageView? = null
    private var playlistButton: AppCompatImageButton? = null
    private var seekBarContainer: LinearLayout? = null

    private var mController: MediaController
    private var videoListener: VideoListener

    /**
     * The order matters: the DTO fields and mController must be assigned before initInstances()
     * builds the Catalog and picks the controller layout, and videoListener must exist before
     * start() can query the catalog.
     */
    init {
        mContext = context
        maepengEventListener = MaepengListener()
        pluginListener = PluginListener()
        adRulesURL = bbtvDto.adsRuleUrl
        placementId = bbtvDto.facebookAdsId
        account = bbtvDto.account
        policy = bbtvDto.policy
        nielsenAppId = neilsenDto.appId
        nielsenAppName = neilsenDto.appName.toString()
        this.mController = mController

        // Audience Network is initialised once per player instance, before any content is
        // requested.
        AudienceNetworkAds.initialize(mContext)
        videoListener = object : VideoListener() {
            // Replaces whatever the view holds with the catalog's video and starts it immediately.
            override fun onVideo(video: Video) {
                Timber.d("BBTVPlayer onVideo $video")
                Timber.d("BBTVPlayer collection ${video.sourceCollections}")
                binding.brightcoveVideoView.clear()
                binding.brightcoveVideoView.add(video)
                binding.brightcoveVideoView.start()
            }

            // A catalog failure leaves the retry icon showing, so the user can start checkSite()
            // again.
            override fun onError(error: String) {
                Timber.e("BBTVPlayer error $error")
                Timber.e(error)
                showReplay()
                hideProgress()
            }
        }
        // initInflater() must run first, because every later step reads binding or the view's
        // eventEmitter.
        initInflater()
        initInstances()
        initPlayerListener()
        initDCR(nielsenAppName)
        initMaePeng()
        start()
        showProgress()
    }

    private fun initInflater() {
        val inflater = mContext.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
        // Inflates with attachToParent true, so the layout becomes this FrameLayout's child.
        binding = BbtvplayerBinding.inflate(inflater, this, true)
    }

    private fun initInstances() {
        eventEmitter = binding.brightcoveVideoView.eventEmitter
        catalog = Catalog(eventEmitter, account, policy)
        // The progress spinner keeps its shape and is tinted with the progressColor resource.
        binding.progress.indeterminateDrawable.setColorFilter(ContextCompat.getColor(mContext, R.color.progressColor), PorterDuff.Mode.MULTIPLY)
        setPlayerController(mController.name)
        initButtons()

        // Retry goes through checkSite(), which does not set up IMA again and does not throw for
        // an unknown site.
        binding.ivRetry.setOnClickListener {
            checkSite()
        }
    }

    private fun setPlayerController(controller: String) {
        val controllerLayout: Int
        // Each MediaController value maps to its own controller layout. Any other name returns
        // early, leaving every button field null, so the later ?. calls on them do nothing.
        if (controller == MediaController.CH7HD.name) {
            controllerLayout = R.layout.controller_ch7
        } else if (controller == MediaController.BUGABOO.name) {
            controllerLayout = R.layout.controller_bugaboo
        } else if (controller == MediaController.TV.name) {
            controllerLayout = R.layout.controller_tv
        } else {
            return
        }
        binding.brightcoveVideoView.setMediaController(BrightcoveMediaController(binding.brightcoveVideoView, controllerLayout))
        // These lookups run once. They find views inside the controller layout just set, so they
        // depend on the setMediaController call above.
        seekBar = binding.brightcoveVideoView.findViewById<SeekBar>(R.id.seek_bar)
        seekBarContainer = binding.brightcoveVideoView.findViewById<LinearLayout>(R.id.seek_container)
        backButton = binding.brightcoveVideoView.findViewById<ImageView>(R.id.iv_back)
        bitrateButton = binding.brightcoveVideoView.findViewById<AppCompatImageButton>(R.id.iv_bitrate)
        fullScreenButton = binding.brightcoveVideoView.findViewById<AppCompatButton>(R.id.full_screen)
        playlistButton = binding.brightcoveVideoView.findViewById<AppCompatImageButton>(R.id.iv_playlist)
        termButton = binding.brightcoveVideoView.findViewById<AppCompatImageButton>(R.id.iv_term)
        videoTitle = binding.brightcoveVideoView.findViewById<AppCompatTextView>(R.id.video_title)
        playButton = binding.brightcoveVideoView.findViewById<AppCompatButton>(R.id.play)
        screenCaptureButton = binding.brightcoveVideoView.findViewById<AppCompatImageView>(R.id.iv_screen_capture)
        chatButton = binding.brightcoveVideoView.findViewById<AppCompatImageView>(R.id.iv_chat)
        // After a configuration change the click listeners are attached again to the same view
        // references found above.
        eventEmitter.on("configurationChanged") { event ->
            initButtons()
        }
    }

    private fun initButtons() {
        // Every handler is null-safe, because a button is null when the chosen controller layout
        // lacks that id.
        bitrateButton?.setOnClickListener(InitButtonsClickListener(this))
        screenCaptureButton?.setOnClickListener(View.OnClickListener {
            captureClickListener?.onCaptureClick()
        })
        chatButton?.setOnClickListener(View.OnClickListener {
            Toast.makeText(mContext, "Chat", Toast.LENGTH_SHORT).show()
        })
        fullScreenButton?.setOnClickListener(View.OnClickListener {
            fullScreenClickListener?.onFullScreenClick()
            // The current orientation decides the toggle. In landscape the player leaves full
            // screen and forces portrait; otherwise it enters full screen and forces landscape.
            val orientation = resources.configuration.orientation
            if (orientation == Configuration.ORIENTATION_LANDSCAPE) {
                portrait()
                (mContext as Activity).requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
            } else {
                landscape()
                (mContext as Activity).requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE
            }

        })
        termButton?.setOnClickListener(View.OnClickListener {
            val intent = Intent(mContext, TermAndCondition::class.java)
            intent.putExtra(TermAndCondition.appName, nielsenAppName)
            mContext.startActivity(intent)
        })
        playlistButton?.setOnClickListener(View.OnClickListener {
            playlistListener?.onClickPlaylist()
        })
        // Back leaves full screen before telling the host. Unlike setPortrait(), it does not
        // change the requested orientation.
        backButton?.setOnClickListener(View.OnClickListener {
            portrait()
            backClickListener?.onBackClick()
        })
    }

    /**
     * Hiding uses INVISIBLE, so the title and back button keep their layout space.
     */
    fun setVisibilityButton(isShow: Boolean) {
        if (isShow) {
            videoTitle?.visibility = View.VISIBLE
            backButton?.visibility = View.VISIBLE
        } else {
            videoTitle?.visibility = View.INVISIBLE
            backButton?.visibility = View.INVISIBLE
        }
    }

    private fun initPlayerListener() {
        // These lifecycle events are emitted by onPause() and onResume() below, or elsewhere on
        // the same emitter.
        eventEmitter.on("activityPaused") { event ->
            Timber.d(event.type)
            binding.brightcoveVideoView.pause()
            playClickListener?.onPlayClick(false)
        }
        eventEmitter.on("activityResumed") { event ->
            Timber.d(event.type)
            binding.brightcoveVideoView.start()
        }
        // On stop the catalog's pending listeners are dropped and the playlist is emptied, so a
        // later start has to load the video again.
        eventEmitter.on("activityStopped") { event ->
            Timber.d(event.type)
            catalog.removeListeners()
            binding.brightcoveVideoView.stopPlayback()
            binding.brightcoveVideoView.clear()
        }
        eventEmitter.on("readyToPlay") { event ->
            Timber.d("it ready to play ${event.properties}")
            binding.brightcoveVideoView.start()
            // Example: with changeBitratePosition 45000, playback starts, seeks to 45 s, and the
            // field goes back to 0, so later readyToPlay events do not seek.
            if (changeBitratePosition > 0) {
                binding.brightcoveVideoView.seekTo(changeBitratePosition)
                changeBitratePosition = 0
            }
        }
        eventEmitter.on("error") { event ->
            Timber.d("it error ${event.properties}")
            // Only an error whose errorMessage property is exactly "DRM Error" restarts playback;
            // every other error is only logged.
            if (event.getProperty("errorMessage") == "DRM Error") {
                binding.brightcoveVideoView.start()
            }
        }
        // The retry icon is hidden as soon as buffering begins, so a retry that gets going clears
        // it.
        eventEmitter.on("bufferingStarted") { event ->
            showProgress()
            hideReplay()
        }
        eventEmitter.on("bufferingCompleted") { event ->
            hideProgress()
        }
        eventEmitter.on("play") { event ->
            hideProgress()
            playClickListener?.onPlayClick(true)
        }
        eventEmitter.on("pause") { event ->
            hideProgress()
            playClickListener?.onPlayClick(false)
        }
        eventEmitter.on("stop") { event ->
            Timber.d("EventType STOP")
            hideProgress()
        }
        eventEmitter.on("completed") { event ->
            Timber.d("EventType COMPLETED")
            hideProgress()
            // This drops the controls registered as friendly obstructions in the
            // adsRequestForVideo handler.
            container?.unregisterAllFriendlyObstructions()
        }
    }

    /**
     * The Plugin receives this view as its IMetaDataConsumer, so it calls back getMetaData() and
     * getPlayData() during playback.
     */
    private fun initDCR(appName: String) {
        val appId = nielsenAppId
        val appVersionBuild = getVersionBuild()
        val customJson = JSONObject()
        customJson.put("appName", appName)
        customJson.put("appVersion", appVersionBuild)
        // With org.json, putting a null value removes the key, so a null nielsenAppId leaves appid
        // out of the config.
        customJson.put("sfcode", "dcr")
        customJson.put("appid", appId)
        Timber.d("adv json config $customJson")
        plugin = Plugin(eventEmitter, mContext, binding.brightcoveVideoView, customJson, this)
        plugin?.pluginEventListener = pluginListener
        Timber.d("plugin optOut ${plugin?.getOptOutUrl()}")
        // The Plugin is also stored on the shared Utils instance, where other code can reach it.
        Utils.instance.plugin = plugin
    }

    private fun initMaePeng() {
        // Maepeng only attaches to the emitter here; it gets its configuration later through
        // pushMeapeng().
        maepeng = Maepeng(eventEmitter, mContext, binding.brightcoveVideoView)
        maepeng.setPluginEventListener(maepengEventListener)
    }

    fun start() {
        checkSiteGoogleAdsIMA()
    }

    /**
     * The start path differs from checkSite in two ways: IMA is set up only for the brightcove
     * site here, and an empty site defaults to bugaboo. An unknown site throws here and starts
     * nothing in checkSite.
     */
    private fun checkSiteGoogleAdsIMA() {
        Timber.d("checkSiteGoogleAdsIMA")
        if (site == Site.BUGABOO.site) {
            startVideoWithContent(site, videoId)
        } else if (site == Site.BRIGHTCOVE.site) {
            initGoogleIma()
            catalog.findVideoByID(videoId, videoListener)
        } else if (site == Site.CH7.site) {
            startVideoWithContent(site, videoId)
        } else if (site == "") {
            // The site is overwritten, so later checkSite() retries also use bugaboo.
            site = Site.BUGABOO.site
            startVideoWithContent(site, videoId)
        } else {
            // A Throwable is not an Exception, so a caller that catches only Exception does not
            // catch this.
            throw Throwable(ERRORMESSAGE.SITE_IS_NOT_CORRECT.message)
        }
    }

    private fun checkSite() {
        if (site == Site.BUGABOO.site) {
            startVideoWithContent(site, videoId)
        } else if (site == Site.BRIGHTCOVE.site) {
            catalog.findVideoByID(videoId, videoListener)
        } else if (site == Site.CH7.site) {
            startVideoWithContent(site, videoId)
        } else {
            Throwable(ERRORMESSAGE.SITE_IS_NOT_CORRECT.message)
        }
    }

    fun setVideo(videoDto: VideoDto) {
        // toString() on a null DTO value yields the text "null". A null site therefore becomes
        // "null", which is not empty, so start() throws.
        videoId = videoDto.videoId.toString()
        site = videoDto.site.toString()
        Timber.d("videoDto videoId $videoId")
        Timber.d("videoDto site $site")
    }

    fun setCustomPlayerController(res: Int) {
        binding.brightcoveVideoView.setMediaController(BrightcoveMediaController(binding.brightcoveVideoView, res))
    }

    private fun initGoogleIma() {
        Timber.d("initGoogleIma")
        // The listeners and the component are set up once; a later video only asks for ads again.
        googleIMAComponent?.let { it.reloadAdsRequest(); return }
        val sdkFactory = ImaSdkFactory.getInstance()

        eventEmitter.on("adStarted") { event ->
            Timber.v(event.type)
            hideProgress()
        }
        eventEmitter.on("didFailToPlayAd") { event ->
            Timber.v(event.type)
            hideProgress()
        }
        eventEmitter.on("adCompleted") { event ->
            Timber.v(event.type)
            hideProgress()
        }
        // For each ad request the handler registers three controls as friendly obstructions,
        // attaches one AdsRequest carrying adRulesURL under "adsRequests", and calls respond() so
        // the emitter can pass the filled event on.
        eventEmitter.on("adsRequestForVideo") { event ->
            showProgress()
            if (googleIMAComponent != null) {
                val imaFactory = ImaSdkFactory.getInstance()
                container = googleIMAComponent?.adDisplayContainer
                container?.registerFriendlyObstruction(Control(imaFactory, playButton, "pause Button"))
                container?.registerFriendlyObstruction(Control(imaFactory, seekBar, "seek bar"))
                container?.registerFriendlyObstruction(Control(imaFactory, fullScreenButton, "fullscreen button"))

                val request = sdkFactory.createAdsRequest()
                request.adTagUrl = adRulesURL
                val requests = ArrayList<AdsRequest>(1)
                requests.add(request)
                val properties = event.properties
                properties["adsRequests"] = requests
                eventEmitter.respond(event)
            }
        }
        // Ad rules are on, so the ad tag URL's rules decide when ads play.
        googleIMAComponent = GoogleIMAComponent.Builder(binding.brightcoveVideoView, eventEmitter)
            .setAdDisplayContainerFactory(DefaultAdDisplayContainerFactory(binding.brightcoveVideoView))
            .setUseAdRules(true)
            .build()
    }

    /**
     * Wraps a control view as a VIDEO_CONTROLS obstruction.
     * detailedReason is the human-readable reason IMA reports.
     */
    fun Control(factory: ImaSdkFactory, view: View?, detailedReason: String): FriendlyObstruction {
        // The factory argument is not read; the shared ImaSdkFactory instance builds the
        // obstruction. A null view is passed on as it is.
        return ImaSdkFactory.getInstance().createFriendlyObstruction(
            view, FriendlyObstructionPurpose.VIDEO_CONTROLS, detailedReason
        )
    }

    /**
     * Ad rules and placement id exclude each other: each setter clears the other field. An empty
     * adRulesURL makes initVideoWithContent() skip IMA.
     */
    fun setAdsRuleUrl(ad: String) {
        adRulesURL = ad
        placementId = ""
        catalog.removeListeners()
    }

    fun setPlacementId(pid: String) {
        adRulesURL = ""
        placementId = pid
        catalog.removeListeners()
    }

    private fun startVideoWithContent(site: String, entryId: String) {

        Timber.d("startVideoWithContent site $site  entryId $entryId")
        // The request is asynchronous, and the Retrofit callbacks run on the main thread.
        BBTVPlayerApi.create().getContent(entryId, site).enqueue(object : Callback<ContentDao> {
            override fun onFailure(call: Call<ContentDao>, t: Throwable) {
                Timber.d("Throwable ${t.stackTrace}")

                showReplay()
                hideProgress()
                Throwable(ERRORMESSAGE.CANNOT_GET_CONTENT_FROM_API.message)
            }

            // Retrofit gives a null body for an unsuccessful HTTP status. That case does nothing
            // here, so the progress spinner stays up and no retry icon appears.
            override fun onResponse(call: Call<ContentDao>, response: Response<ContentDao>) {
                Timber.d("response ${response.body()}")

                if (response.body() != null) {
                    content = response.body()
                    initVideoWithContent(response.body())
                }
            }

        })

    }

    /**
     * Preconditions: content.videos and its hls list must be non-null, and every item and its src
     * must be non-null, or the !! operators throw a NullPointerException.
     */
    fun initVideoWithContent(content: ContentDao?) {
        if (content == null) return

        // The view is cleared first, so the new video replaces any earlier one instead of queueing
        // behind it.
        binding.brightcoveVideoView.clear()
        showVideoPlayer(true)

        val hlsItems = content.videos?.hls!!
        if (hlsItems.isNotEmpty()) {
            var video = Video.createVideo("${hlsItems[0]?.src}", DeliveryType.HLS)
            // The first stream is the default, and each later src containing "360" anywhere
            // replaces it, so the last match wins. Example: [a/720.m3u8, b/360.m3u8, c/1080.m3u8]
            // picks b/360.m3u8.
            for (videoItem in hlsItems) {
                // Prefer the 360p stream when one is listed
                if (videoItem?.src?.contains("360")!!) {
                    video = Video.createVideo(videoItem!!.src.toString(), DeliveryType.HLS)
                }
            }
            // IMA is set up only when an ad rules URL is present; setPlacementId() empties it.
            if (!adRulesURL.isNullOrEmpty()) initGoogleIma()
            if (video != null) {
                try {
                    val resizerUrl = BBTVImage.ImageBuilder().path("${content.thumb}").serverSite(site).build()
                    Timber.d("resizerUrl $resizerUrl")
                    val uri = URI(resizerUrl)
                    video.properties.put(Video.Fields.STILL_IMAGE_URI, uri)
                } catch (e: URISyntaxException) {
                    e.printStackTrace()
                }
                video.properties.put(Video.Fields.NAME, content.title)
                // getMetaData() later reads these custom fields back as text and parses them.
                video.properties.put(Video.Fields.CUSTOM_FIELDS, content.dcr?.customFields)
                video.properties.put("defaultUrl", "https://drm.media-one.example/api/wv/proxy")
                Timber.d("title ${content.title}")
                Timber.d("video ${video}")
                Timber.d(" video.thumbnail ${video.thumbnail}")
                // This method adds the video but does not call start(); the readyToPlay handler
                // does.
                binding.brightcoveVideoView.add(video)
            }

            if (content.videos!!.hls!!.isNotEmpty()) {
                isShowBitrate(true)
            }

        } else {
            // With no HLS streams, only the thumbnail is shown. A null thumb turns into the text
            // "null" passed to the loader.
            val thumbnail = content.thumb
            var imageUrl: String? = null
            if (thumbnail != null) {
                imageUrl = BBTVImage.ImageBuilder().serverSite(site).crop(false).path(thumbnail).build()
            }
            Timber.d("imageUrl $imageUrl")
            BBTVImage.Loader().landscape(context, "$imageUrl", binding.imageView)
            hideProgress()
        }

    }

    private fun setImage(thumbUrl: String, site: String) {
        // The bugaboo site uses one thumbnail server and every other site uses the second one.
        val server = if (site == Site.BUGABOO.site) {
            "https://api.media-one.example/images/thumb/index.php"
        } else {
            "http://api.media-two.example/images/thumb/index.php"
        }
        val imageUrl = BBTVImage.ImageBuilder().server(server).crop(false).path(thumbUrl).build()
        BBTVImage.Loader().landscape(mContext, imageUrl, binding.imageView)

    }

    private fun getVersionBuild(): String {
        val pm: PackageManager = mContext.packageManager
        var versionBuild = ""
        try {
            val packageInfo =
                pm.getPackageInfo(mContext.packageName, 0)
            // Example: versionName "2.4" and versionCode 37 give "2.4.37". If the package lookup
            // fails, the result is the empty string.
            versionBuild = packageInfo.versionName + "." + Integer.toString(packageInfo.versionCode)
        } catch (e: PackageManager.NameNotFoundException) {
            e.printStackTrace()
        }
        Timber.d("appVersionBuild$versionBuild")
        return versionBuild
    }

    /**
     * Builds the Nielsen metadata from the media URL, the video name and its custom fields.
     */
    override fun getMetaData(event: Event): HashMap<String, String>? {
        val metadata = HashMap<String, String>()
        // The event must carry a Source, or the cast throws.
        val source = event.properties[Event.SOURCE] as Source
        val mediaURL = source.url
        metadata["mediaURL"] = mediaURL

        if (event.properties.containsKey(Event.VIDEO)) {
            val video = event.properties[Event.VIDEO] as Video
            var videoName = video.getStringProperty(Video.Fields.NAME)
            if (videoName != null) {
                // All whitespace is removed, so "Morning News" becomes "MorningNews".
                videoName = videoName.replace("\\s".toRegex(), "")
                metadata["title"] = videoName
                // For a map, the text looks like "{vcid=c02, segb=drama}". Splitting on commas
                // gives "{vcid=c02" and " segb=drama}", and after braces and spaces are stripped,
                // metadata gains vcid=c02 and segb=drama. A value that contains a comma is split
                // apart.
                val customData = "${video.properties[Video.Fields.CUSTOM_FIELDS]}"

                if (customData.isNotEmpty()) {
                    val entries = customData.split(",".toRegex()).dropLastWhile { it.isEmpty() }.toTypedArray()
                    var segB = ""
                    for (entry in entries) {
                        // Each entry is split on its first '=' only, so values may contain '='. An
                        // entry without '=' (no custom fields gives the text "null") is skipped.
                        val pair = entry.split("=".toRegex(), 2).toTypedArray()
                        if (pair.size < 2) continue
                        val type =
                            pair[0].replace("{", "").replace("}", "").trim { it <= ' ' }
                        var value = pair[1].replace("{", "")
                            .replace("}", "").trim { it <= ' ' }
                        metadata[type] = value

                        if (type.contentEquals("segb")) {
                            segB = value
                        }
                    }
                    // segb is always written, empty when no segb field exists, and segc is always
                    // set to the app name, overriding any segc from the custom fields.
                    metadata["segb"] = segB
                    metadata["segc"] = nielsenAppName
                }
            }
        }

        // The live branch runs only when videoDuration() reports -1 and vcid is c02. It then drops
        // assetid and title, locks the seek bar, and jumps to the live edge.
        if (videoDuration() == -1) {
            if (metadata["vcid"] == "c02") {
                metadata.remove("assetid")
                metadata.remove("title")
                seekBar?.isEnabled = false
                binding.brightcoveVideoView.seekToLive()
            }
        }
        // length is removed from every metadata map, whatever the custom fields held.
        metadata.remove("length")

        return metadata
    }

    /**
     * Both keys are always present and default to empty strings. channelName is the
     * whitespace-stripped video name, and mediaURL is filled only when a Source is present.
     */
    override fun getPlayData(event: Event): HashMap<String, String>? {
        val metadata = HashMap<String, String>()
        var channelName = ""
        var mediaURL = ""

        if (event.properties.containsKey(Event.VIDEO)) {
            val video = event.properties[Event.VIDEO] as Video
            var title: String = video.getStringProperty(Video.Fields.NAME)
            if (title != null) {
                title = title.replace("\\s".toRegex(), "")
                if (event.properties.containsKey(Event.SOURCE)) {
                    val source = event.properties[Event.SOURCE] as Source
                    mediaURL = source.url
                }
            }
            channelName = title
        }

        metadata["channelName"] = channelName
        metadata["mediaURL"] = mediaURL

        return metadata
    }

    fun pushMeapeng(meapengConfig: JSONObject) {
        maepeng.appInitializeMaepeng(meapengConfig)
    }

    interface PlayClickListener {
        fun onPlayClick(isPlaying: Boolean)
    }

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

    fun captureVideo(imageView: AppCompatImageView) {
        // The bitmap matches the view's current size. Before layout the width or height is 0, and
        // Bitmap.createBitmap throws.
        val width = binding.brightcoveVideoView.width
        val height = binding.brightcoveVideoView.height
        val bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888)
        val listener = PixelCopyListener(imageView, bitmap)
        // PixelCopy reads from the surface, and the result reaches PixelCopyListener on the
        // surface's handler thread.
        PixelCopy.request(
            binding.brightcoveVideoView.surfaceView,
            bitmap, listener, binding.brightcoveVideoView.surfaceView.handler
        )
    }

    /**
     * Term, capture and chat buttons use GONE, which frees their space. The buttons below use
     * INVISIBLE, which keeps it.
     */
    fun isShowTerm(isShow: Boolean) {
        if (isShow) {
            termButton?.visibility = View.VISIBLE
        } else {
            termButton?.visibility = View.GONE
        }
    }

    fun isShowCapture(isShow: Boolean) {
        if (isShow) {
            screenCaptureButton?.visibility = View.VISIBLE
        } else {
            screenCaptureButton?.visibility = View.GONE
        }
    }

    fun isShowChat(isShow: Boolean) {
        if (isShow) {
            chatButton?.visibility = View.VISIBLE
        } else {
            chatButton?.visibility = View.GONE
        }
    }

    /**
     * isHideSeekBar(true) and isShowSeekBar(false) have the same effect.
     */
    fun isHideSeekBar(hide: Boolean) {
        if (hide) {
            seekBarContainer?.visibility = View.INVISIBLE
        } else {
            seekBarContainer?.visibility = View.VISIBLE
        }
    }

    fun isShowBackButton(isShow: Boolean) {
        if (isShow) {
            backButton?.visibility = View.VISIBLE
        } else {
            backButton?.visibility = View.INVISIBLE
        }
    }

    /**
     * Only initVideoWithContent() calls this, after it finds HLS streams.
     */
    private fun isShowBitrate(isShow: Boolean) {
        if (isShow) {
            bitrateButton?.visibility = View.VISIBLE
        } else {
            bitrateButton?.visibility = View.INVISIBLE
        }
    }

    fun isShowPlaylist(isShow: Boolean) {
        if (isShow) {
            playlistButton?.visibility = View.VISIBLE
        } else {
            playlistButton?.visibility = View.INVISIBLE
        }
    }

    fun isShowSeekBar(show: Boolean) {
        if (show) {
            seekBarContainer?.visibility = View.VISIBLE
        } else {
            seekBarContainer?.visibility = View.INVISIBLE
        }
    }

    fun setVideoTitle(title: String) {
        videoTitle?.text = title
    }

    fun play() {
        binding.brightcoveVideoView.start()
    }

    fun pause() {
        binding.brightcoveVideoView.pause()
    }

    fun isPlaying(): Boolean {
        return binding.brightcoveVideoView.isPlaying
    }

    /**
     * The position is in milliseconds, as reported by the view.
     */
    fun videoPosition(): Int {
        return binding.brightcoveVideoView.currentPosition
    }

    private fun videoDuration(): Int {
        val duration: Int
        // Integer division turns milliseconds into seconds. Example: 200,000,000 ms gives 200000,
        // which is above 146000, so the result is 0. At 3,600,000 ms the raw value is returned.
        if (binding.brightcoveVideoView.duration / 1000 > 146000) {
            duration = 0
        } else {
            duration = binding.brightcoveVideoView.duration
        }
        return duration
    }

    fun showProgress() {
        binding.progress.visibility = View.VISIBLE
    }

    fun hideProgress() {
        binding.progress.visibility = View.GONE
    }

    fun seekTo(position: Int) {
        binding.brightcoveVideoView.seekTo(position)
    }

    fun showReplay() {
        // The 60000 ms timeout is in effect when show() is called; 3000 ms is set back afterwards
        // for later shows.
        binding.brightcoveVideoView.brightcoveMediaController.setShowHideTimeout(60000)
        binding.brightcoveVideoView.brightcoveMediaController.show()
        binding.ivRetry.visibility = View.VISIBLE
        binding.brightcoveVideoView.brightcoveMediaController.setShowHideTimeout(3000)
    }

    fun hideReplay() {
        binding.ivRetry.visibility = View.GONE
    }

    /**
     * Set visibility for show or hide video player.
     */
    fun showVideoPlayer(isShow: Boolean) {
        if (isShow) {
            binding.brightcoveVideoView.visibility = View.VISIBLE
        } else {
            binding.brightcoveVideoView.visibility = View.GONE
        }
    }

    /**
     * Set visibility for show or hide media controller.
     */
    fun isShowMediaController(isShow: Boolean) {
        if (isShow) {
            binding.brightcoveVideoView.brightcoveMediaController?.setShowControllerEnable(true)
        } else {
            // The controller is hidden first and then disabled, so it neither stays on screen nor
            // reappears on touch.
            binding.brightcoveVideoView.brightcoveMediaController?.hide()
            binding.brightcoveVideoView.brightcoveMediaController?.setShowControllerEnable(false)
        }
    }

    fun clear() {
        binding.brightcoveVideoView?.stopPlayback()
        binding.brightcoveVideoView?.clear()
    }

    private fun onPause() {
        // These emit the events that the activityPaused and activityResumed handlers in
        // initPlayerListener() act on.
        eventEmitter.emit(EventType.ACTIVITY_PAUSED)
    }

    private fun onResume() {
        eventEmitter.emit(EventType.ACTIVITY_RESUMED)
    }

    /**
     * This only emits EXIT_FULL_SCREEN. setPortrait() also forces the Activity into portrait.
     */
    private fun portrait() {
        eventEmitter.emit(EventType.EXIT_FULL_SCREEN)
    }

    /**
     * This only emits ENTER_FULL_SCREEN; the Activity's orientation is left unchanged.
     */
    fun landscape() {
        eventEmitter.emit(EventType.ENTER_FULL_SCREEN)
    }

    fun setPortrait() {
        portrait()
        (mContext as Activity).requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
    }

    fun setPlaylistListener(playlistListener: PlaylistListener) {
        this.playlistListener = playlistListener
    }

    fun setOnBackListener(backClickListener: BackClickListener) {
        this.backClickListener = backClickListener
    }

    fun setOnPlayListener(playClickListener: PlayClickListener) {
        this.playClickListener = playClickListener
    }

    fun setFullScreenListener(fullScreenClickListener: FullScreenClickListener) {
        this.fullScreenClickListener = fullScreenClickListener
    }

    fun setCaptureListener(captureClickListener: CaptureClickListener) {
        this.captureClickListener = captureClickListener
    }

    /**
     * The listener is handed straight to the video view, which decides when it fires.
     */
    fun setOnCompleteListener(onCompletionListener: MediaPlayer.OnCompletionListener) {
        Timber.d("onCompleteListenerNextVideo")
        binding.brightcoveVideoView.setOnCompletionListener(onCompletionListener)
    }

    /**
     * These strings are compared against the site taken from VideoDto. Any other value makes
     * start() throw.
     */
    enum class Site(val site: String) {
        BUGABOO("bugaboo"),
        BRIGHTCOVE("brightcove"),
        CH7("ch7")
    }

    /**
     * setPlayerController() compares each value by name and maps it to its own controller layout.
     */
    enum class MediaController() {
        CH7HD,
        BUGABOO,
        TV
    }

    enum class ERRORMESSAGE(val message: String) {
        SITE_CAN_NOT_BE_NULL("site cannot be null"),
        SITE_IS_NOT_CORRECT("site is not correct"),
        CANNOT_GET_CONTENT_FROM_API("cannot get content from api")
    }

}
