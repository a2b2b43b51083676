/*
 * Banner refresh-fill event typed BANNER_FILL_REFRESH; buildEventParams adds instance, adnId, ad
 * type and bid type to the common fields from BaseEvent.buildParams, with no scene or revenue.
 */
package analytics.event;

import app.ad.event.AdEvent;

import com.google.gson.JsonObject;

public class BannerFillRefreshEvent extends BaseEvent {
  public long instanceId;// 实例ID
  public int adnId;// 广告平台ID
  public int adType;
  public int bidType;//广告源bidType

  public BannerFillRefreshEvent() {
    eventType = AdEvent.BANNER_FILL_REFRESH;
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
    return extras;
  }
}
