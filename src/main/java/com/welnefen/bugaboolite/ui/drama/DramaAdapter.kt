/*
 * Pages Entry items into a RecyclerView with data, ad and loading rows. getItemViewType picks the
 * row kind from the position and the item's entry_type, and onCreateViewHolder inflates the
 * matching layout. onBindViewHolder fills only data rows, and a tap on one navigates with
 * MainFragmentDirections, carrying that entry. setState stores the loading flag and refreshes the
 * position just past the last paged item.
 */
package com.welnefen.bugaboolite.ui.drama

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.ViewDataBinding
import androidx.navigation.findNavController
import androidx.paging.PagedListAdapter
import com.welnefen.bugaboolite.BindingViewHolder
import com.welnefen.bugaboolite.EntryDiffCallback
import com.welnefen.bugaboolite.databinding.ItemDramaNewBinding
import com.welnefen.bugaboolite.databinding.ItemEmptyBinding
import com.welnefen.bugaboolite.databinding.ItemLoadingBinding
import com.welnefen.bugaboolite.model.Entry
import com.welnefen.bugaboolite.ui.MainFragmentDirections

class DramaAdapter() :
        PagedListAdapter<Entry, BindingViewHolder<ViewDataBinding>>(EntryDiffCallback()) {

    private var isLoading: Boolean = true

    override fun onCreateViewHolder(
            parent: ViewGroup,
            viewType: Int
    ): BindingViewHolder<ViewDataBinding> {

        val layoutInflater = LayoutInflater.from(parent.context)
        // Ad rows fall to the else branch and get the empty layout, so they show no entry content.
        val view = when (viewType) {
            DATA_VIEW_TYPE -> {
                val itemDramaNewBinding = ItemDramaNewBinding.inflate(layoutInflater, parent, false)
                itemDramaNewBinding.root
            }
            LOADING_VIEW_TYPE -> {
                val itemLoadingBinding = ItemLoadingBinding.inflate(layoutInflater, parent, false)
                itemLoadingBinding.root
            }
            else -> {
                val mBinding = ItemEmptyBinding.inflate(layoutInflater, parent, false)
                mBinding.root
            }
        }

        return BindingViewHolder(view)
    }

    override fun onBindViewHolder(holder: BindingViewHolder<ViewDataBinding>, position: Int) {

        when (getItemViewType(position)) {

            DATA_VIEW_TYPE -> {
                // This cast holds because DATA_VIEW_TYPE rows are always inflated from
                // ItemDramaNewBinding in onCreateViewHolder.
                val binding = holder.binding as ItemDramaNewBinding
                // A null item, such as a paging placeholder that has not loaded yet, leaves the
                // row unbound with no click listener set here.
                getItem(position)?.let { entry ->
                    binding.entry = entry
                    holder.itemView.setOnClickListener { v ->
                        v?.let {
                            val action = MainFragmentDirections.actionMainFragmentToSecondFragment(entry, "")
                            v.findNavController()?.navigate(action)
                        }
                    }
                }
            }
        }
    }

    override fun getItemViewType(position: Int): Int {
        var type = DATA_VIEW_TYPE
        // Positions past the paged items report LOADING_VIEW_TYPE; with 20 items, position 20 is
        // the loading row. A null item keeps the DATA_VIEW_TYPE default.
        if (position < super.getItemCount()) {
            getItem(position)?.run {
                type = if (entry_type?.type == "ADS") ADS_VIEW_TYPE else DATA_VIEW_TYPE
            }
        } else {
            type = LOADING_VIEW_TYPE
        }
        return type
    }

    override fun getItemCount(): Int {
        return super.getItemCount()
    }
    companion object {
        const val DATA_VIEW_TYPE: Int = 1
        const val ADS_VIEW_TYPE: Int = 2
        const val LOADING_VIEW_TYPE: Int = 3
    }

    fun setState(isLoading: Boolean) {
        this.isLoading = isLoading
        // Position super.getItemCount() is the slot after the last item, which getItemViewType
        // reports as the loading row; with 20 items, that is position 20.
        notifyItemChanged(super.getItemCount())
    }
}
