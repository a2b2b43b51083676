package com.cylerix.android.keepsafe;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.net.ConnectivityManager;
import android.os.Looper;
import android.provider.Settings;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.cylerix.android.keepsafe.service.KeepLiveService;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;

import app.daemon.DaemonEnv;

import static org.robolectric.Shadows.shadowOf;

/**
 * The start: runs the app on Robolectric as Android would (the Application, then the launcher
 * activity, then each screen that it starts), prints the text on screen and saves a screenshot.
 * mvn -B test -Dtest=AppStart [-Dactivity=CLASS] [-Dextras=key=value,key=int:1,...] [-Dclick=TEXT,...]
 * -Dclick taps, in order, the views showing those texts (default: Agree, the first start's privacy
 * prompt); -Dclick= taps nothing.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class AppStart {

    @Test
    public void start() throws Exception {
        // The device's id, which every phone has and Robolectric's device lacks; the app signs its requests with it.
        Settings.Secure.putString(RuntimeEnvironment.getApplication().getContentResolver(), Settings.Secure.ANDROID_ID, "5e1f0c2a9b3d4e67");
        // The device is online: its connectivity broadcast is sticky, so a receiver gets it when it registers.
        RuntimeEnvironment.getApplication().sendStickyBroadcast(new Intent(ConnectivityManager.CONNECTIVITY_ACTION));
        String name = System.getProperty("activity", "");
        Intent intent = new Intent();
        if (name.isEmpty()) {
            Intent main = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER).setPackage(RuntimeEnvironment.getApplication().getPackageName());
            ResolveInfo launcher = RuntimeEnvironment.getApplication().getPackageManager().queryIntentActivities(main, 0).get(0);
            name = launcher.activityInfo.name;
            intent = main;
        }
        for (String pair : System.getProperty("extras", "").split(",")) {
            if (pair.contains("=")) {
                String key = pair.substring(0, pair.indexOf('='));
                String value = pair.substring(pair.indexOf('=') + 1);
                if (value.startsWith("int:")) {
                    intent.putExtra(key, Integer.parseInt(value.substring(4)));
                } else if (value.startsWith("bool:")) {
                    intent.putExtra(key, Boolean.parseBoolean(value.substring(5)));
                } else {
                    intent.putExtra(key, value);
                }
            }
        }
        Activity activity = Robolectric.buildActivity(Class.forName(name).asSubclass(Activity.class), intent).setup().get();
        idle(5);
        for (String text : System.getProperty("click", "Agree").split(",")) {
            if (!text.isEmpty() && !click(window(activity), text)) {
                click(activity.getWindow().getDecorView(), text);
            }
            idle(2);
        }
        // The app asks for its keep-alive service a few seconds after it starts; the system starts it
        // (Robolectric only records the request).
        SystemSteps.waitUntil("the app's service request", () -> DaemonEnv.enabled);
        SystemSteps.startService(KeepLiveService.class);
        // Follow the screens that each screen starts, as the host would.
        for (int i = 0; i < 5; i++) {
            Intent next = shadowOf(activity).getNextStartedActivity();
            if (next == null || next.getComponent() == null) {
                break;
            }
            activity = Robolectric.buildActivity(Class.forName(next.getComponent().getClassName()).asSubclass(Activity.class), next).setup().get();
            idle(3);
        }
        View root = window(activity);
        System.out.println("== Screen: " + activity.getClass().getName() + (root != activity.getWindow().getDecorView() ? " (with a dialog)" : ""));
        printText(activity.getWindow().getDecorView());
        if (root != activity.getWindow().getDecorView()) {
            System.out.println("== Dialog:");
            printText(root);
        }
        File dir = new File("target/screenshots");
        dir.mkdirs();
        save(activity.getWindow().getDecorView(), new File(dir, activity.getClass().getSimpleName() + ".png"));
        if (root != activity.getWindow().getDecorView()) {
            save(root, new File(dir, activity.getClass().getSimpleName() + "-dialog.png"));
        }
    }

    private static void idle(int seconds) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(seconds));
    }

    /** The showing dialog's window, else the activity's. */
    private static View window(Activity activity) {
        Dialog dialog = ShadowDialog.getLatestDialog();
        return dialog != null && dialog.isShowing() ? dialog.getWindow().getDecorView() : activity.getWindow().getDecorView();
    }

    private static boolean click(View view, String text) {
        if (view instanceof TextView && text.contentEquals(((TextView) view).getText()) && view.isShown()) {
            return view.performClick() || ((View) view.getParent()).performClick();
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                if (click(((ViewGroup) view).getChildAt(i), text)) {
                    return true;
                }
            }
        }
        return false;
    }

    private static void save(View root, File out) throws Exception {
        int width = root.getWidth() > 0 ? root.getWidth() : 1080;
        int height = root.getHeight() > 0 ? root.getHeight() : 1920;
        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        try (FileOutputStream stream = new FileOutputStream(out)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, stream);
        }
        System.out.println("== Screenshot: " + out.getAbsolutePath());
    }

    private static void printText(View view) {
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            System.out.println(((TextView) view).getText());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                printText(((ViewGroup) view).getChildAt(i));
            }
        }
    }
}
