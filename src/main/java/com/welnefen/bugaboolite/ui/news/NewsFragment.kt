/*
 * Shows news in a grid and mirrors the load and error states that come from a view model.
 * onCreateView builds the adapter and a grid layout manager and hands both to the data binding. It
 * then subscribes to three LiveData streams from NewsViewModel. The initial-load state drives a
 * binding flag, the network state drives the adapter's loading state and the failure panel, and
 * the paged list is submitted to the adapter. Tapping try again subscribes again, and the options
 * menu hides search and opens settings with a slide transition.
 */
package com.welnefen.bugaboolite.ui.news

import android.content.Intent
import android.os.Bundle
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View

import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.welnefen.bugaboolite.R
import com.welnefen.bugaboolite.databinding.FragmentNewSeriesBinding
import com.welnefen.bugaboolite.result.Result
import com.welnefen.bugaboolite.ui.base.BaseFragment
import com.welnefen.bugaboolite.ui.setting.SettingActivity
import com.welnefen.bugaboolite.viewmodel.NewsViewModel

import org.koin.android.ext.android.inject
import org.koin.core.parameter.parametersOf

import timber.log.Timber

class NewsFragment : BaseFragment<FragmentNewSeriesBinding>() {

    /**
     * Assigned in onCreateView before setObservable runs, because the observers in setObservable
     * read it.
     */
    lateinit var adapter: NewsAdapter

    override fun getLayoutId(): Int = R.layout.fragment_new_series

    override fun onCreateView(rootView: View, savedInstanceState: Bundle?) {
        adapter = NewsAdapter()
        // The column count is read from an integer resource, so it can change with resource
        // qualifiers.
        val gridLayoutManager = GridLayoutManager(
            context,
            resources.getInteger(R.integer.grid_news_cols),
            RecyclerView.VERTICAL,
            false
        )
        dataBinding.layoutManager = gridLayoutManager
        dataBinding.adapter = adapter
        setObservable()

        // Hidden at start; only a Result.Error network state makes it visible.
        dataBinding.layoutLoadFail.visibility = View.INVISIBLE

        // Retry calls setObservable again, which adds observers to the view model's streams once
        // more.
        dataBinding.txtTryAgain.setOnClickListener {
            setObservable()
        }

        initTracking("/bugaboo_lite/news")
    }


    private fun setObservable() {
        // Resolved through Koin with an empty string as its parameter; the delegate resolves on
        // first access.
        val newsViewModel: NewsViewModel by inject {
            parametersOf("")
        }

        Timber.d("adapter itemCount ${adapter.itemCount}  ")
        newsViewModel.initialState.observe(viewLifecycleOwner, Observer { networkState ->
            Timber.d("networkState $networkState")
            // True only while the initial state is Loading; any other result clears the flag.
            dataBinding.initialState = networkState is Result.Loading
        })

        newsViewModel.networkState.observe(viewLifecycleOwner, Observer { networkState ->
            Timber.d("networkState $networkState")
            // Passes only whether a page load is in progress; errors are shown by the panel below,
            // not by the adapter.
            adapter.setState(networkState is Result.Loading)

            dataBinding.layoutLoadFail.visibility =
                if (networkState is Result.Error) View.VISIBLE else View.INVISIBLE
        })

        newsViewModel.newsPagedList.observe(viewLifecycleOwner, Observer {
            Timber.d("newsPagedList $it")
            adapter.submitList(it)
        })
    }

    /** Menu functions*/
    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        super.onCreateOptionsMenu(menu, inflater)
        // Cleared first so the menu holds only the items of menu_main.
        menu.clear()
        (activity as AppCompatActivity).menuInflater.inflate(R.menu.menu_main, menu)
        (activity as AppCompatActivity).supportActionBar?.setLogo(R.drawable.icon_logo)
        val searchItem = menu.findItem(R.id.action_search)
        searchItem.isVisible = false
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        return when (item.itemId) {

            R.id.action_settings -> {
                startActivity(Intent(context, SettingActivity::class.java))
                (activity as AppCompatActivity).overridePendingTransition(
                    R.anim.slide_in_right,
                    R.anim.slide_out_left
                )
                // Even after starting settings, this returns the superclass result rather than
                // claiming the event.
                super.onOptionsItemSelected(item)
            }

            else -> super.onOptionsItemSelected(item)
        }
    }

}
