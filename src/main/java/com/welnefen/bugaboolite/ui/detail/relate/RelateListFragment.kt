/*
 * Shows a list of entries related to one entry, loaded through a RelateViewModel shared with the
 * host activity. onCreateView unpacks the entry and content list that newInstance packed into the
 * arguments. It wires a RelateAdapter into the bound RecyclerView, registers the observers, and
 * then asks the view model to load. Load states drive a loading flag in the binding, the adapter's
 * loading row and a failure layout whose retry invalidates the current data source. Each paged
 * list the view model publishes is handed to the adapter.
 */
package com.welnefen.bugaboolite.ui.detail.relate

import android.os.Bundle
import android.view.View
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.welnefen.bugaboolite.R
import com.welnefen.bugaboolite.databinding.FragmentRelateNewBinding
import com.welnefen.bugaboolite.model.Entry
import com.welnefen.bugaboolite.result.Result
import com.welnefen.bugaboolite.ui.base.BaseFragment
import com.welnefen.bugaboolite.viewmodel.RelateViewModel
import org.koin.androidx.viewmodel.ext.android.sharedViewModel
import timber.log.Timber

class RelateListFragment : BaseFragment<FragmentRelateNewBinding>() {

    private val TAG = "RelateListFragment"

    /**
     * Both fields are replaced from the arguments in onCreateView, so the initial empty list is
     * never used. If a key is missing, the field ends up null and no load is requested.
     */
    var entry : Entry? = null
    var listContent: ArrayList<Entry>? = ArrayList()

    override fun getLayoutId(): Int {
        return R.layout.fragment_relate_new;
    }

    override fun onCreateView(rootView: View, savedInstanceState: Bundle?) {

        entry = arguments?.getParcelable<Entry>(ENTRY)
        listContent = arguments?.getParcelableArrayList<Entry>(LIST_CONTENT)

        val relateViewModel by sharedViewModel<RelateViewModel>()

        // Must be assigned before setRelateObservable runs, because the observers call this
        // lateinit adapter.
        adapter = RelateAdapter(relateViewModel)

        val linearLayoutManager  = LinearLayoutManager(context, RecyclerView.VERTICAL, false)
        dataBinding.layoutManager = linearLayoutManager
        dataBinding.adapter = adapter

        setRelateObservable(relateViewModel)

        // The failure layout starts hidden, and only a Result.Error from networkState shows it.
        dataBinding.layoutLoadFail.visibility = View.INVISIBLE
        dataBinding.txtTryAgain.setOnClickListener {
            // The factory replaces the invalidated source with a new one, which loads again.
            relateViewModel.relateDramaPagedList.value?.dataSource?.invalidate()
        }

        entry?.let {entryNotNull->
            listContent?.let { listContentNotNull->
                relateViewModel.getRelate(entryNotNull, listContentNotNull)
                if (listContentNotNull.isNotEmpty())  {
                    // Shows the paged list getRelate built from the content list straight away. An
                    // empty content list skips this.
                    adapter.submitList(relateViewModel.relatePagedList)
                }
            }
        }
    }

    private fun setRelateObservable(relateViewModel : RelateViewModel) {
        relateViewModel.initialState.observe(viewLifecycleOwner, Observer {
            Timber.d("networkState $it")
            // True only while initialState holds Result.Loading; any other result clears the flag.
            dataBinding.initialState = it is Result.Loading
        })

        relateViewModel.networkState.observe(viewLifecycleOwner, Observer {
            adapter.setState(it is Result.Loading)
            // Any non-error state, including the Loading that follows a retry, hides the failure
            // layout again.
            dataBinding.layoutLoadFail.visibility = if (it is Result.Error) View.VISIBLE else View.INVISIBLE
        })

        relateViewModel.relateDramaPagedList.observe(viewLifecycleOwner, Observer {
            adapter.submitList(it)
        })
    }

    lateinit var adapter: RelateAdapter

    companion object {
        /**
         * Keeping the values in the arguments Bundle lets them survive fragment recreation.
         * onCreateView reads them back under ENTRY and LIST_CONTENT.
         */
        fun newInstance(entry: Entry, contentList: ArrayList<Entry>): RelateListFragment {

            val bundle = Bundle().apply {
                putParcelable(ENTRY, entry)
                putParcelableArrayList(LIST_CONTENT, contentList)
            }
            return RelateListFragment().apply {
                arguments = bundle
            }
        }

        const val ENTRY = "entry"
        const val LIST_CONTENT = "list_content"
    }
}
