package d.b.a.network;

import android.content.Context;

import java.util.concurrent.TimeUnit;

import okhttp3.logging.HttpLoggingInterceptor;

import s.d0;

import w.m_2;
import w.p.a.g_2;
import w.q.a.a_2;

import app.ad.config.AdConfig2;
import app.sdk.AdSdkManager;

import d.b.a.callback.ChunkedHttpLogger;

/**
 * Process-wide client; call getInstance so that only one instance is built.
 */
public class ApiClient {
    public static volatile ApiClient instance;
    public final AdService api;

    public static ApiClient getInstance() {
        // Double-checked locking. The volatile field keeps other threads from seeing a half-built
        // instance.
        if (instance == null) {
            synchronized (ApiClient.class) {
                if (instance == null) {
                    instance = new ApiClient();
                }
            }
        }
        return instance;
    }

    public ApiClient() {
        // The URL, context and forwarded IP are read only here, so later changes take effect only
        // in a newly built instance.
        String activeAdUrl = AdConfig2.getInstance().getActiveAdUrl();
        Context context = AdConfig2.getInstance().getApplicationContext2();

        CommonHeaderInterceptor headerInterceptor = new CommonHeaderInterceptor(context, AdSdkManager.getInstance().getSdkConfig().getUseIp());

        HttpLoggingInterceptor interceptor = new HttpLoggingInterceptor(new ChunkedHttpLogger());
        // BODY level logs whole request and response bodies, which ChunkedHttpLogger splits into
        // pieces.
        interceptor.a(HttpLoggingInterceptor.Level.BODY);

        d0 okHttpClient = new d0.b()
                .a(headerInterceptor)
                .a(interceptor)
                .a(2L, TimeUnit.SECONDS)
                .c(120L, TimeUnit.SECONDS)
                .b(60L, TimeUnit.SECONDS)
                .a();

        m_2 retrofit = new m_2.b()
                .a(activeAdUrl)
                .a(okHttpClient)
                .a(g_2.a())
                .a(a_2.create())
                .a();
        api = retrofit.a(AdService.class);
    }

}
