/*
 * Finds files inside a dot-named folder under the external storage root and moves single files
 * back out. Each get method clears its own list and walks the folder tree recursively, sorting
 * files by extension into images, videos or everything else. The collect methods append to the
 * shared instance lists, so calling them directly without clearing adds to earlier results.
 * unlockMedia copies a file to the same relative place under the external storage root, asks the
 * media scanner to index the copy, and deletes the original only inside the scan callback.
 */
package app.util3;

import android.content.Context;
import android.content.Intent;
import android.media.MediaScannerConnection;
import android.net.Uri;
import android.os.Build;

import com.pelrivik.android.base.utils.L;

import app.util2.FileUtils;
import app.util2.StorageUtils2;
import app.util2.EmptyUtils;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public class HiddenMediaManager {
    /**
     * The returned list is this same object, so a later get call clears a list an earlier caller
     * may still hold.
     */
    public List<String> imagePaths = new ArrayList<>();
    public List<String> videoPaths = new ArrayList<>();
    public List<String> otherPaths = new ArrayList<>();

    public static void unlockMedia(String oldPath, String mediaType, Context context) {
        String newPath;
        try {
            // Example: <root>/<folder>/DCIM/a.jpg maps to <root>/DCIM/a.jpg; missing parent
            // folders are created first.
            newPath = prepareTargetPath(oldPath);
            if (FileUtils.copyFile(oldPath, newPath)) {
                L.log("UNLOCK copy media >>> " + newPath);
                // The original is deleted only after the scanner reports on the copy, and only if
                // the copy succeeded, so a failed copy leaves the source in place.
                scanMediaFile(context, newPath, mediaType, (s, uri) -> {
                    if (FileUtils.deleteExistingFile(oldPath)) {
                        L.log("UNLOCK delete media >>> " + oldPath);
                        // After deleting, a scan broadcast is sent for the old path so the media
                        // index can drop it.
                        notifyMediaScanner(context, oldPath);
                    }
                });
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public static boolean isImageFile(String filePath) {
        // The extension is the text after the last dot, compared in lower case, so photo.JPG
        // counts. Without a dot, lastIndexOf gives -1 and the whole string is compared.
        String extension = filePath.substring(filePath.lastIndexOf(".") + 1);
        String lowerCase = extension.toLowerCase();
        if (lowerCase.equals("jpg") || lowerCase.equals("png") || lowerCase.equals("gif") || lowerCase.equals("jpeg") || lowerCase.equals("bmp")) {
            return true;
        } else {
            return false;
        }
    }

    public static boolean isVideoFile(String filePath) {
        String extension = filePath.substring(filePath.lastIndexOf(".") + 1);
        String lowerCase = extension.toLowerCase();
        if (lowerCase.equals("mpeg") || lowerCase.equals("mp4") || lowerCase.equals("mov") || lowerCase.equals("3gp") || lowerCase.equals("3g2") || lowerCase.equals("mkv") || lowerCase.equals("webm") || lowerCase.equals("ts") || lowerCase.equals("avi")) {
            return true;
        } else {
            return false;
        }
    }

    public static String prepareTargetPath(String path) {
        String targetDir;
        File file;
        // getRelativeParentPath ends with a separator, so the file name can be appended to
        // targetDir directly.
        targetDir = StorageUtils2.getExternalStoragePath() + getRelativeParentPath(path, 0);
        file = new File(targetDir);
        if (!file.exists()) {
            file.mkdirs();
        }
        return targetDir + new File(path).getName();
    }

    public List<String> getImageFiles() {
        // All three get methods scan this same folder.
        String filePath = StorageUtils2.getExternalStoragePath() + File.separator + ".se2ur1tyh1de";
        if (this.imagePaths != null) {
            this.imagePaths.clear();
        }
        return collectImages(filePath);
    }

    public List<String> getVideoFiles() {
        String filePath = StorageUtils2.getExternalStoragePath() + File.separator + ".se2ur1tyh1de";
        if (this.videoPaths != null) {
            this.videoPaths.clear();
        }
        return collectVideos(filePath);
    }

    public List<String> collectImages(String path) {
        // The loop runs only when EmptyUtils.isNotEmpty accepts the array; listFiles returns null
        // for a missing or unreadable folder.
        File[] files = new File(path).listFiles();
        if (EmptyUtils.isNotEmpty(files)) {
            for (int i = 0; i < files.length; i++) {
                if (files[i].isDirectory()) {
                    // The recursive call's return value is ignored because results go straight
                    // into imagePaths.
                    collectImages(files[i].getPath());
                } else if (isImageFile(files[i].getPath())) {
                    this.imagePaths.add(files[i].getPath());
                }
            }
        }
        return this.imagePaths;
    }

    public List<String> collectVideos(String path) {
        File[] files = new File(path).listFiles();
        if (EmptyUtils.isNotEmpty(files)) {
            for (int i = 0; i < files.length; i++) {
                if (files[i].isDirectory()) {
                    collectVideos(files[i].getPath());
                } else if (isVideoFile(files[i].getPath())) {
                    this.videoPaths.add(files[i].getPath());
                }
            }
        }
        return this.videoPaths;
    }

    /**
     * The path and its mime type go to the scanner together; the listener is called once the scan
     * finishes.
     */
    public static void scanMediaFile(Context context, String filePath, String mimeType, MediaScannerConnection.OnScanCompletedListener listener) {
        MediaScannerConnection.scanFile(context, new String[]{filePath}, new String[]{mimeType}, listener);
    }

    public static void notifyMediaScanner(Context context, String filePath) {
        try {
            Intent intent = new Intent("android.intent.action.MEDIA_SCANNER_SCAN_FILE");
            intent.setData(Uri.fromFile(new File(filePath)));
            // From API 26 the broadcast is limited to this app's own package with setPackage.
            if (Build.VERSION.SDK_INT >= 26) {
                intent.setPackage(context.getPackageName());
            }
            context.sendBroadcast(intent);
        } catch (Throwable th) {
            th.printStackTrace();
        }
    }

    public static String getRelativeParentPath(String path, int i) {
        // Strips the folder prefix from the parent path and adds a separator. For example, parent
        // <root>/<folder>/DCIM gives /DCIM/, and a file directly in the folder gives just the
        // separator.
        String relativeParent = new File(path).getParent().replace(StorageUtils2.getExternalStoragePath() + File.separator + ".se2ur1tyh1de", "") + File.separator;
        L.log("remove parent path: " + relativeParent);
        return relativeParent;
    }

    public List<String> getOtherFiles() {
        String filePath = StorageUtils2.getExternalStoragePath() + File.separator + ".se2ur1tyh1de";
        if (this.otherPaths != null) {
            this.otherPaths.clear();
        }
        return collectOtherFiles(filePath);
    }

    public List<String> collectOtherFiles(String path) {
        File[] files = new File(path).listFiles();
        if (EmptyUtils.isNotEmpty(files)) {
            for (int i = 0; i < files.length; i++) {
                if (files[i].isDirectory()) {
                    collectOtherFiles(files[i].getPath());
                } else if (!isVideoFile(files[i].getName()) && !isImageFile(files[i].getName())) {
                    this.otherPaths.add(files[i].getPath());
                }
            }
        }
        return this.otherPaths;
    }
}
