/*
 * Receives this app's own alarm broadcasts and dispatches on the intent action to the matching
 * job: auto check, config refresh, update and usage-report checks, battery-drain detection, junk
 * scan and clean, safety scan, WiFi checks and battery timing modes. Most recurring branches do
 * their work, cancel the alarm for their own action and then register the next one-shot alarm for
 * it, so each job keeps running as a chain of single alarms. Every alarm is a broadcast
 * PendingIntent built from request code 0, the app's package and the action string, which is what
 * lets cancelAlarm match the one a register method set. The context from onReceive is kept in a
 * field that every helper reads, so the helpers only work after onReceive has stored it.
 */
package com.cylerix.android.keepsafe.service

import android.Manifest
import android.annotation.SuppressLint
import android.app.AlarmManager
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.os.Build
import android.text.TextUtils
import com.cylerix.android.keepsafe.data.net.model.VersionModel
import com.cylerix.android.keepsafe.util.RemoteViewManager
import com.cylerix.android.keepsafe.widget.FloatWindow
import com.pelrivik.android.base.net.model.ResponseModel
import com.pelrivik.android.base.utils.L
import com.pelrivik.android.base.utils.PermissionsHelper
import java.util.Calendar
import java.util.Date
import java.util.concurrent.TimeUnit
import io.reactivex.schedulers.Schedulers
import io.reactivex.android.schedulers.AndroidSchedulers
import app.clean.trash.ScanFlags
import app.clean.trash.TrashManager
import app.config2.DebugConfig
import app.clean.model.SafeWebApiClient
import app.notification.update.AutoCheckScheduler
import app.notification.update.UpdateNotification
import app.util3.CleanWhiteListHelper
import app.util3.FloatPermissionHelper
import app.util3.LanguageConfigHelper
import app.util3.Logger
import app.util3.PermissionChecker
import modules.app.main.feature.util.PopTimeUtils
import app.util3.PrivacyUtil
import app.util3.SafetyScanner
import app.util3.ScanCondition
import app.util3.VipHelper
import app.util3.WifiStatusChecker
import app.util3.getPingSettings
import app.util3.getSpeedtestRange
import app.safety.remoteconfig.RemoteConfigHelper
import app.base.ui.AppContext
import app.util2.DateUtils2
import app.util2.PreferenceHelper
import app.battery.BatteryManager2
import app.battery.permission.BatteryProtectionUtils
import app.process.scan.AlarmActionHandler

class AlarmReceiver : BroadcastReceiver() {
    init {
        DebugConfig.debugEnabled
    }

    /**
     * Runs the work of the "auto_check" branch before that branch re-arms its alarm.
     */
    private val autoCheckHelper = AutoCheckScheduler()

    /**
     * Set at the start of onReceive and read by every helper below; calling a helper before
     * onReceive has run throws because this lateinit field is still unset.
     */
    private lateinit var context: Context

