package com.cylerix.android.keepsafe.ui.permission;

import android.Manifest;
import android.app.Application;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PermissionInfo;
import android.provider.Settings;
import android.view.View;

import com.cylerix.android.keepsafe.widget.PermissionControllView;
import com.honor.myclear.mysjql.R;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowChoreographer;

import static com.cylerix.android.keepsafe.Screens.click;
import static com.cylerix.android.keepsafe.Screens.find;
import static com.cylerix.android.keepsafe.Screens.idle;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

/** Permission manager: the sensitive-permission scan lists the apps holding them; an app's page lists its permissions and opens its settings. */
@RunWith(RobolectricTestRunner.class)
public class PermissionManagerTest {

    private final Application app = RuntimeEnvironment.getApplication();

    @After
    public void resumeFrames() {
        ShadowChoreographer.setPaused(false);
    }

    private void install(String packageName, String label, String... permissions) {
        ApplicationInfo info = new ApplicationInfo();
        info.packageName = packageName;
        info.nonLocalizedLabel = label;
        PackageInfo packageInfo = new PackageInfo();
        packageInfo.packageName = packageName;
        packageInfo.applicationInfo = info;
        packageInfo.requestedPermissions = permissions;
        shadowOf(app.getPackageManager()).installPackage(packageInfo);
        for (String permission : permissions) {
            PermissionInfo permissionInfo = new PermissionInfo();
            permissionInfo.name = permission;
            shadowOf(app.getPackageManager()).addPermissionInfo(permissionInfo);
        }
    }

    private static View waitFor(View root, String text) throws InterruptedException {
        for (int i = 0; i < 600 && find(root, text) == null; i++) {
            Thread.sleep(100);
            idle(1);
        }
        return find(root, text);
    }

    @Test
    public void scanListsAppsWithSensitivePermissionsAndOpensTheirSettings() throws Exception {
        install("com.example.tracker", "Tracker", Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.READ_PHONE_STATE);
        install("com.example.notes", "Notes", Manifest.permission.INTERNET);
        // The scan's radar loops until the list is in: frames run only as the clock is moved on.
        ShadowChoreographer.setPaused(true);
        DangerousPermissionsActivity scan = Robolectric.buildActivity(DangerousPermissionsActivity.class,
                new Intent(app, DangerousPermissionsActivity.class)).setup().get();
        View list = scan.getWindow().getDecorView();
        assertNotNull(waitFor(list, "Tracker"));
        assertNull(find(list, "Notes"));

        click(list, "Tracker");
        Intent detail = shadowOf(scan).getNextStartedActivity();
        assertEquals(AppDetailActivity.class.getName(), detail.getComponent().getClassName());
        AppDetailActivity page = Robolectric.buildActivity(AppDetailActivity.class, detail).setup().get();
        idle(1);
        View root = page.getWindow().getDecorView();
        assertNotNull(find(root, "2 sensitive permissions"));
        assertNotNull(find(root, "Location"));
        assertNotNull(find(root, "Phone"));

        page.findViewById(R.id.btn_see_details).performClick();
        Intent settings = shadowOf(page).getNextStartedActivity();
        assertEquals(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, settings.getAction());
        assertEquals("com.example.tracker", settings.getData().getSchemeSpecificPart());
    }

    @Test
    public void permissionScreenMarksWhatIsStillMissing() {
        PermissionControllActivity screen = Robolectric.buildActivity(PermissionControllActivity.class,
                new Intent(app, PermissionControllActivity.class)).setup().get();
        idle(1);
        View storageRow = (View) find(screen.getWindow().getDecorView(), "Storage permission").getParent();
        assertEquals(View.VISIBLE, storageRow.findViewById(R.id.tvStatusOpen).getVisibility());
        assertEquals(View.GONE, storageRow.findViewById(R.id.ivStatus).getVisibility());

        shadowOf(app).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        // The card refreshed in place shows the grant, once.
        View card = storageRow;
        while (!(card instanceof PermissionControllView)) {
            card = (View) card.getParent();
        }
        ((PermissionControllView) card).refreshStatus();
        assertEquals(1, ((PermissionControllView) card).getChildCount());
        assertEquals(View.VISIBLE, card.findViewById(R.id.ivStatus).getVisibility());
        screen.finish();
        PermissionControllActivity again = Robolectric.buildActivity(PermissionControllActivity.class,
                new Intent(app, PermissionControllActivity.class)).setup().get();
        idle(1);
        storageRow = (View) find(again.getWindow().getDecorView(), "Storage permission").getParent();
        assertEquals(View.GONE, storageRow.findViewById(R.id.tvStatusOpen).getVisibility());
        assertEquals(View.VISIBLE, storageRow.findViewById(R.id.ivStatus).getVisibility());
        again.finish();
    }
}
