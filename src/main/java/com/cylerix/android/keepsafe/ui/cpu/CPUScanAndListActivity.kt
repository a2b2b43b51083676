/*
 * Runs a timed CPU scan screen, then shows a list of apps the user can tick for cooling. initData
 * zips a main-thread ValueAnimator observable with an io-thread app-list observable. The result
 * list therefore appears only after the animation has ended and the package list is loaded, and
 * showScanResult then swaps the scan view for the list. Tick state lives in selectedMap, keyed by
 * package name and shared by the adapter, the button state and the accelerate action. The button
 * either cleans the apps here over a floating window or hands the selection to CPUCoolingActivity;
 * the screen then finishes in both cases.
 */
package com.cylerix.android.keepsafe.ui.cpu

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.animation.ValueAnimator
import android.annotation.SuppressLint
import android.annotation.TargetApi
import android.content.Intent
import android.content.IntentFilter
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.transition.Fade
import android.transition.TransitionSet
import android.util.Log
import android.view.View
import android.view.ViewGroup
import android.view.animation.AnimationUtils
import android.view.animation.LinearInterpolator
import android.widget.Button
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.honor.myclear.mysjql.R
import com.cylerix.android.keepsafe.receiver.AppInstallReceiver
import com.cylerix.android.keepsafe.receiver.BatteryReceiver
import com.cylerix.android.keepsafe.service.AccelerationService
import com.cylerix.android.keepsafe.ui.base.BaseActivity
import com.cylerix.android.keepsafe.ui.dialog.CommonDialog
import com.cylerix.android.keepsafe.ui.view.recylerview.CommonLinearManager
import com.cylerix.android.keepsafe.widget.CPUScanView
import com.cylerix.android.keepsafe.widget.FloatWindow
import com.cylerix.android.keepsafe.widget.RubikTextView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.tencent.shadow.core.runtime.ShadowActivity
import app.clean.model.JunkScanMarker
import app.clean.model.SafeScanMarker
import app.clean.model.ScanLevelMonitor
import app.clean.model.ScanTimeRecorder
import app.config2.AppConfig
import app.safety.animation.ScaleTransition
import app.usereport.scan.ScanDataHolder
import app.util2.ClickUtils
import app.dimens.DensityUtils
import app.util2.PrefsManager
import app.util3.ActivityLauncher
import app.util3.AdShowHelper
import app.util3.FloatPermissionHelper
import app.util3.AdDisplayer as InterstitialAdManager
import app.util3.NotiTheme
import app.util3.PermissionChecker
import list.decor.NoChangeItemAnimator
import io.reactivex.Observable
import io.reactivex.ObservableEmitter
import io.reactivex.ObservableOnSubscribe
import io.reactivex.Observer
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.functions.BiFunction
import io.reactivex.schedulers.Schedulers
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import java.io.Serializable

/**
 * appList is the adapter's backing list, so it is only changed on the main thread
 * (setupResultList) and followed by a notify before the RecyclerView lays out again.
 */
class CPUScanAndListActivity : BaseActivity() {
    companion object {
        /** The zip step of the scan animation and the app list (ScanListResultFunction): keeps the list. */
        @JvmStatic
        fun keepSecondList(flag: Boolean, list: ArrayList<*>): ArrayList<*> = list
    }

    /**
     * Set by startScanAnimation. onBackPressed checks isRunning to decide on the dialog, the
     * dialog pauses and resumes it, and releaseScan cancels it.
     */
    private var cpuAnimator: ValueAnimator? = null
    private lateinit var appsAdapter: AppsAdapter

    private var dialog: CommonDialog? = null

    /**
     * Read from ScanLevelMonitor.cpuLevel in initData. It is shown in tvCpuTemp, passed to
     * CPUCoolingActivity, and used as the starting value when the floating cooling view steps down
     * by 1 and then 2 during cleaning.
     */
    private var cpuTemperature=0
    /**
     * Written by loadRunningApps on the io thread from the PermissionChecker.alwaysDenied result,
     * and read in onAccelerateClick to choose between cleaning here and opening
     * CPUCoolingActivity.
     */
    private var hasAccessPermission = false

    /**
     * Maps package name to ticked state. setupResultList puts every listed package in as true.
     * convert, compareBySelection, onAccelerateClick and cleanSelectedApps read it with !!, so
     * each package in appList needs an entry before those run.
     */
    private val selectedMap = HashMap<String, Boolean>()

