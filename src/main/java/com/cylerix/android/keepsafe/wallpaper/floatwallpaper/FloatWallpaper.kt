/*
 * Runs a live wallpaper that draws the user's previous wallpaper with a small draggable
 * three-layer ball near the right edge. Tapping the ball plays a shrink, spin and slide animation
 * and opens SplashActivity. In preview mode the engine instead draws an instruction page, chosen
 * by a layout type derived from the manufacturer and API level, with a Lottie animation in a fixed
 * band near the top. The previous wallpaper travels through a PNG under filesDir/wallpaper: the
 * picker helper deletes it, a new engine reads the current system wallpaper when it is missing,
 * the first full draw saves it, and applyDefaultWallpaper sets it as a static wallpaper. Drawing
 * happens from RxJava io threads, touch events and animator callbacks, all through the engine's
 * SurfaceHolder.
 */
package com.cylerix.android.keepsafe.wallpaper.floatwallpaper

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.animation.ObjectAnimator
import android.animation.ValueAnimator
import android.app.WallpaperManager
import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.LinearGradient
import android.graphics.Matrix
import android.graphics.Paint
import android.graphics.Point
import android.graphics.Rect
import android.graphics.Shader
import android.graphics.Typeface
import android.graphics.drawable.BitmapDrawable
import android.os.Build
import android.os.Handler
import android.os.Looper
import android.os.SystemClock
import android.service.wallpaper.WallpaperService
import android.text.Layout
import android.text.StaticLayout
import android.text.TextPaint
import android.view.MotionEvent
import android.view.SurfaceHolder
import android.view.WindowManager
import android.view.animation.LinearInterpolator
import com.airbnb.lottie.LottieDrawable
import com.cylerix.android.keepsafe.ui.SplashActivity
import com.cylerix.android.keepsafe.wallpaper.WallpaperCompleteActivity
import com.cylerix.android.keepsafe.wallpaper.floatwallpaper.view.AnimView
import com.honor.myclear.mysjql.R
import com.pelrivik.android.base.utils.L
import com.tencent.shadow.core.runtime.ShadowActivity
import com.tencent.shadow.core.runtime.ShadowApplication
import com.airbnb.lottie.LottieComposition
import com.airbnb.lottie.LottieCompositionFactory
import io.reactivex.Observable
import analytics.event2.EventTracker
import app.base.ui.ActivityStack
import app.util.ScreenUtils
import lib.internal.app.device.wallpaper.brand.config.WallpaperBrandConfig
import app.dimens.DensityUtils
import java.io.BufferedOutputStream
import java.io.File
import java.io.FileOutputStream
import java.lang.ref.WeakReference
import java.util.Locale
import kotlin.math.abs

/**
 * Hands out one WallpaperEngine per onCreateEngine call; preview and installed wallpapers get
 * separate engines, told apart inside the engine by isPreview.
 */
class FloatWallpaper : WallpaperService() {

    /**
     * Each new engine replaces engineRef, so engineRef holds the most recently created engine,
     * preview or not. The previous engine is only weakly held and may already be gone.
     */
    override fun onCreateEngine(): Engine {
        engineRef.get()?.onReplaced(true)
        val engine = WallpaperEngine(this)
        engineRef = WeakReference(engine)
        return engine
    }

