/*
 * Analytics event reporting the outcome of a waterfall request, given the WATERFALL_REQUEST_RESULT
 * type at construction; buildEventParams adds the request time and status to the base parameters.
 */
package analytics.event;

import app.ad.event.AdEvent;
import com.google.gson.JsonObject;

public class WaterfallResultEvent extends BaseEvent {
    public long requestTime;
    public int status;

    public WaterfallResultEvent() {
        super();
        this.eventType = AdEvent.WATERFALL_REQUEST_RESULT;
    }

    @Override
    public AdEvent getEventType() {
        return eventType;
    }

    @Override
    public JsonObject buildEventParams() {
        // Both fields are zero when callers leave them unset.
        JsonObject params = buildParams();
        putParam(params, "request_time", requestTime);
        putParam(params, "status", status);
        return params;
    }

}
