package app.launch;

import android.content.Intent;

import app.base.ui.AppContext;

/**
 * Starts an activity from outside any activity (timers, services), through the application.
 */
public class ActivityStarter {
    public static void startActivity(Intent intent) {
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        AppContext.getInstance().getApplication().startActivity(intent);
    }
}
