/*
 * Holds fully qualified names of three application classes as a public, mutable static array.
 */
package app.process.scan;

public class SubAppList {

    public static String[] appClassNames = {
            "com.cylerix.android.battery.BatteryApp",
            "com.cylerix.android.safebox.SafeboxApp",
            "com.cylerix.android.browser.BrowserApp"
    };
}
