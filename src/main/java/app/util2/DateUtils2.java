package app.util2;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;
import java.util.TimeZone;

public class DateUtils2 {
    /**
     * 获取当前日期，格式：yyyy-MM-dd
     * @return
     */
    public static String getCurrentDate() {
        // 创建SimpleDateFormat对象，指定日期格式
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
        //获取当前时间
        Date date = new Date(System.currentTimeMillis());
        return sdf.format(date);
    }
    /**
     * 获取GMT-5时区的当前日期，格式：dd-MM-yyyy
     * @return
     */
    public static String getDateGmtMinus5() {
        // 创建SimpleDateFormat对象，指定日期格式
        SimpleDateFormat sdf = new SimpleDateFormat("dd-MM-yyyy", Locale.US);
        // 设置时区为GMT-5
        sdf.setTimeZone(TimeZone.getTimeZone("GMT-5"));
        return sdf.format(Calendar.getInstance().getTime());
    }

    /**
     * 将时间戳格式化为“yyyy-MM-dd HH:mm”格式的字符串
     *
     * @param time 待格式化的时间戳
     * @return 格式化后的时间字符串
     */
    public static String formatDateTime(long time) {
        return formatMillis(time, "yyyy-MM-dd HH:mm");
    }

    public static String formatDateTimeSeconds(long time) {
        if (time == 0) return "";
        Calendar calendar = Calendar.getInstance();
        calendar.setTimeInMillis(time);
        Date date = calendar.getTime();
        String dateString = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(date);
        return dateString;
    }

    /**
     * 把毫秒数转换为小时数
     *
     * @param ms 毫秒数
     * @return 小时数
     */
    public static int millisToHours(long ms) {
        return (int) (ms / (1000 * 60 * 60));
    }

    /**
     * 把毫秒数转换为分钟数
     *
     * @param ms 毫秒数
     * @return 分钟数
     */
    public static int millisToMinutes(long ms) {
        return (int) (ms / (1000 * 60));
    }

    /* 日期格式化函数 */
    /**
     * 将时间戳格式化为"yyyy-MM-dd"格式的日期字符串。
     *
     * @param millis 时间戳（单位：毫秒）
     * @return 格式化后的日期字符串
     */
    public static String formatDate(long millis) {
        return formatMillis(millis, "yyyy-MM-dd");
    }

    /**
     * 格式化时间
     * @param millis
     * @return
     */
    public static String formatTime(long millis) {
        return formatMillis(millis, "HH:mm");
    }

    /**
     * 将时间戳格式化为指定格式的字符串
     *
     * @param time 要格式化的时间戳
     * @param format 要格式化的字符串格式
     * @return 格式化后的字符串
     */
    public static String formatMillis(long time, String format) {
        Date date = new Date(time);
        SimpleDateFormat sdf = new SimpleDateFormat(format);
        return sdf.format(date);
    }

    /* 时间戳计算函数*/
    /**
     * 计算两个时间戳之间的天数
     * @param time1 第一个时间戳
     * @param time2 第二个时间戳
     * @return 返回两个时间戳之间的天数
     */
    public static int daysBetweenMillis(long time1, long time2) {
        // 将时间戳转换为Date对象
        Date date1 = new Date(time1);
        Date date2 = new Date(time2);

        // 计算两个日期之间的天数
        return daysBetween(date1, date2);
    }

    /**
     * 计算两个时间之间的天数差
     *
     * @param early 早的那个时间
     * @param late 晚的那个时间
     * @return 两个时间之间的天数差
     */
    public static int daysBetween(Date early, Date late) {
        // 将早的时间设置为当天的零点
        Calendar calstEarly = Calendar.getInstance();
        calstEarly.setTime(early);
        calstEarly.set(Calendar.HOUR_OF_DAY,0);
        calstEarly.set(Calendar.MINUTE,0);
        calstEarly.set(Calendar.SECOND,0);
        calstEarly.set(Calendar.MILLISECOND,0);

        // 将晚的时间设置为当天的零点
        Calendar calstLate = Calendar.getInstance();
        calstLate.setTime(late);
        calstLate.set(Calendar.HOUR_OF_DAY,0);
        calstLate.set(Calendar.MINUTE,0);
        calstLate.set(Calendar.SECOND,0);
        calstLate.set(Calendar.MILLISECOND,0);

        // 计算两个时间之间的天数差
        return (int) Math.round((calstLate.getTime().getTime() - calstEarly.getTime().getTime()) / (double) (60 * 60 * 24 * 1000));
    }

}
