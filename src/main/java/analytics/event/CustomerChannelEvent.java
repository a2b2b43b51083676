/*
 * Channel attribution event typed CUSTOMER_CHANNEL; buildEventParams adds mediaSource and
 * returnValue, the latter under the key "return", and drops either when null or empty.
 */
package analytics.event;

import app.ad.event.AdEvent;

import com.google.gson.JsonObject;

public class CustomerChannelEvent extends BaseEvent {
  public String mediaSource;
  public String returnValue;

  public CustomerChannelEvent() {
    eventType = AdEvent.CUSTOMER_CHANNEL;
  }

  @Override
  public AdEvent getEventType() {
    return eventType;
  }

  @Override
  public JsonObject buildEventParams() {
    JsonObject extras = buildParams();
    putParam(extras, "media_source", mediaSource);
    putParam(extras, "return", returnValue);
    return extras;
  }
}
