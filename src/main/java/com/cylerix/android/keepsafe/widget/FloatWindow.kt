/*
 * Process-wide holder for the app's overlay views, keeping one reference per kind; show creates a
 * view and dismiss tears it down. Several show methods return early while a view of that kind is
 * held. Accelerate, cooling, battery and user report views are dismissed and rebuilt on every
 * show. Permission, back-pop and auto-start views get follow-up runnables on the main handler,
 * which show a GuideFloatView of type 0, 1 or 2 when float permission is granted. The matching
 * dismiss methods remove their runnable first.
 */
package com.cylerix.android.keepsafe.widget

import android.content.Context
import android.graphics.drawable.Drawable
import android.view.WindowManager
import app.base.ui.AppContext
import app.util3.FloatPermissionHelper
import app.util3.Logger
import com.cylerix.android.keepsafe.provider.AccelerateProvider
import com.cylerix.android.keepsafe.widget.floatwindow.HomeWidgetAccelerate
import com.cylerix.android.keepsafe.widget.floatwindow.HomeWidgetTrashClean
import java.util.concurrent.TimeUnit

/**
 *FloatWindow
 * object修饰的对象代表静态对象，直接通过类名访问
 */
object FloatWindow {
    /**
     * Gives Java callers a static instance field on the class.
     */
    @JvmField
    val instance = this

    private val mWindowManager: WindowManager

    /**
     * Fetched once from the application context when the object is first used.
     */
    init {
        val context = AppContext.getInstance().getApplication()
        mWindowManager = context.getSystemService(Context.WINDOW_SERVICE) as WindowManager
    }

    private var accelerateView: AccelerateView? = null

    private var coolingView: CPUCoolingView? = null

    private var batteryView: BatteryOptimizingView? = null

    private var permissionView: PermissionView? = null

    private var permissionViewBase: PermissionViewBase? = null

    private var permissionViewBackPop: PermissionViewBackPop? = null

    private var userReportView: UserReportView? = null

    private var autoStartPermissionView: OtherAutoStartPermissionView? = null

    private var guideFloatView: GuideFloatView? = null

    private var homeWidgetAccelerate: HomeWidgetAccelerate? = null

    private var homeWidgetTrashClean: HomeWidgetTrashClean? = null

    private var floatingBallView: FloatingBallView? = null

    //悬浮弹框
    private var floatingBallDialogView: FloatingBallDialogView? = null

    /**
     * Created on the first scheduleShowDelayed call and reused, so the same instance can later be
     * removed from the handler.
     */
    private var delayedShowRunnable: Runnable? = null
    /**
     * 7 s delay before the back-pop and auto-start follow-ups; the permission follow-up uses the 2
     * s delay.
     */
    private val LONG_DELAY = TimeUnit.SECONDS.toMillis(7)
    private val SHORT_DELAY = TimeUnit.SECONDS.toMillis(2)

    /**
     * The field is not cleared here; showAccelerate calls this and then replaces it with a new
     * view.
     */
    fun dismissAccelerate(context: Context?) {
        accelerateView?.dismiss()
    }

    fun showAccelerate(context: Context?) {
        dismissAccelerate(context)
        accelerateView = AccelerateView(context)
        accelerateView?.show()
    }

    fun expandAccelerate() {
        accelerateView?.expand()
    }

    /**
     * release runs before dismiss. The reference is kept until the next showCoolingView replaces
     * it.
     */
    fun dismissCoolingView(context: Context?) {
        coolingView?.release()
        coolingView?.dismiss()
    }

    fun showCoolingView(context: Context?) {
        dismissCoolingView(context)
        coolingView = CPUCoolingView(context)
        coolingView?.show()
    }

    fun setCoolingTemp(context: Context?, temp: Int) {
        coolingView?.setTemp(temp.toString())
    }

    fun setAccelerateStatus(accelerateStatus: String, numText: String) {
        accelerateView?.setPercentage(accelerateStatus, numText)
    }

    fun setAccelerateProgress(progress: Float) {
        accelerateView?.setProgress(progress)
    }

    fun refreshAccelerate() {
        accelerateView?.refresh()
    }

    /**
     * Stays true until dismissAutoStartPermission clears the field. autoStartRunnable does that
     * itself after 7 s.
     */
    fun isAutoStartShowing(): Boolean {
        return autoStartPermissionView != null
    }

    /**
     * Removing the pending runnable first stops a later tick from acting on a view that is gone.
     * With isKeepGuide true, any guide stays on screen.
     */
    fun dismissAutoStartPermission(context: Context?, isKeepGuide: Boolean) {
        AppContext.getMainHandler().removeCallbacks(autoStartRunnable)
        autoStartPermissionView?.dismiss()
        autoStartPermissionView = null
        if (!isKeepGuide) {
            dismissGuideFloat(context)
        }
    }

