/*
 * Runs the detail screen for one Entry, sets up a player fragment, and plays its own video or a
 * related one. getArgs reads the intent, registers the related-click observer and calls initView,
 * which configures the player and builds the view pager. Completion events from the player advance
 * position through currentContentList in checkForPlay, which skips "ADS" entries and shows a
 * next-video overlay with a five-second countdown. The countdown, the overlay buttons and
 * setPlayingNextVideo then start the chosen entry. The layout and controller state switch between
 * portrait and landscape, and the landscape flag is shared by these steps and by back handling.
 */
package com.welnefen.bugaboolite.ui.detail

import android.content.Context
import android.content.pm.ActivityInfo
import android.content.res.Configuration
import android.os.Build
import android.os.Bundle
import android.os.CountDownTimer
import android.os.Handler
import android.view.Menu
import android.view.MenuItem
import android.view.View
import android.view.WindowManager
import android.widget.FrameLayout
import android.widget.RelativeLayout

import androidx.appcompat.widget.AppCompatButton
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.ConstraintSet
import androidx.lifecycle.Observer

import com.welnefen.bbtvplayer.dto.BBTVDto
import com.welnefen.bbtvplayer.dto.NeilsenDto
import com.welnefen.bbtvplayer.dto.VideoDto
import com.welnefen.bbtvplayer.fragment.PlayerFragment
import com.welnefen.bugaboolite.R
import com.welnefen.bugaboolite.databinding.ActivityDetailNewBinding
import com.welnefen.bugaboolite.model.Entry
import com.welnefen.bugaboolite.result.Event
import com.welnefen.bugaboolite.result.EventObserver
import com.welnefen.bugaboolite.ui.base.BaseActivity
import com.welnefen.bugaboolite.viewmodel.RelateViewModel
import com.welnefen.huaweimobileservices.Ads.BannerAds
import com.welnefen.huaweimobileservices.HMSCheckSupported
import com.welnefen.huaweimobileservices.SupportedType
import com.brightcove.player.event.Event as BrightcoveEvent
import com.brightcove.player.event.EventListener
import com.ch7.bbtvlibrary.utils.Utils
import com.google.android.material.tabs.TabLayout

import org.json.JSONException
import org.json.JSONObject
import org.koin.androidx.viewmodel.ext.android.viewModel

import timber.log.Timber

class DetailActivity : BaseActivity<ActivityDetailNewBinding>() {

    /**
     * Extra "page_args"; when it equals "finfin", initVideoView uses the other ad rule URL.
     */
    private var pageArgs: String = ""
    private var adsUrl: String = ""

    companion object {
        /**
         * Computed once when the companion is first used and shared by every instance; sent as
         * "uuid" in each pushMeapeng config.
         */
        var mUUID: String = Utils.getDeviceId()
    }

    /**
     * Set on a related click and cleared 500 ms later, so clicks inside that window are ignored.
     */
    var clicked = false
    /**
     * Index in currentContentList of the item treated as current; each completion adds one and
     * offers the item at the new index.
     */
    var position = 0

    var bbtvPlayer: PlayerFragment? = null
    private var videoDto: VideoDto? = null

    var viewpagerAdapter: DetailViewpagerAdapter? = null

    override fun getLayoutId(): Int = R.layout.activity_detail_new

    var entry: Entry? = null
    /**
     * Candidate picked by checkForPlay; the countdown's onFinish plays it.
     */
    var nextVideoEntry: Entry? = null
    var handle: Handler? = null
    /**
     * True until the first related click is handled; that click derives position from the launched
     * entry rather than the clicked one.
     */
    var firstTime = true
    /**
     * Playlist for auto-advance: the intent's "list_contents" when non-empty, otherwise the
     * related drama list in reverse order.
     */
    var currentContentList = emptyList<Entry>()

