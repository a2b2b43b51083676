/*
 * Reads A/B test switches and grades from Firebase Remote Config after init has registered in-code
 * defaults and started a single fetch-and-activate. Each getter queries the FirebaseRemoteConfig
 * singleton on every call. Until a fetch is activated, values come from the defaults map built in
 * init. Values merged from RemoteConfigHelper also apply during that time. Most getters log the
 * converted value next to a second raw read of the same key.
 */
package app.util3

import android.util.Log
import analytics.event2.EventTracker
import app.safety.remoteconfig.RemoteConfigHelper
import com.google.android.gms.tasks.Task
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import com.google.firebase.remoteconfig.FirebaseRemoteConfigSettings
import app.device2.DebugConfig
import app.util3.Logger

object ABTestManager {
    private val TAG = ABTestManager::class.java.simpleName
    /**
     * Set to true before any Firebase setup, so a later call to init returns at once.
     */
    @Volatile
    private var initialized = false

    /**
     * task.result tells whether fetched values were activated; a failed task is ignored, leaving
     * defaults or earlier values in force, and the outcome is logged only when DebugConfig.enabled
     * is true.
     */
    private fun onConfigFetchComplete(task: Task<Boolean?>) {
        if (task.isSuccessful) {
            val updated = task.result
            if (DebugConfig.enabled) Log.d(TAG, "Config params updated : $updated")
        }
    }

    /**
     * Returns the active value for key or its registered default; Firebase gives 0 when neither
     * exists or the value cannot be read as a long.
     */
    fun getLongConfig(key: String): Long {
        return FirebaseRemoteConfig.getInstance().getLong(key)
    }

    fun getBooleanConfig(key: String): Boolean {
        return FirebaseRemoteConfig.getInstance().getBoolean(key)
    }
    /**
     * toInt keeps the low 32 bits and does not throw; the catch falls back to 0, the same as the
     * default registered in init.
     */
    fun getDirectPurchaseGrade(): Int {
        val grade = try {
            getLongConfig("ab_direct_purchase_grade").toInt()
        } catch (e: Exception) {
            e.printStackTrace()
            0
        }
        Logger.log(TAG, "ab_direct_purchase_grade: $grade , origin value: ${getLongConfig("ab_direct_purchase_grade")}")
        return grade
    }
    /**
     * Same pattern with fallback 1, matching the default for Home_Insert_Vip_Grade in init.
     */
    fun getHomeInsertVipGrade(): Int {
        val grade = try {
            getLongConfig("Home_Insert_Vip_Grade").toInt()
        } catch (e: Exception) {
            e.printStackTrace()
            1
        }
        Logger.log(TAG, "Home_Insert_Vip_Grade: $grade , origin value: ${getLongConfig("Home_Insert_Vip_Grade")}")
        return grade
    }
    /**
     * True only when AB_Direct_Purchase is exactly 1; this map registers no default for that key,
     * so unless RemoteConfigHelper.defaults or a fetch supplies one, it reads 0 and gives false.
     */
    val isLockTest: Boolean
        get() {
            val close = getLongConfig("AB_Direct_Purchase")
            val lockTest = close == 1L
            Logger.log(TAG, "lockTest: $lockTest , origin value: $close")
            return lockTest
        }

    /**
     * Default is 0, so this returns false until the remote value is 1; any other number, such as
     * 2, also gives false, and an exception leaves false.
     */
    fun isAdMediationInsertOff(): Boolean {
        var isSwitchOff = false
        try {
            val adChoice = getLongConfig("AD_Mediation_Insert")
            if (adChoice == 1L) {
                isSwitchOff = true
            }
        } catch (e: Exception) {
        }
        Logger.log(TAG, "AD_Mediation_Insert RemoteConfigUtils isSwitchOff: $isSwitchOff")
        return isSwitchOff
    }

