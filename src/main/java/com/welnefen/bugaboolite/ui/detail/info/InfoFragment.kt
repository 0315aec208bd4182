/*
 * Shows one Entry's details through data binding. newInstance stores the entry in the arguments
 * bundle under ENTRY, and onCreateView reads it back and binds it. It then subscribes to the
 * RelateViewModel obtained with Koin's sharedViewModel, scoped to the host activity, so a relate
 * click event posted elsewhere replaces the bound entry on this page.
 */
package com.welnefen.bugaboolite.ui.detail.info

import android.os.Bundle
import android.view.View
import com.welnefen.bugaboolite.R
import com.welnefen.bugaboolite.databinding.FragmentInfoNewBinding
import com.welnefen.bugaboolite.model.Entry
import com.welnefen.bugaboolite.result.EventObserver
import com.welnefen.bugaboolite.ui.base.BaseFragment
import com.welnefen.bugaboolite.viewmodel.RelateViewModel
import org.koin.androidx.viewmodel.ext.android.sharedViewModel

class InfoFragment : BaseFragment<FragmentInfoNewBinding>() {

    private var infoBinding: FragmentInfoNewBinding? = null

    var entry: Entry? = null
    override fun onCreateView(rootView: View, savedInstanceState: Bundle?) {
        entry = arguments?.getParcelable(ENTRY)
        entry?.let { initView(it) }
        val viewModel by sharedViewModel<RelateViewModel>()
        onUpdateInfo(viewModel)
    }

    private fun initView(entry: Entry) {
        // infoBinding is only set here, so if the arguments hold no entry it stays null and later
        // view model updates are dropped too.
        infoBinding = dataBinding
        infoBinding?.entry = entry
    }

    private fun onUpdateInfo(viewModel: RelateViewModel) {
        // The observer is tied to viewLifecycleOwner, so it stops receiving once this fragment's
        // view is destroyed.
        viewModel.relateClickUpdateInfoEvent.observe(viewLifecycleOwner, EventObserver {
            infoBinding?.entry = it
        })
    }

    override fun getLayoutId(): Int {
        return R.layout.fragment_info_new
    }

    companion object {
        const val ENTRY = "entry"
        fun newInstance(entry: Entry): InfoFragment {
            val bundle = Bundle()
            bundle.putParcelable(ENTRY, entry)
            val fragment = InfoFragment()
            fragment.arguments = bundle
            return fragment
        }
    }

}
