/*
 * Runs the sidebar settings screen, where each tapped row first reports an analytics event through
 * reportEvent and then opens an app store page, an external link, an in-app web page or another
 * activity. initListeners wires the rows, and setupViews pads the layout and sets the update dot,
 * which onResume refreshes again from the "show_update_tip" preference. Sharing first requests
 * share info through RxJava, doing the work on the io scheduler and handling the result on the
 * main thread. A success caches the returned URL under "share_url_key", and the error path shares
 * using that cached URL. Picking a language goes through a popup whose item listener drives one
 * reused RestartDialog.
 */
package com.cylerix.android.keepsafe.ui.setting

import android.content.Intent
import android.os.Bundle
import android.view.Gravity
import android.view.View
import app.base.ui.ImageCacheStore
import app.util2.ClickUtils
import app.util2.PreferenceHelper
import app.clean.model.SafeWebApiClient
import app.dialog3.RestartDialog
import app.ui.popup.LanguagePopup
import com.cylerix.android.keepsafe.data.model.ShareModel
import com.cylerix.android.keepsafe.ui.base.BaseActivity
import com.cylerix.android.keepsafe.ui.browser.BrowserWebActivity
import com.honor.myclear.mysjql.R
import com.pelrivik.android.base.net.model.ResponseModel
import com.pelrivik.android.base.utils.L
import kotlinx.android.synthetic.main.activity_setting.*
import io.reactivex.schedulers.Schedulers
import io.reactivex.android.schedulers.AndroidSchedulers

class SettingActivity : BaseActivity() {
    private var languagePopup: LanguagePopup? = null

    private var languageDialog: RestartDialog? = null

    private fun onBackClick(view: View) {
        onBackPressed()
    }

    private fun onLanguageClick(view: View) {
        reportEvent("Sidebar_Language_Click")
        // The event is reported before this check, so a tap is still counted while the activity is
        // closing, but no popup is then attached to a window that is going away.
        if (isFinishing)
            return

        showLanguagePop()
    }

    private fun onShareClick(view: View) {
        reportEvent("Sidebar_Share_Click")
        requestShareInfo()
    }

    private fun onRateClick(view: View) {
        reportEvent("Sidebar_Rate_Click")
        ClickUtils.openAppStore(this, packageName)
    }

    private fun onFacebookClick(view: View) {
        reportEvent("Sidebar_FollowUs_Click")
        ClickUtils.openFacebookPage(this,
                "fb://page/100000000000001"
                , "https://www.facebook.com/ExampleAppPage/")
    }

    private fun onFeedbackClick(view: View) {
        reportEvent("Sidebar_Feedback_Click")
        startActivity(Intent(this, FeedbackActivity::class.java))
    }

    private fun onAboutClick(view: View) {
        reportEvent("Sidebar_About_Click")
        startActivity(Intent(this, AboutActivity::class.java))
    }

    private fun onKeepLockRecommendClick(view: View) {
        reportEvent("Sidebar_Recommend_Keeplock_Click")
        ClickUtils.openUrl(this, "https://go.onelink.me/app/YOUR_RECOMMEND_LINK_ID")
    }

    private fun onPrivacyPolicyClick(view: View) {
        reportEvent("Sidebar_PrivacyPolicy_Click")
        BrowserWebActivity.openWebPage(this, getString(R.string.PrivatePolicy), "https://www.privacy-host.example/app/privacy-policy.html")
    }

    private fun onTermsClick(view: View) {
        reportEvent("Sidebar_TermsofService_Click")
        BrowserWebActivity.openWebPage(this, getString(R.string.TermsOfService), "https://www.vendor.example/terms-service.html")
    }

    override fun getLayoutId(): Int {
        return R.layout.activity_setting
    }

    override fun initExtras() {
    }

    override fun initListeners() {
        ivBack.setOnClickListener { onBackClick(it) }
        tvLanguage.setOnClickListener { onLanguageClick(it) }
        tvShare.setOnClickListener { onShareClick(it) }
        tvEvaluation.setOnClickListener { onRateClick(it) }
        tvFacebook.setOnClickListener { onFacebookClick(it) }
        tvFeedBack.setOnClickListener { onFeedbackClick(it) }
        tvAbout.setOnClickListener { onAboutClick(it) }
        ivDownload.setOnClickListener { onKeepLockRecommendClick(it) }
        tvPolicy.setOnClickListener { onPrivacyPolicyClick(it) }
        tvService.setOnClickListener { onTermsClick(it) }
    }

