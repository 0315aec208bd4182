package com.welnefen.bugaboolite

import android.view.View

import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.RecyclerView

/**
 * Binds the item view once on construction; binding is typed as plain ViewDataBinding, so callers
 * cast it to T themselves.
 */
class BindingViewHolder<out T : ViewDataBinding?>(itemView: View) :
    RecyclerView.ViewHolder(itemView) {
    var binding: ViewDataBinding?

    init {
        binding = DataBindingUtil.bind(itemView)
    }
}
