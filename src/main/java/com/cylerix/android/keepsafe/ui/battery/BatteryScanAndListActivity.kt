/*
 * Runs a timed scan animation while building a list of non-system apps on a background thread,
 * then shows those apps with check marks and lets the user optimize them. initData zips the
 * animation with the app-list source, so the result screen appears only once both are done, and
 * the app list fills allApps. checkedMap, keyed by package name, holds the selection and is read
 * by the adapter, the button state, the sort comparator and both optimize paths.
 * usageAccessGranted is set while the list is built and picks the path taken by the optimize
 * button. onStop tears down the animator and dialog once the activity is finishing.
 */
package com.cylerix.android.keepsafe.ui.battery

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.animation.ValueAnimator
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.provider.Settings
import android.util.Log
import android.view.View
import android.view.animation.AnimationUtils
import android.view.animation.LinearInterpolator
import android.widget.ImageView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import app.clean.model.JunkScanMarker
import app.clean.model.ScanLevelMonitor
import app.clean.model.ScanTimeRecorder
import app.usereport.scan.ScanDataHolder
import app.config2.AppConfig
import list.decor.NoChangeItemAnimator
import app.util3.AdShowHelper
import app.util3.AppLog
import app.util3.FloatPermissionHelper
import app.util3.AdDisplayer as InterstitialAdManager
import app.util3.PackageNameChecker
import app.util3.PermissionChecker
import app.util3.getCpuCoolPushShowValue as getLowTemperatureLimit
import app.network.status.Destroyable
import app.util2.ClickUtils
import app.dimens.DensityUtils
import app.util2.PreferenceHelper
import analytics.event2.EventTracker
import com.cylerix.android.keepsafe.receiver.AppInstallReceiver
import com.cylerix.android.keepsafe.service.AccelerationService
import com.cylerix.android.keepsafe.ui.base.BaseActivity
import com.cylerix.android.keepsafe.widget.FloatWindow
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.honor.myclear.mysjql.R
import com.pelrivik.android.base.utils.L
import com.tencent.shadow.core.runtime.ShadowActivity
import com.android.pelrivik.baseui.CommonDialog
import io.reactivex.Observable
import io.reactivex.Observer
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.functions.BiFunction
import io.reactivex.schedulers.Schedulers
import kotlinx.android.synthetic.main.activity_battery_scan_and_list.*
import java.io.Serializable
import java.util.Comparator
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class BatteryScanAndListActivity : BaseActivity() {
    private val TAG = "BatteryScanAndListActivity"

    /**
     * Assigned in setupViews and backed by allApps itself, so rows added to allApps appear after a
     * notifyDataSetChanged.
     */
    private lateinit var appsAdapter: AppListAdapter
    /**
     * Built in setupViews; onBackPressed shows it only while the scan animator runs.
     */
    private var interruptDialog: CommonDialog? = null
    /**
     * Destroyed in onStop when the activity is finishing, and only if it implements Destroyable.
     */
    private var nativeHandle: Any? = null
    /**
     * Read from ScanLevelMonitor in initData; its absolute value picks the status color band.
     */
    private var cpuTemperature: Int = 0
    /**
     * Written on the io thread while the app list is built and read by the click listener on the
     * main thread; true sends a click down the floating-window path.
     */
    private var usageAccessGranted = false
    /**
     * Selection per package, true meaning checked. The button state and both optimize paths treat
     * a missing entry as unchecked, but the row toggle treats it as checked.
     */
    private val checkedMap = HashMap<String, Boolean>()
    /**
     * Doubles as the adapter's data list; filled only when the scan returns at least one app.
     */
    private val allApps = arrayListOf<AppInfoDataSource>()
    /**
     * Filled on the io thread and emitted as this same list object, whose items are then copied
     * into allApps.
     */
    private var selectedApps = arrayListOf<AppInfoDataSource>()
    private var animator: ValueAnimator? = null
    /**
     * One-based index of the package being handled in startClean. The first package shows the icon
     * of cleanList[0], and the value becomes 2 after its 1500 ms wait.
     */
    private var scanCount: Int = 1
    /**
     * Runs the delayed steps that follow a finished clean on the main thread.
     */
    private val mainHandler = Handler(Looper.getMainLooper())

    override fun getLayoutId() = R.layout.activity_battery_scan_and_list

    override fun initExtras() {
    }

    override fun initData() {
        L.d("sdfsdasdfsdf:initData")
        AppConfig.batteryScanFlag = true
        AppLog.info(TAG,"100000调用")
        cpuTemperature = ScanLevelMonitor.cpuLevel
        tvCpuTemp.text = cpuTemperature.toString()
        // Cleared so a repeated initData on the same instance does not show apps twice.
        allApps.clear()
        selectedApps.clear()
        // EventBus throws if the same subscriber registers twice, hence the check.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this)
        }
        if (PreferenceHelper.getInstance()
                .getBoolean("is_first_to_battery", true)
        ) {
            PreferenceHelper.getInstance()
                .putBoolean("is_first_to_battery", false)
        }

        // zip needs one item from each source: the animation emits true when it ends and the list
        // source emits the apps, and the BiFunction keeps only the list. If the animation
        // completes without emitting because the activity is finishing, zip emits nothing and the
        // result screen is never shown.
        Observable.zip(
            createAnimationObservable(), createAppListObservable(),
            BiFunction<Boolean, ArrayList<AppInfoDataSource>, ArrayList<AppInfoDataSource>> { t1, t2 -> t2 }) .subscribeOn (Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe { appList ->
                AppLog.info(TAG, "获取数据结束")// 保存数据到成员变量
                vgCpuScan.cancelAnimations()
                // With no apps found, the click runs the optimize path with nothing checked and
                // then finishes this activity.
                if (appList.isEmpty()) {
                    btnAccelerate.performClick()
                } else {
                    // Must run before showScanResult, which builds checkedMap and the row count
                    // from allApps.
                    allApps.addAll(appList)
                    vgCpuScan.visibility = View.GONE
                    vgResult.visibility = View.VISIBLE
                    battery_scan_root?.setBackgroundResource(R.color.bg_new)
                    showScanResult()
                    // abs maps a negative reading by its size, so -60 is colored like 60.
                    updateStatusColor(kotlin.math.abs(cpuTemperature))
                }
            }
    }

    override fun initListeners() {
        btnAccelerate.setOnClickListener {
            reportEvent("Battry_ScanningResult_OneClick_Click")
            // The event is reported before the fast-click check, so rapid repeat taps are still
            // counted.
            if (ClickUtils.isFastClick()) {
                return@setOnClickListener
            }
            // 保存电池扫描时间
            ScanTimeRecorder.setBatteryTimeNow()
            if (usageAccessGranted) {
                // 有使用访问权限，走自动优化流程
                FloatWindow.showBatteryOptimizing(this)
                startClean()
            } else {
                // 没有使用访问权限，走跳转类流程
                val apps = arrayListOf<AppInfoDataSource>()
                allApps.forEach {
                    if (checkedMap[it.packageName] == true) {
                        apps.add(it)
                    }
                }
                ScanDataHolder.batteryApps = apps
                startActivity(Intent(this, BatteryOptimizingActivity::class.java))
            }
            // Runs on both branches. On the floating-window path the Rx chain and the handler
            // posts keep working after the activity finishes.
            finish()
        }
    }

    /**
     * 深度清理
     */
    private fun startClean() {
        // Stays enabled for the whole run and is disabled again in onComplete.
        AccelerationService.setEnabled(true)
        val activeMemory = DensityUtils.getActiveMemory(this)
        Log.i(TAG, "深度清理前:$activeMemory")

        // Checked package names only; apps without a package name are skipped.
        val packageList = arrayListOf<String>()
        allApps.forEach {
            val packageName = it.packageName
            if (packageName != null && checkedMap[packageName] == true) {
                packageList.add(packageName)
            }
        }
        packageList.forEach {
            Log.i(TAG, "需要清理的包为:$it")
        }
        // Packages are handled one after another on one io thread: skip this app's own package,
        // open the settings page if FloatPermissionHelper reports it is not allowed, update the
        // floating window, then wait.
        Observable.fromIterable(packageList)
            .subscribeOn(Schedulers.io()).doOnNext { containing ->
                // 不做自己包名的逻辑处理
                if (containing == packageName) {
                    Log.i(TAG, "自己的包，不处理")
                    // Returning early also skips the 1500 ms wait, but the next doOnNext still
                    // advances scanCount.
                    return@doOnNext
                }
                // 若没有相应权限，打开该应用的设置页面
                if (!FloatPermissionHelper.isAllowed(this@BatteryScanAndListActivity, containing)) {
                    Log.i(TAG, "打开" + containing + " 设置页面,线程为" + Thread.currentThread().name)
                    openAppSettings(this@BatteryScanAndListActivity, containing, 1)
                }

                // 悬浮窗通知
                val cleanList = arrayListOf<AppInfoDataSource>()
                allApps.forEach {
                    if (checkedMap[it.packageName] == true) {
                        cleanList.add(it)
                    }
                }
                // The first argument is the one-based position and the second the total. With
                // three checked apps, the second package shows 2 of 3 and the icon of
                // cleanList[1].
                FloatWindow.setBatteryData(scanCount, cleanList.size, AppInstallReceiver.getAppIcon(cleanList[scanCount - 1].packageName!!))
                // Each package holds the io thread for 1500 ms, so three packages take about 4.5
                // s. scanCount is advanced on the same io thread once this item is done.
                Thread.sleep(1500)
            }.doOnNext { scanCount++ }.observeOn(AndroidSchedulers.mainThread()).subscribe(object : Observer<String> {
                override fun onComplete() {
                    // 通知悬浮窗清理成功
                    Log.i(TAG, "onComplete调用")
                    val activeMemoryAfter = DensityUtils.getActiveMemory(this@BatteryScanAndListActivity)
                    Log.i(TAG, "深度清理完成，活动内存为:$activeMemoryAfter")
                    AccelerationService.setEnabled(false)
                    // The detail screen opens 2000 ms after the last package and the floating
                    // window closes 500 ms later, so the new screen is already up when the window
                    // goes.
                    mainHandler.postDelayed({ openBatteryDetail() }, 2000)
                    mainHandler.postDelayed({ dismissBatteryFloat() }, 2500)
                }

                override fun onSubscribe(d: Disposable) {

                }

                override fun onNext(t: String) {
                    // 更新悬浮窗
                    Log.i(TAG, "onNext调用")
                }

                // On error none of the onComplete steps run: the service stays enabled and no
                // detail screen opens.
                override fun onError(e: Throwable) {
                    e.printStackTrace()
                }

                private fun openBatteryDetail() {
                    startActivity(Intent(this@BatteryScanAndListActivity, BatteryDetailActivity::class.java))
                }

                private fun dismissBatteryFloat() {
                    FloatWindow.dismissBatteryOptimizing(this@BatteryScanAndListActivity)
                }
            })
    }

    /**
     * 加载已安装应用数据源
     */
    private fun loadAppList(): List<AppInfoDataSource> {
        // Builds one data source per non-system app, copying its package and display name.
        val appList = arrayListOf<AppInfoDataSource>()
        val appInfoList = AppInstallReceiver.getNonSystemApps()
        appInfoList.forEach {
            val appInfoDataSource = AppInfoDataSource().apply {
                packageName = it.getPackageName()
                appName = it.getAppName()
            }
            appList.add(appInfoDataSource)
        }
        return appList
    }

    private fun updateAccelerateButton() {
        // Counts checked entries; the button is enabled while at least one app is checked.
        var checkedCount = 0
        for ((_, value) in checkedMap) {
            if (value) {
                checkedCount++
            }
        }
        btnAccelerate.isEnabled = checkedCount != 0
        btnAccelerate.text = getString(R.string.PowerSaving_Optimization)
    }

    private fun showScanResult() {
        reportEvent("Battry_ScanningResult_Show")
        // initialize check states
        allApps.forEach {
            val isValidApp = it.packageName.isNullOrEmpty()
            if (!isValidApp) checkedMap[it.packageName!!] = true
        }

        // Items come from a map keyed by non-null package names, so the assertion holds for scan
        // results, and every app starts checked.
        allApps.forEach { checkedMap[it.packageName!!] = true }
        // just sort by checked
        allApps.sortWith(Comparator { app1, app2 -> compareByChecked(app1, app2) })

        // Shows the total number of listed apps, checked or not.
        tvTotalPrograme.text = getString(R.string.PhoneBoost_Result_RunningProgramNumber, allApps.size.toString())

        updateAccelerateButton()
        // recycler view animation
        refreshAppListAnimation()
    }

    /**
     * 使用有序的方式来刷新apps列表动画
     */
    private fun refreshAppListAnimation() {
        // The layout animation is set before notifyDataSetChanged and scheduleLayoutAnimation, so
        // the rows slide in on the next layout pass.
        val controller = AnimationUtils.loadLayoutAnimation(applicationContext,
            R.anim.layout_animation_from_right_accelerate)
        rvApps.layoutAnimation = controller
        rvApps.adapter?.notifyDataSetChanged()
        rvApps.scheduleLayoutAnimation()
    }

    /**
     * 创建获取app列表的Observable
     */
    private fun createAppListObservable(): Observable<ArrayList<AppInfoDataSource>> {
        return Observable.create<ArrayList<AppInfoDataSource>> {
            AppLog.info(TAG, "00调用")

            // Lookup from package name to data source; when a package repeats, the later entry
            // wins.
            val appMap = hashMapOf<String, AppInfoDataSource>()
            loadAppList().forEach {
                val packageName = it.packageName
                if (packageName != null) {
                    appMap[packageName] = it
                }
            }
            AppLog.info(TAG, "11222调用")
            // This branch fixes both usageAccessGranted and the package source used below.
            val appInfos = if (PermissionChecker.alwaysDenied(this)) {
                usageAccessGranted = true
                val packages = FloatPermissionHelper.getPackagesWithPermission(this)
                AppLog.info(TAG, "11233调用")
                packages
            } else {
                usageAccessGranted = false
                FloatPermissionHelper.getPackagesWithoutPermission(this)
            }
            AppLog.info(TAG, "22222调用")
            // Keeps packages that are in the non-system app map and for which isSupportedPackage
            // returns false, in the order of appInfos.
            appInfos.forEach { packageName ->
                val app = appMap[packageName]
                if (app != null) {
                    if (!PackageNameChecker.isSupportedPackage(packageName)) {
                        selectedApps.add(app)
                    }
                }
            }
            // do notify
            it.onNext(selectedApps)
            it.onComplete()
        }.subscribeOn(Schedulers.io())
    }

    /**
     * 创建动画进度的Observable
     */
    private fun createAnimationObservable(): Observable<Boolean> {
        return Observable.create<Boolean> { emitter ->
            val valueAnimator = ValueAnimator.ofFloat(0f, 100f).apply {
                // Duration is the retry interval in seconds plus 3 s; an interval of 2 gives 5000
                // ms for the 0 to 100 sweep.
                duration = 1000L * InterstitialAdManager.getRetryInterval() + 3000L
                interpolator = LinearInterpolator()
                // On each frame the value is passed to the scan view as a percentage. Once the
                // activity is finishing the emitter completes; the Rx emitter ignores later calls
                // after completion.
                addUpdateListener {
                    if (isFinishing) {
                        emitter.onComplete()
                        return@addUpdateListener
                    }
                    val percent = animatedValue as Float
                    vgCpuScan.updatePercent(percent)
                }
                addListener(object : AnimatorListenerAdapter() {
                    // Also reached through cancel in onStop; the emitter only emits true when the
                    // activity is not finishing.
                    override fun onAnimationEnd(animation: Animator?) {
                        super.onAnimationEnd(animation)
                        if (isFinishing) {
                            emitter.onComplete()
                            return
                        }
                        emitter.onNext(true)
                        emitter.onComplete()
                    }
                })
                start()
            }
            // Kept so that back presses can pause it, the dialog can resume it and onStop can
            // cancel it.
            animator = valueAnimator
        }.subscribeOn(AndroidSchedulers.mainThread())
    }

    /**
     * 按勾选状态排序，已勾选的在前
     */
    private fun compareByChecked(app1: AppInfoDataSource, app2: AppInfoDataSource): Int {
        // The assertions need an entry for each app, which showScanResult creates before sorting.
        // A checked app compared with an unchecked one gives -1, so checked apps come first.
        val isApp1Checked = checkedMap[app1.packageName]!!
        val isApp2Checked = checkedMap[app2.packageName]!!
        return if (isApp1Checked == isApp2Checked) 0 else if (isApp1Checked && !isApp2Checked) -1 else 1
    }

    /**
     * 检测cpu温度，根据cpu温度进行设置相关背景
     */
    private fun updateStatusColor(cpuTemperature: Int) {
        // Three bands: at or under the configured limit is low, then up to 50 is middle, and above
        // 50 is high. If the limit were 40, a reading of 45 would be middle and 51 high.
        if (cpuTemperature <= getLowTemperatureLimit()) {
            statusBarView.setBackgroundColor(ContextCompat.getColor(this, R.color.accelarate_detail_low_start))
            titleBar.setBarBackgroundColor(ContextCompat.getColor(this, R.color.accelarate_detail_low_start))
            vgStatus.background = resources.getDrawable(R.drawable.bg_accelerate_detail_low)
        } else if (cpuTemperature <= 50) {
            statusBarView.setBackgroundColor(ContextCompat.getColor(this, R.color.accelarate_detail_middle_start))
            titleBar.setBarBackgroundColor(ContextCompat.getColor(this, R.color.accelarate_detail_middle_start))
            vgStatus.background = resources.getDrawable(R.drawable.bg_accelerate_detail_middle)
        } else {
            statusBarView.setBackgroundColor(ContextCompat.getColor(this, R.color.accelarate_detail_high_start))
            titleBar.setBarBackgroundColor(ContextCompat.getColor(this, R.color.accelarate_detail_high_start))
            vgStatus.background = resources.getDrawable(R.drawable.bg_accelerate_detail_high)
        }
    }

    override fun onBackPressed() {
        L.d("sdfsdasdfsdf:onBackPressed")
        // The dialog is offered only while the scan animation runs and the dialog is not already
        // shown; the animation is paused until the user chooses. Otherwise back behaves normally.
        if (interruptDialog != null && interruptDialog?.isVisible == false && animator != null && animator!!.isRunning) {
            if (!isFinishing) {
                interruptDialog?.show(supportFragmentManager, TAG);
            }
            animator?.pause()
        } else {
            super.onBackPressed()
        }
    }

    override fun onStop() {
        L.d("sdfsdasdfsdf:onStop")
        super.onStop()
        // Teardown runs only when the activity is really finishing, not when it is merely hidden.
        if (isFinishing) {
            try {
                try {
                    if (nativeHandle != null) {
                        println("onDestroy native start")
                        if (nativeHandle is Destroyable) (nativeHandle as Destroyable).destroy()
                    }
                } catch (e: Exception) {
                    L.d("onDestroy 异常 $e")
                }
                if (animator != null) {
                    // Update listeners are removed before cancel so the cancel no longer drives
                    // vgCpuScan. cancel still calls onAnimationEnd, which completes without emitting.
                    animator?.removeAllUpdateListeners()
                }
                if (animator != null) {
                    animator?.cancel()
                }
                // The state may already be saved by this point, and dismissAllowingStateLoss
                // avoids the exception a plain dismiss would throw.
                if (interruptDialog != null && interruptDialog?.isVisible == true) {
                    interruptDialog?.dismissAllowingStateLoss()
                }
            } catch (e: Throwable) {
            }
        }
    }

    override fun setupViews(savedInstanceState: Bundle?) {
        L.d("sdfsdasdfsdf:initView")
        EventTracker.trackEventDelayed("SUM_Battry_Use")
        reportEvent("Battry_Scanning_Show")
        reportEvent("Battery_Scanning_Show")
        reportEvent("Battery_Mainpage_Show")
        AdShowHelper.resetShowCount()
        setDefaultBackground()
        // The scan screen starts blue; initData's result step switches to the result background
        // and the temperature colors.
        battery_scan_root?.setBackgroundColor(ContextCompat.getColor(this, R.color.gradient_blue_start))
        statusBarView.setBackgroundColor(ContextCompat.getColor(this, R.color.gradient_blue_start))
        titleBar.setBarBackgroundColor(ContextCompat.getColor(this, R.color.gradient_blue_start))
        // Confirm and the back key resume the paused scan, while cancel finishes the activity.
        interruptDialog = CommonDialog().setContentRes(R.string.InterruptScanCheckContent)
            .setConfirmTextRes(R.string.InterruptScan).setCancelTextRes(R.string.permission_cancel)
            .setListener(object : CommonDialog.CommonDialogListener {
                override fun onConfirm(callbackArg: Int?) {
                    animator?.resume()
                }

                override fun onCancel(callbackArg: Int?) {
                    finish()
                }
            }).setBackKeyCallback(object : CommonDialog.BackKeyCallback { override fun call() { animator?.resume() } })

        titleBar.setSubPageTitle(R.string.PowerSaving)

        // Shares allApps by reference, so the list stays empty until the scan result arrives.
        appsAdapter = AppListAdapter(allApps)
        rvApps.adapter = appsAdapter
        rvApps.layoutManager = LinearLayoutManager(this)
        rvApps.itemAnimator = NoChangeItemAnimator()

        // Prepares the scan view before initData drives it through updatePercent.
        vgCpuScan.setupScanAnimator()
    }

    /**
     * Serializable so that lists of apps can be passed between screens; both fields may be null.
     */
    class AppInfoDataSource : Serializable {
        var appName: String? = null
        var packageName: String? = null
    }

    /**
     * Inner so that rows can read and toggle the activity's checkedMap and update the button.
     */
    inner class AppListAdapter(data: MutableList<AppInfoDataSource>) :
        BaseQuickAdapter<AppInfoDataSource, BaseViewHolder>(R.layout.item_battery_app, data) {

        override fun convert(helper: BaseViewHolder?, item: AppInfoDataSource?) {
            if (helper == null || item == null)
                return

            helper.setText(R.id.tv_name, item.appName)
            helper.setImageDrawable(R.id.iv_thumb, AppInstallReceiver.getAppIcon(item.packageName))
            val chooseView = helper.getView<ImageView>(R.id.iv_choose)

            // 热门社交应用显示为未选中
            if (AppConfig.HOT_SOCIAL.asList().contains(item.packageName)) {
                chooseView.setImageResource(R.drawable.ic_un_choose)
            }

            // The row image follows checkedMap: the check image when true, and the unchecked image
            // when false or missing.
            if (checkedMap[item.packageName] == true) {
                chooseView.setImageResource(R.drawable.check_1)
            } else {
                chooseView.setImageResource(R.drawable.ic_un_choose)
            }
            // A tap flips the entry, with a missing entry treated as checked so the first tap
            // unchecks it, then updates the button and redraws only this row.
            chooseView.setOnClickListener {
                val packageName = item.packageName
                if (packageName != null)
                    checkedMap[packageName] = !(checkedMap[packageName] ?: true)
                updateAccelerateButton()
                notifyItemChanged(helper.adapterPosition)
            }
        }
    }

    /**
     * 打开相应包名的设置页面
     */
    private fun openAppSettings(activity: ShadowActivity, pkg: String, requestCode: Int) {
        // Opens the system details page for pkg in a new task; a failure to start it is only
        // printed.
        try {
            val intent = Intent()
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            intent.action = Settings.ACTION_APPLICATION_DETAILS_SETTINGS
            intent.data = Uri.fromParts("package", pkg, null)
            activity.startActivityForResult(intent, requestCode)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onClose(close: JunkScanMarker) {
        finish()
    }
}
