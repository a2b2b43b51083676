package adstandin;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;
import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.os.Handler;
import android.os.Looper;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.lang.ref.WeakReference;
import java.util.Map;
import java.util.Set;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;

/**
 * Shared by the ad network SDK stand-ins in stubs/ (the networks' servers and ad screens): every
 * network fills each request with a plain ad and calls back on the main thread. A test that wants
 * a network to report no fill adds its name to NO_FILL; a test can set a network's bid price in
 * PRICES.
 */
public final class StandInAds {

    public static final Set<String> NO_FILL = ConcurrentHashMap.newKeySet();
    public static final Map<String, Double> PRICES = new ConcurrentHashMap<>();
    public static final double DEFAULT_PRICE = 1.0;
    public static final int NO_FILL_CODE = 3;
    public static final String NO_FILL_MESSAGE = "No fill";

    private static final Handler MAIN = new Handler(Looper.getMainLooper());

    private static volatile Application watching;
    private static volatile WeakReference<Activity> resumed = new WeakReference<>(null);

    private StandInAds() {
    }

    /**
     * Follows the app's activities from here on, so that an ad shown without an activity (the
     * network's own ad screen) opens over the one in front.
     */
    public static synchronized void watch(Context context) {
        if (context instanceof Activity) {
            resumed = new WeakReference<>((Activity) context);
        }
        if (context == null || !(context.getApplicationContext() instanceof Application)
                || watching == context.getApplicationContext()) {
            return;
        }
        watching = (Application) context.getApplicationContext();
        watching.registerActivityLifecycleCallbacks(
                new Application.ActivityLifecycleCallbacks() {
                    @Override
                    public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
                    }

                    @Override
                    public void onActivityStarted(Activity activity) {
                    }

                    @Override
                    public void onActivityResumed(Activity activity) {
                        resumed = new WeakReference<>(activity);
                    }

                    @Override
                    public void onActivityPaused(Activity activity) {
                    }

                    @Override
                    public void onActivityStopped(Activity activity) {
                    }

                    @Override
                    public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
                    }

                    @Override
                    public void onActivityDestroyed(Activity activity) {
                        if (resumed.get() == activity) {
                            resumed = new WeakReference<>(null);
                        }
                    }
                });
    }

    /** The activity in front, or null when none is known. */
    public static Activity frontActivity() {
        return resumed.get();
    }

    public static boolean fills(String network) {
        return !NO_FILL.contains(network);
    }

    public static double price(String network) {
        Double price = PRICES.get(network);
        return price == null ? DEFAULT_PRICE : price;
    }

    public static String token(String network) {
        return network + ":" + UUID.randomUUID();
    }

    public static void post(Runnable task) {
        MAIN.post(task);
    }

    /** A plain banner: a framed "Ad" label; a tap on it runs onClick. */
    public static View bannerView(Context context, String network, Runnable onClick) {
        TextView view = new TextView(context);
        view.setText("Ad · " + network);
        view.setGravity(Gravity.CENTER);
        view.setTextColor(Color.BLACK);
        view.setBackgroundColor(Color.rgb(0xe0, 0xe0, 0xe0));
        view.setMinHeight(120);
        if (onClick != null) {
            view.setOnClickListener(v -> onClick.run());
        }
        return view;
    }

    /**
     * A plain full-screen ad: a dialog with the network's name and a Close button. onShown runs once
     * it shows, onClick on a tap on the ad, onClosed when it is closed. Returns false (and runs
     * nothing) when the activity cannot show it. A null activity means the one in front.
     */
    public static boolean showFullScreen(Activity activity, String network, Runnable onShown, Runnable onClick,
                                         Runnable onClosed) {
        if (activity == null) {
            activity = frontActivity();
        }
        if (activity == null || activity.isFinishing()) {
            return false;
        }
        Dialog dialog = new Dialog(activity, android.R.style.Theme_Black_NoTitleBar_Fullscreen);
        LinearLayout root = new LinearLayout(activity);
        root.setOrientation(LinearLayout.VERTICAL);
        root.setGravity(Gravity.CENTER);
        root.setBackgroundColor(Color.WHITE);
        View ad = bannerView(activity, network, onClick);
        root.addView(ad, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0, 1f));
        Button close = new Button(activity);
        close.setText("Close");
        close.setOnClickListener(v -> dialog.dismiss());
        root.addView(close, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT));
        dialog.setContentView(root, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT));
        dialog.setCancelable(true);
        dialog.setOnDismissListener(d -> {
            if (onClosed != null) {
                onClosed.run();
            }
        });
        dialog.show();
        if (onShown != null) {
            post(onShown);
        }
        return true;
    }
}
