/*
 * Renders security scan results as rows. For each item type it picks an icon, a title formatted
 * with a count, a subtitle, and the label and visibility of the tv_repair button. For list-based
 * types it also shows up to five app icons. bindItem first resets the tv_repair label and hides
 * all five icon slots, so a holder bound earlier keeps none of that state. It then applies the
 * type's values and writes the image and texts last. Taps on tv_repair reach the ScanClickListener
 * through onScanClick, which looks the listener up at tap time.
 */
package app.permission.ui

import android.content.Context
import android.view.View
import android.widget.ImageView
import app.util3.AppStatsUtil
import app.util3.BaseRecyclerAdapter
import app.util3.BaseViewHolder2
import com.cylerix.android.keepsafe.data.Security
import com.cylerix.android.keepsafe.data.model.AppInfo
import com.cylerix.android.keepsafe.receiver.AppInstallReceiver
import com.honor.myclear.mysjql.R

class SecurityScanAdapter(context: Context, list: List<Security>) : BaseRecyclerAdapter<Security>(context, list) {

    private var scanClickListener: ScanClickListener? = null

    override fun bindItem(
        holder: BaseViewHolder2,
        item: Security,
        position: Int,
        isSelected: Boolean
    ) {
        // These defaults equal type 1's values. A type with no branch keeps them and the
        // Safety_Repair label, and leaves tv_repair's visibility as it was.
        var ivResId = R.drawable.ic_securityscan_1
        var tvTitleResId = R.string.Safety_USBstarted
        var tvBomResId = R.string.Safety_USBOpened
        // The count stays 0 except for types 9, 10 and 10001. Those take it from
        // getAccessibilityServiceCount, getNonPlayAppCount or the size of item.list.
        var count = 0

        // The label is reset first. Types -1, 9, 10, 10001 and 10003 overwrite it, while types 0
        // and 1 keep Safety_Repair.
        holder.setTextById(R.id.tv_repair, context.getString(R.string.Safety_Repair));
        when (item.type) {
            -1 -> {
                ivResId = R.drawable.ic_securityscan_7;
                tvTitleResId = R.string.safety_txt_protection_none;
                tvBomResId = R.string.safety_txt_protection_none2;
                holder.setVisibilityById(R.id.tv_repair, View.VISIBLE);
                holder.setTextById(
                    R.id.tv_repair,
                    context.getString(R.string.Permissionmanagement_PermissionOpen)
                );
            }
            0 -> {
                ivResId = R.drawable.ic_securityscan_6;
                tvTitleResId = R.string.Safety_Content1;
                tvBomResId = R.string.Safety_Rooted;
                // Type 0 is the only type that hides tv_repair, so its row has no button to tap.
                holder.setVisibilityById(R.id.tv_repair, View.GONE);
            }
            1 -> {
                ivResId = R.drawable.ic_securityscan_1;
                tvTitleResId = R.string.Safety_USBstarted;
                tvBomResId = R.string.Safety_USBOpened;
                holder.setVisibilityById(R.id.tv_repair, View.VISIBLE);
            }
            9 -> {
                ivResId = R.drawable.ic_securityscan_8;
                tvTitleResId = R.string.safety_txt_Authorityrisk1;
                tvBomResId = R.string.safety_txt_Authorityrisk2;
                count =
                    AppStatsUtil.getAccessibilityServiceCount(context)
                holder.setVisibilityById(R.id.tv_repair, View.VISIBLE);
                holder.setTextById(
                    R.id.tv_repair,
                    context.getString(R.string.SensitivePermissions_ShowDetails)
                );
            }
            10 -> {
                ivResId = R.drawable.ic_securityscan_9;
                tvTitleResId = R.string.safety_txt_gpinstall;
                tvBomResId = R.string.safety_txt_Authorityrisk4;
                count = AppStatsUtil.getNonPlayAppCount();
                holder.setVisibilityById(R.id.tv_repair, View.VISIBLE);
                holder.setTextById(
                    R.id.tv_repair,
                    context.getString(R.string.SensitivePermissions_ShowDetails)
                );
            }
            10001 -> {
                ivResId = R.drawable.ic_securityscan_11;
                tvTitleResId = R.string.safety_txt_Authorityrisk3;
                tvBomResId = R.string.safety_txt_Threatsfiles;
                // A null list counts as 0.
                count = item.list?.size?: 0;
                holder.setVisibilityById(R.id.tv_repair, View.VISIBLE);
                holder.setTextById(
                    R.id.tv_repair,
                    context.getString(R.string.SensitivePermissions_ShowDetails)
                );
            }
            10003 -> {
                ivResId = R.drawable.ic_securityscan_12;
                tvTitleResId = R.string.safety_title_appautoscan;
                tvBomResId = R.string.safety_txt_appautoscan_des2;
                holder.setVisibilityById(R.id.tv_repair, View.VISIBLE);
                holder.setTextById(
                    R.id.tv_repair,
                    context.getString(R.string.Permissionmanagement_PermissionOpen)
                );
            }
        }

        // icon
        val imageView1 = holder.getView(R.id.imageView1) as ImageView
        // All five slots start hidden, and only the list-based types below turn some back on.
        imageView1.visibility = View.GONE
        val imageView2 = holder.getView(R.id.imageView2) as ImageView
        imageView2.visibility = View.GONE
        val imageView3 = holder.getView(R.id.imageView3) as ImageView
        imageView3.visibility = View.GONE
        val imageView4 = holder.getView(R.id.imageView4) as ImageView
        imageView4.visibility = View.GONE
        val imageView5 = holder.getView(R.id.imageView5) as ImageView
        imageView5.visibility = View.GONE
        // A list of 3 shows imageView1 to imageView3 with the icons of entries 0 to 2 and leaves 4
        // and 5 hidden. A list of 7 fills four slots, and imageView5 is only made visible, with no
        // drawable set here.
        if (item.type == 10 || item.type == 9 || item.type == 10001) {
            try {
                if (item.list != null && item.list!!.size > 0) {
                    if (item.list!!.size > 0) {
                        imageView1.visibility = View.VISIBLE
                        imageView1.setImageDrawable(
                            AppInstallReceiver.getAppIcon(
                                item.list!![0].packageName

                            )
                        )
                    }
                    if (item.list!!.size > 1) {
                        imageView2.visibility = View.VISIBLE
                        imageView2.setImageDrawable(
                            AppInstallReceiver.getAppIcon(
                                item.list!![1].packageName
                            )
                        )
                    }
                    if (item.list!!.size > 2) {
                        imageView3.visibility = View.VISIBLE
                        imageView3.setImageDrawable(
                            AppInstallReceiver.getAppIcon(
                                item.list!![2].packageName
                            )
                        )
                    }
                    if (item.list!!.size > 3) {
                        imageView4.visibility = View.VISIBLE
                        imageView4.setImageDrawable(
                            AppInstallReceiver.getAppIcon(
                                item.list!![3].packageName
                            )
                        )
                    }
                    if (item.list!!.size > 4) {
                        imageView5.visibility = View.VISIBLE
                    }
                }
            } catch (e: Exception) {
                // An exception while filling slots stops the remaining ones; slots already shown
                // stay visible and the texts below are still written.
                e.printStackTrace()
            }
        }
        holder.setImageResource(R.id.iv_pic, ivResId)
        // For example, type 10001 with 3 entries formats the title with 3. Types that leave count
        // at 0 pass 0, and an argument the string has no placeholder for is ignored.
        holder.setTextById(R.id.tv_title, context.getString(tvTitleResId, count))
        holder.setTextById(R.id.tv_bom, context.getString(tvBomResId))
        holder.setVisibilityById(R.id.tv_ignore, View.GONE)
        // Because the listener is fetched at tap time, setClickListener after binding still takes
        // effect.
        holder.setOnClickListener(R.id.tv_repair){ onScanClick(item, it)}
    }

    private fun onScanClick(item: Security, view: View){
        getClickListener()?.onScanClick(item)
    }

    fun setClickListener(listener: ScanClickListener) {
        this.scanClickListener = listener
    }

    fun getClickListener(): ScanClickListener? {
        return scanClickListener
    }

    override fun getItemViewType(position: Int): Int {
        // One id for every position, so all rows share a single view type.
        return R.layout.item_security
    }

    /**
     * onScanClick always passes the bound item, which is non-null here.
     */
    interface ScanClickListener {
        fun onScanClick(security: Security?)
    }

}
