package com.cylerix.android.keepsafe.ui.scan;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.widget.TextView;

import com.cylerix.android.keepsafe.ScreenKit;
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

/** QR scan: a decoded text is shown on the result screen and kept in the scan history. */
@RunWith(RobolectricTestRunner.class)
public class ScanQRTest {
    private final Application app = RuntimeEnvironment.getApplication();

    @Before
    public void setUp() {
        StorageKit.storage();
        ScreenKit.forgetTaps();
    }

    @Test
    public void resultIsShownAndKeptInTheHistory() throws Exception {
        // What the scan screen starts once the camera decodes a plain-text code.
        Activity scan = Robolectric.buildActivity(Activity.class).setup().get();
        ScanQRResultActivity.Companion.start(scan, "WIFI-GUEST-42", -1);
        Intent started = shadowOf(scan).getNextStartedActivity();
        ScanQRResultActivity result = Robolectric.buildActivity(ScanQRResultActivity.class, started).setup().get();
        assertEquals("WIFI-GUEST-42", ((TextView) result.findViewById(R.id.txv_content)).getText().toString());

        result.onRightClick();
        Intent history = shadowOf(result).getNextStartedActivity();
        assertEquals(ScanQRHistoryActivity.class.getName(), history.getComponent().getClassName());
        Activity list = Robolectric.buildActivity(ScanQRHistoryActivity.class, history).setup().get();
        StorageKit.until("the history", () -> ScreenKit.text(list).contains("WIFI-GUEST-42\n"));
    }
}
