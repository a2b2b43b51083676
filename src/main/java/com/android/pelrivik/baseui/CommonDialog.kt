/*
 * Builds a confirm/cancel dialog on the base dialog fragment. Fluent setters store texts, resource
 * ids and callbacks in fields, and initView copies them into the views of the dialog_common
 * layout. Each text falls back to a string resource when its string field is empty. Setters only
 * change fields, so they show on screen only if they run before initView reads them. One onClick
 * hands taps to the listener with the stored callbackArg and then dismisses, and onKey decides how
 * keys are handled.
 */
package com.android.pelrivik.baseui

import android.content.DialogInterface
import android.view.KeyEvent
import android.view.View
import android.widget.FrameLayout
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.lifecycle.LifecycleObserver
import app.base.ui.AppContext
import app.util2.StringUtils
import app.ui.base.BaseDialogFragment

/**
 * Registers itself as the click listener for all four clickable views, so every tap arrives in
 * onClick.
 */
class CommonDialog: BaseDialogFragment(), View.OnClickListener, LifecycleObserver {
    /**
     * Used only when content is empty; 0 means no resource, so tv_content keeps whatever the
     * layout gives it.
     */
    private var contentResId: Int = 0
    /**
     * Passed unchanged to both onConfirm and onCancel; null unless set.
     */
    private var callbackArg: Int? = null
    private var listener: CommonDialogListener? = null
    private var backKeyCallback: BackKeyCallback? = null
    /**
     * When non-null, initView adds it into layoutView and hides tv_content.
     */
    private var customView: View? = null
    private var title = ""
    /**
     * Default title, used whenever title is empty.
     */
    private var defaultTitleRes = R.string.WiFiSafety_Tips
    private var content = ""
    private var cancelText = ""
    private var cancelTextRes = R.string.WiFiSafety_Cancel
    private var confirmText = ""
    private var confirmTextRes = R.string.WiFiSafety_Confirm
    /**
     * Controls whether taps on the rl_common_dialog background dismiss, and in onKey whether other
     * keys are consumed.
     */
    private var dismissOnOutsideTouch = true
    private var showDoubleButtons = true //是否是双按钮显示

    interface CommonDialogListener {
        fun onConfirm(callbackArg: Int?)
        fun onCancel(callbackArg: Int?)
    }

    interface BackKeyCallback {
        fun call()
    }

    /**
     * Applied only when cancelText is empty; returns this so calls can be chained.
     */
    fun setCancelTextRes(textRes: Int): CommonDialog {
        cancelTextRes = textRes
        return this
    }

    /**
     * Applied only when confirmText is empty; returns this so calls can be chained.
     */
    fun setConfirmTextRes(textRes: Int): CommonDialog {
        confirmTextRes = textRes
        return this
    }

    override fun initData() {
    }

    /**
     * Looks views up through the fragment's own view. The text lookups use safe calls, so a
     * missing view just leaves the text unchanged. The customView and showSingleButton paths use
     * !! and throw instead. For example, with title empty, tv_title shows defaultTitleRes.
     */
    override fun initView(view: View) {
        if (!StringUtils.isEmpty(title)) {
            this.view?.findViewById<TextView>(R.id.tv_title)?.text = title
        } else {
            this.view?.findViewById<TextView>(R.id.tv_title)?.setText(defaultTitleRes)
        }
        if (!StringUtils.isEmpty(cancelText)) {
            this.view?.findViewById<TextView>(R.id.btn_cancel)?.text = cancelText
        } else {
            this.view?.findViewById<TextView>(R.id.btn_cancel)?.setText(cancelTextRes)
        }
        if (!StringUtils.isEmpty(confirmText)) {
            this.view?.findViewById<TextView>(R.id.btn_confirm)?.text = confirmText
        } else {
            this.view?.findViewById<TextView>(R.id.btn_confirm)?.setText(confirmTextRes)
        }
        if (!StringUtils.isEmpty(content)) {
            this.view?.findViewById<TextView>(R.id.tv_content)?.text = content
        } else if (contentResId != 0) {
            this.view?.findViewById<TextView>(R.id.tv_content)?.setText(contentResId)
        }
        if (customView != null) {
            this.view!!.findViewById<FrameLayout>(R.id.layoutView).addView(customView)
            this.view!!.findViewById<TextView>(R.id.tv_content).visibility = View.GONE
        }
        if (!showDoubleButtons) {
            showSingleButton()
        }
    }

    override fun initListeners() {
        view?.findViewById<TextView>(R.id.btn_cancel)?.setOnClickListener(this)
        view?.findViewById<TextView>(R.id.btn_confirm)?.setOnClickListener(this)
        view?.findViewById<RelativeLayout>(R.id.rl_common_dialog)?.setOnClickListener(this)
        view?.findViewById<TextView>(R.id.btn_normal)?.setOnClickListener(this)
    }

    override fun getLayoutId(): Int {
        return R.layout.dialog_common
    }

    /**
     * The listener is told before dismiss runs; btn_normal, the lone button in single-button mode,
     * counts as confirm.
     */
    override fun onClick(view: View?) {
        when(view?.id) {
            R.id.btn_cancel -> {
                listener?.onCancel(callbackArg)
                dismiss()
            }
            R.id.btn_confirm, R.id.btn_normal -> {
                listener?.onConfirm(callbackArg)
                dismiss()
            }
            // Background taps dismiss without calling the listener.
            R.id.rl_common_dialog -> {
                if (dismissOnOutsideTouch) {
                    dismiss()
                }
            }
            else -> {}
        }
    }

    /**
     * With a back callback set, the back key runs it, dismisses and is consumed. Every other key,
     * and back without a callback, is consumed exactly when dismissOnOutsideTouch is false.
     */
    override fun onKey(dialog: DialogInterface?, keyCode: Int, event: KeyEvent?): Boolean {
        if (backKeyCallback != null && keyCode == KeyEvent.KEYCODE_BACK) {
            backKeyCallback?.call()
            dismiss()
            return true
        }
        return !dismissOnOutsideTouch
    }
    /**
     * Requires the dialog view to exist, since each lookup uses !!; it hides both paired buttons
     * and shows btn_normal.
     */
    fun showSingleButton() {
        view!!.findViewById<TextView>(R.id.btn_cancel).visibility = View.GONE
        view!!.findViewById<TextView>(R.id.btn_confirm).visibility = View.GONE
        view!!.findViewById<TextView>(R.id.btn_normal).visibility = View.VISIBLE
    }
    fun setListener(listener: CommonDialogListener): CommonDialog {
        this.listener = listener
        return this
    }

    fun setBackKeyCallback(callback: BackKeyCallback): CommonDialog {
        this.backKeyCallback = callback
        return this
    }

    fun setContent(content: String) : CommonDialog {
        this.content = content
        return this
    }

    /**
     * Resolves the string right away through the application context and stores it as content, so
     * it wins over contentResId in initView.
     */
    fun setContentRes(resId: Int) : CommonDialog {
        this.content = AppContext.getInstance().context.getString(resId)
        return this
    }
}
