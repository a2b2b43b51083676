/*
 * Hands out one shared OkHttpClient and its executor. Each is created lazily with double-checked
 * locking on the class, and the volatile fields let other threads see the finished object. The
 * client runs calls on getExecutor() and caches responses in the app cache directory.
 * newClientBuilder starts from this client, so derived clients share its dispatcher and cache.
 */
package app.util3;

import app.base.ui.AppContext;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

import okhttp3.Cache;
import okhttp3.Dispatcher;
import okhttp3.OkHttpClient;

public class HttpClientProvider {
    public static volatile ExecutorService executor;
    public static volatile OkHttpClient client;

    public HttpClientProvider() {
    }

    public static ExecutorService getExecutor() {
        if (executor == null || executor.isShutdown()) {
            synchronized (HttpClientProvider.class) {
                if (executor == null || executor.isShutdown()) {
                    // With an unbounded queue, ThreadPoolExecutor adds threads beyond the core
                    // only when the queue is full, so queued tasks run one at a time.
                    executor = new ThreadPoolExecutor(1, 2, 30L, TimeUnit.SECONDS, new LinkedBlockingQueue());
                }
            }
        }

        return executor;
    }

    public static OkHttpClient.Builder newClientBuilder() {
        return getClient().newBuilder();
    }

    public static OkHttpClient getClient() {
        if (client == null) {
            synchronized (HttpClientProvider.class) {
                if (client == null) {
                    OkHttpClient.Builder builder = new OkHttpClient.Builder();
                    builder.dispatcher(new Dispatcher(getExecutor()));
                    builder.cache(createCache());
                    client = builder.build();
                }
                return client;
            }
        }
        return client;
    }

    public static Cache createCache() {
        //App最大10M缓存空间
        return new Cache(AppContext.getInstance().getApplication().getCacheDir(), 10485760);
    }

}
