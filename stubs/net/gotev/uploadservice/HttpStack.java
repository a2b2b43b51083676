/* Stand-in for android-upload-service (net.gotev, not served by Maven Central in this version): uploads run on a background thread through OkHttp instead of in a service. */
package net.gotev.uploadservice;

import okhttp3.OkHttpClient;

public interface HttpStack {
    OkHttpClient getClient();
}
