package com.cylerix.android.keepsafe.ui.security

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import android.widget.TextView
import com.cylerix.android.keepsafe.ui.base.BaseActivity
import com.honor.myclear.mysjql.R

/**
 * Scans one newly installed app (extras extra_pkg_name, extra_app_name) and shows the verdict:
 * safe, or the virus found with a button that uninstalls the app.
 */
class SecurityInstallAppScanActivity : BaseActivity(), SecurityScanAppView.ScanCallback {
    private var pkgName: String? = null
    private var appName: String? = null
    private var riskFound = false

    override fun getLayoutId(): Int {
        return R.layout.activity_security_install_app_scan
    }

    override fun initExtras() {
        pkgName = intent.getStringExtra("extra_pkg_name")
        appName = intent.getStringExtra("extra_app_name")
    }

    override fun setupViews(savedInstanceState: Bundle?) {
        setDefaultBackground()
        titleBar.setSubPageTitle(R.string.safety_txt_Virusscan)
    }

    override fun initData() {
        findViewById<SecurityScanAppView>(R.id.scan_app_view).scanApp(pkgName, appName, this)
    }

    override fun initListeners() {
        findViewById<View>(R.id.btn_done).setOnClickListener { finish() }
        findViewById<View>(R.id.btn_uninstall).setOnClickListener {
            startActivity(Intent(Intent.ACTION_DELETE, Uri.parse("package:$pkgName")))
            finish()
        }
    }

    override fun onVirusFound(virusName: String) {
        if (TextUtils.isEmpty(virusName)) {
            if (!riskFound) showResult(getString(R.string.safety_txt_norisk), false)
        } else {
            riskFound = true
            showResult(getString(R.string.safety_txt_containsviruses, appName, virusName), true)
        }
    }

    override fun onScanFinished() {
        if (!riskFound) showResult(getString(R.string.safety_txt_norisk), false)
    }

    private fun showResult(text: String, risk: Boolean) {
        findViewById<View>(R.id.layout_result).visibility = View.VISIBLE
        findViewById<TextView>(R.id.tv_result).text = text
        findViewById<View>(R.id.btn_uninstall).visibility = if (risk) View.VISIBLE else View.GONE
    }
}
