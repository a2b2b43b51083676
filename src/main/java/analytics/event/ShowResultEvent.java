/*
 * Analytics event for the outcome of a show, given the SHOW_RESULT type at construction. Callers
 * fill the public fields, including status, show time and revenue with its currency and precision,
 * and buildEventParams copies all eleven into the JSON parameters under snake_case keys.
 */
package analytics.event;

import app.ad.event.AdEvent;
import com.google.gson.JsonObject;

public class ShowResultEvent extends BaseEvent {
    public long instanceId;
    public int adnId;
    public int adType;
    public int bidType;
    public String sceneName;
    public long showTime;
    public int status;
    public double revenue;
    public String currency;
    public int precision;
    public String requestId;

    public ShowResultEvent() {
        super();
        this.eventType = AdEvent.SHOW_RESULT;
    }

    @Override
    public AdEvent getEventType() {
        return eventType;
    }

    @Override
    public JsonObject buildEventParams() {
        // Starts from the shared base parameters, then adds the per-show keys in the same order as
        // the fields are declared.
        JsonObject params = buildParams();
        putParam(params, "instance_id", instanceId);
        putParam(params, "adn_id", adnId);
        putParam(params, "ad_type", adType);
        putParam(params, "bid_type", bidType);
        putParam(params, "scene_name", sceneName);
        putParam(params, "show_time", showTime);
        putParam(params, "status", status);
        putParam(params, "revenue", revenue);
        putParam(params, "currency", currency);
        putParam(params, "precision", precision);
        putParam(params, "request_id", requestId);
        return params;
    }

}
