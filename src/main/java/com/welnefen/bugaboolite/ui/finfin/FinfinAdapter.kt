/*
 * Shows finfin entries in a RecyclerView list, diffed with EntryDiffCallback, plus one trailing
 * loading row while a load is in progress. getItemViewType classifies each position,
 * onCreateViewHolder inflates the matching layout, and onBindViewHolder fills data rows and wires
 * navigation to the second fragment. The isLoading flag changes only through setState and decides
 * whether getItemCount adds the extra row. setState also notifies the insertion or removal, so the
 * row's animation matches the flag.
 */
package com.welnefen.bugaboolite.ui.finfin

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.ListAdapter

import com.welnefen.bugaboolite.BindingViewHolder
import com.welnefen.bugaboolite.EntryDiffCallback
import com.welnefen.bugaboolite.databinding.ItemEmptyBinding
import com.welnefen.bugaboolite.databinding.ItemFinfinNewBinding
import com.welnefen.bugaboolite.databinding.ItemLoadingBinding
import com.welnefen.bugaboolite.model.Entry
import com.welnefen.bugaboolite.ui.MainFragmentDirections

import androidx.navigation.Navigation

class FinfinAdapter()
    : ListAdapter<Entry, BindingViewHolder<ViewDataBinding>>(EntryDiffCallback()) {

    /**
     * View type codes, which FinfinFragment also reads to size grid spans.
     */
    companion object{
        const val DATA_VIEW_TYPE = 1
        const val ADS_VIEW_TYPE = 2
        const val LOADING_VIEW_TYPE = 3
    }

    /**
     * Starts true, so the loading row appears as soon as the list becomes non-empty and stays
     * until setState(false) is called.
     */
    private var isLoading = true

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): BindingViewHolder<ViewDataBinding> {
        val inflater = LayoutInflater.from(parent.context)
        val root: View = when (viewType) {
            DATA_VIEW_TYPE -> {
                val binding: ItemFinfinNewBinding = ItemFinfinNewBinding.inflate(inflater, parent, false)
                binding.root
            }
            LOADING_VIEW_TYPE -> {
                val binding: ItemLoadingBinding = ItemLoadingBinding.inflate(inflater, parent, false)
                binding.root
            }
            else -> {
                val binding: ItemEmptyBinding = ItemEmptyBinding.inflate(inflater, parent, false)
                binding.root
            }
        }

        return BindingViewHolder(root)
    }

    override fun onBindViewHolder(holder: BindingViewHolder<ViewDataBinding>, position: Int) {
        // Loading and ads rows need no binding; only data rows receive their entry and a click
        // listener.
        if (getItemViewType(position) == DATA_VIEW_TYPE) {

            val binding: ItemFinfinNewBinding = holder.binding as ItemFinfinNewBinding
            val item = getItem(position)
            binding.entry = item

            holder.itemView.setOnClickListener(object : View.OnClickListener{
                override fun onClick(v: View?) {
                    // Passes the clicked entry and the source tag "finfin" as navigation
                    // arguments.
                    val action = MainFragmentDirections.actionMainFragmentToSecondFragment(item, "finfin")
                    Navigation.findNavController(holder.itemView).navigate(action)
                }
            })

        }
    }

    override fun getItemViewType(position: Int): Int {
        return when {
            // Positions past the real items can only be the single loading row: with 4 entries and
            // loading on, the count is 5 and position 4 is LOADING_VIEW_TYPE.
            position < super.getItemCount() -> {
                val item = getItem(position)
                when(item?.entry_type?.type){
                    "ADS" -> ADS_VIEW_TYPE
                    else -> DATA_VIEW_TYPE
                }

            }
            else -> LOADING_VIEW_TYPE
        }
    }

    override fun getItemCount(): Int = super.getItemCount() + if (hasLoading()) 1 else 0

    /**
     * An empty list never shows the loading row, even while isLoading is true.
     */
    private fun hasLoading() = super.getItemCount() != 0 && isLoading

    fun setState(isLoading: Boolean) {
        // Captured before the flag changes, so the old and new presence of the loading row can be
        // compared.
        val hadLoading = hasLoading()
        this.isLoading = isLoading
        // super.getItemCount() is the index of the loading row; it is inserted or removed
        // as it comes or goes.
        if (hadLoading && !hasLoading()) {
            notifyItemRemoved(super.getItemCount())
        } else if (!hadLoading && hasLoading()) {
            notifyItemInserted(super.getItemCount())
        }
    }

}
