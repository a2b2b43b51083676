package com.cylerix.android.keepsafe.ui.clean;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;

import com.cylerix.android.keepsafe.ScreenKit;
import com.cylerix.android.keepsafe.ui.result.CommonResultActivity;
import com.honor.myclear.mysjql.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowChoreographer;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;

import app.storage.StorageKit;
import app.util3.AdsGarbageHelper;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Junk clean: the home's Junk Files entry scans, lists the junk by group, cleans it and shows the result. */
@RunWith(RobolectricTestRunner.class)
public class JunkCleanTest {
    private final Application app = RuntimeEnvironment.getApplication();

    @Before
    public void setUp() {
        StorageKit.storage();
        ScreenKit.forgetTaps();
        // The ad-junk rules the app ships, as its first config sync stores them.
        AdsGarbageHelper ads = AdsGarbageHelper.getInstance();
        ads.saveConfig(ads.loadLocalConfig(), ads.adsGarbageDao.getAdsGarbageVersion());
    }

    @Test
    public void homeEntryScansListsAndCleansTheJunk() throws Exception {
        File residual = StorageKit.file("Android/data/com.example.oldapp/files/a.tmp", 300_000);
        File ad = StorageKit.file(".adcache/banner.dat", 200_000);
        File photo = StorageKit.file("DCIM/Camera/p1.jpg", 1000);

        TrashListActivity list = Robolectric.buildActivity(TrashListActivity.class, new Intent(app, TrashListActivity.class)).setup().get();
        StorageKit.until("the scan", () -> list.presenter.getStatus() == 2);
        ScreenKit.idle(2000);
        String screen = ScreenKit.text(list);
        assertTrue(screen, screen.contains("Residual junk files\n293.0KB\n"));
        assertTrue(screen, screen.contains("Ad junk\n234.4KB\n"));
        ScreenKit.click(list.getWindow().getDecorView(), "Residual junk files");
        ScreenKit.idle(1000);
        screen = ScreenKit.text(list);
        assertTrue(screen, screen.contains("com.example.oldapp\nSuggested to clean\n293.0KB\n"));

        list.findViewById(R.id.layout_func).performClick();
        Intent clean = shadowOf(list).getNextStartedActivity();
        assertEquals(TrashCleanAnimationActivity.class.getName(), clean.getComponent().getClassName());
        Activity animation = Robolectric.buildActivity(TrashCleanAnimationActivity.class, clean).setup().get();
        StorageKit.until("the clean", () -> !residual.getParentFile().getParentFile().exists() && !ad.exists());
        ScreenKit.idle(10_000);
        Intent result = shadowOf(animation).getNextStartedActivity();
        assertEquals(CommonResultActivity.class.getName(), result.getComponent().getClassName());
        assertEquals("Cleaned 527.3KB", result.getStringExtra("extra_key_info"));
        assertTrue(photo.exists());
    }

    @Test
    public void cleaningLeftForAMomentStillEndsOnTheResult() throws Exception {
        File ad = StorageKit.file(".adcache/banner.dat", 200_000);
        // Frames come only as the clock moves, as on a device, so the animation is still running when the user leaves.
        ShadowChoreographer.setPaused(true);
        TrashCleanAnimationActivity.pendingTrashList = new ArrayList<>(Collections.singletonList(ad.getPath()));
        Intent clean = new Intent(app, TrashCleanAnimationActivity.class)
                .putExtra("IS_TO_BEST", false).putExtra("extra_from", 2).putExtra("intent_trash_result_size", 200_000L);
        ActivityController<TrashCleanAnimationActivity> animation = Robolectric.buildActivity(TrashCleanAnimationActivity.class, clean).setup();
        // The user pulls down the notification shade (or takes a call) during the clean and comes back.
        animation.pause().resume();
        StorageKit.until("the result", () -> shadowOf(animation.get()).peekNextStartedActivity() != null);
        assertEquals(CommonResultActivity.class.getName(), shadowOf(animation.get()).getNextStartedActivity().getComponent().getClassName());
        assertFalse(ad.exists());
    }
}
