package api.event;

import android.content.Context;
import android.os.Build;

import app.ad.config.AdConfig;
import app.sdk.AdSdkManager;
import app.util.CommonUtils;
import app.util.DeviceUtils;
import app.util.ScreenUtils;

import com.jalvator.ads.ad.common.NetWorkTypeUtils;
import com.jalvator.ads.optUtils.AdIdUtil;

import e.s.e.k_2;
import e.s.e.m_2;

import java.util.Map;

/**
 * Holds device and SDK properties captured at construction. Later field changes do not reach the
 * cached params.
 */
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
  public m_2 params;

  public DeviceInfo() {
    Context context = AdConfig.getInstance().getApplicationContext();
    os = 1;
    gaid = AdIdUtil.adId;
    uuid = AdIdUtil.uuIdForAdId;
    lmt = AdIdUtil.lmt;
    deviceModel = DeviceUtils.getDeviceName();
    lang = CommonUtils.getLanguage();
    networkType = NetWorkTypeUtils.getNetworkTypeName(context);
    AdSdkManager.getInstance().getSdkConfig().getLanguage();
    sysVersion = Build.VERSION.RELEASE;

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

  public m_2 buildParams() {
    // Built only once. toString and RequestBuilder read this same instance, so the signed property
    // text matches the one sent.
    if (params == null) {
      params = new m_2();
      params.a("brand", brand);
      params.a("app_version", appVersion); // 应用版本
      params.a("appvcode", appVersionCode); // 应用版本号
      params.a("sdk_version", sdkVersion); // sdk版本
      params.a("sdkvcode", sdkVersionCode); // sdk版本号
      params.a("os", os);
      params.a("sys_version", sysVersion); // 操作系统版本
      params.a("sys_lang", lang); // 当前语言
      params.a("gaid", gaid); // google advertising id
      // This is always sent as an empty string.
      params.a("user_id", ""); // 用户唯一id
      params.a("lmt", lmt); // 是否开启限制广告跟踪
      params.a("network_type", networkType); // 网络类型
      params.a("uuid", uuid); // 匿名ID
      params.a("ip", AdConfig.getInstance().getSessionId()); // 设备外网IP
      params.a("device_model", deviceModel); // 设备型号

      params.a("api_level", apiLevel); // API Level
    }
    return params;
  }

  @Override
  public String toString() {
    StringBuilder sb = new StringBuilder();
    m_2 params = buildParams();
    // Joins key=value pairs with no separator, in r() iteration order. The result is part of the
    // request signature, so any change to order or format changes the signature.
    for (Map.Entry<String, k_2> entry : params.r()) {

      if (entry != null) {
        k_2 event = entry.getValue();
        String value;
        // When the entry is null or o() is true, the text "null" is appended.
        value = event == null || event.o() ? null : entry.getValue().m();
        sb.append(entry.getKey());
        sb.append("=");
        sb.append(value);
      }
    }
    return sb.toString();
  }
}
