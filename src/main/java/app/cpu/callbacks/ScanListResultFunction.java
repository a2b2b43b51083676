/*
 * Shared RxJava BiFunction that casts its first input to Boolean and its second to ArrayList, then
 * returns CPUScanAndListActivity.keepSecondList applied to them; a wrong input type throws
 * ClassCastException.
 */
package app.cpu.callbacks;

import com.cylerix.android.keepsafe.ui.cpu.CPUScanAndListActivity;

import java.util.ArrayList;

import io.reactivex.functions.BiFunction;

public final class ScanListResultFunction implements BiFunction {
    public static final ScanListResultFunction INSTANCE = new ScanListResultFunction();

    private ScanListResultFunction() {
    }

    @Override
    public final Object apply(final Object t1, final Object t2) {
        Boolean flag = (Boolean)t1;
        final ArrayList list = (ArrayList)t2;
        return CPUScanAndListActivity.keepSecondList(flag, list);
    }
}
