package app.device.ad;

import android.content.Context;

import e.s.e.h_2;
import e.s.e.m_2;
import igg.agent.DefaultEvent;
import igg.agent.ServerTimeInterceptor;

/**
 * Analytics event for the interval between ad scenes. buildData sends the fields as one entry.
 */
public class AdSceneInterval extends DefaultEvent {
    public int adType;
    public long interval;
    public String adSceneId;
    public int isReady;
    public String lastSceneId; // 上一个广告scene_id
    public String placementId;

    @Override
    public h_2 buildData(Context context) {
        h_2 eventList = new h_2();
        m_2 eventInfo = new m_2();
        // If a put throws, the entry is never added and an empty list is returned.
        try {
            eventInfo.a("ad_type", adType);
            eventInfo.a("interval", interval);
            eventInfo.a("ad_scene_id", adSceneId);
            eventInfo.a("ad_type", adType);
            eventInfo.a("is_ready", isReady);
            eventInfo.a("ad_last_scene_id", lastSceneId);
            eventInfo.a("placement_id",placementId);
            // Uses the server-corrected time, not the device clock.
            eventInfo.a("timestamp", ServerTimeInterceptor.getCorrectedTime());
            eventInfo.a("event", "ad_scene_interval");
            eventList.a(eventInfo);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return eventList;
    }

    public void setAdType(int adType) {
        this.adType = adType;
    }

    public void setInterval(long interval) {
        this.interval = interval;
    }

    public void setAdSceneId(String adSceneId) {
        this.adSceneId = adSceneId;
    }

    /**
     * The payload carries readiness as 1 or 0. create maps the boolean to these values.
     */
    public void setReady(int ready) {
        isReady = ready;
    }

    public void setLastSceneId(String lastSceneId) {
        this.lastSceneId = lastSceneId;
    }

    public void setPlacementId(String placementId) {
        this.placementId = placementId;
    }

    /**
     * Builds a fully populated event in one call, converting isReady to 1/0.
     */
    public static AdSceneInterval create(int adType, long interval,
                                         String adSceneId, String lastSceneId, String placementId, boolean isReady) {
        AdSceneInterval adSceneInterval = new AdSceneInterval();
        adSceneInterval.setAdType(adType);
        adSceneInterval.setInterval(interval);
        adSceneInterval.setAdSceneId(adSceneId);
        adSceneInterval.setLastSceneId(lastSceneId);
        adSceneInterval.setPlacementId(placementId);
        adSceneInterval.setReady(isReady ? 1 : 0);
        return adSceneInterval;
    }
}
