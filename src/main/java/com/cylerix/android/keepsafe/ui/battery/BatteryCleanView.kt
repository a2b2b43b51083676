/*
 * Draws a falling-particles animation: ten randomly chosen grain images are placed at random spots
 * in rl_content, and each loops a move-and-shrink toward the point (w/4, h/4+150). onSizeChanged
 * stores the width and height and then rebuilds the icons, because both positions and targets come
 * from w and h. The first build inflates the layout; later builds cancel and remove the previous
 * animators and images. fallSets holds the looping animator sets, so the view can start them on
 * attach and cancel them on detach. setIcon adds one larger 350-pixel icon that follows the same
 * path once and shrinks to nothing.
 */
package com.cylerix.android.keepsafe.ui.battery

import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.content.Context
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.animation.LinearInterpolator
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import androidx.core.content.ContextCompat
import com.honor.myclear.mysjql.R
import kotlinx.android.synthetic.main.layout_battery_clean.view.*
import java.util.Random

/**
 * 文件：BatteryCleanView.kt
 * 描述：电池清理动画View
 *
 */
class BatteryCleanView(context: Context, attrs: AttributeSet?) : LinearLayout(context,attrs) {
    /**
     * Width and height from the last onSizeChanged; both are zero before the first layout pass.
     */
    var w = 0
    var h = 0
    /**
     * Added to w and h as the bound of the random range. It starts at -100, giving nextInt(w -
     * 100), and becomes 500 after the third icon, so later icons can land past the view's size. It
     * stays 500 for every rebuild after that.
     */
    var more = -100
    private val fallSets = mutableListOf<AnimatorSet>()
    private val grains = mutableListOf<ImageView>()
    /**
     * 随机设置图标的位置和大小
     */
    private fun randomizePosition(sky: ImageView) {
        val random = Random()
        val lps = sky.layoutParams as RelativeLayout.LayoutParams
        // With w = 1000, a left of 300 (between 250 and 500) moves to 50, and a left of 600
        // (between 500 and 750) moves to 850, so icons are pushed out of the middle half; values
        // on a boundary or outside those bands stay where they are. top works the same way with h.
        var left = random.nextInt(w + more)
        left = when {
            left > w / 4 && left < w / 2 -> left - w / 4
            left > w / 2 && left < w - w / 4 -> left + w / 4
            else -> left
        }
        var top = random.nextInt(h + more)
        top = when {
            top > h / 4 && top < h / 2 -> top - h / 4
            top > h / 2 && top < h - h / 4 -> top + h / 4
            else -> top
        }
        // The pixel offsets are divided by density before being stored as margins, and animateFall
        // and setIcon multiply them back with dpToPx to get the start of the translation.
        lps.leftMargin = pxToDp(left)
        lps.topMargin = pxToDp(top)
            // Every grain is 150 pixels square; setIcon overrides this with 350.
            lps.width = 150
            lps.height = 150
        sky.layoutParams = lps
    }
    private fun pxToDp(x: Int): Int {
        // Adds 0.5 before truncating, which rounds to the nearest integer: at density 2.5, 300
        // becomes 120.
        return (x / context.resources.displayMetrics.density + 0.5f).toInt()

    }
    private fun addIcons() {
        val icons = intArrayOf(R.drawable.notification_grain1, R.drawable.notification_grain2, R.drawable.notification_grain3, R.drawable.notification_grain4, R.drawable.notification_grain5)
        val random = Random()
        // An empty fallSets means the icons were never built, so the layout is inflated only once.
        // Otherwise the old animations are cancelled and their images removed, so a resize never
        // stacks a second set of grains.
        if (fallSets.isEmpty()) {
            LayoutInflater.from(context).inflate(R.layout.layout_battery_clean, this)
        } else {
            fallSets.forEach { it.cancel() }
            fallSets.clear()
            grains.forEach { rl_content.removeView(it) }
            grains.clear()
        }
        for (i in 1..10) {
            val sky = ImageView(context)
            sky.setImageDrawable(ContextCompat.getDrawable(context, icons[random.nextInt(icons.size)]))
            rl_content.addView(sky)
            grains.add(sky)
            if (i > 3) more = 500
            randomizePosition(sky)
            animateFall(sky)
        }

    }

