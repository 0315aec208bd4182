/*
 * Plays a live TV stream above a paged schedule list for today's date, and rearranges the screen
 * when the device rotates. onCreate wires the schedule adapter, requests the live data and
 * registers observers. When the live result succeeds, its first entry is bound and handed to the
 * embedded player fragment, which is configured, given a video descriptor and a tracking JSON
 * object, then started. Which video source is used depends on which fields of the entry are
 * filled. Rotation swaps ConstraintSet connections and sets the landscape flag, which
 * onBackPressed reads to choose between returning to portrait and leaving the screen.
 */
package com.welnefen.bugaboolite.ui.live.live_tv

import android.content.pm.ActivityInfo
import android.content.res.Configuration
import android.os.Bundle
import android.view.View
import android.view.WindowManager
import androidx.appcompat.widget.AppCompatImageView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.ConstraintSet
import androidx.core.content.ContextCompat
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.LinearLayoutManager
import com.welnefen.bbtvplayer.dto.BBTVDto
import com.welnefen.bbtvplayer.dto.NeilsenDto
import com.welnefen.bbtvplayer.dto.VideoDto
import com.welnefen.bbtvplayer.fragment.PlayerFragment
import com.welnefen.bugaboolite.CallBackInterface
import com.welnefen.bugaboolite.R
import com.welnefen.bugaboolite.databinding.ActivityLiveTvBinding
import com.welnefen.bugaboolite.model.Entry
import com.welnefen.bugaboolite.model.ScheduleEntry
import com.welnefen.bugaboolite.result.Result
import com.welnefen.bugaboolite.ui.base.BaseActivity
import com.welnefen.bugaboolite.ui.detail.DetailActivity
import com.welnefen.bugaboolite.viewmodel.ScheduleListingViewModel
import com.welnefen.bugaboolite.viewmodel.TvLiveViewModel
import com.ch7.bbtvlibrary.utils.Utils
import org.json.JSONException
import org.json.JSONObject
import org.koin.android.ext.android.get
import org.koin.android.ext.android.inject
import org.koin.core.parameter.parametersOf
import timber.log.Timber

class LiveTVActivity : BaseActivity<ActivityLiveTvBinding>(), CallBackInterface {
    val TAG = "LiveTVActivity"

    companion object {
        /**
         * Kept in the companion object, so it is computed once when the class first loads and
         * shared by every instance.
         */
        var mUUID =Utils.getDeviceId()
    }

    /**
     * Resolved from Koin when the activity object is constructed, before onCreate runs.
     */
    private val tvLiveViewModel: TvLiveViewModel = get()

