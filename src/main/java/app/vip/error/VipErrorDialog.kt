/*
 * Shows a dialog whose title, body, button label and analytics events depend on the status code of
 * the user's latest subscription, read from VipHelper. Texts are filled when the views are set up.
 * The button click reads the user again and logs a click event for that status. Then, only when
 * the subscription detail's exist flag is true, it opens subscription management or VipActivity,
 * or simply dismisses. AppConfig.resumeSuccess is shared state: it is read for status 1 and
 * cleared once the welcome-back variant is shown.
 */
package app.vip.error

import android.content.DialogInterface
import android.view.KeyEvent
import android.view.View
import analytics.event2.EventTracker
import app.config2.AppConfig
import app.base.ui.BaseDialogFragment
import app.util2.DateUtils2
import app.util3.VipHelper
import com.cylerix.android.keepsafe.ui.vip.VipActivity
import com.tencent.shadow.core.runtime.ShadowActivity
import com.honor.myclear.mysjql.R
import kotlinx.android.synthetic.main.dialog_vip_error.*

class VipErrorDialog : BaseDialogFragment() {

    // A null user, or a status with no branch, keeps the layout's own title and body; only the
    // button is relabelled, to the resume text set first.
    override fun initViews(view: View?) {
        val user = VipHelper.getUserLevel()
        btn_go.text = getString(R.string.Subscribe_Status_Btn_Resume)
        if (user != null) {
            when (user.latest_subscription_detail.status) {
                1 -> {
                    // The welcome-back variant needs resumeSuccess to be set elsewhere. It swaps
                    // the error tip for the top icon and uses the clean-records button label.
                    if (AppConfig.resumeSuccess) {
                        txv_title.text = getString(R.string.vip_btn_welcome_back)
                        txv_content.text = getString(R.string.vip_txt_goon_use)
                        btn_go.text = getString(R.string.CleanRecords_Button)
                        icon_top.visibility = View.VISIBLE
                        img_error_tip.visibility = View.GONE
                        btn_go.text = getString(R.string.CleanRecords_Button)
                        EventTracker.trackEventDelayed("Resume_VIP_ResumeSuccess_Show")
                        // Clearing the flag makes the welcome-back variant appear once each time
                        // the flag is set; later openings with status 1 show the recovered texts
                        // instead.
                        AppConfig.resumeSuccess = false
                    } else {
                        txv_title.text = getString(R.string.Subscribe_Status_Recovered_Title)
                        txv_content.text = getString(R.string.Subscribe_Status_Recovered_Content)
                        btn_go.text = getString(R.string.Subscribe_Status_Btn_Gotit)
                        img_error_tip.visibility = View.GONE
                        EventTracker.trackEventDelayed("Vip_Change_Resumed_Show")
                    }
                }
                // Statuses 0, 5 and 2 put expire_time, formatted by
                // DateUtils2.formatDateTimeSeconds, into their body; 0 and 5 share that body but
                // differ in title and event label.
                0 -> {
                    txv_title.text = getString(R.string.Subscribe_Status_Expire_Title)
                    txv_content.text = getString(R.string.Subscribe_Status_Expire_Content,
                            DateUtils2.formatDateTimeSeconds(user.latest_subscription_detail.expire_time))
                    EventTracker.trackEventAndPropertyDelayed("Vip_Status_Change", "Hold")
                    EventTracker.trackEventAndPropertyDelayed("Vip_Change_Gobad_Show", "Hold")
                }
                // Statuses 4 and 3 share a title and differ only in body text and in the property
                // sent with their two events.
                4 -> {
                    txv_title.text = getString(R.string.Subscribe_Status_Describe_txt)
                    txv_content.text = getString(R.string.Subscribe_Status_Hold_Content)
                    EventTracker.trackEventAndPropertyDelayed("Vip_Change_Resumed_Show", "Grace")
                    EventTracker.trackEventAndPropertyDelayed("Vip_Change_Gobad_Show", "Grace")
                }
                // Apart from status 1, this is the only status that changes the button label; its
                // click path only dismisses.
                9 -> {
                    txv_title.text = getString(R.string.vip_title_another_login)
                    txv_content.text = getString(R.string.vip_txt_another_login)
                    btn_go.text = getString(R.string.JunkFiles_Storage_Iknow)
                    EventTracker.trackEventDelayed("Resume_VIP_Kickout_Show")
                }
                3 -> {
                    txv_title.text = getString(R.string.Subscribe_Status_Describe_txt)
                    txv_content.text = getString(R.string.VIP_txt_recover_unavailble2)
                    EventTracker.trackEventAndPropertyDelayed("Vip_Change_Resumed_Show", "Pause")
                    EventTracker.trackEventAndPropertyDelayed("Vip_Change_Gobad_Show", "Pause")
                }
                5 -> {
                    txv_title.text = getString(R.string.Subscribe_Status_Grace_Title)
                    txv_content.text = getString(R.string.Subscribe_Status_Expire_Content,
                            DateUtils2.formatDateTimeSeconds(user.latest_subscription_detail.expire_time))
                    EventTracker.trackEventAndPropertyDelayed("Vip_Status_Change", "Expire")
                    EventTracker.trackEventAndPropertyDelayed("Vip_Change_Gobad_Show", "Expire")
                }
                2 -> {
                    txv_title.text = getString(R.string.Subscribe_Status_Cancel_Title)
                    txv_content.text = getString(R.string.Subscribe_Status_Cancel_Content,
                            DateUtils2.formatDateTimeSeconds(user.latest_subscription_detail.expire_time))
                    EventTracker.trackEventAndPropertyDelayed("Vip_Change_Resumed_Show", "Cancel")
                    EventTracker.trackEventAndPropertyDelayed("Vip_Change_Gobad_Show", "Cancel")
                }
                else -> {

                }
            }
        }
    }

