package com.welnefen.bugaboolite.ui.live.live_tv

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.ViewDataBinding
import androidx.paging.PagedListAdapter
import com.welnefen.bugaboolite.BindingViewHolder
import com.welnefen.bugaboolite.CallBackInterface
import com.welnefen.bugaboolite.LiveEntryDiffCallback
import com.welnefen.bugaboolite.databinding.ItemLiveScheduleBinding
import com.welnefen.bugaboolite.model.ScheduleEntry

class SchedulLiveTvAdapter(
        callback: CallBackInterface,
) : PagedListAdapter<ScheduleEntry, BindingViewHolder<ViewDataBinding>>(LiveEntryDiffCallback()) {

    var callback = callback
    private var isLoading = true


    override fun onCreateViewHolder(
            parent: ViewGroup,
            viewType: Int,
    ): BindingViewHolder<ViewDataBinding> {

        val inflater: LayoutInflater = LayoutInflater.from(parent.context)
        val binding = ItemLiveScheduleBinding.inflate(inflater, parent, false)


        return (BindingViewHolder(binding.root))

    }

    override fun onBindViewHolder(holder: BindingViewHolder<ViewDataBinding>, position: Int) {
        val binding = holder.binding as ItemLiveScheduleBinding
        // The loading row past the entries has no item; it and a null placeholder bind no entry,
        // so a recycled holder drops its earlier one.
        val item = if (position < super.getItemCount()) getItem(position) else null
        binding.entry = item


    }

    override fun getItemCount(): Int {
        // One extra row is added at the end for loading; for example, 10 loaded entries while
        // loading report 11 rows.
        return super.getItemCount() + if (hasLoading()) 1 else 0
    }

    /**
     * The loading row appears only when at least one entry is loaded and isLoading is set, so an
     * empty list reports 0 rows.
     */
    private fun hasLoading(): Boolean {
        return super.getItemCount() != 0 && isLoading
    }

    fun setState(isLoading: Boolean) {
        val hadLoading = hasLoading()
        this.isLoading = isLoading
        // The loading row sits at the index equal to the data count; it is inserted or removed
        // as it comes or goes.
        if (hadLoading && !hasLoading()) {
            notifyItemRemoved(super.getItemCount())
        } else if (!hadLoading && hasLoading()) {
            notifyItemInserted(super.getItemCount())
        }
    }

    interface LiveNowCallback {
        fun onLiveNowCallback(entry: ScheduleEntry)
    }

}
