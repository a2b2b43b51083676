/*
 * Receives cache events; each callback gets the package name and its PackageInfo, which may be
 * null on removal.
 */
package app.packages;

import android.content.pm.PackageInfo;

public abstract class PackageChangeListener {
    public  abstract void onPackageAdded(String packageName, PackageInfo packageInfo);

    public abstract  void onPackageChanged(String packageName, PackageInfo packageInfo);

    public abstract void onPackageRemoved(String packageName, PackageInfo packageInfo);
}
