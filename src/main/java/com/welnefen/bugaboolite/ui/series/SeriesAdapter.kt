package com.welnefen.bugaboolite.ui.series

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.databinding.ViewDataBinding
import androidx.navigation.Navigation
import androidx.paging.PagedListAdapter

import com.welnefen.bugaboolite.BindingViewHolder
import com.welnefen.bugaboolite.EntryDiffCallback
import com.welnefen.bugaboolite.databinding.ItemEmptyBinding
import com.welnefen.bugaboolite.databinding.ItemLoadingBinding
import com.welnefen.bugaboolite.databinding.ItemSeriesNewBinding
import com.welnefen.bugaboolite.model.Entry
import com.welnefen.bugaboolite.ui.MainFragmentDirections

// Reusable adapter to support paged list fetching on list load data
class SeriesAdapter :
    PagedListAdapter<Entry, BindingViewHolder<ViewDataBinding>>(EntryDiffCallback()) {
    /**
     * Starts true, so a loading row shows as soon as the first items arrive, until
     * setState(false).
     */
    private var isLoading = true

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): BindingViewHolder<ViewDataBinding> {
        val inflater: LayoutInflater = LayoutInflater.from(parent.context)
        // ADS_VIEW_TYPE has no branch here, so ad rows inflate the empty layout.
        val itemView: ViewDataBinding = when (viewType) {
            DATA_VIEW_TYPE -> ItemSeriesNewBinding.inflate(inflater, parent, false)
            LOADING_VIEW_TYPE -> ItemLoadingBinding.inflate(inflater, parent, false)
            else -> ItemEmptyBinding.inflate(inflater, parent, false)
        }
        return BindingViewHolder(itemView.root)
    }

    override fun onBindViewHolder(holder: BindingViewHolder<ViewDataBinding>, position: Int) {
        when (getItemViewType(position)) {
            DATA_VIEW_TYPE -> {
                // The cast holds because data rows are always created from ItemSeriesNewBinding.
                val binding: ItemSeriesNewBinding = holder.binding as ItemSeriesNewBinding
                //Series data
                getItem(position)?.let { item ->
                    binding.entry = item
                    // The listener is set again on every bind so a recycled view navigates with
                    // its current item.
                    holder.itemView.setOnClickListener {
                        val directions = MainFragmentDirections
                            .actionMainFragmentToSecondFragment(item, "")
                        Navigation
                            .findNavController(holder.itemView)
                            .navigate(directions)

                    }
                }
            }
            ADS_VIEW_TYPE -> {
                /* nothing */
            }
            LOADING_VIEW_TYPE -> {
                /*nothing*/
            }
        }

    }

    override fun getItemCount(): Int {
        // One extra row follows the data while more pages load. With 20 entries loaded and loading
        // still on, this returns 21 and row 20 is the loading row.
        return super.getItemCount() + if (hasLoading()) 1 else 0
    }

    /**
     * A trailing Loading item is shown while the list is not empty and more data is loading.
     */
    private fun hasLoading(): Boolean {
        return super.getItemCount() != 0 && isLoading
    }

    /**
     * Returns the view type of the item at position [position]
     * for the purposes of view recycling.
     */
    override fun getItemViewType(position: Int): Int {
        //data
        return if (position < super.getItemCount()) {
            // A null item, such as a paging placeholder, is not "ADS" and so is treated as a data
            // row.
            if (getItem(position)?.entry_type?.type == "ADS")
            //ads
                ADS_VIEW_TYPE
            else
                DATA_VIEW_TYPE
        } else {
            //loading
            LOADING_VIEW_TYPE

        }
    }

    companion object {
        const val DATA_VIEW_TYPE = 1
        const val ADS_VIEW_TYPE = 2
        const val LOADING_VIEW_TYPE = 3
    }

    fun setState(isLoading: Boolean) {
        val hadLoading = hasLoading()
        this.isLoading = isLoading
        // The loading row always sits at the index equal to the data count; it is inserted or
        // removed as it comes or goes.
        if (hadLoading && !hasLoading()) {
            notifyItemRemoved(super.getItemCount())
        } else if (!hadLoading && hasLoading()) {
            notifyItemInserted(super.getItemCount())
        }
    }
}
