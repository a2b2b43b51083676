/*
 * Ping-back event typed PING_BACK carrying instance, adnId, ad type, scene, revenue and request id
 * on top of the BaseEvent common fields; unlike the banner events it sends no bid type.
 */
package analytics.event;

import app.ad.event.AdEvent;

import com.google.gson.JsonObject;

public class PingBackEvent extends BaseEvent {

  public long instanceId;// 实例ID
  public int adnId;// 广告平台ID
  public int adType;
  public String sceneName;

  public double revenue;
  public String requestId;

  public PingBackEvent() {
    eventType = AdEvent.PING_BACK;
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
    putParam(extras, "scene_name", sceneName);
    // Negative revenue is dropped; an unset revenue of 0 is sent.
    putParam(extras, "revenue", revenue);
    putParam(extras, "request_id", requestId);

    return extras;
  }
}
