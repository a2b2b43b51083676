/*
 * Shows the details of one app that holds sensitive permissions, which arrives as a serialized
 * DangerousPermissionsApp extra. initData fills the header and asks PermissionChecker to collect
 * the app's permission types, passing this activity as the ListCallback, so the results come back
 * through onResult. onResult shows or hides two sections and fills the list through the adapter
 * that setupViews creates. The details button opens the system settings page for the app's
 * package.
 */
package com.cylerix.android.keepsafe.ui.permission

import android.os.Bundle
import android.view.View
import androidx.core.content.ContextCompat
import androidx.core.widget.NestedScrollView
import androidx.recyclerview.widget.LinearLayoutManager
import com.cylerix.android.keepsafe.data.DangerousPermissionsApp
import com.cylerix.android.keepsafe.data.PermissionsApp
import com.cylerix.android.keepsafe.ui.base.BaseActivity
import com.honor.myclear.mysjql.R
import com.pelrivik.android.base.utils.PermissionsHelper
import kotlinx.android.synthetic.main.activity_app_detail.*
import app.base.ui.AppContext
import app.storage.AppPaths
import app.util2.EmptyUtils
import app.util2.ImageLoadUtils
import app.util2.ImageUtils
import app.dialog3.CommonTipDialog
import app.permission.ui.AppPermissionAdapter
import app.util3.ListCallback
import app.util3.PermissionChecker

class AppDetailActivity: BaseActivity(),ListCallback, View.OnClickListener, CommonTipDialog.SubmitListener{
    private var dialog: CommonTipDialog? = null

    override fun initExtras() {
    }

    override fun initData() {
        // The cast is nullable, so a missing extra leaves app null; the header and the permission
        // lookup are then skipped, onResult is never reached, and the settings button passes a
        // null package name.
        app = intent.getSerializableExtra("DangerousPermissionsApp") as DangerousPermissionsApp?
        app?.also {
            // The icon is decoded at thumbnailSize in both dimensions before it is drawn rounded
            // into iv_pic.
            ImageLoadUtils.loadBitmapRounded(this,ImageUtils.decodeScaled(it.icon,
                AppPaths.thumbnailSize,
                AppPaths.thumbnailSize),iv_pic)
            tv_apk_name.text = it.name
            tv_apk_size.text = getString(R.string.SensitivePermissions_Items2, it.count)
            PermissionChecker.collectPermissionTypes(this, it.packageName, this)
        }
    }

    private var app:DangerousPermissionsApp? = null
    override fun initListeners() {
        btn_see_details?.setOnClickListener(this)
    }

    override fun getLayoutId(): Int {
        return R.layout.activity_app_detail
    }

    private var  adapter:AppPermissionAdapter? = null

    override fun onResult(permissions: List<Int>, count: Int) {
        // count and permissions are handled separately: a count of 3 with an empty list shows rl_1
        // with the count and hides rl_2.
        if (count > 0){
            tv_count_un?.text = getString(R.string.DataMonitoring_AppItems, count)
            rl_1?.visibility = View.VISIBLE
        }else{
            rl_1?.visibility = View.GONE
        }

        if (!EmptyUtils.isEmpty(permissions)){
            rl_2?.visibility = View.VISIBLE
            tv_count?.text = getString(R.string.DataMonitoring_AppItems, permissions?.size)
            // Each permission id is wrapped in a PermissionsApp and appended. While adapter is
            // still null, the items are silently dropped, so setupViews must have run before
            // results arrive.
            permissions?.forEach {
                adapter?.add(PermissionsApp(it))
            }
            // Scrolls back to the top 100 ms later, after the list has grown. runOnUiThread keeps
            // the scroll on the main thread, whatever thread the delayed task runs on.
            AppContext.postDelayed({ runOnUiThread { nsv?.scrollToTop() } }, 100)
        }else{
            rl_2?.visibility = View.GONE
        }
    }

    override fun setupViews(savedInstanceState: Bundle?) {
        reportEvent("SensitivePermissions_AppDetail_Show")
        setStatusBarColorRes(R.color.gradient_blue_start)
        titleBar.setSubPageTitle(R.string.SensitivePermissions_AppDetails)
        titleBar.setBarBackgroundColor(ContextCompat.getColor(this, R.color.gradient_blue_start))
        val llm = LinearLayoutManager(this)
        recyclerview.layoutManager = llm
        adapter = AppPermissionAdapter()
        recyclerview.adapter = adapter
    }

    override fun onClick(v: View?) {
        when(v?.id){
            R.id.btn_see_details -> {
                reportEvent("SensitivePermissions_AppDetail_Click")
                PermissionsHelper.openAppSettings(this, 0, app?.packageName)
            }
        }
    }
    private fun NestedScrollView.scrollToTop() {
        smoothScrollTo(0, 0)
    }

    override fun onStop() {
        super.onStop()
        if (isFinishing) {
            val fragment = dialog
            if (fragment != null && fragment.isVisible) {
                fragment.dismissAllowingStateLoss()
            }
        }
    }

    fun afterInit() {
    }

    override fun onSubmit() {

    }


}
