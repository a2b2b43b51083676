/*
 * Lists search-history strings, each with a delete icon. A click that is not rejected as a fast
 * repeat tracks an event, passes the string to the registered OnDeleteListener and removes the
 * row.
 */
package com.cylerix.android.browser.adapter

import android.view.View
import com.cylerix.android.browser.R
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import analytics.event2.EventTracker
import app.util2.ClickUtils

class HistoryAdapter : BaseQuickAdapter<String, BaseViewHolder>(R.layout.item_history) {

    private var listener: OnDeleteListener? = null

    override fun convert(helper: BaseViewHolder?, item: String?) {
        if (helper != null && item != null) {
            helper.setText(R.id.tv_content, item)
            val position = helper.layoutPosition
            helper.getView<View>(R.id.iv_del).setOnClickListener {
                if (ClickUtils.isFastClick()) {
                    return@setOnClickListener
                }
                EventTracker.trackEventDelayed("Browser_Search_HistoryItem_Delete_Click")
                // The listener is optional; without one, the row is still removed from the
                // adapter.
                listener?.onDelete(item)
                remove(position)
            }
        }
    }

    /**
     * Callback through which the owner learns which history string was deleted.
     */
    interface OnDeleteListener {
        fun onDelete(item: String)
    }

    fun setListener(listener: OnDeleteListener) {
        this.listener = listener
    }
}
