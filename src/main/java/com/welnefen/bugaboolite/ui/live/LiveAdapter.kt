/*
 * Shows a paged list of Entry items as rows and picks a row layout for each position in
 * getItemViewType. Entries typed "ADS" inflate the empty layout, and a position past the loaded
 * items shows a loading row. That row is added only while isLoading is set and the list holds at
 * least one item. setState is called from outside to switch the loading row on or off, and it
 * sends the matching insert or remove notice. Tapping a data row starts DetailActivity with that
 * row's entry.
 */
package com.welnefen.bugaboolite.ui.live

import android.app.Activity
import android.content.Intent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.databinding.ViewDataBinding
import androidx.paging.PagedList
import androidx.paging.PagedListAdapter

import com.welnefen.bugaboolite.BindingViewHolder
import com.welnefen.bugaboolite.EntryDiffCallback
import com.welnefen.bugaboolite.R
import com.welnefen.bugaboolite.databinding.ItemEmptyBinding
import com.welnefen.bugaboolite.databinding.ItemLiveBinding
import com.welnefen.bugaboolite.databinding.ItemLoadingBinding
import com.welnefen.bugaboolite.model.Entry
import com.welnefen.bugaboolite.ui.detail.DetailActivity

class LiveAdapter : PagedListAdapter<Entry, BindingViewHolder<ViewDataBinding>>(EntryDiffCallback()) {
    companion object {
        const val DATA_VIEW_TYPE = 1
        const val ADS_VIEW_TYPE = 2
        const val LOADING_VIEW_TYPE = 3
    }

    /**
     * Starts true, but no loading row appears until the first non-empty list has been submitted.
     */
    private var isLoading = true

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BindingViewHolder<ViewDataBinding> {
        val inflater = LayoutInflater.from(parent.context)
        // ADS_VIEW_TYPE has no branch of its own, so it falls to else and gets the empty layout.
        val view: View = when (viewType) {
            DATA_VIEW_TYPE -> {
                val binding = ItemLiveBinding.inflate(inflater, parent, false)
                binding.root
            }
            LOADING_VIEW_TYPE -> {
                val binding = ItemLoadingBinding.inflate(inflater, parent, false)
                binding.root
            }
            else -> {
                val binding = ItemEmptyBinding.inflate(inflater, parent, false)
                binding.root
            }
        }
        return BindingViewHolder(view)
    }

    override fun onBindViewHolder(holder: BindingViewHolder<ViewDataBinding>, position: Int) {
        // Only data rows get an entry and a click listener, while loading and ad rows keep their
        // inflated layout as is.
        if (getItemViewType(position) == DATA_VIEW_TYPE) {
            val itemBinding = holder.binding as ItemLiveBinding
            getItem(position).let {
                itemBinding.entry = it
                // The listener is set again on every bind, so a recycled holder opens the entry it
                // now shows.
                holder.itemView.setOnClickListener { view ->
                    val intent = Intent(view.context, DetailActivity::class.java).apply {
                        // DetailActivity gets the page key "live_match" and the Entry itself under
                        // "entry".
                        putExtra("page", "live_match")
                        putExtra("entry", it)
                    }
                    view.context.startActivity(intent)
                    (view.context as Activity).overridePendingTransition(
                        R.anim.slide_in_right,
                        R.anim.slide_out_left)
                }
            }
        }
    }

    override fun getItemViewType(position: Int): Int {
        // For example, with 10 loaded entries and the loading row showing, the count is 11 and
        // position 10 gets LOADING_VIEW_TYPE.
        return if (position < super.getItemCount()) {
            val entry: Entry? = getItem(position)
            if (entry?.entry_type?.type == "ADS") {
                return ADS_VIEW_TYPE
            }
            return DATA_VIEW_TYPE
        } else {
            LOADING_VIEW_TYPE
        }
    }

    override fun getItemCount(): Int {
        // Adds one slot for the loading row on top of the paged list's own count.
        return super.getItemCount() + (if (hasLoading()) 1 else 0)
    }

    private fun hasLoading(): Boolean {
        // An empty list never shows a loading row, even while loading.
        return super.getItemCount() != 0 && (isLoading)
    }

    fun setState(isLoading: Boolean) {
        // The old state is read before the field changes so it can be compared with the new one.
        val hadLoading = hasLoading()
        this.isLoading = isLoading
        // super.getItemCount() is the index of the trailing loading row; it is inserted or removed
        // as it comes or goes.
        if (hadLoading && !hasLoading()) {
            // For example, with 10 items shown, setState(false) removes the row at index 10.
            notifyItemRemoved(super.getItemCount())
        } else if (!hadLoading && hasLoading()) {
            notifyItemInserted(super.getItemCount())
        }

    }

    /**
     * Reads the size of the list passed in, not the adapter's own list.
     */
    fun getSize(list: PagedList<Entry>): Int {
        return list.size
    }
}
