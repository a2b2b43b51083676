/*
 * A star-rating prompt. Binding counts one show through AchievementHelper, logs a show event and
 * then wires the clicks. Submitting with a nonzero rating logs either a 5-star or a below-5 event,
 * opens RateFollowUpDialog in a mode chosen by the rating, dismisses this dialog and stores 5
 * under SHOW_TIMES. The cancel button and the background both log the close event and dismiss,
 * while a tap on the dialog body is consumed and does nothing.
 */
package app.dialog3

import android.content.DialogInterface
import android.view.KeyEvent
import android.view.View
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import app.dialog2.BaseDialogFragment
import app.util2.PrefsManager
import app.util3.AchievementHelper
import com.cylerix.android.keepsafe.R
import com.honor.myclear.mysjql.R as AppR
import com.willy.ratingbar.BaseRatingBar

class RateDialog : BaseDialogFragment() {
    /**
     * Must be set before the user submits, because its fragment manager hosts the follow-up
     * dialog.
     */
    var fragmentActivity: FragmentActivity? = null

    override fun getLayoutId(): Int {
        return AppR.layout.dialog_achievement
    }

    override fun initData() {
    }

    override fun setupViews() {
    }

    override fun bindViews(root: View) {
        // Counting and logging happen every time views are bound, before the user has made any
        // choice.
        AchievementHelper.incrementShowTimes()
        logEvent("More_Setting_RatePop_Show")
        view!!.findViewById<TextView>(R.id.btn_confirm).setOnClickListener { v: View? ->
            this.onRateSubmit(v)
        }
        view!!.findViewById<TextView>(R.id.btn_cancel).setOnClickListener { v: View? ->
            this.onCloseClick(v)
        }
        view!!.findViewById<RelativeLayout>(R.id.bg).setOnClickListener { v: View? ->
            this.onLaterClick(v)
        }
        view!!.findViewById<LinearLayout>(R.id.bg_dialog).setOnClickListener { v: View? ->
            this.onNoopClick(
                v
            )
        }
    }

    private fun onRateSubmit(v: View?) {
        val bar = this.view!!.findViewById<BaseRatingBar>(R.id.simpleRatingBar)
        val rating = bar.rating
        // With zero stars the tap is ignored and the dialog stays open.
        if (rating == 0.0f) {
            return
        }

        // For example, 4.5 stars gives mode 1, the feedback path in RateFollowUpDialog, and 5.0
        // gives mode 0, the store path.
        val mode = if (rating < 5.0f) 1 else 0
        if (rating >= 5.0f) {
            logEvent("More_Setting_RatePop_5star")
        } else {
            logEvent("More_Setting_RatePop_4low")
        }

        // Throws if fragmentActivity was never set, and in that case nothing has been shown yet,
        // although the star event has already been logged.
        val manager = this.fragmentActivity?.supportFragmentManager!!
        val dialog = RateFollowUpDialog()
        dialog.mode = mode

        // The follow-up is shown first and this dialog is dismissed after it.
        dialog.show(manager, RateFollowUpDialog::class.java.name)
        this.dismiss()
        // 5 is written only after a rated submit. Closing or tapping the background leaves
        // SHOW_TIMES untouched.
        PrefsManager.getInstance().putInt("SHOW_TIMES", 5)
    }

    private fun onCloseClick(v: View?) {
        logEvent("More_Setting_RatePop_Close")
        this.dismiss()
    }

    private fun onLaterClick(v: View?) {
        logEvent("More_Setting_RatePop_Close")
        this.dismiss()
    }

    // 消费对话框区域的点击，避免触发背景关闭
    private fun onNoopClick(v: View?) {
    }

    override fun dismiss() {
        super.dismiss()
    }

    /**
     * Returning false leaves back and other keys to default handling.
     */
    override fun onKey(dialog: DialogInterface, keyCode: Int, event: KeyEvent): Boolean {
        return false
    }
}
