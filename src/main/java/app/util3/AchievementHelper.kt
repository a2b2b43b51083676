/*
 * Keeps two persistent counters in PrefsManager, under the keys SHOW_TIMES and USE_TIMES; each
 * increment reads the stored value (0 if absent), adds one and writes it back.
 */
package app.util3

import app.util2.PrefsManager
import com.pelrivik.android.base.utils.L

class AchievementHelper {
    companion object {
        /**
         * 增加显示次数
         */
        fun incrementShowTimes() {
            var showTimes = PrefsManager.getInstance().getInt("SHOW_TIMES", 0)
            showTimes++
            PrefsManager.getInstance().setInt("SHOW_TIMES", showTimes)
        }
        /**
         * 增加使用次数
         */
        fun incrementUseTimes(){
            L.info("AchievementHelper","addUseTimes")
            var useTimes = PrefsManager.getInstance().getInt("USE_TIMES", 0)
            useTimes++
            PrefsManager.getInstance().setInt("USE_TIMES", useTimes)
        }

        fun isEnabled(): Boolean{
            // Returns a constant false and reads neither counter.
            return false
        }
    }
}
