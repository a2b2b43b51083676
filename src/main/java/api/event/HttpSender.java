package api.event;

import android.text.TextUtils;

import app.sdk.AdSdkManager;

import com.jalvator.ads.admanager.log.AdLog;

import java.io.IOException;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.TimeUnit;

import s.b0;
import s.d0;
import s.f0;
import s.g0;
import s.h0;
import s.j_2;
import s.k_2;
import s.s_2;

/**
 * Holds one lazily built client, shared for posting JSON bodies and for firing URLs whose
 * responses are ignored.
 */
public class HttpSender {
  public static final String TAG = "O00000o";
  public static b0 jsonMediaType = b0.b("application/json; charset=utf-8");
  public static d0 client = null;
  public static ExecutorService executor = null;

  public static void post(String body, String url, k_2 call) {
    if (AdSdkManager.getInstance().isDebug()) {
      AdLog.e(TAG, "send body: " + body);
    }
    final f0.a_2 builder = new f0.a_2();
    builder.b(url);
    // The field is public and mutable, so it is rebuilt here if cleared.
    if (jsonMediaType == null) {
      jsonMediaType = b0.b("application/json; charset=utf-8");
    }
    final g0 jsonBody = g0.a(jsonMediaType, body);
    builder.a(jsonBody);
    builder.b("Content-Encoding", "gzip");
    final f0 request = builder.a();
    getClient().a(request).a(call);
  }

  /**
   * The client is built once under the class lock and cached, so builder settings apply only at
   * that first build.
   */
  public static d0 getClient() {
    if (client == null) {
      synchronized (HttpSender.class) {
        if (client == null) {
          final d0.b builder = new d0.b();
          builder.a(new s_2());
          builder.a(10, TimeUnit.SECONDS);
          builder.b(25, TimeUnit.SECONDS);
          builder.c(25, TimeUnit.SECONDS);

          // An executor is applied only if it is assigned before the first getClient call. Later
          // assignments have no effect on the cached client.
          if(executor!=null){
            builder.a(new s_2(executor));
          }
          client = builder.a();
        }
      }
    }
    return client;
  }

  public static void sendIgnoringResponse(String url) {
    // A null or empty URL does nothing.
    if (TextUtils.isEmpty(url)) {
      return;
    }
    final f0.a_2 builder = new f0.a_2();
    builder.b(url);
    builder.b();
    final f0 request = builder.a();
    // Failures are dropped silently. On success only the body is closed, so the response is not
    // left open.
    getClient().a(request).a(new k_2() {
      @Override
      public void a(j_2 call, IOException e) {

      }

      @Override
      public void a(j_2 call, h0 response) {
        if (response.a() != null) {
          response.a().close();
        }
      }
    });
  }
}