    //Ads
    private val adsRuleUrlFinFin = "https://pubads.g.doubleclick.net/gampad/ads?iu=/AD_NETWORK_CODE/FINFIN_AD_UNIT&description_url=[placeholder]&tfcd=0&npa=0&sz=300x250%7C336x280%7C640x360%7C640x360%7C640x400%7C728x90%7C970x90%7C970x250&gdfp_req=1&output=vast&unviewed_position_start=1&env=vp&impl=s&correlator="
    /**
     * Ad rule passed to BBTVDto unless pageArgs is "finfin", which selects adsRuleUrlFinFin
     * instead.
     */
    private val adsRuleUrl = "https://pubads.g.doubleclick.net/gampad/ads?iu=/AD_NETWORK_CODE/BUGABOO_AD_UNIT&description_url=[placeholder]&tfcd=0&npa=0&sz=300x250%7C320x480%7C640x360%7C728x90%7C768x1024&gdfp_req=1&output=vast&unviewed_position_start=1&env=vp&impl=s&correlator="
    var countDownTimer: CountDownTimer? = null
    /**
     * True while the landscape layout is applied; read by back handling, checkForPlay and
     * setPlayingNextVideo.
     */
    private var landscape = false

    val relateViewModel by viewModel<RelateViewModel>()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Clears the flag that would keep the window out of full screen, so the player can go full
        // screen.
        window.clearFlags(WindowManager.LayoutParams.FLAG_FORCE_NOT_FULLSCREEN)
        // Runs before tracking so that entry is set; if entry stays null, the tracking path
        // contains the text "null" instead of a title.
        getArgs()
        // Built only here and reused later through start and cancel.
        setCountDownTimerWithText()

        // INVISIBLE keeps the space of the next-video overlay in the layout while hiding it until
        // checkForPlay offers an item.
        dataBinding.rlNextVideo.visibility = View.INVISIBLE

