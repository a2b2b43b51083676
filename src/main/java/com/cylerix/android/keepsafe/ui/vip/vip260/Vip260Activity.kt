/*
 * Shows a full-screen VIP popup whose content lives in the vipview layout view. It hides the title
 * bar, reports a show event and passes the "type" extra to vipview.init with itself as the
 * callback. The close button or the view's onDismissed callback finishes it. Resuming refreshes an
 * already loaded view, and stopping turns its toasts off.
 */
package com.cylerix.android.keepsafe.ui.vip.vip260

import android.content.Intent
import android.os.Bundle
import android.view.View

import com.cylerix.android.keepsafe.ui.base.BaseActivity
import com.honor.myclear.mysjql.R

import app.vip.error.ReportCallback
import kotlinx.android.synthetic.main.activity_vip_260.*

class Vip260Activity : BaseActivity(), View.OnClickListener, ReportCallback {

    override fun getLayoutId(): Int {
        return R.layout.activity_vip_260
    }

    override fun setupViews(savedInstanceState: Bundle?) {
        titleBar?.visibility = View.GONE
        reportEvent("VIP_Pop_Show")
    }

    override fun initListeners() {
        iv_close?.setOnClickListener(this)
    }

    override fun initData() {
        // A missing "type" extra is passed to the view as 0.
        val from = intent.getIntExtra("type", 0)
        vipview?.init(this, null, from, this)
        vipview?.setShowToast(true)
    }

    override fun initExtras() {

    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
    }

    override fun onClick(v: View?) {
        when (v?.id) {
            R.id.iv_close -> finish()
        }
    }

    override fun onResume() {
        super.onResume()
        // Refreshes only after the view reports it has loaded, so a resume before loading finishes
        // does nothing.
        if (vipview?.isLoaded() == true) {
            vipview?.refresh(true)
            vipview?.resume()
        }
    }

    override fun onStop() {
        super.onStop()
        // Toasts are switched on only in initData, so they stay off after the activity returns
        // from being stopped.
        vipview?.setShowToast(false)
    }

    override fun onDismissed() {
        finish()
    }

}
