package app.dimens;

import android.content.Context;

/**
 * Convert size of dp to px by the context
 */
public class DpConverter {

    /**
     * Same rounding as DensityUtils.dpToPx. If the lookup throws, density 1 is used.
     */
    public static int dpToPx(final Context context, final float dp) {
        float dpAsPixels = 1F;
        try {
            dpAsPixels = context.getResources().getDisplayMetrics().density;
        } catch (final Exception e) {
            e.printStackTrace();
        }
        return (int) (dp * dpAsPixels + 0.5f);
    }
}
