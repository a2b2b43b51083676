/*
 * Adapts an untyped RxJava BiFunction: casts its inputs to a Boolean and a String and returns
 * whatever CPUCoolingActivity.passThrough makes of them, through one shared instance.
 */
package app.cpu.callbacks;

import com.cylerix.android.keepsafe.ui.cpu.CPUCoolingActivity;

import io.reactivex.functions.BiFunction;

public final class CoolingResultFunction implements BiFunction {
    public static final CoolingResultFunction INSTANCE = new CoolingResultFunction();

    private CoolingResultFunction() {
    }

    @Override
    public final Object apply(final Object t1, final Object t2) {
        Boolean flag = (Boolean)t1;
        final String s = (String)t2;
        return CPUCoolingActivity.passThrough(flag, s);
    }
}
