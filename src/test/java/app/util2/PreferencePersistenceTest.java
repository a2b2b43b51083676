package app.util2;

import android.app.Application;
import android.app.QueuedWork;
import android.content.Intent;
import android.widget.CompoundButton;

import com.cylerix.android.keepsafe.ui.setting.Setting120Activity;
import com.honor.myclear.mysjql.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.util.ReflectionHelpers;

import app.sys.stats.PushTimePrefs;

import static com.cylerix.android.keepsafe.Screens.idle;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/** A switch turned off in Settings stays off after the process restarts, and the reminders that read it stop. */
@RunWith(RobolectricTestRunner.class)
public class PreferencePersistenceTest {

    private Setting120Activity openSettings() {
        Application app = RuntimeEnvironment.getApplication();
        Setting120Activity activity = Robolectric.buildActivity(Setting120Activity.class, new Intent(app, Setting120Activity.class)).setup().get();
        idle(1);
        return activity;
    }

    /** What a new process sees: the preference files read again from disk, as SafeApplication opens them. */
    private static void restartProcessState() throws Exception {
        QueuedWork.waitToFinish();
        ReflectionHelpers.setStaticField(Class.forName("android.app.ContextImpl"), "sSharedPrefsCache", null);
        PreferenceHelper.getInstance().init(RuntimeEnvironment.getApplication());
    }

    @Test
    public void switchedOffScanReminderSurvivesRestart() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        assertTrue(PushTimePrefs.isAppInstallScanReminderEnabled(app));
        Setting120Activity settings = openSettings();
        CompoundButton scan = settings.findViewById(R.id.cb_scan);
        assertTrue(scan.isChecked());

        scan.performClick();
        idle(1);
        ShadowDialog.getLatestDialog().findViewById(R.id.btn_confirm).performClick();
        idle(1);

        restartProcessState();
        assertFalse(PushTimePrefs.isAppInstallScanReminderEnabled(app));
        assertFalse(((CompoundButton) openSettings().findViewById(R.id.cb_scan)).isChecked());
    }

    @Test
    public void cancelledSwitchOffKeepsTheReminder() throws Exception {
        Setting120Activity settings = openSettings();
        CompoundButton scan = settings.findViewById(R.id.cb_scan);
        scan.performClick();
        idle(1);
        ShadowDialog.getLatestDialog().findViewById(R.id.btn_cancel).performClick();
        idle(1);

        assertTrue(scan.isChecked());
        restartProcessState();
        assertTrue(PushTimePrefs.isAppInstallScanReminderEnabled(RuntimeEnvironment.getApplication()));
        assertTrue(((CompoundButton) openSettings().findViewById(R.id.cb_scan)).isChecked());
    }
}
