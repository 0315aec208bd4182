/*
 * Shows a paged grid of drama entries and lets the user filter it through a search field in the
 * action bar. Each load injects a DramaViewModel with a query parameter, which is empty for the
 * full list. It then passes the model to showViewModel so the previous model's initial-state and
 * page-list observers are dropped, and observes the new model's LiveData to drive the loading
 * flag, the failure and not-found views and the adapter. txtSearch holds the query last applied,
 * so repeating the same query does not load again.
 */
package com.welnefen.bugaboolite.ui.drama

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import android.view.inputmethod.InputMethodManager
import android.widget.SearchView

import androidx.appcompat.app.AppCompatActivity
import androidx.core.view.ViewCompat
import androidx.lifecycle.Observer
import androidx.paging.PagedList
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.welnefen.bugaboolite.R
import com.welnefen.bugaboolite.databinding.FragmentNewDramaBinding
import com.welnefen.bugaboolite.model.Entry
import com.welnefen.bugaboolite.result.Result
import com.welnefen.bugaboolite.ui.base.BaseFragment
import com.welnefen.bugaboolite.ui.setting.SettingActivity
import com.welnefen.bugaboolite.viewmodel.DramaViewModel

import org.koin.android.ext.android.inject
import org.koin.core.parameter.parametersOf

import timber.log.Timber

/**
 * Registers itself as the SearchView close listener in onCreateOptionsMenu, so onClose runs when
 * the user closes the search field.
 */
