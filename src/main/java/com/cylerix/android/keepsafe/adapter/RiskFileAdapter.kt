/*
 * Shows scan results as a multi-type list with one layout per entity item type. Type 1 is a safe
 * file showing only its name. Type 2 is a risky file with a delete button and a threat label. Type
 * 3 is a risky app with its icon and an uninstall button. A child click deletes the file at once
 * when its fileType is 0; otherwise it hands the riskFile to RxBus subscribers.
 */
package com.cylerix.android.keepsafe.adapter

import app.base.ui.RxBus
import app.clean.model.ScanCountEvent
import app.util2.FileUtils
import com.cylerix.android.keepsafe.data.model.RiskFileEntity
import com.cylerix.android.keepsafe.receiver.AppInstallReceiver
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.honor.myclear.mysjql.R

class RiskFileAdapter : BaseMultiItemQuickAdapter<RiskFileEntity, BaseViewHolder>(null) {
    init {
        addItemType(2, R.layout.item_scan_risk_file_risk)
        addItemType(1, R.layout.item_scan_risk_file_safe)
        addItemType(3, R.layout.item_scan_risk_app)
        // The row is read from data[position] when the click happens. After remove(position),
        // later rows shift down one index.
        setOnItemChildClickListener { _, _, position ->
            if (data[position].riskFile.fileType == 0) {
                FileUtils.delete(data[position].riskFile.path)
                remove(position)
                // The count event goes out only after both the file and its row are gone.
                RxBus.getInstance().post(ScanCountEvent())
            } else {
                RxBus.getInstance().post(data[position].riskFile)
            }
        }
    }


    override fun convert(holder: BaseViewHolder?, entity: RiskFileEntity?) {
        if (entity != null && holder != null) {
            when (entity.itemType) {
                1 -> {
                    holder.setText(R.id.tv_title, entity.riskFile.name)
                }
                2 -> {
                    // Only types 2 and 3 register a child view, so type 1 rows never reach the
                    // click listener.
                    holder.addOnClickListener(R.id.tv_delete)
                    holder.setText(R.id.tv_title, entity.riskFile.name)
                    // The description is the risk label followed directly by the virus name, with
                    // no separator added.
                    holder.setText(R.id.tv_desc, "${mContext.getString(R.string.safety_txt_risk)}${entity.riskFile.virus}")
                }
                3 -> {
                    holder.addOnClickListener(R.id.tv_repair)
                    holder.setText(R.id.tv_title, entity.riskFile.name)
                    holder.setText(R.id.tv_bom, "${mContext.getString(R.string.safety_txt_risk)}${entity.riskFile.virus}")
                    holder.setText(R.id.tv_repair, mContext.getString(R.string.AD_uninstall))
                    // The icon lookup gets riskFile.path, the same call the other adapters make
                    // with a package name.
                    holder.setImageDrawable(R.id.iv_pic, AppInstallReceiver.getAppIcon(entity.riskFile.path))
                }
            }
        }
    }


}
