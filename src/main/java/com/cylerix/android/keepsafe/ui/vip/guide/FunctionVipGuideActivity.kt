/*
 * Shows a one-time upgrade guide for one of two features, account (1) or camera (2), chosen by the
 * "case" extra. A per-type boolean preference starts true and is set false once the guide is
 * dismissed. launchWithTrack reads that flag and either opens this screen or goes straight to
 * onGuideDismissed. Inside the screen, a buy tap goes one of two ways depending on
 * PrivacyUtil.isAgreed(): it either finishes at once or starts a GooglePayHelper purchase. Any
 * SyncTag posted on RxBus also finishes the screen. Every finishing path goes through
 * onBuySuccess, which clears the flag, runs the type's follow-up and closes.
 */
package com.cylerix.android.keepsafe.ui.vip.guide

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat

import com.cylerix.android.keepsafe.R.id
import com.cylerix.android.keepsafe.ui.base.BaseActivity
import com.cylerix.android.keepsafe.ui.camdetect.GuideActivity
import com.honor.myclear.mysjql.R

import app.appinstall.scan.SyncTag
import app.base.ui.RxBus
import app.util2.PreferenceHelper
import app.util3.PrivacyUtil
import app.util3.RxSchedulers
import app.vip.error.billing.GooglePayHelper
import analytics.event2.EventTracker

class FunctionVipGuideActivity : BaseActivity() {
    /**
     * Read from the intent in setupViews; shouldShowGuide and markGuideShown build their
     * preference key from whatever value this holds when they are called.
     */
    private var type: Int = TYPE_ACCOUNT
    /**
     * Created only in initData when the guide is actually shown; if initData finishes early it
     * stays null, and the buy click's start call does nothing.
     */
    private var vipPurchaseHelper: GooglePayHelper? = null

    companion object {
        const val EXTRA_KEY = "case"
        /**
         * Suffixed with the type number, so camera uses "bool_sp_function_vip_guide_2" and account
         * uses "bool_sp_function_vip_guide_1".
         */
        const val spKeyPrefix = "bool_sp_function_vip_guide_"
        const val TYPE_CAMERA = 2
        const val TYPE_ACCOUNT = 1

        /**
         * Opens the screen when isAgreed() is false or the flag is still true. Otherwise it skips
         * it: for camera with the flag false and isAgreed() true, it logs hasLimitEvent and
         * onGuideDismissed opens GuideActivity directly.
         */
        fun launchWithTrack(ctx: Context, type: Int, event: String, hasLimitEvent: String) {
            when {
                !PrivacyUtil.isAgreed() || shouldShowGuide(type) -> {
                    EventTracker.trackEventDelayed(event)
                    ctx.startActivity(Intent(ctx, FunctionVipGuideActivity::class.java).putExtra(EXTRA_KEY, type))
                }
                else -> {
                    EventTracker.trackEventDelayed(hasLimitEvent)
                    onGuideDismissed(ctx, type)
                }
            }
        }

        /**
         * A missing key reads as true, so each type shows its guide on first launch.
         */
        fun shouldShowGuide(type: Int): Boolean {
            return PreferenceHelper.getInstance().getBoolean("$spKeyPrefix$type", true)
        }

        /**
         * Clears the flag before dispatching, so later launches skip the guide. Account and
         * unknown types get no follow-up screen.
         */
        fun onGuideDismissed(ctx: Context, type: Int) {
            PreferenceHelper.getInstance().putBoolean("$spKeyPrefix$type", false)
            when (type) {
                TYPE_ACCOUNT -> {
                }
                TYPE_CAMERA -> {
                    ctx.startActivity(Intent(ctx, GuideActivity::class.java))
                }
                else -> {
                }
            }
        }
    }

