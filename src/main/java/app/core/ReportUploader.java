package app.core;

import java.util.Collection;

/**
 * Sends reports to the server; the app hands one in when it starts the report SDK.
 */
public interface ReportUploader {

    interface UploadCallback {
        void onUploadFailed(Collection<ReportItem> items, Throwable e);
    }

    boolean canUpload();

    /**
     * Starts sending the items and returns the request; the callback hears of a failure.
     */
    String upload(Collection<ReportItem> items, UploadCallback callback);
}
