package app.util2;

import android.content.Intent;

import app.base.ui.AppContext;

public class IntentHelper {

    /**
     * Starts the screen from the application, in a task of its own.
     */
    public static void startActivity(Intent intent) {
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        AppContext.getInstance().getApplication().startActivity(intent);
    }
}
