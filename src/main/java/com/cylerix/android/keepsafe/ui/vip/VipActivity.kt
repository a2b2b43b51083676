/*
 * Shows a VIP purchase screen built from the activity_vip layout: a VipView bound with the "type"
 * extra and with this activity as its ReportCallback, plus a close button. Lifecycle callbacks
 * drive the view. Toasts are turned on during data setup and turned off in onStop. onResume
 * refreshes the view when the view asks for it. Both the close button and onDismissed finish the
 * activity. The companion start helper opens the VIP flow.
 */
package com.cylerix.android.keepsafe.ui.vip

import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.ImageView
import analytics.event2.EventTracker
import app.config2.AppConfig
import app.vip.error.ReportCallback
import com.cylerix.android.keepsafe.ui.base.BaseActivity
import com.cylerix.android.keepsafe.ui.vip.vip260.Vip260Activity
import com.honor.myclear.mysjql.R
import com.tencent.shadow.core.runtime.ShadowActivity

class VipActivity : BaseActivity(), View.OnClickListener, ReportCallback {


    companion object {
        /**
         * Does nothing when activity is null. Otherwise it sets AppConfig.vipEntry to 1, logs the
         * show event and opens Vip260Activity rather than this class, passing type in the "type"
         * extra and using a bottom slide-in transition.
         */
        fun start(activity: ShadowActivity?, type: Int = 0) {
            if (activity != null) {
                AppConfig.vipEntry = 1
                EventTracker.trackEventDelayed("Sum_VIP_Show")
                val intent = Intent()
                intent.setClass(activity, Vip260Activity::class.java)
                intent.putExtra("type", type)
                activity.startActivity(intent)
                activity.overridePendingTransition(R.anim.bottom_in, R.anim.bottom_silent)
            }
        }
    }

    override fun getLayoutId(): Int {
        return R.layout.activity_vip
    }

    override fun initExtras() {

    }

    override fun initData() {
        // A missing extra falls back to type 0, the same default that start uses.
        val type = intent.getIntExtra("type", 0)
        findViewById<VipView>(com.cylerix.android.keepsafe.R.id.vipview)?.bind(this, null, type, this)
        findViewById<VipView>(com.cylerix.android.keepsafe.R.id.vipview)?.setShowToast(true)
    }

    override fun initListeners() {
        findViewById<ImageView>(com.cylerix.android.keepsafe.R.id.iv_close)?.setOnClickListener(this)
    }

    override fun setupViews(savedInstanceState: Bundle?) {
        setStatusBarColorRes(R.color.bg_vip)
        titleBar?.visibility = View.GONE
        reportEvent("VIP_Pop_Show")
        reportEvent("VIP_Tab_Show")
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
    }

    override fun onClick(v: View?) {
        when (v?.id) {
            R.id.iv_close -> {
                finish()
            }
        }
    }

    override fun onResume() {
        super.onResume()
        // The view decides through shouldRefresh whether to reload; when it returns false or the
        // view is absent, resuming leaves the view untouched.
        if (findViewById<VipView>(com.cylerix.android.keepsafe.R.id.vipview)?.shouldRefresh() == true) {
            findViewById<VipView>(com.cylerix.android.keepsafe.R.id.vipview)?.updateState(true)
            findViewById<VipView>(com.cylerix.android.keepsafe.R.id.vipview)?.refresh()
        }
    }

    override fun onStop() {
        super.onStop()
        findViewById<VipView>(com.cylerix.android.keepsafe.R.id.vipview)?.setShowToast(false)
    }

    override fun onDismissed() {
        finish()
    }
}
