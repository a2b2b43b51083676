/*
 * Keeps a long-running service alive and wires it to the rest of the app. Each start and create
 * puts the service in the foreground and re-enables the watchdog component. onCreate then hands
 * setup to a plain thread that registers broadcast receivers, subscribes to RxBus commands,
 * schedules daily alarms, sends startup broadcasts, checks the floating ball, revives the
 * notification listener and processes vault files. The float-ball fields are shared by
 * checkFloatBall, scheduleFloatBall and stopFloatBallThread. Alarms are keyed only by action
 * string, so setAlarm and cancelAlarm match. The companion routes intents through this service and
 * holds the last battery state.
 */
package com.cylerix.android.keepsafe.service

import android.app.ActivityManager
import android.app.AlarmManager
import android.app.Notification
import android.app.PendingIntent
import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.content.pm.PackageManager
import android.content.res.Configuration
import android.net.wifi.WifiManager
import android.os.Build
import android.os.IBinder
import android.text.TextUtils
import android.util.Log
import com.cylerix.android.keepsafe.command.BatteryCommand
import com.cylerix.android.keepsafe.receiver.BatteryReceiver
import com.cylerix.android.keepsafe.receiver.NetWorkStateReceiver
import com.cylerix.android.keepsafe.receiver.ScreenOnReceiver
import com.cylerix.android.keepsafe.receiver.WifiBroadcastReceiver
import com.cylerix.android.keepsafe.util.RemoteViewManager
import com.cylerix.android.keepsafe.widget.FloatWindow
import com.pelrivik.android.base.service.AbsWorkService
import com.pelrivik.android.base.service.WatchDogService
import com.pelrivik.android.base.utils.L
import app.base.ui.AppContext
import app.base.ui.RxBus
import app.util2.ClickUtils
import app.util2.DateUtils2
import app.util2.PrefsManager
import analytics.event2.EventTracker
import analytics.event2.LogThrottler
import app.appinstall.scan.ActiveFlag
import app.appinstall.scan.SyncTrigger
import app.clean.model.AutoJunkFileCommand
import app.clean.model.AutoSafeCommand
import app.config2.DebugConfig
import app.process.scan.FileWatcher
import app.push.ManualPushTrigger
import app.util3.FloatPermissionHelper
import app.util3.HiddenMediaManager
import app.util3.LanguageUtil
import app.util3.Logger
import app.util3.PrivacyUtil
import java.util.ArrayList
import java.util.Calendar
import java.util.concurrent.TimeUnit

/**
 * The AbsWorkService hooks get fixed answers or empty bodies, so the behavior comes from onCreate,
 * onStartCommand and the background setup they start.
 */
class KeepLiveService : AbsWorkService() {

    //桌面应用列表
    private var deskPackages = mutableListOf<String>()
    /**
     * Set true on the first interval tick and cleared only by stopFloatBallThread; together with
     * floatBallSubscription it stops scheduleFloatBall from starting a second timer.
     */
    private var floatBallReady = false
    /**
     * Non-null while the desk-only polling timer exists; stopFloatBallThread disposes it and sets
     * it back to null.
     */
    private var floatBallSubscription: io.reactivex.disposables.Disposable? = null
    /**
     * Holds every RxBus subscription made in subscribeCommands so onDestroy can dispose them all
     * in one call.
     */
    private val commandDisposables = io.reactivex.disposables.CompositeDisposable()
    //闹钟监听
    private var alarmReceiver: AlarmReceiver? = null
    /**
     * Stays null until registerNotificationReceiver runs; onDestroy skips receivers that are still
     * null.
     */
    private var actionReceiver: RemoteViewManager.OnNotificationActionReceiver? = null
    //wifi监听
    private var wifiReceiver: WifiBroadcastReceiver? = null
    private var screenReceiver: ScreenOnReceiver? = null
    private var netReceiver: NetWorkStateReceiver? = null
    //充电监听
    private val batteryReceiver = BatteryReceiver()
    //开启守护服务时的锁
    private val lock = Object()
    /**
     * ballShown and ballHidden are always set as a pair, one true and the other false, so the
     * polling callback acts only when the desk/app state flips.
     */
    private var ballShown: Boolean = false
    private var ballHidden: Boolean = false
    private var fileObserver: FileWatcher? = null



