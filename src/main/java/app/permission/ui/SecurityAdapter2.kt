/*
 * Renders Security items as rows. It picks an icon, title and subtitle from each item's type and
 * forwards taps on tv_delete to a registered SecurityClickListener. bindItem first resolves three
 * resource ids, then writes them to the holder. A tap goes through onSecurityClick, which does
 * nothing while no listener is set.
 */
package app.permission.ui

import android.content.Context
import android.view.View
import app.util3.BaseRecyclerAdapter
import app.util3.BaseViewHolder2
import com.cylerix.android.keepsafe.data.Security
import com.honor.myclear.mysjql.R

class SecurityAdapter2(context: Context, list: List<Security>) : BaseRecyclerAdapter<Security>(context, list){

    private var securityClickListener: SecurityClickListener? = null

    override fun bindItem(holder: BaseViewHolder2, item: Security, position: Int, isSelected: Boolean) {
        // These defaults equal type 1's values, so a type with no branch below renders like type
        // 1.
        var ivResId = R.drawable.icon_ignore_list_1
        var tvTitleResId = R.string.Safety_USBstarted
        var tvBomResId = R.string.Safety_USBOpened

        when (item.type) {
            -1 -> {
                ivResId = R.drawable.icon_ignore_list_7
                tvTitleResId = R.string.safety_txt_protection_none
                tvBomResId = R.string.safety_txt_protection_none2
            }
            0 -> {
                ivResId = R.drawable.icon_ignore_list_6
                tvTitleResId = R.string.Safety_Content1
                tvBomResId = R.string.Safety_Rooted
            }
            1 -> {
                ivResId = R.drawable.icon_ignore_list_1
                tvTitleResId = R.string.Safety_USBstarted
                tvBomResId = R.string.Safety_USBOpened
            }
            9 -> {
                ivResId = R.drawable.icon_ignore_list_8
                tvTitleResId = R.string.safety_txt_Authorityrisk1
                tvBomResId = R.string.safety_txt_Authorityrisk2
            }
            10 -> {
                ivResId = R.drawable.icon_ignore_list_9
                tvTitleResId = R.string.safety_txt_gpinstall
                tvBomResId = R.string.safety_txt_Authorityrisk4
            }
            10001 -> {
                ivResId = R.drawable.icon_ignore_list_11
                tvTitleResId = R.string.safety_txt_Authorityrisk3
                tvBomResId = R.string.safety_txt_Threatsfiles
            }

        }
        holder.setTextById(R.id.tv_title, context.getString(tvTitleResId))
        holder.setTextById(R.id.tv_bom, context.getString(tvBomResId))
        holder.setImageResource(R.id.iv_pic, ivResId)
        // The listener is looked up at tap time, so one set after binding still gets taps from
        // rows already bound.
        holder.setOnClickListener(R.id.tv_delete){ onSecurityClick(item, it) }
    }

    /**
     * The tapped view is ignored; only the item is forwarded.
     */
    private fun onSecurityClick(item: Security, view: View) {
        getClickListener()?.onSecurityClick(item)
    }

    fun setClickListener(listener: SecurityClickListener?){
        this.securityClickListener = listener
    }

    fun getClickListener(): SecurityClickListener?{
        return securityClickListener
    }

    override fun getItemViewType(position: Int): Int {
        // Every position returns the same id, so all rows share one view type.
        return R.layout.item_ingroe
    }

    interface SecurityClickListener {
        fun onSecurityClick(security: Security)
    }
}
