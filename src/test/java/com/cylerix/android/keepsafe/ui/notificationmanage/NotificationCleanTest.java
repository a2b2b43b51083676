package com.cylerix.android.keepsafe.ui.notificationmanage;

import android.app.Activity;
import android.app.Application;
import android.app.Notification;
import android.content.Intent;
import android.os.Process;
import android.provider.Settings;
import android.service.notification.StatusBarNotification;
import android.text.SpannableString;

import com.cylerix.android.keepsafe.ScreenKit;
import com.cylerix.android.keepsafe.data.local.helper.NotificationDaoHelper;
import com.cylerix.android.keepsafe.service.NotificationMonitorService;
import com.honor.myclear.mysjql.R;

import butterknife.internal.DebouncingOnClickListener;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import app.storage.StorageKit;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Notification cleaner: once on, the caught notifications of the apps are listed and cleared. */
@RunWith(RobolectricTestRunner.class)
public class NotificationCleanTest {
    private static final String CHAT = "com.example.chat";
    private final Application app = RuntimeEnvironment.getApplication();

    @Before
    public void setUp() throws ReflectiveOperationException {
        StorageKit.storage();
        ScreenKit.forgetTaps();
        // ButterKnife's tap guard is static: a tap left pending by an earlier screen is forgotten.
        ScreenKit.setStatic(DebouncingOnClickListener.class, "enabled", true);
        StorageKit.installAndAnnounce(CHAT, "Chat");
        // The user gives the app notification access in the system settings.
        Settings.Secure.putString(app.getContentResolver(), "enabled_notification_listeners",
                app.getPackageName() + "/" + NotificationMonitorService.class.getName());
    }

    @Test
    public void caughtNotificationsAreListedAndCleared() throws Exception {
        Activity guide = Robolectric.buildActivity(NotificationCleanGuideActivity.class, new Intent(app, NotificationCleanGuideActivity.class)).setup().get();
        guide.findViewById(R.id.btn_open).performClick();
        assertEquals(NotificationCleanActivity.class.getName(), shadowOf(guide).getNextStartedActivity().getComponent().getClassName());

        Notification note = new Notification.Builder(app, "chat").setSmallIcon(android.R.drawable.ic_dialog_info)
                .setContentTitle("Anna").setContentText("See you at six").build();
        StatusBarNotification posted = new StatusBarNotification(CHAT, CHAT, 7, null, Process.myUid(), 0, note,
                Process.myUserHandle(), null, System.currentTimeMillis());
        NotificationMonitorService monitor = Robolectric.setupService(NotificationMonitorService.class);
        monitor.onNotificationPosted(posted);
        monitor.onNotificationPosted(posted);
        NotificationDaoHelper notes = new NotificationDaoHelper();
        StorageKit.until("the caught notifications", () -> notes.queryCount() == 2);

        Activity list = Robolectric.buildActivity(NotificationListActivity.class, new Intent(app, NotificationListActivity.class)).setup().get();
        StorageKit.until("the list", () -> ScreenKit.text(list).contains("See you at six\n"));
        assertTrue(ScreenKit.text(list), ScreenKit.text(list).contains("Anna\n"));
        assertTrue(ScreenKit.text(list), ScreenKit.text(list).contains("2 messages blocked from 1"));
        list.findViewById(R.id.btn_clean).performClick();
        StorageKit.until("the clean", () -> notes.queryCount() == 0);
        assertTrue(list.findViewById(R.id.tv_percent).isShown());
    }

    @Test
    public void aNotificationWithAStyledTitleIsCaughtToo() throws Exception {
        Activity guide = Robolectric.buildActivity(NotificationCleanGuideActivity.class, new Intent(app, NotificationCleanGuideActivity.class)).setup().get();
        guide.findViewById(R.id.btn_open).performClick();
        Notification note = new Notification.Builder(app, "chat").setSmallIcon(android.R.drawable.ic_dialog_info).build();
        note.extras.putCharSequence(Notification.EXTRA_TITLE, new SpannableString("Anna"));
        note.extras.putCharSequence(Notification.EXTRA_TEXT, new SpannableString("See you at six"));
        NotificationMonitorService monitor = Robolectric.setupService(NotificationMonitorService.class);
        monitor.onNotificationPosted(new StatusBarNotification(CHAT, CHAT, 8, null, Process.myUid(), 0, note,
                Process.myUserHandle(), null, System.currentTimeMillis()));
        NotificationDaoHelper notes = new NotificationDaoHelper();
        StorageKit.until("the caught notification", () -> notes.queryCount() == 1);
    }
}
