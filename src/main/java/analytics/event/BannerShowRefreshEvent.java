/*
 * Banner refresh-show event typed BANNER_SHOW_REFRESH that carries the same ad identifiers as the
 * fill event plus scene and revenue details, all appended by buildEventParams after the BaseEvent
 * common fields.
 */
package analytics.event;

import app.ad.event.AdEvent;

import com.google.gson.JsonObject;

public class BannerShowRefreshEvent extends BaseEvent {
  public long instanceId;// 实例ID
  public int adnId;// 广告平台ID
  public int adType;
  public int bidType;//广告源bidType
  public String sceneName;

  public double revenue;
  public String currency;
  public int precision;
  public String requestId;

  public BannerShowRefreshEvent() {
    eventType = AdEvent.BANNER_SHOW_REFRESH;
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

    // revenue is skipped only when its long value is negative, so -0.4 truncates to 0 and is sent;
    // a null or empty currency or requestId is left out.
    putParam(extras, "revenue", revenue);
    putParam(extras, "currency", currency);
    putParam(extras, "precision", precision);
    putParam(extras, "request_id", requestId);
    return extras;
  }
}
