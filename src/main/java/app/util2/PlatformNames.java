package app.util2;

import app.dimens.DensityUtils;

public class PlatformNames {

    public static boolean isMiui() {
        return DensityUtils.isMiui();
    }

    /**
     * Systems that keep apps from opening screens from the background without a permission of
     * their own.
     */
    public static boolean isRestrictedPlatform() {
        return DensityUtils.needsBackgroundPopPermission() || DensityUtils.needsBackgroundStartPermission();
    }

    /** Whether the app's screens may pop up over other apps on this system. */
    public static boolean isEnabled() {
        return !isRestrictedPlatform();
    }

    public static String hash(String content) {
        return Md5Utils.md5(content);
    }
}
