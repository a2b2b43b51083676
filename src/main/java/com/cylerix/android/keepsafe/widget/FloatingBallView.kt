package com.cylerix.android.keepsafe.widget

import android.content.Context
import android.view.Gravity
import android.view.View
import android.view.WindowManager
import android.widget.TextView
import app.util3.JunkScanner
import com.honor.myclear.mysjql.R

/**
 * The draggable floating ball: it shows the RAM in use and opens the quick-clean panel when tapped.
 */
class FloatingBallView(context: Context?) : BaseFloatBallView(context) {

    init {
        layoutParams.apply {
            // A ball-sized window that leaves the rest of the screen to the app beneath.
            flags = WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE
            gravity = Gravity.TOP or Gravity.START
            width = resources.getDimensionPixelSize(R.dimen.floating_ball_size)
            height = width
        }
        setOnClickListener {
            val dialogView = FloatingBallDialogView(context!!)
            FloatWindow.setFloatingBallDialogView(dialogView)
            dialogView.show()
        }
    }

    override fun getLayoutResourceId(): Int {
        return R.layout.view_floating_ball
    }

    override fun onBackKeyPressed() {
    }

    override fun show() {
        super.show()
        refresh()
    }

    fun refresh() {
        findViewById<TextView>(R.id.tv_ball_percent).text = context.getString(R.string.floating_ball_percent, JunkScanner.getInstance().getUsagePercentRounded(false))
    }

    /** Hidden while another app is in front. */
    fun hide() {
        visibility = View.GONE
    }

    fun expand() {
        visibility = View.VISIBLE
        refresh()
    }
}
