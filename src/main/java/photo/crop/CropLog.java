/*
 * Writes an error and its throwable to the Android log under one fixed tag.
 */
package photo.crop;

import android.util.Log;

public class CropLog {
    public static void logError(String error, Throwable tr) {
        Log.e("android-crop", error, tr);
    }
}
