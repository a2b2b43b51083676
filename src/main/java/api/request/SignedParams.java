/*
 * Builds a device and app description as JSON text and signs it. The constructor fills baseParams,
 * takes a timestamp and 10-character nonce, joins them in sorted key order with the secret
 * appended, and stores the uppercased MD5 as signature.
 */
package api.request;

import android.content.Context;
import android.text.TextUtils;

import app.util.CommonUtils;
import app.util.DeviceInfo;
import app.util.ScreenUtils;

import com.jalvator.ads.optUtils.AdIdUtil;

import java.util.Map;
import java.util.TreeMap;

import org.json.JSONObject;

public class SignedParams {
  public String baseParams;
  public long timestamp;
  public String nonce;
  public String signature;

  public SignedParams(Context context, String secret, String adId, String gaid, String appId) {
    JSONObject base = null;
    try {
      // 基本信息
      base = new JSONObject();
      base.put("v", 2);
      base.put("app_id", appId);
      base.put("os", 1);
      base.put("brand", android.os.Build.BRAND.toLowerCase());// 设备品牌
      base.put("api_level", android.os.Build.VERSION.SDK_INT); // API Level
      base.put("model", android.os.Build.MODEL); // 设备型号
      base.put("lang", CommonUtils.getLanguage()); // 系统语言
      base.put("sdkvcode", 102050901);
      base.put("sdkv", "2.5.9.1");
      base.put("appvcode", CommonUtils.getMobileCountryCode(context));
      base.put("appv", CommonUtils.getNetworkOperatorName(context));
      // JSONObject.put overwrites, so api_level ends up as a string rather than the integer set
      // earlier.
      base.put("api_level", String.valueOf(android.os.Build.VERSION.SDK_INT));
      base.put("osv", android.os.Build.VERSION.RELEASE); // 操作系统版本
      base.put("bundle", context.getPackageName()); // 应用包名
      base.put("screen_width", ScreenUtils.getScreenWidth());// 屏幕宽度
      base.put("screen_height", ScreenUtils.getScreenHeight());// 屏幕高度
      base.put("mccmnc", DeviceInfo.fetchNetworkOperator(context)); // 运营商代号：MCC 与MNC 组合的字符串
      base.put("gaid", AdIdUtil.adId);
      base.put("uuid", AdIdUtil.uuIdForAdId);

      //签名
      baseParams = base.toString();
      timestamp = System.currentTimeMillis();
      nonce = CommonUtils.randomString(10);

      // TreeMap orders the keys alphabetically, giving base, nonce, timestamp in the signed text.
      Map<String, Object> params_map = new TreeMap<>();
      params_map.put("base", baseParams);
      params_map.put("nonce", nonce);
      params_map.put("timestamp", timestamp);
      StringBuilder builder = new StringBuilder();
      for (Map.Entry<String, Object> map : params_map.entrySet()) {
        String key = map.getKey();
        Object value = map.getValue();
        // Every key except "content" is appended, so all three entries here are included.
        if(TextUtils.isEmpty(key)|| !key.equals("content")) {
          builder.append(key);
          builder.append("=");
          builder.append(value);
          builder.append("&");
        }
      }
      // The secret goes last with no trailing '&', e.g.
      // base={...}&nonce=ab12cd34ef&timestamp=...&key=secret.
      builder.append("key").append("=").append(secret);
      signature = CommonUtils.md5OfString(builder.toString()).toUpperCase();
    } catch (Exception e) {
      e.printStackTrace();
    }

  }
}
