/*
 * Serves as the base for data-bound activities: onCreate inflates the layout a subclass names,
 * makes the activity the binding's lifecycle owner and starts two tracker singletons. Subclasses
 * then report screens through initTracking and may tint the status bar.
 */
package com.welnefen.bugaboolite.ui.base

import android.os.Build
import android.os.Bundle
import android.view.WindowManager
import androidx.annotation.ColorRes
import androidx.annotation.LayoutRes
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import com.welnefen.bugaboolite.stat.MyEasyTracker
import com.welnefen.bugaboolite.stat.TrackerTrueHits
import timber.log.Timber

abstract class BaseActivity<ADB : ViewDataBinding> : AppCompatActivity() {

    var th = TrackerTrueHits.getInstance()
    var ga = MyEasyTracker.getInstance()

    @LayoutRes
    abstract fun getLayoutId(): Int
    var isCheckFirstBackpressed = false


    lateinit var dataBinding: ADB

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // dataBinding is lateinit and set only here, so reading it before onCreate runs throws.
        dataBinding = DataBindingUtil.setContentView(this, getLayoutId())
        dataBinding.lifecycleOwner = this

        th.startTracker(this)
        ga.startTracker(this)
    }

    fun setStatusBarColor(@ColorRes color: Int) {
        // A color id of zero leaves the window untouched.
        if (color != 0) {
            val window = window
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                // statusBarColor takes effect only while the window draws system bar backgrounds.
                window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)
                window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS)
                window.statusBarColor = ContextCompat.getColor(this, color)
            }
        }
    }

    fun initTracking(screenName: String){

        th.setTracker(screenName)
        // Both trackers get the same screen name.
        ga.setTracker(screenName)
        Timber.d("initTracking: "+screenName)

    }


}
