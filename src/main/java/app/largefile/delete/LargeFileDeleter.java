/*
 * RxJava BiFunction shared through the single INSTANCE: it casts its inputs to a path String and a
 * Long, passes both to LargeFileDeleteDialog.echoPath, and returns the path unchanged.
 */
package app.largefile.delete;

import com.cylerix.android.keepsafe.ui.largefile.LargeFileDeleteDialog;

import io.reactivex.functions.BiFunction;

public final class LargeFileDeleter implements BiFunction {
    public static final LargeFileDeleter INSTANCE = new LargeFileDeleter();

    private LargeFileDeleter() {
    }

    @Override
    public final Object apply(Object t1, Object t2) throws Exception {
        String path = (String) t1;
        LargeFileDeleteDialog.echoPath(path, (Long) t2);
        return path;
    }
}
