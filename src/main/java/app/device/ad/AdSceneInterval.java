/*
 * Event payload for the gap between two ad scenes. Callers fill the fields through create.
 * buildData then turns them into a one-element JSON array tagged as the ad_scene_interval event,
 * stamped with a corrected server time.
 */
package app.device.ad;

import android.content.Context;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import igg.agent.DefaultEvent;
import igg.agent.ServerTimeInterceptor;

public class AdSceneInterval extends DefaultEvent {
    public int adType;
    public long interval;
    public String adSceneId;
    /**
     * Kept as 1 or 0 rather than a boolean; create maps true to 1 and false to 0.
     */
    public int isReady;
    public String lastSceneId; // 上一个广告scene_id
    public String placementId;

    @Override
    public JsonArray buildData(Context context) {
        JsonArray eventList = new JsonArray();
        JsonObject eventInfo = new JsonObject();
        try {
            eventInfo.addProperty("ad_type", adType);
            eventInfo.addProperty("interval", interval);
            eventInfo.addProperty("ad_scene_id", adSceneId);
            eventInfo.addProperty("ad_type", adType);
            eventInfo.addProperty("is_ready", isReady);
            eventInfo.addProperty("ad_last_scene_id", lastSceneId);
            eventInfo.addProperty("placement_id",placementId);
            // The time is read when the payload is built, not when the event object was created.
            eventInfo.addProperty("timestamp", ServerTimeInterceptor.getCorrectedTime());
            eventInfo.addProperty("event", "ad_scene_interval");
            eventList.add(eventInfo);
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
     * Sets every field through its setter, converting the isReady flag to the integer form the
     * payload sends as is_ready.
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
