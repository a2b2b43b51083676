package com.cylerix.android.keepsafe.widget

import android.animation.ObjectAnimator
import android.animation.ValueAnimator
import android.content.Context
import android.view.animation.LinearInterpolator
import android.widget.ImageView
import android.widget.TextView
import com.honor.myclear.mysjql.R
import com.pelrivik.android.base.BaseFloatView

/**
 * CPU cooler overlay: a turning fan and the CPU temperature while apps are stopped.
 */
class CPUCoolingView(context: Context?) : BaseFloatView(context) {

    private var fanAnimator: ObjectAnimator? = null

    override fun getLayoutResourceId(): Int {
        return R.layout.view_cpu_cooling_float
    }

    override fun onBackKeyPressed() {
        release()
        dismiss()
    }

    override fun show() {
        super.show()
        fanAnimator = ObjectAnimator.ofFloat(findViewById<ImageView>(R.id.iv_cooling_fan), "rotation", 0f, 360f).apply {
            duration = 800
            repeatCount = ValueAnimator.INFINITE
            interpolator = LinearInterpolator()
            start()
        }
    }

    fun setTemp(temp: String) {
        findViewById<TextView>(R.id.tv_cooling_temp).text = context.getString(R.string.cooling_temperature, temp)
    }

    fun release() {
        fanAnimator?.cancel()
        fanAnimator = null
    }
}
