/*
 * Initialization event typed INITIALIZE whose only extra field, initializeStatus, is sent when 0
 * or more and skipped when negative.
 */
package analytics.event;

import app.ad.event.AdEvent;

import com.google.gson.JsonObject;

public class InitializeEvent extends BaseEvent {
  public int initializeStatus;

  public InitializeEvent() {
    eventType = AdEvent.INITIALIZE;
  }

  @Override
  public AdEvent getEventType() {
    return eventType;
  }

  @Override
  public JsonObject buildEventParams() {
    JsonObject extras = buildParams();
    putParam(extras, "initialize_status", initializeStatus);
    return extras;
  }
}
