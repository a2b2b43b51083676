package app.permission;

import android.Manifest;
import android.app.Dialog;
import android.app.AppOpsManager;
import android.app.Application;
import android.content.Intent;
import android.net.Uri;
import android.provider.Settings;

import com.cylerix.android.keepsafe.ui.permission.PermissionControllActivity;
import com.cylerix.android.keepsafe.util.Android11StoragePermissionHelper;
import com.honor.myclear.mysjql.R;
import com.yanzhenjie.permission.PermissionActivity;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowEnvironment;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import static com.cylerix.android.keepsafe.Screens.click;
import static com.cylerix.android.keepsafe.Screens.idle;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Permission prompts: asked on the permission screen, the answer handed back, settings offered when denied. */
@RunWith(RobolectricTestRunner.class)
public class PermissionRequestTest {

    private final Application app = RuntimeEnvironment.getApplication();
    private ActivityController<PermissionControllActivity> screen;
    private final List<String> answers = new ArrayList<>();

    private final PermissionCallback callback = new PermissionCallback() {
        @Override
        public void onGranted(List<String> permissions, boolean allGranted) {
            answers.add("granted " + permissions + " " + allGranted);
        }

        @Override
        public void onDenied(List<String> permissions, boolean doNotAskAgain) {
            answers.add("denied " + permissions + " " + doNotAskAgain);
        }
    };

    private PermissionControllActivity openPermissionScreen() {
        screen = Robolectric.buildActivity(PermissionControllActivity.class, new Intent(app, PermissionControllActivity.class)).setup();
        idle(1);
        return screen.get();
    }

    @After
    public void close() {
        Android11StoragePermissionHelper.INSTANCE.stopPolling();
        if (screen != null) {
            screen.get().finish();
        }
    }

    /** The system prompt (the library's PermissionActivity, first for the rationale check, then asking); true grants. */
    private void answerPrompt(boolean grant) {
        Intent rationale = shadowOf(app).getNextStartedActivity();
        assertEquals(PermissionActivity.class.getName(), rationale.getComponent().getClassName());
        Robolectric.buildActivity(PermissionActivity.class, rationale).create();
        Intent ask = shadowOf(app).getNextStartedActivity();
        PermissionActivity prompt = Robolectric.buildActivity(PermissionActivity.class, ask).create().get();
        shadowOf(app).getNextStartedActivity(); // the system's own prompt
        String[] asked = ask.getStringArrayExtra("KEY_INPUT_PERMISSIONS");
        int[] results = new int[asked.length];
        Arrays.fill(results, grant ? 0 : -1);
        if (grant) {
            shadowOf(app).grantPermissions(asked);
        }
        prompt.onRequestPermissionsResult(1, asked, results);
        idle(1);
    }

    private void setAllFilesAccess(int mode) {
        shadowOf(app.getSystemService(AppOpsManager.class)).setMode(AppOpsManager.OPSTR_MANAGE_EXTERNAL_STORAGE,
                app.getApplicationInfo().uid, app.getPackageName(), mode);
    }

    @Test
    public void storageRowAsksForAllFilesAccessInSettingsAndComesBackOnceGranted() throws Exception {
        ShadowEnvironment.addExternalDir("sdcard"); // the phone's shared storage, whose all-files access is asked
        setAllFilesAccess(AppOpsManager.MODE_IGNORED);
        PermissionControllActivity activity = openPermissionScreen();
        click(activity.getWindow().getDecorView(), "Storage permission");
        ShadowDialog.getLatestDialog().findViewById(R.id.btn_confirm).performClick();
        idle(1);

        Intent settings = shadowOf(app).getNextStartedActivity();
        assertEquals(Settings.ACTION_MANAGE_APP_ALL_FILES_ACCESS_PERMISSION, settings.getAction());
        assertEquals(Uri.parse("package:" + app.getPackageName()), settings.getData());

        // Granted in settings: the watch notices it and brings the permission screen back.
        setAllFilesAccess(AppOpsManager.MODE_ALLOWED);
        Intent back = null;
        for (int i = 0; i < 600 && back == null; i++) {
            Thread.sleep(100);
            idle(0);
            back = shadowOf(app).getNextStartedActivity();
        }
        assertEquals(PermissionControllActivity.class.getName(), back.getComponent().getClassName());
    }

    @Test
    public void grantedPermissionIsReportedWithoutAsking() {
        shadowOf(app).grantPermissions(Manifest.permission.CAMERA);
        PermissionRequest.newRequest(openPermissionScreen()).addPermission(Manifest.permission.CAMERA).request(callback);

        assertEquals(Arrays.asList("granted [" + Manifest.permission.CAMERA + "] true"), answers);
        assertNull(shadowOf(app).getNextStartedActivity());
    }

    @Test
    public void grantInThePromptIsReported() {
        PermissionRequest.newRequest(openPermissionScreen()).addPermission(Manifest.permission.CAMERA).request(callback);
        answerPrompt(true);

        assertEquals(Arrays.asList("granted [" + Manifest.permission.CAMERA + "] true"), answers);
    }

    @Test
    public void deniedOnceIsReportedAndMayBeAskedAgain() {
        shadowOf(app.getPackageManager()).setShouldShowRequestPermissionRationale(Manifest.permission.CAMERA, true);
        PermissionRequest.newRequest(openPermissionScreen()).addPermission(Manifest.permission.CAMERA).request(callback);
        // The rationale step hands on to the prompt itself (the screen resumes the request).
        answerPrompt(false);

        assertEquals(Arrays.asList("denied [" + Manifest.permission.CAMERA + "] false"), answers);
        assertNull(shadowOf(app).getNextStartedActivity());
    }

    @Test
    public void deniedForGoodOffersTheAppSettings() {
        PermissionRequest.newRequest(openPermissionScreen()).addPermission(Manifest.permission.CAMERA).request(callback);
        answerPrompt(false);

        assertEquals(Arrays.asList("denied [" + Manifest.permission.CAMERA + "] true"), answers);
        Dialog offer = ShadowDialog.getLatestDialog();
        assertTrue(offer.isShowing());
        click(offer.getWindow().getDecorView(), "Settings");
        Intent settings = shadowOf(app).getNextStartedActivity();
        assertEquals(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, settings.getAction());
        assertEquals(app.getPackageName(), settings.getData().getSchemeSpecificPart());
    }
}
