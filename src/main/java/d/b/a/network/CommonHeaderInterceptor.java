/*
 * Adds headers to every outgoing request. Signing headers (base params, timestamp, nonce,
 * signature) are added when signing was enabled at construction, a token when the current
 * SdkConfigManager config holds a non-empty one, and x-forwarded-for when an IP was given. Signing
 * and token values are read from SdkConfigManager on each request, so a config applied later
 * changes them for later calls.
 */
package d.b.a.network;

import android.content.Context;
import android.text.TextUtils;

import java.io.IOException;

import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

import api.request.SignedParams;
import ad.head.AdHeadParam;

public class CommonHeaderInterceptor implements Interceptor {

    /**
     * Only checked for null to decide whether signing is on; its own values are never sent.
     */
    public SignedParams signer;

    public String forwardedIp = "";

    public Context context;

    public CommonHeaderInterceptor(Context context, String forwardedIp) {
        // Signing is on only if config exists now. If config is still null, no signing headers
        // are ever added, even after config is set later.
        this.context = context;
        AdHeadParam config = SdkConfigManager.getInstance().config;
        if (config != null) {
            this.signer = new SignedParams(context, config.key, config.appLang, config.appId, config.adAppId);
        }
        this.forwardedIp = forwardedIp;
    }

    @Override
    public Response intercept(Interceptor.Chain chain) throws IOException {
        Request.Builder builder = chain.request().newBuilder();

        AdHeadParam config = SdkConfigManager.getInstance().config;
        if (this.signer != null) {
            // Each request is signed with its own timestamp and nonce.
            SignedParams signer = new SignedParams(this.context, config.key, config.appLang, config.appId, config.adAppId);
            builder.addHeader("base", signer.baseParams);
            builder.addHeader("timestamp", String.valueOf(signer.timestamp));
            builder.addHeader("nonce", signer.nonce);
            builder.addHeader("sign", signer.signature);
        }

        // A missing config or an empty token leaves this header out.
        String authToken = config != null ? config.token : null;
        if (!TextUtils.isEmpty(authToken)) {
            builder.addHeader("token", authToken);
        }

        // A null or empty IP adds no header.
        if (!TextUtils.isEmpty(this.forwardedIp)) {
            builder.addHeader("x-forwarded-for", this.forwardedIp);
        }

        builder.build();
        return chain.proceed(builder.build());
    }
}
