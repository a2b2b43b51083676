/*
 * Assembles and signs the JSON body for an analytics upload. The constructor captures the app id
 * and key, a corrected timestamp, a 16-character random nonce and a DeviceParams snapshot.
 * buildBody adds these plus the event array, and signParams then appends sign_type and an MD5 sign
 * computed over a fixed list of fields followed by the app key. Because one instance supplies both
 * the fields and the sign, the timestamp and nonce that are signed are the ones sent.
 */
package app.agent.http;

import android.content.Context;

import app.sdk.agent.support.util.DeviceInfo;
import app.util2.Md5Utils;
import igg.agent.AnalyticsAgent;
import igg.agent.ServerTimeInterceptor;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.Map;

public class SignedRequestBuilder {
    /**
     * Only these keys feed the sign, and they are concatenated in exactly this order.
     */
    public static final String[] SIGNED_PARAM_NAMES = {"app_id", "nonce_str", "property", "sign_type", "source", "timestamp"};

    public final long timestamp;
    public final String nonce;
    public final DeviceParams deviceParams;
    public final int appId;
    public final String appKey;

    public SignedRequestBuilder(Context ctx, int appVersion) {
        this.appId = AnalyticsAgent.getAppId(ctx);
        this.appKey = AnalyticsAgent.getAppKey(ctx);
        this.timestamp = ServerTimeInterceptor.getCorrectedTime();
        this.nonce = DeviceInfo.randomString(16);
        this.deviceParams = new DeviceParams(ctx, appVersion);
    }

    public String buildBody(JsonArray eventList) {
        JsonObject body = new JsonObject();
        body.addProperty("app_id", String.valueOf(this.appId));
        body.addProperty("timestamp", String.valueOf(this.timestamp));
        body.addProperty("source", "1");
        body.addProperty("nonce_str", this.nonce);
        // A null event list becomes an empty array, so "data" is always present in the body.
        if (null == eventList) {
            eventList = new JsonArray();
        }
        body.add("data", eventList);
        body.add("property", this.deviceParams.getParams());
        signParams(body, this.appKey);
        return body.toString();
    }

    public static void signParams(JsonObject params, String appKey) {
        // sign_type has to be stored before sign runs because it is one of the signed keys;
        // otherwise it would be signed as "sign_type=null".
        params.addProperty("sign_type", "md5");
        params.addProperty("sign", sign(params, appKey));
    }

    /**
     * Pairs are joined with no separator and the key is appended last, for example
     * "app_id=7nonce_str=abcproperty={os=1...}sign_type=md5source=1timestamp=123" followed by
     * appKey.
     */
    public static String sign(JsonObject params, String appKey) {
        StringBuilder buffer = new StringBuilder();
        for (String key : SIGNED_PARAM_NAMES) {
            appendValue(buffer, key, params.get(key));
        }
        buffer.append(appKey);
        return Md5Utils.md5(buffer.toString());
    }

    /**
     * Nulls become "null" and primitives use their raw string. Objects become {k=v...} with no
     * separators, in insertion order. Arrays become [a,b] with commas and no keys.
     */
    public static void appendValue(StringBuilder buffer, String key, JsonElement value) {
        if (null != key) {
            buffer.append(key).append("=");
        }
        if (null == value || value.isJsonNull()) {
            buffer.append("null");
        } else if (value.isJsonPrimitive()) {
            buffer.append(value.getAsString());
        } else if (value.isJsonObject()) {
            buffer.append("{");
            for (Map.Entry<String, JsonElement> entry : value.getAsJsonObject().entrySet()) {
                appendValue(buffer, entry.getKey(), entry.getValue());
            }
            buffer.append("}");
        } else if (value.isJsonArray()) {
            buffer.append("[");
            int i = 0;
            for (JsonElement element : value.getAsJsonArray()) {
                if (i++ > 0) {
                    buffer.append(",");
                }
                appendValue(buffer, null, element);
            }
            buffer.append("]");
        } else {
            buffer.append("null");
        }
    }
}
