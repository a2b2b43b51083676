/*
 * A RecyclerView row that hosts an ad view, supplied from outside, inside its RelativeLayout.
 */
package scan.history.ui

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.RelativeLayout
import androidx.recyclerview.widget.RecyclerView
import com.honor.myclear.mysjql.R

class AdViewHolder(parent: ViewGroup) : RecyclerView.ViewHolder(LayoutInflater.from(parent.context).inflate(R.layout.item_scan_qr_history_ad, parent, false)) {
    val layout: RelativeLayout = itemView.findViewById(R.id.rlLayout)

    fun bind(data: ViewGroup?): AdViewHolder {
        // A view can have only one parent, so the ad is removed from any earlier container before
        // it is added here, for example when it moves between recycled rows.
        if (data != null) {
            (data.parent as? ViewGroup)?.removeView(data)
            layout.addView(data)
        }
        // The row takes on the ad's visibility, and is hidden entirely when no ad is given.
        itemView.visibility = data?.visibility ?: View.GONE
        return this
    }
}