    override fun onReceive(mContext: Context, intent: Intent?) {
        // Must come first, since every branch reaches the context field through the helpers it
        // calls.
        context = mContext
        Logger.debug(
            TAG, "3.9.0推送, AlarmService onReceive : ${intent?.action}"
        )
        println("==============${intent?.action}")
        // Actions are plain strings that match the ones the register methods put into their
        // Intents; a null intent or an unknown action falls through to the empty else branch.
        when (intent?.action) {
            "auto_check" -> {
                // Returning here also skips the cancel and re-register steps below, so this branch
                // sets no next "auto_check" alarm on this delivery.
                if (ScanCondition.canShowScan()) {
                    return
                }

                if (AppContext.getInstance().getApplication() == null) {
                    return
                }

                // The work runs before the alarm is re-armed, so the next run is timed from when
                // this run ends.
                autoCheckHelper.runAutoCheck()
                cancelAlarm("auto_check")
                registerAlarmAutoCheck()
            }
            "config" -> {
                refreshConfig()
                cancelAlarm("config")
                registerAlarmConfig()
            }
            "heartbeat" -> {
                // This branch only logs and re-arms itself, keeping the hourly heartbeat chain
                // going (every 15 seconds in debug).
                Logger.info(TAG, "HeartbeatService，提交exampleco后台")
                cancelAlarm("heartbeat")
                registerAlarmHeartbeat()
            }
            "rom_one_day_repeat" -> {
                if (ScanCondition.canShowScan()) {
                    return
                }
                oneDayCheckTrash()
                cancelAlarm("rom_one_day_repeat")
                registerAlarmNextDay()
            }
            "update" -> {
                checkUpdate()
                cancelAlarm("update")
                registerAlarmUpdate()
            }
            "user_report" -> {
                checkUserReport()
                cancelAlarm("user_report")
                registerAlarmUserReport()
            }
            "ram_rom" -> {
            }
            "power_error" -> {
                Logger.debug(
                    TAG, "3.9.0推送, 收到电量检查广播 : power_error"
                )
                if (ScanCondition.canShowScan()) {
                    return
                }
                checkPowerError()
                cancelAlarm("power_error")
                registerAlarmPowerError()
            }
            "register_clean_web_cache" -> {
                // A missing extra reads as 0, which registerClearCacheAlarm treats as "run now"
                // and opens the battery page at once instead of scheduling.
                val delay = intent!!.getLongExtra("clean_web_cache_time", 0)
                registerClearCacheAlarm(delay)
                cancelAlarm("register_clean_web_cache")
            }
            "clean_web_cache" -> {
                L.d("registerClearCache,CLEAN_WEB_CACHE")
                // The page launcher is nullable, so with no launcher set this alarm does nothing
                // beyond cancelling itself.
                BatteryManager2.getInstance().pageLauncher?.launchBatteryPage(context)
                cancelAlarm("clean_web_cache")
            }
            "wifi_disconnect_noti" -> {
                RemoteViewManager.dismissWifiDisconnect()
            }
            "wifi_safe_notification_update" -> {
                try {
                    // The preference defaults to true, so the WiFi check runs unless it has been
                    // switched off explicitly.
                    if (!PreferenceHelper.getInstance().getBoolean(
                            "wifi_safe_remain",
                            true
                        )
                    ) {
                        return
                    }
                    val providersEnabled = PermissionsHelper.isLocationServiceEnabled(context)
                    val allPermissionsGranted = PermissionsHelper.hasPermissions(
                        context,
                        Manifest.permission.ACCESS_COARSE_LOCATION,
                        Manifest.permission.ACCESS_FINE_LOCATION
                    )
                    // The WiFi check runs only when location services are on and both coarse and
                    // fine location are granted; otherwise the broadcast is dropped without
                    // re-arming anything.
                    if (providersEnabled && allPermissionsGranted) {
                        WifiStatusChecker.checkWifiStatus(context, WifiErrorCallback())
                    }
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }

            "app_cache_config" -> {
                try {
                    // Both syncs run before re-arming, and an exception from either skips the
                    // cancel and re-register inside the same try, ending this alarm chain.
                    LanguageConfigHelper.start()
                    CleanWhiteListHelper.getInstance().syncAll()
                    cancelAlarm("app_cache_config")
                    registerAppCacheConfigAlarm()
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
            "auto_junk_file" -> {
                runAutoJunkFileClean()
                cancelAlarm("auto_junk_file")
                registerAlarmAutoJunkFile()
            }
            "auto_safe" -> {
                if (ScanCondition.canShowScan()) {
                    return
                }
                runAutoSafeCheck()
                cancelAlarm("auto_safe")
                registerAlarmAutoSafe()
            }
            "battery_timing_inner" -> {
                // Applies the stored battery mode (0 if never set), then schedules the same action
                // again for the stored start hour and minute, so the mode is applied once a day;
                // unlike the other branches, no cancelAlarm call is made here.
                BatteryProtectionUtils.applyBatteryMode(PreferenceHelper.getInstance().getInt("battery_timing_mode", 0), context)
                AlarmActionHandler().scheduleDailyAlarm(PreferenceHelper.getInstance().getInt("battery_timing_start_hour", 0), PreferenceHelper.getInstance().getInt("battery_timing_start_minute", 0), "battery_timing_inner", context)
            }
            "battery_timing_recovery" -> {
                // Mirror of the branch above: restores the stored recovery mode and re-arms for
                // the stored end time.
                BatteryProtectionUtils.applyBatteryMode(PreferenceHelper.getInstance().getInt("battery_timing_recovery_mode", 0), context)
                AlarmActionHandler().scheduleDailyAlarm(PreferenceHelper.getInstance().getInt("battery_timing_end_hour", 0), PreferenceHelper.getInstance().getInt("battery_timing_end_minute", 0), "battery_timing_recovery", context)
            }
            else -> {
            }
        }
    }

    /**
     * 刷新 本地 config 配置
     */
    fun refreshConfig() {
        // All three fetches share one try, so a throw from the first skips the other two, and any
        // Throwable is swallowed.
        try {
            VipHelper.fetchConfig()
            VipHelper.fetchI18nText()
            VipHelper.fetchUserLevel()
        } catch (t: Throwable) {
        }
    }

    /**
     * 注册浏览器清除cache的定时
     */
    @SuppressLint("CommitPrefEdits")
    fun registerClearCacheAlarm(delay: Long) {
        L.d("registerClearCache1,time:$delay")
        // A delay of 0, including the default when the extra was absent, means "now", so the
        // battery page opens directly and no alarm is set.
        if (0L == delay) {
            BatteryManager2.getInstance().pageLauncher?.launchBatteryPage(context)
            return
        }
        // The delay is relative, so it is added to now; for example, a delay of 600000 fires
        // "clean_web_cache" ten minutes from now through the RTC_WAKEUP path.
        scheduleAlarm(
            System.currentTimeMillis() + delay,
            "clean_web_cache"
        )
    }

    /**
     * 检查提示展示使用报告
     */
    fun checkUserReport() {
        // Shows the usage report over a float window only when every gate passes: the stored
        // next-show time is past, the report is enabled, the hour is in the evening window, the
        // last pop is outside the pop period, a top package is known and it holds float
        // permission.
        val currentTimeMillis = System.currentTimeMillis()
        val nextShowTime = PreferenceHelper.getInstance()
            .getLong("user_report_time", 0)
        // "user_report_time" is an epoch-ms earliest show time; at the default 0 this gate always
        // passes.
        if (currentTimeMillis < nextShowTime) {
            Logger.info(
                TAG,
                "checkUserReport,3天内不可见，时间为:${Date(nextShowTime)}"
            )
            return
        }
        if (!PreferenceHelper.getInstance()
                .getBoolean("show_clean_report", true)
        ) {
            Logger.info(TAG, "不弹出使用报告")
            return
        }
        val calendar = Calendar.getInstance()
        calendar.timeInMillis = currentTimeMillis
        val hour = calendar[Calendar.HOUR_OF_DAY]
        // Both bounds are inclusive on HOUR_OF_DAY, so the window runs from 18:00 to 22:59; for
        // example, 22:45 gives hour 22 and passes, while 23:00 gives hour 23 and returns.
        if (18 <= hour && hour <= 22) {
            val lastShowTime = PreferenceHelper.getInstance()
                .getLong("time_pop_user_report", 0)

            // The last pop time is written below only after a successful show, so a check that
            // fails later leaves this gate open for the next hourly alarm.
            if (!PopTimeUtils.isInPopPeriod(lastShowTime)) {
                val topPackage = FloatPermissionHelper.getTopPackage(context)
                if (TextUtils.isEmpty(topPackage)) {
                    return
                }
                // Stored in the companion so the top package is visible outside this receiver
                // instance after the check.
                CURRENT_TOP_PACKAGE = topPackage
                Logger.info(
                    TAG,
                    "checkUserReport,CURRENT_TOP_PACKAGE为$CURRENT_TOP_PACKAGE"
                )
                val currentPermission =
                    FloatPermissionHelper.isPermissionAllowed(context, CURRENT_TOP_PACKAGE)
                var topAppInFloatPermissionGroup = false
                // The allowed-packages list is only read when the permission check already passed,
                // so the flag stays false otherwise.
                if (currentPermission) {
                    topAppInFloatPermissionGroup = FloatPermissionHelper.getAllowedPackages(context)
                        .contains(CURRENT_TOP_PACKAGE)
                }

                if (PermissionChecker.isAlarmPermissionSatisfied(context)
                    && currentPermission && topAppInFloatPermissionGroup
                ) {
                    FloatWindow.showUserReport()
                    // Recording the show time here is what lets PopTimeUtils.isInPopPeriod hold
                    // back the next pop.
                    PreferenceHelper.getInstance()
                        .putLong("time_pop_user_report", currentTimeMillis)
                }
            }
        }
    }

    /**
     * 注册检测推送
     */
    @SuppressLint("CommitPrefEdits")
    fun registerAlarmAutoCheck() {
        try {
            val mAlarmManager = context
                .getSystemService(Context.ALARM_SERVICE) as AlarmManager
            // The remote value is in minutes; for example, 30 gives 1800000 ms between auto
            // checks.
            val intervalTime = TimeUnit.MINUTES.toMillis(
                RemoteConfigHelper.getResidentDetectDuration()
            )
            Logger.info(TAG, "registerAlarmAutoCheck,注册下一站自动检测")
            val intent = Intent("auto_check")
            intent.setPackage(context.packageName)
            // FLAG_UPDATE_CURRENT reuses and updates any existing PendingIntent for this action,
            // so there is at most one pending "auto_check" alarm at a time.
            val mPendingIntent = PendingIntent.getBroadcast(
                context, 0, intent,
                PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE
            )
            // AlarmManager.RTC does not wake the device, so a due alarm is delivered when the
            // device next wakes, unlike scheduleAlarm, which uses RTC_WAKEUP.
            mAlarmManager.setExact(
                AlarmManager.RTC,
                System.currentTimeMillis() + intervalTime,
                mPendingIntent
            )
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * 注册心跳广播
     */
    fun registerAlarmHeartbeat() {
        try {
            val alarmManager =
                context.getSystemService(Context.ALARM_SERVICE) as AlarmManager
            // 15 seconds in debug builds, one hour otherwise; the same split is used for the
            // update, config and user report alarms.
            val intervalTime = if (DebugConfig.debugEnabled) {
                TimeUnit.SECONDS.toMillis(15)
            } else {
                TimeUnit.HOURS.toMillis(1)
            }
            Logger.info(TAG, "registerAlarmHearBeat,注册下一站心跳广播")
            val intent = Intent("heartbeat")
            intent.setPackage(context.packageName)
            val operation = PendingIntent.getBroadcast(
                context,
                0,
                intent,
                PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE
            )
            alarmManager.setExact(
                AlarmManager.RTC,
                System.currentTimeMillis() + intervalTime,
                operation
            )
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * 检测应用是否升级
     */
    fun registerAlarmUpdate() {
        try {
            val alarmManager =
                context.getSystemService(Context.ALARM_SERVICE) as AlarmManager
            val intervalTime = if (DebugConfig.debugEnabled) {
                TimeUnit.SECONDS.toMillis(15)
            } else {
                TimeUnit.HOURS.toMillis(1)
            }
            Logger.info(TAG, "registerAlarmUpdate,注册下一站心跳广播")
            val intent = Intent("update")
            intent.setPackage(context.packageName)
            val operation = PendingIntent.getBroadcast(
                context, 0, intent,
                PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE
            )
            alarmManager.setExact(
                AlarmManager.RTC,
                System.currentTimeMillis() + intervalTime,
                operation
            )
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    fun registerAppCacheConfigAlarm() {
        // INTERVAL_FIFTEEN_MINUTES is 900000 ms, so the debug interval is 60000 ms (one minute);
        // release uses INTERVAL_DAY.
        val intervalTime =
            if (DebugConfig.debugEnabled) AlarmManager.INTERVAL_FIFTEEN_MINUTES / 15 else AlarmManager.INTERVAL_DAY
        scheduleAlarm(
            System.currentTimeMillis() + intervalTime,
            "app_cache_config"
        )
    }

    /**
     * 注册检测推送
     */
    @SuppressLint("CommitPrefEdits")
    fun registerAlarmAutoJunkFile() {
        try {
            val mAlarmManager = context
                .getSystemService(Context.ALARM_SERVICE) as AlarmManager
            // One minute in debug, one day otherwise, counted from now rather than from a fixed
            // time of day.
            val intervalTime = if (DebugConfig.debugEnabled) {
                TimeUnit.MINUTES.toMillis(1)
            } else {
                TimeUnit.DAYS.toMillis(1)
            }
            val intent = Intent("auto_junk_file")
            intent.setPackage(context.packageName)
            val operation = PendingIntent.getBroadcast(
                context, 0, intent,
                PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE
            )
            mAlarmManager.setExact(
                AlarmManager.RTC,
                System.currentTimeMillis() + intervalTime,
                operation
            )
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * 注册检测推送
     */
    @SuppressLint("CommitPrefEdits")
    fun registerAlarmAutoSafe() {
        try {
            val mAlarmManager = context
                .getSystemService(Context.ALARM_SERVICE) as AlarmManager
            val intervalTime = if (DebugConfig.debugEnabled) {
                TimeUnit.MINUTES.toMillis(1)
            } else TimeUnit.DAYS.toMillis(1)
            val intent = Intent("auto_safe")
            intent.setPackage(context.packageName)
            val operation = PendingIntent.getBroadcast(
                context, 0, intent,
                PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE
            )
            mAlarmManager.setExact(
                AlarmManager.RTC,
                System.currentTimeMillis() + intervalTime,
                operation
            )
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    fun registerAlarmNextDay() {
        try {
            val alarmManager =
                context.getSystemService(Context.ALARM_SERVICE) as AlarmManager
            // The next junk check is one day (one minute in debug) after this one;
            // oneDayCheckTrash still skips the scan when the last check fell on the same calendar
            // day.
            val intervalTime = if (DebugConfig.debugEnabled) {
                TimeUnit.MINUTES.toMillis(1)
            } else {
                TimeUnit.DAYS.toMillis(1)
            }
            Logger.info(TAG, "registerAlarmNextDay,注册下一站心跳广播")
            val intent = Intent("rom_one_day_repeat")
            intent.setPackage(context.packageName)
            val operation = PendingIntent.getBroadcast(
                context, 0, intent,
                PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE
            )
            alarmManager.setExact(
                AlarmManager.RTC,
                System.currentTimeMillis() + intervalTime,
                operation
            )
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    fun registerAlarmConfig() {
        try {
            val alarmManager =
                context.getSystemService(Context.ALARM_SERVICE) as AlarmManager
            val intervalTime = if (DebugConfig.debugEnabled) {
                TimeUnit.SECONDS.toMillis(15)
            } else {
                TimeUnit.HOURS.toMillis(1)
            }
            val intent = Intent("config")
            intent.setPackage(context.packageName)
            val operation = PendingIntent.getBroadcast(
                context, 0, intent,
                PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE
            )
            alarmManager.setExact(
                AlarmManager.RTC,
                System.currentTimeMillis() + intervalTime,
                operation
            )
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * 电量异常检测
     */
    fun checkPowerError() {
        // Keeps two battery samples taken one alarm interval apart: "power_data_30" holds the
        // latest sample and "power_data_60" the one before it, each call shifting them along and
        // comparing the drop with the thresholds.
        Logger.debug(
            TAG, "3.9.0推送, 开始检查电量异常"
        )

        val powerError = PreferenceHelper.getInstance()
            .getBoolean(
                "power_error",
                true
            )
        // Defaults to true, so the check runs unless the user turned it off.
        if (powerError) {
            Logger.debug(
                TAG, "3.9.0推送, 有开启检查电量异常"
            )

            // -1 means no battery reading is available yet; returning leaves the stored samples as
            // they were.
            if (-1 == KeepLiveService.batteryPercent) {
                Logger.debug(
                    TAG, "3.9.0推送, 电量异常 mPowerPercent : ${KeepLiveService.batteryPercent}"
                )
                return
            }

            // -1 in either key means that sample has not been taken yet, which selects the
            // first-run, second-run or steady-state branch below.
            val beforePercent30 = PreferenceHelper.getInstance()
                .getInt("power_data_30", -1)
            val beforePercent60 = PreferenceHelper.getInstance()
                .getInt("power_data_60", -1)

            // Steady state. For example, with samples 80 then 75 stored and a current reading of
            // 68, the keys become 68 and 75; the two-interval drop is 80 - 68 = 12, checked
            // against getPingSettings().threshold, and if that fails, the one-interval drop 75 -
            // 68 = 7 is checked against getSpeedtestRange().threshold.
            if (-1 != beforePercent60) {
                Logger.debug(
                    TAG, "3.9.0推送, 检查电量异常 第三次及之后的监听"
                )
                PreferenceHelper.getInstance().putInt(
                    "power_data_30",
                    KeepLiveService.batteryPercent
                )
                PreferenceHelper.getInstance()
                    .putInt("power_data_60", beforePercent30)
                val power = beforePercent60 - KeepLiveService.batteryPercent
                val rule2 = getPingSettings()
                Logger.debug(
                    TAG, "3.9.0推送, power : $power, rule2.value : ${rule2.threshold}"
                )
                if (power >= rule2.threshold) {
                    Logger.debug(
                        TAG, "3.9.0推送, power >= rule2.value showPowerErrorNotification"
                    )
                    // The notification gets the rule's minutes and the measured drop in percentage
                    // points.
                    RemoteViewManager.showPowerError(rule2.minutes, power)
                } else {
                    Logger.debug(
                        TAG, "3.9.0推送, power < rule2.value"
                    )
                    val power1 = beforePercent30 - KeepLiveService.batteryPercent
                    val rule1 = getSpeedtestRange()
                    Logger.debug(
                        TAG, "3.9.0推送, power1 : $power1, rule1.value : ${rule1.threshold}"
                    )
                    if (power1 >= rule1.threshold) {
                        Logger.debug(
                            TAG,
                            "3.9.0推送, power1 >= rule1.value showPowerErrorNotification"
                        )
                        RemoteViewManager.showPowerError(rule1.minutes, power1)
                    }
                }
            } else if (-1 != beforePercent30) {
                // 首次经过半小时
                Logger.debug(
                    TAG, "3.9.0推送, 检查电量异常 首次经过半小时"
                )
                // Second sample: the previous reading moves to the older slot, so the next call
                // takes the steady-state branch.
                PreferenceHelper.getInstance().putInt(
                    "power_data_30",
                    KeepLiveService.batteryPercent
                )
                PreferenceHelper.getInstance()
                    .putInt("power_data_60", beforePercent30)
                // Only a one-interval drop exists yet; for example, 80 then 74 gives 6, compared
                // with getSpeedtestRange().threshold.
                val power1 = beforePercent30 - KeepLiveService.batteryPercent
                val rule1 = getSpeedtestRange()
                Logger.debug(
                    TAG, "3.9.0推送, power1 : $power1, rule1.value : ${rule1.threshold}"
                )
                if (power1 >= rule1.threshold) {
                    Logger.debug(
                        TAG,
                        "3.9.0推送, power1 >= rule1.value showPowerErrorNotification"
                    )
                    RemoteViewManager.showPowerError(rule1.minutes, power1)
                }
            } else {
                // 首次监听
                Logger.debug(
                    TAG,
                    "3.9.0推送, 检查电量异常 首次监听 mPowerPercent : ${KeepLiveService.batteryPercent}"
                )
                // First sample: only the latest slot is filled, so nothing can be compared yet.
                PreferenceHelper.getInstance().putInt(
                    "power_data_30",
                    KeepLiveService.batteryPercent
                )
            }
        }
    }

    /**
     * 注册检测推送
     */
    @SuppressLint("CommitPrefEdits")
    fun registerAlarmPowerError() {
        Logger.debug(
            TAG, "3.9.0推送, 注册电量广播 registerAlarmPowerError"
        )

        // When the feature is off, no next alarm is set, so the power check chain ends until
        // something registers it again.
        val powerError = PreferenceHelper.getInstance()
            .getBoolean(
                "power_error",
                true
            )

        if (powerError) {
            Logger.debug(
                TAG, "3.9.0推送, 注册电量广播 Constants.POWER_ERROR : true"
            )

            // The sample interval is the getSpeedtestRange() minutes converted to ms; for example,
            // 30 minutes gives 1800000 ms, matching the span that the one-interval comparison
            // assumes.
            val intervalTime = getSpeedtestRange().minutes * 60 * 1000

            scheduleAlarm(
                System.currentTimeMillis() + intervalTime,
                "power_error"
            )
            Logger.debug(
                TAG, "3.9.0推送, 注册电量广播 intervalTime : $intervalTime"
            )
        } else {
            Logger.debug(
                TAG, "3.9.0推送, 注册电量广播 Constants.POWER_ERROR : false"
            )
        }
    }

    /**
     * 注册使用一次报告的 alarm
     */
    @SuppressLint("CommitPrefEdits")
    fun registerAlarmUserReport() {
        try {
            val alarmManager =
                context.getSystemService(Context.ALARM_SERVICE) as AlarmManager
            val intervalTime = if (DebugConfig.debugEnabled) {
                TimeUnit.SECONDS.toMillis(15)
            } else {
                TimeUnit.HOURS.toMillis(1)
            }
            Logger.info(TAG, "registerAlarmUserReport,注册下一站心跳广播")
            val intent = Intent("user_report")
            intent.setPackage(context.packageName)
            val operation = PendingIntent.getBroadcast(
                context, 0, intent,
                PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE
            )
            alarmManager.setExact(
                AlarmManager.RTC,
                System.currentTimeMillis() + intervalTime,
                operation
            )
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * 通过 alarm 每日扫描垃圾
     */
    fun oneDayCheckTrash() {
        Logger.info(TAG, "oneDayCheckTrash执行")
        // A lastCheckTime of 0 falls on a past day, so the scan runs on the first alarm.
        val lastCheckCal = Calendar.getInstance()
        lastCheckCal.timeInMillis = RemoteViewManager.lastCheckTime
        val nowCal = Calendar.getInstance()
        nowCal.timeInMillis = System.currentTimeMillis()
        // Both YEAR and DAY_OF_YEAR are compared.
        if (lastCheckCal[Calendar.YEAR] != nowCal[Calendar.YEAR]
            || lastCheckCal[Calendar.DAY_OF_YEAR] != nowCal[Calendar.DAY_OF_YEAR]
        ) {
            // Without storage permission, the day is treated as checked but no scan runs;
            // JunkScanCallback receives the result.
            if (hasStoragePermission()) {
                TrashManager.getInstance()
                    .scan(true, JunkScanCallback())
            }
            Logger.info(TAG, "今天内没弹过窗，弹窗")
        } else {
            Logger.info(TAG, "今天内已经弹过窗，不弹窗")
        }
    }

    /**
     * Requires both the write and the read external storage permissions.
     */
    fun hasStoragePermission(): Boolean {
        return PermissionsHelper.hasPermissions(
            context,
            Manifest.permission.WRITE_EXTERNAL_STORAGE,
            Manifest.permission.READ_EXTERNAL_STORAGE
        )
    }

    /**
     * Version check errors are only logged; the stored check date is left unchanged, so the next
     * hourly "update" alarm tries again.
     */
    private fun handleVersionError(e: Throwable) {
        L.d("检测版本错误：${e.message}")
    }

    /**
     * Schedules a one-shot RTC_WAKEUP broadcast at absolute time triggerAtMillis, in epoch ms.
     * From M on, setExactAndAllowWhileIdle lets it fire in Doze.
     */
    fun scheduleAlarm(triggerAtMillis: Long, action: String) {
        // Same action, package and request code as the register methods and cancelAlarm, so this
        // replaces any pending alarm for the action instead of adding one.
        val intent = Intent(action)
        intent.setPackage(context.packageName)
        val mPendingIntent = PendingIntent.getBroadcast(
            context, 0, intent,
            PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE
        )
        // 设置AlarmManager在 triggerAtMillis 时刻发一次广播
        try {
            val am = context
                .getSystemService(Context.ALARM_SERVICE) as AlarmManager

            // Below KitKat, set() fires at the exact time; M and later use the while-idle variant
            // named in the KDoc, and the version between uses setExact.
            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.KITKAT) {
                am.set(AlarmManager.RTC_WAKEUP, triggerAtMillis, mPendingIntent)
            } else if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
                // setExact()是Android 4.4 新增的方法
                am.setExact(AlarmManager.RTC_WAKEUP, triggerAtMillis, mPendingIntent)
            } else {
                am.setExactAndAllowWhileIdle(AlarmManager.RTC_WAKEUP, triggerAtMillis, mPendingIntent)
            }
        } catch (e: Exception) {
            e.printStackTrace()
            Logger.debug(
                TAG, "3.9.0推送, setAlarmManager 错误 : $Unit"
            )
            e.printStackTrace()
        }

    }

    /**
     * 取消连续的Alarm
     *
     * @param action
     */
    fun cancelAlarm(action: String) {
        // Cancelling needs a PendingIntent equal to the scheduled one; equality is by request
        // code, action and package, not flags, so FLAG_IMMUTABLE alone matches alarms created with
        // FLAG_UPDATE_CURRENT as well.
        val am =
            context.getSystemService(Context.ALARM_SERVICE) as AlarmManager
        val intent = Intent(action)
        intent.setPackage(context.packageName)
        val pendingIntent = PendingIntent.getBroadcast(
            context, 0, intent,
            PendingIntent.FLAG_IMMUTABLE
        )
        am.cancel(pendingIntent)
    }

    fun runAutoJunkFileClean() {
        // Gated on privacy agreement, storage permission and the "auto_junk_file" preference,
        // which defaults to false, so nothing is cleaned until the user turns it on.
        if (!PrivacyUtil.isAgreed()) return
        if (!checkStoragePermission()) {
            return
        }

        val autoClean =
            PreferenceHelper.getInstance().getBoolean("auto_junk_file", false)
        if (autoClean) {
            val scanFlags = ScanFlags()
            // keepCache is set to true before the clean; JunkScanProgressCallback records the
            // sizes and shows the notification.
            scanFlags.keepCache = true
            TrashManager.getInstance().cleanWithListener(JunkScanProgressCallback(), scanFlags)
        }
    }

    fun checkStoragePermission(): Boolean {
        return PermissionsHelper.hasPermissions(
            context,
            Manifest.permission.WRITE_EXTERNAL_STORAGE,
            Manifest.permission.READ_EXTERNAL_STORAGE
        )
    }


    fun runAutoSafeCheck() {
        if (!PrivacyUtil.isAgreed()) return
        // Defaults to false, so the safety scan only runs after the user enables it.
        val autoCheck =
            PreferenceHelper.getInstance().getBoolean("auto_safe", false)
        if (autoCheck) {
            val safetyScanner = SafetyScanner()
            safetyScanner.scan(context)
        }
    }

    /**
     * 检查版本
     */
    fun checkUpdate() {
        Logger.info(TAG, "checkUpdate执行")
        val lastCheckDate =
            PreferenceHelper.getInstance().getString("last_check_version_date", "")

        // At most one successful check per calendar day: the formatted date is stored only on
        // success, so a string match with today's date means today's check already succeeded.
        if (lastCheckDate == DateUtils2.formatDate(System.currentTimeMillis())) {
            return
        }

        try {
            // The request runs on the IO scheduler and the response is handled on the main thread;
            // a throw while building the chain is swallowed.
            SafeWebApiClient.getInstance().checkUpdate()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({ handleVersionResponse(this, it) }, {
                    handleVersionError(
                        it
                    )
                })
        } catch (t: Throwable) {
        }
    }

    companion object {
        /**
         * Log tag shared by this receiver's messages.
         */
        private val TAG = "AlarmService"
        //当前包名
        public var CURRENT_TOP_PACKAGE = ""


        /**
         * Takes the receiver explicitly because, as a companion function, it has no instance of
         * its own, and it needs that instance's context to cancel the notification.
         */
        private fun handleVersionResponse(thisRef: AlarmReceiver, it: ResponseModel<*>?) {
            // Writing today's date first is what makes checkUpdate skip the rest of the day.
            PreferenceHelper.getInstance().putString(
                "last_check_version_date",
                DateUtils2.formatDate(System.currentTimeMillis())
            )
            PreferenceHelper.getInstance()
                .putBoolean("show_update_tip", !(it!!.data as VersionModel).is_lastest)
            val model = it!!.data as VersionModel
            if (!model.is_lastest) {
                // An update_type of 0 shows no notification even when a newer version exists.
                if (model.update_type != 0) {
                    UpdateNotification.showUpdateNotification(model.update_type, model.force_type)
                }
            } else {
                // On the latest version, any notification posted with id 1000001 is cancelled.
                val notificationManager =
                    thisRef.context.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
                notificationManager.cancel(1000001)
            }
        }
    }
}
