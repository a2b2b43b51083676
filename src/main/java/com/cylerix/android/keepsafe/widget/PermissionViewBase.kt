/*
 * Base for a bottom-anchored floating overlay that sets its window parameters during construction
 * and closes on the back key. startDismissAnimation shows the overlay, then shrinks, fades and
 * slides the vgShow container toward the guide float view over one second. When that finishes, the
 * overlay dismisses itself and hands control back to FloatWindow's guide float. The closed flag is
 * set by dismiss and read by the animation listener, so the handoff is skipped if the overlay was
 * already closed.
 */
package com.cylerix.android.keepsafe.widget

import android.animation.Animator
import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.annotation.SuppressLint
import android.content.Context
import android.view.Gravity
import android.view.WindowManager
import android.widget.LinearLayout
import app.base.ui.AppContext
import app.dimens.DensityUtils
import com.cylerix.android.keepsafe.R
import com.pelrivik.android.base.BaseFloatView

/**
 * 权限申请遮罩
 */
@SuppressLint("ViewConstructor")
abstract class PermissionViewBase(context: Context?,
                                  var mode: Int) : BaseFloatView(context) {


    var dismissAniSet: AnimatorSet? = null

    var closed = false

    /**
     * Runs while the base class is being constructed, so a subclass's getLayoutHeight is called
     * before that subclass's own property initializers have run.
     */
    init {
        initLayoutParams()
    }

    override fun onBackKeyPressed() {
        dismiss()
    }

    /**
     * closed is set before the cancel because cancelling an AnimatorSet also delivers
     * onAnimationEnd, which must then return early instead of dismissing again and reopening the
     * guide float.
     */
    override fun dismiss() {
        super.dismiss()
        closed = true
        dismissAniSet?.cancel()
    }


    override fun getLayoutResourceId(): Int {
        // 此类只作为基类使用
        return 0
    }

    /**
     * 设置布局参数
     */
    private fun initLayoutParams() {
        val params = layoutParams
        params.flags = WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE
        params.gravity = Gravity.BOTTOM
        // Mode 0 uses the subclass height; any other mode stretches the overlay to the full screen
        // height.
        if (mode == 0) {
            params.height = getLayoutHeight()
        } else {
            params.height = DensityUtils.getScreenHeight(context)
        }
    }

    // 获取布局高度
    abstract fun getLayoutHeight(): Int

    /**
     * 开启消失动画
     */
    fun startDismissAnimation() {
        super.show()
        val screenHeight = DensityUtils.getScreenHeight(context)
        val location = IntArray(2)
        FloatWindow.instance.getGuideFloatView()?.getLocationOnScreen(location)

        // A location of (0,0) is treated as no guide view and sends the content up half a screen;
        // otherwise, for example, a screen of 2000, a guide at y 400 and a layout height of 600
        // give 400 - 2000 + 300 = -1300.
        val fromY = if (location[0] == 0 && location[1] == 0) {
            -(screenHeight / 2).toFloat()
        } else {
            (location[1] - screenHeight).toFloat() + getLayoutHeight() / 2
        }

        val aniTransY = ObjectAnimator.ofFloat(findViewById<LinearLayout>(R.id.vgShow), "translationY", 0f, fromY)
        val aniTransX = ObjectAnimator.ofFloat(findViewById<LinearLayout>(R.id.vgShow), "translationX", 0f, DensityUtils.getScreenWidth(context) / 2f)
        val aniScaleX = ObjectAnimator.ofFloat(findViewById<LinearLayout>(R.id.vgShow), "scaleX", 1f, 0.2f)
        val aniScaleY = ObjectAnimator.ofFloat(findViewById<LinearLayout>(R.id.vgShow), "scaleY", 1f, 0.2f)
        val aniAlpha = ObjectAnimator.ofFloat(findViewById<LinearLayout>(R.id.vgShow), "alpha", 1f, 0f)
        dismissAniSet = AnimatorSet()
        dismissAniSet?.playTogether(aniTransY, aniTransX, aniAlpha, aniScaleX, aniScaleY)
        dismissAniSet?.duration = 1000
        dismissAniSet?.addListener(object : Animator.AnimatorListener {
            override fun onAnimationRepeat(animation: Animator) {
            }

            // Only an animation that ran to completion without dismiss being called hands over to
            // the guide float.
            override fun onAnimationEnd(animation: Animator) {
                if (closed) {
                    return
                }
                dismiss()
                FloatWindow.instance.setPermissionViewBase(null)
                FloatWindow.instance.showGuideFloat(AppContext.getInstance().application, 0)
            }

            override fun onAnimationCancel(animation: Animator) {
            }

            override fun onAnimationStart(animation: Animator) {
            }
        })
        dismissAniSet?.start()
    }

    companion object PermissionViewCompanion {
    }

}
