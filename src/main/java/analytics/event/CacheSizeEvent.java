/*
 * Analytics event that carries a scene name and a cache size, and is given the SHOULD_SHOW event
 * type in its constructor.
 */
package analytics.event;

import app.ad.event.AdEvent;
import com.google.gson.JsonObject;

public class CacheSizeEvent extends BaseEvent {
    public String sceneName;
    public int cacheSize;

    public CacheSizeEvent() {
        super();
        this.eventType = AdEvent.SHOULD_SHOW;
    }

    @Override
    public AdEvent getEventType() {
        return eventType;
    }

    @Override
    public JsonObject buildEventParams() {
        // Begins from the base parameters and adds scene_name and cache_size on top.
        JsonObject params = buildParams();
        putParam(params, "scene_name", sceneName);
        putParam(params, "cache_size", cacheSize);
        return params;
    }

}
