/*
 * Click event typed AD_CLICK whose buildEventParams extends the common BaseEvent fields with
 * instance, adnId, ad type, bid type, click time and scene.
 */
package analytics.event;

import app.ad.event.AdEvent;

import com.google.gson.JsonObject;

public class AdClickEvent extends BaseEvent {

  public long instanceId;// 实例ID
  public int adnId;// 广告平台ID
  public int adType;
  public int bidType;//广告源bidType
  public String sceneName;
  public long adClickTime;

  public AdClickEvent() {
    eventType = AdEvent.AD_CLICK;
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
    // adClickTime stays 0 unless set and is still sent, because putParam drops only negative
    // numbers.
    putParam(extras, "ad_click_time", adClickTime);
    putParam(extras, "scene_name", sceneName);
    return extras;
  }
}
