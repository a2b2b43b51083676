/*
 * Posts batches of analytics events as signed JSON to a report URL through one shared OkHttp
 * client that is built on first use. send builds the body with SignedRequestBuilder, rewrites the
 * URL through AgentConfig.serverUrl and enqueues the call asynchronously. Results reach the
 * caller's Callback, or a default one that only closes the response. The static interceptor and
 * executor fields are read only when the client is first built, so they must be set before the
 * first getClient or send call to have any effect.
 */
package app.agent.http;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.util.Log;

import app.agent.config.AgentConfig;
import igg.agent.ServerTimeInterceptor;
import app.http.HttpInterceptor;
import app.http.JsonMediaTypes;
import com.google.gson.JsonArray;

import java.io.IOException;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.TimeUnit;

import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Callback;
import okhttp3.Call;
import okhttp3.Response;
import okhttp3.Dispatcher;

public class HttpSender {
    public static OkHttpClient client;
    public static HttpInterceptor interceptor;
    public static ExecutorService executor;

    /**
     * Builds the client once under the class lock. The second null check stops two threads that
     * both saw null from each building a client.
     */
    public static OkHttpClient getClient() {
        if (null == client) {
            synchronized (HttpSender.class) {
                if (null == client) {
                    OkHttpClient.Builder builder = new OkHttpClient.Builder();
                    ServerTimeInterceptor timeInterceptor = ServerTimeInterceptor.getInstance();
                    timeInterceptor.asInterceptor();
                    builder.addInterceptor(timeInterceptor);
                    // Connecting may take up to 10 seconds, while writing the body and reading the
                    // reply get 40 seconds each.
                    builder.connectTimeout(10, TimeUnit.SECONDS);
                    builder.writeTimeout(40, TimeUnit.SECONDS);
                    builder.readTimeout(40, TimeUnit.SECONDS);

                    if (null != interceptor) {
                        builder.addInterceptor(interceptor);
                    }
                    if (null != executor) {
                        builder.dispatcher(new Dispatcher(executor));
                    }

                    client = builder.build();
                }
            }
        }

        return client;
    }

    public static MediaType getMediaType() {
        return JsonMediaTypes.getMediaType();
    }

    /**
     * Failures before any network call still reach the callback, with a null Call. Null data
     * reports "DataNull", and an exception while building the body reports that exception's
     * message; in both cases no request is sent. Callers' onFailure must therefore accept a null
     * Call.
     */
    public static void send(Context context, JsonArray data, String url, int appVersion, Callback callback) {
        if (data == null) {
            if (callback != null) {
                callback.onFailure(null, new IOException("DataNull"));
            }
            return;
        }

        String body = null;
        try {
            body = new SignedRequestBuilder(context, appVersion).buildBody(data);
        } catch (Exception e) {
            e.printStackTrace();
            if (callback != null) {
                callback.onFailure(null, new IOException(e.getMessage()));
            }
            return;
        }
        // The full signed body is logged only when AgentConfig.logEnabled is switched on.
        if (AgentConfig.logEnabled) Log.e("OkHttpUtility", "send body: " + body);

        Request.Builder requestBuilder = new Request.Builder();
        requestBuilder.url(AgentConfig.serverUrl(url));
        requestBuilder.post(RequestBody.create(getMediaType(), body));
        requestBuilder.addHeader("Content-Encoding", "gzip");
        Request request = requestBuilder.build();

        OkHttpClient client = getClient();
        // The default callback closes the response body so the connection is released; failures
        // are ignored.
        client.newCall(request).enqueue(callback != null ? callback : new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                response.body().close();
            }
        });
    }

    /**
     * Returns true only when there is an active network and it reports itself available. A null
     * context or any exception gives false.
     */
    public static boolean isNetworkAvailable(Context context) {
        try {
            ConnectivityManager connectivity = (ConnectivityManager)
                    context.getSystemService(Context.CONNECTIVITY_SERVICE);
            NetworkInfo activeNetworkInfo = connectivity.getActiveNetworkInfo();
            return activeNetworkInfo != null
                    && activeNetworkInfo.isAvailable();
        } catch (Throwable e) {
            e.printStackTrace();
        }
        return false;
    }
}
