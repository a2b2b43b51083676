/*
 * Runs a phone-boost screen: a memory dial animates while a background scan picks running apps,
 * then a tickable list of them leads into a boost. startScanObservable zips the main-thread dial
 * animation with the io-thread scan, so results appear only once both finish, and an empty scan
 * jumps straight to the boost result. choosedAppMap holds each listed package's tick for the rows,
 * the select-all icon and the button. The boost either walks the ticked packages through
 * FloatWindow and app settings pages or hands them to AccelerateCleaningActivity. Boosted packages
 * are stamped in accelerateInfoMap, persisted as JSON, so scans within
 * AccelerateTimeManager.intervalMillis leave them out.
 */
package com.cylerix.android.keepsafe.ui.accelerate

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.animation.ValueAnimator
import android.content.Intent
import android.graphics.drawable.Drawable
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.text.TextUtils
import android.transition.Fade
import android.transition.TransitionSet
import android.util.Log
import android.view.View
import android.view.ViewGroup
import android.view.animation.LinearInterpolator
import android.widget.Button
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.appcompat.widget.AppCompatImageView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import com.cylerix.android.keepsafe.R
import com.cylerix.android.keepsafe.SafeApplication
import com.cylerix.android.keepsafe.data.net.model.Config
import com.cylerix.android.keepsafe.service.AccelerationService
import com.cylerix.android.keepsafe.ui.base.BaseActivity
import com.cylerix.android.keepsafe.ui.dialog.AcceleratePermissionStepDialog
import com.cylerix.android.keepsafe.ui.dialog.CommonDialog
import com.cylerix.android.keepsafe.ui.dialog.PermissionUserConfirmDialog
import com.cylerix.android.keepsafe.ui.dialog.PermissonSingleDialog
import com.cylerix.android.keepsafe.ui.home.MainActivity
import com.cylerix.android.keepsafe.ui.view.recylerview.CommonLinearManager
import com.cylerix.android.keepsafe.util.RemoteType
import com.cylerix.android.keepsafe.util.RemoteViewManager
import com.cylerix.android.keepsafe.widget.FloatWindow
import com.cylerix.android.keepsafe.widget.ProgressAccelerateScan
import com.cylerix.android.keepsafe.widget.RubikTextView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.google.android.material.appbar.AppBarLayout
import com.google.gson.Gson
import com.pelrivik.android.base.utils.PermissionsHelper
import com.tencent.shadow.core.runtime.ShadowActivity
import io.reactivex.Observable
import io.reactivex.Observer
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.functions.BiFunction
import io.reactivex.schedulers.Schedulers
import lib.app.android.core.boost.AccelerateStartEvent
import app.clean.model.ScanTimeRecorder as AccelerateTimeManager
import lib.app.android.core.boost.CloseAccelerateEvent
import app.config2.AppConfig as Constants
import lib.app.android.core.event.RefreshAdEvent
import lib.app.android.core.notify.ScanCompleteReporter
import app.dialog3.PermissionTipDialog
import list.decor.NoChangeItemAnimator as AppItemAnimator
import app.util3.FloatPermissionHelper
import lib.app.android.core.util.IgnoreListHelper
import app.clean.trash.CacheSingleton as InitHelper
import app.util3.Logger
import lib.app.android.core.util.MemoryManager
import lib.app.android.core.util.NotificationHelper
import app.util3.PermissionChecker
import app.util3.ActivityLauncher as ResultNavigator
import app.util3.NotiTheme as ThemeUtils
import app.network.status.Destroyable
import app.safety.animation.ScaleTransition as ScanTransition
import app.base.ui.RxBus
import app.base.ui.AppContext
import app.util2.ClickUtils
import lib.base.android.common.utils.MemoryUtils
import app.util2.PrefsManager as SPHelper
import app.util.ScreenUtils
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import java.io.Serializable
import java.util.Locale
import java.util.Timer
import java.util.TimerTask
import java.util.concurrent.TimeUnit
import kotlin.math.roundToInt
import com.honor.myclear.mysjql.R as AppR

/**
 * dialog and appsAdapter are created only in setupViews; onBackPressed, showAppsWithAnimation and
 * the select-all listener use them without checks, so setupViews must have run first.
 */
class AccelerateScanAndListActivity : BaseActivity() {