        supportActionBar?.apply {
            // show back button on toolbar
            setHomeAsUpIndicator(R.drawable.arrow_back1)
            setDisplayHomeAsUpEnabled(true)
            setDisplayShowHomeEnabled(true)
        }
        initTracking("/bugaboo_lite/detail/${entry?.title}")
        // Adds a banner only on HMS devices; see initAds.
        initAds(this)
    }

    private fun getArgs() {

        // Without an "entry" extra, nothing is set up: no player reference, no observer and no
        // view pager.
        if (intent.getParcelableExtra<Entry>("entry") != null) {
            pageArgs = intent.getStringExtra("page_args") ?: ""
            entry = intent.getParcelableExtra<Entry>("entry") ?: entry
            val page = when {
                intent.getStringExtra("page") != null -> intent.getStringExtra("page")!!
                else -> ""
            }
            var listContent = arrayListOf<Entry>()
            if (intent.getParcelableArrayListExtra<Entry>("list_contents") != null) {
                listContent = intent.getParcelableArrayListExtra("list_contents")
            }
            // Null when the layout has no fragment with this id; the player calls below then do
            // nothing.
            bbtvPlayer = supportFragmentManager.findFragmentById(R.id.bbtv_player) as PlayerFragment?
            entry?.let {

                // Registered before initView so that clicks posted while the pager is built are
                // handled; inside, it is the launched entry and entry is the clicked one.
                relateViewModel.relateClickEvent.observe(
                    this, EventObserver { entry ->
                        // ignore repeated clicks within a short interval
                        if(!clicked) {
                            clicked = true
                            if (entry.videos.isNotEmpty()) {
                                if (dataBinding.rlNextVideo.isShown) {
                                    dataBinding.rlNextVideo.visibility = View.GONE
                                }
                                // Brings back the player area that an entry without videos hid,
                                // along with its controller.
                                if (!findViewById<FrameLayout>(R.id.frameLayout).isShown) {
                                    findViewById<FrameLayout>(R.id.frameLayout).visibility =
                                        View.VISIBLE
                                    bbtvPlayer?.isShowMediaController(true)
                                }
                                viewpagerAdapter?.entry = entry
                                // Example: the launched entry is at index 2 of listContent, so
                                // position becomes 2 and the launched entry plays; if it is not in
                                // the list, position keeps its old value.
                                if (firstTime) {
                                    firstTime = false
                                    if (listContent.isNotEmpty()) {
                                        if (listContent.contains(it)) {
                                            position = listContent.indexOf(it)
                                        }
                                        initVideoPlayer(it)
                                    } else {
                                        position = 0
                                        initVideoPlayer(entry)
                                    }
                                } else {
                                    // indexOf gives -1 for an entry not in the list, so the next
                                    // completion makes position 0 and offers the first item.
                                    if (currentContentList.isNotEmpty()) position =
                                        currentContentList.indexOf(entry)
                                    initVideoPlayer(entry)
                                }

                                // Stops any countdown still running, so it cannot start another
                                // item on top of the one just chosen.
                                countDownTimer?.cancel()
                            } else {
                                // An entry without videos only shows its details: the player area
                                // is hidden, playback is paused and the controller is removed.
                                findViewById<FrameLayout>(R.id.frameLayout).visibility =
                                    View.INVISIBLE
                                bbtvPlayer?.pause()
                                bbtvPlayer?.isShowMediaController(false)
                                title = entry.title
                                dataBinding.entry = entry
                            }

                            // Runs on every accepted click, so the playlist is reset to
                            // listContent, or taken from the related list, each time.
                            if (listContent.isNotEmpty()) {
                                currentContentList = listContent
                            } else {
                                // Stores the list reversed: for [A, B, C], auto-advance walks C,
                                // B, A.
                                relateViewModel.relateDramaContentList.observe(this, Observer { list ->
                                    currentContentList = list.toMutableList()
                                    currentContentList = currentContentList.reversed()
                                })
                            }
                            // Handler() is bound to the main looper here; the reference is kept in
                            // handle.
                            val handler = Handler()
                            handler.postDelayed({
                                clicked = false
                            }, 500)
                            handle = handler
                        }

                    }
                )

                // Sets the launched title first; initView may then change it through
                // initVideoPlayer.
                title = it.title
                initView(it, listContent, page)
            }
        }
    }

    /**
     * Fills the binding, prepares the player and picks the pager layout; page is empty when the
     * intent gave no "page" extra.
     */
    private fun initView(entry: Entry, listContent: ArrayList<Entry>, page: String) {
        //set Entry Data
        dataBinding.entry = entry
        initVideoView()

        // With no page, tabs are shown and playback is not started here; it starts only when a
        // related click reaches the observer.
        if (page.isEmpty()) {

            initViewShowTabLayout(entry, listContent)

        } else {

            // "live_match" starts playback even when entry.videos is empty, and it is always
            // tracked under the live_match path.
            if (entry.videos.isNotEmpty() || page == "live_match") {
                initTracking("/bugaboo_lite/detail/live_match")
                initVideoPlayer(entry)
            }
            initViewHideTabLayout(entry, listContent)
        }


    }

    /**
     * Configures the player once per screen: ad rule, account and policy strings, NeilsenDto
     * values and the BUGABOO controller style, then the completion listener.
     */
    private fun initVideoView() {
        if (bbtvPlayer != null) {
            isHideIconPlay(true)
            adsUrl = if (pageArgs == "finfin") adsRuleUrlFinFin else adsRuleUrl
            val standardLibraryDto =
                BBTVDto(
                    getString(R.string.account),
                    getString(R.string.policy),
                    adsUrl,
                    ""
                )
            val neilsenDto = NeilsenDto().apply {
                appId = getString(R.string.nielsenAPPID)
                appName = getString(R.string.nielsenAPPName)
                segB = ""
            }
            // BBTVDto takes account, policy, the chosen ad URL and an empty fourth value.
            bbtvPlayer?.init(
                standardLibraryDto,
                neilsenDto,
                PlayerFragment.MediaController.BUGABOO
            )
            // Registered right after init; every "completed" event then drives checkForPlay.
            setOnVideoPlayerComplete()

// player control
            bbtvPlayer?.run {
                // These controller settings are applied only when entry is set; otherwise the
                // player keeps its own settings.
                if (entry != null) {
                    isShowTopController(false)
                    isShowTerm(false)
                    isHideSeekBar(false)
                    setOnBackListener(object : PlayerFragment.BackClickListener {
                        override fun onBackClick() {
                            onBackPressed()
                        }
                    })
                }
            }
        }
    }

    /**
     * Updates the title and posts the entry to relateClickUpdateInfoEvent even when there is no
     * player, then picks a source: a Brightcove id wins, then the first video_list id, then
     * entry_id.
     */
    internal fun initVideoPlayer(entry: Entry) {
        supportActionBar?.title = entry.title
        relateViewModel.relateClickUpdateInfoEvent.postValue(Event(entry))
        if (bbtvPlayer != null) {
            Timber.d("entry $entry")

            if (entry.video_brightcove_id.isEmpty()) {

                if (entry.video_list.isNotEmpty()) {
                    // video_list holds "|"-separated ids; "123|456" plays 123, and a first segment
                    // that is not a number makes toInt throw NumberFormatException.
                    playVideoWithBBTVEntry(entry.video_list.split("|").first().toInt())
                } else {
                    playVideoWithBBTVEntry(entry.entry_id)

                }
            } else {

                playVideoWithBrightcove(entry.video_brightcove_id)

            }

        }
    }

    private fun setOnVideoPlayerComplete() {
        // Each completion moves position forward by one before checking it, so the item after the
        // current one is offered.
        bbtvPlayer?.eventEmitter?.on("completed", object : EventListener {
            override fun processEvent(event: BrightcoveEvent?) {
                position++
                checkForPlay(position)
                // Rewinds the finished video so replay starts from the beginning.
                bbtvPlayer?.seekTo(0)
            }

        })
    }

    /**
     * Decides what follows a completion: an out-of-range index shows replay, "ADS" entries are
     * skipped, entries with videos get the countdown overlay, and other entries are shown without
     * playing.
     */
    internal fun checkForPlay(positionToPlayContinue: Int) {

        if (bbtvPlayer != null) {
            // No lower-bound check is made; the index is kept at 0 or above because position only
            // takes -1 before the increment in the completion listener.
            if (currentContentList.isNotEmpty() && positionToPlayContinue < currentContentList.size) {
                val entryContinue = currentContentList[positionToPlayContinue]
                nextVideoEntry = entryContinue
                // Example: list [A, ADS, B] and A ends: checkForPlay(1) meets ADS, sets position 2
                // and recurses to offer B; trailing ADS entries run past the end and reach the
                // replay branch.
                if (entryContinue.entry_type?.type == "ADS") {
                    // position moves past the skipped entry, so it stays on the item offered.
                    position = positionToPlayContinue + 1
                    checkForPlay(positionToPlayContinue + 1)
                } else {
                    bbtvPlayer?.setVideoTitle(entryContinue.title)
                    if (entryContinue.videos.isNotEmpty()) {

                        if (!findViewById<FrameLayout>(R.id.frameLayout).isShown) {
                            findViewById<FrameLayout>(R.id.frameLayout).visibility = View.VISIBLE
                        }

                        // Shows the overlay and starts the five-second countdown; the binding now
                        // shows the entry that is coming next.
                        dataBinding.rlNextVideo.visibility = View.VISIBLE

                        countDownTimer?.start()

                        dataBinding.entry = entryContinue

                        // setOnClickListener replaces earlier listeners, so each offer binds the
                        // buttons to its own entryContinue; ivCancel and btnCancel act the same.
                        dataBinding.ivCancel.setOnClickListener {
                            dataBinding.rlNextVideo.visibility = View.INVISIBLE
                            bbtvPlayer?.showReplay()
                            // Steps position back by one, so the next completion offers this
                            // entry again.
                            position--
                            bbtvPlayer?.isShowMediaController(false)
                            countDownTimer?.cancel()
                        }

                        dataBinding.btnCancel.setOnClickListener {
                            dataBinding.rlNextVideo.visibility = View.INVISIBLE
                            bbtvPlayer?.showReplay()
                            position--
                            bbtvPlayer?.isShowMediaController(false)
                            countDownTimer?.cancel()
                        }

                        // Plays the offered entry at once and stops the countdown, so onFinish
                        // does not play it a second time.
                        dataBinding.btnNextVideo.setOnClickListener {
                            dataBinding.rlNextVideo.visibility = View.INVISIBLE
                            setPlayingNextVideo(entryContinue)
                            bbtvPlayer?.isShowMediaController(true)
                            countDownTimer?.cancel()
                        }
                    } else {
                        // For an entry without videos, the screen returns to portrait and shows
                        // the entry's details in place of the player.
                        if (landscape) {
                            setScreenPortrait()
                        }
                        findViewById<FrameLayout>(R.id.frameLayout).visibility = View.INVISIBLE
                        bbtvPlayer?.pause()
                        bbtvPlayer?.isShowMediaController(false)
                        dataBinding.entry = entryContinue
                    }


                }


            } else {
                // At the end of the list, or with no list at all, the player only shows replay;
                // portrait is restored only if there was a list.
                if (landscape && currentContentList.isNotEmpty()) {
                    setScreenPortrait()
                }
                bbtvPlayer?.showReplay()
            }

        }


    }

    private fun setCountDownTimerWithText() {

        // Runs five seconds and ticks every second.
        countDownTimer = object : CountDownTimer(5000, 1000) {
            override fun onTick(millisUntilFinished: Long) {
                // Whole seconds remain by integer division: 3990 ms shows 3.
                val text = "${resources.getString(R.string.txt_next_video)}  ${millisUntilFinished / 1000}"
                dataBinding.tvCountdownTimer.text = text
            }

            // When the countdown ends, the overlay is hidden and the last offered entry plays; a
            // cancel stops this from happening.
            override fun onFinish() {
                dataBinding.rlNextVideo.visibility = View.GONE
                if (bbtvPlayer != null) {
                    (nextVideoEntry)?.let { setPlayingNextVideo(it) }
                }
            }
        }
    }

    /**
     * Like initVideoPlayer, but it plays only entries with videos, and first resets the controller
     * for the current orientation.
     */
    internal fun setPlayingNextVideo(nextVideoEntry: Entry) {

        supportActionBar?.title = nextVideoEntry.title
        relateViewModel.relateClickUpdateInfoEvent.postValue(Event(nextVideoEntry))
        if ((bbtvPlayer != null) && (nextVideoEntry.videos.isNotEmpty())) {
            bbtvPlayer?.isShowMediaController(true)
            // The top controller is visible only in landscape, matching setScreenLandscape.
            bbtvPlayer?.isShowTopController(landscape)
            bbtvPlayer?.isShowTerm(false)
            bbtvPlayer?.isHideSeekBar(false)
            bbtvPlayer?.setOnBackListener(object : PlayerFragment.BackClickListener {
                override fun onBackClick() {
                    onBackPressed()
                }
            })
            Timber.d("entry $nextVideoEntry")

            if (nextVideoEntry.video_brightcove_id.isEmpty()) {

                if (nextVideoEntry.video_list.isNotEmpty()) {
                    playVideoWithBBTVEntry(nextVideoEntry.video_list.split("|").first().toInt())
                } else {
                    playVideoWithBBTVEntry(nextVideoEntry.entry_id)
                }

            } else {
                playVideoWithBrightcove(nextVideoEntry.video_brightcove_id)
            }


        }
    }

    private fun initViewShowTabLayout(entry: Entry, listContent: ArrayList<Entry>) {

        // The adapter is built once; later calls keep the existing pager.
        if (viewpagerAdapter == null) {

            // The false flag goes with the tab layout; initViewHideTabLayout passes true.
            viewpagerAdapter = DetailViewpagerAdapter(
                supportFragmentManager,
                this@DetailActivity,
                entry,
                false,
                listContent
            )

            dataBinding.viewPager?.adapter = viewpagerAdapter
            dataBinding.tabLayout?.setupWithViewPager(findViewById(R.id.viewPager))

        }

    }

    private fun initViewHideTabLayout(entry: Entry, listContent: ArrayList<Entry>) {

        if (viewpagerAdapter == null) {

            viewpagerAdapter = DetailViewpagerAdapter(
                supportFragmentManager,
                this@DetailActivity,
                entry,
                true,
                listContent
            )

            // Removes the tabs from layout; the pager then fills their space.
            dataBinding.tabLayout.visibility = View.GONE
            dataBinding.viewPager.adapter = viewpagerAdapter

        }

    }

    private fun isHideIconPlay(isHide: Boolean) {

        if (isHide) findViewById<AppCompatImageView>(R.id.ivPlay).visibility = View.INVISIBLE
        else findViewById<AppCompatImageView>(R.id.ivPlay).visibility = View.VISIBLE

    }

    /**
     * Does nothing without a player, so videoDto is then left as it was.
     */
    private fun playVideoWithBrightcove(brightcove_id: String) {

        bbtvPlayer?.let {
            val dto = VideoDto().apply {
                site = "brightcove"
                videoId = brightcove_id
            }
            videoDto = dto
            Timber.d("PlayVideoWithBrightcove brightcove_id= $brightcove_id")
            it.setVideo(dto)
            // The tracking payload sends site "bugaboo" here as well, with an empty category and
            // action "view".
            val meapengConfig = JSONObject()
            try {
                meapengConfig.putOpt("site", "bugaboo")
                meapengConfig.putOpt("category_id", "")
                meapengConfig.putOpt("action", "view")
                meapengConfig.putOpt("uuid", mUUID)
            } catch (e: JSONException) {
                e.printStackTrace()
            }
            it.pushMeapeng(meapengConfig)
            it.start()
        }
    }

    private fun playVideoWithBBTVEntry(entryId: Int) {
        // Unlike the Brightcove path, videoDto is replaced even when there is no player.
        videoDto = null
        val dto = VideoDto().apply {
            site = "bugaboo"
            videoId = "$entryId"
        }
        videoDto = dto
        Timber.d("PlayVideoWithBBTVEntry = $entryId")
        bbtvPlayer?.let {
            it.setVideo(dto)
            val meapengConfig = JSONObject()
            try {
                meapengConfig.putOpt("site", "bugaboo")
                // Only this path adds the numeric "entry" key to the payload.
                meapengConfig.putOpt("entry", entryId)
                meapengConfig.putOpt("category_id", "")
                meapengConfig.putOpt("action", "view")
                meapengConfig.putOpt("uuid", mUUID)
            } catch (e: JSONException) {
                e.printStackTrace()
            }
            Timber.d("meapengConfig = $entryId")
            it.pushMeapeng(meapengConfig)
            it.start()

        }

    }

    // Change Screen Portrait -- Landscape

    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
        // Any value other than portrait, including undefined, is treated as landscape.
        if (newConfig.orientation == Configuration.ORIENTATION_PORTRAIT) {
            setScreenPortrait()
        } else {
            setScreenLandscape()
        }
    }

    /**
     * Shows the action bar, hides the top controller and places the player and overlay between the
     * top of the parent and the tab layout.
     */
    private fun setScreenPortrait() {
        landscape = false
        supportActionBar?.show()
        bbtvPlayer?.isShowTopController(false)
        // Requests portrait for the activity, so the screen stays portrait until the request
        // changes.
        requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
        val set = ConstraintSet()
        set.clone(findViewById<ConstraintLayout>(R.id.mainConstraintLayout))
        // The cloned set keeps all other constraints; only these four connections are replaced.
        set.connect(findViewById<FrameLayout>(R.id.frameLayout).id, ConstraintSet.TOP, ConstraintSet.PARENT_ID, ConstraintSet.TOP)
        set.connect(findViewById<FrameLayout>(R.id.frameLayout).id, ConstraintSet.BOTTOM, dataBinding.tabLayout.id, ConstraintSet.TOP)
        set.connect(dataBinding.rlNextVideo.id, ConstraintSet.TOP, ConstraintSet.PARENT_ID, ConstraintSet.TOP)
        set.connect(dataBinding.rlNextVideo.id, ConstraintSet.BOTTOM, dataBinding.tabLayout.id, ConstraintSet.TOP)
        set.applyTo(findViewById<ConstraintLayout>(R.id.mainConstraintLayout))


    }

    /**
     * Hides the action bar and stretches the player and overlay to the bottom of the parent;
     * requestedOrientation is left as it is.
     */
    private fun setScreenLandscape() {
        landscape = true
        supportActionBar?.hide()
        bbtvPlayer?.isShowTopController(true)
        val set = ConstraintSet()
        set.clone(findViewById<ConstraintLayout>(R.id.mainConstraintLayout))
        set.connect(findViewById<FrameLayout>(R.id.frameLayout).id, ConstraintSet.BOTTOM, ConstraintSet.PARENT_ID, ConstraintSet.BOTTOM)
        set.connect(dataBinding.rlNextVideo.id, ConstraintSet.BOTTOM, ConstraintSet.PARENT_ID, ConstraintSet.BOTTOM)
        set.connect(dataBinding.rlNextVideo.id, ConstraintSet.TOP, ConstraintSet.PARENT_ID, ConstraintSet.TOP)
        set.applyTo(findViewById<ConstraintLayout>(R.id.mainConstraintLayout))

    }

