/*
 * Supplies the home ViewPager2 with one new section fragment per page, and takes the page count
 * from the labels in menuList. createFragment must have a branch for every position below that
 * count.
 */
package com.welnefen.bugaboolite.ui.home

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.Lifecycle
import androidx.viewpager2.adapter.FragmentStateAdapter
import androidx.viewpager2.adapter.FragmentViewHolder

import com.welnefen.bugaboolite.ui.drama.DramaFragment
import com.welnefen.bugaboolite.ui.finfin.FinfinFragment
import com.welnefen.bugaboolite.ui.live.LiveFragment
import com.welnefen.bugaboolite.ui.news.NewsFragment
import com.welnefen.bugaboolite.ui.original.OriginalContentFragment
import com.welnefen.bugaboolite.ui.series.SeriesFragment

import timber.log.Timber

class HomePagerAdapter(
    fragmentManager: FragmentManager,
    lifecycle: Lifecycle
) : FragmentStateAdapter(fragmentManager, lifecycle) {

    /**
     * There are six labels, so getItemCount makes ViewPager2 ask for positions 0 through 5.
     */
    val menuList = arrayOf(
        "ละคร", "รายการสด", "ฟินฟิน", "ออริจินัล", "ข่าว", "ซีรีส์"
    )

    override fun onBindViewHolder(
        holder: FragmentViewHolder,
        position: Int,
        payloads: List<Any>
    ) {
        // Keeps FragmentStateAdapter's own binding work and only adds a log line after it.
        super.onBindViewHolder(holder, position, payloads)
        Timber.d("onBindViewHolder position $position")
    }

    override fun createFragment(position: Int): Fragment {
        Timber.d("createFragment position $position")
        // Each call returns a new instance, and FragmentStateAdapter keeps and restores the
        // fragment state.
        when (position) {
            1 -> return LiveFragment()
            2 -> return FinfinFragment()
            3 -> return OriginalContentFragment()
            4 -> return NewsFragment()
            5 -> return SeriesFragment()
        }
        // Position 0, and any position without a branch above, gets DramaFragment.
        return DramaFragment()
    }

    override fun getItemCount(): Int {
        return menuList.size
    }
}
