/*
 * Keeps the shared package cache current by subscribing to launcher package events and forwarding
 * additions, removals and changes to the base class's addPackage, removePackage and updatePackage.
 * Each of these calls passes a null PackageInfo, so the base class fetches or stubs the info
 * itself. The constructor throws NullPointerException when a system service or the profile list is
 * missing, and getInstance catches that to fall back to LegacyPackageCache.
 */
package app.packages;

import android.content.Context;
import android.content.pm.LauncherApps;
import android.os.UserHandle;
import android.os.UserManager;

import java.util.List;

public class LauncherPackageCache extends PackageInfoCache {
    public UserManager userManager;
    public LauncherApps launcherApps;
    public Context context;

    public LauncherPackageCache(Context context) throws NullPointerException {
        super(context);
        this.context = context;
        this.launcherApps = (LauncherApps) this.context.getSystemService(Context.LAUNCHER_APPS_SERVICE);
        this.userManager = (UserManager) this.context.getSystemService(Context.USER_SERVICE);
        // packageManager is set by the base constructor from the same context, so all three
        // lookups are checked together here.
        if (this.packageManager == null || this.userManager == null || this.launcherApps == null) {
            throw new NullPointerException("初始化异常");
        } else {
            List<UserHandle> users = this.userManager.getUserProfiles();

            if (users == null) {
                throw new NullPointerException("users 为空");
            } else {
                launcherApps.registerCallback(new LauncherApps.Callback() {
                    @Override
                    public void onPackageAdded(final String packageName,
                                               UserHandle user) {
                        // The UserHandle is dropped, so events from different profiles land in one
                        // map keyed only by package name.
                        addPackage(packageName, null);
                    }


                    @Override
                    public void onPackageRemoved(final String packageName,
                                                 UserHandle user) {
                        // Nothing is looked up for a removed package, so listeners and filters
                        // receive null info here.
                        removePackage(packageName, null);
                    }


                    @Override
                    public void onPackageChanged(final String packageName,
                                                 UserHandle user) {
                        updatePackage(packageName, null);
                    }


                    @Override
                    public void onPackagesAvailable(final String[] packageNames,
                                                    UserHandle user, boolean replacing) {
                        // we don't care
                    }


                    @Override
                    public void onPackagesUnavailable(final String[] packageNames,
                                                      UserHandle user, boolean replacing) {
                        // we don't care
                    }
                });
            }
        }
    }

}
