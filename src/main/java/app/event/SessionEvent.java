/*
 * Turns app resume and pause callbacks into session events, keeping ids and durations in
 * AgentPrefs and in two static elapsed-realtime markers. A resume continues the stored session
 * with a new sub-session. It starts a new session instead when no end time is stored, when more
 * than 30 minutes have passed since the last pause, or when no session id exists. A pause stores
 * the end time, reports the sub-session length and adds it to the stored session total. Each
 * outcome goes through AnalyticsAgent.onEventDefault and is serialized by buildData.
 */
package app.event;

import android.content.Context;
import android.os.SystemClock;

import app.device2.ContextUtils;
import igg.agent.AnalyticsAgent;
import igg.agent.DefaultEvent;
import igg.agent.ServerTimeInterceptor;
import app.agent.prefs.AgentPrefs;
import app.sdk.agent.support.util.DeviceInfo;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

/**
 * Session event
 * type, 1 start, 2 end
 * session_id
 * sub_session_id
 * session_duration
 * sub_session_duration
 * timestamp
 */
public class SessionEvent extends DefaultEvent {
    public final int type;
    public final long sessionId, sessionDuration;
    public final long subSessionId, subSessionDuration;
    public final long timestamp;
    /**
     * Elapsed-realtime marks of the latest resume and pause in this process. A value of -1 means
     * unknown, for example after the process restarts.
     */
    public static volatile long lastResumeElapsed = -1, lastPauseElapsed = -1;

    public SessionEvent(int type, long sessionId, long sessionDuration, long subSessionId, long subSessionDuration) {
        this.type = type;
        this.sessionId = sessionId;
        this.sessionDuration = sessionDuration;
        this.subSessionId = subSessionId;
        this.subSessionDuration = subSessionDuration;
        this.timestamp = ServerTimeInterceptor.getCorrectedTime();
    }

    public static void handleSession(final Context context, final int type) {
        //1: resume
        //2: pause

        final Context appContext = ContextUtils.getAppContext(context);
        // The work runs with the application context through DeviceInfo.retryOnExecutorException.
        DeviceInfo.retryOnExecutorException(() -> {
            onSessionChanged(appContext, type);
            return null;
        });
    }

    public static void onSessionChanged(Context context, int type) {
        long timestamp = System.currentTimeMillis();
        // elapsedRealtime is in milliseconds, so the gaps and durations below are in milliseconds.
        long elapsed = SystemClock.elapsedRealtime();
        boolean error;

        //open
        if (1 == type) {
            long lastEndTime = AgentPrefs.getLong(context, "sp_key_sub_end_time", -1);
            if (-1 == lastEndTime) {
                //no recorded end time
                error = true;
                restartSession(context, timestamp, elapsed, error, "@1");
            } else {
                //subsession timeout
                long gap;
                // Within one process the monotonic elapsed clock is used, so wall-clock changes do
                // not affect the gap. After a restart only the stored wall-clock end time is
                // available.
                if (lastPauseElapsed != -1) {
                    gap = elapsed - lastPauseElapsed;
                } else {
                    gap = timestamp - lastEndTime;
                }

                // 1800000 ms is 30 minutes. Math.abs also treats a clock moved back by more than
                // that as a timeout.
                if (Math.abs(gap) > 1800000L) {
                    error = false;
                    restartSession(context, timestamp, elapsed, error, "@2");
                } else {
                    long sessionId = getSessionId(context);
                    if (-1 == sessionId) {
                        //first launch
                        error = false;
                        restartSession(context, timestamp, elapsed, error, "@3");
                    } else {
                        //resume, only create subsession
                        long subSesId = startSubSession(context, timestamp, elapsed);
                        AnalyticsAgent.getInstance().onEventDefault(new SessionEvent(type, sessionId, 0, subSesId, 0));
                    }
                }
            }
        }
        //end
        else {
            lastPauseElapsed = elapsed;
            // The stored end time lets the next resume measure the gap, even in a new process.
            AgentPrefs.putLong(context, "sp_key_sub_end_time", timestamp);

            long sessionId = getSessionId(context);
            long lastSubId = AgentPrefs.getLong(context, "sp_key_sub_session_id", -1);
            // The resume mark is consumed here, so a second pause with no resume in between gets
            // -1 and goes to startSession.
            long resumeElapsed = takeResumeElapsed(sessionId, lastSubId);
            if (resumeElapsed == -1) {
                // With no known resume point, an end event is sent with durations of 1 and ids
                // taken from this timestamp. The stored session id is not changed.
                startSession(context, 2, timestamp);
            } else {
                long duration = elapsed - resumeElapsed;
                // The duration is clamped to 1 so it stays positive, which buildData needs in
                // order to include the field.
                if (duration <= 0) {
                    duration = 1;
                }
                long totalDuration = AgentPrefs.getLong(context, "sp_key_session_duration", 0);
                // Example: a stored total of 60000 and a sub-session of 15000 ms give 75000, which
                // is sent as session_duration.
                totalDuration += duration;
                AgentPrefs.putLong(context, "sp_key_session_duration", totalDuration);
                AnalyticsAgent.getInstance().onEventDefault(new SessionEvent(2, sessionId, totalDuration, lastSubId, duration));
            }
        }
    }