    /**
     * VirusScanTest defaults to true in init, so this reads true until an activated remote value
     * of false replaces it.
     */
    val isVirusScanSwitchOff: Boolean
        get() {
            val isSwitchOff = getBooleanConfig("VirusScanTest")
            Logger.log(TAG, "isSwitchOff: $isSwitchOff , origin value: $isSwitchOff")
            return isSwitchOff
        }
    val isLowPowerMode: Boolean
        get() {
            val lowPowerOn = getBooleanConfig("Firebase_AB_LCM")
            Logger.log(TAG, "lowPowerOn: $lowPowerOn , origin value: $lowPowerOn")
            return false
        }

    /**
     * Fallback and default are both 0, so callers get 0 until Remote Config supplies another
     * value.
     */
    fun getStartPushMinute(): Int {
        val time = try {
            getLongConfig("ab_start_push_minute").toInt()
        } catch (e: Exception) {
            e.printStackTrace()
            0
        }
        Logger.log(TAG, "notify forbiden minute: $time , origin value: ${getLongConfig("ab_start_push_minute")}")
        return time
    }

    /**
     * Defaults are registered before fetchAndActivate so reads made while the fetch runs see this
     * map; with the interval below, a fetch inside that window reuses cached values instead of
     * contacting the server.
     */
    fun init() {
        if (initialized) return
        EventTracker.trackEventDelayed("ABTest_Init")
        initialized = true
        val firebaseRemoteConfig = FirebaseRemoteConfig.getInstance()
        // 配置fetch的最小时间间隔为12小时 (43200L)
        val configSettings = FirebaseRemoteConfigSettings.Builder()
            .setMinimumFetchIntervalInSeconds(43200L)
            .build()
        firebaseRemoteConfig.setConfigSettingsAsync(configSettings)

        // 在代码中设置默认值
        val defaults: MutableMap<String, Any> = HashMap()
        defaults["AB_OpenBidding"] = 0
        defaults["VirusScanTest"] = true
        defaults["Firebase_AB_Sidebar_UnScribe"] = 0
        defaults["ExitAdAB"] = true
        defaults["Firebase_AB_LCM"] = false
        defaults["StartAD_Switch"] = false // 开屏广告Switch
        defaults["AB_VIP_Freetrail"] = 0
        defaults["ab_splash_insert_or_google"] = 1
        defaults["ab_start_push_minute"] = 0
        defaults["Home_Insert_Vip_Grade"] = 1
        defaults["ab_direct_purchase_grade"] = 0
        defaults["Shield_Button_Text"] = 3
        defaults["InterstitialAd_load_interval"] = 0
        defaults["InterstitialAd_load_time"] = 1
        defaults["InterstitialAd_best"] = 1
        defaults["ab_forward_insert_ad"] = true
        defaults["ab_exit_insert_ad"] = false
        defaults["AD_Mediation_Insert"] = 0
        defaults["ab_omsdk_cloudsmith"] = 0
        // putAll runs last, so any key also present in RemoteConfigHelper.defaults replaces the
        // value written above.
        defaults.putAll(RemoteConfigHelper.defaults)
        firebaseRemoteConfig.setDefaultsAsync(defaults)
        // Started without waiting on the two async setup calls; the listener only logs the result.
        firebaseRemoteConfig.fetchAndActivate()
            .addOnCompleteListener { task ->
                onConfigFetchComplete(task)
            }
    }

    /**
     * Defaults to true both in init and in the catch, so it stays on unless an activated remote
     * false turns it off.
     */
    val isForwardInsertAdEnabled: Boolean
        get() {
            // 默认打开
            val enabled = try {
                getBooleanConfig("ab_forward_insert_ad")
            } catch (e: Exception) {
                e.printStackTrace()
                true
            }
            Logger.log(TAG, "KEY_AB_AB_FORWARD_INSERT_AD: $enabled , origin value: ${getBooleanConfig("ab_forward_insert_ad")}")
            return enabled
        }
}
