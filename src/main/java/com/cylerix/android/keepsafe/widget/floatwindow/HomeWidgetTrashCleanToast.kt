/*
 * Shows a short floating toast with the result of a trash clean started from the home widget. It
 * takes no focus and uses immersive flags to keep the navigation bar hidden. showCleanResult
 * displays the window, sets its message from the cleaned size and schedules its own dismissal.
 */
package com.cylerix.android.keepsafe.widget.floatwindow

import android.content.Context
import android.view.View
import android.view.WindowManager
import android.widget.TextView
import app.util2.StorageUtils
import app.util3.SizeFormatUtil
import app.base.ui.AppContext
import com.honor.myclear.mysjql.R
import com.pelrivik.android.base.BaseFloatView

class HomeWidgetTrashCleanToast(context: Context) : BaseFloatView(context) {
    override fun getLayoutResourceId(): Int {
        return R.layout.view_home_widget_trash_clean_toast
    }

    init {
        layoutParams.apply {
            this.flags = WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE
            this.systemUiVisibility =
                View.SYSTEM_UI_FLAG_HIDE_NAVIGATION or View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY
        }
    }

    /**
     * The back key is ignored, so the toast closes only when the timer fires.
     */
    override fun onBackKeyPressed() {

    }

    /**
     * A positive size is split into a value and unit, for example a formatted number followed by
     * its unit, and inserted into Desktop_Cleaned. Zero or a negative size shows the fixed
     * Home_CleanResult_Content2 text.
     */
    fun showCleanResult(cleanedSize: Long) {
        super.show()
        if (cleanedSize > 0) {
            val sizeInfo = StorageUtils.toSizeInfo(cleanedSize)
            findViewById<TextView>(com.cylerix.android.keepsafe.R.id.tvInfo).text = context.getString(
                com.honor.myclear.mysjql.R.string.Desktop_Cleaned,
                SizeFormatUtil.formatSizeValue(sizeInfo) + sizeInfo.unit
            )
        } else {
            findViewById<TextView>(com.cylerix.android.keepsafe.R.id.tvInfo).text = context.getString(com.honor.myclear.mysjql.R.string.Home_CleanResult_Content2)
        }

        // Dismissal is scheduled 2000 ms later whichever message was shown.
        AppContext.postDelayed(this::dismissView, 2000)
    }

    private fun dismissView() {
        dismiss()
    }
}
