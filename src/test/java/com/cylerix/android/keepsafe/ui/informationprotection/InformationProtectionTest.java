package com.cylerix.android.keepsafe.ui.informationprotection;

import android.app.Activity;
import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.os.Process;
import android.provider.Settings;
import android.service.notification.StatusBarNotification;

import com.cylerix.android.keepsafe.ScreenKit;
import com.cylerix.android.keepsafe.data.local.helper.DaoManager;
import com.cylerix.android.keepsafe.data.local.helper.InformationProtectionNotificationDaoHelper;
import com.cylerix.android.keepsafe.receiver.AppInstallReceiver;
import com.cylerix.android.keepsafe.service.NotificationMonitorService;
import com.cylerix.android.keepsafe.ui.home.MainActivity;
import com.honor.myclear.mysjql.R;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import app.util3.ActivityLauncher;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Information protection: turned on with notification access, it hides a protected app's messages and lists them. */
@RunWith(RobolectricTestRunner.class)
public class InformationProtectionTest {
    private static final String CHAT = "com.whatsapp";
    private final Application app = RuntimeEnvironment.getApplication();

    @Before
    public void setUp() {
        ScreenKit.forgetTaps();
        // The app's database, opened afresh for this test's application.
        DaoManager.sDaoSession = null;
        DaoManager.sDaoMaster = null;
        DaoManager.getInstance().mContext = app;
        ApplicationInfo info = new ApplicationInfo();
        info.packageName = CHAT;
        info.nonLocalizedLabel = "WhatsApp";
        PackageInfo packageInfo = new PackageInfo();
        packageInfo.packageName = CHAT;
        packageInfo.applicationInfo = info;
        shadowOf(app.getPackageManager()).installPackage(packageInfo);
        // What AppInstallReceiver.register does at the start.
        AppInstallReceiver.scanInstalledPackages(app);
        // No notification access yet (androidx keeps the last access it read in a static).
        Settings.Secure.putString(app.getContentResolver(), "enabled_notification_listeners", "");
    }

    @After
    public void tearDown() {
        AppInstallReceiver.appInfoMap.remove(CHAT);
    }

    private static void waitFor(Activity activity, String text) throws InterruptedException {
        for (int i = 0; i < 3000 && !ScreenKit.text(activity).contains(text); i++) {
            ScreenKit.idle(200);
            Thread.sleep(20);
        }
    }

    @Test
    public void turnedOnItHidesTheChatAppsMessagesAndListsThem() throws Exception {
        // The recommend card of the feature opens the main screen with mode 18.
        ActivityController<MainActivity> main = Robolectric.buildActivity(MainActivity.class,
                new Intent(app, MainActivity.class).putExtra("intent_param_mode", 18)).setup();
        ScreenKit.idle(2000);
        Intent guide = null;
        for (Intent next = shadowOf(app).getNextStartedActivity(); next != null; next = shadowOf(app).getNextStartedActivity()) {
            if (next.getComponent() != null && next.getComponent().getClassName().equals(InformationProtectionEnableActivity.class.getName())) {
                guide = next;
            }
        }
        main.pause().stop().destroy();
        assertNotNull(guide);
        ActivityController<InformationProtectionEnableActivity> enable =
                Robolectric.buildActivity(InformationProtectionEnableActivity.class, guide).setup();
        // No notification access yet: the open button sends the user to the system's access screen.
        enable.get().findViewById(R.id.btnOpen).performClick();
        assertEquals(Settings.ACTION_NOTIFICATION_LISTENER_SETTINGS, shadowOf(enable.get()).getNextStartedActivity().getAction());
        // Its access guide shows over the settings and the screen waits for the access.
        ScreenKit.idle(600);

        // The user grants access and comes back.
        Settings.Secure.putString(app.getContentResolver(), "enabled_notification_listeners",
                new ComponentName(app, NotificationMonitorService.class).flattenToString());
        enable.pause().stop().restart();
        assertTrue(enable.get().isFinishing());
        Intent protection = shadowOf(enable.get()).getNextStartedActivity();
        assertEquals(InformationProtectionActivity.class.getName(), protection.getComponent().getClassName());

        // The chat app is protected from the first visit on.
        Activity list = Robolectric.buildActivity(InformationProtectionActivity.class, protection).setup().get();
        waitFor(list, "WhatsApp");
        assertTrue(ScreenKit.text(list), ScreenKit.text(list).contains("WhatsApp"));

        // A message arrives from it: the listener takes it off the status bar and keeps it.
        NotificationMonitorService listener = Robolectric.setupService(NotificationMonitorService.class);
        Notification message = new Notification.Builder(app, "chat").setSmallIcon(R.drawable.ic_tip)
                .setContentTitle("Anna").setContentText("See you at 8")
                .setContentIntent(PendingIntent.getActivity(app, 0, new Intent("chat.OPEN"), PendingIntent.FLAG_IMMUTABLE)).build();
        listener.onNotificationPosted(new StatusBarNotification(CHAT, CHAT, 7, null, Process.myUid(), 0, message,
                Process.myUserHandle(), null, System.currentTimeMillis()));
        InformationProtectionNotificationDaoHelper stored = new InformationProtectionNotificationDaoHelper();
        for (int i = 0; i < 3000 && stored.queryCount() == 0; i++) {
            ScreenKit.idle(100);
            Thread.sleep(20);
        }
        assertEquals(1, stored.queryCount());
        NotificationManager notifications = (NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE);
        for (int i = 0; i < 3000 && shadowOf(notifications).getNotification(1000004) == null; i++) {
            Thread.sleep(20);
        }
        assertNotNull(shadowOf(notifications).getNotification(1000004));

        // From now on the feature opens on the hidden messages.
        ActivityLauncher.openInformationProtection(list);
        Intent hidden = shadowOf(list).getNextStartedActivity();
        assertEquals(InformationProtectionNotificationListActivity.class.getName(), hidden.getComponent().getClassName());
        Activity messages = Robolectric.buildActivity(InformationProtectionNotificationListActivity.class, hidden).setup().get();
        waitFor(messages, "See you at 8");
        String screen = ScreenKit.text(messages);
        assertTrue(screen, screen.contains("Anna"));
        assertTrue(screen, screen.contains("See you at 8"));
        // Tapping the message opens it in the chat app, as the message itself would have.
        ScreenKit.forgetTaps();
        assertTrue(ScreenKit.click(messages.getWindow().getDecorView(), "See you at 8"));
        assertEquals("chat.OPEN", shadowOf(app).getNextStartedActivity().getAction());
    }

    @Test
    public void withAccessGrantedTheGuideHandsOverToTheProtectionList() {
        // The guide's poll opens it again once the user has given notification access.
        Settings.Secure.putString(app.getContentResolver(), "enabled_notification_listeners",
                new ComponentName(app, NotificationMonitorService.class).flattenToString());
        InformationProtectionEnableActivity enable = Robolectric.buildActivity(InformationProtectionEnableActivity.class,
                new Intent(app, InformationProtectionEnableActivity.class)).setup().get();
        assertTrue(enable.isFinishing());
        assertEquals(InformationProtectionActivity.class.getName(),
                shadowOf(enable).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void theProtectionListShowsItsGroupTitle() throws Exception {
        Activity list = Robolectric.buildActivity(InformationProtectionActivity.class,
                new Intent(app, InformationProtectionActivity.class)).setup().get();
        waitFor(list, "WhatsApp");
        String screen = ScreenKit.text(list);
        assertTrue(screen, screen.contains("WhatsApp"));
        assertTrue(screen, screen.contains(app.getString(R.string.InformationProtection_MessengeHide)));
    }
}
