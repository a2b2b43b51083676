/*
 * Wraps a batch of event JSON in a signed request envelope. Each buildRequest call takes a fresh
 * timestamp, 16-character nonce and DeviceInfo, signs them with the app key, and returns the
 * envelope as JSON text.
 */
package api.event;

import app.ad.config.AdConfig2;
import app.sdk.AdSdkManager;
import app.util.CommonUtils;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

public class RequestBuilder {
  public final int appId;
  public final String appKey;
  public long timestamp;
  public DeviceInfo deviceInfo;
  public String nonceStr;
  public String sign;

  /**
   * appId and appKey are read once here and reused for every request this builder signs.
   */
  public RequestBuilder() {
    AdConfig2.getInstance().getApplicationContext();
    appId = AdConfig2.getInstance().getAppId();
    appKey = AdConfig2.getInstance().getAppKey();
  }

  public String buildRequest(JsonArray eventValueList) {
    timestamp = System.currentTimeMillis();
    nonceStr = CommonUtils.randomString(16);
    deviceInfo = new DeviceInfo();
    // The MD5 input is one unseparated string, e.g. app_id=7nonce_str=...property={device
    // text}sign_type=md5source=1timestamp=... followed by the raw app key; the property part uses
    // DeviceInfo.toString of the same object sent below.
    sign =
        CommonUtils.md5OfBytes(
            (("app_id=" + appId)
                    + "nonce_str="
                    + nonceStr
                    + "property="
                    + "{"
                    + deviceInfo.toString()
                    + "}"
                    + "sign_type="
                    + "md5"
                    + "source="
                    + 1
                    + "timestamp="
                    + timestamp
                    + appKey)
                .getBytes());
    final JsonObject params = new JsonObject();
    params.addProperty("app_id", String.valueOf(appId)); // app item id
    params.addProperty("timestamp", String.valueOf(timestamp)); // 时间戳
    params.addProperty("source", String.valueOf(1));
    params.addProperty("nonce_str", nonceStr); // 随机串
    params.add("data", eventValueList); // 事件列表
    params.add("property", deviceInfo.buildParams()); // 设备属性
    params.addProperty("sign_type", "md5"); // 签名类型
    params.addProperty("sign", sign); // 签名

    String result = params.toString();

    AdSdkManager.getInstance().isDebug();
    return result;
  }
}
