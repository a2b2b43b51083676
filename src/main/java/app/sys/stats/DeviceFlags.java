/*
 * Exposes PlatformNames.isEnabled through this class as a static check.
 */
package app.sys.stats;

import app.util2.PlatformNames;

public class DeviceFlags {
    public static boolean isEnabled() {
        return PlatformNames.isEnabled();
    }
}
