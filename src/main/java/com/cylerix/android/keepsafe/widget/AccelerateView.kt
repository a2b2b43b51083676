package com.cylerix.android.keepsafe.widget

import android.content.Context
import android.widget.ProgressBar
import android.widget.TextView
import com.honor.myclear.mysjql.R
import com.pelrivik.android.base.BaseFloatView

/**
 * Boost overlay: the progress of stopping apps, the boost status and the number of apps.
 */
class AccelerateView(context: Context?) : BaseFloatView(context) {

    override fun getLayoutResourceId(): Int {
        return R.layout.view_accelerate_float
    }

    override fun onBackKeyPressed() {
        dismiss()
    }

    fun setPercentage(accelerateStatus: String, numText: String) {
        findViewById<TextView>(R.id.tv_accelerate_status).text = accelerateStatus
        findViewById<TextView>(R.id.tv_accelerate_num).text = numText
    }

    fun setProgress(progress: Float) {
        findViewById<ProgressBar>(R.id.pb_accelerate).progress = progress.toInt()
    }

    /** Shows the result once boosting has finished. */
    fun expand() {
        setProgress(100f)
    }

    fun refresh() {
        invalidate()
    }
}
