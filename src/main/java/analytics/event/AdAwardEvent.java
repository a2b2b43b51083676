/*
 * Reward event whose constructor fixes the type to AD_AWARD; buildEventParams starts from
 * BaseEvent.buildParams and adds instance, adnId, ad type, bid type, scene and award count through
 * putParam.
 */
package analytics.event;

import app.ad.event.AdEvent;

import com.google.gson.JsonObject;

public class AdAwardEvent extends BaseEvent {
  public long instanceId;
  public int adnId;
  public String sceneName;
  public int adType;
  public int awardNum;
  public int bidType;

  public AdAwardEvent() {
    eventType = AdEvent.AD_AWARD;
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
    putParam(extras, "scene_name", sceneName);
    // awardNum is sent when 0 and dropped only when negative.
    putParam(extras, "award_num", awardNum);

    return extras;
  }
}
