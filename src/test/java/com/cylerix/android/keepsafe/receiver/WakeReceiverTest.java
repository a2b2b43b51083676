package com.cylerix.android.keepsafe.receiver;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.location.LocationManager;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.view.View;
import android.widget.TextView;

import com.cylerix.android.keepsafe.SafeApplication;
import com.cylerix.android.keepsafe.SystemSteps;
import com.cylerix.android.keepsafe.notification.ui.BatteryChargeNotifyActivity;
import com.cylerix.android.keepsafe.notification.ui.WifiErrorDialog;
import com.cylerix.android.keepsafe.service.KeepLiveService;
import com.honor.myclear.mysjql.R;
import com.pelrivik.android.base.service.WatchDogService;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowNetworkInfo;
import org.robolectric.shadows.ShadowScanResult;
import org.robolectric.shadows.ShadowWifiInfo;

import java.time.Duration;
import java.util.Collections;

import app.daemon.DaemonEnv;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * System events: the boot broadcast brings up KeepLiveService with its watch dog, and the
 * receivers that the service registers answer the phone's broadcasts (a charger plugged in, an open Wi-Fi joined).
 */
@RunWith(RobolectricTestRunner.class)
public class WakeReceiverTest {
    private final Application app = RuntimeEnvironment.getApplication();
    private boolean foreground;
    private boolean wifiSeen;

    @Before
    public void setUp() {
        foreground = SafeApplication.isForeground;
        wifiSeen = SafeApplication.enabled;
        SafeApplication.isForeground = false;
        resetDaemon();
        SystemSteps.runWatchDog();
    }

    @After
    public void tearDown() {
        SafeApplication.isForeground = foreground;
        SafeApplication.enabled = wifiSeen;
        resetDaemon();
    }

    /** The daemon's state is kept per process: start as a process that was just started. */
    private static void resetDaemon() {
        DaemonEnv.enabled = false;
        DaemonEnv.workServiceClass = null;
        DaemonEnv.watchDogConnections.clear();
        DaemonEnv.watchDogMessenger = null;
    }

    @Test
    public void bootStartsTheKeepAliveServiceAndItsReceiversAnswerTheCharger() throws Exception {
        app.sendBroadcast(new Intent(Intent.ACTION_BOOT_COMPLETED));
        SystemSteps.idle(Duration.ofMillis(100));
        assertTrue(DaemonEnv.enabled);
        assertEquals(KeepLiveService.class, DaemonEnv.workServiceClass);

        // The system brings up the service that DaemonEnv bound; it binds the watch dog.
        Robolectric.buildService(KeepLiveService.class, new Intent(app, KeepLiveService.class)).create().bind();
        SystemSteps.idle(Duration.ofMillis(100));
        assertNotNull(DaemonEnv.watchDogMessenger);
        assertTrue(DaemonEnv.watchDogConnections.containsKey(WatchDogService.class));

        Intent charger = new Intent(Intent.ACTION_POWER_CONNECTED);
        SystemSteps.waitUntil("the service's receivers", () -> shadowOf(app).hasReceiverForIntent(charger));
        // A moment later (the receiver drops a broadcast that follows another within half a
        // second), the charger is plugged in.
        Thread.sleep(600);
        app.sendBroadcast(charger);
        SystemSteps.idle(Duration.ofMillis(100));

        NotificationManager manager = app.getSystemService(NotificationManager.class);
        Notification notice = shadowOf(manager).getNotification(1108);
        Intent popupIntent = shadowOf(notice.fullScreenIntent).getSavedIntents()[0];
        Activity popup = Robolectric.buildActivity(BatteryChargeNotifyActivity.class, popupIntent).setup().get();
        assertNull(shadowOf(manager).getNotification(1108));
        SystemSteps.idle(Duration.ofSeconds(3));
        assertEquals(app.getString(R.string.NewPush730_Txt_StarCharge), ((TextView) popup.findViewById(R.id.charging_improver_text)).getText().toString());
        assertEquals(View.VISIBLE, popup.findViewById(R.id.charging_improver_improver).getVisibility());
    }

    /** The phone joins the Wi-Fi that this access point serves ("[ESS]" alone: an open one). */
    private Intent join(String ssid, String bssid, String capabilities) {
        WifiManager wifi = (WifiManager) app.getSystemService(Context.WIFI_SERVICE);
        WifiInfo info = ShadowWifiInfo.newInstance();
        shadowOf(info).setSSID(ssid);
        shadowOf(info).setBSSID(bssid);
        shadowOf(wifi).setConnectionInfo(info);
        shadowOf(wifi).setScanResults(Collections.singletonList(ShadowScanResult.newInstance(ssid, bssid, capabilities, -50, 2412)));
        return new Intent(WifiManager.NETWORK_STATE_CHANGED_ACTION).putExtra(WifiManager.EXTRA_NETWORK_INFO,
                ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED, ConnectivityManager.TYPE_WIFI, 0, true, NetworkInfo.State.CONNECTED));
    }

    @Test
    public void joiningAnOpenWifiWarnsOncePerNetworkADay() throws Exception {
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION);
        shadowOf(app.getSystemService(LocationManager.class)).setProviderEnabled(LocationManager.GPS_PROVIDER, true);
        NotificationManager manager = app.getSystemService(NotificationManager.class);
        // The phone is on its home Wi-Fi when the service starts.
        app.sendStickyBroadcast(join("HomeNet", "02:00:00:00:00:01", "[WPA2-PSK-CCMP][ESS]"));
        Robolectric.buildService(KeepLiveService.class, new Intent(app, KeepLiveService.class)).create();
        SystemSteps.waitUntil("the service's receivers", () -> shadowOf(app).hasReceiverForIntent(new Intent("wifi_safe_notification_update")));
        Thread.sleep(600);

        app.sendBroadcast(join("CafeFree", "02:00:00:00:00:02", "[ESS]"));
        SystemSteps.idle(Duration.ofMillis(100));
        Notification notice = shadowOf(manager).getNotification(1108);
        Intent popupIntent = shadowOf(notice.fullScreenIntent).getSavedIntents()[0];
        Activity popup = Robolectric.buildActivity(WifiErrorDialog.class, popupIntent).setup().get();
        assertNull(shadowOf(manager).getNotification(1108));
        assertEquals("CafeFree", ((TextView) popup.findViewById(R.id.tv_virus_name)).getText().toString());
        assertEquals(app.getString(R.string.Safety_WiFIDangerous), ((TextView) popup.findViewById(R.id.tv_desc_title)).getText().toString());

        // Back on the same network later that day: no second warning; another open network: one.
        Thread.sleep(600);
        app.sendBroadcast(join("CafeFree", "02:00:00:00:00:02", "[ESS]"));
        SystemSteps.idle(Duration.ofMillis(100));
        assertNull(shadowOf(manager).getNotification(1108));
        Thread.sleep(600);
        app.sendBroadcast(join("AirportWiFi", "02:00:00:00:00:03", "[ESS]"));
        SystemSteps.idle(Duration.ofMillis(100));
        assertNotNull(shadowOf(manager).getNotification(1108));
    }
}
