/*
 * Binds one FlowType into a flow-layout item: a localized label with its icon drawn to the left,
 * an optional fixed width taken from the shared FlowLayoutConfig, and a background chosen by which
 * icon the entry uses.
 */
package com.cylerix.android.keepsafe.adapter.holder

import android.content.Context
import android.widget.RelativeLayout
import android.widget.TextView

import com.cylerix.android.keepsafe.R
import com.honor.myclear.mysjql.R as HonorR
import com.pelrivik.android.base.coustom.view.adapter.BaseHolder

import app.util2.ClickUtils
import app.permission.ui.FlowLayoutConfig
import app.clean.model.FlowType
import app.dimens.DensityUtils

class FlowTypeViewHolder(context: Context?) : BaseHolder<FlowType>(context) {

    override fun getLayoutId(): Int {
        return HonorR.layout.item_flow_type
    }

    override fun bindData(data: FlowType?) {
        // For a null entry, a recycled view keeps showing its previous content.
        if (data == null) return
        findViewById<TextView>(R.id.tv_name)?.apply {
            // data.name is a string resource id, resolved through the view's context.
            text = context.getString(data.name)
        }
        findViewById<TextView>(R.id.tv_name)?.apply {
            val left = ClickUtils.getDrawable(context, data.resId)
            // setCompoundDrawables draws using the drawable's own bounds, so the icon shows only
            // if those bounds are already set.
            setCompoundDrawables(left, null, null, null)
        }
        // Apply the shared item width when one is set
        if (FlowLayoutConfig.itemWidth > 0) {
            findViewById<RelativeLayout>(R.id.rl_flow_type_item)?.apply {
                // The height is fixed at 40dp converted to pixels, and a width of zero or less
                // keeps the layout's own params.
                layoutParams = RelativeLayout.LayoutParams(FlowLayoutConfig.itemWidth, DensityUtils.dpToPx(40f))
            }
        }
        // Mobile row takes the top background, Wi-Fi row the bottom one
        when (data.resId) {
            // Icons that match neither branch leave the earlier background in place on a recycled
            // item.
            HonorR.drawable.flow_ic_mobile2 -> {
                findViewById<RelativeLayout>(R.id.rl_flow_type_item)?.apply {
                    setBackgroundResource(HonorR.drawable.selector_menu_top)
                }
            }
            HonorR.drawable.flow_ic_wifi2 -> {
                findViewById<RelativeLayout>(R.id.rl_flow_type_item)?.apply {
                    setBackgroundResource(HonorR.drawable.selector_menu_bom)
                }
            }
        }
    }
}
