/*
 * Binds one scan history record into a RecyclerView row. It shows the record's time and content,
 * then picks the icon and the content colors from the record's threat type. Icon resources and
 * colors are fixed for each holder and reused on every bind.
 */
package scan.history.ui

import android.graphics.Color
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.cylerix.android.keepsafe.data.model.ScanHistoryModel
import com.cylerix.android.keepsafe.data.net.model.CheckSiteModel
import com.honor.myclear.mysjql.R

class ScanHistoryViewHolder(parent: ViewGroup) : RecyclerView.ViewHolder(LayoutInflater.from(parent.context).inflate(R.layout.item_scan_qr_history, parent, false)) {
    val icon: ImageView = itemView.findViewById(R.id.iv)
    val timeView: TextView = itemView.findViewById(R.id.tvTime)
    val contentView: TextView = itemView.findViewById(R.id.tvContent)
    val deleteButton: ImageView = itemView.findViewById(R.id.delBtn)

    val safeIconRes = R.drawable.icon_scan_1
    val unknownIconRes = R.drawable.icon_scan_2
    val riskIconRes = R.drawable.icon_scan_3
    val neutralBgColor = Color.parseColor("#E3E3E3")
    val warnBgColor = Color.parseColor("#FFB8B3")
    val textColor = Color.BLACK
    val dangerTextColor = Color.parseColor("#FC8F87")

    /**
     * A null model returns early and leaves the row's earlier texts and styling in place.
     */
    fun bind(model: ScanHistoryModel?) {
        if (model == null) return
        timeView.text = model.time
        contentView.text = model.content
        // THREAT_TYPE_SAFE gets the safe icon, while -1 and THREAT_TYPE_UNKNOWN share the unknown
        // icon; both use the neutral background with black text. Every other type, any
        // unrecognized value included, gets the risk icon, the warning background and the danger
        // text color.
        when (model.type) {
            CheckSiteModel.THREAT_TYPE_SAFE -> {
                icon.setImageResource(safeIconRes)
                contentView.setBackgroundColor(neutralBgColor)
                contentView.setTextColor(textColor)
            }
            -1, CheckSiteModel.THREAT_TYPE_UNKNOWN -> {
                icon.setImageResource(unknownIconRes)
                contentView.setBackgroundColor(neutralBgColor)
                contentView.setTextColor(textColor)
            }
            else -> {
                icon.setImageResource(riskIconRes)
                contentView.setBackgroundColor(warnBgColor)
                contentView.setTextColor(dangerTextColor)
            }
        }
    }
}
