/*
 * A small overlay window that can be dragged up and down and acts as a toggle when tapped. The
 * touch handler keeps the down and move positions in the view's fields between events, moves the
 * window by updating windowParams.y, and treats a gesture as a tap when the total movement stays
 * under 3 px. A tap calls clickListener, which records an event and, depending on mode, shows or
 * dismisses one of three FloatWindow guides.
 */
package com.cylerix.android.keepsafe.widget

import android.content.Context
import android.view.Gravity
import android.view.MotionEvent
import android.view.WindowManager
import android.widget.RelativeLayout
import com.cylerix.android.keepsafe.R
import com.honor.myclear.mysjql.R as ResR
import com.pelrivik.android.base.BaseFloatView
import analytics.event2.EventTracker
import kotlin.math.abs

/**
 * mode 0, 1 or 2 picks the guide to toggle; any other value only records the event on tap.
 */
class GuideFloatView(context: Context?, var mode: Int) : BaseFloatView(context) {

    /**
     * These fields are set on ACTION_DOWN and read by the later move and up events of the same
     * gesture.
     */
    var downRawY: Float = 0F
    var moveRawY: Float = 0F
    var downLpY: Int = 0
    /**
     * The total absolute vertical travel in whole pixels, summed step by step rather than as the
     * net offset.
     */
    var moveDistance = 0L

    var clickListener: OnClickListener? = null

    init {
        initWindowParams()
    }

    override fun getLayoutResourceId(): Int {
        return ResR.layout.view_guide_float
    }

    private fun initWindowParams() {
        // FLAG_NOT_FOCUSABLE keeps the overlay from taking key focus, so key input goes to the
        // window behind it.
        windowParams.flags = WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE
        windowParams.gravity = Gravity.END
        windowParams.height = context.resources.getDimensionPixelOffset(ResR.dimen.height_guide_permission_float)
        windowParams.width = context.resources.getDimensionPixelOffset(ResR.dimen.width_guide_permission_float)
        windowParams.y = -200

        // Taps are not detected by the normal click handling; onFloatTouch calls this listener
        // itself on ACTION_UP.
        clickListener = OnClickListener {
            onModeClick(this)
        }
        findViewById<RelativeLayout>(R.id.layout_main).setOnTouchListener(OnTouchListener { _, event ->
            onFloatTouch(this, event)
        })
    }

    override fun onBackKeyPressed() {
    }

    companion object {
        /**
         * The new y is the y at touch-down plus the offset since touch-down, so rounding does not
         * build up. For example, a down at rawY 500 with y -200 and a move to 560 gives y -140.
         */
        fun onFloatTouch(guideFloatView: GuideFloatView, event: MotionEvent): Boolean {
            when (event.action) {
                MotionEvent.ACTION_DOWN -> {
                    guideFloatView.downRawY = event.rawY
                    guideFloatView.moveRawY = event.rawY
                    guideFloatView.moveDistance = 0L
                    guideFloatView.downLpY = guideFloatView.windowParams.y
                }

                MotionEvent.ACTION_MOVE -> {
                    guideFloatView.windowParams.y = guideFloatView.downLpY + (event.rawY - guideFloatView.downRawY).toInt()
                    guideFloatView.windowManager?.updateViewLayout(guideFloatView, guideFloatView.windowParams)
                    // A step that truncates to 0, such as 0.6 px, leaves moveRawY unchanged, so
                    // small moves add up until they reach a whole pixel. A drag from 500 to 502
                    // and back to 500 totals 4 and is not a tap.
                    val step = abs(event.rawY - guideFloatView.moveRawY).toInt()
                    if (step > 0) {
                        guideFloatView.moveDistance += step
                        guideFloatView.moveRawY = event.rawY
                    }
                }

                MotionEvent.ACTION_UP -> {
                    // a short drag counts as a click
                    if (guideFloatView.moveDistance < 3) {
                        guideFloatView.clickListener?.onClick(null)
                    }
                }
            }
            // Every event is consumed, which keeps the move and up events of the gesture coming to
            // this listener.
            return true
        }

        /**
         * Each mode works as a toggle: if its guide is showing it is dismissed, otherwise it is
         * shown.
         */
        fun onModeClick(guideFloatView: GuideFloatView) {
            EventTracker.trackEventDelayedWithContext(FloatWindow.getCurrentTag(), guideFloatView.context)
            when (guideFloatView.mode) {
                0 -> {
                    if (FloatWindow.isPermissionShowing()) {
                        FloatWindow.dismissPermission(guideFloatView.context, true)
                    } else {
                        FloatWindow.showPermission(guideFloatView.context, false)
                    }
                }

                1 -> {
                    if (FloatWindow.isBackPopShowing()) {
                        FloatWindow.dismissPermissionBackPop(guideFloatView.context, true)
                    } else {
                        FloatWindow.showPermissionBackPop(guideFloatView.context)
                    }
                }

                2 -> {
                    if (FloatWindow.isAutoStartShowing()) {
                        FloatWindow.dismissAutoStartPermission(guideFloatView.context, true)
                    } else {
                        FloatWindow.showAutoStartPermission(guideFloatView.context)
                    }
                }
            }
        }
    }
}
