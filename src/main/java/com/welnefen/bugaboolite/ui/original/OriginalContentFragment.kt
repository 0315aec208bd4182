/*
 * Shows a grid of original-content entries loaded through OriginalContentViewModel, with a
 * progress indicator and a retry panel. onCreateView builds the adapter and grid layout and wires
 * the retry button. onViewCreated then calls setObservable, which starts a fetch and observes its
 * Result stream. Each emission sets the adapter's loading state and switches between the progress
 * and failure views, and successful data reaches the adapter through buildAds. The options menu
 * reuses the main menu with search hidden, and its settings item opens SettingActivity.
 */
package com.welnefen.bugaboolite.ui.original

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
import com.welnefen.bugaboolite.data.repository.original.OriginalContentUseCaseResult
import com.welnefen.bugaboolite.databinding.FragmentNewOriginalContentBinding
import com.welnefen.bugaboolite.model.Entry
import com.welnefen.bugaboolite.result.Result
import com.welnefen.bugaboolite.ui.base.BaseFragment
import com.welnefen.bugaboolite.ui.setting.SettingActivity
import com.welnefen.bugaboolite.viewmodel.OriginalContentViewModel
import org.koin.android.ext.android.inject
import org.koin.core.parameter.parametersOf
import timber.log.Timber

class OriginalContentFragment : BaseFragment<FragmentNewOriginalContentBinding>() {

  /**
   * Assigned in onCreateView. Both the span lookup and the observer read it, so it must be set
   * before setObservable runs.
   */
  lateinit var adapter: OriginalContentAdapter


  override fun getLayoutId(): Int {
    return R.layout.fragment_new_original_content
  }

  override fun onCreateView(rootView: View, savedInstanceState: Bundle?) {
    adapter = OriginalContentAdapter()
    // The column count comes from a resource integer, so it can differ per configuration. The span
    // sizes below are counted against it.
    val gridLayoutManager =
        GridLayoutManager(context, resources.getInteger(R.integer.grid_cols), RecyclerView.VERTICAL, false)
    gridLayoutManager.spanSizeLookup = object : GridLayoutManager.SpanSizeLookup() {
      override fun getSpanSize(position: Int): Int {
        // View types 2 and 3 span two columns, everything else one
        return when (adapter.getItemViewType(position)) {
          OriginalContentAdapter.DATA_VIEW_TYPE -> 1
          OriginalContentAdapter.ADS_VIEW_TYPE -> 2
          OriginalContentAdapter.LOADING_VIEW_TYPE -> 2
          else -> 1
        }
      }
    }
    dataBinding.let {
      it.layoutManager = gridLayoutManager
      it.adapter = adapter
      // Starts in the loading look, with progress shown and the failure panel hidden, until the
      // first result arrives.
      it.progress.visibility = View.VISIBLE
      it.layoutLoadFail.visibility = View.INVISIBLE
      it.txtTryAgain.setOnClickListener(object : View.OnClickListener {
        override fun onClick(v: View?) {
          dataBinding.layoutLoadFail.visibility = View.INVISIBLE
          dataBinding.progress.visibility = View.VISIBLE
          // Retry runs the whole fetch again and registers another observer on the same view
          // lifecycle.
          setObservable()
        }
      })
    }
    initTracking("/bugaboo_lite/originalcontent")

  }

  override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
    super.onViewCreated(view, savedInstanceState)
    setObservable()
  }

  private fun setObservable() {
    // Resolved lazily through Koin with an empty-string parameter, so each call of setObservable
    // does its own lookup.
    val originalContentViewModel by inject<OriginalContentViewModel> { parametersOf("") }
    originalContentViewModel.getOriginalContent()
    originalContentViewModel.getOriginalContent.observe(viewLifecycleOwner, object : Observer<Result<OriginalContentUseCaseResult>> {
      override fun onChanged(result: Result<OriginalContentUseCaseResult>?) {
        // Runs for every emission, before the branch, so any result other than Loading clears the
        // adapter's loading flag, null included.
        adapter.setState(result is Result.Loading)
        Timber.d("original content $result")
        when (result) {
          is Result.Success -> {
            buildAds(result.data.original)
            dataBinding.progress.visibility = View.INVISIBLE
            dataBinding.layoutLoadFail.visibility = View.INVISIBLE
          }
          is Result.Error -> {
            dataBinding.layoutLoadFail.visibility = View.VISIBLE
            dataBinding.progress.visibility = View.INVISIBLE
          }
          is Result.Loaded -> {
            dataBinding.progress.visibility = View.INVISIBLE
            dataBinding.layoutLoadFail.visibility = View.INVISIBLE
          }
          is Result.Loading -> {
            // isShown also checks ancestor visibility, so visibility is set only when the progress
            // view is not already on screen.
            if (!dataBinding.progress.isShown) {
              dataBinding.progress.visibility = View.VISIBLE
            }
          }
          else -> {}
        }
      }
    })
  }


  fun buildAds(original: List<Entry>?) {
    original?.let {
      for ((index, value) in it.withIndex()) {
      }
    }
    // A null list is passed straight to submitList.
    adapter.submitList(original)
  }

  override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
    super.onCreateOptionsMenu(menu, inflater)
    // Clearing first removes any items already in the menu, so only menu_main's items are shown.
    menu.clear()
    (activity as AppCompatActivity).menuInflater.inflate(R.menu.menu_main, menu)
    (activity as AppCompatActivity).supportActionBar?.setLogo(R.drawable.icon_logo)
    val search = menu.findItem(R.id.action_search)
    search.isVisible = false
  }

  override fun onOptionsItemSelected(item: MenuItem): Boolean {
    when (item.itemId) {
      R.id.action_settings -> {
        startActivity(Intent(context, SettingActivity::class.java))
        (activity as AppCompatActivity).overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_left)
      }
    }
    // Returns the superclass result for every item, including settings, rather than true.
    return super.onOptionsItemSelected(item)
  }
}
