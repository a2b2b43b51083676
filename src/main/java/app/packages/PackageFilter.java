/*
 * Decides for each package whether a registered listener gets the event.
 */
package app.packages;

import android.content.pm.PackageInfo;

public interface PackageFilter {
    boolean accept(String packageName, PackageInfo packageInfo);
}
