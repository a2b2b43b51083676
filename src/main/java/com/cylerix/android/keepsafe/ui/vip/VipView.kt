package com.cylerix.android.keepsafe.ui.vip

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.appinstall.scan.SyncTag
import app.base.ui.RxBus
import app.util3.PrivacyUtil
import app.util3.RxSchedulers
import app.util3.ToastUtils
import app.vip.error.ReportCallback
import app.vip.error.VipItemAdapter
import app.vip.error.createVipItems
import app.vip.error.billing.GooglePayHelper
import com.cylerix.android.keepsafe.ui.base.BaseActivity
import com.honor.myclear.mysjql.R

/**
 * The VIP offer: what VIP gives, the user's VIP state and the button that starts the subscription
 * purchase through Google Play billing. A completed purchase closes the screen through the callback.
 */
open class VipView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : LinearLayout(context, attrs) {
    private var activity: BaseActivity? = null
    private var callback: ReportCallback? = null
    private var showToast = false
    private var loaded = false
    private var vipState = false
    private val payHelper = GooglePayHelper()

    open val layoutId: Int
        get() = R.layout.view_vip

    init {
        orientation = VERTICAL
        LayoutInflater.from(context).inflate(layoutId, this, true)
    }

    fun bind(activity: BaseActivity, source: String?, type: Int, callback: ReportCallback?) {
        this.activity = activity
        this.callback = callback
        showItems()
        findViewById<View>(R.id.btn_vip_buy).setOnClickListener { onBuyClick() }
        RxBus.getInstance().toObservable(SyncTag::class.java)
            .compose(activity.bindToLifecycle())
            .compose(RxSchedulers.ioToMainObservable())
            .subscribe { callback?.onDismissed() }
        updateState(false)
        refresh()
        loaded = true
    }

    fun init(activity: BaseActivity, source: String?, type: Int, callback: ReportCallback?) {
        bind(activity, source, type, callback)
    }

    open fun showItems() {
        val list = findViewById<RecyclerView>(R.id.rv_vip_items)
        list.layoutManager = LinearLayoutManager(context)
        list.adapter = VipItemAdapter(context, createVipItems().toMutableList())
    }

    fun setShowToast(show: Boolean) {
        showToast = show
    }

    fun shouldRefresh(): Boolean = loaded

    fun isLoaded(): Boolean = loaded

    fun updateState(force: Boolean) {
        vipState = PrivacyUtil.isVip()
    }

    fun refresh() {
        findViewById<TextView>(R.id.tv_vip_state).setText(if (vipState) R.string.vip_state_on else R.string.vip_state_off)
        findViewById<TextView>(R.id.btn_vip_buy).visibility = if (vipState) View.GONE else View.VISIBLE
    }

    fun refresh(force: Boolean) {
        updateState(force)
        refresh()
    }

    fun resume() {
        updateState(false)
        refresh()
    }

    private fun onBuyClick() {
        val activity = activity ?: return
        if (PrivacyUtil.isVip()) {
            if (showToast) ToastUtils.showShortToastRes(R.string.vip_state_on)
            return
        }
        payHelper.start(activity)
    }
}
