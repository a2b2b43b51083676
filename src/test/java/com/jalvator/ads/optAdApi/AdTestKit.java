package com.jalvator.ads.optAdApi;

import android.os.Looper;

import com.jalvator.ads.optBean.net.AdPlacementData;

import com.squareup.picasso.PicassoProvider;

import org.robolectric.Robolectric;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.time.Duration;
import java.util.function.BooleanSupplier;

import adserver.AdConfigServer;
import adstandin.StandInAds;
import app.ad.config.AdConfig2;
import app.lifecycle.ForegroundTracker;
import app.report.RemoteConfigManager;
import d.b.a.network.ApiClient;
import lib.base.common.url.AdUrls;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * For the ad tests: the ad config/bid/event server stand-in on a free local port, serving a config
 * made by the test, with the app pointed at it before it starts (call start from @BeforeClass);
 * and waiting on the SDK's threads while the main looper runs.
 */
public final class AdTestKit {
    public static AdConfigServer server;
    private static String previousUrl;

    /** An ad instance; more is extra JSON members ("" for none). */
    public static String ad(long id, int adn, int type, int bidType, double ecpm, String more) {
        return "{\"id\":" + id + ",\"adn_id\":" + adn + ",\"ad_type\":" + type + ",\"bid_type\":" + bidType
                + ",\"instance_key\":\"" + (adn == 13 || adn == 25 ? String.valueOf(id) : "key_" + id) + "\",\"ecpm\":" + ecpm
                + ",\"precision\":1,\"expire_time\":3600" + (more.isEmpty() ? "" : "," + more) + "}";
    }

    /** A placement with one rule; each group is a comma-joined list of ads. */
    public static String placement(String id, int type, int mode, int inventory, String... groups) {
        StringBuilder json = new StringBuilder("{\"placement_id\":\"" + id + "\",\"ad_type\":" + type
                + ",\"rules\":[{\"rule_id\":1,\"abt_id\":0,\"version\":1,\"settings\":{\"inventory_limit\":" + inventory
                + ",\"concurrency_limit\":1,\"mode\":" + mode + "},\"groups\":[");
        for (int i = 0; i < groups.length; i++) {
            json.append(i > 0 ? "," : "").append("{\"group_id\":").append(i + 1).append(",\"ads\":[").append(groups[i]).append("]}");
        }
        return json.append("]}]}").toString();
    }

    /** The network's SDK key as the mediation's factory reads it (AdHelper.createAdPlatform). */
    public static String adn(int adn) {
        String key = adn == 4 || adn == 11 || adn == 20 || adn == 25 ? "" : adn == 14 || adn == 24 ? "app#key" : "app1";
        return "{\"adn_id\":" + adn + ",\"sdk_key\":\"" + key + "\"}";
    }

    public static AdConfigServer start(String global, String adns, String... placements) throws Exception {
        File file = File.createTempFile("adconfig", ".json");
        file.deleteOnExit();
        String config = "{\"country\":\"US\",\"data\":{\"global\":{" + global + "},\"adns\":[" + adns
                + "],\"placements\":[" + String.join(",", placements) + "]}}";
        Files.write(file.toPath(), config.getBytes(StandardCharsets.UTF_8));
        server = AdConfigServer.start(0, file);
        previousUrl = System.setProperty(AdUrls.AD_SERVER_URL_PROPERTY, server.url());
        forgetServer();
        return server;
    }

    public static void stop() {
        server.stop();
        if (previousUrl == null) {
            System.clearProperty(AdUrls.AD_SERVER_URL_PROPERTY);
        } else {
            System.setProperty(AdUrls.AD_SERVER_URL_PROPERTY, previousUrl);
        }
        forgetServer();
        StandInAds.NO_FILL.clear();
        StandInAds.PRICES.clear();
    }

    /**
     * The SDK's client reads the server's url once, when it is first made; and a config request
     * whose answer was still queued on the main looper when an earlier test ended never clears
     * its in-flight flag (Robolectric drops the queue), which would hold back every later request.
     */
    private static void forgetServer() {
        ApiClient.instance = null;
        RemoteConfigManager.getInstance().loading.set(false);
    }

    /**
     * What Android does at the process start, before the app's screens: it creates the providers
     * of the manifest; the SDK's hangs the foreground tracker on this application, Picasso's
     * readies the image loader of the native ads.
     */
    public static void startProcess() {
        ForegroundTracker tracker = ForegroundTracker.getInstance();
        ForegroundTracker.initialized = false;
        tracker.activeCount = 0;
        tracker.foreground = false;
        tracker.activityStack.clear();
        Robolectric.setupContentProvider(OptApplicationProvider.class, "com.honor.myclear.mysjql.contextprovider");
        Robolectric.setupContentProvider(PicassoProvider.class, "com.honor.myclear.mysjql.com.squareup.picasso");
    }

    /** Waits until the SDK holds the server's rule for the placement (fetched at the SDK's init). */
    public static AdPlacementData.AdPlacementRule rule(String placementId, long instanceId) {
        AdPlacementData.AdPlacementRule[] rule = new AdPlacementData.AdPlacementRule[1];
        assertTrue("config of " + placementId + " from the server", waitFor(() -> {
            rule[0] = RemoteConfigManager.getInstance().getPlacementRule(AdConfig2.getInstance().getApplicationContext(), placementId);
            return rule[0] != null && rule[0].getInstanceIds() != null && rule[0].getInstanceIds().contains(String.valueOf(instanceId));
        }));
        return rule[0];
    }


    /** Runs the main looper until the condition holds or a minute passes (the app's threads may be slow on a busy machine). */
    public static boolean waitFor(BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 60_000L;
        while (!condition.getAsBoolean()) {
            if (System.currentTimeMillis() > end) {
                return false;
            }
            idle(50);
        }
        return true;
    }

    public static void idle(long millis) {
        try {
            Thread.sleep(millis);
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
        }
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
    }
}