    /**
     * A second call while a view is held does nothing, so the 7 s timer is not restarted.
     */
    fun showAutoStartPermission(context: Context?) {
        if (autoStartPermissionView != null) {
            return
        }
        autoStartPermissionView = OtherAutoStartPermissionView(context)
        autoStartPermissionView?.show()
        AppContext.postDelayed(autoStartRunnable, LONG_DELAY)
    }

    fun showPermissionBackPop(context: Context?) {
        if (permissionViewBackPop != null) {
            return
        }

        permissionViewBackPop = PermissionViewBackPop(
            context?.applicationContext,
            0
        )
        permissionViewBackPop?.show()
        AppContext.postDelayed(backPopRunnable, LONG_DELAY)
    }

    /**
     * 引导浮窗
     */
    fun getGuideFloatView(): GuideFloatView? {
        return guideFloatView
    }

    fun getFloatingBallView(): FloatingBallView? {
        return floatingBallView
    }

    /**
     * 悬浮小球弹框
     */
    fun getFloatingBallDialogView(): FloatingBallDialogView? {
        return floatingBallDialogView
    }

    fun setFloatingBallDialogView(floatingBallDialogView: FloatingBallDialogView?) {
        FloatWindow.floatingBallDialogView = floatingBallDialogView
    }

    fun dismissGuideFloat(context: Context?) {
        guideFloatView?.dismiss()
        guideFloatView = null
    }

    /**
     * Only one guide at a time. A type 2 request while a type 0 guide is shown is ignored until
     * dismissGuideFloat clears it.
     */
    fun showGuideFloat(context: Context?, type: Int) {
        if (guideFloatView != null) {
            return
        }
        guideFloatView = GuideFloatView(context, type)
        guideFloatView?.show()
    }

    fun showFloatingBallView(context: Context?) {
        if (floatingBallView != null) {
            return
        }
        floatingBallView = FloatingBallView(context)
        floatingBallView?.show()
    }

    fun dismissFloatingBall(context: Context?) {
        floatingBallView?.dismiss()
        floatingBallView = null
    }

    /**
     * Unlike dismissFloatingBall, this keeps the reference, so showFloatingBallView creates no new
     * ball while this one is hidden.
     */
    fun hideFloatingBall() {
        floatingBallView?.hide()
    }

    fun expandFloatingBall() {
        floatingBallView?.expand()
    }

    /**
     * The dialog part runs only if a dialog was registered through setFloatingBallDialogView.
     */
    fun refreshFloatingViews() {
        floatingBallView?.refresh()
        floatingBallDialogView?.updateProgressView()
    }

    fun showHomeWidgetAccelerate(context: Context?) {
        Logger.log(AccelerateProvider.getTag(), "showHomeWidgetAccelerate")
        // Logs before and after the check, so a missing second line means a widget was already
        // held.
        if (homeWidgetAccelerate != null)
            return
        Logger.log(AccelerateProvider.getTag(), "showHomeWidgetAccelerate1")
        homeWidgetAccelerate = HomeWidgetAccelerate(context)
        homeWidgetAccelerate?.show()
    }

    fun dismissHomeWidgetAccelerate(context: Context?) {
        homeWidgetAccelerate?.dismiss()
        homeWidgetAccelerate = null
    }

    fun showHomeWidgetTrash(context: Context?) {
        if (homeWidgetTrashClean != null)
            return
        homeWidgetTrashClean = HomeWidgetTrashClean(context)
        homeWidgetTrashClean?.show()
    }

    fun dismissHomeWidgetTrash(context: Context?) {
        homeWidgetTrashClean?.dismiss()
        homeWidgetTrashClean = null
    }

    /**
     * Has an effect only while a view created by showBatteryOptimizing is held.
     */
    fun setBatteryData(level: Int, status: Int, icon: Drawable) {
        batteryView?.setData(level, status, icon)
    }

    fun dismissBatteryOptimizing(context: Context?) {
        batteryView?.release()
        batteryView?.dismiss()
    }

    fun showBatteryOptimizing(context: Context?) {
        dismissBatteryOptimizing(context)
        batteryView = BatteryOptimizingView(context)
        batteryView?.show()
    }

    fun isPermissionShowing(): Boolean {
        return permissionView != null
    }

    /**
     * Passes needKeepGuide false, so the guide and any PermissionViewBase are closed too.
     */
    fun dismissPermissionNow(context: Context?) {
        dismissPermission(context, false)
    }

    /**
     * The default argument schedules the 2 s follow-up guide.
     */
    fun showPermissionNow(context: Context?) {
        showPermission(context)
    }

    private var currentTag = ""

    fun setCurrentTag(tag: String) {
        currentTag = tag
    }

    fun getCurrentTag(): String {
        return currentTag
    }

