/*
 * Builds two display strings: the device's current UTC offset in whole hours, and a last-used
 * label that appends the formatted time only when the timestamp falls today.
 */
package app.util3

import android.content.Context
import app.util2.DateUtils2
import com.honor.myclear.mysjql.R
import java.util.Calendar
import java.util.Locale

class AppUsageText {
    companion object {
        fun getTimezoneOffset(): String {
            val tz = Calendar.getInstance(Locale.getDefault())
            // Zone and daylight offsets are in milliseconds; integer division by 3,600,000
            // truncates, so +5:30 gives 5 and -3:30 gives -3.
            val offsetInHours = (tz.get(Calendar.ZONE_OFFSET) + tz.get(Calendar.DST_OFFSET)) / (1000 * 60 * 60)
            val dstOffsetInHours = tz.get(Calendar.DST_OFFSET) / (1000 * 60 * 60)
            // Only positive offsets get an explicit plus sign, so zero becomes "0".
            return if (offsetInHours > 0) "+$offsetInHours" else "$offsetInHours"
        }
        fun getLastUsedText(context: Context, lastTime: Long): String{
            return if (app.util3.DateUtils2.isToday(lastTime)) {
                context.getString(R.string.ApplicationReport_LastUsed) + DateUtils2.formatTime(lastTime)
            } else {
                context.getString(R.string.ApplicationReport_Used)
            }
        }
    }
}