    /**
     * One listed app. getInstalledApps fills its label and package name from
     * AppInstallReceiver.getAllAppInfos.
     */
    class AppInfoDataSource : Serializable {
        var appName: String? = null
        var packageName: String? = null
    }

    private val appList = ArrayList<AppInfoDataSource>()
    /**
     * Built on the io thread by loadRunningApps and emitted as the scan result; setupResultList
     * copies it into appList.
     */
    private val filteredApps = ArrayList<AppInfoDataSource>()

    private val mainHandler = Handler(Looper.getMainLooper())

    /**
     * Raised in cleanPackage for each package that is not this app's own, then compared in onNext
     * with half and all of the package count. For example, with 4 packages the first cleaned item
     * brings it to 2, which equals 4/2.
     */
    private var processedCount = 1

    inner class AppsAdapter(data: MutableList<AppInfoDataSource>) :
        BaseQuickAdapter<AppInfoDataSource, BaseViewHolder>(R.layout.item_accelerate_app, data) {
        /**
         * Binds one row: both name views get the label, the icon is looked up by package in
         * AppInstallReceiver, and the tick image mirrors selectedMap.
         */
        override fun convert(holder: BaseViewHolder?, item: AppInfoDataSource?) {
            if (holder != null && item != null) {
                with(holder) {
                    setText(R.id.tv_name, item.appName)
                    setText(R.id.tv_name_noselect, item.appName)
                    setImageDrawable(R.id.iv_icon, AppInstallReceiver.getAppIcon(item.packageName))

                    val isChoosed = getView<ImageView>(R.id.iv_choose)
                    if (selectedMap[item.packageName]!!) {
                        isChoosed.setImageResource(R.drawable.check_1)
                    } else {
                        isChoosed.setImageResource(R.drawable.ic_un_choose)
                    }

                    // Packages listed in AppConfig.HOT_SOCIAL and all other packages get opposite
                    // visibility for tv_name and vg_default_noselect.
                    if (AppConfig.HOT_SOCIAL.contains(item.packageName)) {
                        setGone(R.id.tv_name, false)
                        setGone(R.id.vg_default_noselect, true)
                    } else {
                        setGone(R.id.tv_name, true)
                        setGone(R.id.vg_default_noselect, false)
                    }

                    // A tap flips the map entry, recounts for the button, and rebinds only this
                    // row instead of the whole list.
                    isChoosed.setOnClickListener {
                        selectedMap[item.packageName!!] = !selectedMap[item.packageName!!]!!
                        updateButtonState()
                        notifyItemChanged(adapterPosition)
                    }
                }
            }
        }
    }

    override fun getLayoutId(): Int = R.layout.activity_cpu_scan_and_list

    private val batteryReceiver = BatteryReceiver()

    private var sourcePage: String = AppConfig.sourcePage

    override fun initExtras() {
    }

    override fun initData() {
        // Posts SafeScanMarker and registers for EventBus, guarded so a repeated initData does not
        // register twice, then starts the zipped scan.
        cpuTemperature=ScanLevelMonitor.cpuLevel
        findViewById<RubikTextView>(R.id.tvCpuTemp).text = cpuTemperature.toString()
        EventBus.getDefault().post(SafeScanMarker())

        appList.clear()
        filteredApps.clear()

        if (!EventBus.getDefault().isRegistered(this)){
            EventBus.getDefault().register(this)
        }

        if(PrefsManager.getInstance().getBoolean("is_first_to_cpu", true)){
            PrefsManager.getInstance().putBoolean("is_first_to_cpu", false)
        }

        val appListSource = createAppListObservable()
        // zip pairs the single true from the animation with the single list, so the subscriber
        // runs once, after whichever source finishes last. The BiFunction drops the Boolean. If
        // the animation completes without emitting, zip completes with no list. bindToLifecycle
        // ties the subscription to the activity lifecycle.
        Observable.zip(
            createScanObservable(),
            appListSource,
            BiFunction<Boolean, ArrayList<AppInfoDataSource>, ArrayList<AppInfoDataSource>> { _, t2 -> t2 }
        )
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .compose(bindToLifecycle())
            .subscribe {
                showScanResult(it)
            }
    }

