package com.cylerix.android.keepsafe.widget.floatwindow

import android.animation.ObjectAnimator
import android.animation.ValueAnimator
import android.content.Context
import android.view.animation.LinearInterpolator
import android.widget.ImageView
import app.clean.trash.ScanFlags
import app.clean.trash.TrashManager
import com.cylerix.android.keepsafe.widget.FloatWindow
import com.honor.myclear.mysjql.R
import com.pelrivik.android.base.BaseFloatView

/**
 * Shown over the home screen when the 1x1 clean widget is tapped: a spinner while the junk is
 * cleaned, then the toast with the size cleaned.
 */
class HomeWidgetTrashClean(context: Context?) : BaseFloatView(context) {

    private var animator: ObjectAnimator? = null

    override fun getLayoutResourceId(): Int {
        return R.layout.view_home_widget_trash_clean
    }

    override fun onBackKeyPressed() {

    }

    override fun show() {
        super.show()
        animator = ObjectAnimator.ofFloat(findViewById<ImageView>(R.id.iv_trash_clean_progress), "rotation", 0f, 360f).apply {
            duration = 800
            repeatCount = ValueAnimator.INFINITE
            interpolator = LinearInterpolator()
            start()
        }
        TrashManager.getInstance().cleanWithListener(object : TrashManager.SizeListener {
            override fun onSizeChanged(trashSize: Long) {
                showResult(trashSize)
            }

            override fun onError(throwable: Throwable) {
                showResult(0L)
            }
        }, ScanFlags())
    }

    private fun showResult(cleanedSize: Long) {
        animator?.cancel()
        FloatWindow.dismissHomeWidgetTrash(context)
        HomeWidgetTrashCleanToast(context).showCleanResult(cleanedSize)
    }
}