    /**
     * Runs 2 s after showPermission. It shows the type 0 guide only with float permission, but
     * asks the permission view for its next guide step either way.
     */
    private val permissionRunnable = Runnable {
        if (FloatPermissionHelper.hasFloatPermission()) {
            showGuideFloat(AppContext.getInstance().getApplication(), 0)
        }
        permissionView?.showNextGuide()
    }

    /**
     * Runs 7 s after showPermissionBackPop: shows the type 1 guide when permitted, then lets the
     * back-pop view show its own guide.
     */
    private val backPopRunnable = Runnable {
        if (FloatPermissionHelper.hasFloatPermission()) {
            showGuideFloat(AppContext.getInstance().getApplication(), 1)
        }
        permissionViewBackPop?.showBackPopGuide()
    }

    /**
     * After 7 s, shows the type 2 guide when permitted, then closes the auto-start view with
     * isKeepGuide true so that guide stays up.
     */
    private val autoStartRunnable = Runnable {
        if (FloatPermissionHelper.hasFloatPermission()) {
            showGuideFloat(
                AppContext.getInstance().getApplication(),
                2
            )
        }
        dismissAutoStartPermission(AppContext.getInstance().getApplication(), true)
    }

    /**
     * The view is created once and then reused, while show runs on every call. Passing null or
     * true for isScheduleNextGuide posts permissionRunnable; only false skips it.
     */
    @JvmOverloads
    fun showPermission(context: Context?, isScheduleNextGuide: Boolean? = true) {
        if (permissionView == null) {
            permissionView =
                PermissionView(context?.applicationContext, 0)
        }
        permissionView?.show()
        if (isScheduleNextGuide != false) {
            AppContext.postDelayed(permissionRunnable, SHORT_DELAY)
        }
    }

    /**
     * needKeepGuide false also removes the guide and the PermissionViewBase registered through
     * setPermissionViewBase.
     */
    fun dismissPermission(context: Context?, needKeepGuide: Boolean) {
        AppContext.getMainHandler().removeCallbacks(permissionRunnable)
        permissionView?.dismiss()
        permissionView = null
        if (!needKeepGuide) {
            dismissGuideFloat(context)
            permissionViewBase?.dismiss()
            permissionViewBase = null
        }
    }

    fun dismissUserReport() {
        userReportView?.dismiss()
    }

    fun showUserReport() {
        val context: Context = AppContext.getInstance().getApplication()
        dismissUserReport()
        userReportView = UserReportView(context)
        userReportView?.show()
    }

    fun setPermissionViewBase(permissionViewBase: PermissionViewBase?) {
        this.permissionViewBase = permissionViewBase
    }

    fun dismissPermissionBackPop(context: Context?, needKeepGuide: Boolean) {
        AppContext.getMainHandler().removeCallbacks(backPopRunnable)
        permissionViewBackPop?.dismiss()
        permissionViewBackPop = null
        if (!needKeepGuide) {
            dismissGuideFloat(context)
            permissionViewBase?.dismiss()
            permissionViewBase = null
        }
    }

    /**
     * 延时调用 showPermissionBackPop
     */
    val backPopRunnableLazy = lazy { Runnable { showPermissionBackPop(AppContext.getInstance().getApplication()) } }

    fun getBackPopRunnable(): Runnable {
        return backPopRunnableLazy.value
    }

    /**
     * Closes the shown back-pop and also removes any request posted by scheduleBackPop that would
     * reopen it.
     */
    fun dismissBackPopWithCancel(context: Context?) {
        dismissPermissionBackPop(context, false)
        AppContext.getMainHandler()?.removeCallbacks(getBackPopRunnable())
    }

    /**
     * The runnable keeps the application context from the first call. Removing before posting
     * keeps only one request pending: calls with 1000 and then 3000 leave just the 3000 ms post.
     */
    fun scheduleShowDelayed(context: Context, delay: Long) {
        val applicationContext = context.applicationContext
        if (delayedShowRunnable == null) {
            delayedShowRunnable = Runnable { showPermission(applicationContext) }
        }
        AppContext.getMainHandler()?.removeCallbacks(delayedShowRunnable)
        AppContext.postDelayed(delayedShowRunnable, delay)
    }

    fun isBackPopShowing(): Boolean {
        return permissionViewBackPop != null
    }

    /**
     * Same replace-pending rule as scheduleShowDelayed, applied to the shared back-pop runnable.
     */
    fun scheduleBackPop(context: Context?, delay: Long) {
        val applicationContext = context?.applicationContext
        AppContext.getMainHandler()?.removeCallbacks(getBackPopRunnable())
        AppContext.postDelayed(getBackPopRunnable(), delay)
    }

    /**
     * The dismiss is posted to the main handler and runs later, while the pending delayed show is
     * removed at once.
     */
    fun cancelDelayedShow(context: Context?) {
        AppContext.post {
            dismissPermission(context, false)
        }
        if (null != delayedShowRunnable) {
            AppContext.getMainHandler()?.removeCallbacks(delayedShowRunnable)
        }
    }
}
