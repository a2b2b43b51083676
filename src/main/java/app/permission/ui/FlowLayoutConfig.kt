package app.permission.ui

import android.content.Context
import android.view.ViewGroup
import android.widget.RelativeLayout
import android.widget.TextView
import app.dimens.BaseListAdapter
import com.honor.myclear.mysjql.R
import com.pelrivik.android.base.coustom.view.adapter.BaseHolder

/**
 * The entries of the flow-type popup, one text row each, as wide as the list once it is laid out.
 */
class FlowLayoutConfig : BaseListAdapter<String, FlowLayoutConfig.Holder>() {

    companion object {
        /** Width of the popup's list, set once the list is laid out; 0 before. */
        @JvmField
        var parentWidth: Int = 0

        @JvmStatic
        val itemWidth: Int
            get() = parentWidth
    }

    class Holder(context: Context) : BaseHolder<String>(context) {
        override fun getLayoutId(): Int = R.layout.item_flow_type

        override fun bindData(data: String?) {
            findViewById<TextView>(R.id.tv_name)?.text = data
            if (itemWidth > 0) {
                findViewById<RelativeLayout>(R.id.rl_flow_type_item)?.apply {
                    layoutParams.width = itemWidth
                    requestLayout()
                }
            }
        }
    }

    override fun onCreateHolder(parent: ViewGroup, viewType: Int): Holder = Holder(parent.context)

    override fun onBindViewHolder(holder: Holder, data: String?, position: Int) {
        holder.bindData(data)
    }
}