class DramaFragment : BaseFragment<FragmentNewDramaBinding>(),
    SearchView.OnCloseListener {

    /**
     * Created in onCreateView; the observers and search handlers below submit their lists to it.
     */
    lateinit var adapter : DramaAdapter
    /**
     * Query last applied to the list, with "" meaning the unfiltered list; the submit and change
     * handlers compare against it to skip reloading the same query.
     */
    var txtSearch : String = ""
    /**
     * Both stay null until onCreateOptionsMenu builds the menu, which is why onClose and onPause
     * reach them through safe calls.
     */
    var searchView: SearchView? = null
    var searchViewItem: MenuItem? = null
    /**
     * The view model whose list is shown; the next list or search stops observing it, so its late
     * results cannot overwrite the current ones.
     */
    private var shownViewModel: DramaViewModel? = null

    override fun getLayoutId(): Int = R.layout.fragment_new_drama

    override fun onCreateView(rootView: View, savedInstanceState: Bundle?) {

        adapter = DramaAdapter()
        // Column count is read from an integer resource, so it can differ per resource qualifier.
        val gridLayoutManager = GridLayoutManager(context, resources.getInteger(R.integer.grid_cols), RecyclerView.VERTICAL, false)
        dataBinding.apply {
            layoutManager = gridLayoutManager
            adapter = this@DramaFragment.adapter
            this.layoutLoadFail.setVisibility(View.INVISIBLE)
        }
        // Retry reloads the unfiltered list with a fresh empty-query model, not the search
        // currently shown.
        dataBinding.txtTryAgain.setOnClickListener {
            setDramaObservable()
        }
        initTracking("/bugaboo_lite/drama")
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        ViewCompat.setTranslationZ(view, 100f)
        // Runs here because every observer is bound to viewLifecycleOwner.
        setDramaObservable()
    }

    private fun setDramaObservable() {

        // The inject delegate is lazy, so the model is resolved when showViewModel reads it on the
        // next line.
        val dramaViewModel: DramaViewModel by inject(parameters = { parametersOf("") })
        showViewModel(dramaViewModel)
        val dramaInitialObserver = Observer<Result<*>> {
            dataBinding.initialState = it is Result.Loading
        }
        dramaViewModel.initialState.observe(viewLifecycleOwner, dramaInitialObserver)


        val networkStateObserver = Observer<Result<*>> {
            adapter.setState(it is Result.Loading)
            // An Error result shows the retry layout; any other result hides it.
            dataBinding.layoutLoadFail.setVisibility(if (it is Result.Error) View.VISIBLE else View.INVISIBLE)

        }
        dramaViewModel.networkState.observe(viewLifecycleOwner, networkStateObserver)

        val dramaObserver = Observer<PagedList<Entry>> {
            Timber.d(" dramaPagedList $it")
            adapter.submitList(it)
            Timber.d(" dramaPagedList adapter ${adapter.itemCount}")
        }
        dramaViewModel.dramaPagedList.observe(viewLifecycleOwner, dramaObserver)

    }

    /**
     * Detaches only the initial-state and page-list observers of the model shown before, then
     * records the new model; networkState observers are not removed here.
     */
    private fun showViewModel(viewModel: DramaViewModel) {
        shownViewModel?.let {
            it.initialState.removeObservers(viewLifecycleOwner)
            it.dramaPagedList.removeObservers(viewLifecycleOwner)
        }
        shownViewModel = viewModel
    }

    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater){
        super.onCreateOptionsMenu(menu, inflater)
        // Clearing first means a repeated call does not add the menu items a second time.
        menu.clear()
        (activity as AppCompatActivity).menuInflater.inflate(R.menu.menu_main, menu)
        (activity as AppCompatActivity).supportActionBar?.setLogo(R.drawable.icon_logo)

        searchViewItem = menu.findItem(R.id.action_search)
        // Built with the action bar's themed context and set as the search item's action view.
        searchView = SearchView((mContext as AppCompatActivity).supportActionBar?.themedContext)
        searchViewItem?.actionView = searchView // setting action view instead of action item

        searchView?.let { searchViews ->
            searchViews.queryHint = resources.getText(R.string.txt_search_name_drama)
            // The logo is hidden while the field has focus; onClose puts it back.
            searchViews.setOnQueryTextFocusChangeListener { view: View, queryTextFocused: Boolean ->
                if(queryTextFocused){
                    (activity as AppCompatActivity).supportActionBar?.setLogo(0) // hide the logo while the search field has focus
                }
            }
            searchViews.setOnQueryTextListener(object : SearchView.OnQueryTextListener {
                override fun onQueryTextSubmit(query: String): Boolean {
                    // Resolved lazily inside the if block, so an unchanged query injects nothing:
                    // submitting "abc" twice loads once, and the second submit only hides the
                    // keyboard.
                    val dramaViewModel: DramaViewModel by inject(parameters = { parametersOf(query) })
                    if (txtSearch != query) {
                        txtSearch = query
                        showViewModel(dramaViewModel)
                        val dramaInitialObserver = Observer<Result<*>> {
                            dataBinding.initialState = it is Result.Loading
                            // Empty shows the not-found message and Loaded hides it; Loading
                            // leaves it as it was.
                            if (it is Result.Empty)
                                dataBinding.searchNotFound.setVisibility(View.VISIBLE)
                            else if (it is Result.Loaded)
                                dataBinding.searchNotFound.setVisibility(View.INVISIBLE)
                        }
                        dramaViewModel.initialState.observe(viewLifecycleOwner, dramaInitialObserver)
                        // searching() is called only on this submit path, not when the
                        // cleared-query path reloads the full list.
                        dramaViewModel.searching()
                        val dramaObserver = Observer<PagedList<Entry>> {
                            adapter.submitList(it)
                            // A non-empty page also hides the not-found message, in case the
                            // initial state showed it.
                            if (it.isNotEmpty())
                                dataBinding.searchNotFound.setVisibility(View.INVISIBLE)
                        }
                        dramaViewModel.dramaPagedList.observe(viewLifecycleOwner, dramaObserver)
                    }
                    // Runs even for an unchanged query; returning true tells SearchView the submit
                    // has been handled.
                    HideKeyboard(searchViews)
                    return true
                }

                override fun onQueryTextChange(newText: String): Boolean {
                    val dramaViewModel: DramaViewModel by inject(parameters = { parametersOf(newText) })
                    // Reacts only when the field is cleared after a different query: with
                    // txtSearch "abc", deleting the text to "" reloads the full list, while typing
                    // letters does nothing until submit.
                    if(txtSearch != newText && newText == ""){
                        txtSearch = newText
                        showViewModel(dramaViewModel)
                        val dramaInitialObserver = Observer<Result<*>> {
                            dataBinding.initialState = it is Result.Loading
                            if (it is Result.Empty)
                                dataBinding.searchNotFound.setVisibility(View.VISIBLE)
                            else if (it is Result.Loaded)
                                dataBinding.searchNotFound.setVisibility(View.INVISIBLE)
                        }
                        dramaViewModel.initialState.observe(viewLifecycleOwner, dramaInitialObserver)
                        val dramaObserver = Observer<PagedList<Entry>> {
                            adapter.submitList(it)
                            if (it.isNotEmpty())
                                dataBinding.searchNotFound.setVisibility(View.INVISIBLE)
                        }
                        dramaViewModel.dramaPagedList.observe(viewLifecycleOwner, dramaObserver)
                    }
                    return true
                }
            })
            searchViews.setOnCloseListener(this)
        }
    }

    override fun onClose(): Boolean {
        (activity as AppCompatActivity).supportActionBar?.setLogo(R.drawable.icon_logo)
        // setQuery fires onQueryTextChange with "" while txtSearch still holds the old query, so
        // the full list reloads; resetting txtSearch first would skip that reload.
        searchView?.setQuery("", false)
        txtSearch = ""
        // Returning false keeps SearchView's default close behaviour of clearing and dismissing
        // the field.
        return false
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            R.id.action_settings -> {
                startActivity(Intent(context, SettingActivity::class.java))
                (activity as AppCompatActivity).overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_left)
            }
        }
        // Every item, settings included, still reaches super, and its result is returned.
        return super.onOptionsItemSelected(item)
    }

    internal fun HideKeyboard(searchView: SearchView) {
        val inputMethodManager = activity?.getSystemService(
            Context.INPUT_METHOD_SERVICE
        ) as InputMethodManager
        // Uses the search field's window token with no flags.
        inputMethodManager.hideSoftInputFromWindow(searchView.windowToken, 0)
    }

    override fun onPause() {
        super.onPause()
        // Collapses the search item and clears its query; clearing fires onQueryTextChange with
        // "", which reloads the full list if a search was being shown.
        searchViewItem?.collapseActionView()
        searchView?.setQuery("", false)
        searchView?.clearFocus()

        searchView?.clearDisappearingChildren()
    }

}
