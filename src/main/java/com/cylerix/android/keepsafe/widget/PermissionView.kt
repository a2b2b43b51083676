/*
 * Floating permission guide that supplies its layout and height through overrides of
 * PermissionViewBase. The first tap on the close button calls showNextGuide; later taps dismiss
 * this view. showNextGuide builds a new PermissionView with mode 1 and, if float permission is
 * held, gives it to FloatWindow and starts its dismiss animation, otherwise dismisses it. It then
 * asks FloatWindow to dismiss the permission guide.
 */
package com.cylerix.android.keepsafe.widget

import android.content.Context
import android.widget.ImageView

import app.util3.FloatPermissionHelper
import com.cylerix.android.keepsafe.R as AppR
import com.honor.myclear.mysjql.R

/**
 * 权限引导悬浮窗
 */
class PermissionView(context: Context?, mode: Int) : PermissionViewBase(context, mode) {

    override fun getLayoutResourceId(): Int {
        return R.layout.view_permission_guide
    }

    override fun getLayoutHeight(): Int {
        return context.resources.getDimensionPixelOffset(R.dimen.height_guide_permission)
    }

    override fun show() {
        super.show()
        // The safe call binds the listener only if the inflated layout has this close button.
        findViewById<ImageView>(AppR.id.ivClosePermission)?.let {
            it.setOnClickListener {
                if (clickCount==0)
                    showNextGuide()
                else
                    dismiss()
                clickCount++
            }
        }
    }

    /**
     * Counts close-button taps on this instance only: 0 leads to showNextGuide, and any later
     * value leads to dismiss.
     */
    private var clickCount=0
    fun showNextGuide(){
        val viewBase = PermissionView(context, 1)
        if (FloatPermissionHelper.hasFloatPermission()) {
            FloatWindow.setPermissionViewBase(viewBase)
            viewBase.startDismissAnimation()
        } else {
            viewBase.dismiss()
        }
        FloatWindow.dismissPermission(context,true)
    }

}