    companion object {
        /**
         * Volatile so a write on one thread is seen by readers on another. It is set true only by
         * a non-preview engine's onCreate, and cleared by applyDefaultWallpaper and by destroying
         * the latest non-preview engine.
         */
        @Volatile private var isEngineRunning = false

        fun isActive(): Boolean {
            return isEngineRunning
        }

        //打开壁纸选择界面
        @JvmStatic
        fun openLiveWallpaperPicker(activity: ShadowActivity): Boolean {
            // Deleting the saved PNG first makes the next non-preview engine read the current
            // system wallpaper in onCreate instead of an older copy, and prepareBackground then
            // saves that fresh copy.
            val file = File(activity.filesDir.path, "/wallpaper/default_wallpaper.png")
            if (file.exists()) {
                file.delete()
            }
            val packageManager = activity.packageManager
            var canStart = false
            // The intent asks the system picker to preselect this service. resolveActivity skips
            // the start when no screen handles it, and an exception from startActivity is
            // swallowed, so the result is true only when startActivity returned normally.
            Intent("android.service.wallpaper.CHANGE_LIVE_WALLPAPER").run {
                putExtra(
                    "android.service.wallpaper.extra.LIVE_WALLPAPER_COMPONENT",
                    ComponentName(activity, FloatWallpaper::class.java)
                )
                resolveActivity(packageManager)?.also {
                    try {
                        activity.startActivity(this)
                        canStart = true
                    } catch (e: Exception) {

                    }
                }
            }
            return canStart
        }

        @JvmStatic
        fun openWallpaperScreen(activity: ShadowActivity): Boolean {
            // When a non-preview engine is running the picker is skipped and the completion screen
            // is opened; true is returned there without checking that the start succeeded.
            return if (isActive()) {
                activity.startActivity(Intent(activity, WallpaperCompleteActivity::class.java))
                true
            } else {
                openLiveWallpaperPicker(activity)
            }
        }

        /**
         * 应用默认壁纸
         * [activity]启动wallpaper的activity
         */
        @JvmStatic
        fun applyDefaultWallpaper(activity: ShadowActivity) {
            // Clears the running flag at once, before the background work, so isActive reports
            // false even while the wallpaper is still being replaced. The saved PNG, if present,
            // becomes a static wallpaper via setBitmap; otherwise clear() resets the system
            // wallpaper. Both run on an io thread, and errors only print a stack trace.
            isEngineRunning = false
            Observable.just("").doOnNext {
                val wallpaperManager = WallpaperManager.getInstance(activity)
                try {
                    val file = File(activity.filesDir.path, "/wallpaper/default_wallpaper.png")
                    if (file.exists()) {
                        wallpaperManager.setBitmap(BitmapFactory.decodeFile(file.absolutePath.toString()))
                    } else {
                        wallpaperManager.clear()
                    }
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }.subscribeOn(io.reactivex.schedulers.Schedulers.io()).subscribe()
        }

        /**
         * Shared by every engine in the process: trackShow stores the code here, and the next
         * non-preview engine that becomes visible reports it once as Quickboost_Enable, then sets
         * it back to -1 so later visibility changes report nothing.
         */
        private var launchSource = -1

        /**
         * Maps the caller's code to an event label, 0 to 4 to fixed names and anything else to
         * unknown, so 2 gives Safelevel, and keeps the raw code for the later Quickboost_Enable
         * event.
         */
        @JvmStatic
        fun trackShow(source: Int) {
            val param = when (source) {
                0 -> "openscreen"
                1 -> "Homepage"
                2 -> "Safelevel"
                3 -> "More"
                4 -> "Function"
                else -> "unknown"
            }
            EventTracker.trackEventAndPropertyDelayed("Quickboost_Show", param)
            launchSource = source
        }
    }

    /**
     * Holds all drawing state for one wallpaper surface. The secondary constructor measures the
     * screen, chooses the layout type and loads the Lottie asset; onCreate then prepares the
     * background and ball bitmaps for non-preview use. Touch handling and animators move ballRect
     * and change ballScale and spinAngle, and drawFrame or drawPass repaint from those fields.
     */
    inner class WallpaperEngine() : Engine() {
        private lateinit var appContext: Context

        var screenWidth = 0//屏幕宽度
        var screenHeight = 0//屏幕高度
        lateinit var paint: Paint

        var bgColor = 0

        var bottomBandHeight = 0//底部区域高度
        lateinit var subtitle: String
        var gapAfterTitle = DensityUtils.dpToPx(24f)//动画区域与标题的间距
        val titleSize = DensityUtils.dpToPx(24f).toFloat()//第一段文字字体大小
        lateinit var title: String
        lateinit var textPaint: TextPaint
        /**
         * minTop and maxBottom are set in the constructor to 50% and 80% of screenHeight, for
         * example 1200 and 1920 on a 2400-pixel screen, and bound vertical drags of ballRect.
         */
        var minTop: Int = 0//拖动的最小位置
        var maxBottom: Int = 0//拖动的最下位置
        /**
         * Reused by drawFrame as the dirty rectangle so each animation step does not allocate a
         * new Rect.
         */
        var lockRect: Rect? = null

        /**
         * Null until a non-preview onCreate runs; every ball drawing and sliding path returns
         * early while it is null.
         */
        var ballBitmaps: List<Bitmap>? = null
        var background: Bitmap? = null
        val lineSpacing = DensityUtils.dpToPx(4f)
        var slideAnimator: ValueAnimator? = null
        var scaleAnimator: ValueAnimator? = null
        var spinAnimator: ValueAnimator? = null
        /**
         * ballScale scales only the third ball bitmap, between 1 and 0.64; spinAngle is the
         * rotation in degrees, 0 to 359, of the second one.
         */
        var ballScale: Float = 1.0f
        var spinAngle = 0.0f
        /**
         * Ball position in screen pixels. Dragging changes only top and bottom; left is set by
         * reset, prepareBackground and the slide animators, and right is recomputed from left and
         * the first bitmap's width before drawing.
         */
        var ballRect = Rect()
        /**
         * touchSlop widens the hit area on every side in isTouchOnBall; clickSlop is the largest
         * vertical travel from downY that still counts as a tap after a drag.
         */
        val touchSlop = DensityUtils.dpToPx(4f)
        var touchOnBall = false
        val clickSlop = DensityUtils.dpToPx(5f).toFloat()
        var lastY = 0.0f

        /**
         * Ignores preview engines and all touches while the shrink or spin animator runs. DOWN
         * only records whether the ball was hit, MOVE after a hit drags it vertically, and UP
         * decides whether the gesture was a tap.
         */
        override fun onTouchEvent(event: MotionEvent?) {
            super.onTouchEvent(event)
            if (event == null) return
            if (isPreview) return
            if (spinAnimator?.isRunning == true) return
            if (scaleAnimator?.isRunning == true) return
            if (event.action == MotionEvent.ACTION_DOWN) {
                touchOnBall = isTouchOnBall(event)
                if (touchOnBall) {
                    lastY = event.y
                    downY = event.y
                }
                return
            }
            if (event.action == MotionEvent.ACTION_MOVE && touchOnBall) {
                dragged = true
                // Moves by the change since the previous MOVE, not since DOWN, so lastY is updated
                // after each step. Clamping keeps the whole ball between minTop and maxBottom:
                // with minTop 1200 and a 120-pixel ball, a top of 1180 becomes 1200 with bottom
                // 1320.
                val diff = (event.y - lastY).toInt()
                val height = ballRect.height()
                ballRect.run {
                    top += diff
                    bottom += diff
                    if (ballRect.top <= minTop) {
                        ballRect.top = minTop
                        ballRect.bottom = minTop + height
                    }
                    if (ballRect.bottom > maxBottom) {
                        ballRect.bottom = maxBottom
                        ballRect.top = maxBottom - height
                    }
                }
                // Locks and repaints the whole surface rather than the small rectangle used by
                // drawFrame, so the area the ball just left is covered with background again.
                surfaceHolder?.apply {
                    lockCanvas()?.apply {
                        drawBallScene(this)
                        unlockCanvasAndPost(this)
                    }
                }
                lastY = event.y
            }
            if (event.action == MotionEvent.ACTION_UP) {
                lastY = 0f
                // A tap needs both DOWN and UP on the ball and either no MOVE or less than
                // clickSlop of vertical travel. SplashActivity starts in both cases, but the
                // animation runs only when no MOVE was seen.
                if (touchOnBall && isTouchOnBall(event) && (!dragged || abs(event.y - downY) < clickSlop)) {
                    EventTracker.trackEventDelayed("Quickboost_Ball_Click")
                    if (!dragged) {
                        // The slide moves ballRect.left from one third of the ball hidden past the
                        // right edge to fully inside: with a 120-pixel ball on a 1080-pixel
                        // screen, left goes from 1000 to 960 over 300 ms. It does not draw itself;
                        // the shrink animator, running for the same 300 ms, repaints each step.
                        if (slideAnimator == null) {
                            // 不保存此动画，旋转结束时另建收回动画
                            ValueAnimator.ofFloat(
                                0.6666667f,
                                1f
                            ).apply {
                                duration = 300
                                interpolator = LinearInterpolator()
                                addUpdateListener {
                                    updateSlide(it)
                                }
                                start()
                            }
                        } else {
                            slideAnimator?.start()
                        }
                        if (scaleAnimator == null) {
                            // Shrinks the third bitmap from scale 1 to 0.64 over 300 ms. Its end
                            // listener pins ballScale at 0.64, starts the endless spin, and
                            // schedules clearAnimators five seconds later on mainHandler, tagged
                            // with this engine.
                            scaleAnimator = ValueAnimator.ofFloat(
                                0f,
                                1f
                            ).apply {
                                duration = 300
                                interpolator = LinearInterpolator()
                                addUpdateListener { updateScale(it) }
                                addListener(object : AnimatorListenerAdapter() {

                                    override fun onAnimationEnd(animation: Animator) {
                                        super.onAnimationEnd(animation)
                                        ballScale = 0.64f
                                        if (spinAnimator == null) {
                                            // Turns through 0 to 359 degrees every 500 ms with no
                                            // end and repaints each step; it stops only when
                                            // cancelled, from clearAnimators or reset. Cancelling
                                            // runs its end listener, which slides the ball back to
                                            // the two-thirds position and calls reset when that
                                            // slide ends.
                                            spinAnimator = ObjectAnimator.ofInt(
                                                0,
                                                    359
                                            ).apply {
                                                repeatCount = ObjectAnimator.INFINITE
                                                duration = 500
                                                interpolator = LinearInterpolator()
                                                addUpdateListener {
                                                    val value = it.animatedValue ?: return@addUpdateListener
                                                    spinAngle = (value as Int).toFloat()
                                                    drawFrame()
                                                }
                                                addListener(object : AnimatorListenerAdapter() {
                                                    override fun onAnimationEnd(animation: Animator) {
                                                        super.onAnimationEnd(animation)
                                                        if (slideAnimator == null) {
                                                            ValueAnimator.ofFloat(
                                                                1f,
                                                                0.6666667f
                                                            ).apply {
                                                                duration = 300
                                                                interpolator =
                                                                    LinearInterpolator()
                                                                addUpdateListener {
                                                                    updateSlideAndDraw(it)
                                                                }
                                                                addListener(object :
                                                                    AnimatorListenerAdapter() {
                                                                    override fun onAnimationEnd(
                                                                        animation: Animator
                                                                    ) {
                                                                        super.onAnimationEnd(
                                                                            animation
                                                                        )
                                                                        reset()
                                                                    }
                                                                })
                                                                start()
                                                            }
                                                        } else {
                                                            slideAnimator?.start()
                                                        }

                                                    }
                                                })
                                                start()
                                            }
                                        } else {
                                            spinAnimator?.start()
                                        }

                                        // The engine token lets reset drop this pending call with
                                        // removeCallbacksAndMessages, so a hidden wallpaper does
                                        // not run it later.
                                        mainHandler.postAtTime({
                                            clearAnimators()
                                        }, this@WallpaperEngine, SystemClock.uptimeMillis() + 5000)
                                    }

                                    // Cancelling spinAnimator here fires its end listener and so
                                    // starts the slide back; the fields are then nulled so the
                                    // next tap builds fresh animators.
                                    private fun clearAnimators() {
                                        scaleAnimator?.cancel()
                                        scaleAnimator = null
                                        spinAnimator?.cancel()
                                        spinAnimator = null
                                        slideAnimator?.cancel()
                                        slideAnimator = null
                                    }

                                })
                                start()
                            }
                        } else {
                            scaleAnimator?.start()
                        }
                    }
                    startSplash()
                }
                // Touch state is cleared on every UP, tap or not, so the next gesture starts from
                // a fresh DOWN.
                downY = 0f
                dragged = false
                touchOnBall = false
            }
        }

        /**
         * Y of the DOWN that hit the ball; UP compares the total travel from here with clickSlop.
         */
        private var downY: Float = 0.0f
        private var dragged: Boolean = false
        /**
         * True between onSurfaceCreated and onSurfaceDestroyed; drawFrame, drawPass and
         * drawAnimFrame post a canvas only while it is true.
         */
        private var surfaceReady = false
        /**
         * Running y position while an instruction layout is drawn; each layout resets it before
         * use.
         */
        private var drawCursorY: Float = 0.0f
        /**
         * In preview, -1 selects the default layout, values above 1 the standard layout and other
         * values, such as 0 and 1, the arrow layout; 0 and 1 also move the animation area lower.
         */
        private var layoutType: Int = -1//布局类型，按厂商及系统版本匹配
        private lateinit var shader: LinearGradient
        private var arrowBitmap: Bitmap?=null

        /**
         * Maps animator progress 0..1 to ballScale 1..0.64, so 0.5 gives 0.82, then repaints the
         * ball's region.
         */
        private fun updateScale(valueAnimator: ValueAnimator) {
            val value = valueAnimator.animatedValue ?: return
            ballScale = 1f - (value as Float) * 0.36f
            drawFrame()
        }

        /**
         * Sets only left, from the fraction of the first bitmap's width kept on screen; right is
         * recomputed in drawBallScene.
         */
        private fun updateSlide(valueAnimator: ValueAnimator) {
            val value = valueAnimator.animatedValue ?: return
            val ballBitmaps = ballBitmaps ?: return
            ballRect.left = (screenWidth - ballBitmaps[0].width * (value as Float)).toInt()
        }

        /**
         * Used by the slide back, which runs alone, so it repaints after each step itself.
         */
        private fun updateSlideAndDraw(valueAnimator: ValueAnimator) {
            if (valueAnimator.animatedValue == null) return
            updateSlide(valueAnimator)
            drawFrame()
        }

        /**
         * Takes the real display size including system bars, from window metrics on API 30 and up
         * and from getRealSize below that; all later layout uses these pixels.
         */
        constructor(context: Context) : this() {
            appContext = context
            val point = Point()
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                val window = appContext.getSystemService(Context.WINDOW_SERVICE) as WindowManager
                val metrics = window.currentWindowMetrics
                val bounds: Rect = metrics.bounds
                point.x = bounds.width()
                point.y = bounds.height()
            } else {
                val window = appContext.getSystemService(Context.WINDOW_SERVICE) as WindowManager
                window.defaultDisplay.getRealSize(point)
            }
            screenWidth = point.x
            screenHeight = point.y
            paint = Paint()
            //抗锯齿
            paint.isAntiAlias = true
            bgColor = resources.getColor(R.color.color_f5f5f5)
            // The bottom band is 126 dp tall, and the gradient built next runs from bgColor at its
            // top to grey at the screen's bottom, clamped outside that span.
            bottomBandHeight = DensityUtils.dpToPx(126f)//底部区域高度

            //底部区域渐变
            shader = LinearGradient(
                0f, (screenHeight - bottomBandHeight).toFloat(), 0f, screenHeight.toFloat(), bgColor,
                resources.getColor(R.color.color_bbbbbb), Shader.TileMode.CLAMP
            );
            title = resources.getString(R.string.QuickBoostWallpaper)
            subtitle = resources.getString(R.string.QuickBoostWallpapercontent)
            textPaint = TextPaint().apply {
                color = resources.getColor(sg.bigo.ads.R.color.black)
                isFakeBoldText = true
                textSize = titleSize
                textAlign = Paint.Align.CENTER
                isAntiAlias = true
            }
            //按厂商及系统版本确定布局类型
            var brand = Build.MANUFACTURER.lowercase(Locale.ROOT)
            // Looks up WallpaperBrandConfig.LAYOUT_TYPES in order: the lowercased manufacturer
            // alone; then on API 31 and up the manufacturer plus '+'; on API 30 or lower the
            // manufacturer, '-' and the level, and below API 26 also the manufacturer plus '-'.
            // For manufacturer brandx on API 29 the keys tried are brandx, then brandx-29. When
            // the bare manufacturer key is absent and nothing else matched, the type becomes 2.
            val apiLevel = Build.VERSION.SDK_INT
            val specWallpaperOrdinal = WallpaperBrandConfig.LAYOUT_TYPES[brand]
            if (specWallpaperOrdinal != null) {
                layoutType = specWallpaperOrdinal
            } else {
                if (apiLevel > 30) {//31->31+
                    val level = WallpaperBrandConfig.LAYOUT_TYPES[brand + "+"]
                    if (level != null) {
                        layoutType = level
                    }
                } else {
                    val level = WallpaperBrandConfig.LAYOUT_TYPES[brand + "-" + apiLevel]
                    if (level != null) {
                        layoutType = level
                    } else if (apiLevel < 26) {
                        val level2 = WallpaperBrandConfig.LAYOUT_TYPES[brand + "-"]
                        if (level2 != null) {
                            layoutType = level2
                        }
                    }
                }
                if (layoutType == -1) {
                    layoutType = 2
                }
            }


            val locateOnWallpaper = layoutType
            // Types 0 and 1 put the animation area at dpToPx(176f) from the top, and all others at
            // dpToPx(116f). The area is always dpToPx(282f) tall and screen-wide.
            if (locateOnWallpaper == 0 || locateOnWallpaper == 1) {
                topOffset = DensityUtils.dpToPx(176f)
                animRect = Rect(0, topOffset, screenWidth, DensityUtils.dpToPx(282f) + topOffset)
            } else {
                topOffset = DensityUtils.dpToPx(116f)
                animRect = Rect(0, topOffset, screenWidth, DensityUtils.dpToPx(282f) + topOffset)
            }
            // The Lottie drawable starts paused with endless repeat, and only a preview engine's
            // visibility changes resume or pause it. Images come from the wallpaper/images asset
            // folder, and the composition arrives asynchronously through setAnimation.
            lotDrawable = LottieDrawable()
            lotDrawable.pauseAnimation()
            lotDrawable.setImagesAssetsFolder("wallpaper/images")
            lotDrawable.setRepeatCount(-1)
            lotDrawable.setScale(animRect.height().toFloat() / screenHeight)
            // animView is handed to the drawable as its callback in setAnimation; frames reach the
            // surface through drawAnimFrame.
            animView = AnimView(appContext, null)
            arrowBitmap = BitmapFactory.decodeResource(resources, R.drawable.wallpaper_arrow)
            LottieCompositionFactory.fromAsset(context, "wallpaper/data.json").addListener {
                setAnimation(it)
            }
            minTop = (screenHeight * 0.5).toInt()//拖动的最小位置
            maxBottom = (screenHeight * 0.8).toInt()//拖动的最下位置
            animLockRect.set(animRect)
        }

        private var topOffset: Int = 0

        private lateinit var animRect: Rect
        private lateinit var lotDrawable: LottieDrawable
        private lateinit var animView: AnimView

        /**
         * Preview engines skip this setup, so they never get background or ball bitmaps.
         * Background sources in order: the saved PNG; else the system wallpaper file on API 25 and
         * up, then the wallpaper drawable if it is a BitmapDrawable; else the bundled default
         * image. Errors while reading the system wallpaper give null instead of an exception.
         */
        override fun onCreate(surfaceHolder: SurfaceHolder) {
            super.onCreate(surfaceHolder)
            if (isPreview) return

            val file = File(filesDir.path, "/wallpaper/default_wallpaper.png")
            val application: ShadowApplication = this@FloatWallpaper.application as ShadowApplication
            var bitmap: Bitmap? = if (file.exists()) {
                BitmapFactory.decodeFile(file.path)
            } else {
                try {
                    val wallpaperManager = WallpaperManager.getInstance(application)
                    var wallPaper: Bitmap? = null
                    if (Build.VERSION.SDK_INT > Build.VERSION_CODES.N) {
                        val pfd = wallpaperManager.getWallpaperFile(WallpaperManager.FLAG_SYSTEM)
                        if (pfd != null) pfd.use {
                            val fd = pfd.fileDescriptor
                            wallPaper = BitmapFactory.decodeFileDescriptor(fd)
                        }
                    }
                    if (wallPaper == null) {
                        val drawable = wallpaperManager.drawable
                        if (drawable is BitmapDrawable) {
                            wallPaper = drawable.bitmap
                        }
                    }
                    wallPaper
                } catch (e: Exception) {
                    e.printStackTrace()
                    null
                }
            }
            // The bundled image is used only when the saved PNG does not exist; if the PNG exists
            // but fails to decode, background stays null and drawBallScene fills with bgColor. The
            // bundled image is centre-cropped to the screen only when larger in both directions.
            if (bitmap == null && !file.exists()) {
                bitmap = BitmapFactory.decodeResource(application.resources, R.drawable.wallpaper_default)
                if (bitmap.width > screenWidth && bitmap.height > screenHeight) {
                    val l = (bitmap.width - screenWidth) / 2
                    val t = (bitmap.height - screenHeight) / 2
                    val cropped = Bitmap.createBitmap(bitmap, l, t, screenWidth, screenHeight)
                    bitmap.recycle()
                    bitmap = cropped
                }
            }
            // Crops the bitmap around its centre to the screen's aspect ratio, then scales by
            // screenWidth / w. Screen 1080x2400 and bitmap 1440x2560 give bgRatio 0.45 against
            // 0.5625, so the height is kept: x = 144, w = 1152, h = 2560, and scale 0.9375 yields
            // 1080x2400.
            if (bitmap != null && (bitmap.width != screenWidth || bitmap.height != screenHeight)) {
                var x = 0
                var y = 0
                var w = 0
                var h = 0
                val bgRatio = screenWidth / screenHeight.toFloat()
                val bitmapRatio = bitmap.width.toFloat() / bitmap.height
                if (bgRatio < bitmapRatio) {
                    //高度不变
                    x = ((bitmap.width - bitmap.height * bgRatio) / 2).toInt()
                    h = bitmap.height
                    w = (bitmap.height * bgRatio).toInt()
                } else {
                    //宽度不变
                    y = ((bitmap.height - bitmap.width / bgRatio) / 2).toInt()
                    w = bitmap.width
                    h = (bitmap.width / bgRatio).toInt()
                }
                val matrix = Matrix()
                val wallpaperRatio = screenWidth.toFloat()
                matrix.preScale(wallpaperRatio / w, wallpaperRatio / w)
                val newBitmap = Bitmap.createBitmap(bitmap, x, y, w, h, matrix, false);
                bitmap.recycle()
                bitmap = newBitmap;
            }
            // Kept for every later draw and for the PNG that prepareBackground saves.
            background = bitmap

            val scaledSize = DensityUtils.dpToPx(40f)
            // 解码位图
            val batteryBitmap = BitmapFactory.decodeResource(
                resources,
                R.drawable.ic_wallpaper_back
            )
            // 缩放位图
            val scaledBatteryBitmap = Bitmap.createScaledBitmap(
                batteryBitmap, scaledSize,
                scaledSize, true
            )
            // 解码位图
            val fanBitmap = BitmapFactory.decodeResource(
                resources,
                R.drawable.ic_wallpaper_fan
            )
            // 缩放位图
            val scaledFanBitmap =
                Bitmap.createScaledBitmap(fanBitmap, scaledSize, scaledSize, true)
            // 解码位图
            val rocketBitmap = BitmapFactory.decodeResource(
                resources,
                R.drawable.ic_wallpaper_rocket
            )
            // 缩放位图
            val scaledRocketBitmap =
                Bitmap.createScaledBitmap(rocketBitmap, scaledSize, scaledSize, true)

            // Order matters: index 0 is drawn static and sets ballRect's size, index 1 spins with
            // spinAngle, and index 2 shrinks with ballScale. All three are dpToPx(40f) square.
            ballBitmaps = listOf(
                scaledBatteryBitmap, scaledFanBitmap, scaledRocketBitmap
            )
            // Touch events reach onTouchEvent only after this call. liveEngineRef then marks this
            // engine as the current installed one, which onDestroy checks before clearing the
            // running flag.
            setTouchEventsEnabled(true)
            liveEngineRef = WeakReference(this)
            isEngineRunning = true
            EventTracker.trackEventDelayed("Quickboost_Ball_Show")
        }

        override fun onDestroy() {
            super.onDestroy()
            // An older engine destroyed after a newer one was created leaves the flag set, because
            // only the engine held in liveEngineRef clears it.
            if (!isPreview && liveEngineRef.get() == this) {
                isEngineRunning = false
            }
            scaleAnimator = null
            spinAnimator = null
            slideAnimator = null
        }

        override fun onSurfaceChanged(
            surfaceHolder: SurfaceHolder,
            i: Int,
            w: Int,
            h: Int
        ) {
            super.onSurfaceChanged(surfaceHolder, i, w, h)
            // Draws only when the surface is taller than wide, so a landscape size change leaves
            // the previous content in place.
            if (w < h) scheduleDraw()
        }

        override fun onSurfaceCreated(surfaceHolder: SurfaceHolder) {
            super.onSurfaceCreated(surfaceHolder)
            // Set before scheduleDraw because drawPass posts its canvas only while this is true.
            surfaceReady = true
            scheduleDraw()
        }

        override fun onSurfaceDestroyed(surfaceHolder: SurfaceHolder) {
            super.onSurfaceDestroyed(surfaceHolder)
            surfaceReady = false
        }

        /**
         * Hiding any engine cancels the tap animation and returns the ball to its resting place;
         * preview engines also pause or resume the Lottie animation. A visible non-preview engine
         * sends the pending Quickboost_Enable event, labelled as trackShow does, only while
         * launchSource is not -1.
         */
        override fun onVisibilityChanged(visible: Boolean) {
            if (!visible) {
                reset()
                if (isPreview) {
                    lotDrawable.pauseAnimation()
                }
            } else if (isPreview) {
                lotDrawable.resumeAnimation()
            } else {
                if (launchSource != -1) {
                    val param = when (launchSource) {
                        0 -> "openscreen"
                        1 -> "Homepage"
                        2 -> "Safelevel"
                        3 -> "More"
                        4 -> "Function"
                        else -> "unknown"
                    }
                    EventTracker.trackEventAndPropertyDelayed("Quickboost_Enable", param)
                    launchSource = -1
                }
            }
        }

        fun onReplaced(isPreview: Boolean) {
        }

        private fun setAnimation(lottieComposition: LottieComposition) {
            // Runs once the asset has loaded. Every Lottie animator update paints the current
            // frame through drawAnimFrame; here the animation advances only after resumeAnimation
            // in a visible preview.
            lotDrawable.setComposition(lottieComposition)
            lotDrawable.setCallback(animView)
            lotDrawable.addAnimatorUpdateListener { animation ->
                drawAnimFrame(animation)
            }
        }

        private fun reset() {
            // Drops any pending clearAnimators call posted with this engine as token and cancels
            // the animators. Non-preview engines then get scale 1, angle 0 and the ball back with
            // one third past the right edge: left 1000 and right 1120 for a 120-pixel ball on a
            // 1080-pixel screen. Exceptions from drawing are swallowed, so reset itself does not
            // throw.
            mainHandler.removeCallbacksAndMessages(this)
            scaleAnimator?.cancel()
            scaleAnimator = null
            spinAnimator?.cancel()
            spinAnimator = null
            slideAnimator?.cancel()
            slideAnimator = null
            if (isPreview) return
            ballScale = 1f
            spinAngle = 0f
            val ballBitmaps = ballBitmaps
            if (ballBitmaps != null) {
                ballRect.left = (screenWidth - ballBitmaps[0].width * 0.6666667f).toInt()
                ballRect.right = ballRect.left + ballBitmaps[0].width
            }
            try {
                drawFrame()
            } catch (e: Exception) {

            }

        }

        private fun drawFrame() {
            // Locks only the ball's rectangle, widened 10 pixels to the left, so each animation
            // step repaints a small area; drawBallScene still issues full-screen calls, which the
            // locked canvas clips.
            val holder = surfaceHolder
            if (lockRect == null) {
                lockRect = Rect()
            }
            lockRect?.set(ballRect.left - 10, ballRect.top, ballRect.right, ballRect.bottom)
            holder.lockCanvas(lockRect)?.also {
                // 填充画布
                if (ballBitmaps == null) {
                    return
                }
                drawBallScene(it)
                //渲染
                if (surfaceReady) {
                    holder.unlockCanvasAndPost(it)
                }
            }
        }

        private fun startSplash() {
            L.d("FloatWallpaper,start search activity")
            // A service has no task of its own, so FLAG_ACTIVITY_NEW_TASK is needed to start an
            // activity from it. The extras carry the fixed codes 2 and 126 under intent_param_mode
            // and intent_param_from.
            val intent = Intent(
                this@FloatWallpaper,
                SplashActivity::class.java
            )
            intent.putExtra("intent_param_mode", 2)
            intent.putExtra("intent_param_from", 126)
            intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
            startActivity(intent)
        }

        private fun scheduleDraw() {
            // Runs drawPass on an RxJava io thread; exceptions inside drawPass are caught and
            // printed there.
            Observable.just("").doOnNext {
                drawPass()
            }.subscribeOn(io.reactivex.schedulers.Schedulers.io()).subscribe()
        }

        private fun drawPass() {
            // Full repaint of the surface. Preview engines get the instruction page for their
            // layout type. Installed engines first place the ball with prepareBackground, which
            // also saves the background once, then draw the ball scene.
            try {
                if (surfaceHolder == null) {
                    return
                }
                surfaceHolder.lockCanvas()?.also {
                    //预览时按布局类型绘制说明页面
                    if (isPreview) {
                        if (layoutType == -1) drawDefaultLayout(it) else {
                            if (layoutType > 1) {
                                drawStandardLayout(it)
                            } else {
                                drawArrowLayout(it)
                            }
                        }
                        if (surfaceReady) {
                            surfaceHolder.unlockCanvasAndPost(it)
                        }
                    } else {
                        prepareBackground()
                        //渲染
                        val holder = surfaceHolder
                        drawBallScene(it)
                        if (surfaceReady) {
                            holder.unlockCanvasAndPost(it)
                        }
                    }
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }

        //region 画球
        fun drawBallScene(canvas: Canvas) {
            // Paints background at the origin, or fills with bgColor, then three layers on
            // ballRect: the first bitmap at its top-left, the second rotated by spinAngle about
            // the centre, the third scaled by ballScale about the centre. Each transform is undone
            // with restore so the layers stay independent. Used with both whole and clipped
            // canvases.
            val bitmap = background
            if (bitmap != null) {
                canvas.drawBitmap(bitmap, 0f, 0f, paint)
            } else {
                paint.color = bgColor
                canvas.drawRect(
                    0f,
                    0f,
                    screenWidth.toFloat(),
                    screenHeight.toFloat(),
                    paint
                )
            }
            val ballBitmaps = ballBitmaps ?: return
            //B
            ballRect.right = ballRect.left + ballBitmaps[0].width
            canvas.drawBitmap(
                ballBitmaps[0],
                ballRect.left.toFloat(),
                ballRect.top.toFloat(),
                paint
            )
            //F
            canvas.save()
            canvas.translate(ballRect.centerX().toFloat(), ballRect.centerY().toFloat())
            canvas.rotate(spinAngle)
            canvas.drawBitmap(
                ballBitmaps[1],
                -ballBitmaps[1].width / 2f,
                -ballBitmaps[1].height / 2f,
                paint
            )
            canvas.restore()
            //R
            canvas.save()
            canvas.translate(ballRect.centerX().toFloat(), ballRect.centerY().toFloat())
            canvas.scale(ballScale, ballScale)
            canvas.drawBitmap(
                ballBitmaps[2],
                -ballBitmaps[2].width / 2f,
                -ballBitmaps[2].height / 2f,
                paint
            )
            canvas.restore()
        }
        //endregion

        private fun drawStandardLayout(canvas: Canvas) {
            // Fills with bgColor, paints the gradient band along the bottom, then stacks title,
            // subtitle and arrow below the animation area, moving drawCursorY down after each. The
            // animation area is left plain here; drawAnimFrame paints it.
            val w = canvas.width
            drawCursorY = topOffset.toFloat()

            // 填充画布
            canvas.drawColor(bgColor)
            paint.shader = shader
            canvas.drawRect(
                0f,
                canvas.height.toFloat() - bottomBandHeight,
                canvas.width.toFloat(),
                canvas.height.toFloat(), paint
            )
            // The cursor ends at animRect.bottom plus gapAfterTitle, so 116 + 282 + 24 = 422 dp
            // for this layout.
            drawCursorY += animRect.height() + gapAfterTitle

            //region 2标题
            textPaint.apply {
                color = resources.getColor(R.color.color_c8c8cd)
                    color = Color.BLACK
            }
            textPaint.apply {
                textSize = titleSize
                isFakeBoldText = true
            }
            // The title baseline sits one text-bounds height below the cursor, putting the glyph
            // tops near the cursor; the cursor then drops by that height plus textGap.
            textPaint.getTextBounds(title, 0, title.length, titleBounds)
            canvas.drawText(
                title,
                w / 2f,
                drawCursorY +
                        (titleBounds.bottom -
                                titleBounds.top),
                textPaint
            )
            //将绘制点移动到最底部
            drawCursorY += titleBounds.bottom -
                    titleBounds.top + textGap
            //绘制第二个文字需要换行
            textPaint.run {
                textSize = subtitleSize
                isFakeBoldText = false
                typeface = Typeface.defaultFromStyle(Typeface.NORMAL)
            }
            // The layout is dpToPx(60f) narrower than the screen. Since textPaint centres text on
            // each line's x, translating to the middle of the screen centres every line.
            val staticLayout = StaticLayout(
                subtitle,
                textPaint,
                screenWidth - sideMargin,
                Layout.Alignment.ALIGN_NORMAL, 1.0f, lineSpacing.toFloat(), false
            );
            canvas.save()
            canvas.translate(screenWidth / 2f, drawCursorY)
            staticLayout.draw(canvas)
            canvas.restore()
            // Leaves textGap minus lineSpacing below the subtitle, dpToPx(16f) - dpToPx(4f), before
            // the arrow.
            drawCursorY += staticLayout.height + (textGap - lineSpacing)
            canvas.save()
            canvas.translate(w / 2f, drawCursorY)
            arrowBitmap?.apply {
                canvas.drawBitmap(
                    this,
                    -width / 2f, 0f, textPaint
                )
            }
            canvas.restore()
            //endregion
        }

        private fun drawDefaultLayout(canvas: Canvas) {
            // Same steps as the standard layout without the arrow; the cursor is set straight from
            // animRect.bottom.
            val w = canvas.width
            drawCursorY = topOffset.toFloat()

            // 填充画布
            canvas.drawColor(bgColor)
            paint.shader = shader
            canvas.drawRect(
                0f,
                canvas.height.toFloat() - bottomBandHeight,
                canvas.width.toFloat(),
                canvas.height.toFloat(), paint
            )
            drawCursorY = animRect.bottom + gapAfterTitle.toFloat()

            //region 2标题
            textPaint.apply {
                color = resources.getColor(R.color.color_c8c8cd)
                color = Color.BLACK
            }
            textPaint.apply {
                textSize = titleSize
                isFakeBoldText = true
            }
            textPaint.getTextBounds(title, 0, title.length, titleBounds)
            canvas.drawText(
                title,
                w / 2f,
                drawCursorY +
                        (titleBounds.bottom -
                                titleBounds.top),
                textPaint
            )
            //将绘制点移动到最底部
            drawCursorY += titleBounds.bottom -
                    titleBounds.top + textGap
            //绘制第二个文字需要换行
            textPaint.apply {
                textSize = subtitleSize
                isFakeBoldText = false
                typeface = Typeface.defaultFromStyle(Typeface.NORMAL)
            }
            val staticLayout = StaticLayout(
                subtitle,
                textPaint,
                screenWidth - sideMargin,
                Layout.Alignment.ALIGN_NORMAL, 1.0f, lineSpacing.toFloat(), false
            );
            canvas.save()
            canvas.translate(screenWidth / 2f, drawCursorY)
            staticLayout.draw(canvas)
            canvas.restore()
            //endregion
        }

        /**
         * Reused as the dirty rectangle for each Lottie frame; lockCanvas may change it, so
         * drawAnimFrame resets it from animRect before every lock.
         */
        val animLockRect = Rect()
        private val sideMargin: Int = DensityUtils.dpToPx(60f)
        /**
         * Paints one Lottie frame into animRect only, through a locked dirty rectangle. drawColor
         * fills the whole clip with bgColor before each frame, so the previous frame is cleared.
         */
        private fun drawAnimFrame(valueAnimator: ValueAnimator) {
            try {
                val holder = surfaceHolder
                if (holder == null || !surfaceReady) return
                animLockRect.set(animRect)
                val canvas = holder.lockCanvas(animLockRect) ?: return
                canvas.save()
                try {
                    // A drawable taller than the area is scaled to fit its height and centred if
                    // then narrower. Area 1080x846 and drawable 800x1000 give ratio 0.846, a
                    // scaled width of about 1276.6, and a shift of about 238.3 scaled units.
                    // Otherwise it is drawn at its own size, centred horizontally.
                    if (lotDrawable.getIntrinsicHeight() > animRect.height()) {
                        //以实际高度为准
                        canvas.translate(0f, animRect.top.toFloat())
                        //等比例
                        val ratio = animRect.height().toFloat() / lotDrawable.getIntrinsicHeight()
                        canvas.scale(ratio, ratio)
                        //当宽度小于底部时候允许小屏适配
                        if (lotDrawable.getIntrinsicWidth() < animRect.width() / ratio) {
                            canvas.translate(
                                (animRect.width() / ratio - lotDrawable.getIntrinsicWidth()) / 2f,
                                0f
                            )
                        }
                    } else {
                        canvas.translate(
                            (animRect.width() - lotDrawable.getIntrinsicWidth()) / 2f,
                            animRect.top.toFloat()
                        )
                    }
                    canvas.drawColor(bgColor)
                    lotDrawable.draw(canvas)
                } catch (e: Exception) {
                    e.printStackTrace()
                }
                // Restore and post run in their own try, so a failed draw still releases the
                // canvas.
                try {
                    canvas.restore()
                    if (surfaceReady) {
                        holder.unlockCanvasAndPost(canvas)
                    }
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }

        /**
         * textGap separates title and subtitle; subtitleSize is the subtitle text size, both 16 dp
         * in pixels.
         */
        var textGap = DensityUtils.dpToPx(16f)
        private val subtitleSize: Float = DensityUtils.dpToPx(16f).toFloat()
        /**
         * Filled by getTextBounds for each title draw; its height places the baseline and advances
         * the cursor.
         */
        private val titleBounds: Rect = Rect()

        /**
         * 绘制带箭头的布局
         * */
        private fun drawArrowLayout(canvas: Canvas) {
            // Used for layout types 0 and 1, whose animation area starts 60 dp lower, at 176 dp.
            // Draws the background and band, an arrow near a top corner, then title and subtitle
            // below animRect as in the default layout.
            val w = canvas.width
            drawCursorY = topOffset.toFloat()
            // 填充画布
            canvas.drawColor(bgColor)
            paint.shader = shader
            //底部区域
            canvas.drawRect(
                0f,
                canvas.height.toFloat() - bottomBandHeight,
                canvas.width.toFloat(),
                canvas.height.toFloat(), paint
            )
            arrowBitmap?.apply {
                // Rotating 180 degrees about the translated point draws the arrow up and to the
                // left of it. Type 1 ends dpToPx(40f) from the right edge, and type 0 begins
                // dpToPx(40f) from the left edge. Vertically it spans from dpToPx(88f) to dpToPx(88f)
                // plus its height.
                if (layoutType == 1) {
                    canvas.save()
                    canvas.translate(
                        w - DensityUtils.dpToPx(40f).toFloat(),
                        this.height.toFloat() + DensityUtils.dpToPx(88f).toFloat()
                    )
                    canvas.rotate(180f)
                    canvas.drawBitmap(
                        this,
                        0f, 0f, textPaint
                    )
                    canvas.restore()
                } else {
                    canvas.save()
                    canvas.translate(
                        this.width.toFloat() + DensityUtils.dpToPx(40f).toFloat(),
                        this.height.toFloat() + DensityUtils.dpToPx(88f).toFloat()
                    )
                    canvas.rotate(180f)
                    canvas.drawBitmap(
                        this,
                        0f, 0f, textPaint
                    )
                    canvas.restore()
                }
            }

            //region 2标题
            drawCursorY = animRect.bottom.toFloat() + gapAfterTitle
            textPaint.apply {
                color = resources.getColor(R.color.color_c8c8cd)
                color = Color.BLACK
            }
            textPaint.apply {
                textSize = titleSize
                isFakeBoldText = true
            }
            textPaint.getTextBounds(title, 0, title.length, titleBounds)
            canvas.drawText(
                title,
                w / 2f,
                drawCursorY +
                        (titleBounds.bottom -
                                titleBounds.top),
                textPaint
            )
            //将绘制点移动到最底部
            drawCursorY += titleBounds.bottom -
                    titleBounds.top + textGap
            //绘制第二个文字需要换行
            textPaint.run {
                textSize = subtitleSize
                isFakeBoldText = false
                typeface = Typeface.defaultFromStyle(Typeface.NORMAL)
            }
            val staticLayout = StaticLayout(
                subtitle,
                textPaint,
                screenWidth - sideMargin,
                Layout.Alignment.ALIGN_NORMAL, 1.0f, lineSpacing.toFloat(), false
            );
            canvas.save()
            canvas.translate(screenWidth / 2f, drawCursorY)
            staticLayout.draw(canvas)
            canvas.restore()
            //endregion
        }

        //region touch相关
        fun isTouchOnBall(motionEvent: MotionEvent): Boolean {
            // Inclusive test against ballRect grown by touchSlop on every side: at 3 pixels per dp
            // the slop is 12 pixels, so with the ball's left at 1000 a touch at x 988 still hits.
            return motionEvent.y >= ballRect.top - touchSlop &&
                motionEvent.y <= ballRect.bottom + touchSlop &&
                motionEvent.x >= ballRect.left - touchSlop &&
                motionEvent.x <= ballRect.right + touchSlop
        }
        //endregion

        //region 原始背景存储
        private fun prepareBackground() {
            // Saves the background to the PNG on an io thread when none exists yet;
            // applyDefaultWallpaper later restores that file and the next onCreate loads it. Then
            // puts the ball one third past the right edge, centred at 60% of the height above the
            // navigation bar: screen 2400, bar 120 and a 120-pixel ball give top 2280 x 0.6 - 60 =
            // 1308.
            val bitmap = background
            val file =
                File(this@FloatWallpaper.filesDir.path, "/wallpaper/default_wallpaper.png")
            if (bitmap != null && !file.exists()) {
                Observable.just("").doOnNext {
                    saveDefaultWallpaper(bitmap)
                }.subscribeOn(io.reactivex.schedulers.Schedulers.io()).subscribe()
            }

            //top按比例
            val ballBitmaps = ballBitmaps ?: return
            ballRect.left = (screenWidth -
                    ballBitmaps[0].width * 0.6666667f).toInt()
            val progress = 0.6f
            // The bar height is read from the app's top activity when one exists; with none, the
            // full screen height is used.
            val navBarHeight = ActivityStack.getInstance().getTopActivity()?.let {
                ScreenUtils.getNavBarHeight(it)
            } ?: 0
            ballRect.top = ((screenHeight - navBarHeight) * progress - ballBitmaps[0].height / 2).toInt()
            ballRect.right = ballRect.left + ballBitmaps[0].width
            ballRect.bottom = ballRect.top + ballBitmaps[0].height
        }

        private fun saveDefaultWallpaper(bitmap: Bitmap) {
            // Writes the bitmap as PNG, creating the wallpaper folder first, and returns at once
            // if the file already exists; the quality argument has no effect for PNG. Errors only
            // print, and finally closes the stream again in case an exception came before the
            // first close.
            val file =
                File(this@FloatWallpaper.filesDir.path, "/wallpaper/default_wallpaper.png")
            if (file.exists()) return
            var bos: BufferedOutputStream? = null
            try {
                file.parentFile.mkdirs()
                file.createNewFile()
                bos = BufferedOutputStream(FileOutputStream(file))
                bitmap.compress(Bitmap.CompressFormat.PNG, 100, bos)
                bos.flush()
                bos.close()
            } catch (e: Exception) {
                e.printStackTrace()
            } finally {
                // 关闭输出流
                try {
                    bos?.close()
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
        }
        //endregion
    }

    /**
     * Latest engine from onCreateEngine, preview or not, held weakly so a destroyed engine can be
     * collected.
     */
    var engineRef: WeakReference<WallpaperEngine> = WeakReference(null)

    /**
     * Latest non-preview engine to finish onCreate; onDestroy compares itself against it before
     * clearing the running flag.
     */
    private var liveEngineRef: WeakReference<WallpaperEngine> = WeakReference(null)

    /**
     * Main-thread handler shared by the engines; clearAnimators is posted here with the engine as
     * token.
     */
    val mainHandler = Handler(Looper.getMainLooper())

}