    override fun setupViews(savedInstanceState: Bundle?) {
        setDefaultBackground()
        statusBarView.setBackgroundColor(ContextCompat.getColor(this, R.color.snap_bg))
        titleBar.setBarBackgroundColor(ContextCompat.getColor(this, R.color.snap_bg))

        // A null intent or missing extra falls back to account; values other than 1 or 2 match no
        // branch below and keep the layout's own texts and images.
        type = intent?.getIntExtra(EXTRA_KEY, TYPE_ACCOUNT) ?: TYPE_ACCOUNT
        when(type) {
            TYPE_ACCOUNT -> {
                titleBar.setSubPageTitle(R.string.vip_title_features_account)
                findViewById<TextView>(id.tvTitle)?.setText(R.string.account_txt_find_disclosure)
                findViewById<TextView>(id.tvSubTitle)?.setText(R.string.account_txt_search_disclosure)
                findViewById<ConstraintLayout>(id.bgConstraintLayout)?.setBackgroundResource(R.drawable.bg_vip_guide_safe_account)
                findViewById<ImageView>(id.iv)?.setImageResource(R.drawable.ic_vip_guide_account_safe)
            }
            TYPE_CAMERA -> {
                titleBar.setSubPageTitle(R.string.Camerasearch_title_test)
                findViewById<TextView>(id.tvTitle)?.setText(R.string.vip_title_features_camera)
                findViewById<TextView>(id.tvSubTitle)?.setText(R.string.camera_txt_find_hide)
                findViewById<ConstraintLayout>(id.bgConstraintLayout)?.setBackgroundResource(R.drawable.bg_vip_guide_camera)
                findViewById<ImageView>(id.iv)?.setImageResource(R.drawable.ic_vip_guide_camera)
            }
        }

        if (PrivacyUtil.isAgreed()) {
            findViewById<TextView>(id.txv_buy)?.setCompoundDrawables(null, null, null, null)
            findViewById<TextView>(id.tvHasVipTip)?.visibility = View.GONE
        } else {
            findViewById<TextView>(id.tvHasVipTip)?.visibility = View.VISIBLE
        }
    }

    override fun getLayoutId() = R.layout.activity_function_vip_guide

    override fun initData() {
        // Flag already cleared and isAgreed() true means the screen closes immediately through
        // onBuySuccess. This logs no show event and creates no purchase helper.
        if (!shouldShowGuide() && PrivacyUtil.isAgreed()) {
            onBuySuccess()
            return
        }

        EventTracker.trackEventAndPropertyDelayed("VIP_Function_Detail_Show", getTrackSource(type))
        vipPurchaseHelper = GooglePayHelper()
    }

    override fun initListeners() {
        findViewById<LinearLayout>(id.buyLayout)?.setOnClickListener(::onBuyClick)
        // Bound to the lifecycle and delivered on the main thread; each SyncTag of any content
        // finishes the screen.
        RxBus.getInstance().toObservable(SyncTag::class.java)
            .compose(bindToLifecycle())
            .compose(RxSchedulers.ioToMainObservable())
            .subscribe(::onPaySuccess)
    }

    override fun initExtras() {
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
    }

    fun shouldShowGuide(): Boolean {
        return PreferenceHelper.getInstance().getBoolean("$spKeyPrefix$type", true)
    }

    /**
     * Disabling the button first stops repeat taps while finishing; the flag is cleared here and
     * again inside onGuideDismissed.
     */
    fun onBuySuccess() {
        findViewById<TextView>(id.txv_buy)?.isEnabled = false
        markGuideShown()
        onGuideDismissed(this, type)
        finish()
    }

    fun markGuideShown() {
        PreferenceHelper.getInstance().putBoolean("$spKeyPrefix$type", false)
    }

    /**
     * Unknown types produce an empty source string in the tracked events.
     */
    fun getTrackSource(type: Int): String {
        return when (type) {
            TYPE_CAMERA -> "camdetect"
            TYPE_ACCOUNT -> "hibp"
            else -> ""
        }
    }

    /**
     * The click is tracked before branching, so purchase attempts and direct finishes are both
     * counted.
     */
    private fun onBuyClick(v: View) {
        EventTracker.trackEventAndPropertyDelayed("VIP_Function_Detail_Click", getTrackSource(type))

        if (PrivacyUtil.isAgreed()) {
            onBuySuccess()
        } else {
            vipPurchaseHelper?.start(this)
        }
    }

    private fun onPaySuccess(syncTag: SyncTag) {
        EventTracker.trackEventAndPropertyDelayed("VIP_Function_Detail_BuySuccess", getTrackSource(type))
        onBuySuccess()
    }
}
