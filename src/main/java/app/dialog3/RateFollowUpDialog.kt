/*
 * A follow-up to the rating prompt, whose texts and main action depend on mode. With mode 0 the
 * main button passes this app's package name to ClickUtils.openMarket. Any other mode starts
 * FeedbackActivity instead. The dialog dismisses after either action, and the skip link and a
 * background tap also dismiss it, while taps on the dialog body are consumed. mode is read both
 * when binding and on click, so the caller must set it before show.
 */
package app.dialog3

import android.content.Intent
import android.content.DialogInterface
import android.view.KeyEvent
import android.view.View
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView
import app.dialog2.BaseDialogFragment
import app.util2.ClickUtils
import com.cylerix.android.keepsafe.R
import com.cylerix.android.keepsafe.ui.setting.FeedbackActivity
import com.honor.myclear.mysjql.R as AppR

class RateFollowUpDialog : BaseDialogFragment() {
    /**
     * 0 selects the store path. RateDialog passes 1 for any rating below 5.
     */
    var mode: Int = 0

    override fun getLayoutId(): Int {
        return AppR.layout.dialog_achievement_more
    }

    override fun initData() {
        this.view!!.findViewById<TextView>(R.id.txv_skip)
            .setOnClickListener { v: View? -> this.onSkipClick(v) }
    }

    override fun setupViews() {
    }

    override fun bindViews(root: View) {
        // Mode 0 uses rate6 for both the title and the button and rate7 for the content. Every
        // other mode uses rate3, rate4 and rate5 respectively.
        if (this.mode == 0) {
            view!!.findViewById<TextView>(R.id.tv_title).text = this.getString(AppR.string.more_txt_rate6)
            view!!.findViewById<TextView>(R.id.tv_content).text = this.getString(AppR.string.more_txt_rate7)
            view!!.findViewById<TextView>(R.id.txv_save).text = this.getString(AppR.string.more_txt_rate6)
        } else {
            view!!.findViewById<TextView>(R.id.tv_title).text = this.getString(AppR.string.more_txt_rate3)
            view!!.findViewById<TextView>(R.id.tv_content).text = this.getString(AppR.string.more_txt_rate4)
            view!!.findViewById<TextView>(R.id.txv_save).text = this.getString(AppR.string.more_txt_rate5)
        }

        view!!.findViewById<TextView>(R.id.txv_save).setOnClickListener { v: View? ->
            this.onFeedbackClick(
                v
            )
        }
        view!!.findViewById<RelativeLayout>(R.id.bg).setOnClickListener { v: View? ->
            this.onCloseClick(
                v
            )
        }
        view!!.findViewById<LinearLayout>(R.id.bg_dialog).setOnClickListener { v: View? ->
            this.onNoopClick(
                v
            )
        }
    }

    /**
     * This checks the same mode value as bindViews, so the button's label and its action always
     * match.
     */
    private fun onFeedbackClick(v: View?) {
        if (this.mode == 0) {
            // The !! throws if the fragment is no longer attached when the click arrives.
            val context = this.context!!
            ClickUtils.openMarket(this.activity, context.packageName)
        } else {
            val context = this.context
            this.startActivity(Intent(context, FeedbackActivity::class.java))
        }

        // Dismiss comes after the launch in both branches.
        this.dismiss()
    }

    private fun onCloseClick(v: View?) {
        this.dismiss()
    }

    private fun onSkipClick(v: View?) {
        this.dismiss()
    }

    // 消费对话框区域的点击，避免触发背景关闭
    private fun onNoopClick(v: View?) {
    }

    override fun dismiss() {
        super.dismiss()
    }

    /**
     * Returning false does not consume any key, so back keeps its default behaviour.
     */
    override fun onKey(dialog: DialogInterface, keyCode: Int, event: KeyEvent): Boolean {
        return false
    }
}
