/*
 * Draws a circular progress indicator into a Bitmap: a full track circle, plus an arc that starts
 * at the top and whose length follows a 0–100 percentage. The constructor runs configure, which
 * sets the stroke width, colours and size and computes the oval. setProgress then changes the
 * sweep and colour and re-applies the paints, and toBitmap renders the current state. In tray mode
 * the progress paint uses a multi-colour sweep gradient and ignores the solid progress colour.
 */
package app.ui.popup

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.RectF
import android.graphics.SweepGradient

import androidx.core.content.ContextCompat

import com.honor.myclear.mysjql.R

import app.base.ui.AppContext
import app.dimens.DensityUtils
import app.util2.PreferenceHelper
import app.util3.getToolbarPromptInterval

internal class ProgressRing(context: Context, strokeWidthDp: Float, sizeDp: Float, private var isForTray: Boolean) {

    /**
     * A 2dp default in pixels, replaced by configure with the requested stroke width.
     */
    private var strokeWidth = DensityUtils.dpToPx(2f)
    /**进度条*/
    private val progressPaint = Paint(Paint.ANTI_ALIAS_FLAG)
    /**底色*/
    private val trackPaint = Paint(Paint.ANTI_ALIAS_FLAG)
    private var size: Int = 0
    private var radius: Int = 0
    private var oval: RectF = RectF()
    private var progressColor: Int = 0
    private var trackColor: Int = 0
    private var centerX: Int = 0
    private var centerY: Int = 0
    /**
     * On an Android canvas, 270° points to 12 o'clock and arcs sweep clockwise, so progress grows
     * from the top.
     */
    private val startAngle = 270f   //开始角度
    private var sweepAngle = 0f //滑过角度

    fun resolveColor(colorId: Int): Int {
        return AppContext.getInstance().context.resources.getColor(colorId)
    }

    /**
     * Rebuilds the progress paint from the current fields. In tray mode it also sets trackColor,
     * and configure then copies that value into trackPaint.
     */
    fun applyPaints() {
        if (isForTray) {
            progressPaint.strokeWidth=strokeWidth.toFloat()
            progressPaint.style=Paint.Style.STROKE
            val colors = intArrayOf(
                resolveColor(R.color.bg_folating_ball_bd459b),
                resolveColor(R.color.bg_folating_ball_0095fd),
                resolveColor(R.color.bg_folating_ball_ed3082),
                resolveColor(R.color.bg_folating_ball_bd459b)
            )
            // A SweepGradient starts at 3 o'clock, so the jump between stops 0.7489 and 0.7499
            // falls at about 270°, the point where the arc starts.
            val sweepGradient = SweepGradient(
                size/2.0f,
                size/2.0f,
                colors,
                floatArrayOf(
                    0f,
                    0.7489f,
                    0.7499f,
                    1f
                )
            )
            progressPaint.shader=sweepGradient
            trackColor = AppContext.getInstance().context.resources.getColor(R.color.floating_circle_base)
        } else {
            progressPaint.color = progressColor
            progressPaint.strokeWidth = strokeWidth.toFloat()
            progressPaint.style = Paint.Style.STROKE
        }
    }

    fun configure(targetStroke: Float, targetSize: Float) {
        strokeWidth = DensityUtils.dpToPx(targetStroke)

        // Falls back first to a second colour resource and then to Color.BLUE if a lookup throws.
        progressColor = try { ContextCompat.getColor(AppContext.getInstance().context, R.color.notification_status_blue) } catch (e: Exception) {
            e.printStackTrace()
            try { ContextCompat.getColor(AppContext.getInstance().context, R.color.holo_blue_light) } catch (e2: Exception) {
                e2.printStackTrace()
                Color.BLUE
            }
        }

        trackColor = try {
            ContextCompat.getColor(AppContext.getInstance().context, R.color.progress_circle_uncover)
        } catch (e: Exception) {
            e.printStackTrace()
            try { ContextCompat.getColor(AppContext.getInstance().context, android.R.color.white) } catch (e2: Exception) {
                e2.printStackTrace()
                Color.WHITE
            }
        }

        applyPaints()

        trackPaint.color = trackColor
        trackPaint.strokeWidth = strokeWidth.toFloat()
        trackPaint.style = Paint.Style.STROKE

        // A targetSize of 0 means the size comes from a dimension resource instead of a dp value.
        size=if(targetSize==0f){
            AppContext.getInstance().context.resources.getDimensionPixelOffset(R.dimen.width_notification_status_progress_circle)
        }else{
            DensityUtils.dpToPx(targetSize)
        }
        // Insetting by half the stroke keeps the stroke inside the bitmap. For example, size 100
        // and stroke 6 give radius 47 and an oval from 3 to 97.
        radius = size / 2 - strokeWidth / 2
        centerX = size / 2
        centerY = size / 2

        oval = RectF((centerX - radius).toFloat(), (centerY - radius).toFloat(), (centerX + radius).toFloat(), (centerY + radius).toFloat())
    }

    /**
     * 绘制环形成bitmap
     */
    fun toBitmap(): Bitmap? {
        // createBitmap needs a size above zero, so configure must have produced a positive size.
        val output = Bitmap.createBitmap(size, size, Bitmap.Config.ARGB_8888)
        val canvas = Canvas(output)

        // 绘制底色
        canvas.drawArc(oval, startAngle, 360f, false, trackPaint)
        // 绘制进度
        canvas.drawArc(oval, startAngle, sweepAngle, false, progressPaint)

        canvas.save()
        canvas.restore()
        return output
    }

    fun setProgress(progress: Float) {
        // Maps a percentage to degrees: 25 gives 90° and 100 gives a full circle. Values outside
        // 0–100 give sweeps below 0° or above 360°.
        sweepAngle = 360 * progress / 100
        // Only the non-tray paint uses this colour; in tray mode the gradient is kept.
        progressColor = getRamStatusColor(AppContext.getInstance().context, progress)
        applyPaints()
    }

    companion object {
        fun getRamStatusColor(context: Context, progress: Float): Int {
            // A default of 0 means no use is recorded, so the elapsed time is measured from the
            // epoch.
            val timestamp = PreferenceHelper.instance.getLong("last_accelerate_use_time", 0L)
            // Within getToolbarPromptInterval() of the last accelerate use, the colour is always green,
            // whatever the progress.
            if (System.currentTimeMillis() - timestamp < getToolbarPromptInterval()) {
                return context.resources.getColor(R.color.notification_ram_status_green)
            }
            // Thresholds are checked from the highest down: 85 gives red, 70 gives yellow and 59.9
            // gives green.
            return when {
                progress >= 80 -> context.resources.getColor(R.color.notification_ram_status_red)
                progress >= 60 -> context.resources.getColor(R.color.notification_ram_status_yellow)
                else -> context.resources.getColor(R.color.notification_ram_status_green)
            }
        }
    }

    init {
        // This runs after all the property initializers above it, so the paints and fields exist
        // before configure uses them.
        configure(strokeWidthDp, sizeDp)
    }
}
