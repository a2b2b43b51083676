/*
 * Downloads a URL into a file with OkHttp and keeps at most one call per request key in
 * activeCalls; every access to that map synchronizes on the map itself. download checks the
 * request and picks a client, and startDownload either reuses a live call for the key or builds a
 * GET, registers it and enqueues it. The callback streams the body into the file, appending after
 * a Range request when resuming, and reports progress. After a 416 reply it deletes the file and
 * reissues the request without Range. Finished and failed calls go through finishDownload, which
 * drops the key before calling onFinish.
 */
package app.util3;

import android.text.TextUtils;
import android.util.ArrayMap;
import android.util.Log;

import app.device2.DebugConfig;
import app.util2.FileUtils;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.concurrent.TimeUnit;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;

import okio.BufferedSink;
import okio.BufferedSource;
import okio.Okio;

public class OkHttpDownloader {

    /**
     * Maps a request key to its current Call. A 416 retry replaces the entry, and finishDownload
     * or cancelDownload removes it.
     */
    public static final ArrayMap<String, Call> activeCalls;

    static {
        activeCalls = new ArrayMap<>();
    }

    public static void notifyResult(DownloadRequest request, DownloadListener listener, boolean success, Throwable throwable, boolean canceled) {
        finishDownload(request, listener, success, throwable, canceled);
    }

    /**
     * restart true downloads from byte 0 and overwrites the file; false resumes from the file's
     * current length. A timeout of -1 keeps the shared client's value, and other values are
     * milliseconds.
     */
    public static class DownloadRequest<T> {
        public String url;
        public File file;
        public String key;
        public boolean restart = true;
        public long readTimeout = -1L;
        public long connectTimeout = -1L;
    }

    public interface DownloadListener<T> {
        /**
         * offset is the start position parsed from Content-Range (0 when not resuming), and total
         * is the body length before the offset is added. Returning false cancels the call.
         */
        boolean shouldDownload(DownloadRequest<T> request, long offset, long total);

        /**
         * Called after each chunk with the full length, the starting position and the bytes
         * counted so far, for example 2000, 1000 and 1500 midway through a resumed download.
         */
        void onProgress(DownloadRequest<T> request, long total, long offset, long current);

        void onFinish(DownloadRequest<T> request, boolean result, Throwable throwable, boolean canceled);
    }

    /**
     * Accepts every download, leaving subclasses to supply onProgress and onFinish.
     */
    public static abstract class DownloadListenerAdapter<T> implements DownloadListener<T> {
        @Override
        public boolean shouldDownload(DownloadRequest<T> request, long offset, long total) {
            return true;
        }
    }

    public static <T> OkHttpClient createClient(DownloadRequest<T> request) {
        OkHttpClient okHttpClient;
        // When both timeouts are unset, the shared client is reused. Otherwise a derived client
        // overrides only the set values, so connectTimeout 5000 with readTimeout -1 gives a 5 s
        // connect timeout and the shared read timeout.
        if (request.connectTimeout == -1 && request.readTimeout == -1) {
            okHttpClient = HttpClientProvider.getClient();
        } else {
            OkHttpClient.Builder builder = HttpClientProvider.newClientBuilder();
            if (request.connectTimeout != -1) {
                builder.connectTimeout(request.connectTimeout, TimeUnit.MILLISECONDS);
            }
            if (request.readTimeout != -1) {
                builder.readTimeout(request.readTimeout, TimeUnit.MILLISECONDS);
            }
            okHttpClient = builder.build();
        }
        return okHttpClient;
    }

    public static long parseRangeLength(String str) {
        return parseContentRangeLength(str);
    }

    public static ArrayMap getActiveCalls() {
        return activeCalls;
    }

    public static <T> boolean isValid(DownloadRequest<T> request) {
        return request != null
                && !TextUtils.isEmpty(request.key)
                && !TextUtils.isEmpty(request.url)
                && request.file != null;
    }

    /**
     * Returns null for an invalid request; otherwise it returns the Call from startDownload, which
     * may also be null.
     */
    public static <T> Call download(DownloadRequest<T> request, DownloadListener<T> listener) {
        if (!isValid(request)) {
            return null;
        }
        return startDownload(request, createClient(request), listener);
    }

