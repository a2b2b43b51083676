/*
 * Draws a shield with a scanning sweep rotating inside it, built from three fixed-size bitmaps.
 * startAnimation runs an endless one-second linear loop whose updates rebuild the scan matrix and
 * request a redraw; stopAnimation cancels it. Each frame composes the rotated scan image in an
 * offscreen layer and keeps it only where the shield bitmap is opaque. The outline bitmap is then
 * drawn over the result.
 */
package com.cylerix.android.keepsafe.widget

import android.animation.ValueAnimator
import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Canvas
import android.graphics.Matrix
import android.graphics.Paint
import android.graphics.PorterDuff
import android.graphics.PorterDuffXfermode
import android.graphics.Xfermode
import android.graphics.drawable.BitmapDrawable
import android.util.AttributeSet
import android.view.View
import android.view.animation.LinearInterpolator
import androidx.annotation.DrawableRes
import androidx.vectordrawable.graphics.drawable.VectorDrawableCompat
import app.ui.popup.dpToPx
import com.honor.myclear.mysjql.R

class ShieldScanView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) : View(context, attrs, defStyleAttr) {

    private val paint = Paint(Paint.ANTI_ALIAS_FLAG)
    private val animator = ValueAnimator.ofFloat(0.0f, 360.0f)

    private var lineBitmap = loadVectorBitmap(R.drawable.ic_home_shield_line)
    private var shieldBitmap = loadVectorBitmap(R.drawable.ic_home_shield)
    private var scanBitmap = loadScanBitmap(R.drawable.home_shield_scaning)

    private val matrix = Matrix()
    private val xfermode: Xfermode = PorterDuffXfermode(PorterDuff.Mode.DST_IN)

    fun stopAnimation() {
        this@ShieldScanView.animator.cancel()
    }

    fun startAnimation() {
        this@ShieldScanView.animator.start()
    }

    init {
        paint.style = Paint.Style.FILL
        animator.interpolator = LinearInterpolator()
        animator.duration = 1000
        animator.repeatCount = ValueAnimator.INFINITE
        // The scan bitmap is centred on the 168 × 194 dp outline area. A 210 dp square scan image,
        // for example, gives offsets of -21 dp and -8 dp, overhanging on every side.
        animator.addUpdateListener {
            val degrees = 360 * it.animatedFraction
            val dx = (lineBitmap.width - scanBitmap.width) / 2.0f
            val dy = (lineBitmap.height - scanBitmap.height) / 2.0f
            matrix.setTranslate(dx, dy)
            // preRotate applies the rotation about the scan bitmap's own centre before the
            // translation, so the image spins in place instead of orbiting.
            matrix.preRotate(degrees, scanBitmap.width / 2.0f, scanBitmap.height / 2.0f)
            postInvalidate()
        }
    }

    override fun onDraw(canvas: Canvas?) {
        super.onDraw(canvas)
        canvas?.let {
            // The separate layer confines DST_IN to the scan image, so the view's background is
            // not masked away. The xfermode is cleared again before the outline so that it draws
            // normally.
            it.saveLayer(0f, 0f, width.toFloat(), height.toFloat(), paint, Canvas.ALL_SAVE_FLAG)   // 创建一个图层
            it.drawBitmap(scanBitmap, matrix, paint)
            paint.xfermode = xfermode
            it.drawBitmap(shieldBitmap, 0f, 0f,paint)
            paint.xfermode = null
            it.drawBitmap(lineBitmap, 0f, 0f,paint)
            it.restore()

        }
    }

    /**
     * Bitmap sizes come only from dp constants, so reloading yields the same sizes whatever w and
     * h are.
     */
    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        super.onSizeChanged(w, h, oldw, oldh)
        lineBitmap = loadVectorBitmap(R.drawable.ic_home_shield_line)
        shieldBitmap = loadVectorBitmap(R.drawable.ic_home_shield)
        scanBitmap = loadScanBitmap(R.drawable.home_shield_scaning)
    }

    private fun loadScanBitmap(@DrawableRes id: Int): Bitmap {
        val decodeResource = BitmapFactory.decodeResource(resources, id)
        val bmDrawable = BitmapDrawable(resources, decodeResource)

        // Keeps the source aspect ratio at a fixed 210 dp height; for example, a 300 × 600 source
        // drawn at a 630 px height becomes 315 × 630.
        val ratio = decodeResource.width * 1f / decodeResource.height
        val h = dpToPx(210f)
        val w = (h * ratio).toInt()
        val dest = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888)

        val canvas = Canvas(dest)
        bmDrawable.setBounds(0, 0, canvas.width, canvas.height)
        bmDrawable.draw(canvas)
        return dest
    }

    private fun loadVectorBitmap(@DrawableRes res: Int): Bitmap {
        // If the vector cannot be created, the bitmap stays fully transparent.
        val drawable = VectorDrawableCompat.create(resources, res, null)
        val bitmap = Bitmap.createBitmap(this.dpToPx(168.0f), this.dpToPx(194.0f), Bitmap.Config.ARGB_8888)
        val canvas = Canvas(bitmap)
        drawable?.setBounds(0, 0, canvas.width, canvas.height)
        drawable?.draw(canvas)
        return bitmap
    }
}
