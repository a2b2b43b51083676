/*
 * Adapts a static routine to RxJava's BiFunction, so a Boolean flag and a list of boost items are
 * combined into an updated item list through one shared instance.
 */
package app.accelerate;

import com.cylerix.android.keepsafe.ui.accelerate.AccelerateScanAndListActivity;

import java.util.ArrayList;

import io.reactivex.functions.BiFunction;

public final class AccelerateResultFunction implements BiFunction<Boolean, ArrayList, ArrayList> {

    public final static AccelerateResultFunction INSTANCE = new AccelerateResultFunction();

    private AccelerateResultFunction() {}

    @Override
    public final ArrayList apply(Boolean freeEnough, ArrayList boostItemList) {
        return (ArrayList) AccelerateScanAndListActivity.updateBoostItems(freeEnough, boostItemList);
    }
}
