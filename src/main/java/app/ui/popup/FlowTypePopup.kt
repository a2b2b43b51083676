/*
 * Shows a full-screen popup with a one-column list of flow types and reports the chosen type to a
 * FlowTypeListener. The constructor inflates the layout, attaches a FlowLayoutConfig adapter with
 * a single entry, and configures the window. A delayed task then stores the list's measured width
 * in FlowLayoutConfig.parentWidth and redraws the rows. Tapping the rl_flow_type area dismisses
 * the popup, and choosing an item notifies the listener before dismissing.
 */
package app.ui.popup

import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.PopupWindow
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.base.ui.AppContext
import app.permission.ui.FlowLayoutConfig
import app.util2.ClickUtils
import com.honor.myclear.mysjql.R
import com.tencent.shadow.core.runtime.ShadowActivity

class FlowTypePopup(
    private val activity: ShadowActivity,
    private var listener: FlowTypeListener?
) : PopupWindow(activity), View.OnClickListener {
    private var flowAdapter: FlowLayoutConfig? = null
    init {
        setupView()
    }
    /**
     * 设置布局
     */
    private fun setupView() {
        val inflater = LayoutInflater.from(activity)
        val view = inflater.inflate(R.layout.pop_flow_type, null)
        val rlFlowType = view.findViewById<View>(R.id.rl_flow_type)
        rlFlowType.setOnClickListener(this)
        val listFlowType = view.findViewById<RecyclerView>(R.id.recyclerview)
        listFlowType.layoutManager = LinearLayoutManager(activity)
        flowAdapter = FlowLayoutConfig()
        listFlowType.adapter = flowAdapter
        // Item clicks are forwarded to onItemSelected, which uses only the type; the view and
        // position are passed along unused.
        flowAdapter?.setOnItemClickListener { v: View?, type: String, position: Int ->
            onItemSelected(
                v, type, position
            )
        }
        flowAdapter?.add(activity.getString(R.string.GameAcceleration_Feedback))

        //延迟读取列表宽度并刷新
        AppContext.postDelayed(  {refreshItemWidth(listFlowType)}, 100)
        // Matching the parent in both directions, with a transparent background, makes the whole
        // screen belong to the popup, so taps beside the list land on rl_flow_type.
        width = ViewGroup.LayoutParams.MATCH_PARENT
        height = ViewGroup.LayoutParams.MATCH_PARENT
        contentView = view
        animationStyle = R.style.PopupAnimation_up
        isFocusable = true
        isOutsideTouchable = true
        setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
    }

    /**
     * 展示pop
     */
    fun show() {
        // Any exception from showing the window is printed and swallowed. In that case the popup
        // simply does not appear.
        try {
            showAtLocation(ClickUtils.getRootView(activity), Gravity.END, 0, 0)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    override fun onClick(v: View?) {
        if (v?.id == R.id.rl_flow_type) {
            dismiss()
        }
    }

    /**
     * item点击回调
     */
    private fun onItemSelected(v: View?, type: String, position: Int) {
        // The listener is nullable, so with no listener a selection only dismisses the popup.
        listener?.onSelected(type)
        dismiss()
    }

    /**
     * 刷新item宽度
     *
     * @param listFlowType 列表
     */
    private fun refreshItemWidth(listFlowType: RecyclerView) {
        // The width is written to a static field on FlowLayoutConfig, so every adapter instance
        // sees the last value written. It is read 100 ms after setup, because before layout the
        // RecyclerView's width is still 0.
        FlowLayoutConfig.parentWidth = listFlowType.width
        flowAdapter?.notifyDataSetChanged()
    }

    /**
     * 选择流量类型接口
     */
    interface FlowTypeListener {
        /**
         * 选择回调
         *
         * @param flowOwnerName 流量所属者
         */
        fun onSelected(flowOwnerName: String)
    }
}
