/*
 * Reads tuning values from the remote-config helper and from a Config object cached from
 * preferences, and parses delimited strings into numbers. A missing value or one that is not an
 * integer falls back to a hard-coded default. getConfig feeds most of the readers, and parseIntOr
 * does the lenient parsing for all of them.
 */
@file:JvmName("RemoteConfigKt")

package app.util3

import com.cylerix.android.keepsafe.data.net.model.Config
import app.clean.model.IntPair
import app.safety.remoteconfig.RemoteConfigHelper
import app.util2.PreferenceHelper
import app.util2.StorageUtils
import app.util2.size.FileSize

private var config: Config? = null

fun getConfig(): Config? {
    // Reloads from preferences unless a cached value exists and ClickThrottle.isRepeatedTap()
    // returns true.
    if (config == null || !ClickThrottle.isRepeatedTap()) {
        config = PreferenceHelper.getInstance().getObject("config", Config::class.java)
    }
    return config
}


fun getPingSettings(): IntPair {
    val pattern = RemoteConfigHelper.getBatteryPercentage()

    // Expects comma-separated "x:y" parts and reads the second part, so "10:20,40:70" gives
    // IntPair(70, 40); 50 and 60 are the defaults for the first and second values.
    val split = pattern.split(",")
    if (split.size <= 1){
        return IntPair(50, 60)
    }
    val split1 = split[1].split(":")
    if(split1.size <= 1){
        return IntPair(50, 60)
    }
    return IntPair(parseIntOr(split1[1], 50), parseIntOr(split1[0], 60))
}

fun getBatteryRule(): IntPair {
    var split: List<String>? = null
    val battery_use_alarm_rule3 = getConfig()?.battery_use_alarm_rule3

    if (battery_use_alarm_rule3 != null) {
        split = battery_use_alarm_rule3.split("/")
    }
    // Expects "a/b", so "20/12" gives IntPair(20, 12); a missing value or one with a single part
    // gives IntPair(30, 24).
    if (split == null || split.size < 2) {
        return IntPair(30, 24)
    }
    return IntPair(parseIntOr(split[0], 30), parseIntOr(split[1], 24))
}

fun getLowBatteryShowValue(): Int {
    return RemoteConfigHelper.getLowBatteryShow().toInt()
}

fun getCpuCoolPushShowValue(): Int {
    return RemoteConfigHelper.getCpuCoolPushShow().toInt()
}

fun getStorageSize(): FileSize {
    return RemoteConfigHelper.getJunkFileNotifyShow().let {
        // The remote value is scaled by 1024 * 1024 before toSizeInfo, which isStorageExceeded
        // also feeds with a byte count, so the remote value is read as mebibytes.
        StorageUtils.toSizeInfo(it * 1024 * 1024)
    }
}

fun getLowPowerThreshold(): Int {
    // A non-numeric string falls back to 30, and so does a missing config or field.
    return getConfig()?.lowpower_alarm_threshold?.let {
        try {
            it.toLong()
        } catch (e: Exception) {
            30L
        }
    }?.toInt() ?: 30
}

fun getJunkfilesNotifyThreshold(): Int {
    // Zero and unparseable values both become 10.
    return getConfig()?.real_junkfiles_notify_threshold_for_period?.let { parseIntOr(it, 0) }
        ?.takeIf { it != 0 } ?: kotlin.run { 10 }
}

fun isScoreFeedbackEnabled(): Boolean {
    return getConfig()?.score_feedback_entry_switch == "1"
}

fun getStorageSpaceThreshold(): Int {
    val storage_space_notify_threshold = getConfig()?.storage_space_notify_threshold
    if (storage_space_notify_threshold != null) {
        // Shares the "threshold/count" string with getStorageSpaceCount, so "150/3" gives 150 here
        // and 3 there.
        val split = storage_space_notify_threshold.split("/")
        if (split.isNotEmpty()) {
            return parseIntOr(split[0], 200)
        }
    }
    return 200
}

fun getStorageSpaceCount(): Int {
    val storage_space_notify_threshold = getConfig()?.storage_space_notify_threshold
    if (storage_space_notify_threshold != null) {
        val split = storage_space_notify_threshold.split("/")
        if (split.size > 1) {
            return parseIntOr(split[1], 5)
        }
    }
    return 5

}

fun getToolbarPromptInterval(): Int {
    return getConfig()?.toolbar_prompt_cd?.run {
        // Converts minutes to milliseconds, so "30" gives 1,800,000.
        parseIntOr(this, 60) * 60 * 1000
    } ?: kotlin.run { 60 * 60 * 1000 }

}

fun getWaitingPageDelay(): Int {
    return getConfig()?.waiting_page_delay?.run {
        parseIntOr(this, 3)
    } ?: kotlin.run { 3 }
}

fun getSpeedtestFirstUrl(): String? {
    return getConfig()?.speedtest_1st_download_file_url
}

fun getSpeedtestSecondUrl(): String? {
    return getConfig()?.speedtest_2nd_download_file_url
}

fun isStorageExceeded(byteCount: Long): Boolean {
    val toSizeInfo = StorageUtils.toSizeInfo(byteCount)
    val threshold = getStorageSize()
    return toSizeInfo.value > threshold.value
}

fun getSpeedtestRange(): IntPair {
    val pattern = RemoteConfigHelper.getBatteryPercentage()
    // Reads the first part of the same string getPingSettings uses, so "10:20,40:70" gives
    // IntPair(20, 10).
    val split = pattern.split(",")
    if (split.isEmpty()){
        return IntPair(30, 30)
    }
    val split1 = split[0].split(":")
    if(split1.size <= 1){
        return IntPair(30, 30)
    }
    return IntPair(parseIntOr(split1[1], 30), parseIntOr(split1[0], 30))
}

/**
 * Only NumberFormatException is caught, so "", " 5" and numbers beyond the Int range all yield the
 * default.
 */
fun parseIntOr(freq: String, default: Int): Int {
    return try {
        freq.toInt()
    } catch (e: NumberFormatException) {
        default
    }
}
