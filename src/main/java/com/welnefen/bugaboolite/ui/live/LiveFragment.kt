/*
 * The live-match tab. It builds a vertical RecyclerView backed by LiveAdapter through data binding
 * and observes LiveMatchViewModel's LiveData. It also sends the banner to LiveTVActivity. The
 * network state decides both whether the adapter shows its loading row and whether the load-fail
 * layout is shown. The try-again text subscribes again. The options menu is swapped for menu_main
 * with search hidden, and its settings item opens SettingActivity.
 */
package com.welnefen.bugaboolite.ui.live

import android.content.Intent
import android.os.Bundle
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View

import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.welnefen.bugaboolite.R
import com.welnefen.bugaboolite.Utils
import com.welnefen.bugaboolite.result.Result
import com.welnefen.bugaboolite.ui.base.BaseFragment
import com.welnefen.bugaboolite.ui.live.live_tv.LiveTVActivity
import com.welnefen.bugaboolite.ui.setting.SettingActivity
import com.welnefen.bugaboolite.databinding.FragmentNewLiveBinding
import com.welnefen.bugaboolite.viewmodel.LiveMatchViewModel

import org.koin.android.ext.android.inject
import org.koin.core.parameter.parametersOf

import timber.log.Timber

class LiveFragment : BaseFragment<FragmentNewLiveBinding>() {

    /**
     * Assigned at the start of onCreateView, before any observer can read it.
     */
    private lateinit var liveAdapter: LiveAdapter
    override fun onCreateView(rootView: View, savedInstanceState: Bundle?) {
        liveAdapter = LiveAdapter()
        val mLayoutManager = LinearLayoutManager(context, RecyclerView.VERTICAL, false)
        // Sets the layout's binding variables, so the RecyclerView gets its layout manager and
        // adapter from the layout file.
        dataBinding.run {
            layoutManager = mLayoutManager
            adapter = liveAdapter
            utils = Utils
        }
        // Runs after liveAdapter exists, because the observers call into it.
        setLiveMatchObservable()
        onTVLive()

        // Hide fail load live match
        dataBinding.layoutLoadFail.visibility = View.INVISIBLE
        dataBinding.txtTryAgain.setOnClickListener {
            setLiveMatchObservable()
        }
        initTracking("/bugaboo_lite/live")
    }

    override fun getLayoutId(): Int = R.layout.fragment_new_live

    private fun setLiveMatchObservable() {
        // Resolved through Koin with an empty-string parameter, and each call, including every
        // retry tap, adds a new set of observers tied to viewLifecycleOwner.
        val liveViewModel by inject<LiveMatchViewModel> { parametersOf("") }
        Timber.d("adapter itemCount ${liveAdapter.itemCount}  ")

        liveViewModel.apply {
            initialState.observe(viewLifecycleOwner, Observer {
                Timber.d("networkState $it")
                // The initial load state is passed straight to the layout's initialState variable.
                dataBinding.initialState = it
            })
            networkState.observe(viewLifecycleOwner, Observer {
                val networkFail = it is Result.Error
                Timber.d("networkState $networkFail")
                // Only Result.Loading keeps the trailing loading row, while an error or any other
                // result removes it.
                liveAdapter.setState(it is Result.Loading)
                dataBinding.layoutLoadFail.visibility =
                    if (networkFail) View.VISIBLE else View.INVISIBLE
            })
            liveMatchPagedList.observe(viewLifecycleOwner, Observer { items ->
                liveAdapter.submitList(items)
            })
        }
    }

    private fun onTVLive() {
        dataBinding.liveBanner.setOnClickListener {
            startActivity(Intent(it.context, LiveTVActivity::class.java))
            // The slide transition is skipped when the fragment has no activity.
            activity?.overridePendingTransition(
                R.anim.slide_in_right,
                R.anim.slide_out_left)
        }
    }

    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        super.onCreateOptionsMenu(menu, inflater)
        // Clears items added earlier before menu_main is inflated, so the menu is not listed
        // twice.
        menu.clear()
        (activity as AppCompatActivity).menuInflater.inflate(R.menu.menu_main, menu)
        (activity as AppCompatActivity).supportActionBar?.let {
            it.setLogo(R.drawable.icon_logo)
        }

        val item = menu.findItem(R.id.action_search)
        // The search action is hidden on this tab.
        item.isVisible = false
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            R.id.action_settings -> {
                this.startActivity(
                    Intent(this.context, SettingActivity::class.java)
                )
                (activity as AppCompatActivity).overridePendingTransition(
                    R.anim.slide_in_right,
                    R.anim.slide_out_left)
            }
        }
        // Returns the superclass result even after the settings item has been handled here.
        return super.onOptionsItemSelected(item)
    }

}
