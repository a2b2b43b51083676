/*
 * Session event typed SESSION that adds type, sessionId and sessionDuration to the common fields;
 * a null or empty sessionId and negative numbers are omitted.
 */
package analytics.event;

import app.ad.event.AdEvent;

import com.google.gson.JsonObject;

public class SessionEvent extends BaseEvent {
  public int type;
  public String sessionId;
  public long sessionDuration;

  public SessionEvent() {
    eventType = AdEvent.SESSION;
  }

  @Override
  public AdEvent getEventType() {
    return eventType;
  }

  @Override
  public JsonObject buildEventParams() {
    JsonObject extras = buildParams();
    putParam(extras, "type", type);
    putParam(extras, "session_id", sessionId);
    putParam(extras, "session_duration", sessionDuration);
    return extras;
  }
}
