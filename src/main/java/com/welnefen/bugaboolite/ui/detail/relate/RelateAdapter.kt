/*
 * Feeds a paged list of Entry rows to a RecyclerView and adds one trailing loading row while
 * isLoading is true and the list is not empty. getItemViewType maps each position to a data, ads
 * or loading type, and onCreateViewHolder inflates the layout for that type. onBindViewHolder
 * binds data rows and reports selections by posting Event-wrapped entries to the view model's
 * relateClickEvent. setState toggles the loading row and sends the matching insert or remove
 * notification.
 */
package com.welnefen.bugaboolite.ui.detail.relate

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.ViewDataBinding
import androidx.paging.PagedList
import androidx.paging.PagedListAdapter
import com.welnefen.bugaboolite.BindingViewHolder
import com.welnefen.bugaboolite.EntryDiffCallback
import com.welnefen.bugaboolite.databinding.ItemEmptyBinding
import com.welnefen.bugaboolite.databinding.ItemLoadingBinding
import com.welnefen.bugaboolite.databinding.ItemRelateNewBinding
import com.welnefen.bugaboolite.model.Entry
import com.welnefen.bugaboolite.result.Event
import com.welnefen.bugaboolite.viewmodel.RelateViewModel

class RelateAdapter(var viewModel: RelateViewModel) :
    PagedListAdapter<Entry, BindingViewHolder<ViewDataBinding>>(EntryDiffCallback()) {
    /**
     * Starts true, so a loading row appears as soon as the list has items and stays until
     * setState(false).
     */
    private var isLoading = true
    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): BindingViewHolder<ViewDataBinding> {
        val layoutInflater = LayoutInflater.from(parent.context)
        // ADS_VIEW_TYPE has no branch of its own here, so ads rows fall to else and get the empty
        // layout.
        val layoutView: View = when (viewType) {
            DATA_VIEW_TYPE -> ItemRelateNewBinding.inflate(layoutInflater, parent, false).root
            LOADING_VIEW_TYPE -> ItemLoadingBinding.inflate(layoutInflater, parent, false).root
            else -> ItemEmptyBinding.inflate(layoutInflater, parent, false).root
        }
        return BindingViewHolder(layoutView)
    }

    override fun onBindViewHolder(holder: BindingViewHolder<ViewDataBinding>, position: Int) {
        // Only data rows are bound; ads and loading rows get no data here.
        when (getItemViewType(position)) {
            DATA_VIEW_TYPE -> {
                val binding = holder.binding as ItemRelateNewBinding
                val data = getItem(position)
                if (data != null) {
                    binding.entry = getItem(position)
                    // Select the first item automatically until it has a click listener
                    if (position == 0 && !holder.itemView.isClickable) {
                        viewModel.relateClickEvent.postValue(Event(data))
                    }
                    holder.itemView.setOnClickListener {
                        // Posts the item bound to this row, the one shown.
                        viewModel.relateClickEvent.postValue(Event(data))
                    }
                }
            }
        }
    }

    override fun getItemViewType(position: Int): Int {
        // Positions past the real items can only be the trailing loading row. Example: with 10
        // items and loading on, getItemCount is 11, so position 10 maps to LOADING_VIEW_TYPE.
        return if (position < super.getItemCount()) {
            // Only an exact "ADS" type gives the ads type; a null item or type compares unequal
            // and falls to DATA_VIEW_TYPE.
            return if (getItem(position)?.entry_type?.type.equals("ADS")) ADS_VIEW_TYPE else DATA_VIEW_TYPE
        } else {
            LOADING_VIEW_TYPE
        }
    }

    override fun getItemCount() = super.getItemCount() + if (hasLoading()) 1 else 0

    private fun hasLoading(): Boolean {
        // An empty list never shows the loading row, even while isLoading is true.
        return super.getItemCount() != 0 && isLoading
    }

    fun setState(isLoading: Boolean) {
        // The state is compared before and after, so a repeated call with the same value sends no
        // notification.
        val hadLoading = hasLoading()
        this.isLoading = isLoading
        // The loading row sits at the index equal to the real item count; it is inserted or removed
        // as it comes or goes.
        if (hadLoading && !hasLoading()) {
            notifyItemRemoved(super.getItemCount())
        } else if (!hadLoading && hasLoading()) {
            notifyItemInserted(super.getItemCount())
        }
    }

    /**
     * Copies the loaded items of list in order and skips null slots such as unloaded placeholders,
     * so the result can be shorter than list.size.
     */
    fun getListCurrent(list: PagedList<Entry>): ArrayList<Entry> {
        val listEntry = ArrayList<Entry>()
        for (i in 0 until list.size) {
            list[i]?.let { entry -> listEntry.add(entry) }
        }
        return listEntry
    }

    companion object {
        const val DATA_VIEW_TYPE = 1
        const val ADS_VIEW_TYPE = 2
        const val LOADING_VIEW_TYPE = 3

    }


}
