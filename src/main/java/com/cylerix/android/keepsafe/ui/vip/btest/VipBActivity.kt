/*
 * A second VIP screen built like VipActivity, but using the activity_vip_b layout and a VipViewC.
 * It binds the view with the "type" extra and itself as ReportCallback. Toasts are enabled during
 * data setup and disabled in onStop, and onResume refreshes the view when the view asks. The close
 * button and onDismissed both finish it. Unlike VipActivity, it keeps the default status bar
 * colour and reports only the VIP_Pop_Show event.
 */
package com.cylerix.android.keepsafe.ui.vip.btest

import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.ImageView
import app.vip.error.ReportCallback
import com.cylerix.android.keepsafe.ui.base.BaseActivity
import com.honor.myclear.mysjql.R

class VipBActivity : BaseActivity(), View.OnClickListener, ReportCallback {
    override fun getLayoutId(): Int {
        return R.layout.activity_vip_b
    }

    override fun initExtras() {

    }

    override fun initData() {
        val type = intent.getIntExtra("type", 0)
        // Passing this as the ReportCallback sends the view's dismissal back to onDismissed, which
        // closes the screen.
        findViewById<VipViewC>(com.cylerix.android.keepsafe.R.id.vipview)?.bind(this, null, type, this)
        findViewById<VipViewC>(com.cylerix.android.keepsafe.R.id.vipview)?.setShowToast(true)
    }

    override fun initListeners() {
        findViewById<ImageView>(com.cylerix.android.keepsafe.R.id.iv_close)?.setOnClickListener(this)
    }

    override fun setupViews(savedInstanceState: Bundle?) {
        titleBar?.visibility = View.GONE
        reportEvent("VIP_Pop_Show")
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
        if (findViewById<VipViewC>(com.cylerix.android.keepsafe.R.id.vipview)?.shouldRefresh() == true) {
            findViewById<VipViewC>(com.cylerix.android.keepsafe.R.id.vipview)?.updateState(true)
            findViewById<VipViewC>(com.cylerix.android.keepsafe.R.id.vipview)?.refresh()
        }
    }

    override fun onStop() {
        super.onStop()
        findViewById<VipViewC>(com.cylerix.android.keepsafe.R.id.vipview)?.setShowToast(false)
    }

    override fun onDismissed() {
        finish()
    }
}