    /**
     * Never asks to stop and always reports running.
     */
    override fun shouldStop(intent: Intent?, flags: Int, startId: Int): Boolean? {
        return false
    }

    override fun onStopWork(intent: Intent?, flags: Int, startId: Int) {
    }

    override fun onKilled(intent: Intent?) {
    }

    override fun isRunning(intent: Intent?, flags: Int, startId: Int): Boolean? {
        return true
    }

    override fun onStartWork(intent: Intent?, flags: Int, startId: Int) {
    }

    /**
     * Returning null means clients cannot bind to this service.
     */
    override fun onBind(intent: Intent?, alwaysNull: Void?): IBinder? {
        return null
    }

    /**
     * The throttled logger and the preferences are set up with the unwrapped base context before
     * super runs. The context actually attached is wrapped with the user's selected locale.
     */
    override fun attachBaseContext(base: Context) {
        LogThrottler.init(base)
        PrefsManager.getInstance().init(base)
        super.attachBaseContext(LanguageUtil.wrapWithSelectedLocale(base))
    }

    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
    }


    override fun onCreate() {
        super.onCreate()
        // Later steps such as the float-ball permission checks read
        // AppContext.getInstance().context, so it is filled here when empty. The cast throws if
        // the application is not of the named type.
        if (AppContext.getInstance().context == null) {
            AppContext.getInstance().setApplication(application as com.tencent.shadow.core.runtime.ShadowApplication)
        }
        // This also calls startForegroundNotification, so the foreground notification is posted
        // before anything else runs.
        enableWatchDog()

        // On API 26 and above, except 27 (O_MR1), the service starts itself as a foreground
        // service. On 27 it only logs.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            if (Build.VERSION.SDK_INT == Build.VERSION_CODES.O_MR1) {
                LogThrottler.logThrottled(Log.ERROR, "SafeApplication", "KeepLiveService onCreate Build.VERSION.SDK_INT == Build.VERSION_CODES.O_MR1")
            } else {
                try {
                    LogThrottler.logThrottled(Log.ERROR, "SafeApplication", "KeepLiveService onCreate startForegroundService")
                    val intent = Intent(applicationContext, KeepLiveService::class.java)
                    // startForegroundService obliges a startForeground call. That call comes from
                    // startForegroundNotification inside enableWatchDog in onStartCommand, and has
                    // already come once from onCreate.
                    startForegroundService(intent)
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
        }

        //init background
        Thread { initInBackground(this) }.start()
    }



    /**
     * Each unregister is wrapped on its own, because unregisterReceiver throws for a receiver that
     * was never registered. That happens if background setup failed or had not reached it, and one
     * failure must not skip the rest.
     */
    override fun onDestroy() {
        try {
            unregisterReceiver(batteryReceiver)
        } catch (throwable: Throwable) {
            throwable.printStackTrace()
        }

        // Null entries are receivers whose register method never ran.
        for (receiver in listOf(wifiReceiver, alarmReceiver, screenReceiver, actionReceiver, netReceiver)) {
            try {
                if (receiver != null) {
                    unregisterReceiver(receiver)
                }
            } catch (throwable: Throwable) {
                throwable.printStackTrace()
            }
        }
        if (fileObserver != null) {
            fileObserver!!.stopWatching()
        }
        // Stops the desk polling timer before the RxBus handlers are disposed.
        stopFloatBallThread()
        commandDisposables.dispose()

        super.onDestroy()
    }



    /**
     * Runs for every start, including the "router" starts made by routeIntent.
     */
    override fun onStartCommand(intent: Intent?, flags: Int, startId: Int): Int {
        Logger.info("AlarmService", "KeepLiveService,onStartCommand调用")
        // 加入开启service的方法和保护线程
        enableWatchDog()
        val action = intent?.action
        action?.let {
            when (it) {
                "router" -> {
                    // routeIntent nested the real target here when this service was not yet
                    // running. Now that it runs, the target is started directly.
                    val cmd = intent.getParcelableExtra<Intent>("extra_target_intent")
                    if (cmd != null) {
                        KeepLiveService.startServiceSafely(this, cmd)
                    }
                }
                "intent_param_action_setbadge" -> {
                    // The badge count defaults to 0 when the extra is absent and is only logged.
                    val count = intent.getIntExtra("intent_param_command_badge_count", 0)
                    Logger.info("AlarmService", "onStartCommand,count为:$count")
                }
            }
        }

        return super.onStartCommand(intent, flags, startId)
    }


    /**
     * The ball is enabled only when "init_float_ball" (default false) and "open_float_ball_switch"
     * (default true) are both true. "open_float_ball_only_desk" (default true) then picks polling
     * or always-show. Example: init true, switch unset, only_desk false → the timer stops and the
     * ball appears after 1000 ms. Any disabled case dismisses the ball and stops the timer.
     */
    private fun checkFloatBall() {
        // Loads the launcher list before polling, since the poll compares the top package against
        // it.
        initDeskList()
        // init
        if (PrefsManager.getInstance().getBoolean("init_float_ball", false) && PrefsManager.getInstance().getBoolean("open_float_ball_switch", true)) {
            // Open Float Ball
            if (PrefsManager.getInstance().getBoolean("open_float_ball_only_desk", true)) {
                scheduleFloatBall()
            } else {
                stopFloatBallThread()
                // An existing ball view is expanded rather than recreated. The flags are then set
                // so a later desk poll does not show it again.
                AppContext.postDelayed({
                    if (FloatWindow.instance.getFloatingBallView() != null) {
                        FloatWindow.instance.expandFloatingBall()
                    } else {
                        FloatWindow.instance.showFloatingBallView(this)
                    }
                    ballShown = true
                    ballHidden = false
                }, 1000)
            }
        } else {
            FloatWindow.instance.dismissFloatingBall(this)
            stopFloatBallThread()
        }
    }

    private fun scheduleFloatBall() {
        // Returns while a subscription exists. stopFloatBallThread clears the subscription and
        // this flag so the ball can be scheduled again.
        if (floatBallReady || floatBallSubscription != null) return
        // Ticks every 1500 ms (ticks at 1.5 s, 3 s, and so on) on RxJava's default computation
        // scheduler. Each tick reads the top package and skips empty names. An allowed package
        // that is in deskPackages or contains "launcher" shows the ball; any other package hides
        // it. UI changes and the flag checks are posted to the AppContext handler.
        floatBallSubscription = io.reactivex.Observable.interval(1500L, TimeUnit.MILLISECONDS)
                .subscribe({ variable ->
                    floatBallReady = true
                    val name = FloatPermissionHelper.getTopPackageName(this)
                    if (TextUtils.isEmpty(name)) return@subscribe
                    // TextUtils.isEmpty returned false above, so name is non-null here.
                    if (FloatPermissionHelper.isFloatBallAllowed(AppContext.getInstance().context, name) && (deskPackages.contains(name) || name!!.contains("launcher"))) {//Desk
                        L.log("startFloatBallThread Desk >> $name")
                        AppContext.post {
                            // Checked inside the posted block, so many desk ticks in a row show
                            // the ball only once until an app tick hides it.
                            if (!ballShown) {
                                L.log("startFloatBallThread showBall")
                                if (FloatWindow.instance.getFloatingBallView() != null) {
                                    FloatWindow.instance.expandFloatingBall()
                                } else {
                                    FloatWindow.instance.showFloatingBallView(this)
                                }
                                ballShown = true
                                ballHidden = false
                            }
                        }
                    } else {//OnApp
                        L.log("startFloatBallThread OnApp >> $name")
                        AppContext.post {
                            // Hides only once per switch to an app, so repeated app ticks do
                            // nothing.
                            if (!ballHidden) {
                                L.log("startFloatBallThread hideBall")
                                FloatWindow.instance.hideFloatingBall()
                                ballHidden = true
                                ballShown = false
                            }
                        }
                    }
                }, { t -> L.log("startFloatBallThread error >>> $t") })

    }

    /**
     * Fetched only while the list is empty, so an empty result is fetched again on the next call.
     */
    private fun initDeskList() {
        if (deskPackages.isEmpty()) {
            deskPackages = FloatPermissionHelper.getLauncherPackages(this)
        }
    }

    /**
     * 开启进程守护
     */
    private fun enableWatchDog() {
        // Both levels swallow errors. A failed notification still lets the component enable run,
        // and a failure inside the lock is ignored. DONT_KILL_APP keeps the process alive when the
        // component state changes.
        try {
            startForegroundNotification()
            synchronized(lock) {
                try {
                    val name = ComponentName(packageName, WatchDogService::class.java.name)
                    packageManager.setComponentEnabledSetting(name, PackageManager.COMPONENT_ENABLED_STATE_ENABLED, PackageManager.DONT_KILL_APP)
                } catch (ignored: Throwable) {
                }
            }
        } catch (ignored: Throwable) {
        }

    }

    /**
     * Clears the subscription and the ready flag together so scheduleFloatBall's guard opens
     * again. ballShown and ballHidden are left as they were.
     */
    private fun stopFloatBallThread() {
        floatBallSubscription?.dispose()
        floatBallSubscription = null
        floatBallReady = false
    }

    /**
     * 在调用startForegroundService方法后的一定时间内必须调用startForeground()方法
     *
     */
    private fun startForegroundNotification() {
        // Only API 26 and above post the notification. The fixed id 100 means each call replaces
        // the same foreground notification, and failures are printed and ignored.
        try {
            val builder: Notification
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                builder = RemoteViewManager.buildForegroundNotification(true)
                startForeground(100, builder ?: Notification()) // 绑定到前台
            }
        } catch (th: Throwable) {
            th.printStackTrace()
        }
    }


    /**
     * 切换通知监听服务
     */
    private fun toggleNotificationListener() {
        // Disables and then at once re-enables the NotificationMonitorService component, both
        // without killing the app; any error is dropped.
        try {
            L.info("toggleNotificationListenerService() called")
            val pm = packageManager
            val name = ComponentName(this, NotificationMonitorService::class.java)
            pm.setComponentEnabledSetting(name, PackageManager.COMPONENT_ENABLED_STATE_DISABLED, PackageManager.DONT_KILL_APP)
            pm.setComponentEnabledSetting(name, PackageManager.COMPONENT_ENABLED_STATE_ENABLED, PackageManager.DONT_KILL_APP)
        } catch (ignored: Throwable) {
        }

    }

    /**
     * 注册各种广播
     */
    private fun registerReceivers() {
        // One try covers all steps, so an exception in an earlier register skips every later one.
        // For example, a wifi failure leaves the battery, screen, notification and network
        // receivers unregistered.
        try {
            registerWifiReceiver()
            registerAlarmReceiver()
            registerBatteryReceiver()
            registerScreenReceiver()
            registerNotificationReceiver()
            netReceiver = NetWorkStateReceiver()
            // CONNECTIVITY_ACTION reaches only dynamically registered receivers on newer API
            // levels, which this is.
            registerReceiver(netReceiver, IntentFilter(android.net.ConnectivityManager.CONNECTIVITY_ACTION))
        } catch (e: Exception) {
            e.printStackTrace()
        }

    }

    private fun registerAlarmReceiver() {
        // Assigned before the try, so onDestroy still tries to unregister it if registering
        // failed.
        alarmReceiver = AlarmReceiver()
        try {
            val intentFilter = IntentFilter()
            // These actions match what setAlarm fires and what sendStartupBroadcasts sends. This
            // includes "auto_junk_file", "auto_safe", "rom_one_day_repeat", "heartbeat",
            // "ram_rom", "update", "config" and "app_cache_config", so they reach this receiver
            // only while the service lives.
            intentFilter.addAction("ram_rom")
            intentFilter.addAction("rom_one_day_repeat")
            intentFilter.addAction("heartbeat")
            intentFilter.addAction("update")
            intentFilter.addAction("config")
            intentFilter.addAction("auto_junk_file")
            intentFilter.addAction("auto_safe")
            intentFilter.addAction("auto_check")
            intentFilter.addAction("wifi_safe_notification_update")
            intentFilter.addAction("power_error")
            intentFilter.addAction("app_cache_config")
            intentFilter.addAction("register_clean_web_cache")
            intentFilter.addAction("clean_web_cache")
            intentFilter.addAction("battery_timing_inner")
            intentFilter.addAction("battery_timing_recovery")
            registerReceiver(alarmReceiver, intentFilter)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    private fun registerBatteryReceiver() {
        // ACTION_BATTERY_CHANGED is sticky, so the current battery state is delivered as soon as
        // this registers. There is no local try, so a failure propagates to registerReceivers.
        val batteryFilter = IntentFilter(Intent.ACTION_BATTERY_CHANGED)
        batteryFilter.addAction(Intent.ACTION_POWER_CONNECTED)
        registerReceiver(batteryReceiver, batteryFilter)
    }

    private fun registerNotificationReceiver() {
        // The two action names come from the receiver class itself, so the filter always matches
        // what its notification sends.
        actionReceiver = RemoteViewManager.OnNotificationActionReceiver()
        val filter = IntentFilter()
        filter.addAction(RemoteViewManager.OnNotificationActionReceiver.primaryAction())
        filter.addAction(RemoteViewManager.OnNotificationActionReceiver.secondaryAction())
        registerReceiver(actionReceiver, filter)
    }

    private fun registerScreenReceiver() {
        screenReceiver = ScreenOnReceiver()
        val filter = IntentFilter()
        // Screen on/off broadcasts are delivered only to receivers registered at runtime, as here.
        filter.addAction(Intent.ACTION_SCREEN_ON)
        filter.addAction(Intent.ACTION_SCREEN_OFF)
        registerReceiver(screenReceiver, filter)
    }

    private fun registerWifiReceiver() {
        wifiReceiver = WifiBroadcastReceiver()
        val filter = IntentFilter()
        filter.addAction(WifiManager.WIFI_STATE_CHANGED_ACTION)
        filter.addAction(WifiManager.SCAN_RESULTS_AVAILABLE_ACTION)
        filter.addAction(WifiManager.NETWORK_STATE_CHANGED_ACTION)
        registerReceiver(wifiReceiver, filter)
    }

    /**
     * 处理数据
     */
    private fun subscribeCommands() {
        // Every subscription goes into commandDisposables and ends in onDestroy.
        run {
            // 自动清理任务
            commandDisposables.add(RxBus.getInstance().toObservable(AutoJunkFileCommand::class.java)
                    .subscribe({ command ->
                        if (command != null) {
                            L.log("TrashUtil-AutoJunkFileCommand" + command.isOpen)
                            // The pending alarm is cancelled first, so turning the feature off
                            // removes it and turning it on leaves exactly one fresh alarm.
                            cancelAlarm("auto_junk_file")
                            if (command.isOpen) {
                                this@KeepLiveService.scheduleAutoJunk()
                            }
                        }
                    }, { throwable -> L.log("AutoJunkFileCommand error:" + throwable?.message) }))

            // 自动隐私扫描
            commandDisposables.add(RxBus.getInstance().toObservable(AutoSafeCommand::class.java)
                    .subscribe({ autoSafeCommand ->
                        if (autoSafeCommand != null) {
                            // Same cancel-then-reschedule order as the junk command, keyed by
                            // "auto_safe".
                            cancelAlarm("auto_safe")
                            if (autoSafeCommand.isOpen) {
                                scheduleAutoSafe()
                            }
                        }
                    }, { throwable -> L.log("AutoSafeCommand error:" + throwable?.message) }))//AutoSafeCommand
            // 电池
            commandDisposables.add(RxBus.getInstance().toObservable(BatteryCommand::class.java)
                    .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                    .subscribe({ batteryCommand -> updateBattery(batteryCommand) }, { throwable -> }))

            // 悬浮球开关
            commandDisposables.add(RxBus.getInstance().toObservable(SyncTrigger::class.java)
                    .subscribe({ switchEvent ->
                        // 刷新开关状态
                        checkFloatBall()
                    }, { throwable -> }))


            // 充电弹窗
            var isChargingReport = true
            // isChargingReport is a local captured by this lambda, so it lives as long as the
            // subscription. Example: an active event today with last_charge_show_time not today
            // and install more than 6 h ago stores today's date and tracks the event once. A
            // second active event today is skipped by the date check. An inactive event resets the
            // flag and refreshes the battery notification. A missing install time reads as 0,
            // which always passes the 6-hour test.
            commandDisposables.add(RxBus.getInstance().toObservable(ActiveFlag::class.java)
                    .subscribe({ batteryEvent ->
                        if (batteryEvent != null) {
                            if (batteryEvent.active) {
                                val chargeShowTime = PrefsManager.getInstance().getString("last_charge_show_time", "")
                                val installTime = PrefsManager.getInstance().getLong("first_install_time_key", 0L)
                                if (chargeShowTime != DateUtils2.getCurrentDate() && System.currentTimeMillis() - installTime > TimeUnit.HOURS.toMillis(6)) {
                                    PrefsManager.getInstance().putString("last_charge_show_time", DateUtils2.getCurrentDate())
                                    if (isChargingReport) {
                                        isChargingReport = false
                                        EventTracker.trackEventDelayed("Battery_Notification_charging_Show")
                                    }
                                }
                            } else {
                                isChargingReport = true
                                RemoteViewManager.updateBatteryNotification()
                            }
                        }
                    }, { throwable ->
                        L.log("battery error : $throwable")
                    }))



        }
    }

    /**
     * A null command keeps the previous values, which start at -1 and null. chargingFull is true
     * only while charging at exactly 100. Example: 100 and charging → true, 99 and charging →
     * false, 100 and not charging → false.
     */
    private fun updateBattery(command: BatteryCommand?) {
        if (command != null) {
            batteryPercent = command.percent
            chargingFull = if (command.isCharging) 100 == batteryPercent else false
        }
    }

    /**
     * 闹钟提醒推送
     */
    private fun sendStartupBroadcasts() {
        // The ROM alarm is always scheduled, while the junk and safe alarms need their prefs
        // (default false). Each immediate broadcast has its own try so one failure does not stop
        // the others. "rom_one_day_repeat" is sent at once only in debug, and "app_cache_config"
        // goes 3000 ms later.
        ManualPushTrigger.init(this)
        //ROM
        scheduleRomCheck()
        //自动清理垃圾
        if (PrefsManager.getInstance().getBoolean("auto_junk_file", false)) {
            scheduleAutoJunk()
        }
        //自动隐私扫描
        if (PrefsManager.getInstance().getBoolean("auto_safe", false)) {
            scheduleAutoSafe()
        }
        try {
            sendBroadcast(Intent("heartbeat"))
        } catch (ignored: Throwable) {
        }

        try {
            sendBroadcast(Intent("ram_rom"))
        } catch (ignored: Throwable) {
        }

        try {
            sendBroadcast(Intent("update"))
        } catch (ignored: Throwable) {
        }
        try {
            sendBroadcast(Intent("config"))
        } catch (ignored: Throwable) {
        }
        if (DebugConfig.debugEnabled) {
            try {
                sendBroadcast(Intent("rom_one_day_repeat"))
            } catch (ignored: Throwable) {
            }

        }
        AppContext.postDelayed({
            try {
                sendBroadcast(Intent("app_cache_config"))
            } catch (ignored: Throwable) {
            }
        }, 3000)

    }

    /**
     * 每天一次ROM操作
     */
    private fun scheduleRomCheck() {
        // rom一天一次扫描
        scheduleDailyAlarm(21, "rom_one_day_repeat")
    }

    /**
     * 处理保险箱中的隐私文件
     */
    private fun scanSafeFiles() {
        // Each category is read only when its stored count is above zero. All paths are collected
        // first, then unlockMedia is called once per path with the application context.
        val filePaths = ArrayList<String>()
        val manager = HiddenMediaManager()
        if (PrefsManager.getInstance().getInt("count_safe_imgs") > 0) {
            val imgs = manager.imageFiles
            if (imgs != null) {
                filePaths.addAll(imgs)
            }
        }
        if (PrefsManager.getInstance().getInt("count_safe_videos") > 0) {
            val videos = manager.videoFiles
            if (videos != null) {
                filePaths.addAll(videos)
            }
        }
        if (PrefsManager.getInstance().getInt("count_safe_files") > 0) {
            val videos = manager.otherFiles
            if (videos != null) {
                filePaths.addAll(videos)
            }
        }
        for (path in filePaths) {
            HiddenMediaManager.unlockMedia(path, "", applicationContext)
        }
    }

    private fun scheduleAutoJunk() {
        scheduleDailyAlarm(18, "auto_junk_file")
    }

    private fun scheduleAutoSafe() {
        scheduleDailyAlarm(18, "auto_safe")
    }

    /**
     * Example for hour 18: at 15:30 the alarm is today at 18:00:00. At 19:10, or anywhere in the
     * 18:xx hour since the test is >=, one INTERVAL_DAY (24 h) is added before the fields are set,
     * giving tomorrow at 18:00:00. Milliseconds are not reset and keep the current value.
     */
    private fun scheduleDailyAlarm(hour: Int, action: String) {
        val current = Calendar.getInstance()
        val calendar = Calendar.getInstance()
        calendar.timeInMillis = System.currentTimeMillis()
        if (current.get(Calendar.HOUR_OF_DAY) >= hour) {
            calendar.timeInMillis = System.currentTimeMillis() + AlarmManager.INTERVAL_DAY
        }
        calendar.set(Calendar.HOUR_OF_DAY, hour)
        calendar.set(Calendar.MINUTE, 0)
        calendar.set(Calendar.SECOND, 0)
        setAlarm(calendar.timeInMillis, action)
    }

    private fun setAlarm(triggerTime: Long, alarmAction: String) {
        // Request code 0 with an Intent that carries only the action gives one PendingIntent per
        // action. Scheduling the same action again replaces its earlier alarm instead of adding
        // another.
        val pendingIntent = PendingIntent.getBroadcast(this, 0, Intent(alarmAction), PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE)
        try {
            val alarmManager = this.getSystemService(Context.ALARM_SERVICE) as AlarmManager

            // Below API 19 set is used, up to API 22 setExact, and from API 23
            // setExactAndAllowWhileIdle so the one-shot alarm can fire during Doze.
            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.KITKAT) {
                alarmManager.set(AlarmManager.RTC_WAKEUP, triggerTime, pendingIntent)
            } else if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
                alarmManager.setExact(AlarmManager.RTC_WAKEUP, triggerTime, pendingIntent)
            } else {
                alarmManager.setExactAndAllowWhileIdle(AlarmManager.RTC_WAKEUP, triggerTime, pendingIntent)
            }
        } catch (e: Exception) {
            Logger.debug("KeepLiveService", "3.9.0推送, setAlarmManager 错误 : " + e)
            e.printStackTrace()
        }

    }

    private fun cancelAlarm(action: String) {
        val intent = Intent(action)
        // Built from the same action and request code 0, so it matches the PendingIntent from
        // setAlarm; flags do not take part in that match.
        val pendingIntent = PendingIntent.getBroadcast(this,
                0, intent, PendingIntent.FLAG_IMMUTABLE)

        val alarmManager = this.getSystemService(Context.ALARM_SERVICE) as AlarmManager
        alarmManager.cancel(pendingIntent)
    }

    /**
     * 确认通知栏服务打开
     */
    private fun ensureCollectorRunning() {
        // Returns early unless PrivacyUtil.isNewDay reports a new day for this key. The date is
        // stored only on the revive path, so a day when the collector was found running is checked
        // again on the next call.
        if (!PrivacyUtil.isNewDay("last_ensurecollectorrunning_time")) return
        try {
            val collectorComponent = ComponentName(this,
                    NotificationMonitorService::class.java)
            L.d("ensureCollectorRunning collectorComponent: $collectorComponent")
            val manager: ActivityManager = this.getSystemService(Context.ACTIVITY_SERVICE) as ActivityManager
            // On newer API levels this lists only the caller's own services. That is enough here,
            // since the component belongs to this package.
            val runningServices = manager.getRunningServices(Integer.MAX_VALUE)
            if (runningServices == null) {
                L.e("ensureCollectorRunning() runningServices is NULL")
                return
            }
            var collectorRunning = false
            runningServices.forEach { info ->
                if (info.service == collectorComponent) {
                    L.e("ensureCollectorRunning service - pid: " + info.pid + ", currentPID: " + android.os.Process.myPid()
                            + ", clientPackage: " + info.clientPackage
                            + ", clientCount: " + info.clientCount
                            + ", clientLabel: " + (if (info.clientLabel == 0) "0" else "(" + this.resources.getString(info.clientLabel) + ")"))
                    // Only an instance in this process counts; a match with another pid leaves
                    // collectorRunning false.
                    if (info.pid == android.os.Process.myPid())
                        collectorRunning = true
                }
            }
            if (collectorRunning) {
                L.info("ensureCollectorRunning: collector is running")
                return
            }
            L.info("ensureCollectorRunning: collector not running, reviving...")
            AppContext.postDelayed({ toggleNotificationListener() }, 1000)
            PrefsManager.getInstance().putString("last_ensurecollectorrunning_time", DateUtils2.getCurrentDate())
        } catch (e: Exception) {
            e.printStackTrace()
        }

    }

    companion object {
        //电量信息
        var batteryPercent = -1
        /**
         * batteryPercent is -1 and chargingFull is null until the first BatteryCommand is handled
         * by updateBattery.
         */
        var chargingFull: Boolean? = null

        /**
         * A null intent is ignored. On API 26 and above, while this service is not running, the
         * target is nested in a "router" intent to this service, and onStartCommand unpacks and
         * starts it. Otherwise the target is started directly. Example: API 29 with the service
         * stopped → router intent; with the service running → direct start.
         */
        @JvmStatic
        fun routeIntent(context: Context, intent: Intent?) {
            intent?.let {
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                    if (!ClickUtils.isServiceRunning(context, KeepLiveService::class.java.name)) {
                        val root = Intent(context, KeepLiveService::class.java)
                        root.action = "router"
                        root.putExtra("extra_target_intent", intent)
                        startServiceSafely(context, root)
                        return
                    }
                }
                startServiceSafely(context, intent)
            }
        }

        /**
         * startService throws when an app in the background starts a service on API 26 and above.
         * Such exceptions are printed and the call just returns.
         */
        private fun startServiceSafely(context: Context, intent: Intent) {
            try {
                context.startService(intent)
            } catch (e: Exception) {
                e.printStackTrace()
            }

        }

        /**
         * 全部放入子线程中
         * init background
         */
        private fun initInBackground(keepLiveService: KeepLiveService) {
            // Runs on the thread started in onCreate. Receivers are registered before
            // sendStartupBroadcasts so the alarm receiver catches its broadcasts, and commands are
            // subscribed before the float-ball check. A Throwable from any step skips all later
            // steps.
            try {
                LogThrottler.logThrottled(Log.ERROR, "SafeApplication", "KeepLiveService onCreate")
                L.log("SafeApplication >>  : KeepLiveService onCreate")
                Logger.info("KeepLiveService", "KeepLiveService,onCreate调用")
                //注册各种广播
                keepLiveService?.registerReceivers()
                keepLiveService?.subscribeCommands()
                //闹钟提醒推送
                keepLiveService?.sendStartupBroadcasts()
                //悬浮球检测
                keepLiveService?.checkFloatBall()
                //确认通知栏服务打开
                keepLiveService?.ensureCollectorRunning()
                //保险箱处理
                keepLiveService?.scanSafeFiles()
            } catch (t: Throwable) {
                t.printStackTrace()
            }
        }

    }


}
