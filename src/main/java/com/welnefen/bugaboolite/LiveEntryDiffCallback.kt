/*
 * Tells DiffUtil how to compare schedule entries. Two entries are the same row when their
 * entry_date values match, and that row is unchanged when the two entries are equal by equals.
 */
package com.welnefen.bugaboolite

import androidx.recyclerview.widget.DiffUtil

import com.welnefen.bugaboolite.model.ScheduleEntry

class LiveEntryDiffCallback : DiffUtil.ItemCallback<ScheduleEntry>() {

    override fun areItemsTheSame(oldItem: ScheduleEntry, newItem: ScheduleEntry): Boolean {
        return oldItem.entry_date == newItem.entry_date
    }

    override fun areContentsTheSame(oldItem: ScheduleEntry, newItem: ScheduleEntry): Boolean {
        return oldItem == newItem
    }
}
