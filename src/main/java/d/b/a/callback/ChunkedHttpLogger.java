/*
 * Splits each OkHttp log message into 1000-character pieces logged in order; a 2500-character
 * message gives pieces of 1000, 1000 and 500.
 */
package d.b.a.callback;

import com.jalvator.ads.admanager.log.AdLog;

import okhttp3.logging.HttpLoggingInterceptor;

public class ChunkedHttpLogger implements HttpLoggingInterceptor.Logger {
    @Override
    public void log(String message) {
        int length = message.length();
        int part = length / 1000;
        for (int i = 0; i <= part; i++) {
            int start = i * 1000;
            int end = Math.min((i + 1) * 1000, length);
            AdLog.e("framework", message.substring(start, end));
        }
    }
}
