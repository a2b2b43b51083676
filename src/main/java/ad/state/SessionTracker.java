/*
 * Tracks one session at a time in public fields and reports its start, then its end with a
 * duration in milliseconds. A session that crosses one midnight is reported as two sessions, one
 * per calendar day. startSession must run before endSession, which clears both fields afterwards.
 */
package ad.state;

import app.ads.report.AdReporter;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.UUID;

public class SessionTracker {
    public String sessionId;
    public long sessionStartTime;

    public void startSession() {
        sessionId = UUID.randomUUID().toString();
        sessionStartTime = System.currentTimeMillis();
        AdReporter.reportNetworkEvent(1, sessionId, 0);
    }

    /**
     * For a start at 23:50 and an end at 00:10, the first part ends one millisecond before
     * midnight, so its duration is just under 10 minutes. A new id then covers the remaining 10
     * minutes plus 1 ms. If the session spans more than one midnight, neither check passes and no
     * end event is sent.
     */
    public void endSession() {
        long sessionEndTime = System.currentTimeMillis();
        if (isSameDay(this.sessionStartTime, sessionEndTime)) {
            AdReporter.reportNetworkEvent(2, this.sessionId, sessionEndTime - this.sessionStartTime);
        } else {
            // The four set calls zero the time of day, which moves the calendar to the midnight
            // that begins the end day.
            Calendar calendar = Calendar.getInstance();
            calendar.setTimeInMillis(sessionEndTime);
            calendar.set(11, 0);
            calendar.set(12, 0);
            calendar.set(13, 0);
            calendar.set(14, 0);

            // last millisecond of the previous day
            long dayEnd = calendar.getTimeInMillis() - 1;
            if (isSameDay(this.sessionStartTime, dayEnd)) {
                AdReporter.reportNetworkEvent(2, this.sessionId, dayEnd - this.sessionStartTime);
                this.sessionId = UUID.randomUUID().toString();
                AdReporter.reportNetworkEvent(1, this.sessionId, 0);
                AdReporter.reportNetworkEvent(2, this.sessionId, sessionEndTime - dayEnd);
            }
        }

        this.sessionId = "";
        this.sessionStartTime = 0;
    }

    /**
     * Compares era, year and day of year in the default time zone after a format-and-parse round
     * trip that drops milliseconds. Any exception yields false.
     */
    public final boolean isSameDay(long time1, long time2) {
        try {
            Calendar calendar1 = Calendar.getInstance();
            Calendar calendar2 = Calendar.getInstance();

            SimpleDateFormat formatter1 = new SimpleDateFormat("yyyy-MM-dd  HH:mm:ss");
            SimpleDateFormat formatter2 = new SimpleDateFormat("yyyy-MM-dd  HH:mm:ss");

            String dateStr1 = formatter1.format(time1);
            String dateStr2 = formatter2.format(time2);

            Date date1 = formatter1.parse(dateStr1);
            Date date2 = formatter2.parse(dateStr2);

            calendar1.setTime(date1);
            calendar2.setTime(date2);

            return calendar1.get(Calendar.ERA) == calendar2.get(Calendar.ERA)
                    && calendar1.get(Calendar.YEAR) == calendar2.get(Calendar.YEAR)
                    && calendar1.get(Calendar.DAY_OF_YEAR) == calendar2.get(Calendar.DAY_OF_YEAR);
        } catch (Exception e) {
            e.printStackTrace();
            return false;
        }
    }
}