//------------------Menu Share & Feedback

    override fun onCreateOptionsMenu(menu: Menu): Boolean {

        menuInflater.inflate(R.menu.menu_detail, menu)
        return true

    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {

            R.id.action_share -> {
                // Does nothing when no entry was passed in.
                entry?.let { com.welnefen.bugaboolite.Utils.Share(this.baseContext, it) }
            }

            R.id.action_email -> {
                this.baseContext.apply {

                    // Collects app and device details for the feedback call; "unknown" is kept for
                    // any value not found.
                    val appName = applicationInfo.loadLabel(packageManager) as String

                    val appVersion: String =
                        packageManager.getPackageInfo(packageName, 0).versionName ?: "unknown"
                    val osversion = StringBuilder("android : ").append(Build.VERSION.RELEASE)
                    var osSDK = "unknown"
                    var codeName = "unknown"
                    // find the code name matching the running SDK level
                    for (field in Build.VERSION_CODES::class.java.fields) {
                        val fieldName = field.name
                        // The VERSION_CODES fields are static, so the object passed in is ignored;
                        // the last field equal to SDK_INT sets codeName and osSDK.
                        val fieldValue = field.getInt(Any())
                        if (fieldValue == Build.VERSION.SDK_INT) {
                            osversion.apply {
                                append(" : ")
                                append(fieldName).append(" : ")
                                append("sdk=").append(fieldValue)
                            }
                            codeName = fieldName ?: "unknown"
                            osSDK = fieldValue.toString()
                        }
                    }
                    entry?.let {
                        com.welnefen.bugaboolite.Utils.FeedBack(
                            this,
                            it,
                            appName,
                            appVersion,
                            Build.VERSION.RELEASE,
                            osSDK,
                            codeName,
                            Utils.capitalize(Build.BRAND),
                            Build.MODEL
                        )
                    }
                }


            }

            // Selecting this item has no effect besides the super call below.
            R.id.action_More -> {

            }

            else -> {
                // Any other item, including the home arrow set up in onCreate, goes through
                // onBackPressed and its landscape check.
                onBackPressed()
            }
        }
        // The super result is returned even for items handled above.
        return super.onOptionsItemSelected(item)

    }
    private fun initAds(context: Context) {
        // serviceAPI returns an int that is compared with the enum ordinals; GMS and any other
        // value add no banner.
        when (HMSCheckSupported.serviceAPI(context)) {
            SupportedType.GMS.ordinal -> {
            }

            SupportedType.HMS.ordinal -> {
                initBannerAds()
            }
        }
    }
    /**
     * The banner is created, initialised and added to its frame in this order.
     */
    private fun initBannerAds() {
        val ad = BannerAds(this)
        ad.init()
        dataBinding.frameBannerAdsDetail.addView(ad)
    }

    override fun onBackPressed() {
        // In landscape, back only returns the player and layout to portrait; the screen closes
        // only from portrait, which also stops the countdown.
        if (landscape) {
            bbtvPlayer?.setPortrait()
            setScreenPortrait()
        } else {
            super.onBackPressed()
            videoDto = null
            countDownTimer?.cancel()
            overridePendingTransition(R.anim.fade_in_left, R.anim.fade_out_right)
        }
    }


}
