/*
 * Instance request status event typed INSTANCE_REQUEST_STATUS; buildEventParams appends instance,
 * adnId, ad type, bid type, request time and status after the BaseEvent common fields.
 */
package analytics.event;

import app.ad.event.AdEvent;

import com.google.gson.JsonObject;

public class InstanceRequestStatusEvent extends BaseEvent {

  public long instanceId;// 实例ID
  public int adnId;// 广告平台ID
  public int adType;
  public int status;
  public int bidType;
  public long requestTime;

  public InstanceRequestStatusEvent() {
    eventType = AdEvent.INSTANCE_REQUEST_STATUS;
  }

  @Override
  public AdEvent getEventType() {
    return eventType;
  }

  @Override
  public JsonObject buildEventParams() {
    JsonObject extras = buildParams();
    putParam(extras, "instance_id", instanceId);
    putParam(extras, "adn_id", adnId);
    putParam(extras, "ad_type", adType);
    putParam(extras, "bid_type", bidType);
    // requestTime defaults to 0 and is then still sent, as putParam only skips negatives.
    putParam(extras, "request_time", requestTime);
    putParam(extras, "status", status);
    return extras;
  }
}
