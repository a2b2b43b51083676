package analytics.event;

import android.text.TextUtils;

import api.model.PlacementConfig;
import app.ad.event.AdEvent;
import app.sdk.AdSdkManager;

import e.s.e.k_2;
import e.s.e.m_2;

/**
 * Common fields for reported events. The values -1 and an empty placementKey mean unset, and
 * putParam leaves them out.
 */
public abstract class BaseEvent {
  public int localConfig;
  public long timestamp;
  public long ruleId;
  public long abtId;
  public int placementAdType;
  public String placementKey;
  public AdEvent eventType;

  {
    localConfig = -1;
    timestamp = System.currentTimeMillis();
    ruleId = -1;
    abtId = -1;
    placementAdType = -1;
    placementKey = "";
  }

  public m_2 buildParams() {
    final m_2 params = new m_2();
    params.a("event", eventType != null ? eventType.eventName : null);
    params.a("timestamp", timestamp);
    params.a("ad_app_id", AdSdkManager.getInstance().getSdkConfig() == null ? null : AdSdkManager.getInstance().getSdkConfig().getAppId());
    putParam(params, "rule_id", ruleId);
    putParam(params, "abt_id", abtId);
    putParam(params, "placement_ad_type", placementAdType);
    putParam(params, "local_config", localConfig);
    // The placement id is the text after the last '_', e.g. "banner_12" gives 12. A key with no
    // '_' is parsed whole. Non-numeric text leaves -1, which is then omitted.
    int placementId = -1;
    if (!TextUtils.isEmpty(placementKey)) {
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
   * A null config leaves every field unchanged.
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

  public abstract m_2 buildEventParams();

  public abstract AdEvent getEventType();

  /**
   * Null values, empty strings and numbers whose int value is negative are skipped, while zero is
   * kept. intValue truncates, so -0.5 becomes 0 and is sent. Other types are sent as toString
   * text.
   */
  public void putParam(m_2 params, String name, Object object) {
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
      if (((Number) object).intValue() < 0) {
        return;
      }
      params.a(name, (Number) object);
      return;
    } else if (object instanceof Boolean) {
      params.a(name, (Boolean) object);
      return;
    } else if (object instanceof Character) {
      if (TextUtils.isEmpty(object.toString())) {
        return;
      }
      params.a(name, (Character) object);
      return;
    } else if (object instanceof k_2) {
      params.a(name, (k_2) object);
      return;
    } else {
      value = object.toString();
    }
    params.a(name, value);
  }
}
