/*
 * Reads feature thresholds and durations from Firebase Remote Config and logs each value as it is
 * fetched. Each public getter passes a private key constant to getLongConfig or getStringConfig.
 * Those helpers get the instance through getConfig, which initializes the default FirebaseApp on
 * demand. The defaults map pairs most of the same keys with fallback values: all are Ints except
 * the battery percentage entry, which is a String.
 */
package app.safety.remoteconfig

import app.base.ui.AppContext
import app.util3.AppLog
import com.google.firebase.FirebaseApp
import com.google.firebase.remoteconfig.FirebaseRemoteConfig

object RemoteConfigHelper {
    /**
     * Each getter uses apply, so the logged value is also the value returned.
     */
    fun getFirstPushDuration(): Long {
        return getLongConfig(firstPushDurationKey).apply {
            AppLog.log("TAG", "rc_FirstPush_Duration : $this")
        }
    }

    fun getUniversalPushDuration(): Long {
        return getLongConfig(universalPushDurationKey).apply {
            AppLog.log("TAG", "rc_Universal_Push_Duration : $this")
        }
    }

    fun getJunkFileNotifyShow(): Long {
        return getLongConfig(junkFileNotifyKey).apply {
            AppLog.log("TAG", "rc_Notification_JunkfileSubscript_Show : $this")
        }
    }

    fun getCpuCoolPushShow(): Long {
        return getLongConfig(cpuCoolPushKey).apply {
            AppLog.log("TAG", "rc_CpuCoolPush_Show : $this")
        }
    }

    fun getPushClickedTime(): Long {
        return getLongConfig(pushClickedKey).apply {
            AppLog.log("TAG", "rc_push_clicked_time : $this")
        }
    }

    fun getPushClamStartTime(): Long {
        return getLongConfig(pushClamStartKey).apply {
            AppLog.log("TAG", "rc_PushClam_StartTime : $this")
        }
    }

    fun getPushClamEndTime(): Long {
        return getLongConfig(pushClamEndKey).apply {
            AppLog.log("TAG", "rc_PushClam_EndTime : ${this}")
        }
    }

    /**
     * The only getter that returns a String. Its fallback value in defaults is a formatted string
     * rather than a number.
     */
    fun getBatteryPercentage(): String {
        return getStringConfig(batteryPercentageKey).apply {
            AppLog.log("TAG", "rc_Battery_Percentage : ${this}")
        }
    }

    fun getLowBatteryShow(): Long {
        return getLongConfig(lowBatteryKey).apply {
            AppLog.log("TAG", "rc_LowBattery_Show : ${this}")
        }
    }

    fun getResidentDetectDuration(): Long {
        return getLongConfig(residentDetectKey).apply {
            AppLog.log("TAG", "v3_resident_detect_duration : ${this}")
        }
    }

    /**
     * If getInstance throws for any reason, the default FirebaseApp is initialized from the
     * application context and getInstance is tried once more. A second failure is not caught and
     * propagates to the caller.
     */
    fun getConfig(): FirebaseRemoteConfig {
        return try {
            FirebaseRemoteConfig.getInstance()
        } catch (e: Throwable) {
            FirebaseApp.initializeApp(AppContext.getInstance().application)
            FirebaseRemoteConfig.getInstance()
        }
    }

    /**
     * Firebase returns its static default, 0, for a key that has neither a fetched value nor an
     * in-app default.
     */
    fun getLongConfig(key: String): Long {
        return getConfig().getLong(key)
    }

    fun getStringConfig(key: String): String {
        return getConfig().getString(key)
    }

    private val junkFileNotifyKey = "rc_Notification_JunkfileSubscript_Show"
    private val cpuSubscriptKey = "rc_Notification_CpuSubscript_Show"
    private val firstPushDurationKey = "rc_FirstPush_Duration"
    private val universalPushDurationKey = "rc_Universal_Push_Duration"
    private val pushClamStartKey = "rc_PushClam_StartTime"
    private val pushClamEndKey = "rc_PushClam_EndTime"
    private val pushClickedKey = "rc_push_clicked_time"
    private val phoneBoostPushKey = "rc_PhoneboostedPush_Show"
    private val cpuCoolPushKey = "rc_CpuCoolPush_Show"
    private val lowBatteryKey = "rc_LowBattery_Show"
    private val batteryPercentageKey = "rc_Battery_Percentage"
    private val residentDetectKey = "v3_resident_detect_duration"


    /**
     * The values are Ints, not Longs. When they are used as Remote Config defaults, getLong
     * converts them from their string form.
     */
    val defaults: Map<String, Any> = hashMapOf(
        junkFileNotifyKey to 500,
        cpuSubscriptKey to 36,
        firstPushDurationKey to 5,
        universalPushDurationKey to 20,
        pushClamStartKey to 23,
        pushClamEndKey to 6,
        pushClickedKey to 3,
        phoneBoostPushKey to 85,
        cpuCoolPushKey to 36,
        lowBatteryKey to 20,
        batteryPercentageKey to "10:30,30:60",
        residentDetectKey to 30
    )

}
