/*
 * Sends named events, key/value events and event objects to the analytics agent, AnalyticsLogger
 * and Firebase Analytics, and drops empty names and names found in UpEventBlacklist. The shared
 * lastTrackTime is set by each direct send and by startSession, and it throttles the Delayed
 * variants. If more than minIntervalMs has passed since the last send, they send at once;
 * otherwise they post the same send to AppContext after randomDelayMs. Most send methods catch and
 * print any Throwable, so analytics failures do not reach callers.
 */
package analytics.event2;

import android.content.Context;
import android.os.Bundle;

import com.pelrivik.android.base.utils.L;

import stats.event.StatusEvent;
import app.base.ui.AppContext;
import app.util2.AnalyticsLogger;
import app.util2.EmptyUtils;
import com.google.gson.JsonObject;
import app.event.BaseEvent;
import igg.agent.AnalyticsAgent;

import java.util.Random;

/**
 * 事件打点
 */
public class EventTracker {
    /**
     * Wall-clock millis of the latest send. It starts at 0, so the first delayed call of a process
     * sends at once.
     */
    public static long lastTrackTime = 0L;
    /**
     * Compared with a strict greater-than, so a call exactly 1000 ms after the last send is still
     * deferred.
     */
    public static long minIntervalMs = 1000; // 可调周期

    public static void trackEvent(String event, Context context) {
        try {
            if (EmptyUtils.isEmpty(event)) {
                return;
            }
            // 上传事件黑名单过滤
            if (UpEventBlacklist.getInstance().isEventBlacklisted(event)) {
                return;
            }

            // Stamped before the sinks are called, so later delayed calls are deferred even if a
            // sink below throws.
            lastTrackTime = System.currentTimeMillis();
            AnalyticsAgent.getInstance().logEventById(event);
            AnalyticsLogger.trackPage(event);
            // Firebase uses this context, or the application context when it is null.
            FirebaseEventLogger.logEventWithContext(context, event);
            L.debug("Upload Event: ----- " + event + " -----");
        } catch (Throwable e) {
            e.printStackTrace();
        }
    }

    /**
     * Example: with the last send at 10,000 ms, a call at 10,600 gives 600, which is not above
     * 1000, so the send is posted with a delay such as 370 ms; a call at 11,001 runs now. A
     * deferred send updates lastTrackTime only when it runs, so several calls in one window each
     * get their own random delay.
     */
    public static void trackEventDelayedWithContext(String event, Context context) {
        long now = System.currentTimeMillis();
        if (now - lastTrackTime > minIntervalMs) {
            trackEvent(event, context);
        } else {
            // 添加随机延迟
            AppContext.postDelayed(() -> trackEvent(event, context), randomDelayMs());
        }
    }

    /**
     * Skips the blacklist and lastTrackTime, and Firebase and AnalyticsLogger receive different
     * event names.
     */
    public static void trackAppOpen(){
        FirebaseEventLogger.logEventWithContext(null, "app_open");
        AnalyticsLogger.trackPage("fb_mobile_activate_app");
    }

    public static void trackCustomEvent(String key, String value) {
        try {
            if (EmptyUtils.isEmpty(key) || EmptyUtils.isEmpty(value)) {
                return;
            }
            // Not checked against the blacklist; the key/value pair travels as a StatusEvent
            // through the throttle to the analytics agent only.
            BaseEvent baseEvent = new StatusEvent(key, value);
            trackObjectDelayed(baseEvent);
        } catch (Throwable e) {
            e.printStackTrace();
        }
    }

    public static void trackEventDelayed(String event) {
        long now = System.currentTimeMillis();
        if (now - lastTrackTime > minIntervalMs) {
            trackEventById(event);
        } else {
            // 添加随机延迟
            AppContext.postDelayed(() -> trackEventById(event), randomDelayMs());
        }
    }

    /**
     * Restarts the throttle window so delayed sends in the next second are spread out, then asks
     * the agent to flush its events.
     */
    public static void startSession() {
        try {
            lastTrackTime = System.currentTimeMillis();
            AnalyticsAgent.getInstance().flushEvents();
        } catch (Throwable e) {
            e.printStackTrace();
        }
    }

    public static void trackObjectDelayed(BaseEvent object) {
        long now = System.currentTimeMillis();
        if (now - lastTrackTime > minIntervalMs) {
            trackObject(object);
        } else {
            // 添加随机延迟
            AppContext.postDelayed(() -> trackObject(object), randomDelayMs());
        }
    }

