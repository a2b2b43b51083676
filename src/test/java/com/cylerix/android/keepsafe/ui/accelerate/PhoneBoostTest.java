package com.cylerix.android.keepsafe.ui.accelerate;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import com.cylerix.android.keepsafe.ScreenKit;
import com.cylerix.android.keepsafe.ui.dialog.AcceleratePermissionStepDialog;
import com.cylerix.android.keepsafe.ui.result.CommonResultActivity;
import com.honor.myclear.mysjql.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.lang.reflect.Field;

import app.storage.StorageKit;
import app.util2.PrefsManager;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Phone boost: the scan lists the running apps, the boost stops the chosen ones and shows the result. */
@RunWith(RobolectricTestRunner.class)
public class PhoneBoostTest {
    private final Application app = RuntimeEnvironment.getApplication();

    @Before
    public void setUp() {
        StorageKit.storage();
        ScreenKit.forgetTaps();
        StorageKit.installAndAnnounce("com.example.notes", "Notes");
    }

    @Test
    public void scanListsTheAppsAndBoostStopsThem() throws Exception {
        Activity scan = Robolectric.buildActivity(AccelerateScanAndListActivity.class, new Intent(app, AccelerateScanAndListActivity.class)).setup().get();
        View boost = scan.findViewById(R.id.btnAccelerate);
        StorageKit.until("the scan", () -> boost.getVisibility() == View.VISIBLE);
        assertEquals(app.getString(R.string.PhoneBoost_Result_RunningProgramNumber, "1"),
                ((TextView) scan.findViewById(R.id.tvTotalPrograme)).getText().toString());
        // Unticking the app and then choosing all ticks it again.
        StorageKit.until("the rows", () -> scan.findViewById(R.id.iv_choose) != null);
        scan.findViewById(R.id.iv_choose).performClick();
        scan.findViewById(R.id.iv_choose_all).performClick();
        assertTrue(boost.isEnabled());

        boost.performClick();
        Intent cleaning = shadowOf(scan).getNextStartedActivity();
        assertEquals(AccelerateCleaningActivity.class.getName(), cleaning.getComponent().getClassName());
        Activity clean = Robolectric.buildActivity(AccelerateCleaningActivity.class, cleaning).setup().get();
        StorageKit.until("the result", () -> shadowOf(clean).peekNextStartedActivity() != null);
        Intent result = shadowOf(clean).getNextStartedActivity();
        assertEquals(CommonResultActivity.class.getName(), result.getComponent().getClassName());
        assertEquals(app.getString(R.string.Home_ScanResult_PhoneBoost), result.getStringExtra("extra_key_title"));
        // The stopped app is not offered again for a while.
        assertTrue(PrefsManager.getInstance().getString("current_accelerate_package_name_list", "").contains("com.example.notes"));
    }

    @Test
    public void boostScreenIsPaintedInTheThemeColour() throws Exception {
        Activity scan = Robolectric.buildActivity(AccelerateScanAndListActivity.class, new Intent(app, AccelerateScanAndListActivity.class)).setup().get();
        View boost = scan.findViewById(R.id.btnAccelerate);
        StorageKit.until("the scan", () -> boost.getVisibility() == View.VISIBLE);
        boost.performClick();
        Activity clean = Robolectric.buildActivity(AccelerateCleaningActivity.class, shadowOf(scan).getNextStartedActivity()).setup().get();
        ScreenKit.idle(500);
        assertEquals(app.getColor(R.color.c3), ((ColorDrawable) clean.findViewById(R.id.vgRoot).getBackground()).getColor());
    }

    @Test
    public void stepDialogListsTheLackingPermissionsAndKeepsThemUncheckedOnReturn() throws Exception {
        ActivityController<AccelerateScanAndListActivity> controller = Robolectric.buildActivity(AccelerateScanAndListActivity.class, new Intent(app, AccelerateScanAndListActivity.class)).setup();
        AccelerateScanAndListActivity scan = controller.get();
        View boost = scan.findViewById(R.id.btnAccelerate);
        StorageKit.until("the scan", () -> boost.getVisibility() == View.VISIBLE);
        // The screen's own step dialog; the accelerate accessibility service is not enabled here.
        Field field = AccelerateScanAndListActivity.class.getDeclaredField("permissionStepDialog$delegate");
        field.setAccessible(true);
        AcceleratePermissionStepDialog step = (AcceleratePermissionStepDialog) ((kotlin.Lazy<?>) field.get(scan)).getValue();
        step.show(scan.getSupportFragmentManager(), "step");
        ScreenKit.idle(100);
        View dialog = step.getView();
        assertEquals(View.VISIBLE, dialog.findViewById(R.id.vgAccessibility).getVisibility());

        // Back from the settings without enabling it: the row stays unchecked.
        controller.pause().resume();
        ScreenKit.idle(100);
        assertFalse(((CheckBox) dialog.findViewById(R.id.cbAssist)).isChecked());
    }
}
