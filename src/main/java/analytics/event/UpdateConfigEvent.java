/*
 * Analytics event with no fields of its own, given the UPDATE_CONFIG type; its parameters are
 * exactly the base parameters from buildParams.
 */
package analytics.event;

import app.ad.event.AdEvent;
import com.google.gson.JsonObject;

public class UpdateConfigEvent extends BaseEvent {

    public UpdateConfigEvent() {
        super();
        this.eventType = AdEvent.UPDATE_CONFIG;
    }

    @Override
    public AdEvent getEventType() {
        return eventType;
    }

    @Override
    public JsonObject buildEventParams() {
        return buildParams();
    }

}
