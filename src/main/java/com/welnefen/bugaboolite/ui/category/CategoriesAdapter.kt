/*
 * Shows the entries of a paged category list in a RecyclerView and opens DetailActivity when one
 * is tapped. Each row's type comes from getItemViewType: ordinary entries get the category layout,
 * entries whose entry_type.type is "ADS" get the empty layout, and one extra loading row can
 * follow the data. getItemCount, hasLoading and setState share the isLoading flag, so the footer
 * appears only while the list is non-empty and loading. setState is the only writer of that flag,
 * and it sends the insert or remove notification that keeps the row count and the RecyclerView in
 * step.
 */
package com.welnefen.bugaboolite.ui.category

import android.app.Activity
import android.content.Intent
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.ViewDataBinding
import androidx.paging.PagedListAdapter
import com.welnefen.bugaboolite.BindingViewHolder
import com.welnefen.bugaboolite.EntryDiffCallback
import com.welnefen.bugaboolite.R
import com.welnefen.bugaboolite.databinding.ItemCategoryNewBinding
import com.welnefen.bugaboolite.databinding.ItemEmptyBinding
import com.welnefen.bugaboolite.databinding.ItemLoadingBinding
import com.welnefen.bugaboolite.model.Entry
import com.welnefen.bugaboolite.ui.detail.DetailActivity

/**
 * page is passed unchanged to DetailActivity as the page_args extra, and EntryDiffCallback lets
 * each submitted paged list be diffed item by item.
 */
class CategoriesAdapter(val page: String) :
    PagedListAdapter<Entry, BindingViewHolder<ViewDataBinding>>(
        EntryDiffCallback()
    ) {

    /**
     * ADS_VIEW_TYPE has no branch of its own in onCreateViewHolder, so it is built with the empty
     * layout.
     */
    companion object {
        const val DATA_VIEW_TYPE = 1
        const val ADS_VIEW_TYPE = 2
        const val LOADING_VIEW_TYPE = 3
    }

    /**
     * Starts true, so a footer shows as soon as the first entries arrive and stays until
     * setState(false) is called.
     */
    private var isLoading = true

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): BindingViewHolder<ViewDataBinding> {
        val inflater = LayoutInflater.from(parent.context)
        val layoutView = when (viewType) {
            DATA_VIEW_TYPE -> {
                val binding = ItemCategoryNewBinding.inflate(
                    inflater,
                    parent, false
                )
                binding.root
            }
            LOADING_VIEW_TYPE -> {
                val binding = ItemLoadingBinding.inflate(inflater, parent, false)
                binding.root
            }
            else -> {
                // Every type other than data or loading, including ADS_VIEW_TYPE, gets the empty
                // layout.
                val binding = ItemEmptyBinding.inflate(inflater, parent, false)
                binding.root
            }
        }
        // onBindViewHolder casts holder.binding to ItemCategoryNewBinding for data rows, so data
        // rows must be created here with that binding class.
        return BindingViewHolder(layoutView)
    }

    override fun onBindViewHolder(holder: BindingViewHolder<ViewDataBinding>, position: Int) {
        // Only data rows are bound; ads and loading rows stay as they were inflated.
        val viewType = getItemViewType(position)
        if (viewType == DATA_VIEW_TYPE) {
            val binding = holder.binding as ItemCategoryNewBinding
            val entry = getItem(position)
            // getItem returns null for a placeholder that has not loaded yet, and then the row
            // keeps whatever binding and listener it already had.
            entry?.let {
                binding.entry = it
                // The listener captures this row's entry. With an empty video_list the detail
                // screen also gets a snapshot of every loaded entry as list_contents; otherwise it
                // gets only the entry and the page.
                holder.itemView.setOnClickListener { view ->
                    if(entry.video_list.isEmpty()) {
                        val intent = Intent(view.context, DetailActivity::class.java)
                        // listCurrent builds a new copy on each tap, so the extra holds the
                        // entries loaded at the moment of the tap.
                        intent.putExtra("list_contents", listCurrent)
                        intent.putExtra("entry", entry)
                        intent.putExtra("page_args", page)
                        view.context.startActivity(intent)
                        (view.context as Activity).overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_left)
                    }
                    else {
                        val intent = Intent(view.context, DetailActivity::class.java)
                        intent.putExtra("entry", entry)
                        intent.putExtra("page_args", page)
                        view.context.startActivity(intent)
                        (view.context as Activity).overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_left)
                    }
                }
            }
        }
    }

    override fun getItemViewType(position: Int): Int {
        // Positions past the paged data can only be the footer. Example: 20 loaded entries with
        // loading on give getItemCount 21, and position 20 maps to LOADING_VIEW_TYPE.
        return if (position < super.getItemCount()) {
            val item = getItem(position)
            if (item?.entry_type?.type == "ADS") {
                ADS_VIEW_TYPE
            } else {
                DATA_VIEW_TYPE
            }
        } else {
            LOADING_VIEW_TYPE
        }
    }

    override fun getItemCount(): Int {
        // super.getItemCount() is the size of the paged list, and the footer adds one row to it.
        return super.getItemCount() + if (hasLoading()) 1 else 0
    }

    // An extra footer row shows the loading indicator while more pages load
    private fun hasLoading(): Boolean {
        return super.getItemCount() != 0 && isLoading
    }

    fun setState(isLoading: Boolean) {
        // The footer state is compared before and after the change, so a repeated call with the
        // same value, or any call while the list is empty, sends no notification. Example: with 20
        // entries, setState(false) during loading turns 21 rows into 20 and removes position 20.
        val hadLoading = hasLoading()
        this.isLoading = isLoading
        // The footer always sits at index super.getItemCount(); it is inserted or removed
        // as it comes or goes.
        if (hadLoading && !hasLoading()) {
            notifyItemRemoved(super.getItemCount())
        } else if (!hadLoading && hasLoading()) {
            notifyItemInserted(super.getItemCount())
        }
    }

    /**
     * Copies the non-null entries of the current paged list in order and skips placeholders. A
     * list of size 5 with two unloaded slots yields 3 entries, and when no list has been submitted
     * the result is empty.
     */
    private val listCurrent: ArrayList<Entry>
        get() {
            val listResult = ArrayList<Entry>()
            var item: Entry?
            currentList?.let { pagedList ->
                for (i in 0 until pagedList.size) {
                    item = pagedList[i]
                    item?.let {
                        listResult.add(it)
                    }
                }
            }
            return listResult
        }
}
