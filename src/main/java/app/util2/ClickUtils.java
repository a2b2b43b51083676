package app.util2;

import android.app.Activity;
import android.app.ActivityManager;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.view.View;

import androidx.core.content.ContextCompat;

import java.util.List;

public class ClickUtils {
    private static final int FAST_CLICK_INTERVAL = 500;
    private static final int FAST_DOUBLE_CLICK_INTERVAL = 800;
    private static long lastClickTime;
    private static long lastDoubleClickTime;

    /**
     * True when the last accepted click was less than 500 ms ago; only accepted clicks reset the
     * time.
     */
    public static boolean isFastClick() {
        long now = System.currentTimeMillis();
        if (now - lastClickTime < FAST_CLICK_INTERVAL) {
            return true;
        }
        lastClickTime = now;
        return false;
    }

    public static boolean isFastDoubleClick() {
        long now = System.currentTimeMillis();
        if (now - lastDoubleClickTime < FAST_DOUBLE_CLICK_INTERVAL) {
            return true;
        }
        lastDoubleClickTime = now;
        return false;
    }

    /**
     * The drawable with its bounds set to its own size, ready for setCompoundDrawables.
     */
    public static Drawable getDrawable(Context context, int resId) {
        Drawable drawable = ContextCompat.getDrawable(context, resId);
        if (drawable != null) {
            drawable.setBounds(0, 0, drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight());
        }
        return drawable;
    }

    public static View getRootView(Activity activity) {
        return activity.getWindow().getDecorView().findViewById(android.R.id.content);
    }

    public static boolean isServiceRunning(Context context, String className) {
        ActivityManager manager = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        List<ActivityManager.RunningServiceInfo> services = manager.getRunningServices(Integer.MAX_VALUE);
        if (services == null) return false;
        for (ActivityManager.RunningServiceInfo info : services) {
            if (info.service.getClassName().equals(className)) return true;
        }
        return false;
    }

    private static boolean startView(Context context, String uri) {
        try {
            Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(uri));
            if (!(context instanceof Activity)) intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            context.startActivity(intent);
            return true;
        } catch (Exception e) {
            e.printStackTrace();
            return false;
        }
    }

    public static void openUrl(Context context, String url) {
        startView(context, url);
    }

    /**
     * The store app's page of the package, or the web store page when no store app opens it.
     */
    public static void openMarket(Context context, String packageName) {
        if (!startView(context, "market://details?id=" + packageName)) {
            startView(context, "https://play.google.com/store/apps/details?id=" + packageName);
        }
    }

    public static void openAppStore(Context context, String packageName) {
        openMarket(context, packageName);
    }

    public static void openStorePage(Context context, String packageName) {
        openMarket(context, packageName);
    }

    /**
     * The page in the Facebook app, or in the browser without it.
     */
    public static void openFacebookPage(Context context, String appUri, String webUrl) {
        if (!startView(context, appUri)) {
            startView(context, webUrl);
        }
    }

    public static void share(Context context, String subject, String chooserTitle, String content, String url) {
        Intent intent = new Intent(Intent.ACTION_SEND);
        intent.setType("text/plain");
        intent.putExtra(Intent.EXTRA_SUBJECT, subject);
        intent.putExtra(Intent.EXTRA_TEXT, url == null ? content : content + " " + url);
        Intent chooser = Intent.createChooser(intent, chooserTitle);
        if (!(context instanceof Activity)) chooser.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        try {
            context.startActivity(chooser);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public static void shareText(Context context, String subject, String chooserTitle, String content, String url) {
        share(context, subject, chooserTitle, content, url);
    }
}
