/*
 * Chooses an external storage directory, returning null when external storage is not mounted.
 */
package app.search;

import android.content.Context;
import android.os.Build;
import android.os.Environment;

import java.io.File;

public class StorageLocator {

    public static boolean isExternalStorageMounted() {
        String storageState = Environment.getExternalStorageState();
        return Environment.MEDIA_MOUNTED.equals(storageState);
    }

    public static File getStorageDir( Context context ) {
        if (!isExternalStorageMounted()) {
            return null;
        }
        // From KitKat on, given a context, the app-specific external files directory is preferred,
        // with the storage root used if that is null or absent.
        if( Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT && context != null){
            File file = context.getExternalFilesDir(null);
            if (file == null || !file.exists() ) {
                file = Environment.getExternalStorageDirectory();
            }
            return file;
        }
        return Environment.getExternalStorageDirectory();
    }
}
