/*
 * Shows the apps returned by AppInstallReceiver.getNonPlayStoreApps in a list under an inflated
 * header, and opens the tapped app's detail through AppStorageHelper. setupViews builds the
 * adapter and wires the RecyclerView, and initData then fills that adapter, so setupViews must run
 * before initData.
 */
package com.cylerix.android.keepsafe.ui.security

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.cylerix.android.keepsafe.R.id
import com.cylerix.android.keepsafe.adapter.SecurityRiskAdapter
import com.cylerix.android.keepsafe.data.model.AppInfo
import com.cylerix.android.keepsafe.receiver.AppInstallReceiver
import com.cylerix.android.keepsafe.ui.base.BaseActivity
import com.chad.library.adapter.base.BaseQuickAdapter
import com.honor.myclear.mysjql.R
import app.core.common.helper.storage.AppStorageHelper

class SecurityRiskListActivity : BaseActivity() {
    /**
     * Assigned in setupViews; reading it before then throws UninitializedPropertyAccessException,
     * so initData and the click handler rely on setupViews having run.
     */
    lateinit var securityRiskAdapter: SecurityRiskAdapter

    override fun getLayoutId(): Int {
        return R.layout.activity_security_risk_list
    }

    override fun initExtras() {
    }

    override fun initData() {
        val list = AppInstallReceiver.getNonPlayStoreApps()
        securityRiskAdapter.setNewData(list)
    }

    override fun initListeners() {
    }

    private fun onRiskItemClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
        // Indexes the adapter's data by the clicked position and casts the item to AppInfo to get
        // the package to open.
        AppStorageHelper.openAppDetail(this, (securityRiskAdapter.data[position] as AppInfo).packageName)
    }

    override fun setupViews(savedInstanceState: Bundle?) {
        setDefaultBackground()
        titleBar.setSubPageTitle(R.string.safety_txt_Authorityrisk7)
        // Inflated with a null parent, so layout_* attributes on the header's root are not applied
        // when the adapter adds it.
        val header = LayoutInflater.from(this).inflate(R.layout.layout_security_risk_header, null)
        securityRiskAdapter = SecurityRiskAdapter()
        securityRiskAdapter.addHeaderView(header)
        securityRiskAdapter.setOnItemClickListener { adapter, view, position ->
            onRiskItemClick(adapter, view, position)
        }
        findViewById<RecyclerView>(id.rv).layoutManager = LinearLayoutManager(this)
        findViewById<RecyclerView>(id.rv).adapter = securityRiskAdapter
    }
}
