/*
 * Shows one of three screens of a restore-purchase flow in a single shared layout, chosen by
 * `state`, and acts on the confirm button according to the same value. In state 0, confirming
 * posts VipResetInfo(0) on the RxBus, sends `orderParams` to verifyOrder and dismisses. In state 1
 * it opens VipActivity, and in state 2 it only dismisses. The server reply comes back through
 * companion functions that never reference the dialog, so they can still run after it is gone. On
 * code 0 they mark the resume as successful and refresh the user level, and every reply or error
 * ends with VipResetInfo(1). Callers must set state and order params before the dialog is shown
 * and confirmed.
 */
package app.vip.error

import android.content.DialogInterface
import android.content.Intent
import android.view.KeyEvent
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import app.base.ui.BaseDialogFragment
import app.base.ui.RxBus
import app.clean.model.SafeWebApiClient
import app.clean.model.VipResetInfo
import app.config2.AppConfig
import app.util3.RxSchedulers
import app.util3.VipHelper
import analytics.event2.EventTracker
import com.cylerix.android.keepsafe.data.net.model.CreateOrderModel
import com.cylerix.android.keepsafe.ui.vip.VipActivity
import com.honor.myclear.mysjql.R
import com.cylerix.android.keepsafe.R as KeepsafeR

class VipErrorDialog2 : BaseDialogFragment() {

    // 0: 确认恢复购买, 1: 未找到订单, 2: 恢复成功
    private var state: Int? = 0
    /**
     * Request body for verifyOrder. It stays null unless setOrderParams is called, and in that
     * case confirming in state 0 sends no request but still posts VipResetInfo(0) and dismisses.
     */
    private var orderParams: Map<String, Any>? = null

    companion object {
        /**
         * Reads state at click time, so a later setState changes the action even though the texts
         * stay as initViews set them. A null state or any value other than 0, 1 or 2 makes the
         * click do nothing and leaves the dialog open.
         */
        fun onConfirmClick(dialog: VipErrorDialog2, view: View) {
            when (dialog.state) {
                0 -> {
                    // This start event is paired with the VipResetInfo(1) posted later by
                    // onOrderCreated or onOrderError.
                    RxBus.getInstance().post(VipResetInfo(0))
                    // The request is started before dismiss. Its callbacks are companion functions
                    // that take no dialog reference, so dismissing right away does not stop them
                    // from running.
                    dialog.submitOrder()
                    dialog.dismiss()
                    EventTracker.trackEventDelayed("Resume_VIP_Comfirm_Click")
                }
                1 -> {
                    dialog.startActivity(Intent(dialog.context, VipActivity::class.java))
                    dialog.dismiss()
                    EventTracker.trackEventDelayed("Resume_VIP_NoOrder_buy_Click")
                }
                2 -> {
                    dialog.dismiss()
                }
            }
        }

        fun onCloseClick(dialog: VipErrorDialog2, view: View) {
            dialog.dismiss()
        }

        /**
         * Only a non-null model with code 0 counts as restored. Any other reply still posts
         * VipResetInfo(1), so listeners always see exactly one end event per request.
         */
        fun onOrderCreated(model: CreateOrderModel?) {
            if (model != null && model.code == 0) {
                AppConfig.resumeSuccess = true
                VipHelper.fetchUserLevel(false)
            }
            RxBus.getInstance().post(VipResetInfo(1))
        }

        /**
         * A failed request ends the same way as an unsuccessful reply: VipResetInfo(1) is posted
         * and resumeSuccess is left untouched.
         */
        fun onOrderError(e: Throwable) {
            RxBus.getInstance().post(VipResetInfo(1))
        }
    }

    /**
     * Must be called before the view is built, because initViews reads the value only once.
     */
    fun setState(state: Int?) {
        this.state = state
    }

    override fun initData() {

    }

    override fun getLayoutId(): Int {
        return R.layout.dialog_vip_error
    }

