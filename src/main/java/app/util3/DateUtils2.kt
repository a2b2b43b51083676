/*
 * Turns millisecond timestamps into calendar-day checks and display strings, using the device's
 * default time zone and locale. Each method loads Calendar instances and compares YEAR together
 * with DAY_OF_YEAR, so two times count as the same day only when both match. formatRelativeDate
 * picks a resource label for today or yesterday, and otherwise a formatted date.
 */
package app.util3

import android.content.Context
import com.honor.myclear.mysjql.R
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date

class DateUtils2 {
    companion object {
        /**
         * 获取当前日期字符串，格式为 "yyyy-MM-dd"。
         *
         * @return 当前日期的字符串表示。
         */
        fun getCurrentDate(): String {
            // A new formatter is built on each call, so no SimpleDateFormat instance is shared
            // between callers.
            val sdf = SimpleDateFormat("yyyy-MM-dd") // 定义日期格式
            return sdf.format(Date()) // 格式化当前日期并返回
        }

        /**
         * 动态格式化日期，根据不同的时间区间返回不同的格式。
         *
         * @param context 应用的上下文，用于获取资源。
         * @param timeStamp 时间戳。
         * @return 格式化后的日期字符串。
         */
        fun formatRelativeDate(context: Context, timeStamp: Long): String {
            val calendar = Calendar.getInstance()
            val today = Calendar.getInstance()

            // 将时间戳转换为日历实例
            calendar.timeInMillis = timeStamp
            // 设置当前时间为日历实例
            today.timeInMillis = System.currentTimeMillis()

            val year = calendar.get(Calendar.YEAR)
            val day = calendar.get(Calendar.DAY_OF_YEAR)
            val todayYear = today.get(Calendar.YEAR)
            val todayDay = today.get(Calendar.DAY_OF_YEAR)

            // 判断日期是否为当天、昨天或同年
            return when {
                year == todayYear && day == todayDay -> context.getString(R.string.Today) // 当天
                // On day 1 of a year, todayDay - 1 is 0 and never matches, so the second clause
                // catches the wrap: if the stamp's year is one less and its day equals that year's
                // last day (365, or 366 in a leap year), it is yesterday.
                year == todayYear && day == todayDay - 1 || year == todayYear - 1 && todayDay == 1 && day == calendar.getActualMaximum(Calendar.DAY_OF_YEAR) -> context.getString(
                    R.string.Yesterday
                ) // 昨天
                // Any other day this year, including later days, shows only month and day, such as
                // "03-15".
                year == todayYear -> SimpleDateFormat("MM-dd").format(Date(timeStamp)) // 同年
                else -> SimpleDateFormat("yyyy-MM-dd").format(Date(timeStamp)) // 其他年份
            }
        }

        /**
         * 判断时间戳是否是当天。
         *
         * @param timeStamp 需要判断的时间戳。
         * @return 如果时间戳表示的日期是今天，则返回true；否则返回false。
         */
        fun isToday(timeStamp: Long): Boolean {
            // DAY_OF_YEAR is compared with YEAR because day numbers repeat every year.
            val calendar = Calendar.getInstance() // 获取当前日历实例
            val today = Calendar.getInstance() // 获取另一个日历实例，用于比较日期

            calendar.timeInMillis = timeStamp // 设置日历实例为传入的时间戳
            today.timeInMillis = System.currentTimeMillis() // 设置今天的日历实例为当前时间

            // 比较两个日历实例的年份和一年中的天数是否相同
            val year = calendar.get(Calendar.YEAR) // 获取时间戳的年份
            val todayYear = today.get(Calendar.YEAR) // 获取今天的年份
            val day = calendar.get(Calendar.DAY_OF_YEAR) // 获取时间戳的一年中的天数
            val todayDay = today.get(Calendar.DAY_OF_YEAR) // 获取今天的一年中的天数

            // 如果年份和天数相同，则认为时间戳表示的日期是今天
            return year == todayYear && day == todayDay
        }

        /**
         * 判断两个时间戳是否是同一天。
         *
         * @param time1 第一个时间戳。
         * @param time2 第二个时间戳。
         * @return 如果两个时间戳是同一天，则返回true；否则返回false。
         */
        fun isSameDay(time1: Long, time2: Long): Boolean {
            // Day boundaries follow the default time zone, so two fixed timestamps can be the same
            // day in one zone and different days in another.
            val calendar1 = Calendar.getInstance() // 获取第一个时间戳的日历实例
            val calendar2 = Calendar.getInstance() // 获取第二个时间戳的日历实例

            calendar1.timeInMillis = time1 // 设置第一个日历实例为第一个时间戳
            calendar2.timeInMillis = time2 // 设置第二个日历实例为第二个时间戳

            // 比较两个日历实例的年份和一年中的天数是否相同
            val year1 = calendar1.get(Calendar.YEAR) // 获取第一个时间戳的年份
            val year2 = calendar2.get(Calendar.YEAR) // 获取第二个时间戳的年份
            val day1 = calendar1.get(Calendar.DAY_OF_YEAR) // 获取第一个时间戳的一年中的天数
            val day2 = calendar2.get(Calendar.DAY_OF_YEAR) // 获取第二个时间戳的一年中的天数

            // 如果年份和天数相同，则认为两个时间戳是同一天
            return year1 == year2 && day1 == day2
        }
    }
}