    fun setIcon(icon: Drawable, duration: Long) {
        val h_icon: ImageView
        h_icon = ImageView(context)
        h_icon.setImageDrawable(icon)
        rl_content.addView(h_icon)
        randomizePosition(h_icon)
        val lp = h_icon.layoutParams as RelativeLayout.LayoutParams
            lp.width = 350
            lp.height = 350
        h_icon.layoutParams = lp
        // The motion starts from the margins scaled back up by density and ends at (w/4, h/4+150).
        // The scale runs to 0, so the icon vanishes at the end of its single run, which lasts
        // three times the given duration.
        val animatorY: ObjectAnimator = ObjectAnimator.ofFloat(h_icon, "translationY", dpToPx(lp.topMargin), (h / 4 + 150).toFloat())
        val animatorX: ObjectAnimator = ObjectAnimator.ofFloat(h_icon, "translationX", dpToPx(lp.leftMargin), w / 4f)
        val scaleX: ObjectAnimator = ObjectAnimator.ofFloat(h_icon, "scaleX", 1f, 0f)
        val scaleY: ObjectAnimator = ObjectAnimator.ofFloat(h_icon, "scaleY", 1f, 0f)
        scaleX.repeatCount = 0
        scaleY.repeatCount = 0
        animatorY.repeatCount = 0
        animatorX.repeatCount = 0
        val animSet = AnimatorSet()
        animSet.interpolator = LinearInterpolator()
        animSet.playTogether(animatorY, animatorX)
        // The second playTogether adds the scale pair to the same set, so all four animators start
        // together and share one duration and interpolator.
        animSet.playTogether(scaleX, scaleY)
        animSet.duration = duration * 3
        animSet.start()
    }

    private fun animateFall(sky: ImageView) {
        val lp = sky.layoutParams as RelativeLayout.LayoutParams
        val animatorY: ObjectAnimator = ObjectAnimator.ofFloat(sky, "translationY", dpToPx(lp.topMargin), (h / 4 + 150).toFloat())
        val animatorX: ObjectAnimator = ObjectAnimator.ofFloat(sky, "translationX", dpToPx(lp.leftMargin), w / 4f)
        val scaleX: ObjectAnimator = ObjectAnimator.ofFloat(sky, "scaleX", 1f, .1f)
        val scaleY: ObjectAnimator = ObjectAnimator.ofFloat(sky, "scaleY", 1f, .1f)
        // -1 is ValueAnimator.INFINITE, so each grain keeps repeating its fall until its set is
        // cancelled.
        scaleX.repeatCount = -1
        scaleY.repeatCount = -1
        animatorY.repeatCount = -1
        animatorX.repeatCount = -1
        val animSet = AnimatorSet()
        animSet.interpolator = LinearInterpolator()
        animSet.playTogether(animatorY, animatorX)
        animSet.playTogether(scaleX, scaleY)
        // Each grain gets between 2000 and 2999 ms, so the grains fall out of step with one
        // another.
        animSet.duration = Random().nextInt(1000).toLong() + 2000
        fallSets.add(animSet)
        animSet.start()
    }

    private fun dpToPx(x: Int): Float {
        // This is the inverse of pxToDp, but it does not truncate: 120 at density 2.5 gives 300.5.
        return x * context.resources.displayMetrics.density + 0.5f

    }

    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        super.onSizeChanged(w, h, oldw, oldh)
        this.w = w
        this.h = h
        // Icons are placed only here because their positions depend on the new w and h. Each size
        // change replaces the ten icons with new ones.
        addIcons()

    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        // Starts any set that has not already started.
        fallSets.forEach { if (!it.isStarted) it.start() }
    }

    override fun onDetachedFromWindow() {
        // Cancelling here stops the endlessly repeating animators once the view is off the window.
        fallSets.forEach { it.cancel() }
        super.onDetachedFromWindow()
    }
}
