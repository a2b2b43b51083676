package sdk.core;

import android.content.Context;

import sdk.core.log.FileLogger;

/**
 * Starts the file log.
 */
public final class SdkInitializer {

    public static void initialize(Context context) {
        FileLogger.getInstance().init(context);
    }
}
