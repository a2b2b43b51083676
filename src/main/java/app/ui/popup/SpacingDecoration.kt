/*
 * Sets horizontal gaps per adapter position from two position lists, and gives every item a bottom
 * gap of 1.5 × spacing, truncated to an Int. Example: with spacing 7, a middle item gets 3 on each
 * side (integer division) and a bottom gap of 10.
 */
package app.ui.popup

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView

class SpacingDecoration(
    private val spacing: Int,
    private val left: ArrayList<Int>, private val middle: ArrayList<Int>
) : RecyclerView.ItemDecoration() {
    override fun getItemOffsets(
        outRect: Rect, view: View,
        parent: RecyclerView, state: RecyclerView.State
    ) {
        val itemPosition = parent.getChildAdapterPosition(view)
        // A position in both lists is treated as left, because that test runs first. A position in
        // neither list is treated as right-hand.
        if (left.contains(itemPosition)) {
            outRect.left = 0
            outRect.right = spacing
        } else if (middle.contains(itemPosition)) {
            outRect.left = spacing / 2
            outRect.right = spacing / 2
        } else {
            outRect.left = spacing
            outRect.right = 0
        }
        outRect.bottom = (spacing * 1.5).toInt()
    }
}