    override fun initListeners() {
        reportEvent("CPU_Scanning_Show")
        reportEvent("CPU_Scanning_Show${sourcePage}")
        findViewById<Button>(R.id.btnAccelerate).setOnClickListener(::onAccelerateClick)
    }

    override fun setupViews(savedInstanceState: Bundle?) {
        // Resets AdShowHelper's count, applies the scan-phase colours, builds the dialog and
        // adapter, and registers the battery receiver for ACTION_BATTERY_CHANGED.
        AdShowHelper.resetShowCount()
        AppConfig.scanShown = true
        reportEvent("CPUCool_Scanning_Show${sourcePage}")
        setDefaultBackground()
        findViewById<ConstraintLayout>(R.id.cpu_scan_root)?.setBackgroundColor(ContextCompat.getColor(this, R.color.c5_new))
        statusBarView?.setBackgroundColor(ContextCompat.getColor(this, R.color.c5_new))
        titleBar?.setBarBackgroundColor(ContextCompat.getColor(this, R.color.c5_new))
        setupDialog()
        titleBar?.setSubPageTitle(R.string.CPU_Cooling)
        appsAdapter = AppsAdapter(appList)
        findViewById<RecyclerView>(R.id.rvApps)?.adapter = appsAdapter
        findViewById<RecyclerView>(R.id.rvApps)?.layoutManager =
            CommonLinearManager(this)
        findViewById<RecyclerView>(R.id.rvApps)?.itemAnimator = NoChangeItemAnimator()

        findViewById<CPUScanView>(R.id.vgCpuScan)?.setupScanAnimator()
        val intentFilter = IntentFilter(Intent.ACTION_BATTERY_CHANGED)
        // A failed registration is only logged. The matching unregister in releaseScan swallows
        // its exception for that case.
        try {
            registerReceiver(batteryReceiver, intentFilter)
        } catch (e: Exception) {
            e.printStackTrace()
        }
        setupTransitions()
    }

    /**
     * Emits once, when the animation ends. It subscribes on the main thread because ValueAnimator
     * needs a Looper thread and the updates touch views.
     */
    private fun createScanObservable(): Observable<Boolean> {
        // 页面至少保留3秒钟才允许离开；
        return Observable.create(ObservableOnSubscribe<Boolean> {
            startScanAnimation(it)
        }).subscribeOn(AndroidSchedulers.mainThread())
    }

