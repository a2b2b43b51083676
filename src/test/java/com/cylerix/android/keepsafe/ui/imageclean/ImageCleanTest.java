package com.cylerix.android.keepsafe.ui.imageclean;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.cylerix.android.keepsafe.ScreenKit;
import com.honor.myclear.mysjql.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import app.storage.StorageKit;
import app.usereport.scan.ScanDataHolder;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Image clean: the scan finds the screenshots on the storage and the main screen lists them with their size. */
@RunWith(RobolectricTestRunner.class)
public class ImageCleanTest {
    private final Application app = RuntimeEnvironment.getApplication();

    @Before
    public void setUp() {
        StorageKit.storage();
        ScreenKit.forgetTaps();
    }

    @Test
    public void scanFindsTheScreenshots() throws Exception {
        StorageKit.file("DCIM/Screenshots/s1.png", 20_480);
        StorageKit.file("DCIM/Screenshots/s2.png", 10_240);
        StorageKit.file("DCIM/.thumbnails/t1.jpg", 4_096);

        Activity scan = Robolectric.buildActivity(ImageCleanScanActivity.class, new Intent(app, ImageCleanScanActivity.class)).setup().get();
        StorageKit.until("the scan", () -> shadowOf(scan).peekNextStartedActivity() != null);
        Intent main = shadowOf(scan).getNextStartedActivity();
        assertEquals(ImageCleanMainActivity.class.getName(), main.getComponent().getClassName());
        assertTrue(main.getLongExtra("intent_param_total_size_cache", 0) >= 30_720);

        Activity list = Robolectric.buildActivity(ImageCleanMainActivity.class, main).setup().get();
        ScreenKit.idle(1000);
        String screen = ScreenKit.text(list);
        assertTrue(screen, screen.contains("Screenshots\n30.0KB\n"));
        ViewGroup rows = list.findViewById(R.id.vgContainer);
        assertEquals(rows.getChildAt(0).getBottom(), rows.getChildAt(5).getTop());
    }

    @Test
    public void aPhotoMovedToTheTrashFromTheViewerLeavesNothingToClean() throws Exception {
        File s1 = StorageKit.file("DCIM/Screenshots/s1.png", 20_480);
        File s2 = StorageKit.file("DCIM/Screenshots/s2.png", 10_240);
        ScanDataHolder.INSTANCE.setNames(new ArrayList<>(Arrays.asList(s1.getAbsolutePath(), s2.getAbsolutePath())));
        Activity list = Robolectric.buildActivity(ImageListActivity.class, new Intent(app, ImageListActivity.class)).setup().get();
        ScreenKit.idle(1000);
        assertTrue(ScreenKit.click(list.getWindow().getDecorView(), app.getString(R.string.Picturecleaning_Recycle_Selectall)));
        assertTrue(list.findViewById(R.id.btnClean).isEnabled());

        // The user opens a photo and moves it to the trash there; the rest of the grid is shown unselected.
        RecyclerView grid = list.findViewById(R.id.rvGallery);
        grid.getChildAt(1).performClick();
        Intent viewer = shadowOf(list).getNextStartedActivity();
        assertEquals(ViewImageActivity.class.getName(), viewer.getComponent().getClassName());
        shadowOf(list).receiveResult(viewer, Activity.RESULT_OK, new Intent()
                .putExtra("INTENT_RESULT_IMAGE_PATH", s1.getAbsolutePath()).putExtra("OPERATION_TYPE", 0));
        ScreenKit.idle(1000);
        TextView clean = list.findViewById(R.id.btnClean);
        assertEquals(app.getString(R.string.PictureCleanup_CleanupNone), clean.getText().toString());
        assertFalse(clean.isEnabled());
    }
}
