/*
 * Hosts the auto-clean screen: a two-page ViewPager2 with a settings fragment at index 0 and a
 * report fragment at index 1, joined to a TabLayout whose labels come from titles. setupViews
 * builds titles and fragments in matching order before the mediator reads them. It keeps the
 * settings fragment in setFragment, so permission grants that reach the activity through onSucceed
 * can be passed on to it. onResume shows or hides the tv_vip button depending on
 * PrivacyUtil.isAgreed().
 */
package com.cylerix.android.keepsafe.ui.vip

import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.fragment.app.Fragment
import androidx.viewpager2.widget.ViewPager2
import com.honor.myclear.mysjql.R
import com.cylerix.android.keepsafe.ui.base.BaseActivity
import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator
import app.permission.ui.FragmentListAdapter
import app.vip.error.AutoJunkReportFragment
import app.util3.PrivacyUtil
import kotlinx.android.synthetic.main.activity_auto_junk_file.*

class AutoJunkFileActivity : BaseActivity(), View.OnClickListener {
    override fun getLayoutId(): Int {
        return R.layout.activity_auto_junk_file
    }

    override fun initExtras() {

    }

    override fun initListeners() {
        viewPager?.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
            override fun onPageSelected(position: Int) {
                super.onPageSelected(position)
                // Index 1 is the report page, so this event fires each time the pager lands on it,
                // whether by tap, swipe or the default-index jump.
                if (1 == position) {
                    reportEvent("AutoClean_Report_Show")
                }
            }
        })
        tv_vip?.setOnClickListener(this)
    }



    override fun setupViews(savedInstanceState: Bundle?) {
        reportEvent("AutoClean_Setting_Show")
        reportEvent("Sum_AutoClean_Use")
        reportEvent("AutoClean_CleanSettingTab_Show")
        setDefaultBackground()
        statusBarView.setBackgroundColor(resources.getColor(R.color.gradient_blue_start))
        titleBar.setBarBackgroundColor(resources.getColor(R.color.gradient_blue_start))
        titleBar.setSubPageTitle(R.string.Subscribe_AutoJunkfile)
        titles = ArrayList()
        titles?.add(getString(R.string.Subscribe_Setting))
        titles?.add(getString(R.string.Subscribe_Report))
        fragments = ArrayList()
        setFragment = AutoJunkFileSetFragment()
        fragments?.add(setFragment!!)
        fragments?.add(AutoJunkReportFragment())
        tabLayout.addTab(tabLayout.newTab().also {
            it.text = titles!![0]
        })
        tabLayout.addTab(tabLayout.newTab().also {
            it.text = titles!![1]
        })
        // The adapter takes fragments in the same order as titles, and configureTab looks titles
        // up by the same position, so the two lists must stay the same length.
        viewPager.adapter =
            FragmentListAdapter(
                supportFragmentManager,
                this.lifecycle
            ).also { it.addFragments(fragments!!) }
        // A limit of 2 keeps both pages alive, so the settings fragment stays attached while the
        // report page is shown.
        viewPager.offscreenPageLimit = 2
        TabLayoutMediator(
            tabLayout, viewPager
        ) { tab, position -> configureTab(this, tab, position) }.attach()// 关联viewPager
        // Only the value 1 opens the report page. A value of 0, a missing extra or any other
        // number leaves the pager on settings.
        var defPagerIndex = intent.getIntExtra("EX_DEF_PAGER_INDEX", 0)
        if (defPagerIndex == 1) {
            viewPager.currentItem = 1
        }
    }

    override fun initData() {
    }

    var titles: ArrayList<String>? = null
    var fragments: ArrayList<Fragment>? = null
    // Kept so that onSucceed can forward permission results. It is null until setupViews runs, and
    // the safe call then drops the result.
    var setFragment: AutoJunkFileSetFragment? = null

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
    }

    companion object {
        fun configureTab(
            activity: AutoJunkFileActivity,
            tab: TabLayout.Tab,
            position: Int
        ) {
            tab.text = activity.titles!![position]
        }
    }

    override fun onClick(v: View?) {
        when (v?.id) {
            R.id.tv_vip -> {
                reportEvent("AutoClean_BottomVip_Click")
                reportEvent("VIP_Pop_Show_FromAutoClean")
                reportEvent("AutoClean_GoVIP_Click")
                VipActivity.start(this)
            }
        }
    }

    override fun onResume() {
        super.onResume()
        if (PrivacyUtil.isAgreed()) {
            // The visibility checks make the show event fire only when the button goes from hidden
            // to visible, not on every resume.
            if (tv_vip?.visibility != View.GONE) {
                tv_vip?.visibility = View.GONE
            }
        } else {
            if (tv_vip?.visibility != View.VISIBLE) {
                reportEvent("AutoClean_BottomVip_Show")
                tv_vip?.visibility = View.VISIBLE
            }
        }
    }

    override fun onSucceed(
        requestCode: Int, grantPermissions: List<String>
    ) {
        // The settings fragment requests storage permissions through this activity, so the grant
        // is routed back to it here.
        super.onSucceed(requestCode, grantPermissions)
        setFragment?.onPermissionsGranted(requestCode, grantPermissions)
    }
}
