package analytics.event2;

import android.app.Application;

import com.cylerix.android.keepsafe.ApiKit;
import com.cylerix.android.keepsafe.SystemSteps;
import com.cylerix.android.keepsafe.ui.SplashActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.time.Duration;
import java.util.List;
import java.util.Map;

import apiserver.ApiStubServer;
import app.agent.prefs.AgentPrefs;
import app.clean.model.SafeWebApiClient;
import app.util2.PreferenceHelper;
import app.event.BaseEvent;
import app.event.InstallRegisterEvent;
import dataserver.DataServer;
import event.report.EventReporter;
import event.report.store.EventRecord;
import igg.agent.EventConfig;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/**
 * Event reporting: tracked events wait in the event database and go to the analytics server (the
 * data server stand-in on a local port, reached through -Ddata.server) in batches.
 */
@RunWith(RobolectricTestRunner.class)
public class EventTrackerTest {
    private final Application app = RuntimeEnvironment.getApplication();
    private final EventReporter reporter = EventReporter.getInstance();
    private File received;
    private DataServer server;
    private int retryDelay;
    private int nextDelay;
    private final SafeWebApiClient previousClient = SafeWebApiClient.SingletonHolder.instance;
    private ApiStubServer api;

    @Before
    public void setUp() throws Exception {
        received = new File(app.getCacheDir(), "received-events.jsonl");
        server = DataServer.start(0, received);
        System.setProperty("data.server", "http://127.0.0.1:" + server.getPort());
        retryDelay = EventConfig.INSTANCE.readTimeout;
        nextDelay = EventConfig.INSTANCE.connectTimeout;
        // The reporter is one per process: give it this test's app, as a new process's start does.
        reporter.executor.submit(() -> { }).get();
        reporter.cancelScheduled();
        reporter.uploading.set(false);
        reporter.retryCount = 0;
        reporter.networkCallback = null;
        reporter.queue.events.clear();
        reporter.queue.pendingBatch = null;
        reporter.queue.store = null;
        reporter.queue.lastFlushTime = 0;
        BaseEvent.retryMap.clear();
        InstallRegisterEvent.registering = false;
        EventReporter.initialized = false;
        reporter.init(app);
    }

    @After
    public void tearDown() {
        server.stop();
        System.clearProperty("data.server");
        EventConfig.INSTANCE.readTimeout = retryDelay;
        EventConfig.INSTANCE.connectTimeout = nextDelay;
        reporter.cancelScheduled();
        BaseEvent.retryMap.clear();
        UpEventBlacklist.blacklistSet.clear();
        UpEventBlacklist.getInstance().syncing = false;
        if (api != null) {
            ApiKit.stop(api);
            SafeWebApiClient.SingletonHolder.instance = previousClient;
        }
    }

    private String received() {
        try {
            return received.exists() ? new String(Files.readAllBytes(received.toPath()), StandardCharsets.UTF_8) : "";
        } catch (Exception e) {
            return "";
        }
    }

    /** Stored events whose name starts with the given text. */
    private int stored(String name) {
        int count = 0;
        for (EventRecord record : reporter.queue.store.loadEvents(0)) {
            if (record.content.contains("\"behavior_id\":\"" + name)) {
                count++;
            }
        }
        return count;
    }

    @Test
    public void eventsReachTheServerOnceTheFirstStartIsRegistered() throws Exception {
        // A lone event waits in the database (for a full batch or the cache delay) until the first
        // start registers; the registration's upload takes it along.
        EventTracker.trackEvent("Home_JunkClean_Click", app);
        Robolectric.buildActivity(SplashActivity.class).setup();

        SystemSteps.waitUntil("the event at the server", () -> received().contains("\"behavior_id\":\"Home_JunkClean_Click\""));
        assertTrue(received().contains("\"event\":\"register\""));
        // Only the sent event is awaited: an event the start tracks after the last upload (the ad
        // SDK's init result) rightly waits for its cache delay, 60 to 180 s.
        SystemSteps.waitUntil("the sent events to leave the database", () -> stored("Home_JunkClean_Click") == 0);
    }

    @Test
    public void aFailedUploadKeepsTheEventsUntilTheRetryDeliversThem() throws Exception {
        // A returning user (registered on an earlier start), half a minute into the session.
        AgentPrefs.putLong(app, "REGISTER_TIME", 1L);
        SystemSteps.idle(Duration.ofSeconds(31));
        EventConfig.INSTANCE.readTimeout = 1500;
        EventConfig.INSTANCE.connectTimeout = 500;
        int port = server.getPort();
        server.stop();

        for (int i = 0; i < EventConfig.INSTANCE.getMaxCount(0); i++) {
            EventTracker.trackEventById("Boost_Click_" + i);
        }
        SystemSteps.waitUntil("the failed upload", () -> reporter.retryCount == 1);
        assertEquals(20, stored("Boost_Click_"));

        server = DataServer.start(port, received);
        SystemSteps.waitUntil("the retry", () -> received().contains("\"Boost_Click_0\"") && received().contains("\"Boost_Click_19\""));
        SystemSteps.waitUntil("the sent events to leave the database", () -> stored("Boost_Click_") == 0);
    }

    @Test
    public void eventsOnTheUploadBlacklistAreNotQueued() throws Exception {
        // The upload blacklist as an earlier start stored it: one event, and one event with one sub id.
        SystemSteps.waitUntil("the blacklist that the start loads", () -> !UpEventBlacklist.getInstance().syncing);
        UpEventBlacklist.blacklistSet.clear();
        PreferenceHelper.getInstance().putString("up_event_black_list",
                "{\"version\":3,\"library\":{\"1\":{\"Home_Ad_Show\":[]},\"2\":{\"Wifi_Scan\":[\"auto\"]}}}");

        EventTracker.trackEvent("Home_Ad_Show", app);
        EventTracker.trackEvent("Home_JunkClean_Click", app);
        SystemSteps.waitUntil("the allowed event", () -> stored("Home_JunkClean_Click") == 1 || received().contains("\"Home_JunkClean_Click\""));
        assertEquals(0, stored("Home_Ad_Show"));
        assertFalse(received().contains("Home_Ad_Show"));
        assertTrue(UpEventBlacklist.getInstance().isAppEventBlacklisted("Wifi_Scan", "auto"));
        assertFalse(UpEventBlacklist.getInstance().isAppEventBlacklisted("Wifi_Scan", "manual"));
    }

    @Test
    public void anEventOnTheApiServersBlacklistNoLongerReachesTheServerWhileOthersDo() throws Exception {
        // The API server blocks one event; the start's blacklist sync asks it (the bundled list is version 0).
        api = ApiKit.start();
        api.eventBlacklist.putAll(Map.of("version", 1, "library", Map.of("1", Map.of("Home_Ad_Show", List.of()))));
        SafeWebApiClient.SingletonHolder.instance = new SafeWebApiClient();
        SystemSteps.waitUntil("the served blacklist", () -> UpEventBlacklist.blacklistSet.contains("Home_Ad_Show"));

        EventTracker.trackEvent("Home_Ad_Show", app);
        EventTracker.trackEvent("Home_JunkClean_Click", app);
        Robolectric.buildActivity(SplashActivity.class).setup();
        SystemSteps.waitUntil("the allowed event at the server", () -> received().contains("\"behavior_id\":\"Home_JunkClean_Click\""));
        assertFalse(received().contains("Home_Ad_Show"));
    }
}
