/*
 * Analytics event that records a show request for one ad instance and is given the SHOW_REQUEST
 * type at construction. Callers set its five public fields before buildEventParams copies them
 * into the JSON parameters.
 */
package analytics.event;

import app.ad.event.AdEvent;
import com.google.gson.JsonObject;

public class ShowRequestEvent extends BaseEvent {
    public long instanceId;
    public int adnId;
    public int adType;
    public int bidType;
    public String sceneName;

    public ShowRequestEvent() {
        super();
        this.eventType = AdEvent.SHOW_REQUEST;
    }

    @Override
    public AdEvent getEventType() {
        return eventType;
    }

    @Override
    public JsonObject buildEventParams() {
        // Base parameters come first, then the five keys in snake_case.
        JsonObject params = buildParams();
        putParam(params, "instance_id", instanceId);
        putParam(params, "adn_id", adnId);
        putParam(params, "ad_type", adType);
        putParam(params, "bid_type", bidType);
        putParam(params, "scene_name", sceneName);
        return params;
    }

}
