/*
 * Price-enquiry result event typed ENQUIRY_PRICE_RESULT; buildEventParams adds instance, adnId, ad
 * type, bid type, request time, status and ecpm to the BaseEvent common fields.
 */
package analytics.event;

import app.ad.event.AdEvent;

import com.google.gson.JsonObject;

public class EnquiryPriceResultEvent extends BaseEvent {
  public long instanceId;// 实例ID
  public int adnId;// 广告平台ID
  public int adType;
  public int status;

  public int bidType;

  public double ecpm;
  public long requestTime;

  public EnquiryPriceResultEvent() {
    eventType = AdEvent.ENQUIRY_PRICE_RESULT;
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
    putParam(extras, "request_time", requestTime);
    // A status of 0 is sent; negative status or ecpm values are dropped by putParam.
    putParam(extras, "status", status);
    putParam(extras, "ecpm", ecpm);
    return extras;
  }
}
