package analytics.event;

import app.ad.event.AdEvent;
import report.EventInfo;

/**
 * Carries only the common parameters; there are no fields of its own.
 */
public class UpdateVersionEvent extends BaseEvent {

    public UpdateVersionEvent() {
        super();
        this.eventType = AdEvent.UPDATE_VERSION;
    }

    @Override
    public AdEvent getEventType() {
        return eventType;
    }

    @Override
    public EventInfo buildEventParams() {
        return buildParams();
    }

}
