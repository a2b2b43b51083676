package app.agent.http;

import android.content.Context;

import app.sdk.agent.support.util.DeviceInfo;
import app.sdk.agent.support.util.HexDigest;
import app.sdk.agent.runtime.AgentEnvironment;
import igg.agent.ServerTimeInterceptor;
import e.s.e.h_2;
import e.s.e.k_2;
import e.s.e.m_2;

import java.util.Map;

public class SignedRequestBuilder {
    /**
     * Only these six keys enter the signature, in this fixed order. A key added to the body but
     * not listed here is not signed.
     */
    public static final String[] SIGNED_PARAM_NAMES = {"app_id", "nonce_str", "property", "sign_type", "source", "timestamp"};

    public final long timestamp;
    public final String nonce;
    public final DeviceParams deviceParams;
    public final int appId;
    public final String appKey;

    /**
     * The timestamp and nonce are fixed per instance, so reusing a builder repeats them.
     * HttpSender creates a new one for every send.
     */
    public SignedRequestBuilder(Context ctx, int appVersion) {
        this.appId = AgentEnvironment.getAppId(ctx);
        this.appKey = AgentEnvironment.getAppKey(ctx);
        this.timestamp = ServerTimeInterceptor.getCorrectedTime();
        this.nonce = DeviceInfo.randomString(16);
        this.deviceParams = new DeviceParams(ctx, appVersion);
    }

    /**
     * A null event list is sent as an empty one. Every signed key must be set before signParams
     * runs.
     */
    public String buildBody(h_2 eventList) {
        m_2 body = new m_2();
        body.a("app_id", String.valueOf(this.appId));
        body.a("timestamp", String.valueOf(this.timestamp));
        body.a("source", "1");
        body.a("nonce_str", this.nonce);
        if (null == eventList) {
            eventList = new h_2();
        }
        body.a("data", eventList);
        body.a("property", this.deviceParams.getParams());
        signParams(body, this.appKey);
        return body.toString();
    }

    public static void signParams(m_2 params, String appKey) {
        // sign_type must be set before sign() runs, because it is one of the signed keys.
        params.a("sign_type", "md5");
        params.a("sign", sign(params, appKey));
    }

    /**
     * Produces, for example,
     * "app_id=5nonce_str=...property={...}sign_type=md5source=1timestamp=..." followed by the key.
     * The app key itself is never sent as a parameter.
     */
    public static String sign(m_2 params, String appKey) {
        StringBuilder buffer = new StringBuilder();
        for (String key : SIGNED_PARAM_NAMES) {
            appendValue(buffer, key, params.a(key));
        }
        buffer.append(appKey);
        return HexDigest.md5HexOfString(buffer.toString());
    }

    /**
     * Keyed entries go inside braces with no separator between them. List elements go inside
     * brackets, are joined by commas and have no key. Anything unmatched, or null, becomes the
     * text null.
     */
    public static void appendValue(StringBuilder buffer, String key, k_2 value) {
        if (null != key) {
            buffer.append(key).append("=");
        }
        if (null == value || value.o()) {
            buffer.append("null");
        } else if (value.q()) {
            buffer.append(value.m());
        } else if (value.p()) {
            buffer.append("{");
            for (Map.Entry<String, k_2> entry : value.j().r()) {
                appendValue(buffer, entry.getKey(), entry.getValue());
            }
            buffer.append("}");
        } else if (value.n()) {
            buffer.append("[");
            int i = 0;
            for (k_2 element : value.i()) {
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
