/*
 * Supplies the detail screen's pager with its pages. With tabs shown, page 0 is a related-entries
 * list built from entry and content_list, and page 1 is an info page for entry. With tabs hidden,
 * the only page is the info page. getCount sets how many positions the pager asks getItem for, and
 * getPageTitle reads titles from a list that init fills once.
 */
package com.welnefen.bugaboolite.ui.detail

import android.content.Context
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentStatePagerAdapter
import com.welnefen.bugaboolite.R
import com.welnefen.bugaboolite.model.Entry
import com.welnefen.bugaboolite.ui.detail.info.InfoFragment
import com.welnefen.bugaboolite.ui.detail.relate.RelateListFragment

class DetailViewpagerAdapter(
    fragmentManager: FragmentManager,
    context: Context,
    var entry: Entry,
    var isHideTab: Boolean,
    var content_list: ArrayList<Entry>
) :
    FragmentStatePagerAdapter(fragmentManager) {
    /**
     * Holds the InfoFragment from the latest getItem call that built one; being lateinit, reading
     * it before any such call throws.
     */
    lateinit var infoFragment: InfoFragment
    private val nameTabs = ArrayList<String>()
    override fun getItem(position: Int): Fragment {
        val fragment: Fragment
        if (!isHideTab) {
            fragment = when (position) {
                0 -> RelateListFragment.newInstance(entry, content_list)
                else -> {
                    infoFragment = InfoFragment.newInstance(entry)
                    infoFragment
                }
            }
        } else {
            infoFragment = InfoFragment.newInstance(entry)
            fragment = infoFragment
        }
        return fragment
    }

    override fun getPageTitle(position: Int): CharSequence? {
        return nameTabs[position]
    }

    override fun getCount(): Int {
        // Whichever page count is returned limits getItem's positions, so position 0 is the only
        // one reached while tabs are hidden.
        return if (isHideTab) 1 else 2
    }

    /**
     * Two titles are always added, in tab order: related first, detail second.
     */
    init {
        nameTabs.add(context.getString(R.string.txt_clip_relate))
        nameTabs.add(context.getString(R.string.txt_detail))
    }
}
