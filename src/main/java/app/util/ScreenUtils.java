package app.util;

import android.app.Activity;
import android.content.res.Resources;
import android.util.TypedValue;

public class ScreenUtils {

    public static int getScreenWidth() {
        return Resources.getSystem().getDisplayMetrics().widthPixels;
    }

    public static int getScreenHeight() {
        return Resources.getSystem().getDisplayMetrics().heightPixels;
    }

    public static int dp2px(float dp) {
        return (int) (dp * Resources.getSystem().getDisplayMetrics().density + 0.5f);
    }

    public static float dp2px(Resources resources, float dp) {
        return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, resources.getDisplayMetrics());
    }

    public static int dpToPx(float dp) {
        return dp2px(dp);
    }

    /**
     * Height of the navigation bar below the activity's content; 0 when it has none.
     */
    public static int getNavBarHeight(Activity activity) {
        android.graphics.Rect visible = new android.graphics.Rect();
        activity.getWindow().getDecorView().getWindowVisibleDisplayFrame(visible);
        int bottom = activity.getWindow().getDecorView().getHeight() - visible.bottom;
        return Math.max(bottom, 0);
    }
}
