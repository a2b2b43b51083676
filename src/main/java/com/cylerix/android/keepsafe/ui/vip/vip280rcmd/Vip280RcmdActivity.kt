/*
 * Shows a VIP recommendation popup hosted by the vipview layout view, built the same way as the
 * other popup but without a show event. It closes itself during listener setup unless
 * ABTestManager.getHomeInsertVipGrade() returns 1, 2 or 3. Otherwise the "type" extra goes to
 * vipview.init with this activity as callback. The close button or onDismissed finishes it,
 * resuming refreshes a loaded view, and stopping turns toasts off.
 */
package com.cylerix.android.keepsafe.ui.vip.vip280rcmd

import android.content.Intent
import android.os.Bundle
import android.view.View

import com.cylerix.android.keepsafe.ui.base.BaseActivity
import com.honor.myclear.mysjql.R

import app.vip.error.ReportCallback
import app.util3.ABTestManager
import kotlinx.android.synthetic.main.activity_vip_280_rcmd.*

class Vip280RcmdActivity : BaseActivity(), View.OnClickListener, ReportCallback {

    override fun getLayoutId(): Int {
        return R.layout.activity_vip_280_rcmd
    }

    override fun setupViews(savedInstanceState: Bundle?) {
        titleBar?.visibility = View.GONE
    }

    override fun initListeners() {
        iv_close?.setOnClickListener(this)
        val homeInsertVipGrade = ABTestManager.getHomeInsertVipGrade()
        // A grade of 0 or 4, for example, closes the popup; finish() does not end this method or
        // skip any setup that runs after it.
        if (homeInsertVipGrade != 1 && homeInsertVipGrade != 2 && homeInsertVipGrade != 3) {
            finish()
        }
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
        // Refreshes only after the view reports it has loaded.
        if (vipview?.isLoaded() == true) {
            vipview?.refresh(true)
            vipview?.resume()
        }
    }

    override fun onStop() {
        super.onStop()
        vipview?.setShowToast(false)
    }

    override fun onDismissed() {
        finish()
    }

}
