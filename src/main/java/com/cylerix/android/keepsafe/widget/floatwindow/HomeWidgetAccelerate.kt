package com.cylerix.android.keepsafe.widget.floatwindow

import android.animation.ObjectAnimator
import android.animation.ValueAnimator
import android.content.Context
import android.view.animation.LinearInterpolator
import android.widget.ImageView
import app.base.ui.AppContext
import app.util3.JunkScanner
import com.cylerix.android.keepsafe.widget.FloatWindow
import com.honor.myclear.mysjql.R
import com.pelrivik.android.base.BaseFloatView

/**
 * Shown over the home screen when the 1x1 boost widget is tapped: a spinner while the background
 * apps are stopped, then the result toast.
 */
class HomeWidgetAccelerate(context: Context?) : BaseFloatView(context) {

    private var animator: ObjectAnimator? = null

    override fun getLayoutResourceId(): Int {
        return R.layout.view_home_widget_accelerate
    }

    override fun onBackKeyPressed() {

    }

    override fun show() {
        super.show()
        animator = ObjectAnimator.ofFloat(findViewById<ImageView>(R.id.iv_accelerate_fan), "rotation", 0f, 360f).apply {
            duration = 800
            repeatCount = ValueAnimator.INFINITE
            interpolator = LinearInterpolator()
            start()
        }
        JunkScanner.getInstance().cleanRam(context)
        AppContext.postDelayed(this::showResult, 2000)
    }

    private fun showResult() {
        animator?.cancel()
        FloatWindow.dismissHomeWidgetAccelerate(context)
        HomeWidgetAccelerateToast(context).show()
    }
}
