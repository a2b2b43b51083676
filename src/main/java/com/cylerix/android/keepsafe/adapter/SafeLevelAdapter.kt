/*
 * Renders protection features as rows, choosing icon, title and hint from item.type. Each row
 * shows either a status image or an action button, depending on isChecked. Button taps post the
 * whole SafeLevelData on RxBus, so the subscriber receives the row's type and state.
 */
package com.cylerix.android.keepsafe.adapter

import app.base.ui.RxBus
import app.clean.model.SafeLevelData
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.honor.myclear.mysjql.R

/**
 * 安全等级列表
 */
class SafeLevelAdapter : BaseQuickAdapter<SafeLevelData, BaseViewHolder>(R.layout.item_safe_level) {
    init {
        // Only btn_level is registered as a child view, so this runs just for that button.
        setOnItemChildClickListener { _, _, position ->
            RxBus.getInstance().post(data[position])
        }
    }


    override fun convert(holder: BaseViewHolder?, item: SafeLevelData?) {
        if (holder == null || item == null) return
        // These defaults stay only for types other than 1, 2 and 3, since type 1 overrides them
        // too.
        var imgIcon = R.drawable.security_level_icon_01
        var txtLevel = R.string.homepage_txt_blocknotifications
        var txtTips = R.string.homepage_txt_blocknotifications3
        when (item.type) {
            2 -> {
                imgIcon = R.drawable.security_level_icon_02
                txtLevel = R.string.safelevel_txt_realtime
                txtTips = R.string.safelevel_txt_realtimedes
            }

            3 -> {
                imgIcon = R.drawable.security_level_icon_03
                txtLevel = R.string.safety_title_filesautoscan
                txtTips = R.string.safety_txt_filesautoscan_des
            }

            1 -> {
                imgIcon = R.drawable.home_icon_20
                txtLevel = R.string.applock_txt_title
                txtTips = R.string.applock_txt_protect2
            }
        }


        holder.setText(R.id.tv_title, txtLevel)
        holder.setText(R.id.tv_content, txtTips)
        holder.setImageResource(R.id.header, imgIcon)

        // With BaseViewHolder.setGone(id, visible), true means shown. Checked rows show img_level
        // and hide btn_level; unchecked rows do the opposite.
        if (item.isChecked) {
            holder.setGone(R.id.img_level, true)
            holder.setGone(R.id.btn_level, false)
        } else {
            holder.setGone(R.id.img_level, false)
            holder.setGone(R.id.btn_level, true)
        }
        // The listener is registered even when the button is hidden, so in practice only unchecked
        // rows can be tapped.
        holder.addOnClickListener(R.id.btn_level)

    }
}
