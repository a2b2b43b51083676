/*
 * Static paths computed once when the class loads: the external storage root, the data directory
 * and the roots built from them. It also computes a thumbnail size in pixels.
 */
package app.storage;

import android.os.Environment;

import app.dimens.DensityUtils;

public class AppPaths {
    public static final String externalStorage = getExternalStoragePath();
    public static final String sDataDirectory = Environment.getDataDirectory().getPath();
    public static final String sUserDataRoot = sDataDirectory + "/user/0/";
    public static final String androidDataRoot = externalStorage + "/Android/data/";
    public static final int thumbnailSize;

    static {
        String thumbnailPath = externalStorage + "/DCIM/.thumbnails";
        // 46dp converted with the system density; at density 3 this gives 138px.
        thumbnailSize = DensityUtils.dpToPx(46.0F);
        DensityUtils.dpToPx(24.0F);
        Integer.valueOf(60000);
        Integer.valueOf(3600000);
    }

    /**
     * Any Throwable is swallowed and an empty string is returned, so class loading never fails
     * here.
     */
    public static String getExternalStoragePath() {
        try {
            return (Environment.getExternalStorageDirectory().getPath());
        } catch (Throwable e) {
        }
        return "";
    }
}
