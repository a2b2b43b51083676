/* Stand-in for android-upload-service (net.gotev, not served by Maven Central in this version): uploads run on a background thread through OkHttp instead of in a service. */
package net.gotev.uploadservice;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import java.io.File;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.UUID;

import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

public class BinaryUploadRequest {
    private final Context context;
    private final String url;
    private final String uploadId = UUID.randomUUID().toString();
    private final Map<String, String> headers = new LinkedHashMap<>();
    private String method = "POST";
    private String filePath;
    private UploadStatusDelegate delegate;

    public BinaryUploadRequest(Context context, String serverUrl) {
        this.context = context;
        this.url = serverUrl;
    }

    public BinaryUploadRequest setMethod(String method) {
        this.method = method;
        return this;
    }

    public BinaryUploadRequest addHeader(String name, String value) {
        headers.put(name, value);
        return this;
    }

    public BinaryUploadRequest setFileToUpload(String path) {
        this.filePath = path;
        return this;
    }

    public BinaryUploadRequest setNotificationConfig(UploadNotificationConfig config) {
        return this;
    }

    public BinaryUploadRequest setDelegate(UploadStatusDelegate delegate) {
        this.delegate = delegate;
        return this;
    }

    /**
     * Sends the file and returns its upload id at once; the delegate hears the outcome on the main
     * thread.
     */
    public String startUpload() {
        new Thread(this::upload).start();
        return uploadId;
    }

    private void upload() {
        File file = new File(filePath);
        long total = file.length();
        OkHttpClient client = UploadService.HTTP_STACK != null ? UploadService.HTTP_STACK.getClient() : new OkHttpClient();
        Request.Builder builder = new Request.Builder().url(url)
                .method(method, RequestBody.create(MediaType.parse("application/octet-stream"), file));
        for (Map.Entry<String, String> header : headers.entrySet()) {
            builder.addHeader(header.getKey(), header.getValue());
        }
        try (Response response = client.newCall(builder.build()).execute()) {
            ServerResponse serverResponse = new ServerResponse(response.code(), response.body() != null ? response.body().bytes() : new byte[0]);
            UploadInfo info = new UploadInfo(uploadId, total, total);
            post(() -> {
                delegate.onProgress(context, info);
                if (response.isSuccessful()) {
                    delegate.onCompleted(context, info, serverResponse);
                } else {
                    delegate.onError(context, info, serverResponse, null);
                }
            });
        } catch (Exception e) {
            post(() -> delegate.onError(context, new UploadInfo(uploadId, 0, total), null, e));
        }
    }

    private void post(Runnable runnable) {
        if (delegate != null) {
            new Handler(Looper.getMainLooper()).post(runnable);
        }
    }
}
