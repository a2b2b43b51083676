package com.cylerix.android.keepsafe.ui.appmanage;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.provider.Settings;
import android.view.View;
import android.widget.TextView;

import androidx.viewpager2.widget.ViewPager2;

import com.cylerix.android.keepsafe.ScreenKit;
import com.honor.myclear.mysjql.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowEnvironment;

import java.util.ArrayList;
import java.util.Collections;

import app.clean.model.ScanStatistics;
import app.clean.model.UseReportManager;
import app.storage.StorageKit;
import app.util2.PrefsManager;
import app.util3.JsonUtil;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** App manager: the installed apps are listed, and the chosen one goes to the system's uninstall. */
@RunWith(RobolectricTestRunner.class)
public class AppManageTest {
    private final Application app = RuntimeEnvironment.getApplication();

    @Before
    public void setUp() {
        StorageKit.storage();
        ScreenKit.forgetTaps();
        StorageKit.installAndAnnounce("com.example.notes", "Notes");
    }

    @Test
    public void chosenAppIsUninstalled() throws Exception {
        Activity manager = Robolectric.buildActivity(AppManageActivity.class, new Intent(app, AppManageActivity.class)).setup().get();
        View root = manager.getWindow().getDecorView();
        StorageKit.until("the apps", () -> ScreenKit.text(root).contains("Notes\n"));
        assertTrue(((TextView) manager.findViewById(R.id.tv_count)).getText().toString().startsWith("Installed "));

        assertTrue(ScreenKit.click(root, "Notes"));
        manager.findViewById(R.id.btn_uninstall).performClick();
        Intent uninstall = shadowOf(manager).getNextStartedActivity();
        assertEquals(Intent.ACTION_DELETE, uninstall.getAction());
        assertEquals("package:com.example.notes", uninstall.getDataString());
        // ButterKnife takes taps again once the main looper runs.
        ScreenKit.idle(100);
    }

    @Test
    public void chooseAllAfterTheRowsWereUnchosenChoosesThemAgain() throws Exception {
        Activity manager = Robolectric.buildActivity(AppManageActivity.class, new Intent(app, AppManageActivity.class)).setup().get();
        View root = manager.getWindow().getDecorView();
        StorageKit.until("the apps", () -> ScreenKit.text(root).contains("Notes\n"));

        // Choose all, unchoose the row again, then choose all once more.
        manager.findViewById(R.id.iv_choose_all).performClick();
        ScreenKit.idle(100);
        assertTrue(ScreenKit.click(root, "Notes"));
        ScreenKit.idle(100);
        manager.findViewById(R.id.iv_choose_all).performClick();
        ScreenKit.idle(100);

        manager.findViewById(R.id.btn_uninstall).performClick();
        ScreenKit.idle(100);
        Intent uninstall = shadowOf(manager).getNextStartedActivity();
        assertNotNull("nothing chosen to uninstall", uninstall);
        assertEquals(Intent.ACTION_DELETE, uninstall.getAction());
    }

    @Test
    public void firstUninstallOfTheDayStartsTheUseReportAfresh() throws Exception {
        // Yesterday's report counted three uninstalls.
        ScanStatistics yesterday = new ScanStatistics();
        yesterday.setScanStartTime(System.currentTimeMillis() - 24L * 60 * 60 * 1000);
        yesterday.setSafeScore(3);
        PrefsManager.getInstance().put("use_report_content", JsonUtil.toJson(yesterday));

        Activity manager = Robolectric.buildActivity(AppManageActivity.class, new Intent(app, AppManageActivity.class)).setup().get();
        View root = manager.getWindow().getDecorView();
        StorageKit.until("the apps", () -> ScreenKit.text(root).contains("Notes\n"));
        assertTrue(ScreenKit.click(root, "Notes"));
        manager.findViewById(R.id.btn_uninstall).performClick();
        ScreenKit.idle(100);

        // Today's report holds only today's uninstall.
        assertEquals(1, UseReportManager.INSTANCE.getUseReportContent().getSafeScore());
    }

    @Test
    public void deniedStoragePromptsSettingsButtonOpensTheSettings() throws Exception {
        AppManageActivity manager = Robolectric.buildActivity(AppManageActivity.class, new Intent(app, AppManageActivity.class)).setup().get();
        ScreenKit.idle(100);
        shadowOf(app).clearNextStartedActivities();

        manager.onFailed(1, new ArrayList<>(Collections.singletonList(Manifest.permission.READ_EXTERNAL_STORAGE)));
        ScreenKit.idle(100);
        assertTrue(ScreenKit.click(ShadowDialog.getLatestDialog().getWindow().getDecorView(), app.getString(R.string.permission_setting)));
        Intent settings = shadowOf(app).getNextStartedActivity();
        assertNotNull("the Settings button opened nothing", settings);
        assertEquals(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, settings.getAction());
    }

    @Test
    public void goToApkOpensTheApkTab() {
        ShadowEnvironment.addExternalDir("sdcard");
        AppManageActivity manager = Robolectric.buildActivity(AppManageActivity.class,
                new Intent(app, AppManageActivity.class).putExtra("TAG_IS_GO_APK", true)).setup().get();
        ScreenKit.idle(100);
        assertEquals(2, ((ViewPager2) manager.findViewById(R.id.view_pager)).getCurrentItem());
    }
}
