/*
 * Formats byte counts as text with units, and copies, writes and deletes files, reporting results
 * as booleans instead of exceptions. Copying turns paths into files through stringToFile and
 * checks the source and destination. It then makes the destination folder with ensureDir and
 * streams the bytes through writeStreamToFile, which closes the input it is given. Deletion sends
 * folders to deleteRecursively and plain files to deleteFile. formatSizeWithPattern and
 * getSizeUnit switch units at the same thresholds, so their results can be joined into one label.
 */
package app.util2;

import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.Locale;

public final class FileUtils {

    private static final String[] PROVIDER_PATHS = {
            "cn.wps.moffice_eng.fileprovider" + "/" + "external",
            "/" + "files_path",
            "com.huawei.hidisk.fileprovider/root/storage/emulated/0",
            "com.huawei.hidisk.fileprovider",
            "com.netease.newsreader.activity.provider/external_sdcard",
    };

    private static final String[] QQ_BROWSER_PATHS = {
            "QQBrowser/",
            "my" + "_" + "external" + "_" + "path/",
    };

    private static final String NEW_LINE_STR = System.getProperty("line.separator");

    /**
     * Truncates rather than rounds to two decimals: it pads the float's text with zeros and cuts
     * two characters past the point, so 1536 bytes gives 1.5, then "1.5000", then "1.50KB".
     */
    public static String formatSize(long byteCount) {
        String sizeStr = null;
        if (byteCount >= 1 * 1024 * 1024 * 1024) {
            // more than 1 GB
            float gb = byteCount / (float) (1 * 1024 * 1024 * 1024);

            int pointIndex = String.valueOf(gb).indexOf(".");
            int nextIndex = pointIndex + 3;
            sizeStr = (gb + "000").substring(0, nextIndex) + "GB";
        } else if (byteCount >= 1 * 1024 * 1024) {
            // more than 1 MB
            float mb = byteCount / (float) (1 * 1024 * 1024);

            int pointIndex = String.valueOf(mb).indexOf(".");
            int nextIndex = pointIndex + 3;
            sizeStr = (mb + "000").substring(0, nextIndex) + "MB";
        } else if (byteCount >= 1024) {
            // more than 1 KB
            float kb = byteCount / (float) 1024;

            int pointIndex = String.valueOf(kb).indexOf(".");
            int nextIndex = pointIndex + 3;
            sizeStr = (kb + "000").substring(0, nextIndex) + "KB";
        } else if (byteCount < 1024) {
            sizeStr = Long.toString(byteCount) + "B";
        }

        return sizeStr;
    }


    /**
     * True for an existing directory or one that mkdirs could create; false for null or for a path
     * that exists as a plain file.
     */
    public static boolean ensureDir(File dir) {
        boolean ret = false;
        if (dir != null) {
            ret = dir.exists() ? dir.isDirectory() : dir.mkdirs();
        }

        return ret;
    }


    public static File stringToFile(String srcFile) {
        return isBlank(srcFile) ? null : new File(srcFile);
    }

    /**
     * Null, empty and all-whitespace strings all count as blank, so stringToFile maps each of them
     * to null.
     */
    public static boolean isBlank(String str) {
        if (str == null) {
            return true;
        }
        int length = str.length();
        for (int i = 0; i < length; i++) {
            if (!Character.isWhitespace(str.charAt(i))) {
                return false;
            }
        }
        return true;
    }

    public static boolean deleteFile(File file) {
        // False for null and for an existing path that is not a plain file, such as a directory;
        // true when nothing exists there; otherwise the outcome of delete.
        return !(file == null || (file.exists() && !file.isFile())) && (!file.exists() || file.delete());
    }

    public static boolean deleteExistingFile(String path) {
        File file = new File(path);
        // A missing path reports false here, unlike deleteFile, which treats a missing file as
        // already deleted.
        if (!file.exists()) {
            return false;
        } else {
            return deleteFile(stringToFile(path));
        }
    }

    public static boolean copyFile(String srcPath, String dstPath) {
        return copyFile(stringToFile(srcPath), stringToFile(dstPath));
    }

    public static boolean copyFile(File source, File dest) {
        return copyFile(source, dest, false);
    }


    public static boolean copyFile(File source, File dest, final boolean deleteSource) {

        // This Condition always accepts, so an existing destination is always replaced.
        return copyFile(source, dest, new Condition() {

            @Override
            public boolean accept() {
                return true;
            }

        }, deleteSource);
    }

    /**
     * Asked only when the destination already exists; returning false keeps the old file.
     */
    public interface Condition {
        boolean accept();
    }

