package app.util3;

import android.content.Intent;
import android.content.pm.PackageManager;

import java.util.HashSet;
import java.util.Set;

import app.base.ui.AppContext;

public class AppListHelper {

    /**
     * The number of apps that show on the launcher.
     */
    public int countVisibleApps() {
        PackageManager pm = AppContext.getInstance().getApplication().getPackageManager();
        Intent intent = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER);
        Set<String> packages = new HashSet<>();
        for (android.content.pm.ResolveInfo info : pm.queryIntentActivities(intent, 0)) {
            packages.add(info.activityInfo.packageName);
        }
        return packages.size();
    }
}
