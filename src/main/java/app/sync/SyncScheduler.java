package app.sync;

import android.content.Context;

public class SyncScheduler {
    /**
     * Start the sync
     */
    public static void startSync(Context context) {
        SyncOptions options = new SyncOptions(context);
        options.setFlags(SyncOptions.SYNC_FLAG);
        SyncAccountManager.syncAccount(options);

    }

    /**
     * Check the sync compatibility
     */
    public static boolean isSyncSupported() {
        // Always true, so syncAccount always takes the asynchronous path.
        return true;
    }

}
