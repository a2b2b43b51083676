/*
 * Snapshots device, SDK and network details when constructed and turns them into a cached JSON
 * object for report requests. The constructor reads advertising ids from AdIdUtil and device and
 * locale details from helper classes and Build, and buildParams copies them into params once.
 * toString flattens that same object into key=value text, which RequestBuilder signs while sending
 * the object itself as the request property.
 */
package api.event;

import android.content.Context;
import android.os.Build;

import app.ad.config.AdConfig2;
import app.sdk.AdSdkManager;
import app.util.CommonUtils;
import app.util.ScreenUtils;

import com.jalvator.ads.ad.common.NetWorkTypeUtils;
import com.jalvator.ads.optUtils.AdIdUtil;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.Map;

public class DeviceInfo {
  public int os;
  public String gaid;
  public String uuid;
  public int lmt;
  public String brand = "";
  public String deviceModel;
  public String sysVersion;
  public String lang;
  public String sdkVersionCode;
  public String sdkVersion;
  public String appVersionCode;
  public String appVersion;
  public String networkType;
  public int apiLevel;
  public JsonObject params;

  /**
   * Requires AdConfig2 to hold an application context for the network type lookup and AdSdkManager
   * to hold an SDK config, since the result of getSdkConfig is dereferenced directly.
   */
  public DeviceInfo() {
    Context context = AdConfig2.getInstance().getApplicationContext();
    os = 1;
    gaid = AdIdUtil.adId;
    uuid = AdIdUtil.uuIdForAdId;
    lmt = AdIdUtil.lmt;
    deviceModel = app.util.DeviceInfo.getDeviceName();
    lang = CommonUtils.getLanguage();
    networkType = NetWorkTypeUtils.getNetworkTypeName(context);
    AdSdkManager.getInstance().getSdkConfig().getLanguage();
    sysVersion = Build.VERSION.RELEASE;

    // The SDK version code and name are fixed constants here.
    sdkVersionCode = String.valueOf(102050901);
    sdkVersion = "2.5.9.1";
    ScreenUtils.getScreenWidth();
    ScreenUtils.getScreenHeight();
    AdSdkManager.getInstance().getSdkConfig().getChannel();
    appVersionCode = String.valueOf(CommonUtils.getMobileCountryCode(context));
    appVersion = CommonUtils.getNetworkOperatorName(context);
    apiLevel = android.os.Build.VERSION.SDK_INT;
    brand = android.os.Build.BRAND.toLowerCase();
  }

  /**
   * Built on the first call and reused after it, so field changes made later never reach params or
   * toString.
   */
  public JsonObject buildParams() {
    if (params == null) {
      params = new JsonObject();
      params.addProperty("brand", brand);
      params.addProperty("app_version", appVersion); // 应用版本
      params.addProperty("appvcode", appVersionCode); // 应用版本号
      params.addProperty("sdk_version", sdkVersion); // sdk版本
      params.addProperty("sdkvcode", sdkVersionCode); // sdk版本号
      params.addProperty("os", os);
      params.addProperty("sys_version", sysVersion); // 操作系统版本
      params.addProperty("sys_lang", lang); // 当前语言
      params.addProperty("gaid", gaid); // google advertising id
      params.addProperty("user_id", ""); // 用户唯一id
      params.addProperty("lmt", lmt); // 是否开启限制广告跟踪
      params.addProperty("network_type", networkType); // 网络类型
      params.addProperty("uuid", uuid); // 匿名ID
      params.addProperty("ip", AdConfig2.getInstance().getSessionId()); // 设备外网IP
      params.addProperty("device_model", deviceModel); // 设备型号

      params.addProperty("api_level", apiLevel); // API Level
    }
    return params;
  }

  /**
   * Joins entries in insertion order with no separator between them, e.g. brand=xapp_version=y...,
   * and JSON nulls print as the text null; this exact text goes into RequestBuilder's signature.
   */
  @Override
  public String toString() {
    StringBuilder sb = new StringBuilder();
    JsonObject params = buildParams();
    for (Map.Entry<String, JsonElement> entry : params.entrySet()) {

      if (entry != null) {
        JsonElement event = entry.getValue();
        String value;
        value = event == null || event.isJsonNull() ? null : entry.getValue().getAsString();
        sb.append(entry.getKey());
        sb.append("=");
        sb.append(value);
      }
    }
    return sb.toString();
  }
}
