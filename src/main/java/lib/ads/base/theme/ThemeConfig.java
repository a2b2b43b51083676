package lib.ads.base.theme;

/**
 * App name and icon that the ad views show.
 */
public class ThemeConfig {
    public static String appName;
    public static String appNameAlt;
    public static String appIcon;
    public static String appIconAlt;
}
