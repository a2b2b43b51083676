package com.cylerix.android.keepsafe.widget

import android.content.Context
import android.graphics.drawable.Drawable
import android.widget.ImageView
import android.widget.TextView
import com.honor.myclear.mysjql.R
import com.pelrivik.android.base.BaseFloatView

/**
 * Battery saver overlay: the app being stopped and how many of the apps are done.
 */
class BatteryOptimizingView(context: Context?) : BaseFloatView(context) {

    override fun getLayoutResourceId(): Int {
        return R.layout.view_battery_optimizing_float
    }

    override fun onBackKeyPressed() {
        dismiss()
    }

    /** level apps of status are done; icon is the app being stopped. */
    fun setData(level: Int, status: Int, icon: Drawable) {
        findViewById<ImageView>(R.id.iv_optimizing_app).setImageDrawable(icon)
        findViewById<TextView>(R.id.tv_optimizing_count).text = context.getString(R.string.battery_optimizing_count, level, status)
    }

    fun release() {
        findViewById<ImageView>(R.id.iv_optimizing_app).setImageDrawable(null)
    }
}