    /**
     * Fills the title, body and button text for each state and toggles the two images. State 0
     * hides both images, 1 shows both, and 2 shows only icon_top. It reads the fragment's own view
     * rather than the parameter, so that view must already be attached.
     */
    override fun initViews(view: View) {
        when (state) {
            0 -> {
                this.view!!.findViewById<TextView>(KeepsafeR.id.txv_title).text = getString(R.string.vip_title_restore)
                this.view!!.findViewById<TextView>(KeepsafeR.id.txv_content).text = getString(R.string.vip_txt_restore_only)
                this.view!!.findViewById<TextView>(KeepsafeR.id.btn_go).text = getString(R.string.PhoneBoost_continue)
                this.view!!.findViewById<ImageView>(KeepsafeR.id.icon_top).visibility = View.GONE
                this.view!!.findViewById<ImageView>(KeepsafeR.id.img_error_tip).visibility = View.GONE
                this.view!!.findViewById<TextView>(KeepsafeR.id.btn_go).text = getString(R.string.PhoneBoost_continue)
                // Only states 0 and 1 log a show event; state 2 logs none.
                EventTracker.trackEventDelayed("Resume_VIP_Comfirm_Show")
            }
            1 -> {
                this.view!!.findViewById<TextView>(KeepsafeR.id.txv_title).text = getString(R.string.vip_title_no_order)
                this.view!!.findViewById<TextView>(KeepsafeR.id.txv_content).text = getString(R.string.vip_txt_no_order)
                this.view!!.findViewById<TextView>(KeepsafeR.id.btn_go).text = getString(R.string.vip_btn_goon_buy)
                this.view!!.findViewById<ImageView>(KeepsafeR.id.icon_top).visibility = View.VISIBLE
                this.view!!.findViewById<ImageView>(KeepsafeR.id.img_error_tip).visibility = View.VISIBLE
                this.view!!.findViewById<TextView>(KeepsafeR.id.btn_go).text = getString(R.string.vip_btn_goon_buy)
                EventTracker.trackEventDelayed("Resume_VIP_NoOrder_Show")
            }
            2 -> {
                this.view!!.findViewById<TextView>(KeepsafeR.id.txv_title).text = getString(R.string.vip_btn_welcome_back)
                this.view!!.findViewById<TextView>(KeepsafeR.id.txv_content).text = getString(R.string.vip_txt_goon_use)
                this.view!!.findViewById<TextView>(KeepsafeR.id.btn_go).text = getString(R.string.CleanRecords_Button)
                this.view!!.findViewById<ImageView>(KeepsafeR.id.icon_top).visibility = View.VISIBLE
                this.view!!.findViewById<ImageView>(KeepsafeR.id.img_error_tip).visibility = View.GONE
                this.view!!.findViewById<TextView>(KeepsafeR.id.btn_go).text = getString(R.string.CleanRecords_Button)
            }
        }
    }

    override fun initListeners() {
        this.view!!.findViewById<TextView>(KeepsafeR.id.btn_go).setOnClickListener {
            onConfirmClick(this, it)
        }
        this.view!!.findViewById<ImageView>(KeepsafeR.id.img_close).setOnClickListener {
            onCloseClick(this, it)
        }
    }

    /**
     * Returning false leaves every key, including back, to the dialog's default handling.
     */
    override fun onKey(dialog: DialogInterface?, keyCode: Int, event: KeyEvent?): Boolean {
        return false
    }


    fun getOrderParams(): Map<String, Any>? {
        return orderParams
    }

    fun setOrderParams(orderParams: Map<String, Any>?) {
        this.orderParams = orderParams
    }

    fun getState(): Int? {
        return state
    }

    /**
     * Does nothing when orderParams is null. The try/catch covers only exceptions thrown while
     * building or subscribing the request; failures of the request itself go to onOrderError.
     */
    fun submitOrder() {
        if (orderParams != null) {
            try {
                SafeWebApiClient
                        .getInstance()
                        .verifyOrder(getOrderParams())
                        .compose(RxSchedulers.ioToMainSingle())
                        .subscribe({ model: CreateOrderModel? -> onOrderCreated(model) }) { error: Throwable -> onOrderError(error) }
            } catch (e: Throwable) {
            }

        }
    }

}
