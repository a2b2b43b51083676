/*
 * Hosts a two-page tabbed screen for the recent and history records. setupViews fills a shared
 * fragment list, hands it to an inner pager adapter, and links a tab layout to the pager. The
 * adapter keeps only the visible page resumed, so a page's onResume runs when it comes on screen.
 */
package com.cylerix.android.battery.ui.loss

import android.os.Bundle
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentPagerAdapter
import androidx.viewpager.widget.ViewPager
import app.battery.history.HistoryRecordFragment
import com.cylerix.android.keepsafe.ui.base.BaseActivity
import com.cylerix.android.battery.R
import com.google.android.material.tabs.TabLayout

/**
 * ModuleName: 耗电
 *
 */
class LossActivity : BaseActivity() {

    private lateinit var pagerAdapter: LossPagerAdapter
    /**
     * This list is shared with the inner adapter, which reads its size and items directly.
     */
    private val fragments: MutableList<Fragment> = mutableListOf()


    override fun getLayoutId(): Int {
        return R.layout.activity_loss
    }

    override fun initData() {

    }

    override fun initListeners() {

    }

    /**
     * Fragments are added before the adapter is attached, so the pager sees both pages on its
     * first count.
     */
    override fun setupViews(savedInstanceState: Bundle?) {
        setStatusBarColorRes(R.color.gradient_blue_start)
        titleBar.setSubPageTitle(R.string.BatteryProtection_Consume)
        titleBar.setBarBackgroundColor(resources.getColor(R.color.gradient_blue_start))
        fragments.add(NewRecordFragment())
        fragments.add(HistoryRecordFragment())
        pagerAdapter = LossPagerAdapter(supportFragmentManager)
        findViewById<ViewPager>(R.id.view_pager)?.adapter = pagerAdapter
        val arrayStr = arrayOf(
            getString(R.string.BatteryProtection_Consume_RecentRecord_Title),
            getString(R.string.BatteryProtection_Consume_HistoryRecord_Title),
        )
        // The adapter gives no page titles, so the tabs made by setupWithViewPager are removed and
        // replaced with two labelled tabs, in the same order as the fragments.
        findViewById<TabLayout>(R.id.tab_layout)?.setupWithViewPager(findViewById<ViewPager>(R.id.view_pager))
        findViewById<TabLayout>(R.id.tab_layout)?.removeAllTabs()
        findViewById<TabLayout>(R.id.tab_layout)?.addTab(
            findViewById<TabLayout>(R.id.tab_layout).newTab().setText(arrayStr[0])
        )
        findViewById<TabLayout>(R.id.tab_layout)?.addTab(
            findViewById<TabLayout>(R.id.tab_layout).newTab().setText(arrayStr[1])
        )
    }

    override fun initExtras() {
    }

    /**
     * Declared inner so it can read the activity's fragment list; only the current page is
     * resumed, and the others stop at STARTED.
     */
    inner class LossPagerAdapter(fragmentManager: FragmentManager) :
        FragmentPagerAdapter(fragmentManager, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT) {

        override fun getCount(): Int {
            return fragments.size
        }

        override fun getItem(i: Int): Fragment {
            return fragments[i]
        }

    }
}
