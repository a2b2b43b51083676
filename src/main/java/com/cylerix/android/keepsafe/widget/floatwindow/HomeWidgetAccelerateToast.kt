/*
 * Shows a short floating toast for the home widget's accelerate action. It takes no focus and uses
 * immersive flags so the navigation bar stays hidden, and it removes itself 2000 ms after show.
 */
package com.cylerix.android.keepsafe.widget.floatwindow

import android.content.Context
import android.view.View
import android.view.WindowManager
import app.base.ui.AppContext
import com.honor.myclear.mysjql.R
import com.pelrivik.android.base.BaseFloatView

class HomeWidgetAccelerateToast(context: Context) : BaseFloatView(context) {
    override fun getLayoutResourceId(): Int {
        return R.layout.view_home_widget_accelerate_toast
    }

    init {
        layoutParams.apply {
            this.flags = WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE
            this.systemUiVisibility =
                View.SYSTEM_UI_FLAG_HIDE_NAVIGATION or View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY
        }
    }

    /**
     * The back key is ignored, so only the delayed dismissal closes the toast.
     */
    override fun onBackKeyPressed() {

    }

    override fun show() {
        super.show()
        // The delay is 2000 milliseconds and runs through the app-wide handler, not a
        // view-attached one.
        AppContext.postDelayed(this::dismissView, 2000)
    }

    private fun dismissView() {
        dismiss()
    }
}
