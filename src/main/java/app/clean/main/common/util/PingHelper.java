package app.clean.main.common.util;

import android.content.Context;

import java.net.InetSocketAddress;
import java.net.Socket;
import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.TimeUnit;

/**
 * Measures the network delay once a second, as the time to open a connection to the ping host
 * (system property ping.host, this machine unless set; port 80), and reports it on a background thread.
 */
public class PingHelper {

    public interface Listener {
        void onPingResult(long ping);

        void onError();
    }

    private static final int TIMEOUT_MS = 3000;

    private final Listener listener;
    private ScheduledExecutorService executor;

    public PingHelper(Context context, Listener listener) {
        this.listener = listener;
    }

    public synchronized void start() {
        if (executor != null) {
            return;
        }
        executor = Executors.newSingleThreadScheduledExecutor();
        executor.scheduleWithFixedDelay(this::ping, 0, 1, TimeUnit.SECONDS);
    }

    public synchronized void stop() {
        if (executor != null) {
            executor.shutdownNow();
            executor = null;
        }
    }

    private void ping() {
        String host = System.getProperty("ping.host", "127.0.0.1");
        long start = System.currentTimeMillis();
        try (Socket socket = new Socket()) {
            socket.connect(new InetSocketAddress(host, 80), TIMEOUT_MS);
            listener.onPingResult(System.currentTimeMillis() - start);
        } catch (Exception e) {
            listener.onError();
        }
    }
}
