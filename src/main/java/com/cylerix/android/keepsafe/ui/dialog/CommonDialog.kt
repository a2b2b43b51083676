/*
 * Provides a reusable confirm/cancel dialog configured through chained setters. Each setter only
 * stores a value in a field, and bindViews copies those fields into the views, preferring a
 * non-empty literal string over its resource ID. Button taps report to the optional ButtonListener
 * with the stored tag and then dismiss. outsideCancelable controls both key handling and taps on
 * the background. Configure the dialog before showing it, because bindViews reads the fields;
 * setSingleButtonText, showSingleButton and showDoubleButtons touch views directly and work only
 * once the layout exists.
 */
package com.cylerix.android.keepsafe.ui.dialog

import android.content.Context
import android.content.DialogInterface
import android.view.KeyEvent
import android.view.View

import androidx.annotation.StringRes
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.LifecycleOwner

import com.honor.myclear.mysjql.R

import app.base.ui.AppContext
import app.dialog2.BaseDialogFragment
import app.util2.EmptyUtils

import kotlinx.android.synthetic.main.dialog_common.*

class CommonDialog : BaseDialogFragment(), View.OnClickListener, LifecycleObserver {

    // A non-empty title wins over titleRes.
    private var title = ""
    @StringRes
    private var titleRes = R.string.WiFiSafety_Tips
    // 0 means no content resource, so bindViews leaves tv_content with the layout's text unless
    // content is set.
    @StringRes
    private var contentRes = 0
    private var content = ""
    private var cancelText = ""
    @StringRes
    private var cancelTextRes = R.string.WiFiSafety_Cancel
    private var confirmText = ""
    @StringRes
    private var confirmTextRes = R.string.WiFiSafety_Confirm
    // When false, key events are consumed and background taps are ignored.
    private var outsideCancelable = true
    // Passed back unchanged to the listener; it stays null until setTag is called.
    private var tag: Int? = null
    // When false, bindViews switches to the single button layout.
    private var doubleButton = true
    private var listener: ButtonListener? = null
    private var customView: View? = null

    override fun setupViews() {
    }

    override fun bindViews(view: View?) {
        if (!EmptyUtils.isEmpty(title)) {
            tv_title?.text = title
        } else {
            tv_title?.setText(titleRes)
        }
        if (!EmptyUtils.isEmpty(cancelText)) {
            btn_cancel?.text = cancelText
        } else {
            btn_cancel?.setText(cancelTextRes)
        }
        if (!EmptyUtils.isEmpty(confirmText)) {
            btn_confirm?.text = confirmText
        } else {
            btn_confirm?.setText(confirmTextRes)
        }
        // When both content and contentRes are empty, tv_content keeps the layout's own text.
        if (!EmptyUtils.isEmpty(content)) {
            tv_content?.text = content
        } else if (contentRes != 0) {
            tv_content?.setText(contentRes)
        }

        // The custom view replaces the text content; it must not already have a parent, or addView
        // throws.
        if (customView != null) {
            layoutView.addView(customView)
            tv_content.visibility = View.GONE
        }

        if (!doubleButton) {
            showSingleButton()
        }
    }
    /**
     * 关闭点击屏幕外不可取消
     */
    fun setOutsideCancelable(outsideCancelable: Boolean): CommonDialog {
        this.outsideCancelable = outsideCancelable
        return this
    }

    /**
     * 设置双按钮文字
     * 都是可选的，不设置会默认使用WiFiSafety_Cancel、WiFiSafety_Confirm，使用setSingleButtonText()则是单按钮
     */
    fun setCancelTextRes(@StringRes textRes: Int): CommonDialog {
        cancelTextRes = textRes
        return this
    }

    // A non-empty literal overrides cancelTextRes in bindViews.
    fun setCancelText(cancel: String): CommonDialog {
        cancelText = cancel
        return this
    }

    fun setConfirmTextRes(@StringRes textRes: Int): CommonDialog {
        confirmTextRes = textRes
        return this
    }

    // A non-empty literal overrides confirmTextRes in bindViews.
    fun setConfirmText(confirm: String): CommonDialog {
        confirmText = confirm
        return this
    }

    /**
     * 设置自定义tag，回传参数
     */
    fun setTag(tag: Int): CommonDialog {
        this.tag = tag
        return this
    }

    fun setContent(content: String): CommonDialog {
        this.content = content
        return this
    }

    fun setContentRes(@StringRes content: Int): CommonDialog {
        // The resource is resolved immediately through the application context, so it ends up as
        // literal content and takes the content branch in bindViews.
        this.content = AppContext.getInstance().context.getString(content)
        return this
    }

    fun setTitle(title: String): CommonDialog {
        this.title = title
        return this
    }

    // Writes to the views straight away and returns Unit, so it cannot sit inside a setter chain
    // and needs the layout to exist.
    fun setSingleButtonText(textRes: Int) {
        btn_normal.setText(textRes)
        showSingleButton()
    }

    fun showSingleButton() {
        btn_cancel.visibility = View.GONE
        btn_confirm.visibility = View.GONE
        btn_normal.visibility = View.VISIBLE
    }

    fun showDoubleButtons() {
        btn_cancel.visibility = View.VISIBLE
        btn_confirm.visibility = View.VISIBLE
        btn_normal.visibility = View.GONE
    }

    fun setCustomView(view: View): CommonDialog {
        customView = view
        return this
    }

    // Picks the fragment manager by the runtime type of the argument; null and any other type
    // throw instead of showing the dialog.
    fun showIn(context: Context?) {
        when (context) {
            is FragmentActivity -> {
                showDialog(context.supportFragmentManager)
            }
            is Fragment -> {
                showDialog(context.fragmentManager)
            }
            null -> {
                throw Exception("content null error.")
            }
            else -> {
                throw Exception("content error. class:${context::class.java.name}")
            }
        }
    }

    // Contexts that are not a LifecycleOwner are ignored without error.
    fun registerLifecycle(context: Context) {
        if (context is LifecycleOwner) {
            context.lifecycle.addObserver(this)
        }
    }

    override fun initData() {
        btn_cancel?.setOnClickListener(this)
        btn_confirm?.setOnClickListener(this)
        rl_common_dialog?.setOnClickListener(this)
        btn_normal?.setOnClickListener(this)
    }

    // Returning true when not cancelable consumes the key, which blocks dismissal with the back
    // key.
    override fun onKey(dialog: DialogInterface?, keyCode: Int, event: KeyEvent?): Boolean {
        return !outsideCancelable
    }

    override fun getLayoutId(): Int {
        return R.layout.dialog_common
    }

    override fun onClick(v: View?) {
        when (v?.id) {
            R.id.btn_cancel -> {
                listener?.onCancel(tag)
                dismiss()
            }

            // The single button also reports onConfirm, so a single-button dialog reads as a
            // confirmation.
            R.id.btn_confirm,
            R.id.btn_normal -> {
                listener?.onConfirm(tag)
                dismiss()
            }

            // A tap on the root container counts as an outside tap and dismisses only when
            // outsideCancelable is true; no listener callback fires.
            R.id.rl_common_dialog -> {
                if (outsideCancelable) {
                    dismiss()
                }
            }
        }
    }

    fun setListener(listener: ButtonListener): CommonDialog {
        this.listener = listener
        return this
    }

    // Each callback receives the value from setTag, or null if none was set.
    interface ButtonListener {
        fun onCancel(tag: Int?)

        fun onConfirm(tag: Int?)
    }
}