    override fun initData() {
    }

    override fun initListeners() {
        btn_go.setOnClickListener {
            // The user is read again at click time, so the action follows the current status,
            // which may differ from the one used to fill the texts.
            val user = VipHelper.getUserLevel()
            btn_go.text = getString(R.string.Subscribe_Status_Btn_Resume)
            // Click events are logged for statuses 3, 5, 2, 4 and 0, with the same labels as their
            // show events; 9, 1 and any other status log nothing.
            when (user!!.latest_subscription_detail.status) {
                9 -> {
                }
                3 -> {
                    EventTracker.trackEventAndPropertyDelayed("Vip_Change_ProcessButton_Click", "Pause")
                }
                5 -> {
                    EventTracker.trackEventAndPropertyDelayed("Vip_Change_ProcessButton_Click", "Expire")
                }
                2 -> {
                    EventTracker.trackEventAndPropertyDelayed("Vip_Change_ProcessButton_Click", "Cancel")
                }
                4 -> {
                    EventTracker.trackEventAndPropertyDelayed("Vip_Change_ProcessButton_Click", "Grace")
                }
                0 -> {
                    EventTracker.trackEventAndPropertyDelayed("Vip_Change_ProcessButton_Click", "Hold")
                }
                else -> {
                }
            }
            // When exist is false, no action runs and the dialog stays open; an unlisted status
            // also leaves it open.
            if (user.latest_subscription_detail.exist) {
                when (user.latest_subscription_detail.status) {
                    9 -> {
                        dismiss()
                    }
                    // These statuses send the user to subscription management through the non-null
                    // context, then dismiss.
                    4, 3, 2, 0 -> {
                        VipHelper.openSubscriptionManage(context!!)
                        dismiss()
                    }
                    5 -> {
                        // Status 5 instead opens VipActivity with argument 0, casting the host
                        // activity to ShadowActivity.
                        VipActivity.start(activity as ShadowActivity?, 0)
                        dismiss()
                    }
                    1 -> {
                        dismiss()
                    }
                    else -> {

                    }
                }
            }
        }
        img_close.setOnClickListener {
            this.dismiss()
        }
    }

    override fun getLayoutId(): Int = R.layout.dialog_vip_error

    // Returning false leaves every key event, including Back, unconsumed, so the dialog's default
    // handling applies.
    override fun onKey(dialog: DialogInterface?, keyCode: Int, event: KeyEvent?): Boolean {
        return false
    }
}
