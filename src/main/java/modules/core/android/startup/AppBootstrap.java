package modules.core.android.startup;

import android.app.Application;

/**
 * Holds the application for the startup modules; the application hands itself over first thing in
 * onCreate.
 */
public class AppBootstrap {
    private static final AppBootstrap instance = new AppBootstrap();
    public Application application;

    public static AppBootstrap getInstance() {
        return instance;
    }

    public void init(Application application) {
        this.application = application;
    }
}
