/*
 * Event typed INTERACT_LAUNCH with no fields of its own, so its parameters are just the BaseEvent
 * common set.
 */
package analytics.event;

import app.ad.event.AdEvent;

import com.google.gson.JsonObject;

public class InteractLaunchEvent extends BaseEvent {

  public InteractLaunchEvent() {
    eventType = AdEvent.INTERACT_LAUNCH;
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
