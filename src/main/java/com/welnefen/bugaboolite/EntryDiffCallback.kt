/*
 * DiffUtil callback for Entry lists: items count as the same when their entry_id matches, and
 * their contents count as equal when the objects are equal.
 */
package com.welnefen.bugaboolite

import androidx.recyclerview.widget.DiffUtil

import com.welnefen.bugaboolite.model.Entry

class EntryDiffCallback : DiffUtil.ItemCallback<Entry>() {



    override fun areItemsTheSame(oldItem: Entry, newItem: Entry): Boolean {
        return oldItem.entry_id == newItem.entry_id
    }

    override fun areContentsTheSame(oldItem: Entry, newItem: Entry): Boolean {
        return oldItem == newItem
    }

}
