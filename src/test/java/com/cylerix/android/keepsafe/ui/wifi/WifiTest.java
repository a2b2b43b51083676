package com.cylerix.android.keepsafe.ui.wifi;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkCapabilities;
import android.net.NetworkInfo;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.view.View;
import android.widget.TextView;

import com.cylerix.android.keepsafe.ApiKit;
import com.cylerix.android.keepsafe.ScreenKit;
import com.cylerix.android.keepsafe.data.net.model.Config;
import com.cylerix.android.keepsafe.service.AlarmReceiver;
import com.honor.myclear.mysjql.R;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowNetworkCapabilities;
import org.robolectric.shadows.ShadowNetworkInfo;
import org.robolectric.shadows.ShadowWifiInfo;

import apiserver.ApiStubServer;
import app.storage.StorageKit;
import app.util2.PreferenceHelper;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Wi-Fi safety: the home's Wi-Fi Safety checks the connected network and measures its speed. */
@RunWith(RobolectricTestRunner.class)
public class WifiTest {
    private final Application app = RuntimeEnvironment.getApplication();
    private ApiStubServer server;

    @Before
    public void setUp() throws Exception {
        ScreenKit.forgetTaps();
        server = ApiKit.start();
        // The speed test downloads the file that the remote config names, fetched on the "config" alarm.
        server.config.put("speedtest_1st_download_file_url", "/speedtest?size=262144");
        new AlarmReceiver().onReceive(app, new Intent("config"));
        StorageKit.until("the config", () -> PreferenceHelper.getInstance().getObject("config", Config.class) != null);
    }

    @After
    public void tearDown() throws Exception {
        ApiKit.stop(server);
        // The app keeps the config it read in a static.
        ScreenKit.setStatic(Class.forName("app.util3.RemoteConfigKt"), "config", null);
    }

    /** Connects to the Wi-Fi "HomeNet"; a captive portal makes the system's check fail. */
    private void connect(boolean captivePortal) {
        joinHomeNet(app);
        ConnectivityManager cm = (ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE);
        shadowOf(cm).setActiveNetworkInfo(ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED,
                ConnectivityManager.TYPE_WIFI, 0, true, NetworkInfo.State.CONNECTED));
        NetworkCapabilities caps = ShadowNetworkCapabilities.newInstance();
        shadowOf(caps).addTransportType(NetworkCapabilities.TRANSPORT_WIFI);
        shadowOf(caps).addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET);
        shadowOf(caps).addCapability(NetworkCapabilities.NET_CAPABILITY_VALIDATED);
        if (captivePortal) {
            shadowOf(caps).addCapability(NetworkCapabilities.NET_CAPABILITY_CAPTIVE_PORTAL);
        }
        shadowOf(cm).setNetworkCapabilities(cm.getActiveNetwork(), caps);
    }

    /** Robolectric keeps a WifiManager's state per context: each screen's manager sees the connection too. */
    private static void joinHomeNet(Context context) {
        WifiManager wifi = (WifiManager) context.getSystemService(Context.WIFI_SERVICE);
        wifi.setWifiEnabled(true);
        WifiInfo info = ShadowWifiInfo.newInstance();
        shadowOf(info).setSSID("HomeNet");
        shadowOf(info).setBSSID("02:00:00:11:22:33");
        shadowOf(wifi).setConnectionInfo(info);
    }

    private Activity open(Class<? extends Activity> type, Intent intent) {
        // The screen reads the connection as it is created: its manager is connected first.
        ActivityController<? extends Activity> controller = Robolectric.buildActivity(type, intent);
        joinHomeNet(controller.get());
        return controller.setup().get();
    }

    private static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    private static void waitFor(Activity activity, int id, String part) throws InterruptedException {
        for (int i = 0; i < 3000 && !text(activity, id).contains(part); i++) {
            ScreenKit.idle(200);
            Thread.sleep(20);
        }
    }

    @Test
    public void safeNetworkIsReportedAndItsSpeedMeasured() throws Exception {
        connect(false);
        Activity status = open(WifiStatusActivity.class, new Intent(app, WifiStatusActivity.class));
        waitFor(status, R.id.tv_wifi_status, "Safe");
        waitFor(status, R.id.tv_speed, "/s");

        assertEquals("Safe", text(status, R.id.tv_wifi_status));
        assertEquals("HomeNet", text(status, R.id.tv_wifi_name_ok));
        assertEquals(View.VISIBLE, status.findViewById(R.id.layout_safe).getVisibility());
        assertTrue(text(status, R.id.tv_speed), text(status, R.id.tv_speed).endsWith("/s"));
        assertTrue(PreferenceHelper.getInstance().getLong("HomeNet", 0) > 0);

        status.findViewById(R.id.layout_speed_test).performClick();
        Intent speed = shadowOf(status).getNextStartedActivity();
        assertEquals(WifiSpeedActivity.class.getName(), speed.getComponent().getClassName());
        Activity speedScreen = open(WifiSpeedActivity.class, speed);
        waitFor(speedScreen, R.id.tv_speed_postfix, "/s");
        assertTrue(text(speedScreen, R.id.tv_speed_postfix), text(speedScreen, R.id.tv_speed_postfix).endsWith("/s"));
    }

    @Test
    public void captivePortalIsAFoundRiskAndGoingOnShowsRisk() throws Exception {
        connect(true);
        Activity status = open(WifiStatusActivity.class, new Intent(app, WifiStatusActivity.class));
        View danger = status.findViewById(R.id.layout_danger);
        for (int i = 0; i < 100 && danger.getVisibility() != View.VISIBLE; i++) {
            ScreenKit.idle(200);
        }
        assertEquals(View.VISIBLE, danger.getVisibility());
        assertEquals("HomeNet", text(status, R.id.tv_danger_wifi_name));
        assertEquals(View.VISIBLE, status.findViewById(R.id.layout_enable).getVisibility());
        assertEquals(View.GONE, status.findViewById(R.id.layout_dns).getVisibility());
        // HomeNet has a BSSID, so it is not flagged as a fake hotspot.
        assertEquals(View.GONE, status.findViewById(R.id.layout_fake).getVisibility());

        status.findViewById(R.id.btn_go_on).performClick();
        assertEquals("Risk", text(status, R.id.tv_wifi_status));
        assertEquals("1", text(status, R.id.tv_reddot));
    }
}
