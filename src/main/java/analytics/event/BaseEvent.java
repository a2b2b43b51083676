/*
 * Base for analytics events: each subclass sets eventType in its constructor, applyConfig copies
 * placement settings, and buildEventParams extends buildParams with the subclass's own fields.
 * buildParams writes the event name, creation timestamp, app id and placement fields, routing
 * optional values through putParam so null, empty and negative ones are dropped.
 */
package analytics.event;

import android.text.TextUtils;

import api.model.PlacementConfig;
import app.ad.event.AdEvent;
import app.sdk.AdSdkManager;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

public abstract class BaseEvent {
  public int localConfig;
  public long timestamp;
  public long ruleId;
  public long abtId;
  public int placementAdType;
  public String placementKey;
  public AdEvent eventType;

  {
    // -1 and the empty key mean unset; putParam skips negatives, and EventReporter.handleEvent
    // replaces a localConfig of 0 or less with the remote mode.
    localConfig = -1;
    // The timestamp is taken when the event object is created, not when it is built or sent.
    timestamp = System.currentTimeMillis();
    ruleId = -1;
    abtId = -1;
    placementAdType = -1;
    placementKey = "";
  }

  public JsonObject buildParams() {
    final JsonObject params = new JsonObject();
    // addProperty stores a JSON null when eventType is null, so the event key is still present.
    params.addProperty("event", eventType != null ? eventType.eventName : null);
    params.addProperty("timestamp", timestamp);
    params.addProperty("ad_app_id", AdSdkManager.getInstance().getSdkConfig() == null ? null : AdSdkManager.getInstance().getSdkConfig().getAppId());
    putParam(params, "rule_id", ruleId);
    putParam(params, "abt_id", abtId);
    putParam(params, "placement_ad_type", placementAdType);
    putParam(params, "local_config", localConfig);
    int placementId = -1;
    if (!TextUtils.isEmpty(placementKey)) {
      // The id is the text after the last underscore: "banner_12" gives 12, a key with no
      // underscore is parsed whole, and non-numeric text leaves -1, which putParam then drops.
      String placeId = placementKey.substring(placementKey.lastIndexOf("_") + 1);
      try {
        placementId = Integer.parseInt(placeId);
      } catch (Exception igonred) {
      }
    }
    putParam(params, "placement_id", placementId);
    return params;
  }

  /**
   * A null config changes nothing, leaving the -1 defaults and empty key.
   */
  public final void applyConfig(PlacementConfig placementConfig) {
    if (placementConfig != null) {
      ruleId = placementConfig.ruleId;
      abtId = placementConfig.abtId;
      placementAdType = placementConfig.placementAdType;
      localConfig = placementConfig.localConfig;
      placementKey = placementConfig.placementKey;
    }
  }

  public abstract JsonObject buildEventParams();

  public abstract AdEvent getEventType();

  /**
   * Null values, empty strings and numbers whose long value is negative are skipped, while zero is
   * kept. longValue truncates, so -0.5 becomes 0 and is sent. Other types are sent as toString
   * text.
   */
  public void putParam(JsonObject params, String name, Object object) {
    if (object == null) {
      return;
    }
    String value;
    if (object instanceof String) {
      if (TextUtils.isEmpty((CharSequence) object)) {
        return;
      }
      value = (String) object;
    } else if (object instanceof Number) {
      if (((Number) object).longValue() < 0) {
        return;
      }
      params.addProperty(name, (Number) object);
      return;
    } else if (object instanceof Boolean) {
      params.addProperty(name, (Boolean) object);
      return;
    } else if (object instanceof Character) {
      if (TextUtils.isEmpty(object.toString())) {
        return;
      }
      params.addProperty(name, (Character) object);
      return;
    } else if (object instanceof JsonElement) {
      params.add(name, (JsonElement) object);
      return;
    } else {
      value = object.toString();
    }
    params.addProperty(name, value);
  }
}
