/*
 * Shows the auto safety-check screen with a single switch, cb_set, whose state is kept under the
 * auto_safe preference and broadcast on RxBus as an AutoSafeCommand. initData loads the stored
 * state into the switch. onCheckedChanged turns the feature on only when PrivacyUtil.isAgreed() is
 * true. Otherwise it opens VipActivity or GooglePayHelper, according to ABTestManager.isLockTest,
 * and reverts the box. onResume shows or hides the tv_vip button in the same way as the auto-clean
 * screen.
 */
package com.cylerix.android.keepsafe.ui.vip

import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.CompoundButton
import com.honor.myclear.mysjql.R
import com.cylerix.android.keepsafe.ui.base.BaseActivity
import app.base.ui.RxBus
import app.util2.PreferenceHelper
import app.config2.AppConfig
import app.clean.model.AutoSafeCommand
import app.util3.ABTestManager
import app.util3.GooglePayHelper
import app.util3.PrivacyUtil
import kotlinx.android.synthetic.main.activity_auto_safe.*

class AutoSafeActivity : BaseActivity(), View.OnClickListener, CompoundButton.OnCheckedChangeListener {
    override fun initExtras() {
    }

    override fun getLayoutId(): Int {
        return R.layout.activity_auto_safe
    }

    override fun initListeners() {
        tv_vip?.setOnClickListener(this)
        cb_set?.setOnCheckedChangeListener(this)
    }

    override fun setupViews(savedInstanceState: Bundle?) {
        // This runs on each setup, so AppConfig.autoSafeShown stays true once this screen has been
        // created.
        AppConfig.autoSafeShown = true
        reportEvent("AutoCheck_AutoCheck_Show")
        reportEvent("AutoDetect_MainPage_Show")
        reportEvent("Sum_AutoDetect_Use")
        setDefaultBackground()
        statusBarView.setBackgroundColor(resources.getColor(R.color.bg_auto_safe_top))
        titleBar.setBarBackgroundColor(resources.getColor(R.color.bg_auto_safe_top))
        titleBar.setSubPageTitle(R.string.Subscribe_AutoSafe)
    }

    override fun initData() {
        // If the listener is already attached, restoring a stored true fires onCheckedChanged,
        // which stores true again and posts another enable command.
        cb_set?.isChecked =
            PreferenceHelper.getInstance().getBoolean("auto_safe", false)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
    }

    fun setAutoSafeEnabled(enabled: Boolean) {
        PreferenceHelper.getInstance().putBoolean("auto_safe", enabled)
        RxBus.getInstance().post(AutoSafeCommand(enabled))
    }

    override fun onCheckedChanged(buttonView: CompoundButton?, isChecked: Boolean) {
        reportEvent("AutoDetect_TimerSwitch_Click")
        if (isChecked) {
            if (PrivacyUtil.isAgreed()) {
                setAutoSafeEnabled(true)
            } else {
                if (ABTestManager.isLockTest) {
                    VipActivity.start(this)
                } else {
                    GooglePayHelper.start(this)
                }
                // Reverting re-enters onCheckedChanged with false, so the close event is reported
                // and false is stored and posted.
                cb_set?.isChecked = false
            }
        } else {
            reportEvent("AutoCheck_AutoCheck_Click")
            setAutoSafeEnabled(false)
        }
    }

    override fun onClick(v: View?) {
        when (v?.id) {
            R.id.tv_vip -> {
                reportEvent("AutoCheck_BottomVip_Click")
                reportEvent("VIP_Pop_Show_FromAutoSafetyCheck")
                reportEvent("AutoDetect_GoVIP_Click")
                VipActivity.start(this)
            }
        }
    }

    override fun onResume() {
        super.onResume()

        if (PrivacyUtil.isAgreed()) {
            if (tv_vip?.visibility != View.GONE) {
                tv_vip?.visibility = View.GONE
            }
        } else {
            // The event is reported only when the button changes from hidden to visible, not on
            // every resume.
            if (tv_vip?.visibility != View.VISIBLE) {
                reportEvent("AutoCheck_BottomVip_Show")
                tv_vip?.visibility = View.VISIBLE
            }
        }
    }
}
