package modules.app.main.feature.util;

import java.util.Calendar;

/**
 * The usage report pops up once in the evening window (18:00 to 22:59) of a day.
 */
public class PopTimeUtils {
    public static final int START_HOUR = 18;
    public static final int END_HOUR = 22;

    /**
     * True when time lies in today's window, that is, the report already popped this evening.
     */
    public static boolean isInPopPeriod(long time) {
        if (time <= 0) {
            return false;
        }
        Calendar now = Calendar.getInstance();
        Calendar then = Calendar.getInstance();
        then.setTimeInMillis(time);
        int hour = then.get(Calendar.HOUR_OF_DAY);
        return now.get(Calendar.YEAR) == then.get(Calendar.YEAR)
                && now.get(Calendar.DAY_OF_YEAR) == then.get(Calendar.DAY_OF_YEAR)
                && hour >= START_HOUR && hour <= END_HOUR;
    }
}