    /**
     * Same as trackEvent, except that Firebase falls back to the application context.
     */
    public static void trackEventById(String event) {
        try {
            if (EmptyUtils.isEmpty(event)) {
                return;
            }
            // 上传事件黑名单过滤
            if (UpEventBlacklist.getInstance().isEventBlacklisted(event)) {
                return;
            }

            lastTrackTime = System.currentTimeMillis();
            AnalyticsAgent.getInstance().logEventById(event);
            AnalyticsLogger.trackPage(event);
            FirebaseEventLogger.logEventWithContext(null, event);
            L.debug("Upload Event: ----- " + event + " -----");
        } catch (Throwable e) {
            e.printStackTrace();
        }
    }

    /**
     * No empty or blacklist check; the object goes only to the analytics agent.
     */
    public static void trackObject(BaseEvent object) {
        try {
            lastTrackTime = System.currentTimeMillis();
            AnalyticsAgent.getInstance().onEventDefault(object);
        } catch (Throwable e) {
            e.printStackTrace();
        }

    }

    public static long randomDelayMs() {
        Random random = new Random();
        int delay = 0;
        // nextInt(50) gives 0..49, so the delay is a multiple of 10 from 0 to 490 ms; for example,
        // 37 gives 370.
        delay += random.nextInt(50) * 10;
        return delay;
    }

    public static void onTick(long seconds, int flag) {
    }

    public static void trackPowerNoticeDelayed(boolean isOpen){
        long now = System.currentTimeMillis();
        if (now - lastTrackTime > minIntervalMs) {
            trackPowerNotice(isOpen);
        } else {
            // 添加随机延迟
            AppContext.postDelayed(() -> trackPowerNotice(isOpen), randomDelayMs());
        }
    }

    public static void trackPowerNotice(boolean isOpen){
        try {
            // true becomes "Y" and false becomes "N". trackCustomEvent then applies its own
            // throttle check, so a call from trackPowerNoticeDelayed passes two.
            trackCustomEvent("function_abnormal_poweruse_notice", isOpen ? "Y" : "N");
        } catch (Throwable e) {
            e.printStackTrace();
        }
    }

    public static void trackEventWithValue(String event, String key, String value) {
        try {
            // All three values must be non-empty. This path checks no blacklist;
            // trackEventAndProperty does that before calling it.
            if (EmptyUtils.isEmpty(event) || EmptyUtils.isEmpty(key) || EmptyUtils.isEmpty(value)) {
                return;
            }
            JsonObject eventInfo = new JsonObject();
            eventInfo.addProperty(key, value);

            lastTrackTime = System.currentTimeMillis();
            AnalyticsAgent.getInstance().logEventWithParams(event, eventInfo);
            AnalyticsLogger.logEvent(event, key, value);
            FirebaseEventLogger.logEventWithParam(event, key, value);
            L.debug("Upload Event: ----- " + event + " -----" + value);
        } catch (Throwable e) {
            e.printStackTrace();
        }
    }

    public static void trackBundleEvent(String event, Bundle bundle) {
        // Firebase only: there is no empty or blacklist check, and lastTrackTime is left alone.
        FirebaseEventLogger.logEvent(event, bundle);
    }

    public static void trackEventAndPropertyDelayed(String key, String value) {
        // Logged before throttling, so the line appears even when the send is deferred or later
        // dropped by the blacklist.
        L.printf("onEventAndProperty key : " + key + " | value : " + value);
        long now = System.currentTimeMillis();
        if (now - lastTrackTime > minIntervalMs) {
            trackEventAndProperty(key, value);
        } else {
            // 添加随机延迟
            AppContext.postDelayed(() -> trackEventAndProperty(key, value), randomDelayMs());
        }
    }

    public static void trackEventAndProperty(String key, String value){
        // Example: key "x" with value "y" is dropped if the blacklist holds "x" or "x^o^y";
        // otherwise it is sent as event "x" with parameter sub_behavior_id="y".
        if (!EmptyUtils.isEmpty(key) && !EmptyUtils.isEmpty(value)) {
            // 上传行为上报黑名单过滤
            if (UpEventBlacklist.getInstance().isAppEventBlacklisted(key, value)) {
                return;
            }
            trackEventWithValue(key, "sub_behavior_id", value);
        }
    }
}
