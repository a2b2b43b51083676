package app.util3;

import android.content.Context;
import android.content.res.Configuration;
import android.graphics.Color;
import android.os.Build;
import android.widget.RemoteViews;

/**
 * Gives the text of the app's notification views the colour that reads on the system's light or
 * dark notification shade.
 */
public class RemoteViewHelper {
    private final Context context;

    private RemoteViewHelper(Context context) {
        this.context = context.getApplicationContext();
    }

    public static RemoteViewHelper from(Context context) {
        return new RemoteViewHelper(context);
    }

    public static RemoteViewHelper getInstance(Context context) {
        return from(context);
    }

    /** The system has a dark notification shade from Android 10 on. */
    public static boolean isSupported() {
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q;
    }

    public static boolean isStyleFixNeeded() {
        return isSupported();
    }

    public void apply(RemoteViews remoteViews, int textViewId) {
        boolean night = (context.getResources().getConfiguration().uiMode & Configuration.UI_MODE_NIGHT_MASK)
                == Configuration.UI_MODE_NIGHT_YES;
        remoteViews.setTextColor(textViewId, night ? Color.WHITE : Color.BLACK);
    }

    public void applyTextStyle(RemoteViews remoteViews, int textViewId) {
        apply(remoteViews, textViewId);
    }
}
