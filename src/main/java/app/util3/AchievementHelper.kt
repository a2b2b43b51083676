package app.util3

import app.util2.PrefUtil
import com.pelrivik.android.base.utils.L

class AchievementHelper {
    companion object {
        /**
         * 增加显示次数
         */
        fun incrementShowTimes() {
            // Read, increment and write are separate steps, so two calls at once can both read the
            // same value and store only one increment.
            var showTimes = PrefUtil.getInstance().getInt("SHOW_TIMES", 0)
            showTimes++
            PrefUtil.getInstance().setInt("SHOW_TIMES", showTimes)
        }
        /**
         * 增加使用次数
         */
        fun incrementUseTimes(){
            L.a("AchievementHelper","addUseTimes")
            var useTimes = PrefUtil.getInstance().getInt("USE_TIMES", 0)
            useTimes++
            PrefUtil.getInstance().setInt("USE_TIMES", useTimes)
        }

        fun isEnabled(): Boolean{
            return false
        }
    }
}
