/*
 * Records that an accelerate, virus scan or clean action has finished by setting that action's
 * boolean preference flag to true, and logs each event under the "push_new" tag. init has an empty
 * body, and nothing in this object sets a flag back to false.
 */
package app.push

import android.content.Context
import app.util2.PrefsManager
import app.util3.Logger

/**
 * push消息的个性化触发源
 */
object ManualPushTrigger {

    fun init(context: Context) {

    }

    fun onAccelerateFinished() {
        Logger.log(
            "push_new",
            "添加加速完成"
        )
        // Repeated calls write the same true value again, so the flag only shows that the action
        // happened at least once.
        PrefsManager.instance.put(
            "SP_KEY_MANUAL_ACCELERATE",
            true
        )
    }

    fun onVirusScanFinished() {
        Logger.log(
            "push_new",
            "添加病毒扫描完成"
        )
        PrefsManager.instance.put(
            "SP_KEY_MANUAL_SCAN",
            true
        )
    }

    fun onCleanFinished() {
        Logger.log(
            "push_new",
            "添加清理完成"
        )
        PrefsManager.instance.put(
            "SP_KEY_MANUAL_TRASH",
            true
        )
    }
}
