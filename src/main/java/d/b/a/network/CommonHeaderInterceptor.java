package d.b.a.network;

import android.content.Context;
import android.text.TextUtils;

import java.io.IOException;

import s.a0;
import s.f0;
import s.h0;

import api.request.SignedParams;
import ad.head.AdHeadParam;

/**
 * Adds signing, token and forwarded-IP headers to each request.
 */
public class CommonHeaderInterceptor implements a0 {

    public SignedParams signer;

    public String forwardedIp = "";

    public CommonHeaderInterceptor(Context context, String forwardedIp) {
        // The signer is built once, from whatever config exists now. If config is still null, no
        // signing headers are ever added, even after config is set later.
        AdHeadParam config = SdkConfigManager.getInstance().config;
        if (config != null) {
            this.signer = new SignedParams(context, config.key, config.appLang, config.appId, config.adAppId);
        }
        this.forwardedIp = forwardedIp;
    }

    @Override
    public h0 intercept(a0.a_2 chain) throws IOException {
        f0.a_2 builder = chain.request().f();

        // The token is read from the current config on every request, so a changed token applies
        // at once.
        AdHeadParam config = SdkConfigManager.getInstance().config;
        if (this.signer != null) {
            builder.a("base", this.signer.baseParams);
            builder.a("timestamp", String.valueOf(this.signer.timestamp));
            builder.a("nonce", this.signer.nonce);
            builder.a("sign", this.signer.signature);
        }

        String authToken = config.token;
        if (!TextUtils.isEmpty(authToken)) {
            builder.a("token", authToken);
        }

        // An empty or null IP adds no header.
        if (!TextUtils.isEmpty(this.forwardedIp)) {
            builder.a("x-forwarded-for", this.forwardedIp);
        }

        builder.a();
        return chain.a(builder.a());
    }
}