    public static <T> Call startDownload(final DownloadRequest<T> request, final OkHttpClient okHttpClient, final DownloadListener<T> listener) {
        if (okHttpClient == null || !isValid(request)) {
            return null;
        }
        Call existing = null;
        ArrayMap map = getActiveCalls();
        try {
            synchronized (map) {
                existing = (Call) map.get(request.key);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        // A live call for the same key is returned as is, and this listener gets no callbacks from
        // it; a canceled call is replaced.
        if (existing != null) {
            if (!existing.isCanceled()) {
                return existing;
            }
        }
        String url = request.url;
        final Request.Builder rbuilder = new Request.Builder();
        rbuilder.url(url);
        rbuilder.get();
        final File targetFile = FileUtils.prepareFile(request.file);
        final long offset;
        if (!request.restart) {
            // resume from the bytes already on disk
            offset = FileUtils.getFileLength(targetFile);
            // Example: 1000 bytes already on disk sends RANGE: bytes=1000-.
            if (offset > 0) {
                rbuilder.header("RANGE", "bytes=" + offset + "-");
            }
        } else {
            // With restart the file is later opened without append, so old content is overwritten.
            offset = 0L;
        }
        Request okRequest = rbuilder.build();
        Call call = null;
        try {
            call = okHttpClient.newCall(okRequest);
            // The call is registered before enqueue so cancelDownload can reach it as soon as it
            // is running.
            synchronized (map) {
                map.put(request.key, call);
            }
            call.enqueue(new Callback() {
                @Override
                public void onFailure(Call call, IOException e) {
                    notifyResult(request, listener, false, e, call.isCanceled());
                }

                @Override
                public void onResponse(Call call, Response response) throws IOException {
                    boolean ok = false;
                    Throwable throwable = null;
                    if (!response.isSuccessful()) {
                        // The response is closed before its status is checked; code() still works
                        // after close.
                        response.close();
                        // 416: the requested range is not satisfiable, so drop the partial file and retry without it
                        if (response.code() == 416 && !call.isCanceled()) {
                            targetFile.delete();
                            // The retry reuses this callback and replaces the key's entry, so
                            // cancelDownload and finishDownload act on the new call.
                            Request.Builder builder = response.request().newBuilder();
                            builder.removeHeader("RANGE");
                            Request okRequest2 = builder.build();
                            if (!call.isCanceled()) {
                                Call call2 = okHttpClient.newCall(okRequest2);
                                ArrayMap map = getActiveCalls();
                                synchronized (map) {
                                    map.put(request.key, call2);
                                }
                                call2.enqueue(this);
                                return;
                            }
                        }
                    } else {
                        ResponseBody body = response.body();
                        long contentLength = body.contentLength();
                        BufferedSource source = body.source();
                        boolean resume = offset > 0;
                        long rangeStart;
                        if (resume) {
                            // Example: Content-Range bytes 1000-1999/2000 gives 1000. A missing or
                            // unparsable header gives 0 and turns resume off. This also covers the
                            // retry after a 416, where offset still holds the old length.
                            rangeStart = parseRangeLength(response.header("Content-Range"));
                            resume = rangeStart > 0;
                        } else {
                            rangeStart = 0L;
                        }
                        // A rejected download is canceled and returns without notifyResult, so
                        // onFinish is not called. The key stays mapped to a canceled call, which
                        // the next startDownload for that key replaces.
                        if (listener != null && !listener.shouldDownload(request, rangeStart, contentLength)) {
                            call.cancel();
                            return;
                        }
                        if (resume) {
                            // A partial reply's contentLength counts only the remaining bytes, so
                            // adding offset gives the full size; for example, offset 1000 and body
                            // 1000 give 2000. A zero-length body turns resume off.
                            if (contentLength == 0) {
                                resume = false;
                            } else {
                                contentLength += offset;
                            }
                        }
                        // Appends only when resuming; otherwise the file is truncated.
                        BufferedSink sink = Okio.buffer(Okio.sink(new FileOutputStream(targetFile, resume)));
                        // A body of length 0 or unknown length (-1) is not copied, so the result
                        // stays false.
                        if (contentLength > 0) {
                            long start = resume ? rangeStart : 0L;
                            long total = start;
                            try {
                                // Each pass moves up to 2048 bytes into the sink's buffer, and
                                // emitCompleteSegments writes full segments to the file, which
                                // keeps the buffer small.
                                for (long readCount; (readCount = source.read(sink.getBuffer(), 2048L)) != -1; ) {
                                    total += readCount;
                                    sink.emitCompleteSegments();
                                    if (listener != null) {
                                        listener.onProgress(request, contentLength, start, total);
                                    }
                                }
                                sink.writeAll(source);
                                ok = true;
                            } catch (Throwable error) {
                                throwable = error;
                            }
                        }
                        sink.flush();
                        sink.close();
                    }
                    // Also reached after a non-success reply that is not retried, which reports
                    // false with no throwable.
                    boolean canceled = call.isCanceled();
                    notifyResult(request, listener, ok, throwable, canceled);
                }
            });
        } catch (Exception e2) {
            // An error while creating, registering or enqueuing the call is reported at once as a
            // failure.
            finishDownload(request, listener, false, e2, false);
        }

        return call;
    }

    /**
     * The listener is called after the key leaves activeCalls. The removal runs on every finish,
     * including failures, so a later download with the same key starts a new call.
     */
    public static <T> void finishDownload(DownloadRequest<T> request, DownloadListener<T> listener, boolean result, Throwable throwable, boolean canceled) {
        try {
            synchronized (activeCalls) {
                // Whatever call is under the key is removed, which after a 416 retry is the
                // replacement.
                Call call = activeCalls.get(request.key);

                if (call != null) {
                    activeCalls.remove(request.key);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        if (listener != null) {
            listener.onFinish(request, result, throwable, canceled);
        }

    }

    /**
     * Cancels and drops the key at once, so when the call's callback later reaches finishDownload
     * there is nothing left to remove.
     */
    public static void cancelDownload(String tag) {
        if (DebugConfig.enabled) {
            Log.d("OkHttpToolkit", "cancelDownload: " + tag);
        }
        synchronized (getActiveCalls()) {
            Call call = activeCalls.get(tag);
            if (call != null) {
                call.cancel();
                activeCalls.remove(tag);
            }

        }
    }

    public static long parseContentRangeLength(String contentRangeStr) {
        long len = 0;
        do {
            if (TextUtils.isEmpty(contentRangeStr)) {
                break;
            }
            if (contentRangeStr.indexOf("bytes") == -1) {
                break;
            }

            int rangeEnd = -1;
            contentRangeStr = contentRangeStr.substring(5).trim();
            if ((rangeEnd = contentRangeStr.indexOf("-")) != -1) {
                try {
                    len = Long.parseLong(contentRangeStr.substring(0, rangeEnd));
                } catch (Exception e) {
                    len = 0;
                    break;
                }
            }
        } while (false);
        return len;
    }
}
