package com.cylerix.android.keepsafe.ui.security;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Environment;
import android.view.View;
import android.view.ViewGroup;

import com.cylerix.android.keepsafe.ScreenKit;
import com.honor.myclear.mysjql.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.io.FileOutputStream;
import java.nio.charset.StandardCharsets;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/** Full scan: the home's Full Scan finds the infected file in storage, and deleting it clears the list. */
@RunWith(RobolectricTestRunner.class)
public class FullScanTest {
    /** The industry's antivirus test file, which the app's engine knows as virus 1. */
    static final String EICAR = "X5O!P%@AP[4\\PZX54(P^)7CC)7}$EICAR-STANDARD-ANTIVIRUS-TEST-FILE!$H+H*";
    private final Application app = RuntimeEnvironment.getApplication();
    private File infected;

    @Before
    public void setUp() throws Exception {
        ScreenKit.forgetTaps();
        File download = new File(Environment.getExternalStorageDirectory(), "Download");
        download.mkdirs();
        infected = new File(download, "eicar.com");
        try (FileOutputStream out = new FileOutputStream(infected)) {
            out.write(EICAR.getBytes(StandardCharsets.US_ASCII));
        }
        try (FileOutputStream out = new FileOutputStream(new File(download, "notes.txt"))) {
            out.write("shopping list".getBytes(StandardCharsets.US_ASCII));
        }
    }

    @Test
    public void findsTheInfectedFileAndDeletesIt() throws Exception {
        Activity activity = Robolectric.buildActivity(SecurityFullScanActivity.class, new Intent(app, SecurityFullScanActivity.class)).setup().get();
        ViewGroup files = activity.findViewById(R.id.rv_file);
        for (int i = 0; i < 2000 && !(files.getVisibility() == View.VISIBLE && ScreenKit.text(files).contains("eicar.com")); i++) {
            ScreenKit.idle(100);
            Thread.sleep(30);
        }
        String screen = ScreenKit.text(files);
        assertTrue(screen, screen.contains("eicar.com"));
        assertTrue(screen, screen.contains("EICAR-Test-File"));
        assertFalse(screen, screen.contains("notes.txt"));

        for (int i = 0; i < files.getChildCount(); i++) {
            View delete = files.getChildAt(i).findViewById(R.id.tv_delete);
            if (delete != null) {
                delete.performClick();
                break;
            }
        }
        ScreenKit.idle(500);
        assertFalse(infected.exists());
        assertTrue(activity.findViewById(R.id.sv_recommend).getVisibility() == View.VISIBLE);
    }
}
