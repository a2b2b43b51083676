/*
 * Adds horizontal spacing to RecyclerView items: the first item gets space only on its right, the
 * last only on its left, and the rest on both sides, so the outer edges stay flush.
 */
package list.decor

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView

class SpaceItemDecoration(private val space: Int, private val itemCount: Int) : RecyclerView.ItemDecoration() {
    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        val position = parent.getChildAdapterPosition(view)
        // Inner gaps add up from two sides, so with space 8, neighbouring middle items sit 16
        // apart. When itemCount is 1, position 0 matches the first branch.
        when (position) {
            0 -> {
                outRect.left = 0
                outRect.right = space
            }
            itemCount - 1 -> {
                outRect.left = space
                outRect.right = 0
            }
            else -> {
                outRect.right = space
                outRect.left = space
            }
        }
    }
}
