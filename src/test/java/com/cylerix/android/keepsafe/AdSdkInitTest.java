package com.cylerix.android.keepsafe;

import com.jalvator.ads.optAdApi.AdTestKit;
import com.jalvator.ads.optAdApi.OptAdSdk;
import com.jalvator.ads.optAdApi.config.OptAdSdkConfig;
import com.pelrivik.android.base.common.UserModel;
import com.sun.net.httpserver.Headers;

import org.junit.After;
import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.List;
import java.util.concurrent.atomic.AtomicInteger;

import app.report.RemoteConfigManager;
import app.sdk.AdSdkManager;
import app.sdk.AdPlatformManager;
import app.util2.PrefsManager;

import static com.jalvator.ads.optAdApi.AdTestKit.ad;
import static com.jalvator.ads.optAdApi.AdTestKit.adn;
import static com.jalvator.ads.optAdApi.AdTestKit.placement;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

/** Init: the application initialises the ad SDK from the server's config and then runs the tasks waiting for it. */
@RunWith(RobolectricTestRunner.class)
public class AdSdkInitTest {

    @BeforeClass
    public static void server() throws Exception {
        AdTestKit.start("", adn(14) + "," + adn(13),
                placement("IAD_PUB_1003003", 2, 2, 1, ad(7101, 14, 2, 0, 2.0, "") + "," + ad(7102, 13, 2, 0, 1.0, "")));
    }

    @AfterClass
    public static void stopServer() {
        AdTestKit.stop();
    }

    @After
    public void forgetTasks() {
        SafeApplication.pendingTasks.clear();
        PrefsManager.getInstance().remove("user_bean_key");
    }

    @Test
    public void initFetchesPlacementsAndRunsPendingTasks() {
        SafeApplication app = (SafeApplication) RuntimeEnvironment.getApplication();
        RemoteConfigManager.getInstance().config = null;
        AtomicInteger ran = new AtomicInteger();
        // As SplashActivity queues the open-ad preload until the SDK is up.
        SafeApplication.pendingTasks.add(ran::incrementAndGet);

        SafeApplication.initNewAdSdk(app);

        assertEquals(1, ran.get());
        assertTrue(SafeApplication.pendingTasks.isEmpty());
        assertTrue(OptAdSdk.isInitialize());
        assertEquals(2, AdTestKit.rule("IAD_PUB_1003003", 7101).getSetting().getStrategyMode());
        assertTrue("networks of the config are set up", AdTestKit.waitFor(() -> AdPlatformManager.getInstance().getPlatform(14) != null
                && AdPlatformManager.getInstance().getPlatform(13) != null));
        OptAdSdkConfig config = AdSdkManager.getInstance().getSdkConfig();
        OptAdSdk.activeMax();
        assertSame("the app's config stays", config, AdSdkManager.getInstance().getSdkConfig());
    }

    @Test
    public void eachConfigRequestIsSignedAfresh() {
        SafeApplication.initNewAdSdk((SafeApplication) RuntimeEnvironment.getApplication());
        assertTrue(OptAdSdk.isInitialize());
        RemoteConfigManager manager = RemoteConfigManager.getInstance();
        // An answer an earlier test left queued never clears the in-flight flag (see AdTestKit).
        manager.loading.set(false);
        List<Headers> sent = AdTestKit.server.requestHeaders;
        for (int i = 0; i < 2; i++) {
            int before = sent.size();
            // As the three-hourly config refresh does.
            manager.fetchRemoteConfig(null);
            assertTrue("config request answered", AdTestKit.waitFor(() -> sent.size() > before && !manager.loading.get()));
        }
        Headers first = sent.get(sent.size() - 2);
        Headers second = sent.get(sent.size() - 1);
        assertNotNull(second.getFirst("nonce"));
        assertNotEquals(first.getFirst("nonce"), second.getFirst("nonce"));
        assertNotEquals(first.getFirst("sign"), second.getFirst("sign"));
    }

    @Test
    public void vipUserGetsNoAdSdkAndTasksWait() {
        UserModel vip = new UserModel();
        vip.user_level = 1;
        PrefsManager.getInstance().put("user_bean_key", vip);
        AtomicInteger ran = new AtomicInteger();
        SafeApplication.pendingTasks.add(ran::incrementAndGet);

        SafeApplication.initNewAdSdk((SafeApplication) RuntimeEnvironment.getApplication());

        assertEquals(0, ran.get());
        assertEquals(1, SafeApplication.pendingTasks.size());
    }
}
