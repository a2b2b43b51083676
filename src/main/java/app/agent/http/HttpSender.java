package app.agent.http;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.util.Log;

import app.agent.config.AgentConfig;
import igg.agent.ServerTimeInterceptor;
import app.http.HttpInterceptor;
import app.http.JsonMediaTypes;
import e.s.e.h_2;

import java.io.IOException;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.TimeUnit;

import s.b0;
import s.d0;
import s.f0;
import s.g0;
import s.k_2;
import s.s_2;

public class HttpSender {
    public static d0 client;
    public static HttpInterceptor interceptor;
    public static ExecutorService executor;

    /**
     * Built once. interceptor and executor are read only at that first build, so setting them
     * later has no effect on the client.
     */
    public static d0 getClient() {
        if (null == client) {
            synchronized (HttpSender.class) {
                if (null == client) {
                    d0.b builder = new d0.b();
                    ServerTimeInterceptor timeInterceptor = ServerTimeInterceptor.getInstance();
                    timeInterceptor.asInterceptor();
                    builder.a(timeInterceptor);
                    // The three timeout values (10, 40 and 40) are all in seconds.
                    builder.a(10, TimeUnit.SECONDS);
                    builder.c(40, TimeUnit.SECONDS);
                    builder.b(40, TimeUnit.SECONDS);

                    if (null != interceptor) {
                        builder.a(interceptor);
                    }
                    if (null != executor) {
                        builder.a(new s_2(executor));
                    }

                    client = builder.a();
                }
            }
        }

        return client;
    }

    public static b0 getMediaType() {
        return JsonMediaTypes.mediaType();
    }

    /**
     * With null data, the request is never sent and the callback, if one is given, receives an
     * IOException "DataNull".
     */
    public static void send(Context context, h_2 data, String url, int appVersion, k_2 callback) {
        if (data == null) {
            if (callback != null) {
                callback.a(null, new IOException("DataNull"));
            }
            return;
        }

        String body = null;
        try {
            // Creating a new builder here gives every send a fresh timestamp and nonce.
            body = new SignedRequestBuilder(context, appVersion).buildBody(data);
        } catch (Exception e) {
            e.printStackTrace();
            callback.a(null, new IOException(e.getMessage()));
            return;
        }
        if (AgentConfig.logEnabled) Log.e("OkHttpUtility", "send body: " + body);

        f0.a_2 requestBuilder = new f0.a_2();
        requestBuilder.b(url);
        requestBuilder.a(g0.a(getMediaType(), body));
        requestBuilder.b("Content-Encoding", "gzip");
        f0 request = requestBuilder.a();

        d0 client = getClient();
        client.a(request).a(callback);
    }

    /**
     * Returns false when there is no active network, when the network is unavailable, or when any
     * error is thrown, including for a null context.
     */
    public static boolean isNetworkAvailable(Context context) {
        try {
            ConnectivityManager connectivity = (ConnectivityManager)
                    context.getSystemService(Context.CONNECTIVITY_SERVICE);
            NetworkInfo activeNetworkInfo = connectivity.getActiveNetworkInfo();
            return activeNetworkInfo != null
                    && activeNetworkInfo.isAvailable();
        } catch (Throwable localThrowable) {
            localThrowable.printStackTrace();
        }
        return false;
    }
}
