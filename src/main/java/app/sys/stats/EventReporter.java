/*
 * Static facade over two reporting back ends: EventTracker's delayed tracking and CoreEvents. Each
 * method only forwards its arguments, in some cases after wrapping them into a property string.
 */
package app.sys.stats;

import android.content.Context;

import com.igg.libs.statistics.CoreEvents;

import analytics.event2.EventTracker;

import java.util.HashSet;
import java.util.Set;

public class EventReporter {
    /**
     * Filled once in the static block with seven names. The set is public and mutable.
     */
    public static final Set<String> featureNames = new HashSet<>();

    static {
        featureNames.add("Cpu");
        featureNames.add("Boost");
        featureNames.add("Clean");
        featureNames.add("Saver");
        featureNames.add("Security");
        featureNames.add("install1");
        featureNames.add("uninstall");
    }

    public static void reportKeyValueEvent(String event, String key, String value) {
        // Builds the property as key=value followed by a semicolon. For example, key "from" and
        // value "home" send "from=home;", and a null key or value becomes the text null.
        EventTracker.trackEventAndPropertyDelayed(event, key + "=" + value + ";");
    }

    public static void reportEvent(String event) {
        // reportEvent and reportEventSecondary both call CoreEvents.report, while reportCoreEvent and
        // reportAnalyticsEvent both call CoreEvents.reportToAnalyticsAgent.
        CoreEvents.report(event);
    }

    public static void reportCoreEvent(String event) {
        CoreEvents.reportToAnalyticsAgent(event);
    }

    public static void reportEventSecondary(String event) {
        CoreEvents.report(event);
    }

    public static void reportPushEvent(Context context, String event) {
        // context is not used; only the event name is tracked.
        EventTracker.trackEventDelayed(event);
    }

    public static void reportAnalyticsEvent(String event) {
        CoreEvents.reportToAnalyticsAgent(event);
    }

    public static void reportPushFailure() {
        EventTracker.trackEventDelayed("ON_Push_Fail");
    }

    /**
     * A reminder or notice that was shown, named by its feature (for example "install1" or
     * "Battery").
     */
    public static void reportPush(String feature) {
        EventTracker.trackEventAndPropertyDelayed("ON_Push_Show", feature);
    }

    /**
     * Like reportPush, on devices where DeviceFlags.isEnabled is true.
     */
    public static void reportFlaggedPush(String feature) {
        EventTracker.trackEventAndPropertyDelayed("ON_Push_Show_Flag", feature);
    }
}
