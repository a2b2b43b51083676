package modules.app.android.keepsafe;

/**
 * The build's constants, as the Android build generates them; ACRA reads them for its reports.
 */
public final class BuildConfig {
    public static final boolean DEBUG = false;
    public static final String APPLICATION_ID = "com.honor.myclear.mysjql";
    public static final String BUILD_TYPE = "release";
    public static final int VERSION_CODE = 10005501;
    public static final String VERSION_NAME = "5.5.1";
}
