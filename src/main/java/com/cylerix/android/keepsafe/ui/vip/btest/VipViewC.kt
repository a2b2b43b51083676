package com.cylerix.android.keepsafe.ui.vip.btest

import android.content.Context
import android.util.AttributeSet
import android.widget.LinearLayout
import app.vip.error.createVipItems
import com.cylerix.android.keepsafe.data.net.model.Vip
import com.cylerix.android.keepsafe.ui.vip.VipView
import com.honor.myclear.mysjql.R

/**
 * The VIP offer of the B test: the benefits drawn with VipBViewHolder.
 */
class VipViewC @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : VipView(context, attrs) {
    override val layoutId: Int
        get() = R.layout.view_vip_c

    override fun showItems() {
        val list = findViewById<LinearLayout>(R.id.ll_vip_items)
        list.removeAllViews()
        for (item in createVipItems()) {
            val holder = VipBViewHolder(context)
            holder.bindData(Vip(item.iconRes, item.nameRes))
            list.addView(holder)
        }
    }
}