    companion object {
        /** The zip step of the dial and the scan (AccelerateResultFunction): keeps the scanned list. */
        @JvmStatic
        fun updateBoostItems(freeEnough: Boolean, boostItems: ArrayList<*>): ArrayList<*> = boostItems

        /**
         * Shared across instances and keyed by package name: the first time a package is listed
         * its AppInfoDataSource is stored here, and later lists copy appName and icon from that
         * stored object instead of keeping the freshly loaded ones.
         */
        val appCache: HashMap<String, AppInfoDataSource> = hashMapOf()

        /**
         * Rebuilds the map from the persisted JSON and keeps only entries stamped within
         * AccelerateTimeManager.intervalMillis of now. If nothing was persisted, the map is
         * left as it was. If something was persisted, the map is cleared first, so a parse failure
         * leaves it empty.
         */
        fun loadAccelerateCache(appAccelerateInfoMap: MutableMap<String?, AppAccelerateInfo>) {
            // Same preference key that saveAccelerateInfo writes; null means the key holds no
            // value.
            val current = SPHelper.getInstance().getString("current_accelerate_package_name_list", null)
            if (current != null) {
                appAccelerateInfoMap.clear()
                try {
                    // AppAccelerateInfoListType carries the generic List element type so Gson
                    // builds AppAccelerateInfo objects instead of untyped maps.
                    val list: List<AppAccelerateInfo> = Gson().fromJson(current, AppAccelerateInfoListType().type)
                    for (info in list) {
                        val currentTime = System.currentTimeMillis()
                        // A missing time counts as 0, so such an entry is kept only if
                        // intervalMillis exceeds the current epoch time. Example with
                        // intervalMillis 60000: an entry stamped 30000 ms ago is kept, one stamped
                        // 90000 ms ago is dropped.
                        val accelerateTime = info.time ?: 0L
                        val isContain = currentTime - accelerateTime < AccelerateTimeManager.intervalMillis
                        // Entries without a package name are discarded; if two entries share a
                        // name, the later one in the list replaces the earlier.
                        if (!TextUtils.isEmpty(info.packageName) && isContain) {
                            appAccelerateInfoMap.put(info.packageName, info)
                        }
                    }
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
        }
    }

    init {
        TimeUnit.MILLISECONDS.toMillis(1000L)
    }

    /**
     * Set true once the app list has been filled; onNewIntent reruns setupViews and initData for
     * an outside launch only when it is true.
     */
    private var isAccelerate = false
    /**
     * Permission-polling timer from startPermissionTimer; cancelled once all permissions are
     * granted, on the background-pop Opened button, and in onStop when finishing.
     */
    private var timer: Timer? = null
    private val isTimerCheckEnabled = false
    /**
     * Read and cleared by onResume, which only then, and only with timer polling off, checks
     * whether every deep-clean permission is now granted.
     */
    private var isRestartSubscription = false
    /**
     * Dial animator from startPercentAnimation: back press pauses it, the dialog's Cancel resumes
     * it, and onStop cancels it when finishing.
     */
    private var animator: ValueAnimator? = null
    private var objectAnimator: ObjectAnimator? = null
    /**
     * Becomes true in showAppList; from then on back press and the dialog's Confirm call finish()
     * instead of supportFinishAfterTransition, whose transition targets vgScan, which showAppList
     * has removed.
     */
    private var isOver = false
    /**
     * onDestroy destroys it when it is a Destroyable; the RefreshAdEvent handler reapplies the
     * config only while it is null.
     */
    var pendingVipPay: Any? = null
        private set
    private var pendingNative: Any? = null
    private var dialog: CommonDialog? = null
    private lateinit var appsAdapter: AppsAdapter
    /**
     * Set on the io thread in getObservableForPackage when deep-accelerate permissions are
     * allowed, and read on the main thread by the boost button to choose between fillKillList and
     * AccelerateCleaningActivity.
     */
    private var isDeepClean = false
    /**
     * Count of packages fillKillList has passed downstream; divided by the package count to give
     * the overlay progress.
     */
    private var realCleanCount = 0
    /**
     * Package name to ticked state. showAppsWithAnimation gives every listed package an entry
     * before the adapter binds it; the adapter, buildNeedKillIntents and fillKillList read it with
     * !!, so a listed package without an entry would throw.
     */
    private val choosedAppMap = hashMapOf<String, Boolean>()
    /**
     * Backing list for appsAdapter, appended to in showAppsWithAnimation and cleared only in
     * initData.
     */
    private val appsData = arrayListOf<AppInfoDataSource>()
    /**
     * Created while the activity is constructed, on the main thread; fillKillList posts its
     * delayed end steps to it.
     */
    private val mHandler = Handler()
    /**
     * Filled on the io thread by getObservableForPackage and emitted as the scan result itself,
     * not a copy; initData clears it.
     */
    private val needCleanApps = arrayListOf<AppInfoDataSource>()
    /**
     * One-based position shown as "n/total" in fillKillList's overlay status, incremented per
     * processed package.
     */
    private var cleanIndex = 1

    /**
     * Recently boosted packages with their stamp times; a linked map, so the saved JSON list keeps
     * insertion order. Scans skip every package present here.
     */
    private val accelerateInfoMap: MutableMap<String?, AppAccelerateInfo> = linkedMapOf()

    private val permissonSingleDialog: PermissonSingleDialog by lazy { PermissonSingleDialog() }

    private val permissionTipDialog: PermissionTipDialog by lazy { PermissionTipDialog() }

    /**
     * Step dialog: its continueClick, set in initListeners, opens the guide for the first missing
     * permission, and onResume refreshes its steps while it is visible.
     */
    private val permissionStepDialog: AcceleratePermissionStepDialog by lazy { AcceleratePermissionStepDialog() }

    private val permissionConfirmDialog: PermissionUserConfirmDialog by lazy { PermissionUserConfirmDialog() }

    /**
     * Missing deep-accelerate permissions captured in initData; the timer and onNewIntent index
     * into it, and grant reporting checks it rather than the live list.
     */
    private var permissionArray = ArrayList<String>()
    /**
     * Index in permissionArray of the permission being guided; stays -1 until the timer's first
     * failed check sets it.
     */
    private var permissionIndex: Int = -1
    /**
     * Indexes for which the timer has already relaunched this activity; onNewIntent removes one
     * when it handles it, so each index causes at most one relaunch until then.
     */
    private var isSettingSet = HashSet<Int>()
    var pageName: String = Constants.DEFAULT_PAGE_NAME
        private set

    /**
     * Binds one app row per AppInfoDataSource; the tick icon comes from choosedAppMap and clicking
     * it flips that entry.
     */
    inner class AppsAdapter(data: List<AppInfoDataSource>) :
        BaseQuickAdapter<AppInfoDataSource, BaseViewHolder>(AppR.layout.item_accelerate_app, data) {
        override fun convert(helper: BaseViewHolder?, item: AppInfoDataSource?) {
            if (helper != null && item != null) {
                helper.setText(AppR.id.tv_name, item.appName)
                helper.setText(AppR.id.tv_name_noselect, item.appName)
                helper.setImageDrawable(AppR.id.iv_icon, item.icon)
                val mIvChoose = helper.getView<ImageView>(AppR.id.iv_choose)

                // Throws if the package has no entry; showAppsWithAnimation adds entries for all
                // of appsData before notifying the adapter.
                if (choosedAppMap[item.packageName]!!) {
                    mIvChoose.setImageResource(AppR.drawable.check_1)
                } else {
                    mIvChoose.setImageResource(AppR.drawable.ic_un_choose)
                }
                // Packages in Constants.HOT_SOCIAL hide tv_name and show vg_default_noselect;
                // every other package gets the reverse.
                if (Constants.HOT_SOCIAL.toList().contains(item.packageName)) {
                    helper.setGone(AppR.id.tv_name, false)
                    helper.setGone(AppR.id.vg_default_noselect, true)
                } else {
                    helper.setGone(AppR.id.tv_name, true)
                    helper.setGone(AppR.id.vg_default_noselect, false)
                }

                mIvChoose.setOnClickListener {
                    // Flip first, then refresh the select-all icon and the button count, then
                    // redraw this row at its current adapter position; the event reported depends
                    // on the new state.
                    choosedAppMap[item.packageName!!] = !(choosedAppMap[item.packageName!!]!!)
                    updateChooseAll()
                    updateAccelerateButton()
                    notifyItemChanged(helper.adapterPosition)
                    if (choosedAppMap[item.packageName!!]!!) {
                        reportEvent("SpeedUp_MainPage_Tick_Click" + pageName)
                    } else {
                        reportEvent("SpeedUp_MainPage_Tickoff_Click" + pageName)
                    }
                }
            }
        }
    }

    override fun getLayoutId(): Int {
        return AppR.layout.activity_accelerate
    }

    override fun initExtras() {
    }

    /**
     * Cold Observable that sweeps the dial from 0 to percent and emits true once at the end. If
     * the activity is finishing it completes without emitting, which leaves the zip in
     * startScanObservable with nothing to deliver. It is subscribed on the main thread because an
     * animator must run on a Looper thread.
     */
    private fun startPercentAnimation(percent: Float): Observable<Boolean> {
        return Observable.create<Boolean> { emitter ->
            val valueAnimator = ValueAnimator.ofFloat(0f, percent)
            // 3000 ms plus one second per NotificationHelper.getScanDelaySeconds(): a delay of 2
            // gives 5000 ms.
            valueAnimator.duration = 3000 + 1000L * NotificationHelper.getScanDelaySeconds()
            valueAnimator.interpolator = LinearInterpolator()
            valueAnimator.addUpdateListener { animation ->
                if (isFinishing) {
                    emitter.onComplete()
                    return@addUpdateListener
                }
                val floatValue = animation.animatedValue as Float
                findViewById<RubikTextView>(R.id.tvRampercentageScan).text =
                    getString(AppR.string.Home_RunningSpacePercent, String.format(Locale.ENGLISH, "%.1f", floatValue))
                findViewById<ProgressAccelerateScan>(R.id.progressViewScan).setProgress(floatValue)
                // The pointer sweeps 300 degrees starting at -150.
                val rotation = 300 * percent / 100 * animation.animatedFraction
                findViewById<ImageView>(R.id.ivPointor).rotation = -150 + rotation
            }
            valueAnimator.addListener(object : AnimatorListenerAdapter() {
                override fun onAnimationEnd(animation: Animator) {
                    super.onAnimationEnd(animation)
                    if (isFinishing) {
                        emitter.onComplete()
                        return
                    }
                    // Uses Float.toString, so 57.63 shows as 57.63 here while the frames above
                    // showed 57.6.
                    findViewById<RubikTextView>(R.id.tvRampercentage).text =
                        getString(AppR.string.Home_RunningSpacePercent, percent.toString())
                    // Emit, then complete: zip pairs this single value with the scan result and
                    // finishes.
                    emitter.onNext(true)
                    emitter.onComplete()
                }
            })
            valueAnimator.start()
            animator = valueAnimator
        }.subscribeOn(AndroidSchedulers.mainThread()).compose(bindToLifecycle<Boolean>())
    }

    override fun setupViews(savedInstanceState: Bundle?) {
        InitHelper.init()
        setDefaultBackground()
        logIntentFrom(intent)
        findViewById<ConstraintLayout>(R.id.rl_accelerate_root)?.setBackgroundColor(ThemeUtils.themeColor)
        statusBarView.setBackgroundColor(ThemeUtils.themeColor)
        titleBar.setBarBackgroundColor(ThemeUtils.themeColor)
        // Interrupt-scan dialog: Cancel resumes the paused dial; Confirm closes the page, using
        // the return transition only while the list is not yet shown.
        dialog = CommonDialog()
        dialog?.setContentRes(AppR.string.InterruptScanCheckContent)
            ?.setConfirmTextRes(AppR.string.InterruptScan)
            ?.setCancelTextRes(AppR.string.Cancel)
        dialog?.setListener(object : CommonDialog.ButtonListener {
            override fun onCancel(tag: Int?) {
                animator?.resume()
            }

            override fun onConfirm(tag: Int?) {
                if (isOver) {
                    finish()
                } else {
                    supportFinishAfterTransition()
                }
            }
        })
        titleBar.setSubPageTitle(AppR.string.Home_ScanResult_PhoneBoost)
        findViewById<RubikTextView>(R.id.tvRampercentageScan).text = "0"
        titleBar.setSubPageTitle(AppR.string.Home_ScanResult_PhoneBoost)
        appsAdapter = AppsAdapter(appsData)
        findViewById<RecyclerView>(R.id.rvApps).adapter = appsAdapter
        findViewById<RecyclerView>(R.id.rvApps).layoutManager = CommonLinearManager(this)
        findViewById<RecyclerView>(R.id.rvApps).itemAnimator = AppItemAnimator()
        findViewById<ConstraintLayout>(R.id.vgPercentResult).alpha = 0f
        NotificationHelper.cancel(100710072)
        // The scan starts here, so every call of setupViews, including the one in onNewIntent,
        // starts a new scan and replaces appsAdapter.
        startScanObservable()
        if (SafeApplication.isRecentInstall()) {
            reportEvent("Homepage_newuser_speedup_start")
        }
        applyConfig()
        setupTransitions()
    }

    private fun applyConfig() {
        val config = SPHelper.getInstance().getObject("config", Config::class.java)
        // Bottom ads load only when a stored Config exists and its speedup_bottom_ads_switch is
        // exactly "0".
        if (config != null && TextUtils.equals("0", config.speedup_bottom_ads_switch)) {
            loadBottomAds()
        }
    }

    private fun loadBottomAds() {
    }

    /**
     * Reports which notification entry opened the page; any other or missing intent_param_from
     * reports nothing.
     */
    fun logIntentFrom(intent: Intent) {
        if ("intent_param_from_notification" == intent.getStringExtra("intent_param_from")) {
            reportEvent("Notificationbar_RemainingMemory_Click" + pageName)
        } else if ("intent_param_from_notification_status" == intent.getStringExtra("intent_param_from")) {
            reportEvent("Notificationbar_MemoryClick" + pageName)
        }
    }

    override fun initData() {
        Constants.isAccelerateEntered = true
        reportEvent("SpeedUp_Scanning_Show")
        reportEvent("SpeedUp_Scanning_Show" + pageName)
        // Snapshot of missing permissions taken once per initData; later checks query
        // PermissionChecker again and compare with it.
        permissionArray = PermissionChecker.getDeepAccelerateMissingPermissions(this@AccelerateScanAndListActivity)
        EventBus.getDefault().post(AccelerateStartEvent())
        appsData.clear()
        needCleanApps.clear()
        // initData can run again via onNewIntent, and EventBus throws if the same subscriber
        // registers twice.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this)
        }
        if (SPHelper.getInstance().getBoolean("is_first_to_accelerate", true)) {
            SPHelper.getInstance().putBoolean("is_first_to_accelerate", false)
        }
    }

    /**
     * Scans on the io thread: installed apps, minus packages still in the boost cache, are matched
     * against FloatPermissionHelper's permitted list when deep-accelerate permissions are allowed,
     * otherwise against its unpermitted list, skipping ignored packages. Emits needCleanApps once,
     * in that list's order.
     */
    private fun getObservableForPackage(percentage: String): Observable<ArrayList<AppInfoDataSource>> {
        return Observable.create<ArrayList<AppInfoDataSource>> { emitter ->
            Log.i(className, "initData\u5f00\u59cb,this\u4e3a" + this)
            // The percentage string is rounded for the remote view, e.g. "57.6" becomes 58.
            RemoteViewManager.updateRamPercent(percentage.toFloat().roundToInt())
            val map = HashMap<String, AppInfoDataSource>()
            val list = getInstalledApps()
            // Reloaded before filtering so packages stamped within the interval, including by
            // earlier runs, are left out.
            loadAccelerateCache(accelerateInfoMap)
            for (source in list) {
                if (!accelerateInfoMap.containsKey(source.packageName)) {
                    map[source.packageName!!] = source
                }
            }
            // With no argument this only rewrites the stored list, which now holds just the
            // unexpired entries loaded above.
            saveAccelerateInfo()
            Log.i(className, "initData1")
            if (PermissionChecker.isDeepAcceleratePermissionAllowed(this)) {
                reportEvent("PhoneBoost_Scanning2_Show" + pageName)
                isDeepClean = true
                val packages = FloatPermissionHelper.getPermittedPackages(this)
                Log.i(className, "initData2")
                for (appPackage in packages) {
                    val source = map[appPackage]
                    // Packages that are not installed, were boosted recently (both absent from
                    // map) or are on the ignore list are skipped.
                    if (source == null || IgnoreListHelper.isIgnored(appPackage)) {
                        continue
                    }
                    needCleanApps.add(source)
                }
            } else {
                val packages = FloatPermissionHelper.getUnpermittedPackages(this)
                Log.i(className, "initData3")
                for (appPackage in packages) {
                    val source = map[appPackage]
                    if (source == null || IgnoreListHelper.isIgnored(appPackage)) {
                        continue
                    }
                    needCleanApps.add(source)
                }
            }
            Log.i(className, "initData222")
            emitter.onNext(needCleanApps)
            emitter.onComplete()
        }.subscribeOn(Schedulers.io()).compose(bindToLifecycle<ArrayList<AppInfoDataSource>>())
    }

    /**
     * Reads the used-memory percentage on io, then zips dial and scan so the subscriber runs only
     * after both finish: a 1-second scan with a 3-second animation shows results at about 3
     * seconds. On the main thread it reports whether permissions were missing, then either opens
     * the empty result or shows and fills the list.
     */
    fun startScanObservable() {
        Observable.create<String> {
            it.onNext(MemoryManager.getInstance().getUsedPercent(true, true))
            it.onComplete()
        }.flatMap { percentage: String ->
            Observable.zip(
                startPercentAnimation(percentage.toFloat()),
                getObservableForPackage(percentage),
                BiFunction<Boolean, ArrayList<AppInfoDataSource>, ArrayList<AppInfoDataSource>> { _, scanResult -> scanResult }
            )
        }.subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .compose(bindToLifecycle<ArrayList<AppInfoDataSource>>())
            .subscribe { list ->
                if (permissionArray.size == 0) {
                    reportEvent("PhoneBoost_ScanningResult2_Show" + pageName)
                } else {
                    reportEvent("PhoneBoost_ScanningResult1_Show" + pageName)
                }
                if (list.isEmpty()) {
                    showNoAppResult()
                } else {
                    showAppList()
                    showAppsWithAnimation(list)
                }
                ScanCompleteReporter.report()
            }
    }

    override fun initListeners() {
        findViewById<Button>(R.id.btnAccelerate).setOnClickListener {
            // Recorded before the double-click check, so a rapid second tap is still counted.
            RemoteViewManager.onFunctionUsed(RemoteType.SPEED_UP)
            if (ClickUtils.isFastDoubleClick()) {
                return@setOnClickListener
            }
            // The accelerate time is stamped only when every listed app is ticked; an empty map
            // counts as all ticked.
            if (isAllChosen()) {
                AccelerateTimeManager.setAccelerateTimeNow()
                Logger.debug(className, "\u6ee1\u8db3\u8981\u6c42\uff0c\u66f4\u65b0\u65f6\u95f4")
            } else {
                Logger.debug(className, "\u4e0d\u6ee1\u8db3\u8981\u6c42\uff0c\u4e0d\u66f4\u65b0\u65f6\u95f4")
            }
            // Deep clean runs here through the overlay; otherwise AccelerateCleaningActivity
            // receives the ticked apps as serializable name and package pairs.
            if (isDeepClean) {
                reportEvent("PhoneBoost_AccelerateImmediately2_Click" + pageName)
                FloatWindow.showAccelerate(this)
                fillKillList()
            } else {
                reportEvent("PhoneBoost_AccelerateImmediately1_Click" + pageName)
                val intent = Intent(this, AccelerateCleaningActivity::class.java)
                intent.putExtra("intent_param_needkill_packagenames", buildNeedKillIntents())
                startActivity(intent)
            }
            reportEvent("SpeedUp_MainPage_Main_Click" + pageName)
            finish()
        }

        // Guides the first missing permission in a fixed order: usage stats, then accessibility,
        // then background pop; if none is missing, nothing opens.
        permissionStepDialog.continueClick = {
            reportEvent("PhoneBoost_PermissionApplication3_Check_Click" + pageName)
            val lackPermissionList = PermissionChecker.getDeepAccelerateMissingPermissions(this@AccelerateScanAndListActivity)
            if (lackPermissionList.contains("android.permission.PACKAGE_USAGE_STATS")) {
                initPermissionFlow("android.permission.PACKAGE_USAGE_STATS")
            } else if (lackPermissionList.contains("android.permission.BIND_ACCESSIBILITY_SERVICE")) {
                initPermissionFlow("android.permission.BIND_ACCESSIBILITY_SERVICE")
            } else if (lackPermissionList.contains("BACKGROUND_POP")) {
                initPermissionFlow("BACKGROUND_POP")
            }
        }

        // Reapplies config on each RefreshAdEvent while pendingVipPay is null; the empty error
        // handler keeps a stream error from reaching RxJava's default error handler.
        RxBus.getInstance().toObservable(RefreshAdEvent::class.java)
            .compose(bindToLifecycle<RefreshAdEvent>())
            .subscribe({ _: RefreshAdEvent ->
                if (pendingVipPay == null) {
                    applyConfig()
                }
            }, { _: Throwable -> })
    }

    /**
     * One entry per package FloatPermissionHelper reports as installed, with its label; an icon
     * lookup failure is printed and leaves icon null.
     */
    private fun getInstalledApps(): List<AppInfoDataSource> {
        val list = ArrayList<AppInfoDataSource>()
        for (info in FloatPermissionHelper.getInstalledPackages(this)) {
            val source = AppInfoDataSource()
            source.packageName = info.packageName
            source.appName = info.applicationInfo.loadLabel(packageManager).toString()
            try {
                source.icon = packageManager.getApplicationIcon(source.packageName ?: "")
            } catch (e: Throwable) {
                e.printStackTrace()
            }
            list.add(source)
        }
        return list
    }

    /**
     * Copies name and package of each ticked app in appsData order; the Drawable icon in
     * AppInfoDataSource is not Serializable, so only these two strings go into the extra.
     */
    private fun buildNeedKillIntents(): ArrayList<AppInfoDataIntent> {
        val needKillAppList = ArrayList<AppInfoDataIntent>()
        for (appInfoDataSource in appsData) {
            if (choosedAppMap[appInfoDataSource.packageName]!!) {
                val appInfoDataIntent = AppInfoDataIntent()
                appInfoDataIntent.appName = appInfoDataSource.appName
                appInfoDataIntent.packageName = appInfoDataSource.packageName
                needKillAppList.add(appInfoDataIntent)
            }
        }
        return needKillAppList
    }

    /**
     * True when no entry is false, including when the map is empty.
     */
    private fun isAllChosen(): Boolean {
        for (entry in choosedAppMap.entries) {
            if (!entry.value) {
                return false
            }
        }
        return true
    }

    /**
     * A non-empty name is stamped with the current time, overwriting any older stamp; the whole
     * map is then written back as a JSON list, so entries dropped as expired on load leave storage
     * here.
     */
    private fun saveAccelerateInfo(packageName: String? = null) {
        if (!TextUtils.isEmpty(packageName)) {
            accelerateInfoMap[packageName] = AppAccelerateInfo(packageName, System.currentTimeMillis())
        }

        // Persist package names together with their accelerate time
        val appAccelerateInfoList = ArrayList<AppAccelerateInfo>()
        for (entry in accelerateInfoMap.entries) {
            appAccelerateInfoList.add(entry.value)
        }

        try {
            SPHelper.getInstance().putString("current_accelerate_package_name_list", Gson().toJson(appAccelerateInfoList))
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    // Polls once a second whether the requested permissions have been granted.
    private fun startPermissionTimer(permission: String) {
        if (timer != null) {
            try {
                timer?.cancel()
            } catch (e: IllegalStateException) {
                e.printStackTrace()
            }
        }
        timer = Timer()
        // Runs on the Timer's own thread, immediately and then every 1000 ms, until cancelled.
        timer?.schedule(object : TimerTask() {
            override fun run() {
                Logger.debug(className, "\u68c0\u67e5\u6743\u9650\u5b9a\u65f6\u4efb\u52a1\u6b63\u5e38")
                val lackPermissionList = PermissionChecker.getDeepAccelerateMissingPermissions(this@AccelerateScanAndListActivity)
                // Everything granted: report which permission the snapshot lacked, mark deep clean
                // completed, stop polling and open the main screen.
                if (lackPermissionList.size == 0) {
                    if (permissionArray.contains("android.permission.PACKAGE_USAGE_STATS")) {
                        reportEvent("PhoneBoost_PermissionApplication1_Open" + pageName)
                    } else if (permissionArray.contains("android.permission.BIND_ACCESSIBILITY_SERVICE")) {
                        reportEvent("PhoneBoost_PermissionApplication2_Open" + pageName)
                    }
                    Logger.debug(className, "\u6743\u9650\u5df2\u7ecf\u90fd\u6ee1\u8db3\u4e86")
                    SPHelper.getInstance().putBoolean("deep_clean_completed", true)
                    timer?.cancel()
                    navigateToMain()
                } else {
                    Logger.debug(className, "\u6743\u9650\u8fd8\u4e0d\u6ee1\u8db3")
                    // Fixed on the first failed check to the guided permission's position in the
                    // snapshot.
                    if (permissionIndex == -1) {
                        permissionIndex = permissionArray.indexOf(permission)
                    }
                    Logger.debug(className, "lackPermissionList\u4e3a" + lackPermissionList)
                    val lackPermission = lackPermissionList[0]
                    // When the guided permission is no longer missing, the index moves to the
                    // first still-missing one and the activity is relaunched once for it. Example:
                    // snapshot [usage stats, accessibility]; after usage stats is granted the
                    // index goes from 0 to 1, 1 enters isSettingSet, and onNewIntent starts the
                    // accessibility guide.
                    if (!lackPermissionList.contains(permissionArray[permissionIndex])) {
                        if ("android.permission.PACKAGE_USAGE_STATS" == permissionArray[permissionIndex]) {
                            reportEvent("PhoneBoost_PermissionApplication1_Open" + pageName)
                        } else if ("android.permission.BIND_ACCESSIBILITY_SERVICE" == permissionArray[permissionIndex]) {
                            reportEvent("PhoneBoost_PermissionApplication2_Open" + pageName)
                        }
                        permissionIndex = permissionArray.indexOf(lackPermission)
                        if (!isSettingSet.contains(permissionIndex)) {
                            isSettingSet.add(permissionIndex)
                            val selfIntent = Intent(this@AccelerateScanAndListActivity, AccelerateScanAndListActivity::class.java)
                            selfIntent.putExtra("intent_param_from", "intent_param_from_self")
                            startActivity(selfIntent)
                        }
                    }
                }
            }
        }, 0L, 1000L)
    }

    /**
     * Opens the boost result with nothing freed and zero apps, then closes this page.
     */
    private fun showNoAppResult() {
        ResultNavigator.showBoostResult(this, true, 0L, 0)
        finish()
    }

    /**
     * Shows the list: drops the scan group, restyles the page, then slides ll_container up from a
     * full screen height to its place.
     */
    private fun showAppList() {
        isOver = true
        reportEvent("SpeedUp_MainPage_Show" + pageName)
        val scanView = findViewById<View>(R.id.vgScan)
        // The parent check lets a repeat call pass after the scan group has been removed, since
        // findViewById then returns null.
        if (scanView != null && scanView.parent is ViewGroup) {
            (scanView.parent as ViewGroup).removeView(findViewById<View>(R.id.vgScan))
        }
        findViewById<ConstraintLayout>(R.id.rl_accelerate_root)?.setBackgroundResource(AppR.color.bg_new)
        statusBarView.setBackgroundColor(ThemeUtils.themeColor)
        titleBar.setBarBackgroundColor(ThemeUtils.themeColor)
        findViewById<AppBarLayout>(R.id.abl_bg).setBackgroundColor(ThemeUtils.themeColor)
        val translation = ObjectAnimator.ofFloat(
            findViewById<LinearLayout>(R.id.ll_container),
            View.TRANSLATION_Y,
            ScreenUtils.getScreenHeight().toFloat(),
            0f
        )
        // The container becomes visible when the slide starts and the button only when it ends, so
        // the button cannot be tapped mid-slide.
        translation.addListener(object : AnimatorListenerAdapter() {
            override fun onAnimationEnd(animation: Animator) {
                findViewById<Button>(R.id.btnAccelerate).visibility = View.VISIBLE
            }

            override fun onAnimationStart(animation: Animator) {
                findViewById<LinearLayout>(R.id.ll_container).visibility = View.VISIBLE
            }
        })
        translation.start()
        objectAnimator = translation
    }

    /**
     * Posts CloseAccelerateEvent, which finishes every registered instance including this one,
     * then starts a fresh instance that rescans with the new permissions.
     */
    private fun releaseAndRestart() {
        EventBus.getDefault().post(CloseAccelerateEvent())
        finish()
        startActivity(Intent(this@AccelerateScanAndListActivity, AccelerateScanAndListActivity::class.java))
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onClose(close: CloseAccelerateEvent) {
        finish()
    }

    override fun onDestroy() {
        super.onDestroy()
        val pending = pendingVipPay
        if (pending != null && pending is Destroyable) {
            pending.destroy()
        }
    }

    /**
     * A self intent comes from the permission timer: a pending index is consumed and its guide
     * started, while a repeat is ignored. Any other source is logged and, once the list has been
     * shown, the views and data are rebuilt, which starts a new scan.
     */
    override fun onNewIntent(intent: Intent?) {
        super.onNewIntent(intent)
        val from = intent?.getStringExtra("intent_param_from")
        if (from != null) {
            if (from == "intent_param_from_self") {
                if (isSettingSet.contains(permissionIndex)) {
                    Logger.debug(className, "onNewIntent,\u8df3\u8f6c\u56de\u9875\u9762\u5904\u7406")
                    isSettingSet.remove(permissionIndex)
                    initPermissionFlow(permissionArray[permissionIndex])
                } else {
                    Logger.debug(className, "onNewIntent,\u8df3\u8f6c\u56de\u9875\u9762\u4e0d\u5904\u7406\uff0c\u91cd\u590d")
                }
            } else {
                // from is non-null only when intent is non-null, so this !! cannot throw.
                logIntentFrom(intent!!)
                if (isAccelerate) {
                    setupViews(null)
                    initData()
                }
            }
        }
    }

    override fun onStop() {
        super.onStop()
        // Cleanup runs only when the page is finishing, not when it merely goes to the background.
        if (isFinishing) {
            try {
                val pending = pendingNative
                if (pending != null) {
                    println("onDestroy native start")
                    if (pending is Destroyable) {
                        pending.destroy()
                    }
                }
            } catch (e: Exception) {
            }

            try {
                try {
                    // Cancelling a running animator still calls onAnimationEnd before the
                    // listeners are removed; isFinishing is true by then, so the dial emitter just
                    // completes.
                    animator?.cancel()
                    animator?.removeAllListeners()
                } catch (e: Exception) {
                    e.printStackTrace()
                }

                try {
                    objectAnimator?.cancel()
                    objectAnimator?.removeAllListeners()
                } catch (e: Exception) {
                    e.printStackTrace()
                }

                timer?.cancel()
                timer?.purge()
                timer = null
                val singleDialog = permissonSingleDialog
                if (singleDialog.isVisible) {
                    // Allowing state loss avoids the IllegalStateException a plain dismiss throws
                    // once instance state is saved, which may already have happened by the time
                    // onStop runs.
                    singleDialog.dismissAllowingStateLoss()
                }
                val permissonDialog = permissionTipDialog
                if (permissonDialog.isVisible) {
                    permissonDialog.dismissAllowingStateLoss()
                }
                val permissionStepDialog = permissionStepDialog
                if (permissionStepDialog.isVisible) {
                    permissionStepDialog.dismissAllowingStateLoss()
                }
                val cpd = permissionConfirmDialog
                if (cpd.isVisible) {
                    cpd.dismissAllowingStateLoss()
                }
            } catch (e1: Exception) {
                e1.printStackTrace()
            }
        }
    }

    private fun navigateToMain() {
        // Opens MainActivity with intent_param_mode 2; this page is not finished here.
        val intent = Intent(this@AccelerateScanAndListActivity, MainActivity::class.java)
        intent.putExtra("intent_param_mode", 2)
        startActivity(intent)
    }

    /**
     * Scanned app row data; here only appsData, needCleanApps and appCache hold it, and
     * buildNeedKillIntents copies it into AppInfoDataIntent before anything goes into an Intent.
     */
    class AppInfoDataSource : Serializable {
        var packageName: String? = null
        var appName: String? = null
        var icon: Drawable? = null
    }

    /**
     * Serializable pair sent to AccelerateCleaningActivity under
     * intent_param_needkill_packagenames.
     */
    class AppInfoDataIntent : Serializable {
        var packageName: String? = null
        var appName: String? = null
    }

    /**
     * Stored element: time is epoch milliseconds from System.currentTimeMillis; nullable fields
     * accept JSON entries without them, and loadAccelerateCache treats a null time as 0.
     */
    data class AppAccelerateInfo(var packageName: String?, var time: Long?)

    /**
     * While the scan animation runs, the first back press pauses it and shows the confirm dialog;
     * Cancel resumes it. Requires setupViews to have created dialog.
     */
    override fun onBackPressed() {
        if (!dialog!!.isVisible) {
            // With no dialog up and the dial running: show the dialog unless finishing, pause the
            // dial and consume the press.
            if (animator?.isRunning == true) {
                if (!isFinishing) {
                    dialog!!.show(supportFragmentManager, className)
                }
                animator?.pause()
                return
            }
        }
        /**
         * Otherwise, once the list is shown a plain finish skips the scan transition; before that
         * the default back handling applies.
         */
        if (isOver) {
            finish()
        } else {
            super.onBackPressed()
        }
    }

    /**
     * On API 21 and up, vgScan scales and fades as both enter and return transition; the return
     * one is played by supportFinishAfterTransition while the scan is still on screen.
     */
    private fun setupTransitions() {
        if (Build.VERSION.SDK_INT >= 21) {
            ThemeUtils.setTransitionGroupRecursive(findViewById<View>(AppR.id.vgScan), false)
            val set = TransitionSet()
            set.addTransition(ScanTransition().addTarget(AppR.id.vgScan))
            set.addTransition(Fade().addTarget(AppR.id.vgScan))
            window.enterTransition = set
            window.returnTransition = set
        }
    }

    /**
     * Fades the result area in over 50 ms; at its end the scan result is appended to appsData,
     * every app is ticked, and the list, counters and flags are refreshed, unless the page is
     * finishing.
     */
    private fun showAppsWithAnimation(list: ArrayList<AppInfoDataSource>) {
        val alpha = ObjectAnimator.ofFloat(findViewById<ConstraintLayout>(R.id.vgPercentResult), View.ALPHA, 0f, 1f)
        val animatorSet = AnimatorSet()
        animatorSet.playTogether(alpha)
        animatorSet.duration = 50
        animatorSet.start()
        animatorSet.addListener(object : AnimatorListenerAdapter() {

            override fun onAnimationEnd(animation: Animator) {
                if (isFinishing) {
                    return
                }
                appsData.addAll(list)
                val size = appsData.size
                for (index in 0 until size) {
                    val packageName = appsData[index].packageName!!
                    // First sighting stores this object in appCache; later lists take name and
                    // icon from the cached object.
                    if (appCache[packageName] == null) {
                        Log.i(className, "\u6ca1\u6709\u7f13\u5b58")
                        appCache[appsData[index].packageName!!] = appsData[index]
                    } else {
                        Log.i(className, "\u6709\u7f13\u5b58")
                        val appInfoDataSource = appCache[packageName]
                        appsData[index].appName = appInfoDataSource?.appName
                        appsData[index].icon = appInfoDataSource?.icon
                    }
                }
                for (appInfoDataSource in appsData) {
                    // Every listed app starts ticked, which also gives each one the choosedAppMap
                    // entry the adapter needs.
                    choosedAppMap[appInfoDataSource.packageName!!] = true
                }
                // Chosen apps first
                appsData.sortWith(Comparator { packageInfo1, packageInfo2 ->
                    val isChoosed1 = choosedAppMap[packageInfo1.packageName]!!
                    val isChoosed2 = choosedAppMap[packageInfo2.packageName]!!
                    // -1 when only the first is ticked, 1 when only the second is. Right after the
                    // loop above all are ticked, so all compare 0 and the stable sort keeps scan
                    // order.
                    if (isChoosed1 == isChoosed2) 0 else if (isChoosed1 && !isChoosed2) -1 else 1
                })
                appsAdapter.notifyDataSetChanged()

                findViewById<TextView>(R.id.tvTotalPrograme)?.text =
                    getString(AppR.string.PhoneBoost_Result_RunningProgramNumber, appsData.size)
                updateChooseAll()
                updateAccelerateButton()

                // Flags the home screen to refresh its RAM figure; isAccelerate lets onNewIntent
                // rebuild the page.
                SPHelper.getInstance().putBoolean("refresh_home_ram", true)
                isAccelerate = true
            }
        })
    }

    /**
     * Deep clean: ticked packages are processed one at a time on an io worker, each updating the
     * overlay, stamping the boost cache and sleeping 1.5 s, so four packages take about 6 s. On
     * completion the memory gain is recorded, the result opens at 2000 ms and the overlay closes
     * at 2500 ms.
     */
    private fun fillKillList() {
        reportEvent("PhoneBoost_Cleaning2_Show" + pageName)

        // Enabled for the duration of the clean and disabled again in onComplete.
        AccelerationService.setEnabled(true)
        val old = MemoryUtils.getAvailMemory(this)
        Log.i(className, "\u6df1\u5ea6\u6e05\u7406\u524d:" + old)
        // Snapshot of the ticked packages in appsData order; ticks changed afterwards do not
        // affect it.
        val tempKillPackages = ArrayList<String>()
        for (appInfoDataSource in appsData) {
            if (choosedAppMap[appInfoDataSource.packageName]!!) {
                tempKillPackages.add(appInfoDataSource.packageName!!)
            }
        }
        for (appPackage in tempKillPackages) {
            Log.i(className, "\u9700\u8981\u6e05\u7406\u7684\u5305\u4e3a:" + appPackage)
        }

        Observable.fromIterable(tempKillPackages)
            .compose(bindToLifecycle<String>())
            .observeOn(Schedulers.io())
            .doOnNext { appPackage: String ->
                if (appPackage == packageName) {
                    Log.i(className, "\u81ea\u5df1\u7684\u5305\uff0c\u4e0d\u5904\u7406")
                    return@doOnNext
                }
                // The details settings page opens only when FloatPermissionHelper.isAllowed is
                // false for the package.
                if (!FloatPermissionHelper.isAllowed(this, appPackage)) {
                    Log.i(className, "\u6253\u5f00" + appPackage + " \u8bbe\u7f6e\u9875\u9762,\u7ebf\u7a0b\u4e3a" + Thread.currentThread().name)
                    openAppDetailSettings(this, appPackage, 1)
                }
                // If no appsData entry matches, both stay empty and saveAccelerateInfo just
                // rewrites the stored list.
                var revealName = ""
                var revealPackage = ""
                for (appInfoDataSource in appsData) {
                    if (appInfoDataSource.packageName == appPackage) {
                        revealName = appInfoDataSource.appName!!
                        revealPackage = appInfoDataSource.packageName!!
                    }
                }
                FloatWindow.setAccelerateStatus(
                    getString(AppR.string.PhoneBoost_Result_Content1, revealName),
                    cleanIndex.toString() + "/" + tempKillPackages.size
                )
                cleanIndex++
                saveAccelerateInfo(revealPackage)
                Thread.sleep(1500L)
            }
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(object : Observer<String> {
                override fun onSubscribe(d: Disposable) {}

                override fun onNext(t: String) {
                    realCleanCount += 1
                    // Fraction of processed packages: 2 of 4 gives 0.5.
                    FloatWindow.setAccelerateProgress(realCleanCount.toFloat() / tempKillPackages.size)
                    Log.i(className, "onNext\u8c03\u7528")
                }

                override fun onError(e: Throwable) {
                    e.printStackTrace()
                }

                override fun onComplete() {
                    Log.i(className, "onComplete\u8c03\u7528")
                    val first = MemoryUtils.getAvailMemory(this@AccelerateScanAndListActivity)
                    Log.i(className, "\u6df1\u5ea6\u6e05\u7406\u5b8c\u6210\uff0c\u6d3b\u52a8\u5185\u5b58\u4e3a:" + first)
                    // Difference in available memory times 1024, passed to recordCleanSize, whose
                    // result is shown as the freed size. Example: 1000 before and 1300 after gives
                    // 307200.
                    val clearCache = (first - old) * 1024
                    AccelerationService.setEnabled(false)
                    val freeSize = MemoryManager.getInstance().recordCleanSize(clearCache.toInt())
                    FloatWindow.expandAccelerate()
                    // Both delays run on the main looper: the result page opens and this one
                    // finishes at 2000 ms, then the overlay is dismissed at 2500 ms.
                    mHandler.postDelayed({
                        FloatWindow.refreshAccelerate()
                        ResultNavigator.showBoostResult(this@AccelerateScanAndListActivity, false, freeSize.toLong(), tempKillPackages.size)
                        finish()
                    }, 2000L)
                    mHandler.postDelayed({
                        FloatWindow.dismissAccelerate(this@AccelerateScanAndListActivity)
                    }, 2500L)
                }
            })
    }

    /**
     * Opens the system app-details page for packageName in a new task; fillKillList calls it on an
     * io thread, and a launch exception is printed so the clean goes on. Takes a ShadowActivity,
     * and this class passes itself.
     */
    fun openAppDetailSettings(activity: ShadowActivity, packageName: String, requestCode: Int) {
        try {
            val intent = Intent()
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            intent.action = "android.settings.APPLICATION_DETAILS_SETTINGS"
            intent.data = Uri.fromParts("package", packageName, null)
            activity.startActivityForResult(intent, requestCode)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Looks up the permission's position in permissionArray, -1 if absent, and opens its settings
     * page and guide.
     */
    private fun initPermissionFlow(org: String) {
        toOpenSettingsAndShowGuide(org, permissionArray.indexOf(org))
    }

    /**
     * Runs on the UI thread. Accessibility and usage stats open their settings pages; background
     * pop opens its settings, swaps the step dialog for the confirm dialog and wires its buttons.
     * Every call then gets an overlay tip after 500 ms.
     */
    private fun toOpenSettingsAndShowGuide(permission: String, index: Int) {
        runOnUiThread {
            when (permission) {
                "android.permission.BIND_ACCESSIBILITY_SERVICE" -> {
                    reportEvent("PhoneBoost_PermissionApplication2_Guide_Show" + pageName)
                    PermissionsHelper.openAccessibilitySettings(this, 0)
                    getString(AppR.string.PhoneBoost_OpenAccessibilityPermission)
                }
                "android.permission.PACKAGE_USAGE_STATS" -> {
                    PermissionsHelper.openUsageAccessSettings(this, 0)
                    getString(AppR.string.PhoneBoost_OpenAccessPermission)
                }
                "BACKGROUND_POP" -> {
                    PermissionChecker.openPermissionSettings(this)
                    getString(AppR.string.PhoneBoost_OpenAccessibilityPermission)
                    if (permissionStepDialog.isVisible) {
                        permissionStepDialog.dismissAllowingStateLoss()
                    }
                    if (!isFinishing) {
                        permissionConfirmDialog.show(supportFragmentManager, "123")
                    }
                    // Not sure repeats this background-pop flow; Opened marks deep clean and the
                    // background-pop permission as done, stops polling and opens the main screen.
                    permissionConfirmDialog.notSureClick = {
                        reportEvent("PhoneBoost_PermissionApplication4_CheckDialog_NoSure_Click" + pageName)
                        initPermissionFlow("BACKGROUND_POP")
                    }
                    reportEvent("PhoneBoost_PermissionApplication4_CheckDialog_Show" + pageName)
                    reportEvent("PhoneBoost_PermissionApplication4_Guide_Show" + pageName)
                    permissionConfirmDialog.confirmClick = {
                        reportEvent("PhoneBoost_PermissionApplication4_CheckDialog_Opened_Click" + pageName)
                        permissionConfirmDialog.dismissAllowingStateLoss()
                        SPHelper.getInstance().putBoolean("deep_clean_completed", true)
                        SPHelper.getInstance().putBoolean("open_background_pop_permission", true)
                        timer?.cancel()
                        navigateToMain()
                    }
                }
            }
            // Posted 500 ms after the settings page is launched, with a separate tip for
            // background pop.
            AppContext.postDelayed(Runnable {
                if (permission == "BACKGROUND_POP") {
                    FloatWindow.showPermissionBackPop(this)
                } else {
                    FloatWindow.showPermission(this)
                }
            }, 500L)
            if (isTimerCheckEnabled) {
                startPermissionTimer(permission)
            }
        }
    }

    override fun onPause() {
        super.onPause()
    }

    /**
     * Returning here clears pending overlay tips. With the step dialog showing, a complete grant
     * restarts the page; otherwise the step count and each permission's state are refreshed, and
     * usage-stats and accessibility grants are reported again on every such resume. Example: only
     * BACKGROUND_POP missing gives step 1, with usage stats and accessibility marked granted.
     */
    override fun onResume() {
        super.onResume()
        FloatWindow.cancelDelayedShow(this)
        FloatWindow.dismissBackPopWithCancel(this)
        val lackPermissionList = PermissionChecker.getDeepAccelerateMissingPermissions(this@AccelerateScanAndListActivity)
        if (permissionStepDialog.isVisible) {
            if (lackPermissionList.size == 0) {
                releaseAndRestart()
                SPHelper.getInstance().putBoolean("deep_clean_completed", true)
            } else {
                permissionStepDialog.setStep(lackPermissionList.size)
                if (lackPermissionList.contains("android.permission.PACKAGE_USAGE_STATS")) {
                    permissionStepDialog.markPermissionRevoked("android.permission.PACKAGE_USAGE_STATS")
                } else {
                    reportEvent("PhoneBoost_PermissionApplication1_Open" + pageName)
                    permissionStepDialog.markPermissionGranted("android.permission.PACKAGE_USAGE_STATS")
                }
                if (lackPermissionList.contains("android.permission.BIND_ACCESSIBILITY_SERVICE")) {
                    permissionStepDialog.markPermissionRevoked("android.permission.BIND_ACCESSIBILITY_SERVICE")
                } else {
                    reportEvent("PhoneBoost_PermissionApplication2_Open" + pageName)
                    permissionStepDialog.markPermissionGranted("android.permission.BIND_ACCESSIBILITY_SERVICE")
                }
                if (lackPermissionList.contains("BACKGROUND_POP")) {
                    permissionStepDialog.markPermissionRevoked("BACKGROUND_POP")
                } else {
                    permissionStepDialog.markPermissionGranted("BACKGROUND_POP")
                }
            }
        } else if (!isTimerCheckEnabled && isRestartSubscription) {
            // Cleared before checking, so one set of the flag gives one check; on a full grant it
            // reports, marks completion and opens the main screen.
            isRestartSubscription = false
            if (lackPermissionList.size == 0) {
                if (permissionArray.contains("android.permission.PACKAGE_USAGE_STATS")) {
                    reportEvent("PhoneBoost_PermissionApplication1_Open" + pageName)
                } else if (permissionArray.contains("android.permission.BIND_ACCESSIBILITY_SERVICE")) {
                    reportEvent("PhoneBoost_PermissionApplication2_Open" + pageName)
                }
                SPHelper.getInstance().putBoolean("deep_clean_completed", true)
                timer?.cancel()
                navigateToMain()
            }
        }
    }

    override fun onRestoreInstanceState(savedInstanceState: Bundle) {
        super.onRestoreInstanceState(savedInstanceState)
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
    }

    /**
     * Sets the select-all icon from whether every entry is ticked, an empty map counting as
     * ticked, and attaches its click listener only once.
     */
    private fun updateChooseAll() {
        var isChooseAll = true
        for (entry in choosedAppMap.entries) {
            if (!entry.value) {
                isChooseAll = false
                break
            }
        }
        val i = if (isChooseAll) {
            AppR.drawable.check_1
        } else {
            AppR.drawable.ic_un_choose
        }
        findViewById<AppCompatImageView>(R.id.iv_choose_all)?.setImageResource(i)
        if (findViewById<AppCompatImageView>(R.id.iv_choose_all)?.hasOnClickListeners() != true) {
            findViewById<AppCompatImageView>(R.id.iv_choose_all)?.setOnClickListener {
                // Read afresh: the listener outlives the call that attached it.
                isChooseAll = choosedAppMap.containsValue(false)
                // Any unticked entry means tick all, otherwise untick all: 3 apps with 1 unticked
                // become 3 ticked.
                for (entry in choosedAppMap.entries) {
                    entry.setValue(isChooseAll)
                }
                if (isChooseAll) {
                    findViewById<AppCompatImageView>(R.id.iv_choose_all)?.setImageResource(AppR.drawable.check_1)
                } else {
                    findViewById<AppCompatImageView>(R.id.iv_choose_all)?.setImageResource(AppR.drawable.ic_un_choose)
                }
                appsAdapter.notifyDataSetChanged()
                updateAccelerateButton()
            }
        }
    }

    /**
     * Counts ticked entries; zero disables the button, otherwise the label shows the count, e.g. 3
     * ticked apps put 3 into PhoneBoost_Result_AccelerateImmediately.
     */
    private fun updateAccelerateButton() {
        var selectApps = 0
        for (entry in choosedAppMap.entries) {
            if (entry.value) {
                selectApps++
            }
        }
        findViewById<Button>(R.id.btnAccelerate).isEnabled = selectApps != 0
        findViewById<Button>(R.id.btnAccelerate).text =
            getString(AppR.string.PhoneBoost_Result_AccelerateImmediately, selectApps.toString())
    }
}