    public static long getSessionId(Context context) {
        return AgentPrefs.getLong(context, "sp_key_session_id", -1);
    }

    public static void onPause(Context context) {
        handleSession(context, 2);
    }

    public static void onResume(Context context) {
        handleSession(context, 1);
    }

    public static long takeResumeElapsed(long sessionId, long subSessionId) {
        long resumeElapsed = lastResumeElapsed;
        lastResumeElapsed = -1;

        // Without a stored session or sub-session id there is nothing to measure against, although
        // the mark has already been cleared.
        if (-1 == sessionId || -1 == subSessionId) {
            return -1;
        } else {
            return resumeElapsed;
        }
    }

    public static void startSession(Context context, int type, long time) {
        AgentPrefs.putLong(context, "sp_key_session_duration", 1);
        long sessionId = time;
        // Adding 1 matches startSubSession and keeps the sub-session id different from the session
        // id built from the same time.
        long subSessionId = time + 1;
        AnalyticsAgent.getInstance().onEventDefault(new SessionEvent(type, sessionId, 1, subSessionId, 1));
    }

    public static void restartSession(Context context, long timestamp, long elapsed, boolean error, String des) {
        AgentPrefs.remove(context, "sp_key_session_duration");

        AgentPrefs.putLong(context, "sp_key_session_id", timestamp);
        long subSesId = startSubSession(context, timestamp, elapsed);
        AnalyticsAgent.getInstance().onEventDefault(new SessionEvent(1, timestamp, 0, subSesId, 0));
    }

    public static long startSubSession(Context context, long timestamp, long elapsed) {
        // With the end time cleared, a second resume before any pause takes the "@1" restart path.
        AgentPrefs.remove(context, "sp_key_sub_end_time");
        lastPauseElapsed = -1;
        lastResumeElapsed = elapsed;
        // Example: timestamp 1700 gives session id 1700 in restartSession and sub-session id 1701.
        timestamp++;
        AgentPrefs.putLong(context, "sp_key_sub_session_id", timestamp);
        return timestamp;
    }

    @Override
    public JsonArray buildData(Context ctx) {
        JsonArray elist = new JsonArray();
        try {
            JsonObject ev = new JsonObject();
            ev.addProperty("event", "session");
            ev.addProperty("type", type);
            // Resume events carry 0 durations and so omit these fields. Pause events always carry
            // at least 1.
            if (sessionDuration > 0) {
                ev.addProperty("session_duration", sessionDuration);
            }
            // Ids are sent as strings with "_n1" appended.
            ev.addProperty("session_id", sessionId + "_n1");

            if (subSessionDuration > 0) {
                ev.addProperty("sub_session_duration", subSessionDuration);
            }
            ev.addProperty("sub_session_id", subSessionId + "_n1");

            ev.addProperty("timestamp", timestamp);
            elist.add(ev);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return elist;
    }
}