    @SuppressLint("CheckResult")
    @TargetApi(Build.VERSION_CODES.LOLLIPOP)
    private fun setupTransitions() {
        // Window transitions exist only from Lollipop on. Children of layout_ani_main are first
        // marked as not being groups, and the layout itself is made one group, so scale and fade
        // act on it as a whole on enter and return.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            NotiTheme.setTransitionGroupRecursive(findViewById(R.id.layout_ani_main), false)
            findViewById<LinearLayout>(R.id.layout_ani_main)?.isTransitionGroup = true
            val transitionSet = TransitionSet()
            val scaleTransition = ScaleTransition()
            scaleTransition.addTarget(findViewById<LinearLayout>(R.id.layout_ani_main))
            transitionSet.addTransition(scaleTransition)
            val fade = Fade()
            fade.addTarget(findViewById<LinearLayout>(R.id.layout_ani_main))
            transitionSet.addTransition(fade)

            window.enterTransition = transitionSet
            window.returnTransition = transitionSet
        }
    }

    /**
     * Confirm finishes the screen; cancel resumes the animator that onBackPressed paused.
     */
    private fun setupDialog() {
        dialog = CommonDialog()
        dialog?.setContentRes(R.string.InterruptScanCheckContent)
            ?.setConfirmTextRes(R.string.InterruptScan)
            ?.setCancelTextRes(R.string.Cancel)
        dialog?.setListener(object : CommonDialog.ButtonListener {
            override fun onConfirm(actionId: Int?) {
                finish()
            }

            override fun onCancel(actionId: Int?) {
                cpuAnimator?.resume()
            }
        })
    }

    @SuppressLint("SetTextI18n")
    private fun updateButtonState() {
        // Counts the true entries. The button is enabled only when at least one app is ticked, and
        // its label is the same for any count.
        var selectedNum = 0
        for (entry in selectedMap.entries) {
            if (entry.value) {
                selectedNum++
            }
        }

        findViewById<Button>(R.id.btnAccelerate).isEnabled = selectedNum != 0

        findViewById<Button>(R.id.btnAccelerate)?.text = getString(R.string.CPUCooling_Cool)
    }

    private fun refreshListAnimation() {
        // Sets the slide-in layout animation, rebinds every row, and schedules the animation for
        // the next layout pass, so the rows animate in.
        val controller = AnimationUtils.loadLayoutAnimation(
            applicationContext, R.anim.layout_animation_from_right_accelerate)
        findViewById<RecyclerView>(R.id.rvApps).layoutAnimation = controller
        findViewById<RecyclerView>(R.id.rvApps).adapter!!.notifyDataSetChanged()
        findViewById<RecyclerView>(R.id.rvApps).scheduleLayoutAnimation()
    }

    private fun createAppListObservable(): Observable<ArrayList<AppInfoDataSource>> {
        // loadRunningApps runs on an io thread and its emitter gives one list, then completes.
        return Observable.create<ArrayList<AppInfoDataSource>>(ObservableOnSubscribe {
            loadRunningApps(it)
        }).subscribeOn(Schedulers.io())
    }

    override fun onBackPressed() {
        // 在动画执行过程中需要弹出dialog
        if (!dialog!!.isVisible && cpuAnimator != null && cpuAnimator!!.isRunning) {
            if (!isFinishing) {
                dialog!!.show(supportFragmentManager, className)
            }
            cpuAnimator?.pause()
        } else {
            super.onBackPressed()
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onClose(close: JunkScanMarker) {
        finish()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
    }

    override fun onDestroy() {
        releaseScan()
        super.onDestroy()
    }

    override fun onStop() {
        super.onStop()
        // When finishing, work is stopped here instead of waiting for destroy. The dialog is
        // dismissed allowing state loss because state may already be saved by this point.
        if (isFinishing) {
            releaseScan()

            if (dialog != null && dialog!!.isVisible) {
                dialog!!.dismissAllowingStateLoss()
            }
        }
    }

    /**
     * Stops the battery receiver and the scan animator. Runs at a finishing stop and again at
     * destroy, which also covers a destroy without finishing.
     */
    private fun releaseScan() {
        try {
            // Unregistering throws if registerReceiver failed in setupViews, or if the receiver is
            // already gone, so the exception is swallowed.
            this.unregisterReceiver(batteryReceiver)
        } catch (e: java.lang.Exception) {

        }
        // Removing the update listeners first keeps cancel from driving onScanAnimationUpdate
        // again. cancel still calls onAnimationEnd in the listener from startScanAnimation.
        cpuAnimator?.removeAllUpdateListeners()
        cpuAnimator?.cancel()
    }

    private fun onAccelerateClick(view: View) {
        // Rapid repeat taps are dropped through ClickUtils.isFastClick.
        if (ClickUtils.isFastClick()) {
            return
        }

        ScanTimeRecorder.setCpuTimeNow()
        if (hasAccessPermission) {
            FloatWindow.showCoolingView(this)
            cleanSelectedApps()
        } else {
            // Ticked apps are collected in appList order, which after the sort puts ticked entries
            // first. The temperature and the count go along as extras.
            val selectApps = ArrayList<AppInfoDataSource>()

            for (item in appList) {
                if (selectedMap[item.packageName]!!) {
                    selectApps.add(item)
                }
            }
            ScanDataHolder.cpuApps = selectApps
            val intent = Intent(this, CPUCoolingActivity::class.java)
            intent.putExtra("intent_param_cpu_temperature",cpuTemperature)
            intent.putExtra("intent_param_appnum", selectApps.size)
            startActivity(intent)
        }

        // Runs after both branches. In the cleaning branch, the floating window carries the
        // progress.
        finish()
    }

    @SuppressLint("WrongConstant", "RxJavaMainThread")
    private fun cleanSelectedApps() {
        // Turns AccelerationService on, collects the ticked packages, and passes them one by one
        // through cleanPackage on an io thread. Each item then moves to the main thread for the
        // temperature steps.
        AccelerationService.setEnabled(true)
        var freeMemory = DensityUtils.getAvailableMemory(this)
        Log.i(className, "深度清理前:"+freeMemory)

        val needCleanPackages = ArrayList<String>()
        for (item in appList) {
            if (selectedMap[item.packageName]!!) {
                needCleanPackages.add(item.packageName!!)
            }
        }

        for(pkg in needCleanPackages){
            Log.i(className, "需要清理的包为:"+pkg)
        }

// 将列表中的每个元素依次传递给观察者
        Observable.fromIterable(needCleanPackages)
            .compose(bindToLifecycle())
            .observeOn(Schedulers.io())
            .doOnNext { cleanPackage(it) }
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(object : Observer<String> {
                override fun onSubscribe(d: Disposable) {
                }

                override fun onNext(t: String) {
                    // Uses integer division: with 5 packages the first step happens when the count
                    // equals 2, and the second when it equals 5.
                    if (processedCount == needCleanPackages.size / 2) {
                        FloatWindow.setCoolingTemp(this@CPUScanAndListActivity, cpuTemperature - 1)
                    }
                    if (processedCount == needCleanPackages.size) {
                        FloatWindow.setCoolingTemp(this@CPUScanAndListActivity, cpuTemperature - 2)
                    }
                    Log.i(className, "onNext调用")
                }

                override fun onError(e: Throwable) {
                    e.printStackTrace()
                }

                // Turns the service off again, logs free memory for comparison with the value
                // before cleaning, and schedules the follow-up on mainHandler.
                override fun onComplete() {
                    Log.i(className, "onComplete调用")

                    val freeMemory = DensityUtils.getAvailableMemory(this@CPUScanAndListActivity)

                    Log.i(className, "深度清理完成，活动内存为:"+ freeMemory)

                    AccelerationService.setEnabled(false)

                    // The result screen opens after 2000 ms, and the floating view is removed 500
                    // ms after that.
                    mainHandler.postDelayed({
                        Log.d("lwn", "initView: 3")
                        ActivityLauncher.showCpuCoolingResult(this@CPUScanAndListActivity, false,needCleanPackages.size)
                    },2000)

                    mainHandler.postDelayed({
                        FloatWindow.dismissCoolingView(this@CPUScanAndListActivity)
                    },2500)
                }
            })
    }

    private fun startScanAnimation(emitter: ObservableEmitter<Boolean>) {
        // Linear 0 to 1 animation lasting AdDisplayer's retry interval in seconds plus 3000 ms; an
        // interval of 2 gives 5000 ms. The end listener emits the single true and completes. The
        // animator is stored only after start.
        val valueAnimator = ValueAnimator.ofFloat(0f, 1f)
        valueAnimator.duration = InterstitialAdManager.getRetryInterval() * 1000L + 3000
        valueAnimator.interpolator = LinearInterpolator()
        valueAnimator.addUpdateListener { onScanAnimationUpdate(emitter, it) }
        valueAnimator.addListener(object : AnimatorListenerAdapter() {
            override fun onAnimationEnd(animation: Animator) {
                super.onAnimationEnd(animation)
                emitter.onNext(true)
                emitter.onComplete()
            }
        })
        valueAnimator.start()
        cpuAnimator = valueAnimator
    }

    private fun onScanAnimationUpdate(
        emitter: ObservableEmitter<Boolean>,
        animation: ValueAnimator,
    ) {
        // Once the screen is finishing, the emitter completes without a value, so the zip ends
        // with no result list.
        if (isFinishing) {
            emitter.onComplete()
            return
        }
        // Scales the 0..1 fraction to the scan view's 0..100 percent.
        findViewById<CPUScanView>(R.id.vgCpuScan).updatePercent(animation.animatedFraction * 100)
    }

    private fun loadRunningApps(emitter: ObservableEmitter<ArrayList<AppInfoDataSource>>) {
        // Indexes installed apps by package, then keeps the chosen package list's entries in that
        // list's order, skipping packages with no installed entry. PermissionChecker.alwaysDenied
        // picks the permitted or the unpermitted list and also sets hasAccessPermission.
        val sourceTotalResult = HashMap<String, AppInfoDataSource>()
        for (data in getInstalledApps()) {
            sourceTotalResult[data.packageName!!] = data
        }
        val cpuApps: List<String>
        if (PermissionChecker.alwaysDenied(this)) {
            hasAccessPermission = true
            cpuApps = FloatPermissionHelper.getPermittedPackages(this)
        } else {
            hasAccessPermission = false
            cpuApps = FloatPermissionHelper.getUnpermittedPackages(this)
        }

        for (pkg in cpuApps) {
            val data = sourceTotalResult[pkg] ?: continue
            filteredApps.add(data)
        }

        emitter.onNext(filteredApps)
        emitter.onComplete()
    }

    private fun getInstalledApps(): List<AppInfoDataSource> {
        // Copies the name and package of every entry from AppInstallReceiver.getAllAppInfos.
        val result = ArrayList<AppInfoDataSource>()
        val appInfos = AppInstallReceiver.getAllAppInfos()
        for (info in appInfos) {
            val app = AppInfoDataSource()
            app.packageName = info.packageName
            app.appName = info.appName
            result.add(app)
        }
        return result
    }

    private fun compareBySelection(lhs: AppInfoDataSource, rhs: AppInfoDataSource): Int {
        // Ticked apps sort before unticked ones, and equal states compare as 0. sortWith is
        // stable, so ties keep their order; right after setupResultList ticks all entries, the
        // order stays as loaded.
        val lhsValue = selectedMap[lhs.packageName]!!
        val rhsValue = selectedMap[rhs.packageName]!!
        if (lhsValue == rhsValue) {
            return 0
        } else if (lhsValue && !rhsValue) {
            return -1
        } else {
            return 1
        }
    }

    private fun showScanResult(result: ArrayList<AppInfoDataSource>) {
        // Forces the scan view to 100%, removes it from its parent, and shows the result group on
        // the result background.
        findViewById<CPUScanView>(R.id.vgCpuScan).updatePercent(100f)
        val viewGroup = findViewById<CPUScanView>(R.id.vgCpuScan).parent
        if (viewGroup is ViewGroup) {
            viewGroup.removeView(findViewById<CPUScanView>(R.id.vgCpuScan))
        }
        findViewById<LinearLayout>(R.id.vgResult)?.visibility = View.VISIBLE
        findViewById<ConstraintLayout>(R.id.cpu_scan_root)?.setBackgroundResource(R.color.bg_new)
        statusBarView?.setBackgroundColor(ContextCompat.getColor(this, R.color.c5_new))
        titleBar?.setBarBackgroundColor(ContextCompat.getColor(this, R.color.c5_new))
        setupResultList(result)
    }

    private fun setupResultList(list: ArrayList<AppInfoDataSource>) {
        // Runs on the main thread from the zip subscriber. It appends, ticks all, sorts, then
        // updates the count text, the button and the row animation.
        reportEvent("CPUCool_ScanningResult_Show${sourcePage}")
        appList.addAll(list)
        for (item in appList) {
            selectedMap[item.packageName!!] = true
        }

        appList.sortWith { lhs, rhs -> compareBySelection(lhs, rhs) }
        findViewById<TextView>(R.id.tvTotalPrograme).text = getString(R.string.PhoneBoost_Result_RunningProgramNumber, appList.size.toString())
        updateButtonState()
        refreshListAnimation()
    }

    private fun cleanPackage(pkg:String) {
        // Runs on an io thread once per package. The app's own package returns early and is not
        // counted. Any other package lacking permission per FloatPermissionHelper.hasPermission
        // gets its settings page opened. The temperature is refreshed, the count raised, and the
        // thread blocks 1500 ms to pace items.
        if (pkg == packageName) {
            // 防止杀掉自己，扫描出的包名是pkg
            Log.i(className, "自己的包，不处理")
            return
        } else {
            if (!FloatPermissionHelper.hasPermission(this, pkg)) {
                Log.i(className, "打开$pkg 设置页面,线程为" + Thread.currentThread().name)
                openAppSettings(this, pkg, 1)
            }
        }
        FloatWindow.setCoolingTemp(this, cpuTemperature)
        processedCount++
        Thread.sleep(1500)
    }

    private fun openAppSettings(activity: ShadowActivity, pkg: String, code: Int) {
        // Opens the system App info page for pkg. A failure to start, such as no matching
        // activity, is only logged.
        try {
            val intent = Intent()
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            intent.action = "android.settings.APPLICATION_DETAILS_SETTINGS"
            val uri: Uri = Uri.fromParts("package", pkg, null)
            intent.data = uri
            activity.startActivityForResult(intent, code)
        } catch (e: java.lang.Exception) {
            e.printStackTrace()
        }
    }
}
