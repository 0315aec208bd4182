/*
 * Serves as the base for data-bound fragments: onCreateView inflates the subclass's layout, keeps
 * the binding and passes its root to the abstract onCreateView hook. onCreate starts the two
 * tracker singletons and enables an options menu, while the toolbar helpers reach the host's
 * action bar. onCreateAnimation and onViewStateRestored turn enter animations and state restores
 * into calls to the onAnimationEnded hook.
 */
package com.welnefen.bugaboolite.ui.base

import android.content.BroadcastReceiver
import android.content.Context
import android.content.DialogInterface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.Animation
import android.view.animation.AnimationUtils
import android.widget.Toast
import androidx.annotation.LayoutRes
import androidx.annotation.StringRes
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.Toolbar
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.fragment.app.Fragment
import com.welnefen.bugaboolite.R
import com.welnefen.bugaboolite.stat.MyEasyTracker
import com.welnefen.bugaboolite.stat.TrackerTrueHits
import com.google.android.gms.ads.doubleclick.PublisherInterstitialAd
import timber.log.Timber

abstract class BaseFragment<FDB : ViewDataBinding>  : Fragment() {

    var ga = MyEasyTracker.getInstance()
    var th = TrackerTrueHits.getInstance()

    @LayoutRes
    abstract fun getLayoutId(): Int

    /**
     * Set in onCreate only when a context is present; reading it otherwise throws because it is
     * lateinit.
     */
    lateinit var mContext: Context

    lateinit var dataBinding: FDB
    internal var isInterstitialAdsShow = false

    private var mPublisherInterstitialAd: PublisherInterstitialAd? = null

    private var networkReceiver: BroadcastReceiver? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Lets the fragment add menu items; onActivityCreated requests the same again.
        setHasOptionsMenu(true)

        context?.let {
            mContext = it
        }

        // The trackers get null, instead of an activity, when none is attached.
        th.startTracker(activity)
        ga.startTracker(activity)
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        setHasOptionsMenu(true)
    }

    override fun onResume() {
        super.onResume()
    }


    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // attachToParent is false because the fragment manager adds the returned root to the
        // container itself.
        dataBinding  = DataBindingUtil.inflate(inflater, getLayoutId(), container, false)
        // The binding is stored before the hook runs, so subclasses may use dataBinding inside it.
        onCreateView(dataBinding.root, savedInstanceState)
        return dataBinding.root
    }

    abstract fun onCreateView(rootView: View, savedInstanceState: Bundle?)

    protected fun toastMessage(@StringRes resId: Int) {
        Toast.makeText(activity, getString(resId), Toast.LENGTH_LONG).show()
    }

    protected fun showMessage(@StringRes resId: Int) {
        val msg = getString(resId)
        // Resolves the resource to text and falls through to the version whose listener dismisses
        // the dialog.
        showMessage(msg)
    }

    private fun showMessage(msg: String) {
        showMessage(msg,
                DialogInterface.OnClickListener { dialog, _ -> dialog.dismiss() })
    }

    protected fun showMessage(msg: String, onClickListener: DialogInterface.OnClickListener) {

        // Returns at once while the fragment is not added to an activity.
        if (!isAdded) {
            return
        }


        if (activity == null) {

        }
    }


    override fun onPause() {
        super.onPause()

        Timber.d("networkReceiver.unregister")

    }



    fun setToolbar(title:String, logo:Int) {
        // The cast throws when the fragment is detached or its host is not an AppCompatActivity; a
        // missing action bar just skips the update.
        val mBaseActivity = activity as AppCompatActivity
        val actionBar = mBaseActivity.supportActionBar

        if (actionBar != null) {
            actionBar.title = title
            actionBar.setLogo(logo)
        }
    }


    fun setBackArrowToolbar(isShow: Boolean,back:Int) {

        // When shown, both the action bar and the activity's R.id.toolbar get the back icon, and
        // tapping it runs the activity's back handling; the cast throws if that view is missing or
        // not a Toolbar.
        if(isShow) {
            val mBaseActivity = activity as AppCompatActivity
            val actionBar = mBaseActivity.supportActionBar
            if (actionBar != null) {
                actionBar.setHomeAsUpIndicator(back)
                actionBar.setDisplayHomeAsUpEnabled(true)
                actionBar.setDisplayShowHomeEnabled(true)
            }

            val mToolbar = (activity as AppCompatActivity).findViewById<View>(R.id.toolbar) as Toolbar
            mToolbar.setNavigationIcon(back)

            mToolbar.setNavigationOnClickListener { v -> (activity as AppCompatActivity).onBackPressed() }

        } else {
            // Hiding keeps the indicator set but turns off the up affordance.
            val mBaseActivity = activity as AppCompatActivity
            val actionBar = mBaseActivity.supportActionBar
            if (actionBar != null) {
                actionBar.setHomeAsUpIndicator(back)
                actionBar.setDisplayHomeAsUpEnabled(false)
                actionBar.setDisplayShowHomeEnabled(true)
            }
        }
    }
    override fun onCreateAnimation(transit: Int, enter: Boolean, nextAnim: Int): Animation? {
        // Only when super supplies no animation is the nextAnim resource loaded; nextAnim 0 leaves
        // anim null.
        var anim = super.onCreateAnimation(transit, enter, nextAnim)
        if (anim == null && nextAnim != 0) {
            anim = AnimationUtils.loadAnimation(activity, nextAnim)
        }

        // With no animation, an entering fragment's entrance ends at once.
        if (anim == null && enter) {
            onAnimationEnded()
        }
        // Setting this listener replaces any listener the animation already had.
        anim?.setAnimationListener(object : Animation.AnimationListener {
            override fun onAnimationStart(animation: Animation) {

            }

            override fun onAnimationEnd(animation: Animation) {
                // Only the enter animation ends the entrance; an exit animation ends nothing.
                if (enter) {
                    onAnimationEnded()
                }
            }

            override fun onAnimationRepeat(animation: Animation) {
            }
        })
        return anim


    }


    override fun onViewStateRestored(savedInstanceState: Bundle?) {
        super.onViewStateRestored(savedInstanceState)
        // A restored fragment enters with no animation, so its entrance ends at once.
        if (savedInstanceState != null) {
            onAnimationEnded()
        }
    }

    /**
     * Empty by default; it is called right away for an entering fragment without an animation,
     * when an enter animation ends and after saved state is restored.
     */
    protected open fun onAnimationEnded() {

    }


    fun initTracking(screenName: String){

        // Both trackers receive the same screen name, and the name is logged.
        th.setTracker(screenName)
        ga.setTracker(screenName)
        Timber.d("initTracking: "+screenName)

    }




    override fun onStart() {
        super.onStart()

    }




}
