package com.welnefen.bbtvplayer.fragment

import android.content.res.Configuration
import android.view.WindowManager

import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment

import com.brightcove.player.event.EventType
import com.brightcove.player.view.BaseVideoView

/**
 * Base of PlayerFragment: holds the video view that the subclass sets in onCreateView, hands the
 * host's lifecycle to the view's events (activityPaused, activityResumed, activityStopped,
 * configurationChanged) and switches between full screen and the normal layout.
 */
open class PlayerExoFragment : Fragment() {
    lateinit var brightcoveVideoView: BaseVideoView

    override fun onResume() {
        super.onResume()
        brightcoveVideoView.eventEmitter.emit(EventType.ACTIVITY_RESUMED)
    }

    override fun onPause() {
        brightcoveVideoView.eventEmitter.emit(EventType.ACTIVITY_PAUSED)
        super.onPause()
    }

    override fun onStop() {
        brightcoveVideoView.eventEmitter.emit(EventType.ACTIVITY_STOPPED)
        super.onStop()
    }

    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
        brightcoveVideoView.eventEmitter.emit(EventType.CONFIGURATION_CHANGED)
    }

    fun fullScreen() {
        (activity as? AppCompatActivity)?.supportActionBar?.hide()
        activity?.window?.addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN)
        brightcoveVideoView.eventEmitter.emit(EventType.ENTER_FULL_SCREEN)
    }

    fun normalScreen() {
        (activity as? AppCompatActivity)?.supportActionBar?.show()
        activity?.window?.clearFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN)
        brightcoveVideoView.eventEmitter.emit(EventType.EXIT_FULL_SCREEN)
    }
}
