/*
 * Hosts three tabs in a ViewPager2 linked to a TabLayout: an AppManageFragment, a
 * DangerousPermissionsFragment and a BririTiaFragment, which is also kept as apkFragment.
 * setupViews builds the fragment list, sets the PagerAdapter that reads that list by position, and
 * attaches the TabLayoutMediator with a matching title for each index. It also reports a usage
 * event and clears the first-visit preference. The extras "TAG_IS_GO_APK" and "runLast" both jump
 * to the third tab, index 2. Storage permission results go to the APK fragment: a grant loads APK
 * data, and a denial schedules a reset and offers a dialog that opens the permission settings.
 */
package com.cylerix.android.keepsafe.ui.appmanage

import android.Manifest
import android.os.Bundle
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.viewpager2.adapter.FragmentStateAdapter
import app.perms.core.settings.PermissionSettings
import app.ui.permission.DangerousPermissionsFragment
import app.util2.PreferenceHelper
import com.android.pelrivik.baseui.CommonDialog
import com.cylerix.android.keepsafe.ui.base.BaseActivity
import com.google.android.material.tabs.TabLayoutMediator
import com.honor.myclear.mysjql.R
import com.pelrivik.android.base.utils.Utils
import kotlinx.android.synthetic.main.activity_appmanage.*

/**
 * 文件：AppManageActivity.kt
 * 描述：应用管家
 *
 */
class AppManageActivity : BaseActivity() {
    // The order of this list is the tab order; PagerAdapter reads it by position, and titles in
    // setupViews must match it index for index.
    private val fragments = mutableListOf<Fragment>()
    private var pagerAdapter: PagerAdapter? = null
    // Kept so the permission callbacks can reach the third tab's fragment; it is null until
    // setupViews creates it.
    private var apkFragment: BririTiaFragment? = null
    private var isGoApk = false

    override fun getLayoutId() = R.layout.activity_appmanage

    override fun initExtras() {

    }

    override fun initListeners() {

    }

    override fun initData() {
        // Extra "TAG_IS_GO_APK" opens page 2, the APK tab.
        isGoApk = intent.getBooleanExtra("TAG_IS_GO_APK", false)
        if (isGoApk) {
            view_pager?.setCurrentItem(2)
        }
    }

    override fun setupViews(savedInstanceState: Bundle?) {
        reportEvent("Sum_APPManager_Use")
        // Marks the screen as visited, so the first-visit flag reads false from now on.
        PreferenceHelper.getInstance().putBoolean("is_first_to_app_manage", false)
        setDefaultBackground()
        // 文案
        val titles = arrayOf(R.string.Softwaremanagement_uninstallsoftware,
                R.string.SensitivePermissions_Apps1,
                R.string.Softwaremanagement_uninstallapk1)
        titleBar.setSubPageTitle(R.string.Softwaremanagement_title)
        // 添加数据
        fragments.add(AppManageFragment())
        fragments.add(DangerousPermissionsFragment())
        apkFragment = BririTiaFragment()
        fragments.add(apkFragment!!)
        // 设置ViewPager
        pagerAdapter = PagerAdapter(supportFragmentManager)
        view_pager?.adapter = pagerAdapter
        // 初始化TabLayout

        TabLayoutMediator(tab_layout, view_pager) { tab, position ->
            tab.setText(titles[position])
        }.attach()

        // Checked after the adapter is set, so page 2 already exists when the pager switches to
        // it.
        if (intent.getBooleanExtra("runLast", false)) {
            view_pager?.setCurrentItem(2)
        }
    }

    override fun onFailed(requestCode: Int, deniedPermissions: MutableList<String>) {
        super.onFailed(requestCode, deniedPermissions)
        // The APK fragment is told to schedule its reset before the dialog is shown, whatever the
        // user then chooses.
        apkFragment?.scheduleResetCheckPending()
        CommonDialog().setContent(getString(R.string.please_open_storage_permission, Utils.getAppName(this)))
                .setConfirmTextRes(R.string.permission_setting)
                .setCancelTextRes(R.string.Cancel)
                .setListener(object : CommonDialog.CommonDialogListener {
                    override fun onConfirm(tag: Int?) {
                        // Confirm opens the permission settings; cancel returns to the first tab
                        // without a page animation.
                        PermissionSettings.open()
                    }

                    override fun onCancel(tag: Int?) {
                        view_pager.setCurrentItem(0, false)
                    }
                }).apply {
                    // The dialog is skipped while the activity is finishing, so none is added to
                    // an activity on its way out.
                    if (!isFinishing)
                        show(supportFragmentManager, "")
                }
    }

    override fun onSucceed(requestCode: Int, grantPermissions: MutableList<String>) {
        // Only the first granted permission decides; if it is either storage permission, the APK
        // tab reloads its data.
        when (grantPermissions[0]) {
            Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE -> {
                apkFragment?.loadApkData()
            }
        }
    }
    /**
     * ViewPageAdapter
     */
    private inner class PagerAdapter(fm: FragmentManager) :
            FragmentStateAdapter(fm, lifecycle) {
        /**
         * Returns the instances already held in fragments instead of creating new ones on each
         * call.
         */
        override fun createFragment(position: Int) = fragments[position]

        override fun getItemCount() = fragments.size
    }
}
