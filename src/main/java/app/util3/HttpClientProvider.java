package app.util3;

import app.base.ui.AppContext;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

import s.d0;
import s.h_2;
import s.s_2;

public class HttpClientProvider {
    public static volatile ExecutorService executor;
    public static volatile d0 client = new d0();

    public HttpClientProvider() {
    }

    public static ExecutorService getExecutor() {
        // Double-checked creation: a shut-down executor is replaced, as well as a missing one.
        // volatile makes the new instance visible to other threads.
        if (executor == null || executor.isShutdown()) {
            synchronized (HttpClientProvider.class) {
                if (executor == null || executor.isShutdown()) {
                    // With an unbounded queue the pool never grows past its single core thread, so
                    // tasks run one at a time.
                    executor = new ThreadPoolExecutor(1, 2, 30L, TimeUnit.SECONDS, new LinkedBlockingQueue());
                }
            }
        }

        return executor;
    }

    public static d0.b newClientBuilder() {
        return getClient().s();
    }

    public static d0 getClient() {
        if (client == null) {
            synchronized (HttpClientProvider.class) {
                if (client == null) {
                    // A client built here shares the executor from getExecutor and the cache from
                    // createCache.
                    d0.b builder = new d0.b();
                    builder.a(new s_2(getExecutor()));
                    builder.a(createCache());
                    client = builder.a();
                }
                return client;
            }
        }
        return client;
    }

    public static h_2 createCache() {
        //App最大10M缓存空间
        return new h_2(AppContext.getInstance().getApplication().getCacheDir(), 10485760);
    }

}
