package com.cylerix.android.keepsafe;

import android.provider.Settings;

import org.robolectric.RuntimeEnvironment;

import java.io.IOException;

import apiserver.ApiStubServer;

/**
 * The API stand-in for a test: started on a free port with the app pointed at it (api.server), and
 * the device given the id that the app signs each request with, as a phone has one; stopping it
 * points the app back where it was.
 */
public final class ApiKit {
    private static String previousServer;

    private ApiKit() {
    }

    public static ApiStubServer start() throws IOException {
        previousServer = System.getProperty("api.server");
        ApiStubServer server = new ApiStubServer(0).start();
        System.setProperty("api.server", server.getUrl());
        Settings.Secure.putString(RuntimeEnvironment.getApplication().getContentResolver(), Settings.Secure.ANDROID_ID, "5e1f0c2a9b3d4e67");
        return server;
    }

    public static void stop(ApiStubServer server) {
        server.stop();
        if (previousServer == null) {
            System.clearProperty("api.server");
        } else {
            System.setProperty("api.server", previousServer);
        }
    }
}
