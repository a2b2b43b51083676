/*
 * Event typed REGISTER with no own fields; buildEventParams returns the BaseEvent common
 * parameters unchanged.
 */
package analytics.event;

import app.ad.event.AdEvent;

import com.google.gson.JsonObject;

public class RegisterEvent extends BaseEvent {

  public RegisterEvent() {
    eventType = AdEvent.REGISTER;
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
