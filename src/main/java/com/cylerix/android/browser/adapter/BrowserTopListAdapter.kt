/*
 * Renders hot-word entries as a ranked list. Each row shows its 1-based rank and keyword, and the
 * first three rows get a distinct badge background, text color and a visible hot icon.
 */
package com.cylerix.android.browser.adapter

import android.widget.TextView
import androidx.core.content.ContextCompat
import com.cylerix.android.browser.R
import com.cylerix.android.browser.net.model.BroswerGetHotwords
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder

class BrowserTopListAdapter : BaseQuickAdapter<BroswerGetHotwords, BaseViewHolder>(R.layout.item_browser_top_list) {

    override fun convert(helper: BaseViewHolder?, item: BroswerGetHotwords?) {
        if (helper != null && item != null) {
            val position = helper.layoutPosition
            // layoutPosition is zero-based, so position 0 shows "1" and position 9 shows "10".
            helper.setText(R.id.tv_number, (position + 1).toString())
            helper.setText(R.id.tv_content, item.keyword)
            val tvNumber = helper.getView<TextView>(R.id.tv_number)
            // Positions 0, 1 and 2 are the top three; position 3 (rank 4) gets the other styling.
            // Both branches set background, color and icon visibility, so recycled rows don't keep
            // the previous styling.
            if (position < 3) {
                tvNumber?.setBackgroundResource(R.drawable.bg_top_3)
                tvNumber?.setTextColor(ContextCompat.getColor(mContext, R.color.tv_top_3))
                helper.setVisible(R.id.iv_hot, true)
            } else {
                tvNumber?.setBackgroundResource(R.drawable.bg_top_other)
                tvNumber?.setTextColor(ContextCompat.getColor(mContext, R.color.tv_top_other))
                helper.setVisible(R.id.iv_hot, false)
            }
        }

    }


}
