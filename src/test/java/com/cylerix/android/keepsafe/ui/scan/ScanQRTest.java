package com.cylerix.android.keepsafe.ui.scan;

import android.app.Activity;
import android.Manifest;
import android.app.Application;
import android.content.Intent;
import android.net.Uri;
import android.widget.TextView;

import com.cylerix.android.keepsafe.ApiKit;
import com.cylerix.android.keepsafe.ScreenKit;
import com.honor.myclear.mysjql.R;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.fakes.BaseCursor;

import java.lang.reflect.Field;

import apiserver.ApiStubServer;
import app.storage.StorageKit;
import me.devilsen.czxing.code.BarcodeFormat;
import me.devilsen.czxing.view.ScanListener;
import me.devilsen.czxing.view.ScanView;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** QR scan: a decoded text is shown on the result screen and kept in the scan history. */
@RunWith(RobolectricTestRunner.class)
public class ScanQRTest {
    private final Application app = RuntimeEnvironment.getApplication();
    private ApiStubServer server;

    @Before
    public void setUp() throws Exception {
        StorageKit.storage();
        ScreenKit.forgetTaps();
        // The site check's server; the device's id signs each request.
        server = ApiKit.start();
    }

    @After
    public void tearDown() {
        ApiKit.stop(server);
    }

    @Test
    public void scannedUrlGetsTheSiteCheckVerdict() throws Exception {
        server.safeSites.add("wiki.example");
        server.harmfulSites.add("malware.example");
        assertEquals("Dangerous site", verdict("http://login.malware.example/pay"));
        assertEquals("Safe site", verdict("https://wiki.example/start"));
    }

    /** The camera decodes a code holding the url; the scan screen checks the site and shows the result. */
    private String verdict(String url) throws Exception {
        ScanQRActivity scan = Robolectric.buildActivity(ScanQRActivity.class).setup().get();
        Field listener = ScanView.class.getDeclaredField("scanListener");
        listener.setAccessible(true);
        ((ScanListener) listener.get(scan.findViewById(R.id.mScanView))).onScanSuccess(url, BarcodeFormat.QR_CODE);
        StorageKit.until("the verdict", () -> shadowOf(scan).peekNextStartedActivity() != null);
        Intent started = shadowOf(scan).getNextStartedActivity();
        ScanQRResultActivity result = Robolectric.buildActivity(ScanQRResultActivity.class, started).setup().get();
        assertEquals(url, ((TextView) result.findViewById(R.id.txv_content)).getText().toString());
        return ((TextView) result.findViewById(R.id.txv_result)).getText().toString();
    }

    @Test
    public void pickedImageWithoutAFilePathLeavesTheScreenUsable() {
        // A photo picked in a gallery app that offers no file path for it (one row, no _data column).
        Uri picked = Uri.parse("content://com.example.gallery/photos/7");
        shadowOf(app.getContentResolver()).setCursor(picked, new BaseCursor() {
            @Override
            public boolean moveToFirst() {
                return true;
            }

            @Override
            public int getColumnIndex(String columnName) {
                return -1;
            }

            @Override
            public void close() {
            }
        });
        shadowOf(app).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        ScanQRActivity scan = Robolectric.buildActivity(ScanQRActivity.class).setup().get();
        scan.findViewById(R.id.vg_album).performClick();
        Intent pick = shadowOf(scan).getNextStartedActivityForResult().intent;
        shadowOf(scan).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(picked));
        ScreenKit.idle(100);
        assertNull(scan.getSupportFragmentManager().findFragmentByTag(ScanQRActivity.class.getName()));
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
