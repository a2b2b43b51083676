/*
 * Gives a vertical, non-reversed LinearLayoutManager whose smooth scrolls end with the target item
 * aligned to the top edge of the list. smoothScrollToPosition builds an inner scroller, and that
 * scroller takes its scroll direction from the enclosing manager.
 */
package com.cylerix.android.keepsafe.ui.view.recylerview

import android.content.Context
import android.graphics.PointF
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.LinearSmoothScroller
import androidx.recyclerview.widget.RecyclerView

/**
 * 描述：LinearManager
 */
class CommonLinearManager(context: Context) : LinearLayoutManager(context, VERTICAL, false) {

    override fun smoothScrollToPosition(recyclerView: RecyclerView, state: RecyclerView.State?, position: Int) {
        val scroller = PositionSmoothScroller(recyclerView.context)
        scroller.targetPosition = position
        startSmoothScroll(scroller)
    }

    /**
     * It is an inner class so it can reach the enclosing manager. SNAP_TO_START moves the item's
     * top to the list's top even when the item is already partly on screen.
     */
    inner class PositionSmoothScroller constructor(context: Context) : LinearSmoothScroller(context) {
        override fun computeScrollVectorForPosition(targetPosition: Int): PointF? {
            return this@CommonLinearManager
                .computeScrollVectorForPosition(targetPosition)
        }

        override fun getVerticalSnapPreference(): Int {
            return SNAP_TO_START
        }
    }

    companion object
}
