/*
 * Feeds a paged list of news entries into a RecyclerView and adds one loading row after the data
 * while more pages are expected. getItemViewType picks the row kind from the position and the
 * entry's entry_type.type, and onCreateViewHolder inflates the matching layout. onBindViewHolder
 * binds only data rows and wires a click that opens DetailActivity. setState toggles the loading
 * row and notifies the list, so getItemCount and the shown rows stay in step.
 */
package com.welnefen.bugaboolite.ui.news

import android.app.Activity
import android.content.Intent
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.ViewDataBinding
import androidx.paging.PagedListAdapter
import com.welnefen.bugaboolite.BindingViewHolder
import com.welnefen.bugaboolite.EntryDiffCallback
import com.welnefen.bugaboolite.R
import com.welnefen.bugaboolite.databinding.ItemEmptyBinding
import com.welnefen.bugaboolite.databinding.ItemLoadingBinding
import com.welnefen.bugaboolite.databinding.ItemNewsNewBinding
import com.welnefen.bugaboolite.model.Entry
import com.welnefen.bugaboolite.ui.detail.DetailActivity

class NewsAdapter : PagedListAdapter<Entry, BindingViewHolder<ViewDataBinding>>(EntryDiffCallback()) {
    private var isLoading = true

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BindingViewHolder<ViewDataBinding> {
        val inflater = LayoutInflater.from(parent.context)
        val root = when (viewType) {
            DATA_VIEW_TYPE -> {
                val binding = ItemNewsNewBinding.inflate(inflater, parent, false)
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
        return BindingViewHolder(root)
    }

    override fun onBindViewHolder(holder: BindingViewHolder<ViewDataBinding>, position: Int) {
        val binding = holder.binding
        val type = getItemViewType(position)

        when (type) {
            DATA_VIEW_TYPE -> {
                // May be null for a placeholder that is not loaded yet; the binding then gets no
                // entry.
                val item = getItem(position)
                (binding as ItemNewsNewBinding).entry = item
                // The listener is set again on every bind, so a recycled holder opens the entry of
                // its current position.
                holder.itemView.setOnClickListener {
                    val intent = Intent(it.context, DetailActivity::class.java)
                    intent.putExtra("page", "news_page")
                    intent.putExtra("entry", item)
                    it.context.startActivity(intent)
                    (it.context as Activity).overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_left)
                }
            }
        }
    }

    override fun getItemViewType(position: Int): Int {
        // Example: 10 entries while loading make 11 rows, and position 10 is past the data, so it
        // is the loading row. A null placeholder falls through to DATA_VIEW_TYPE.
        return if (position < super.getItemCount()) {
            val data = getItem(position)
            when (data?.entry_type?.type) {
                "ADS" -> ADS_VIEW_TYPE
                else -> DATA_VIEW_TYPE
            }
        } else {
            LOADING_VIEW_TYPE
        }
    }

    override fun getItemCount(): Int {
        return super.getItemCount() + if (hasLoading()) 1 else 0
    }

    /**
     * With no entries, no loading row is shown, even while isLoading is true.
     */
    private fun hasLoading(): Boolean = super.getItemCount() != 0 && isLoading

    /**
     * Call on each change of load state; e.g. with 5 entries and isLoading true, setState(false)
     * removes row 5.
     */
    fun setState(isLoading: Boolean) {
        val hadLoading = hasLoading()
        this.isLoading = isLoading
        // The trailing row sits at the index equal to the data count; it is inserted or removed
        // as it comes or goes.
        if (hadLoading && !hasLoading()) {
            notifyItemRemoved(super.getItemCount())
        } else if (!hadLoading && hasLoading()) {
            notifyItemInserted(super.getItemCount())
        }
    }

    companion object {
        const val DATA_VIEW_TYPE = 1
        const val ADS_VIEW_TYPE = 2
        const val LOADING_VIEW_TYPE = 3
    }
}
