package app.network.probe;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import java.io.InputStream;

import app.util3.RemoteConfigKt;
import okhttp3.Call;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

/**
 * Measures the download speed: fetches the speed test file named by the remote config for at most
 * TEST_MILLIS, reports the speed of each SAMPLE_MILLIS while it runs and the average at the end.
 */
public class TrafficPresenter implements TrafficTimer {
    public static final long TEST_MILLIS = 8000L;
    public static final long SAMPLE_MILLIS = 500L;

    public final Context context;
    public final TrafficView view;
    public final Handler mainHandler = new Handler(Looper.getMainLooper());
    public final OkHttpClient client = new OkHttpClient();
    public volatile Call speedCall;
    public volatile long lastSpeed;

    public TrafficPresenter(Context context, TrafficView view) {
        this.context = context;
        this.view = view;
    }

    @Override
    public long getLastSpeed() {
        return lastSpeed;
    }

    @Override
    public void startSpeedTest() {
        cancelSpeedTest();
        String url = RemoteConfigKt.getSpeedtestFirstUrl();
        if (TextUtils.isEmpty(url)) {
            url = RemoteConfigKt.getSpeedtestSecondUrl();
        }
        if (TextUtils.isEmpty(url)) {
            finish(0L);
            return;
        }
        final Call call = client.newCall(new Request.Builder().url(url).build());
        speedCall = call;
        new Thread(() -> measure(call), "speed-test").start();
    }

    public final void measure(Call call) {
        long total = 0;
        long max = 0;
        long start = System.currentTimeMillis();
        long sampleStart = start;
        long sampleBytes = 0;
        try (Response response = call.execute()) {
            if (!response.isSuccessful()) {
                finish(0L);
                return;
            }
            InputStream in = response.body().byteStream();
            byte[] buffer = new byte[16 * 1024];
            int read;
            while ((read = in.read(buffer)) != -1 && !call.isCanceled()) {
                total += read;
                sampleBytes += read;
                long now = System.currentTimeMillis();
                if (now - sampleStart >= SAMPLE_MILLIS) {
                    long speed = sampleBytes * 1000 / (now - sampleStart);
                    max = Math.max(max, speed);
                    final long current = speed;
                    final long highest = max;
                    mainHandler.post(() -> {
                        view.showCurrentSpeed(current);
                        view.onTick(highest);
                    });
                    sampleStart = now;
                    sampleBytes = 0;
                }
                if (now - start >= TEST_MILLIS) {
                    break;
                }
            }
        } catch (Exception e) {
            if (call.isCanceled()) {
                return;
            }
        }
        if (call.isCanceled()) {
            return;
        }
        long elapsed = Math.max(1, System.currentTimeMillis() - start);
        finish(total * 1000 / elapsed);
    }

    public final void finish(long speed) {
        lastSpeed = speed;
        mainHandler.post(() -> {
            view.showCurrentSpeed(speed);
            view.showFinalSpeed(speed);
            view.onFinish(speed);
        });
    }

    public void cancelSpeedTest() {
        Call call = speedCall;
        if (call != null) {
            call.cancel();
        }
        speedCall = null;
    }
}
