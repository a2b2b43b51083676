/*
 * Wraps a lambda as a click listener that drops any click ClickUtils.isFastDoubleClick reports as
 * a rapid repeat.
 */
package app.util3

import android.view.View
import app.util2.ClickUtils

class DebouncedClickListener(private val listener: (View) -> Unit) :
    View.OnClickListener {
    override fun onClick(v: View) {
        // 快速重复点击时忽略
        if (ClickUtils.isFastDoubleClick()) {
            return
        }
        listener.invoke(v)
    }
}
