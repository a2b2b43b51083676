/*
 * Hosts two pages, ModeFragment and ModeSwitchFragment, in a ViewPager with a matching tab bar.
 * The fragments are created once in setupViews, and the adapter returns them by position. Tab
 * labels are supplied here in the same order, because the adapter provides no page titles.
 */
package com.cylerix.android.battery.ui.mode

import android.os.Bundle
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentPagerAdapter
import app.battery.common.core.ui.page.ModeSwitchFragment
import com.cylerix.android.keepsafe.ui.base.BaseActivity
import com.cylerix.android.battery.R
import kotlinx.android.synthetic.main.activity_mode.*

class ModeActivity : BaseActivity() {
    private var pagerAdapter: ModePagerAdapter? = null
    // The list order sets the page order, and it must match the order of the tab labels below.
    private val fragments: MutableList<Fragment> = ArrayList()

    override fun getLayoutId(): Int {
        return  R.layout.activity_mode
    }

    override fun setupViews(savedInstanceState: Bundle?) {
        setDefaultBackground()
        titleBar.setSubPageTitle(R.string.BatteryProtection_Mode_PageTitle)
        fragments.add(ModeFragment())
        fragments.add(ModeSwitchFragment())
        pagerAdapter = ModePagerAdapter(supportFragmentManager)
        view_pager?.adapter = pagerAdapter
        val tabs = arrayOf(
            getString(R.string.BatteryProtection_Mode_PageTitle),
            getString(R.string.BatteryProtection_Mode_Switch)
        )
        tab_layout?.setupWithViewPager(view_pager)
        // setupWithViewPager builds tabs from the adapter without titles. They are replaced with
        // tabs labelled from the two string resources, and the position of each tab still lines up
        // with its page.
        tab_layout?.removeAllTabs()
        for (tab in tabs) {
            tab_layout?.addTab(tab_layout.newTab().setText(tab))
        }
    }

    override fun initData() {
    }

    override fun initListeners() {
    }
    override fun initExtras() {}

    // Pages other than the current one are only started, not resumed, because of
    // BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT.
    inner class ModePagerAdapter(fm: FragmentManager) : FragmentPagerAdapter(
        fm, FragmentPagerAdapter.BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT
    ) {
        override fun getItem(position: Int): Fragment {
            return fragments[position]
        }

        override fun getCount(): Int {
            return fragments.size
        }
    }
}
