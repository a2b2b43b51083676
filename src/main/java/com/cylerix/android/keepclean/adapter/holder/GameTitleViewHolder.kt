/*
 * Holder for a game title chip in a flow layout. It shows the string and sizes the row to
 * FlowLayoutConfig.itemWidth by 40dp when that width is set. The feedback entry gets a distinct
 * background.
 */
package com.cylerix.android.keepclean.adapter.holder

import android.content.Context
import android.widget.RelativeLayout
import android.widget.TextView

import com.cylerix.android.keepsafe.R
import com.honor.myclear.mysjql.R as AppR
import com.pelrivik.android.base.coustom.view.adapter.BaseHolder

import app.permission.ui.FlowLayoutConfig
import app.util.ScreenUtils

class GameTitleViewHolder(context: Context?) : BaseHolder<String>(context) {
    override fun bindData(item: String?) {
        // A null title leaves the view untouched.
        item?.let {
            findViewById<TextView>(R.id.tv_name)?.text = it
            // A width of zero or less keeps the layout's own size.
            if (FlowLayoutConfig.itemWidth > 0) {
                findViewById<RelativeLayout>(R.id.rl_flow_type_item)?.layoutParams = RelativeLayout.LayoutParams(FlowLayoutConfig.itemWidth,ScreenUtils.dpToPx(40f))
            }
            // The feedback entry is found by comparing the text to the localized string, so the
            // match follows the current locale.
            if (it == context.getString(AppR.string.GameAcceleration_Feedback)) {
                findViewById<RelativeLayout>(R.id.rl_flow_type_item)?.setBackgroundResource(AppR.drawable.selector_menu_bom)
            }
        }

    }

    override fun getLayoutId(): Int = AppR.layout.item_game_title
}
