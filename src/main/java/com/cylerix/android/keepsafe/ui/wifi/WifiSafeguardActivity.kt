package com.cylerix.android.keepsafe.ui.wifi

import android.net.wifi.ScanResult
import android.os.Bundle
import android.widget.LinearLayout
import app.appinstall.scan.TextItem
import app.base.ui.RxBus
import app.dialog3.WifiPasswordDialog
import app.util3.WifiHelper
import com.cylerix.android.keepsafe.adapter.holder.WifiInfoTitleViewHolder
import com.cylerix.android.keepsafe.adapter.holder.WifiInfoTxtViewHolder
import com.cylerix.android.keepsafe.adapter.holder.WifiInfoViewHolder
import com.cylerix.android.keepsafe.data.WifiInfo
import com.cylerix.android.keepsafe.ui.base.BaseActivity
import com.honor.myclear.mysjql.R
import io.reactivex.android.schedulers.AndroidSchedulers

/**
 * Nearby Wi-Fi: the open networks, then the others (the first few until "show more"). Tapping one
 * connects to it, asking for the password of a locked one; once a network connects the screen
 * closes and the Wi-Fi safety screen scans it.
 */
class WifiSafeguardActivity : BaseActivity(), WifiPasswordDialog.PasswordConfirmListener {
    private var wifiHelper: WifiHelper? = null
    private var showAll = false

    override fun getLayoutId(): Int {
        return R.layout.activity_wifi_safeguard
    }

    override fun initExtras() {
    }

    override fun setupViews(savedInstanceState: Bundle?) {
        setDefaultBackground()
        titleBar.setSubPageTitle(R.string.text_view_wifi_nearby)
    }

    override fun initData() {
        wifiHelper = WifiHelper(this)
        wifiHelper?.startScan()
        showList()
    }

    override fun initListeners() {
        RxBus.getInstance().toObservable(TextItem::class.java)
            .compose(bindToLifecycle())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({ event ->
                when (event?.text) {
                    "type_scan_results_available" -> showList()
                    "type_wifi_connected" -> {
                        setResult(RESULT_OK)
                        finish()
                    }
                }
            }, { })
    }

    private fun showList() {
        val list = findViewById<LinearLayout>(R.id.ll_wifi_list)
        list.removeAllViews()
        val others = wifiHelper?.fetchScanResults() ?: mutableListOf()
        val open = wifiHelper?.getOpenResults() ?: listOf()
        if (open.isNotEmpty()) {
            list.addView(WifiInfoTitleViewHolder(this).apply { bindData(WifiInfo("", "", 0, 0)) })
            open.forEach { addNetwork(list, it, 4) }
        }
        if (others.isNotEmpty()) {
            list.addView(WifiInfoTitleViewHolder(this).apply { bindData(WifiInfo("", "", 0, 1)) })
            val shown = if (showAll) others else others.take(SHORT_LIST)
            shown.forEach { addNetwork(list, it, 1) }
            if (others.size > SHORT_LIST) {
                val more = WifiInfoTxtViewHolder(this)
                more.bindData(WifiInfo("", "", 0, if (showAll) 3 else 2))
                more.setOnClickListener {
                    showAll = !showAll
                    showList()
                }
                list.addView(more)
            }
        }
    }

    private fun addNetwork(list: LinearLayout, result: ScanResult, type: Int) {
        val holder = WifiInfoViewHolder(this)
        holder.bindData(WifiInfo(result.SSID, result.capabilities, result.level, type))
        holder.setOnClickListener {
            if (type == 4 || wifiHelper?.isSavedNetwork(result.SSID) == true) {
                wifiHelper?.connect(result.SSID, null, 1)
            } else {
                val dialog = WifiPasswordDialog()
                dialog.setWifiName(result.SSID)
                dialog.listener = this
                dialog.showDialog(supportFragmentManager)
            }
        }
        list.addView(holder)
    }

    override fun onPasswordConfirmed(wifiName: String, pwd: String) {
        wifiHelper?.connect(wifiName, pwd, 3)
    }

    companion object {
        private const val SHORT_LIST = 5
    }
}
