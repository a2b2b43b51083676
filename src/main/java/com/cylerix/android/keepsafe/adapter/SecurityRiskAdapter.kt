/*
 * Binds AppInfo rows with the app name, the icon looked up by package name, and a source line. The
 * source line is a label followed by fromName. When fromName is null, empty or whitespace only, an
 * "unknown" string takes its place.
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

class SecurityRiskAdapter : BaseQuickAdapter<AppInfo, BaseViewHolder>(R.layout.item_sercurity_risk_item) {
    override fun convert(holder: BaseViewHolder?, info: AppInfo?) {
        if (holder == null || info == null) return
        holder.setText(R.id.tv_name, info.appName)
        val tvFrom = holder.getView<TextView>(R.id.tv_from)
        val ivIcon = holder.getView<ImageView>(R.id.iv_icon)
        val logo: Drawable? = AppInstallReceiver.getAppIcon(info.packageName)
        // The icon is cleared when the lookup fails, so a recycled row does not keep the previous
        // app's icon.
        if (logo != null) {
            ivIcon.setImageDrawable(logo)
        } else {
            ivIcon.setImageDrawable(null)
        }
        if (info.fromName.isNullOrBlank()) {
            // The leading empty string makes the CharSequence values join as one String.
            tvFrom.text = "" + mContext.getText(R.string.safety_txt_Authorityrisk9) + mContext.getText(R.string.ChargeProtection_Unknow)
        } else {
            tvFrom.text = "" + mContext.getText(R.string.safety_txt_Authorityrisk9) + info.fromName
        }
    }
}
