/*
 * Background-pop variant of the floating guide, with its own layout and height. Every tap on the
 * close button, with no counter, calls showBackPopGuide. That method creates a new
 * PermissionViewBackPop with mode 1, registers it with FloatWindow and starts its dismiss
 * animation if float permission is held, otherwise dismisses it, then asks FloatWindow to dismiss
 * the back-pop guide.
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
class PermissionViewBackPop(context: Context?, mode: Int) : PermissionViewBase(context, mode) {

    override fun getLayoutResourceId(): Int {
        return R.layout.view_permission_guide_backpop
    }

    override fun getLayoutHeight(): Int {
        return context.resources.getDimensionPixelOffset(R.dimen.height_guide_permission_back)
    }

    override fun show() {
        super.show()
        findViewById<ImageView>(AppR.id.ivClosePermission)?.let {
            it.setOnClickListener {
                showBackPopGuide()
            }
        }
    }

    fun showBackPopGuide(){
        val viewBase = PermissionViewBackPop(context, 1)
        if (FloatPermissionHelper.hasFloatPermission()) {
            FloatWindow.setPermissionViewBase(viewBase)
            viewBase.startDismissAnimation()
        } else {
            viewBase.dismiss()
        }
        FloatWindow.dismissPermissionBackPop(context,true)
    }

}
