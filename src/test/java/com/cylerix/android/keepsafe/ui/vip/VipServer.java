package com.cylerix.android.keepsafe.ui.vip;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.provider.Settings;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import org.robolectric.RuntimeEnvironment;

import java.io.IOException;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.function.BooleanSupplier;

import app.clean.model.SafeWebApiClient;

/**
 * The app's user and subscription API for the VIP tests, on a free local port: it hands out a user
 * id, lists the plans, accepts a store receipt and from then on reports the user as subscribed.
 * The app reaches it through its api.server setting, read when its web client is made.
 */
final class VipServer implements AutoCloseable {
    final List<String> paths = Collections.synchronizedList(new ArrayList<>());
    final List<String> receipts = Collections.synchronizedList(new ArrayList<>());
    private final HttpServer server;
    private final String previousServer = System.getProperty("api.server");
    private final SafeWebApiClient previousClient = SafeWebApiClient.SingletonHolder.instance;

    VipServer() throws IOException {
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/", this::handle);
        server.start();
        System.setProperty("api.server", "http://127.0.0.1:" + server.getAddress().getPort() + "/");
        SafeWebApiClient.SingletonHolder.instance = new SafeWebApiClient();
        // Every device has an id; the app signs each request with it.
        Settings.Secure.putString(RuntimeEnvironment.getApplication().getContentResolver(), Settings.Secure.ANDROID_ID, "5e1f0c2a9b3d4e67");
    }

    private void handle(HttpExchange ex) throws IOException {
        String path = ex.getRequestURI().getPath();
        JsonObject body = new Gson().fromJson(new InputStreamReader(ex.getRequestBody(), StandardCharsets.UTF_8), JsonObject.class);
        paths.add(path);
        Object reply;
        switch (path) {
            case "/user/getUserId":
                reply = Map.of("code", 0, "data", Map.of("user_id", "u-1001", "token", "t-1001", "user_level", 0));
                break;
            case "/subscription/getItems":
                reply = Map.of("code", 0, "data", List.of(Map.of("item_id", "premium.1year", "period", 0), Map.of("item_id", "premium.1month", "period", 3)));
                break;
            case "/subscription/verifyOrder":
                String receipt = body != null && body.has("receipt_data") ? body.get("receipt_data").getAsString() : "";
                if (!receipt.isEmpty()) {
                    receipts.add(receipt);
                }
                reply = Map.of("code", receipt.isEmpty() ? 1 : 0);
                break;
            case "/user/getUserLevel":
                boolean paid = !receipts.isEmpty();
                reply = Map.of("code", 0, "data", Map.of("user_level", paid ? 1 : 0,
                        "expire_time", paid ? System.currentTimeMillis() + 30L * 24 * 3600 * 1000 : 0,
                        "latest_subscription_detail", Map.of("exist", paid, "status", paid ? 1 : 0, "item_id", "premium.1month")));
                break;
            default:
                reply = Map.of("code", 404, "msg", "not found");
        }
        byte[] bytes = new Gson().toJson(reply).getBytes(StandardCharsets.UTF_8);
        ex.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        ex.sendResponseHeaders(200, bytes.length);
        try (OutputStream out = ex.getResponseBody()) {
            out.write(bytes);
        }
    }

    /** Runs the main looper until the app, working on its background threads, gets there (10 s at most). */
    static boolean await(BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 200 && !done.getAsBoolean(); i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            Thread.sleep(50);
        }
        shadowOf(Looper.getMainLooper()).idle();
        return done.getAsBoolean();
    }

    @Override
    public void close() {
        SafeWebApiClient.SingletonHolder.instance = previousClient;
        if (previousServer == null) {
            System.clearProperty("api.server");
        } else {
            System.setProperty("api.server", previousServer);
        }
        server.stop(0);
    }
}
