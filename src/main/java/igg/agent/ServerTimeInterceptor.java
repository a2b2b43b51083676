/*
 * Corrects wall-clock time using the Date header of HTTP responses, as a shared OkHttp
 * interceptor. intercept times each request on the monotonic elapsedRealtime clock and passes the
 * duration and headers to updateFromResponse. A Date header is accepted only if its request was
 * faster than every one accepted before. getServerTime then decides between the device clock and
 * the server estimate.
 */
package igg.agent;

import android.os.SystemClock;

import java.io.IOException;
import java.util.Date;

import okhttp3.Headers;
import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

/**
 * 服务器时间校准工具
 */
public class ServerTimeInterceptor implements Interceptor {

    public static final ServerTimeInterceptor instance = new ServerTimeInterceptor();

    /**
     * Server time minus elapsedRealtime at sync, so later estimates ignore changes to the device
     * wall clock.
     */
    public long serverOffset;
    public boolean synced;
    /**
     * Duration of the fastest request accepted so far. MAX_VALUE means no sync has happened yet
     * and lets the first response through.
     */
    public volatile long maxAge = Long.MAX_VALUE;

    public static long getCorrectedTime() {
        return instance.getServerTime();
    }

    public static ServerTimeInterceptor getInstance() {
        return instance;
    }

    public static boolean isSynced() {
        return instance.synced;
    }

    /**
     * 校准后的服务器时间
     */
    public synchronized long getServerTime() {
        long realtime = System.currentTimeMillis();
        if (!synced) {
            return realtime;
        }
        long paternalTime = serverOffset + SystemClock.elapsedRealtime();
        // Example: with maxAge 300, estimate 10000 and device time 10050, the device time is
        // within 100 and is kept. With device time 10200 or 9990, the estimate is returned.
        return isTimeSkewed(paternalTime, realtime) ? paternalTime : realtime;
    }

    @Override
    public Response intercept(Chain chain) throws IOException {
        Request request=chain.request();
        long start = SystemClock.elapsedRealtime();
        Response response = chain.proceed(request);
        long end = SystemClock.elapsedRealtime();
        updateFromResponse(end - start, response.headers());
        return response;
    }

    /**
     * 更新偏差值
     */
    public final synchronized void setOffset(long originalTimeMillis) {
        serverOffset = originalTimeMillis - SystemClock.elapsedRealtime();
        synced = true;
    }

    /**
     * 时间差一致性问题
     *
     * @param serverTime 服务器时间
     * @param localTime  本地时间
     */
    public final boolean isTimeSkewed(long serverTime, long localTime) {
        // The device clock counts as wrong when it is behind the estimate or ahead of it by more
        // than a third of the best round trip.
        return maxAge != Long.MAX_VALUE
                && (localTime < serverTime || localTime > serverTime + maxAge / 3L);
    }


   public final synchronized void updateFromResponse(long requestDuration, Headers termin) {
        if (termin == null) {
            return;
        }
        // Don't use value with large request duration
        if (requestDuration >= maxAge) {
            return;
        }
        try {
            // HTTP dates carry whole seconds, so the offset can be off by up to a second no matter
            // how fast the request was.
            Date serverTime = termin.getDate("Date");
            if (serverTime != null) {
                setOffset(serverTime.getTime());
                maxAge = requestDuration;
            }
        } catch (Throwable ignore) {
        }
    }

    public Interceptor asInterceptor() {
        return this;
    }
}