    private val adsRuleUrl: String =
        "https://pubads.g.doubleclick.net/gampad/ads?iu=/[placeholder]/BugabooLiteApp&description_url=[placeholder]&tfcd=0&npa=0&sz=300x250%7C320x480%7C640x360%7C728x90%7C768x1024&gdfp_req=1&output=vast&unviewed_position_start=1&env=vp&impl=s&correlator="
    /**
     * Looked up in onCreate. Every play and back path reaches it through ?., so if the fragment is
     * missing, playback does nothing.
     */
    var bbtvPlayer: PlayerFragment? = null
    /**
     * Written only by setScreenPortrait and setScreenLandscape. onBackPressed reads it.
     */
    private var landscape: Boolean = false
    lateinit var scheduleAdapter: SchedulLiveTvAdapter
    /**
     * Holds the descriptor last passed to the player. Each play method replaces it with a new
     * VideoDto.
     */
    private var videoDto: VideoDto? = null
    override fun getLayoutId() = R.layout.activity_live_tv
    /**
     * Refers to the same object as dataBinding once onCreate has run.
     */
    var activityLiveTvBinding: ActivityLiveTvBinding? = null
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Removes the window flag that forces non-full-screen mode.
        window.clearFlags(WindowManager.LayoutParams.FLAG_FORCE_NOT_FULLSCREEN)
        scheduleAdapter = SchedulLiveTvAdapter(this)
        val linearLayoutManager = LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false)
        dataBinding.layoutManager = linearLayoutManager
        dataBinding.adapter = scheduleAdapter
        activityLiveTvBinding = dataBinding
        // The fetch starts before the observer is attached. LiveData hands the latest value to an
        // observer when it registers, so a result that arrives early is still delivered.
        tvLiveViewModel.getTvLive()
        // The image stays hidden until setPlayerView runs for a live entry. The failure layout
        // stays hidden until onStateLoadData reports a failed load.
        dataBinding.imgLiveTv.visibility = View.INVISIBLE
        dataBinding.layoutLoadFail?.visibility = View.INVISIBLE
        // The nullable cast yields null when no fragment has this id, but it throws if the
        // fragment is of another type.
        bbtvPlayer =
            supportFragmentManager.findFragmentById(R.id.bbtv_player_fragment) as PlayerFragment?
        onClickToReload()
        setTvLiveObservable()
        // The schedule view model receives today's date and this activity, which implements
        // CallBackInterface, as its factory parameters.
        setScheduleObservable(com.welnefen.bugaboolite.Utils.CurrentDate())
    }

    private fun setTvLiveObservable() {
        activityLiveTvBinding = dataBinding
        tvLiveViewModel.getTvLiveStreaming.observe(this, Observer {
            when (it) {
                is Result.Success -> {
                    // Only the first entry of the live list is bound and played. Entries after it
                    // are ignored, and an empty list plays nothing.
                    activityLiveTvBinding?.entry = it?.data?.list?.firstOrNull()
                    it?.data?.list?.firstOrNull()?.let { liveEntry ->
                        setPlayerView(liveEntry)
                        PlayVideoWithBrightcove(liveEntry)
                    }
                }
                else -> {}
            }

        })
    }

    private fun setScheduleObservable(dateSchedule: String) {
        // inject is lazy, so the view model is created on first access, on the following line.
        val scheduleListingViewModel by inject<ScheduleListingViewModel> {
            parametersOf(
                dateSchedule,
                this
            )
        }
        scheduleListingViewModel.initialState.observe(this, Observer {
            // Only Loading sets the initial loading state. Success or any other result clears it.
            dataBinding.initialState = it is Result.Loading

        })

        scheduleListingViewModel.networkState.observe(this, Observer {
            // Tells the adapter whether a further page is loading, again true only for Loading.
            scheduleAdapter.setState(it is Result.Loading)
        })

        scheduleListingViewModel.schedulePagedList.observe(this, Observer {
            scheduleAdapter.submitList(it)
        })
    }

    private fun setPlayerView(entry: Entry) {
        // Reveals the live image once a live entry has arrived.
        dataBinding.imgLiveTv.visibility = View.VISIBLE
        val neilsenDTO = NeilsenDto()
        neilsenDTO.appId = getString(R.string.nielsenAPPID)
        neilsenDTO.appName = getString(R.string.nielsenAPPName)
        neilsenDTO.segB = ""
    }

    /**
     * Chooses a source in this order: a non-empty video_brightcove_id wins, then the first
     * "|"-separated segment of video_list, then entry_id. For example, an empty id with video_list
     * "812|813" plays entry 812.
     */
    private fun PlayVideoWithBrightcove(entry: Entry) {
        bbtvPlayer?.let { player ->
            val bbtvDTO = BBTVDto(
                getString(R.string.account),
                getString(R.string.policy),
                adsRuleUrl,
                ""
            )
            val neilsenDTO = NeilsenDto()
            neilsenDTO.appId = getString(R.string.nielsenAPPID)
            neilsenDTO.appName = getString(R.string.nielsenAPPName)
            neilsenDTO.segB = ""
            // init runs before setVideo and start, which happen inside both play methods.
            player.init(bbtvDTO, neilsenDTO, PlayerFragment.MediaController.BUGABOO)
            supportActionBar?.title = entry.title
            entry?.let {
                player.isShowTopController(false)
                player.isShowTerm(false)
                player.isHideSeekBar(false)
                // The player's back control goes through onBackPressed, so in landscape it returns
                // to portrait instead of closing.
                player.setOnBackListener(object : PlayerFragment.BackClickListener {
                    override fun onBackClick() {
                        onBackPressed()
                    }
                })
                if (entry.video_brightcove_id.isEmpty()) {
                    if (entry.video_list.isNotEmpty()) {
                        // The first segment must parse as an Int, or toInt throws
                        // NumberFormatException.
                        playVideoWithBBTVEntry(entry.video_list.split("|").first().toInt())
                    } else {
                        playVideoWithBBTVEntry(entry.entry_id)
                    }

                } else {
                    playVideoWithBrightcove(entry.video_brightcove_id)
                }
            }
        }
    }

    /**
     * Marks the descriptor with site "brightcove". The tracking JSON carries no entry key, unlike
     * playVideoWithBBTVEntry.
     */
    private fun playVideoWithBrightcove(brightcove_id: String) {
        bbtvPlayer?.let { player ->
            if (videoDto != null) videoDto = null
            videoDto = VideoDto()
            videoDto?.let {
                it.site = "brightcove"
                it.videoId = brightcove_id
                Timber.d("PlayVideoWithBrightcove brightcove_id= $brightcove_id")
                player.setVideo(it)
            }

            // putOpt does nothing when a value is null, so a null mUUID leaves "uuid" out. After a
            // caught JSONException, the partly filled object is still pushed.
            val meapengConfig = JSONObject()
            try {
                meapengConfig.putOpt("site", "bugaboo")
                meapengConfig.putOpt("category_id", "")
                meapengConfig.putOpt("action", "view")
                meapengConfig.putOpt("uuid", DetailActivity.mUUID)
            } catch (e: JSONException) {
                e.printStackTrace()
            }
            // Tracking data is pushed before start, in both play methods.
            player.pushMeapeng(meapengConfig)
            player.start()
        }
    }

    /**
     * Sends the numeric id as the videoId string and as "entry" in the tracking JSON. Without a
     * player, videoDto is still replaced but nothing plays.
     */
    private fun playVideoWithBBTVEntry(entry_id: Int) {
        if (videoDto != null) videoDto = null
        videoDto = VideoDto()
        videoDto?.let {
            it.site = "bugaboo"
            it.videoId = entry_id.toString() + ""
            Timber.d("PlayVideoWithBBTVEntry = $entry_id")
            bbtvPlayer?.let { player ->
                player.setVideo(it)
                val meapengConfig = JSONObject()
                try {
                    meapengConfig.putOpt("site", "bugaboo")
                    meapengConfig.putOpt("entry", entry_id)
                    meapengConfig.putOpt("category_id", "")
                    meapengConfig.putOpt("action", "view")
                    meapengConfig.putOpt("uuid", DetailActivity.mUUID)
                } catch (e: JSONException) {
                    e.printStackTrace()
                }
                Timber.d("meapengConfig = $entry_id")
                player.pushMeapeng(meapengConfig)
                player.start()
            }
        }
    }

    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
        // Any orientation other than portrait, including undefined, gets the landscape layout.
        if (newConfig.orientation == Configuration.ORIENTATION_PORTRAIT) {
            setScreenPortrait()
        } else {
            setScreenLandscape()
        }
    }

    /**
     * Restores the action bar and a transparent-style background color. The player's top is set to
     * the parent's top and its bottom to the image's bottom, so the player covers the image's
     * area. The image sits above constraintLayout.
     */
    private fun setScreenPortrait() {
        landscape = false
        findViewById<ConstraintLayout>(R.id.mainLayout).setBackgroundColor(
            ContextCompat.getColor(
                applicationContext,
                R.color.color_null
            )
        )
        supportActionBar?.show()
        // Fixes the activity in portrait until something else changes requestedOrientation.
        requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT


        val set = ConstraintSet()
        set.clone(findViewById<ConstraintLayout>(R.id.mainLayout))
        // Pins the image's top to the parent's top.
        set.connect(findViewById<AppCompatImageView>(R.id.imgLiveTv).id, ConstraintSet.TOP, ConstraintSet.PARENT_ID, ConstraintSet.TOP)


        set.connect(findViewById<AppCompatImageView>(R.id.imgLiveTv).id, ConstraintSet.BOTTOM, findViewById<ConstraintLayout>(R.id.constraintLayout).id, ConstraintSet.TOP)


        // The !! throws NullPointerException if the player fragment is absent.
        set.connect(
            supportFragmentManager.findFragmentById(R.id.bbtv_player_fragment)!!.id,
            ConstraintSet.TOP,
            ConstraintSet.PARENT_ID,
            ConstraintSet.TOP
        )

        set.connect(
            supportFragmentManager.findFragmentById(R.id.bbtv_player_fragment)!!.id,
            ConstraintSet.BOTTOM,
            findViewById<AppCompatImageView>(R.id.imgLiveTv).id,
            ConstraintSet.BOTTOM
        )

        set.applyTo(findViewById<ConstraintLayout>(R.id.mainLayout))
    }

    /**
     * Hides the action bar and blackens the background. The player is stretched from the parent's
     * top to its bottom. The image's portrait connections are left untouched.
     */
    private fun setScreenLandscape() {
        landscape = true
        //setFullScreen
        supportActionBar?.hide()
        findViewById<ConstraintLayout>(R.id.mainLayout).setBackgroundColor(
            ContextCompat.getColor(
                applicationContext,
                R.color.black
            )
        )

        val set = ConstraintSet()
        set.clone(findViewById<ConstraintLayout>(R.id.mainLayout))
        set.connect(
            supportFragmentManager.findFragmentById(R.id.bbtv_player_fragment)!!.id,
            ConstraintSet.TOP,
            ConstraintSet.PARENT_ID,
            ConstraintSet.TOP
        )
        set.connect(
            supportFragmentManager.findFragmentById(R.id.bbtv_player_fragment)!!.id,
            ConstraintSet.BOTTOM,
            ConstraintSet.PARENT_ID,
            ConstraintSet.BOTTOM
        )

        set.applyTo(findViewById<ConstraintLayout>(R.id.mainLayout))
    }

    /**
     * Shows the title of the program the schedule loader reports as live now.
     */
    override fun onDataLiveNowCallBack(scheduleEntry: ScheduleEntry) {
        scheduleEntry?.let { entry ->
            dataBinding?.txtProgramLiveNow?.text = entry?.title
        }

    }

    /**
     * Only a failed load acts here, showing the retry layout. A successful load leaves visibility
     * unchanged.
     */
    override fun onStateLoadData(isLoaded: Boolean) {
        super.onStateLoadData(isLoaded)
        if (!isLoaded) {
            dataBinding?.layoutLoadFail?.visibility = View.VISIBLE
        }
    }

    private fun onClickToReload() {
        dataBinding?.txtTryAgain?.setOnClickListener {
            dataBinding?.layoutLoadFail?.visibility = View.INVISIBLE
            // The retry reloads the schedule for the date at the moment of the click, not the date
            // from onCreate.
            loadDataAgain(com.welnefen.bugaboolite.Utils.CurrentDate())
        }
    }

    /**
     * Registers a new set of observers on the view model Koin returns for these parameters.
     * Observers from earlier calls stay registered for the activity's lifetime.
     */
    private fun loadDataAgain(dateSchedule: String) {
        val scheduleListingViewModel by inject<ScheduleListingViewModel> {
            parametersOf(
                dateSchedule,
                this
            )
        }
        scheduleListingViewModel.initialState.observe(this, Observer {
            dataBinding.initialState = it is Result.Loading

        })

        scheduleListingViewModel.networkState.observe(this, Observer {
            scheduleAdapter.setState(it is Result.Loading)
        })

        scheduleListingViewModel.schedulePagedList.observe(this, Observer {
            scheduleAdapter.submitList(it)
        })
    }

    override fun onBackPressed() {
        // In landscape, back first asks the player to go portrait and restores the portrait
        // layout. Only in portrait does it close the screen.
        if (landscape) {
            bbtvPlayer?.setPortrait()
            setScreenPortrait()
        } else {
            super.onBackPressed()
            // Called after super so that the fade animations replace the default exit transition.
            overridePendingTransition(R.anim.fade_in_left, R.anim.fade_out_right)
        }
    }
}
