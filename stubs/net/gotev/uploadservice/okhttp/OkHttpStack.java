/* Stand-in for android-upload-service (net.gotev, not served by Maven Central in this version): uploads run on a background thread through OkHttp instead of in a service. */
package net.gotev.uploadservice.okhttp;

import net.gotev.uploadservice.HttpStack;

import okhttp3.OkHttpClient;

public class OkHttpStack implements HttpStack {
    private final OkHttpClient client;

    public OkHttpStack(OkHttpClient client) {
        this.client = client;
    }

    @Override
    public OkHttpClient getClient() {
        return client;
    }
}
