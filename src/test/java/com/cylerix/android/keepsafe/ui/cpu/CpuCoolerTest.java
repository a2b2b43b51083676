package com.cylerix.android.keepsafe.ui.cpu;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.cylerix.android.keepsafe.ScreenKit;
import com.cylerix.android.keepsafe.ui.result.CommonResultActivity;
import com.honor.myclear.mysjql.R;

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

/** CPU cooler: the scan lists the apps heating the CPU, cooling closes them and shows the result. */
@RunWith(RobolectricTestRunner.class)
public class CpuCoolerTest {
    private final Application app = RuntimeEnvironment.getApplication();

    @Before
    public void setUp() {
        StorageKit.storage();
        ScreenKit.forgetTaps();
        StorageKit.installAndAnnounce("com.example.notes", "Notes");
    }

    @Test
    public void scanListsTheAppsAndCoolingClosesThem() throws Exception {
        Activity scan = Robolectric.buildActivity(CPUScanAndListActivity.class, new Intent(app, CPUScanAndListActivity.class)).setup().get();
        StorageKit.until("the scan", () -> scan.findViewById(R.id.vgResult).getVisibility() == View.VISIBLE);
        ScreenKit.idle(2000);
        assertEquals(app.getString(R.string.PhoneBoost_Result_RunningProgramNumber, "1"),
                ((TextView) scan.findViewById(R.id.tvTotalPrograme)).getText().toString());
        assertTrue(ScreenKit.text(scan), ScreenKit.text(scan).contains("Notes\n"));

        scan.findViewById(R.id.btnAccelerate).performClick();
        Intent cooling = shadowOf(scan).getNextStartedActivity();
        assertEquals(CPUCoolingActivity.class.getName(), cooling.getComponent().getClassName());
        assertEquals(1, cooling.getIntExtra("intent_param_appnum", 0));
        Activity cool = Robolectric.buildActivity(CPUCoolingActivity.class, cooling).setup().get();
        StorageKit.until("the result", () -> shadowOf(cool).peekNextStartedActivity() != null);
        Intent result = shadowOf(cool).getNextStartedActivity();
        assertEquals(CommonResultActivity.class.getName(), result.getComponent().getClassName());
        assertEquals(app.getString(R.string.CPUCooling_Content2), result.getStringExtra("extra_key_info"));
    }
}
