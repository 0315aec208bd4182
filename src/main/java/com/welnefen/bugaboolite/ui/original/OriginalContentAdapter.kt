/*
 * Shows a list of Entry items with a loading footer after the last entry. ListAdapter diffs
 * submitted lists with EntryDiffCallback. getItemCount adds one slot while hasLoading is true, and
 * getItemViewType maps that extra position to the loading type. setState switches the footer and
 * sends the matching insert or remove notification. Entries whose entry type is "ADS" get an empty
 * layout and are not bound, while all other entries are bound and navigate on tap.
 */
package com.welnefen.bugaboolite.ui.original

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.databinding.ViewDataBinding
import androidx.navigation.Navigation
import androidx.recyclerview.widget.ListAdapter

import com.welnefen.bugaboolite.BindingViewHolder
import com.welnefen.bugaboolite.EntryDiffCallback
import com.welnefen.bugaboolite.databinding.ItemEmptyBinding
import com.welnefen.bugaboolite.databinding.ItemLoadingBinding
import com.welnefen.bugaboolite.databinding.ItemOriginalContentNewBinding
import com.welnefen.bugaboolite.model.Entry
import com.welnefen.bugaboolite.ui.MainFragmentDirections

class OriginalContentAdapter() : ListAdapter<Entry, BindingViewHolder<ViewDataBinding>>(EntryDiffCallback()) {

    companion object {
        const val DATA_VIEW_TYPE = 1
        const val ADS_VIEW_TYPE = 2
        const val LOADING_VIEW_TYPE = 3
    }

    /**
     * Starts true, so the footer appears with the first non-empty list and stays until
     * setState(false).
     */
    private var isLoading = true

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): BindingViewHolder<ViewDataBinding> {

        val layoutInflater = LayoutInflater.from(parent.context)
        return BindingViewHolder<ViewDataBinding>(
            when (viewType) {
                DATA_VIEW_TYPE -> ItemOriginalContentNewBinding.inflate(
                    layoutInflater,
                    parent,
                    false
                ).root
                LOADING_VIEW_TYPE -> ItemLoadingBinding.inflate(
                    layoutInflater,
                    parent,
                    false
                ).root
                else -> ItemEmptyBinding.inflate(layoutInflater, parent, false).root
            }
        )
    }

    override fun onBindViewHolder(
        holder: BindingViewHolder<ViewDataBinding>,
        position: Int
    ) {
        // Only data rows are bound; loading and ads rows keep their inflated layout unchanged.
        when (getItemViewType(position)) {
            DATA_VIEW_TYPE -> {

                val dataBinding = holder.binding as ItemOriginalContentNewBinding
                val item = getItem(position)
                dataBinding.entry = getItem(position)
                // The listener captures this position's item and passes it, with an empty string,
                // to the navigation action.
                holder.itemView.setOnClickListener {
                    val direction = MainFragmentDirections.actionMainFragmentToSecondFragment(item, "")
                    Navigation.findNavController(holder.itemView).navigate(direction)
                }


            }
        }
    }

    fun setState(isLoading: Boolean) {
        val hadLoading = hasLoading()
        this.isLoading = isLoading
        // The footer always sits at index super.getItemCount(), just past the last entry; it is
        // inserted or removed as it comes or goes.
        if (hadLoading && !hasLoading()) {
            notifyItemRemoved(super.getItemCount())
        } else if (!hadLoading && hasLoading()) {
            notifyItemInserted(super.getItemCount())
        }
    }

    override fun getItemViewType(position: Int): Int {
        // Positions from super.getItemCount() upward are the footer; with 10 entries while
        // loading, the count is 11 and position 10 yields LOADING_VIEW_TYPE.
        return if (position < super.getItemCount()) {
            val item = getItem(position)
            // A null item or a missing entry type falls through to DATA_VIEW_TYPE.
            val type = item?.entry_type?.type
            when {
                type == "ADS" -> ADS_VIEW_TYPE
                else -> DATA_VIEW_TYPE
            }
        } else {
            LOADING_VIEW_TYPE
        }
    }

    /**
     * An empty list never shows the footer, even while loading.
     */
    private fun hasLoading() = super.getItemCount() != 0 && isLoading

    override fun getItemCount() = super.getItemCount() + (if (hasLoading()) 1 else 0)
}
