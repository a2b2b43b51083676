package app.sync;

import android.content.Context;

public class SyncOptions {

    /**
     * When this bit is set, the sync account is registered; otherwise it is removed
     */
    static public final int SYNC_FLAG = 1;

    public Context context;

    public int flags=5;

    public SyncOptions(Context context) {
        this.context = context;
        context.getResources().getString(context.getApplicationInfo().labelRes);
        context.getPackageName();
    }

    public SyncOptions setFlags(int flags) {
        this.flags = flags;
        return this;
    }

    /**
     * Tests bit 0 only, so the default flags value 5 (binary 101) counts as set. Other bits are
     * ignored.
     */
    public boolean isSyncFlagSet() {
        return ((this.flags & SYNC_FLAG) != 0);
    }



}
