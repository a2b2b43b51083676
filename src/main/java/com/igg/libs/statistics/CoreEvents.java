package com.igg.libs.statistics;

import analytics.event2.EventTracker;
import igg.agent.AnalyticsAgent;

/**
 * Event reporting: reportToAnalyticsAgent reports to the analytics agent only, report goes through
 * EventTracker to every tracker. The Ad events carry the ad position as sub behavior.
 */
public class CoreEvents {

    public static void reportToAnalyticsAgent(String event) {
        AnalyticsAgent.getInstance().logEventById(event);
    }

    public static void report(String event) {
        EventTracker.trackEventDelayed(event);
    }

    public static class Ad {

        public static class AdEvents {
            public final String name;

            public AdEvents(String name) {
                this.name = name;
            }

            public void shouldShow(String positionId) {
                EventTracker.trackEventAndPropertyDelayed(name + "_ShouldShow", positionId);
            }

            public void show(String positionId) {
                EventTracker.trackEventAndPropertyDelayed(name + "_Show", positionId);
            }

            public void click(String positionId) {
                EventTracker.trackEventAndPropertyDelayed(name + "_Click", positionId);
            }
        }

        public static final AdEvents InterstitialAd = new AdEvents("InterstitialAd");
        public static final AdEvents CompoundAd = new AdEvents("CompoundAd");
    }
}
