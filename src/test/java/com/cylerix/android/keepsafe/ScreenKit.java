package com.cylerix.android.keepsafe;

import android.app.Activity;
import android.app.Dialog;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.robolectric.shadows.ShadowDialog;

import java.lang.reflect.Field;
import java.time.Duration;

import static org.robolectric.Shadows.shadowOf;

/** What the feature tests share: the texts on screen, a tap on a text, the main looper's time. */
public final class ScreenKit {
    private ScreenKit() {
    }

    public static void idle(long millis) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
    }

    /** The texts that the activity's window (or the dialog over it) shows, one a line. */
    public static String text(Activity activity) {
        return text(activity.getWindow().getDecorView());
    }

    public static String dialogText() {
        Dialog dialog = ShadowDialog.getLatestDialog();
        return dialog != null && dialog.isShowing() ? text(dialog.getWindow().getDecorView()) : "";
    }

    public static String text(View view) {
        StringBuilder out = new StringBuilder();
        collect(view, out);
        return out.toString();
    }

    private static void collect(View view, StringBuilder out) {
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            out.append(((TextView) view).getText()).append('\n');
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collect(((ViewGroup) view).getChildAt(i), out);
            }
        }
    }

    /** The view tree with ids, visibility and texts, for a failing test's message. */
    public static String dump(View view, String indent) {
        StringBuilder out = new StringBuilder(indent + view.getClass().getSimpleName()
                + idName(view)
                + (view.getVisibility() != View.VISIBLE ? " hidden" : "")
                + (view instanceof TextView ? " \"" + ((TextView) view).getText() + "\"" : "") + "\n");
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                out.append(dump(((ViewGroup) view).getChildAt(i), indent + "  "));
            }
        }
        return out.toString();
    }

    private static String idName(View view) {
        try {
            return view.getId() > 0 ? " #" + view.getResources().getResourceEntryName(view.getId()) : "";
        } catch (RuntimeException e) {
            return " #" + view.getId();
        }
    }

    /** Taps the shown view with this text, as a finger does: the innermost clickable view under it takes the tap. */
    public static boolean click(View view, String text) {
        if (view instanceof TextView && text.contentEquals(((TextView) view).getText()) && view.isShown()) {
            for (View target = view; ; target = (View) target.getParent()) {
                if (target.isClickable() || !(target.getParent() instanceof View)) {
                    return target.performClick();
                }
            }
        }
        if (view instanceof ViewGroup && view.getVisibility() == View.VISIBLE) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                if (click(((ViewGroup) view).getChildAt(i), text)) {
                    return true;
                }
            }
        }
        return false;
    }

    /**
     * The app's double-tap guards (ClickUtils, ClickThrottle) keep the time of the last accepted
     * tap in statics, which outlive a test; each test starts with no recent tap.
     */
    public static void forgetTaps() {
        long past = System.currentTimeMillis() - 3_600_000L;
        try {
            for (String name : new String[]{"lastClickTime", "lastDoubleClickTime"}) {
                setStatic(Class.forName("app.util2.ClickUtils"), name, past);
            }
            for (String name : new String[]{"lastClickTime", "lastTapTime", "lastTouchTime", "lastSessionTime", "lastRequestTime"}) {
                setStatic(Class.forName("app.util3.ClickThrottle"), name, past);
            }
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
    }

    public static void setStatic(Class<?> type, String name, Object value) throws ReflectiveOperationException {
        Field field = type.getDeclaredField(name);
        field.setAccessible(true);
        field.set(null, value);
    }
}
