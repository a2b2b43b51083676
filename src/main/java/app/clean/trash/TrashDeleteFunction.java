/*
 * A stateless two-argument function shared through INSTANCE. It casts both inputs to Long, the
 * first as totalSize and the second as currSize, and returns
 * TrashWhiteListDeleteDialog.selectFirst of them.
 */
package app.clean.trash;

import com.cylerix.android.keepsafe.ui.clean.TrashWhiteListDeleteDialog;

import io.reactivex.functions.BiFunction;

public final class TrashDeleteFunction implements BiFunction {
    public static final TrashDeleteFunction INSTANCE = new TrashDeleteFunction();

    private TrashDeleteFunction() {}

    @Override
    public final Object apply(Object arg1, Object arg2) throws Exception {
        Long totalSize = (Long) arg1;
        Long currSize = (Long) arg2;
        return TrashWhiteListDeleteDialog.selectFirst(totalSize, currSize);
    }
}
