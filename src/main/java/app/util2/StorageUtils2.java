/*
 * Gives the primary external storage path, or an empty string rather than null when that storage
 * is not mounted.
 */
package app.util2;

import android.os.Environment;

public class StorageUtils2 {
    public static String getExternalStoragePath() {
        if (isExternalStorageNotMounted()) {
            return "";
        }
        return Environment.getExternalStorageDirectory().getAbsolutePath();
    }

    public static boolean isExternalStorageNotMounted() {
        // A read-only mount counts as not mounted, since only MEDIA_MOUNTED matches.
        return !Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState());
    }
}
