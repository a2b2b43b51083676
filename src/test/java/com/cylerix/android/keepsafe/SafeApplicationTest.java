package com.cylerix.android.keepsafe;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;

import app.util2.PreferenceHelper;

/** The start's rules: when the splash shows, the new-user window, the tasks waiting for the ad SDK, updates. */
@RunWith(RobolectricTestRunner.class)
public class SafeApplicationTest {

    @Test
    public void splashShowsOnColdStartAndAfterFiveSecondsInBackground() {
        boolean foreground = SafeApplication.isForeground;
        long background = SafeApplication.backgroundTime;
        try {
            SafeApplication.isForeground = false;
            assertTrue(SafeApplication.shouldShowSplash());
            SafeApplication.isForeground = true;
            SafeApplication.backgroundTime = 0;
            assertFalse(SafeApplication.shouldShowSplash());
            SafeApplication.backgroundTime = System.currentTimeMillis() - 4000;
            assertFalse(SafeApplication.shouldShowSplash());
            SafeApplication.backgroundTime = System.currentTimeMillis() - 6000;
            assertTrue(SafeApplication.shouldShowSplash());
        } finally {
            SafeApplication.isForeground = foreground;
            SafeApplication.backgroundTime = background;
        }
    }

    @Test
    public void recentInstallLastsThirtyMinutesOfTheFirstInstall() {
        boolean first = SafeApplication.firstInstall;
        PreferenceHelper prefs = PreferenceHelper.getInstance();
        try {
            // The first start stored its install time a moment ago.
            assertTrue(SafeApplication.firstInstall);
            assertTrue(SafeApplication.isRecentInstall());
            prefs.putLong("first_install_time_key", System.currentTimeMillis() - (30 * 60 + 30) * 1000L);
            assertTrue(SafeApplication.isRecentInstall());
            prefs.putLong("first_install_time_key", System.currentTimeMillis() - 31 * 60 * 1000L);
            assertFalse(SafeApplication.isRecentInstall());
            prefs.remove("first_install_time_key");
            assertFalse(SafeApplication.isRecentInstall());
            prefs.putLong("first_install_time_key", System.currentTimeMillis());
            SafeApplication.firstInstall = false;
            assertFalse(SafeApplication.isRecentInstall());
        } finally {
            SafeApplication.firstInstall = first;
        }
    }

    @Test
    public void pendingTasksRunOnceInOrderIncludingTasksAddedMeanwhile() {
        List<SafeApplication.PendingTask> saved = new ArrayList<>(SafeApplication.pendingTasks);
        SafeApplication.pendingTasks.clear();
        List<String> ran = new ArrayList<>();
        try {
            SafeApplication.pendingTasks.add(() -> {
                ran.add("a");
                SafeApplication.pendingTasks.add(() -> ran.add("c"));
            });
            SafeApplication.pendingTasks.add(null);
            SafeApplication.pendingTasks.add(() -> ran.add("b"));
            SafeApplication.runPendingTasks();
            assertEquals(List.of("a", "b", "c"), ran);
            assertTrue(SafeApplication.pendingTasks.isEmpty());
            SafeApplication.runPendingTasks();
            assertEquals(3, ran.size());
        } finally {
            SafeApplication.pendingTasks.clear();
            SafeApplication.pendingTasks.addAll(saved);
        }
    }

    @Test
    public void aStartAfterAnUpdateIsMarkedAndTheVersionStored() {
        boolean first = SafeApplication.firstInstall;
        PreferenceHelper prefs = PreferenceHelper.getInstance();
        SafeApplication app = (SafeApplication) RuntimeEnvironment.getApplication();
        try {
            assertFalse(prefs.getBoolean("is_first_install", true));
            assertFalse(prefs.getBoolean("IS_FROM_UPDATE", false));
            // Same version again: a plain restart.
            app.recordInstallVersion();
            assertFalse(SafeApplication.firstInstall);
            assertFalse(prefs.getBoolean("IS_FROM_UPDATE", false));
            prefs.putLong("LAST_INSTALL_VERSION", 10005400L);
            app.recordInstallVersion();
            assertTrue(prefs.getBoolean("IS_FROM_UPDATE", false));
            assertEquals(10005501L, prefs.getLong("LAST_INSTALL_VERSION", 0));
        } finally {
            SafeApplication.firstInstall = first;
        }
    }
}
