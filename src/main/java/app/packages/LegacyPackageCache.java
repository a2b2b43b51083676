package app.packages;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.Uri;

/**
 * Forwards the package broadcasts to the base cache with a null info, for devices where
 * LauncherApps is not available.
 */
public class LegacyPackageCache extends PackageInfoCache {

    public LegacyPackageCache(Context context) {
        super(context);
        IntentFilter filter = new IntentFilter();
        filter.addAction(Intent.ACTION_PACKAGE_ADDED);
        filter.addAction(Intent.ACTION_PACKAGE_REMOVED);
        filter.addAction(Intent.ACTION_PACKAGE_CHANGED);
        filter.addDataScheme("package");
        context.registerReceiver(new BroadcastReceiver() {
            @Override
            public void onReceive(Context c, Intent intent) {
                Uri data = intent.getData();
                if (data == null) {
                    return;
                }
                String packageName = data.getSchemeSpecificPart();
                boolean replacing = intent.getBooleanExtra(Intent.EXTRA_REPLACING, false);
                if (Intent.ACTION_PACKAGE_ADDED.equals(intent.getAction())) {
                    if (replacing) {
                        updatePackage(packageName, null);
                    } else {
                        addPackage(packageName, null);
                    }
                } else if (Intent.ACTION_PACKAGE_REMOVED.equals(intent.getAction())) {
                    if (!replacing) {
                        removePackage(packageName, null);
                    }
                } else {
                    updatePackage(packageName, null);
                }
            }
        }, filter);
    }
}
