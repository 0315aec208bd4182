/*
 * Builds the home pager from HomePagerAdapter, created with the child fragment manager and the
 * view's lifecycle. TabLayoutMediator then links the tab layout to the pager and labels tab N with
 * the adapter's menuList[N].
 */
package com.welnefen.bugaboolite.ui

import android.os.Bundle
import android.view.View

import com.google.android.material.tabs.TabLayoutMediator

import com.welnefen.bugaboolite.R
import com.welnefen.bugaboolite.databinding.FragmentMainBinding
import com.welnefen.bugaboolite.ui.base.BaseFragment
import com.welnefen.bugaboolite.ui.home.HomePagerAdapter

/**
 * The home screen, start destination of the nav graph: one tab a page of HomePagerAdapter.
 */
class MainFragment : BaseFragment<FragmentMainBinding>() {

    override fun getLayoutId(): Int = R.layout.fragment_main

    override fun onCreateView(rootView: View, savedInstanceState: Bundle?) {
        val pagerAdapter = HomePagerAdapter(childFragmentManager, viewLifecycleOwner.lifecycle)
        dataBinding.viewPager.adapter = pagerAdapter
        // attach() reads the pager's adapter to make the tabs, so it must come after the adapter
        // is set.
        TabLayoutMediator(dataBinding.tabLayout, dataBinding.viewPager) { tab, position ->
            tab.text = pagerAdapter.menuList[position]
        }.attach()
    }
}
