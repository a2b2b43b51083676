/*
 * Builds the single Retrofit client used for ad requests: OkHttp with the common header
 * interceptor, full body logging and fixed timeouts, plus Gson conversion and RxJava 2 call
 * adapters, bound to AdService. The base URL, context and forwarded IP are read once, at the first
 * getInstance(). AdConfig2 and the SDK config must therefore be ready by then, and later changes
 * to them do not reach this client.
 */
package d.b.a.network;

import android.content.Context;

import java.util.concurrent.TimeUnit;

import okhttp3.logging.HttpLoggingInterceptor;

import okhttp3.OkHttpClient;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

import app.ad.config.AdConfig2;
import app.sdk.AdSdkManager;

import d.b.a.callback.ChunkedHttpLogger;

public class ApiClient {
    public static volatile ApiClient instance;
    public final AdService api;

    public static ApiClient getInstance() {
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
        String activeAdUrl = AdConfig2.getInstance().getActiveAdUrl();
        Context context = AdConfig2.getInstance().getApplicationContext();

        // Added before the logger, so the logged request already carries the signing, token and
        // forwarded-IP headers.
        CommonHeaderInterceptor headerInterceptor = new CommonHeaderInterceptor(context, AdSdkManager.getInstance().getSdkConfig().getUseIp());

        HttpLoggingInterceptor interceptor = new HttpLoggingInterceptor(new ChunkedHttpLogger());
        // BODY level logs headers and full bodies, which ChunkedHttpLogger splits into pieces.
        interceptor.setLevel(HttpLoggingInterceptor.Level.BODY);

        OkHttpClient okHttpClient = new OkHttpClient.Builder()
                .addInterceptor(headerInterceptor)
                .addInterceptor(interceptor)
                .connectTimeout(2L, TimeUnit.SECONDS)
                .writeTimeout(120L, TimeUnit.SECONDS)
                .readTimeout(60L, TimeUnit.SECONDS)
                .build();

        Retrofit retrofit = new Retrofit.Builder()
                .baseUrl(activeAdUrl)
                .client(okHttpClient)
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .addConverterFactory(GsonConverterFactory.create())
                .build();
        api = retrofit.create(AdService.class);
    }

}