    public static boolean copyFile(File source, File dest, Condition condition, boolean delete) {
        if (source == null || dest == null) {
            return false;
        }
        // Copying a file onto itself is refused before the destination delete below could remove
        // the source.
        if (source.equals(dest)) {
            return false;
        }
        if (!source.exists() || !source.isFile()) {
            return false;
        }
        if (dest.exists()) {
            // A rejected overwrite leaves the destination untouched and still returns true.
            if (condition != null && !condition.accept()) {
                return true;
            }
            // The old destination is removed first, so its content is gone even if the copy below
            // then fails.
            if (!dest.delete()) {
                return false;
            }
        }

        try {
            // A destination with no parent path yields null here, which ensureDir rejects, so the
            // copy returns false.
            if (!ensureDir(dest.getParentFile())) {
                return false;
            }

            // writeStreamToFile closes this stream in every case, so no close is needed here.
            if (!writeStreamToFile(dest, new FileInputStream(source))) {
                return false;
            }
        } catch (FileNotFoundException e) {
            e.printStackTrace();
            return false;
        }

        // The source is deleted only after a successful copy; if that delete fails, both files
        // remain and the method returns false.
        if (delete && !deleteFile(source)) {
            return false;
        }

        return true;
    }

    public static String getSizeUnit(long byteCount) {
        // The thresholds match formatSizeWithPattern; negative counts still get "B".
        if (byteCount < 0) {
            return "B";
        }

        if (byteCount < 1024) {
            return "B";
        } else if (byteCount < 1024 * 1024) {
            return "KB";
        } else if (byteCount < 1024 * 1024 * 1024) {
            return "MB";
        } else {
            return "GB";
        }
    }

    /**
     * Copies in 8 KB chunks; FileOutputStream truncates any existing content of dest first.
     */
    public static boolean writeStreamToFile(File dest, InputStream iStr) {
        OutputStream outputStream = null;
        try {
            outputStream = new BufferedOutputStream(new FileOutputStream(dest));
            byte[] buffer = new byte[8192];
            int size;
            while ((size = iStr.read(buffer, 0, buffer.length)) != -1) {
                outputStream.write(buffer, 0, size);
            }
        } catch (IOException e) {
            e.printStackTrace();
            return false;
        } finally {
            try {
                // The input is closed whether or not copying succeeded, so the caller hands
                // ownership of the stream to this method.
                iStr.close();
            } catch (IOException e) {
                e.printStackTrace();
            }

            if (null != outputStream) {
                try {
                    // Buffered bytes are flushed on close, so a failed close is reported as a
                    // failed write.
                    outputStream.close();
                } catch (IOException e) {
                    e.printStackTrace();
                    return false;
                }
            }
        }
        return true;
    }

    public static boolean delete(String filepath) {
        return delete(stringToFile(filepath));
    }

    public static boolean delete(File file) {
        // Null gives false and a missing path gives true; directories go to deleteRecursively and
        // anything else to deleteFile.
        return file != null && (!file.exists() || (file.isDirectory() ? deleteRecursively(file) : deleteFile(file)));

    }

    public static boolean deleteRecursively(File folder) {
        if (folder == null) {
            return false;
        }
        if (!folder.exists()) {
            return true;
        }

        if (!folder.isDirectory()) {
            return false;
        }

        // listFiles returns null when the folder cannot be listed; that case goes straight to
        // deleting the folder itself.
        File[] files = folder.listFiles();
        if (files != null && files.length != 0) {
            for (File file : files) {
                if (file.isFile()) {
                    // Stops at the first entry that fails, leaving the rest of the tree in place.
                    if (!file.delete()) {
                        return false;
                    }
                } else if (file.isDirectory()) {
                    if (!deleteRecursively(file)) {
                        return false;
                    }
                }
            }
        }

        // This delete succeeds only once the folder is empty.
        return folder.delete();
    }

    public static String getFileName(String fileFullName) {
        if (isBlank(fileFullName)) {
            return "";
        }
        // Splits on the platform separator, so "/a/b.txt" gives "b.txt" on Unix-like systems; a
        // name with no separator comes back unchanged.
        int indexOfSep = fileFullName.lastIndexOf(File.separator);
        if (indexOfSep != -1) {
            fileFullName = fileFullName.substring(indexOfSep + 1);
        }
        return fileFullName;
    }


    /**
     * 自动单位变化
     */
    public static String formatSizeWithPattern(long byteCount, String pattern) {

        // Negative counts return "0" without using the pattern. The pattern must take one
        // floating-point argument: "%.1f" with 1536 gives "1.5". The default locale may print a
        // comma as the decimal mark.
        if (byteCount < 0) {
            return "0";
        }

        if (byteCount < 1024) {
            return String.format(Locale.getDefault(), pattern, (double) byteCount);
        } else if (byteCount < 1024 * 1024) {
            return String.format(Locale.getDefault(), pattern, byteCount / 1024d);
        } else if (byteCount < 1024 * 1024 * 1024) {
            return String.format(Locale.getDefault(), pattern, byteCount / (1024d * 1024d));
        } else {
            return String.format(Locale.getDefault(), pattern, byteCount / (1024d * 1024d * 1024d));
        }
    }


    /**
     * The file, with its folder made if it is missing.
     */
    public static File prepareFile(File file) {
        // file must not be null. The mkdirs result is ignored, so the file is returned even if its
        // folder could not be made.
        File parent = file.getParentFile();
        if (parent != null && !parent.exists()) {
            parent.mkdirs();
        }
        return file;
    }

    public static long getFileLength(File file) {
        // Null and missing files both give 0.
        return file != null && file.exists() ? file.length() : 0L;
    }
}
