/*
 * Sends HTTP requests through one lazily built OkHttp client shared by all callers. post sends a
 * JSON body and hands the result to the caller's callback, while sendIgnoringResponse fires a GET
 * and discards the reply. Both run asynchronously via enqueue, and the client takes its dispatcher
 * from executor when that was set before the first request.
 */
package api.event;

import android.text.TextUtils;

import app.sdk.AdSdkManager;

import com.jalvator.ads.admanager.log.AdLog;

import java.io.IOException;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.TimeUnit;

import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;
import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Dispatcher;

public class HttpSender {
  public static final String TAG = "O00000o";
  public static MediaType jsonMediaType = MediaType.parse("application/json; charset=utf-8");
  public static OkHttpClient client = null;
  public static ExecutorService executor = null;

  public static void post(String body, String url, Callback call) {
    if (AdSdkManager.getInstance().isDebug()) {
      AdLog.e(TAG, "send body: " + body);
    }
    final Request.Builder builder = new Request.Builder();
    builder.url(url);
    // Rebuilds the media type if the public field was cleared.
    if (jsonMediaType == null) {
      jsonMediaType = MediaType.parse("application/json; charset=utf-8");
    }
    final RequestBody jsonBody = RequestBody.create(jsonMediaType, body);
    builder.post(jsonBody);
    builder.addHeader("Content-Encoding", "gzip");
    final Request request = builder.build();
    // enqueue returns at once; the callback runs later on an OkHttp dispatcher thread.
    getClient().newCall(request).enqueue(call);
  }

  public static OkHttpClient getClient() {
    if (client == null) {
      synchronized (HttpSender.class) {
        if (client == null) {
          final OkHttpClient.Builder builder = new OkHttpClient.Builder();
          builder.dispatcher(new Dispatcher());
          // Connects time out after 10 seconds, reads and writes after 25.
          builder.connectTimeout(10, TimeUnit.SECONDS);
          builder.readTimeout(25, TimeUnit.SECONDS);
          builder.writeTimeout(25, TimeUnit.SECONDS);

          // executor is read only here, so it must be assigned before the first getClient call to
          // take effect.
          if(executor!=null){
            builder.dispatcher(new Dispatcher(executor));
          }
          client = builder.build();
        }
      }
    }
    return client;
  }

  public static void sendIgnoringResponse(String url) {
    if (TextUtils.isEmpty(url)) {
      return;
    }
    final Request.Builder builder = new Request.Builder();
    builder.url(url);
    builder.get();
    final Request request = builder.build();
    getClient().newCall(request).enqueue(new Callback() {
      @Override
      public void onFailure(Call call, IOException e) {

      }

      @Override
      public void onResponse(Call call, Response response) {
        // Closing the body releases the connection; failures and response content are ignored.
        if (response.body() != null) {
          response.body().close();
        }
      }
    });
  }
}
