/*
 * Decides per user whether a launch event is due and builds it. shouldSend allows a send when at
 * least 3 hours have passed since the time stored under a per-user key, and onPrepare writes the
 * current time under that key. shouldSend sets recordKey, so it must run before onPrepare.
 * createAndRecord clears the stored time first, so the new event passes the check.
 */
package app.event;

import android.content.Context;

import app.util3.Logger;
import igg.agent.AnalyticsAgent;
import app.agent.prefs.AgentPrefs;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

/**
 * Launch event, reported at most once every 3 hours.
 */
public class LaunchEvent extends ReportEvent {
    /**
     * 3 hours in milliseconds, 10800000.
     */
    public int intervalMs = 1000 * 60 * 60 * 3;
    public String recordKey;

    public static void resetRecordTime(Context context) {
        AgentPrefs.remove(context, "RECORD_DAY_TIME_1_" + AnalyticsAgent.getUserId(context));
    }

    public static LaunchEvent create(Context context) {
        // Returns null while the agent is suspended, so callers must handle null.
        if (AnalyticsAgent.suspended) return null;
        return new LaunchEvent();
    }

    public static LaunchEvent createAndRecord(Context context) {
        // With the record removed, shouldSend reads 0, so the event is due whether or not the
        // agent is suspended.
        resetRecordTime(context);
        return new LaunchEvent();
    }

    @Override
    public JsonArray buildData(Context ctx) {
        JsonArray elist = new JsonArray();
        try {
            elist.add(buildEvent(ctx));
        } catch (Exception e) {
            e.printStackTrace();
        }
        return elist;
    }

    @Override
    public boolean shouldSend(Context context) {
        if(isDeviceIdEmpty(context)) return false;
        recordKey = "RECORD_DAY_TIME_1_" + AnalyticsAgent.getUserId(context);
        long lastTime = AgentPrefs.getLong(context, recordKey, 0);
        long now = System.currentTimeMillis();
        // Math.abs also passes a stored time 3 or more hours in the future.
        if (Math.abs(now - lastTime) >= intervalMs) {
            return true;
        }
        Logger.debug("launch", "reported");
        return false;
    }

    @Override
    public void onPrepare(Context context) {
        AgentPrefs.putLong(context, recordKey, System.currentTimeMillis());
    }

    @Override
    public void onError(Context context, String errMsg) {

    }

    @Override
    public String getEventName() {
        return "LaunchEvent";
    }

    public JsonObject buildEvent(Context ctx) {
        JsonObject ev = new JsonObject();
        ev.addProperty("event", "launch");
        addNetworkInfo(ctx, ev);
        ev.addProperty("timestamp", getCreateTime());

        return ev;
    }
}
