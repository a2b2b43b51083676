/*
 * View helpers that convert dp to pixels and read colours from resources.
 */
package app.ui.popup

import android.view.View

import androidx.core.content.ContextCompat

internal fun View.dpToPx(dp: Float): Int {
    // Adding 0.5 before truncating rounds to the nearest pixel: density 1.5 × 3dp = 4.5, which
    // becomes 5.
    return (context.resources.displayMetrics.density * dp + 0.5).toInt()
}
fun View.getViewColor(id: Int): Int {
    return ContextCompat.getColor(this.context, id)
}
