package app.network.upload;

import android.content.Context;
import android.os.Build;
import android.text.TextUtils;
import android.util.Log;

import app.agent.config.AgentConfig;
import app.sdk.agent.support.util.DeviceInfo;
import app.device2.ContextUtils;
import app.util2.PlatformNames;
import app.sdk.common.SystemInfo;
import java.util.Iterator;
import java.util.Map;
import java.util.TreeMap;

import org.json.JSONObject;

/**
 * Signs a request. The constructor writes into its params argument, not this field, so getParams
 * returns null unless the field is set elsewhere.
 */
public class SignedRequest
{
	public String base;
	public String nonce;
	public Map<String, String> params;
	public String sign;
	public long timestamp;

	/**
	 * Adds base, nonce, timestamp and provider headers to the caller's map. Any exception is
	 * swallowed, which leaves sign and possibly other fields null.
	 */
	public SignedRequest(Context context, TreeMap<String, Object> params, String token, FileTokenApi.HeaderProvider headerProvider) {
		try {
			JSONObject baseObj = new JSONObject();
			baseObj.put("os", 1);
			baseObj.put("device_id", SystemInfo.getDeviceId(context));
			baseObj.put("user_id", 0);
			baseObj.put("device_model", SystemInfo.getDeviceModel());
			baseObj.put("app_lang", "en");
			baseObj.put("sys_lang", "en");
			baseObj.put("app_version", ContextUtils.getVersionCode(context));
			baseObj.put("sys_version", String.valueOf(Build.VERSION.SDK_INT));
			baseObj.put("channel", "");

			base = baseObj.toString();
			timestamp = System.currentTimeMillis();
			nonce = DeviceInfo.randomString(10);

			// 加入统一参数
			params.put("base", base);
			params.put("nonce", nonce);
			params.put("timestamp", timestamp);
			if (headerProvider != null) {
				Map<String, String> extraHeaders = headerProvider.getHeaders();
				if (extraHeaders != null) {
					params.putAll(extraHeaders);
				}
			}

			//将参数拼接
			StringBuffer content = new StringBuffer();
			// TreeMap iterates keys in ascending order, so the string is deterministic, e.g.
			// "apply_token=1&base={...}&file_key=..&name=..&nonce=..&timestamp=..&". "content" and
			// provider-excluded keys stay in the map but are left out of this string.
			Iterator it = params.entrySet().iterator();
			while (it.hasNext()) {
				Map.Entry entry = (Map.Entry) it.next();
				String key = (String) entry.getKey();
				Object val = entry.getValue();
				if (!TextUtils.isEmpty(key)) {
					if (key.equals("content") || (headerProvider != null && headerProvider.shouldExclude(key))) {
						continue;
					}
				}
				content.append(key).append("=").append(val).append("&");
			}

			// 追加token
			content.append("key").append("=").append(token);
			if (AgentConfig.logEnabled) {
				// 不输出密钥
				Log.d("AAAAAAA 签名加密前", content.substring(0, content.length() - String.valueOf(token).length()) + "***");
			}
			// The whole string is hashed and uppercased, so any change to key order or separators
			// changes the sign.
			sign = PlatformNames.hash(content.toString()).toUpperCase();
			if (AgentConfig.logEnabled) {
				Log.d("AAAAAAA 加密后", sign);
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	public String getBase() {
		return base;
	}

	public Map<String, String> getParams() {
		return params;
	}

	public String getNonce() {
		return nonce;
	}

	public String getSign() {
		return sign;
	}

	public long getTimestamp() {
		return timestamp;
	}
}
