package app.base.net;

import android.content.Context;

import com.google.gson.Gson;

import java.util.concurrent.TimeUnit;

import app.base.net.config.NetConfig;
import okhttp3.HttpUrl;
import okhttp3.OkHttpClient;
import retrofit2.Converter;
import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * Base of the API clients: one OkHttp client with the subclass's interceptor, and a Retrofit
 * instance with its converter and RxJava 2 call adapters. The system property "api.server", when
 * set (e.g. http://127.0.0.1:8091/), replaces the scheme, host and port of the base URL and of
 * each request, so the app can be pointed at a server on this machine.
 */
public abstract class BaseApiClient {
    public Context context;
    public OkHttpClient okHttpClient;
    public Retrofit retrofit;

    public BaseApiClient(Context context, String baseUrl) {
        this.context = context;
        okHttpClient = new OkHttpClient.Builder()
                .connectTimeout(15, TimeUnit.SECONDS)
                .readTimeout(20, TimeUnit.SECONDS)
                .addInterceptor(getHeaderInterceptor())
                // The setting is read again for each request: a client made before it was set
                // still reaches the server it names.
                .addInterceptor(chain -> chain.proceed(chain.request().newBuilder()
                        .url(serverUrl(chain.request().url().toString())).build()))
                .build();
        retrofit = new Retrofit.Builder()
                .baseUrl(baseUrl)
                .client(okHttpClient)
                .addConverterFactory(getConverterFactory(new Gson()))
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .build();
    }

    public static String serverUrl(String baseUrl) {
        return serverUrl("api.server", baseUrl);
    }

    /** The url with the scheme, host and port of the server that the system property names, if set. */
    public static String serverUrl(String property, String url) {
        String server = System.getProperty(property);
        HttpUrl target = server == null ? null : HttpUrl.parse(server);
        HttpUrl source = url == null ? null : HttpUrl.parse(url);
        if (target == null || source == null) {
            return url;
        }
        return source.newBuilder().scheme(target.scheme()).host(target.host()).port(target.port()).build().toString();
    }

    public Converter.Factory getConverterFactory(Gson gson) {
        return GsonConverterFactory.create(gson);
    }

    public NetConfig getHeaderInterceptor() {
        return new NetConfig();
    }

    /**
     * Drops the pooled connections, so the next request opens a fresh session.
     */
    public void clearSession() {
        okHttpClient.connectionPool().evictAll();
    }
}
