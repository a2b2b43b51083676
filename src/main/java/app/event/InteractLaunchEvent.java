/*
 * Decides per user whether an interact-launch event is due and builds it. The event is sent when
 * at least 4 hours of wall-clock time have passed since the last one, or when the calendar day has
 * changed in the agent's time zone. The day check uses server-corrected times when server time is
 * synced and a server time was stored. shouldSend stores the user id that onPrepare later uses to
 * write the last-sent times under per-user keys, so shouldSend must run first. On a day change
 * onPrepare also queues a fresh LaunchEvent.
 */
package app.event;

import android.content.Context;
import android.util.Log;

import app.util3.Logger;
import igg.agent.AnalyticsAgent;
import igg.agent.ServerTimeInterceptor;
import app.agent.config.AgentConfig;
import app.agent.prefs.AgentPrefs;
import app.sdk.agent.support.util.DeviceInfo;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.util.TimeZone;

/**
 * Interact launch event.
 * Reported when at least 4 hours have passed since the last report or the day has changed.
 */
public class InteractLaunchEvent extends ReportEvent {
    /**
     * Set by shouldSend and read by onPrepare to build the per-user preference keys.
     */
    public String keySuffix = "";
    /**
     * Set only when the 4-hour check fails and the day differs. A send allowed by the 4-hour rule
     * leaves it false, so no LaunchEvent follows.
     */
    public boolean dayChanged;
    /**
     * 4 hours in milliseconds, 14400000.
     */
    private static final int INTERACT_INTERVAL = 1000 * 60 * 60 * 4;
    private static final String KEY_INTERACT_TIME = "INTERACT_TIME_";
    private static final String KEY_INTERACT_TIME_SERVER = "INTERACT_TIME_SERVER_";

    public static void resetInteractTime(Context context) {
        String key = AnalyticsAgent.getUserId(context);
        AgentPrefs.remove(context, KEY_INTERACT_TIME + key);
        AgentPrefs.remove(context, KEY_INTERACT_TIME_SERVER + key);
    }

    public static InteractLaunchEvent create(Context context) {
        if (AnalyticsAgent.suspended) return null;
        // Returns null while the agent is suspended, so callers must handle null.
        return new InteractLaunchEvent();
    }

    @Override
    public JsonArray buildData(Context ctx) {
        JsonArray elist = new JsonArray();
        try {
            elist.add(buildEvent(ctx));
        } catch (Throwable t) {
            t.printStackTrace();
        }
        return elist;
    }

    @Override
    public boolean shouldSend(Context context) {
        if(isDeviceIdEmpty(context)) return false;
        String userId = AnalyticsAgent.getUserId(context);
        keySuffix = userId;
        long now = System.currentTimeMillis();
        long lastTime = AgentPrefs.getLong(context, KEY_INTERACT_TIME + userId, 0);
        // Math.abs also passes a stored time 4 or more hours in the future, such as after the
        // clock is moved back.
        if (Math.abs(now - lastTime) >= INTERACT_INTERVAL) {
            Logger.debug("AppInteractLaunchEvent", "reportTime >= 4h");
            //interval bigger than 4 hours
            return true;
        }

        Logger.debug("AppInteractLaunchEvent", "reportTime < 4h");

        //server time
        if (ServerTimeInterceptor.isSynced()) {
            long lastServerTime = AgentPrefs.getLong(context, KEY_INTERACT_TIME_SERVER + userId, 0);
            // Server times replace both values only when a server time was stored. Otherwise local
            // times are compared.
            if (lastServerTime != 0) {
                lastTime = lastServerTime;
                now = ServerTimeInterceptor.getCorrectedTime();
            }
        }

        TimeZone timezone = AnalyticsAgent.getInstance().getTimeZone();
        int reportDays = DeviceInfo.getDaysSinceEpoch(timezone, now);
        int recordDays = DeviceInfo.getDaysSinceEpoch(timezone, lastTime);

        if (AgentConfig.logEnabled) {
            Log.d("AppInteractLaunchEvent", "reportDays = " + reportDays + ", recordDays = " + recordDays
                    + "  server time: " + ServerTimeInterceptor.isSynced());
        }
        // Example: the last send was at 23:30 and now is 00:10 the next day in the agent's zone.
        // That is only 40 minutes, but the day numbers differ, so the event is sent.
        if (reportDays != recordDays) {
            dayChanged = true;
            Logger.info("AppInteractLaunchEvent", " day changed");
            return true;
        }
        Logger.debug("AppInteractLaunchEvent", "report day same");
        return false;
    }

    @Override
    public void onPrepare(Context context) {
        AgentPrefs.putLong(context, KEY_INTERACT_TIME + keySuffix, System.currentTimeMillis());
        // A server time is stored only when synced, so a later day check may still fall back to
        // local times.
        if (ServerTimeInterceptor.isSynced()) {
            AgentPrefs.putLong(context, KEY_INTERACT_TIME_SERVER + keySuffix, ServerTimeInterceptor.getCorrectedTime());
        }

        if (dayChanged) {
            // createAndRecord clears the launch record, so this LaunchEvent passes its 3-hour
            // check.
            AnalyticsAgent.getInstance().onEventDefault(LaunchEvent.createAndRecord(context));
        }
    }

    @Override
    public void onError(Context context, String errMsg) {

    }

    @Override
    public String getEventName() {
        return "AppInteractLaunchEvent";
    }

    public JsonObject buildEvent(Context ctx) {
        JsonObject ev = new JsonObject();
        ev.addProperty("event", "interact_launch");
        addNetworkInfo(ctx, ev);
        ev.addProperty("timestamp", getCreateTime());

        return ev;
    }
}
