/*
 * Lists the apps flagged by the last security scan, read from AppConfig.virusList, under a header
 * whose text depends on an A/B switch. Tapping a row opens the system app-details settings for
 * that package. AppEntry events from RxBus remove apps from the shared list, and the screen closes
 * once that list is empty.
 */
package com.cylerix.android.keepsafe.ui.security

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.provider.Settings
import android.text.TextUtils
import android.view.LayoutInflater
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import app.appinstall.scan.AppEntry
import app.base.ui.RxBus
import app.config2.AppConfig
import app.util3.ABTestManager
import com.cylerix.android.keepsafe.adapter.SecurityVirusAdapter
import com.cylerix.android.keepsafe.ui.base.BaseActivity
import com.honor.myclear.mysjql.R
import kotlinx.android.synthetic.main.activity_security_risk_list.*
import io.reactivex.android.schedulers.AndroidSchedulers

class SecurityVirusListActivity : BaseActivity() {
    private lateinit var virusAdapter: SecurityVirusAdapter
    override fun initListeners() {
        RxBus.getInstance().toObservable(AppEntry::class.java)
            .compose(bindToLifecycle())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({
                // An unselected AppEntry removes every list entry whose package name equals its
                // path.
                if (!it.isSelected) {
                    val apps = AppConfig.virusList
                    apps?.run {
                        removeAll { item -> TextUtils.equals(item.packageName, it.path) }
                    }
                }
                // Checked on every event, selected or not, so the screen closes as soon as no
                // flagged apps remain.
                if (AppConfig.virusList.size <= 0) {
                    finish()
                }
                // Refreshes the rows after a possible removal.
                virusAdapter.notifyDataSetChanged()
            }, {

            })
    }

    override fun initData() {
        // Data is set only when the list has entries; otherwise the adapter keeps its empty state.
        if (AppConfig.virusList != null && AppConfig.virusList.size > 0) {
            virusAdapter.setNewData(AppConfig.virusList)
        }
    }

    override fun setupViews(bundle: Bundle?) {
        setDefaultBackground()
        titleBar.setSubPageTitle(R.string.Safety_Safety)
        val headerView =
            LayoutInflater.from(this).inflate(R.layout.layout_security_risk_header, null)
        val txv = headerView.findViewById<TextView>(R.id.txv)
        txv.text = if (ABTestManager.isVirusScanSwitchOff) {
            getString(R.string.safety_txt_virusDetect3)
        } else {
            getString(R.string.safety_txt_Threatsfiles)
        }
        virusAdapter = SecurityVirusAdapter()
        virusAdapter.addHeaderView(headerView)
        // The click position i indexes AppConfig.virusList directly; an exception from the lookup
        // or from starting the settings screen is caught and printed.
        virusAdapter.setOnItemClickListener { adapter, view, i ->
            try {
                val packageName = Uri.fromParts("package", AppConfig.virusList[i].packageName, null)

                val it = Intent()
                it.action = Settings.ACTION_APPLICATION_DETAILS_SETTINGS
                it.data = packageName
                startActivity(it)
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
        rv.layoutManager = LinearLayoutManager(this)
        rv.adapter = virusAdapter
    }

    override fun getLayoutId(): Int {
        return R.layout.activity_security_risk_list
    }

    override fun initExtras() {

    }

}
