package app.largefile.delete;

import com.cylerix.android.keepsafe.ui.largefile.LargeFileDeleteDialog;

import l.b.a0.b;

/**
 * Stateless two-argument callback, so the single shared INSTANCE serves every caller.
 */
public final class LargeFileDeleter implements b {
    public static final LargeFileDeleter INSTANCE = new LargeFileDeleter();

    private LargeFileDeleter() {
    }

    @Override // l.b.a0.b
    public final Object a(Object t1, Object t2) throws Exception {
        String str = (String) t1;
        LargeFileDeleteDialog.echoPath(str, (Long) t2);
        return str;
    }
}
