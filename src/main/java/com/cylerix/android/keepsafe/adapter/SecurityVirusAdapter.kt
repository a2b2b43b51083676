/*
 * Uses the same row layout as the risk list but swaps img_more to a garbage icon. The second line
 * shows a label, a colon and the virusName. Icons come from the package-name lookup and are
 * cleared when none is found.
 */
package com.cylerix.android.keepsafe.adapter

import android.graphics.drawable.Drawable
import android.widget.ImageView
import android.widget.TextView
import com.cylerix.android.keepsafe.data.model.AppInfo
import com.cylerix.android.keepsafe.receiver.AppInstallReceiver
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.honor.myclear.mysjql.R

class SecurityVirusAdapter : BaseQuickAdapter<AppInfo, BaseViewHolder>(R.layout.item_sercurity_risk_item) {
    override fun convert(holder: BaseViewHolder?, info: AppInfo?) {
        if (holder == null || info == null) return
        holder.setText(R.id.tv_name, info.appName)
        val tvFrom = holder.getView<TextView>(R.id.tv_from)
        val ivIcon = holder.getView<ImageView>(R.id.iv_icon)
        // The icon is set on every bind, so recycled rows always carry it.
        holder.getView<ImageView>(R.id.img_more).setImageResource(R.drawable.icon_garbage)
        val logo: Drawable? = AppInstallReceiver.getAppIcon(info.packageName)
        // A null icon result clears the image rather than leaving the last one shown.
        if (logo != null) {
            ivIcon.setImageDrawable(logo)
        } else {
            ivIcon.setImageDrawable(null)
        }
        // The result is the label text, then ":", then virusName, with no space added.
        tvFrom.text = mContext.getText(R.string.safety_txt_Authorityrisk7).toString() + ":" + info.virusName
    }
}