    override fun initData() {
    }

    override fun onResume() {
        super.onResume()
        // Reading the preference on every resume lets the dot follow a flag that changed while
        // another screen was in front.
        updateUpdateTipDot()
    }

    override fun setupViews(bundle: Bundle?) {

        // Hide the title bar and keep the content below the status bar
        titleBar.visibility = View.GONE

        // The title bar is hidden, so the top padding equals the status bar height to keep the
        // content from being drawn under it.
        vgAll.setPadding(0, ImageCacheStore.getStatusBarHeight(this), 0, 0)
        updateUpdateTipDot()

    }

    private fun updateUpdateTipDot() {
        // When nothing is stored the default is false, so the dot stays hidden.
        if (PreferenceHelper.getInstance().get("show_update_tip", false)) {
            ivUpdateTipDot.visibility = View.VISIBLE
        } else {
            ivUpdateTipDot.visibility = View.GONE
        }
    }

    /**
     * 请求分享信息
     */
    private fun requestShareInfo() {
        try {
            // bindToLifecycle ties the stream to this activity's lifecycle. The observeOn call
            // puts both callbacks on the main thread, which they need because they start a share
            // from the activity.
            val flowable = SafeWebApiClient.getInstance().shareInfo
                    .compose(bindToLifecycle())
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())

            flowable.subscribe({ model -> onShareInfoLoaded(model) },
                    { e -> onShareInfoError(e) })
        } catch (ignored: Throwable) {
        }
    }

    /**
     * 获取分享信息成功
     */
    private fun onShareInfoLoaded(model: ResponseModel<ShareModel>) {
        L.d("获取分享信息  title:" + model.data.title + "  content:" + model.data.content + "  url:" + model.data.url + "  img:" + model.data.image)
        // Saving the URL here lets a later failed request still share the last link the server
        // returned.
        PreferenceHelper.getInstance().putString("share_url_key", model.data.url)
        // model.data is expected to be a ShareModel; reading its fields fails on any other type.
        ClickUtils.shareText(this, model.data.title, getString(R.string.more_txt_sharecontext), model.data.content, model.data.url)
    }

    /**
     * 获取分享信息失败
     */
    private fun onShareInfoError(e: Throwable) {
        L.d("获取分享信息失败 ： " + e.message)

        // The fallback share builds its text from string resources. It uses the last cached share
        // URL, or the built-in default link when nothing has been cached yet.
        ClickUtils.shareText(this, getString(R.string.keep_safe_app_name), getString(R.string.Sidebar_Share_SelectShare), getString(R.string.more_txt_sharecontext), PreferenceHelper
                .getInstance().get("share_url_key", "https://go.onelink.me/app/YOUR_SHARE_LINK_ID"))
    }

    private fun showLanguagePop() {
        // A new popup is created on every call, while the dialog below is created once on the
        // first selection and then reused.
        languagePopup = LanguagePopup(this)
        languagePopup!!.setItemListener { _, type ->
            if (languageDialog == null) {
                languageDialog = RestartDialog()
            }
            // cancelFunc is reassigned on each selection so that it always targets the current
            // popup. Cancelling closes the dialog and resets the popup's selection so that the
            // popup no longer shows the choice.
            languageDialog?.cancelFunc = {
                languageDialog?.dismiss()
                languagePopup!!.resetSelection()
            }
            // The chosen type is set before show so that the dialog is opened with the current
            // selection.
            languageDialog!!.type = type
            if (!isFinishing)
                languageDialog!!.show(supportFragmentManager, RestartDialog::class.java.name)
        }
        languagePopup!!.showAtLocation(vgAll, Gravity.CENTER, 0, 0)
    }

    override fun onBackPressed() {
        super.onBackPressed()
        // The exit animation is set right after super.onBackPressed() so that it applies to the
        // finishing transition.
        overridePendingTransition(R.anim.none, R.anim.left_out)
    }
}
