/*
 * Shows the about screen with the app version, an update red dot and three tappable links.
 * BaseActivity calls the hooks: getLayoutId picks the layout, setupViews fills fixed content and
 * initListeners wires the clicks. The red dot is set in onResume from a stored flag, so it
 * reflects changes made while the screen was in the background.
 */
package com.cylerix.android.keepsafe.ui.setting

import android.os.Bundle
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import app.dialog3.UpdateDialog
import app.dialog3.UpdateLoadingDialog
import app.util2.AppUtils
import app.util2.ClickUtils
import app.util2.PrefsManager
import com.cylerix.android.keepsafe.R.id
import com.cylerix.android.keepsafe.ui.base.BaseActivity
import com.cylerix.android.keepsafe.ui.browser.BrowserWebActivity
import com.honor.myclear.mysjql.R

class AboutActivity : BaseActivity() {

    override fun initExtras() {
    }

    override fun getLayoutId(): Int {
        return R.layout.activity_about
    }

    override fun setupViews(savedInstanceState: Bundle?) {
        setDefaultBackground()
        UpdateLoadingDialog()
        titleBar.setSubPageTitle(R.string.Sidebar_About)
        UpdateDialog()
        // The version name gets a "v" prefix, so "1.2.3" shows as "v1.2.3".
        findViewById<TextView>(id.tvVersionName).text = "v" + AppUtils.getVersionName(this)
    }

    override fun initListeners() {
        // Each handler reports its event name before opening its target.
        findViewById<TextView>(id.tv_follow_us).setOnClickListener {
            reportEvent("More_Follow_Click")
            // Two forms of the same page are passed: an app-scheme link and a web link.
            ClickUtils.openFacebookPage(
                this,
                "fb://page/100000000000001",
                "https://www.facebook.com/ExampleApp-100000000000001/"
            )
        }
        findViewById<TextView>(id.tv_service).setOnClickListener {
            reportEvent("More_Agreement_Click")
            BrowserWebActivity.openWebPage(
                this,
                getString(R.string.TermsOfService),
                "https://vendor-one.example/terms-service.html"
            )
        }
        findViewById<TextView>(id.tv_policy).setOnClickListener {
            reportEvent("More_Privacy_Click")
            BrowserWebActivity.openWebPage(
                this,
                getString(R.string.PrivatePolicy),
                "https://www.vendor-two.example/app/privacy-policy.html"
            )
        }
    }

    override fun initData() {
    }

    override fun onResume() {
        super.onResume()
        // The flag defaults to false, so the dot stays hidden until the key is written.
        val show = PrefsManager.getInstance().getBoolean("show_update_tip", false)
        findViewById<ImageView>(id.ivReddot).visibility = if (show) View.VISIBLE else View.GONE
    }
}
