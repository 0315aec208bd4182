/*
 * Shows the finfin channel as a two-column grid fed by FinfinViewModel and switches between a
 * progress view, a load-failure panel with a retry link, and the list. onCreateView builds the
 * adapter and layout manager, and onViewCreated starts the first request. Each Result from the
 * view model's LiveData then updates both the adapter's loading row and the visibility of the
 * overlays. The options menu is rebuilt from menu_main with search hidden, and the settings item
 * opens SettingActivity.
 */
package com.welnefen.bugaboolite.ui.finfin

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
import com.welnefen.bugaboolite.data.repository.finfin.FinfinUseCaseResult
import com.welnefen.bugaboolite.databinding.FragmentNewFinfinChannelBinding
import com.welnefen.bugaboolite.result.Result
import com.welnefen.bugaboolite.ui.base.BaseFragment
import com.welnefen.bugaboolite.ui.setting.SettingActivity
import com.welnefen.bugaboolite.viewmodel.FinfinViewModel

import org.koin.android.ext.android.inject
import org.koin.core.parameter.parametersOf

import timber.log.Timber

class FinfinFragment : BaseFragment<FragmentNewFinfinChannelBinding>(){

    /**
     * Assigned in onCreateView; the span lookup and the observer read it afterwards.
     */
    lateinit var adapter: FinfinAdapter

    override fun getLayoutId() = R.layout.fragment_new_finfin_channel

    override fun onCreateView(rootView: View, savedInstanceState: Bundle?) {

        adapter = FinfinAdapter()
        val layoutManager =  GridLayoutManager(context, 2, RecyclerView.VERTICAL, false)
        // Data rows take one of the two columns, while ads and the loading row span the full
        // width; for example, two data entries at positions 0 and 1 share one grid row.
        layoutManager.spanSizeLookup = object : GridLayoutManager.SpanSizeLookup() {
            override fun getSpanSize(position: Int): Int {
                return when(adapter.getItemViewType(position)){
                    FinfinAdapter.DATA_VIEW_TYPE -> 1
                    FinfinAdapter.ADS_VIEW_TYPE -> 2
                    FinfinAdapter.LOADING_VIEW_TYPE -> 2
                    else -> 1
                }
            }

        }
        dataBinding.layoutManager = layoutManager
        dataBinding.adapter = adapter
        // Initial state before any result arrives: spinner visible, failure panel hidden.
        dataBinding.progress.visibility = View.VISIBLE
        dataBinding.layoutLoadFail.visibility = View.INVISIBLE
        // Retry hides the failure panel, shows the spinner and repeats the request through
        // setObservable, which also registers another observer.
        dataBinding.txtTryAgain.setOnClickListener(object : View.OnClickListener{
            override fun onClick(v: View?) {
                dataBinding.layoutLoadFail.visibility = View.INVISIBLE
                dataBinding.progress.visibility = View.VISIBLE
                setObservable()
            }
        })

        initTracking("/bugaboo_lite/finfin")
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Requests data once the view exists, so viewLifecycleOwner is available for the observer.
        setObservable()
    }

    private fun setObservable() {
        // Resolved through Koin with an empty-string parameter; by inject is lazy, so the instance
        // is obtained on first access on the next line.
        val viewModel: FinfinViewModel by inject { parametersOf("") }
        viewModel.getFinfin()
        viewModel.getFinfin.observe(viewLifecycleOwner, object : Observer<Result<FinfinUseCaseResult>>{
            override fun onChanged(result: Result<FinfinUseCaseResult>?) {
                // Any result other than Loading, including Error and Loaded, clears the adapter's
                // loading row.
                val isLoading = result is Result.Loading
                adapter.setState(isLoading)
                Timber.d("finfin "+result)
                if (result is Result.Success){
                    // submitList replaces the shown entries, diffing against the previous list
                    // with EntryDiffCallback.
                    adapter.submitList(result.data.finfin)

                    dataBinding.apply {
                        progress.visibility = View.INVISIBLE
                        layoutLoadFail.visibility = View.INVISIBLE
                    }
                }else if(result is Result.Error){
                    dataBinding.apply {
                        layoutLoadFail.visibility = View.VISIBLE
                        progress.visibility = View.INVISIBLE
                    }
                }else if(result is Result.Loaded){
                    dataBinding.apply {
                        progress.visibility = View.INVISIBLE
                        layoutLoadFail.visibility = View.INVISIBLE
                    }
                }else{
                    // Reached for Loading; the spinner is made visible only if it is not already
                    // on screen.
                    if (isLoading && !dataBinding.progress.isShown){
                        dataBinding.progress.visibility = View.VISIBLE
                    }
                }
            }

        })
    }

    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        super.onCreateOptionsMenu(menu, inflater)
        // Clearing first leaves only menu_main's items, whatever was in the menu before.
        menu.clear()
        (activity as AppCompatActivity).menuInflater.inflate(R.menu.menu_main, menu)
        (activity as AppCompatActivity).supportActionBar?.setLogo(R.drawable.icon_logo)
        val searchItem = menu.findItem(R.id.action_search)
        // The search action from menu_main is hidden on this screen.
        searchItem.isVisible = false
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {

        when(item.itemId){
            R.id.action_settings ->{
                // Settings opens SettingActivity with a slide-in-from-right transition.
                startActivity(Intent(context, SettingActivity::class.java))
                (activity as AppCompatActivity).overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_left)
            }
        }

        // The superclass result is returned even when settings was handled here.
        return super.onOptionsItemSelected(item)
    }
}
