/*
 * Inflates the shared scan list layout into this RelativeLayout and turns clicks into calls on a
 * single ScanCallBack. The close button, the go-on button and four item rows each get this view as
 * their click listener. Rows 1, 2, 4 and 5 report item ids 4, 5, 7 and 8.
 */
package com.cylerix.android.keepsafe.ui.wifi

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.RelativeLayout
import app.util3.WifiHelper
import com.honor.myclear.mysjql.R

class SafeScanView constructor(context: Context, attributes: AttributeSet) :
    RelativeLayout(context, attributes),
    View.OnClickListener {
    interface ScanCallBack {
        fun onCloseClicked()
        fun onGoOnClicked(count: Int)
        fun onItemClicked(itemId: Int)
    }

    private var callback: ScanCallBack? = null
    private var typeIndex: Int = 0

    init {
        WifiHelper(context)
        initView()
    }

    private fun initView() {
        val inflater = LayoutInflater.from(context)
        inflater.inflate(R.layout.layout_scan_list, this)
        // Any id missing from the inflated layout is skipped by the safe call, so that view gets
        // no listener.
        listOf(R.id.btn_wifi_close, R.id.btn_go_on, R.id.rl_item_1, R.id.rl_item_2, R.id.rl_item_4, R.id.rl_item_5)
            .forEach { findViewById<View>(it)?.setOnClickListener(this) }
    }

    override fun onClick(v: View?) {
        when (v?.id) {
            R.id.btn_wifi_close -> {
                callback?.onCloseClicked()
            }
            R.id.btn_go_on -> {
                // typeIndex is never changed from its initial 0 in this class, so this passes 0.
                callback?.onGoOnClicked(typeIndex)
            }
            R.id.rl_item_1 -> {
                callback?.onItemClicked(4)
            }
            R.id.rl_item_2 -> {
                callback?.onItemClicked(5)
            }
            R.id.rl_item_4 -> {
                callback?.onItemClicked(7)
            }
            R.id.rl_item_5 -> {
                callback?.onItemClicked(8)
            }
            else -> {
                // ignore
            }
        }
    }

    /**
     * Only the first callback is kept, and later calls are ignored.
     */
    fun setOnScanCallBack(onScanCallBack: ScanCallBack) {
        if (callback == null) {
            callback = onScanCallBack
        }
    }
}
