/*
 * Looks up the platform "status_bar_height" dimension and returns its pixel size, or 0 when the
 * activity is null.
 */
package app.dialog2;

import com.tencent.shadow.core.runtime.ShadowActivity;

public class StatusBarUtil {
    static public int getStatusBarHeight(ShadowActivity activity) {
        int statusBarHeightResult = 0;
        if(activity != null){
            int resourceIdentifier = activity.getResources().getIdentifier("status_bar_height", "dimen", "android");
            statusBarHeightResult = activity.getResources().getDimensionPixelSize(resourceIdentifier);
        }
        return statusBarHeightResult;
    }
}
