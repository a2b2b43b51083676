/*
 * Binds each VipItem into the single item_vip_show row layout, showing its icon and its name
 * looked up from string resources.
 */
package app.vip.error

import android.content.Context
import app.util3.BaseRecyclerAdapter
import app.util3.BaseViewHolder2
import com.honor.myclear.mysjql.R

class VipItemAdapter(context: Context, datas: MutableList<VipItem>) : BaseRecyclerAdapter<VipItem>(context, datas) {
    override fun bindItem(holder: BaseViewHolder2?, item: VipItem?, position: Int, isLast: Boolean) {
        holder?.setImageResource(R.id.img_icon, item?.iconRes ?: -1)
        // A nameRes of -1 marks an entry with no name, so an empty string is shown instead of a
        // resource lookup.
        if (item != null && item.nameRes == -1) {
            holder?.setTextById(R.id.txv_name, "")
        } else {
            holder?.setTextById(R.id.txv_name, context.getString(item!!.nameRes))
        }
    }

    /**
     * Every position returns the same layout id, so the list has one view type.
     */
    override fun getItemViewType(position: Int): Int {
        return R.layout.item_vip_show
    }

}
