package com.welnefen.bugaboolite.ui.series

import android.content.Intent
import android.os.Bundle
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View

import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.Observer
import androidx.paging.PagedList
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.welnefen.bugaboolite.R
import com.welnefen.bugaboolite.databinding.FragmentNewSeriesBinding
import com.welnefen.bugaboolite.model.Entry
import com.welnefen.bugaboolite.result.Result
import com.welnefen.bugaboolite.ui.base.BaseFragment
import com.welnefen.bugaboolite.ui.setting.SettingActivity
import com.welnefen.bugaboolite.viewmodel.SeriesViewModel

import org.koin.android.ext.android.inject
import org.koin.core.parameter.parametersOf

import timber.log.Timber

/**
 * Main fragment which shows the list of series
 */
class SeriesFragment : BaseFragment<FragmentNewSeriesBinding>() {


    override fun getLayoutId(): Int {
        return R.layout.fragment_new_series
    }

    // Using paged list adapter
    lateinit var adapter: SeriesAdapter

    override fun onCreateView(rootView: View, savedInstanceState: Bundle?) {
        // This must be set before onViewCreated, because setObservable reads the adapter.
        adapter = SeriesAdapter()
        // Grid layout manager
        val layoutManager = GridLayoutManager(
            context, resources.getInteger(R.integer.grid_cols)
            , RecyclerView.VERTICAL, false
        )
        dataBinding.layoutManager = layoutManager
        dataBinding.adapter = adapter
        //hide failure view at the start
        dataBinding.layoutLoadFail.visibility = View.INVISIBLE
        // Retry working on failed network request
        dataBinding.txtTryAgain.setOnClickListener {
            // Retrying registers the observers again on the view lifecycle.
            setObservable()
        }
        //Initiate screen tracking
        initTracking("/bugaboo_lite/series")
    }

    /**
     * After the view created, it will load the data from the viewmodel
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setObservable()
    }

    /**
     * Set up data based oberve on live data
     */
    private fun setObservable() {
        val viewModel: SeriesViewModel by inject { parametersOf("") }
        Timber.d("adapter itemCount ${adapter.itemCount}  ")
        // Observers are tied to viewLifecycleOwner, so they stop when the view is destroyed, not
        // the fragment.
        viewModel.initialState.observe(viewLifecycleOwner, Observer {
            Timber.d("networkState $it")
            dataBinding.initialState = it is Result.Loading
        })

        viewModel.networkState.observe(viewLifecycleOwner, Observer { state ->
            Timber.d("networkState $state")
            // A Loading state adds the trailing loading row. An Error state shows the retry
            // layout, and any other state hides it.
            adapter.setState(state is Result.Loading)
            dataBinding.layoutLoadFail.visibility =
                if (state is Result.Error) View.VISIBLE else View.INVISIBLE
        })

        // Set up paged list to viewmodel
        viewModel.seriesPagedList.observe(viewLifecycleOwner, Observer<PagedList<Entry>> {
            // PagedListAdapter diffs the new list against the current one with the adapter's
            // EntryDiffCallback.
            adapter.submitList(it)
        })
    }

    /**
     * The series page only contains setting menu
     */
    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        super.onCreateOptionsMenu(menu, inflater)
        // Clears items added earlier, so only menu_main's items remain.
        menu.clear()
        (activity as AppCompatActivity).menuInflater.inflate(R.menu.menu_main, menu)

        (activity as AppCompatActivity).supportActionBar?.apply {
            setLogo(R.drawable.icon_logo)
        }

        // menu_main must contain action_search, or findItem returns null and the next line throws.
        val search = menu.findItem(R.id.action_search)
        //todo handle search action
        search.isVisible = false
    }

    /**
     * Handle tapping on the setting menu item
     */
    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            // Open the settings screen
            R.id.action_settings -> {
                // This uses the fragment's context, so it needs the fragment to be attached.
                startActivity(Intent(context, SettingActivity::class.java))
                (activity as AppCompatActivity).overridePendingTransition(
                    R.anim.slide_in_right,
                    R.anim.slide_out_left
                )
            }
        }
        return super.onOptionsItemSelected(item)
    }
}
