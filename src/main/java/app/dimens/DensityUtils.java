package app.dimens;

import android.content.Context;
import android.util.DisplayMetrics;

public class DensityUtils {
    public DensityUtils() {
    }

    public static int pxToDp(Context context, float f) {
        float pixelAsdipi = 1F;
        try {
            DisplayMetrics dm = context.getResources().getDisplayMetrics();
            pixelAsdipi = dm.density;
        } catch (Exception e) {
            e.printStackTrace();
        }
        // The +0.5 rounds to nearest for non-negative input, e.g. 10px at density 3 gives 3.83,
        // stored as 3. If the density lookup fails, density 1 is used and px passes through.
        return (int) (f / pixelAsdipi + 0.5f);
    }

    public static int dpToPx(Context context, float f) {
        float dpAsPixel = 1F;
        try {
            DisplayMetrics dm = context.getResources().getDisplayMetrics();
            dpAsPixel = dm.density;
        } catch (Exception e) {
            e.printStackTrace();
        }
        // For example, 46dp at density 2.75 gives 126.5 + 0.5, stored as 127.
        return (int) (f * dpAsPixel + 0.5f);
    }
}
