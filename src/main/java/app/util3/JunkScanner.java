/*
 * Scans device storage for junk that can be reclaimed and returns it as model objects: app cache
 * folders, per-app system cache sizes, leftover folders of uninstalled packages, APK archives,
 * ad-related folders, thumbnails, screenshots, and large, duplicate and similar images. Most scans
 * walk java.io.File trees recursively on the calling thread, and many post a TimedFlag carrying
 * each found size on RxBus so a listener can show progress. System cache scans share state with
 * cleaning: a scan fills pendingPackages, saveCleanedPackages moves those names into
 * cleanedPackages and stamps today's date, and later scans that day skip those packages. The class
 * also keeps a cached RAM usage percentage that feeds the floating window and remote views. It
 * frees RAM by killing background processes on an io scheduler.
 */
package app.util3;

import android.app.ActivityManager;
import android.app.usage.StorageStats;
import android.app.usage.StorageStatsManager;
import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.IPackageStatsObserver;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.PackageStats;
import android.database.Cursor;
import android.net.Uri;
import android.os.Build;
import android.os.RemoteException;
import android.os.storage.StorageManager;
import android.os.storage.StorageVolume;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.util.Log;

import androidx.collection.ArrayMap;

import com.cylerix.android.keepsafe.data.local.helper.TrashWhiteListInfoDaoHelper;
import com.cylerix.android.keepsafe.data.model.AdTotalTrash;
import com.cylerix.android.keepsafe.data.model.AdTrash;
import com.cylerix.android.keepsafe.data.model.AdsGarbageModel;
import com.cylerix.android.keepsafe.data.model.ApkInfo;
import com.cylerix.android.keepsafe.data.model.ApkTrash;
import com.cylerix.android.keepsafe.data.model.AppCache;
import com.cylerix.android.keepsafe.data.model.AppCacheModel;
import com.cylerix.android.keepsafe.data.model.DCIMThumbnails;
import com.cylerix.android.keepsafe.data.model.TrashFile;
import com.cylerix.android.keepsafe.data.model.TrashWhiteListInfo;
import com.cylerix.android.keepsafe.data.model.UninstallResidual;
import com.cylerix.android.keepsafe.data.model.UselessApk;
import com.cylerix.android.keepsafe.receiver.AppInstallReceiver;
import com.cylerix.android.keepsafe.util.RemoteViewManager;
import com.cylerix.android.keepsafe.widget.FloatWindow;
import com.honor.myclear.mysjql.R;
import com.pelrivik.android.base.model.AppInfo;
import com.pelrivik.android.base.model.SystemCache;
import com.pelrivik.android.base.utils.L;
import com.pelrivik.android.base.utils.PermissionsHelper;
import com.tencent.shadow.core.runtime.PackageManagerInvokeRedirect;

import app.base.ui.AppContext;
import app.base.ui.RxBus;
import app.storage.AppPaths;
import app.util2.DateUtils2;
import app.dimens.DensityUtils;
import app.util2.Md5Utils;
import app.util2.PrefsManager;
import app.util2.RegexUtils;
import app.util2.StorageUtils;
import app.appinstall.scan.NamedItem;
import app.appinstall.scan.TimedFlag;
import app.config2.StoragePaths;
import app.process.scan.ProcessLister;

import java.io.File;
import java.lang.reflect.Method;
import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Random;
import java.util.UUID;
import java.util.concurrent.TimeUnit;

import io.reactivex.Observable;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.schedulers.Schedulers;
import io.reactivex.android.schedulers.AndroidSchedulers;

/**
 * Used as one shared instance from getInstance, so its fields carry across scans: the RAM
 * percentage cache, the cancel flag, the system-cache counter with its lock, and the cleaned and
 * pending package lists.
 */
public class JunkScanner {
    /**
     * Negative means the percentage has not been computed yet, so the first getUsagePercent call
     * always computes it even when refresh is false.
     */
    public float cachedUsagePercent = -1;
    public static final String LOG_TAG = JunkScanner.class.getName();
    public static final String[] APK_SUFFIXES = new String[]{".apk"};
    /**
     * Columns that readApkCursor reads by name with getColumnIndexOrThrow, so each column it asks
     * for has to be listed here.
     */
    public final String[] MEDIA_PROJECTION = new String[]{MediaStore.Files.FileColumns._ID, MediaStore.Files.FileColumns.DATA, MediaStore.Files.FileColumns.MIME_TYPE, MediaStore.Files.FileColumns.SIZE, MediaStore.Files.FileColumns.TITLE};
    public final String[] projection = MEDIA_PROJECTION;
    public Context context;
    /**
     * Checked by walkDirectories before each entry and after each recursive call; cancelScan sets
     * it and resumeScan clears it.
     */
    public boolean cancelled = false;

    /**
     * Number of getPackageSizeInfo answers in scanSystemCache, counting both callbacks and failed
     * calls; it is reset to 0 at the start of each scan and read and written under lock.
     */
    public int systemCacheCount = 0;
    /**
     * Monitor shared by scanSystemCache and its observer callbacks: the scan thread waits on it
     * and the last callback notifies it.
     */
    public final Object lock = new Object();

    private static final String[] logFiles = new String[]{".log", ".logs", ".xlog", ".livelog"};

    private static final String[] favoriteDirs = new String[]{"/storage/emulated/0/keepclean", "/storage/emulated/0/keepclean_favorite", "/storage/emulated/0/keepcleancollectfile"};

    private static final String[] tempSuffixes = new String[]{".log", ".tmp", ".temp", ".bak", ".dat", ".tmp"};

    private static final String[] tempDirNames = new String[]{"temp", "tmp", "cache", ".cache", "msflogs", "tempdata"};

    // 垃圾文件后缀
    private static final String[] junkSuffixes = new String[]{".apk", ".log", ".tmp", ".temp", ".bak", ".dat", ".db", ".zip", ".libbaiducuid" +
            ".so",
            ".nomedia", ".tmp"};
    // 垃圾文件夹名字
    private static final String[] junkDirNames = new String[]{"msflogs", "tempdata", "hdstatis", ".hiidosdk", ".thumbanails",
            "tempdata", "catfish", ".catifish", "tbslog", ".face", ".tbs", ".UTSystemConfig", ".bd_sapi_cache",
            ".datastorage", "debug", "temp", "tmp", "cache", ".cache"};

    private static final String[] cacheDirTags = new String[]{"cache", ".cache"};

    // packages whose system cache was cleaned today, and packages found in the current scan
    public List<String> cleanedPackages = new ArrayList<>();
    /**
     * pendingPackages is cleared at the start of every scanSystemCacheAll, and saveCleanedPackages
     * copies it into cleanedPackages.
     */
    public List<String> pendingPackages = new ArrayList<>();

    /**
     * Double-checked locking: the first null test avoids taking the class lock once the instance
     * exists, and the second stops two threads that both saw null from creating two instances.
     */
    public static JunkScanner getInstance() {
        //双重判定
        if (instance == null) {
            synchronized (JunkScanner.class) {
                if (instance == null) {
                    instance = new JunkScanner();
                }
            }
        }
        return instance;
    }

    /**
     * volatile so a thread that sees a non-null instance also sees the fields its constructor set.
     */
    public static volatile JunkScanner instance;

    /**
     * Takes the application context from AppContext; if that is not set yet, context stays null.
     */
    public JunkScanner() {
        context = AppContext.getInstance().getApplication();
        ActivityManager activityManager = null;
        if (context != null) {
            activityManager = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        }
    }

    // 使用率字符串，isAccurate 时保留一位小数
    public String formatUsagePercent(boolean moo, boolean isAccurate) {
        // Without accuracy the result is the rounded integer, so 75.4 gives "75".
        if (!isAccurate) {
            return String.valueOf(getUsagePercentRounded(moo));
        }
        // The English symbols keep '.' as the separator on any device locale, and ".0" forces one
        // fraction digit; since "###" needs no integer digit, 75.0 prints as "75.0" and 0.5 prints
        // as ".5".
        DecimalFormat df = new DecimalFormat("###.0", new DecimalFormatSymbols(Locale.ENGLISH));
        return df.format(getUsagePercent(moo));
    }


    /**
     * Returns the cached value unless it was never computed or refresh is true, so frequent
     * callers can pass false and skip reading RAM figures.
     */
    public float getUsagePercent(boolean refresh) {
        if (cachedUsagePercent < 0 || refresh) {
            double free;
            long total;
            total = DensityUtils.getTotalRam();
            free = DensityUtils.getFreeRam(AppContext.getInstance().getApplication());
            // Passes used RAM (total minus free) and total to SizeFormatUtil.divideDouble and
            // scales the result by 100; a total of 0 yields 0 instead of a division. If
            // divideDouble returns the quotient, total 4000 and free 1000 give 3000/4000 = 0.75,
            // stored as 75.0.
            cachedUsagePercent = total != 0 ? (float) (SizeFormatUtil.divideDouble(total - free, total) * 100) : 0;
            // Only an explicit refresh pushes the new value to the widgets; a first-time
            // computation with refresh false does not.
            if (refresh) {
                refreshWidgets();
            }
        }
        return cachedUsagePercent;
    }


    public int getUsagePercentRounded(boolean refresh) {
        return Math.round(getUsagePercent(refresh));
    }


    /**
     * Runs through AppContext.post and reads the cached percentage with refresh false, so it never
     * triggers another computation or another refresh.
     */
    public final void refreshWidgets() {
        AppContext.post(() -> {
            FloatWindow.INSTANCE.refreshFloatingViews();
            RemoteViewManager.INSTANCE.updateRamPercent(getUsagePercentRounded(false));
        });
    }

    /**
     * getUsagePercent(true) already posts one widget refresh, so this posts a second one after it.
     */
    public void recalculateAndRefresh() {
        getUsagePercent(true);
        refreshWidgets();
    }


    /**
     * Clears the flag that cancelScan sets; a walk that was stopped does not restart and has to be
     * called again.
     */
    public void resumeScan() {
        cancelled = false;
    }


    /**
     * Only walkDirectories reads this flag, so other scans in this class run to the end.
     */
    public void cancelScan() {
        cancelled = true;
    }

    /**
     * Turns a path into one string with no '/', for example "/sdcard/a.txt" becomes
     * "*sdcard*a.txt"; decodePath reverses it, so a path that already contains '*' does not come
     * back unchanged.
     */
    public static String encodePath(String filePath) {
        return filePath.replace("/", "*");
    }

    public static String decodePath(String filePath) {
        return filePath.replace("*", "/");
    }

    /**
     * Returns an empty list when the directory is missing, is a file or cannot be listed, because
     * listFiles then returns null.
     */
    public static ArrayList<File> listFilesRecursive(String dir) {
        File fold = new File(dir);
        File[] fs = fold.listFiles();
        ArrayList<File> result = new ArrayList<>();
        if (fs != null) {
            ArrayList<File> ar = new ArrayList<>(Arrays.asList(fs));
            for (File t : ar) {
                if (t.isDirectory()) {
                    // Recurses into every subdirectory, including ones whose names start with a
                    // dot; only hidden files are dropped.
                    result.addAll(listFilesRecursive(t.getAbsolutePath()));
                } else {
                    if (!t.getName().startsWith(".")) {
                        result.add(t);
                    }
                }
            }
        }
        return result;
    }

    /**
     * File.length returns 0 for a missing file, so sums over lists that contain deleted files
     * still work.
     */
    public long getFileLength(File f) {
        return f.length();
    }

    /**
     * Adds up lengths in list order; an empty list gives 0.
     */
    public long totalFileSize(List<File> listFiles) {
        long total = 0;
        for (File f : listFiles) {
            total += getFileLength(f);
        }
        return total;
    }

    /**
     * Same sum as totalFileSize.
     */
    public long sumFileSizes(List<File> files) {
        long totalSize = 0;
        for (File file : files) {
            totalSize += getFileLength(file);
        }
        return totalSize;
    }

    // 目录 大小
    public long getDirSize(String dirPath) {
        long dirSize = 0;
        File f = new File(dirPath);
        // A path that does not exist has size 0.
        if (f.exists()) {
            File[] files = f.listFiles();
            // listFiles returns null for a plain file or an unreadable directory; the entry's own
            // length is then used, so a file path gives its file size.
            if (files == null) {
                return f.length();
            } else {
                for (int i = 0; i < files.length; i++) {
                    if (files[i].isDirectory()) {
                        // Directories add their recursive total and files add their length, so the
                        // result is the sum of all file bytes under the path, with hidden entries
                        // included.
                        dirSize = dirSize + getDirSize(files[i].getPath());
                    } else {
                        dirSize = dirSize + getFileLength(files[i]);
                    }
                }
                return dirSize;
            }
        } else {
            return dirSize;
        }
    }

    // 文件大小
    public long getFileSize(String filePath) {
        // Returns 0 for a missing path instead of relying on what File.length reports.
        File f = new File(filePath);
        if (f.exists()) {
            return f.length();
        } else {
            return 0;
        }
    }

    /**
     * Counts every file under the path, hidden ones included.
     */
    public int countAllFiles(String dirPath) {
        File file = new File(dirPath);
        return countFilesRecursive(file, false);
    }


    /**
     * Same count, but with ignoreHidden true any name starting with a dot is skipped, and a hidden
     * directory is skipped with everything in it.
     */
    public int countFilesInPath(String dirPath, boolean ignoreHidden) {
        File dir = new File(dirPath);
        return countFilesRecursive(dir, ignoreHidden);
    }

    // 遍历子目录并逐个发送目录路径，取消后停止
    public void walkDirectories(String dirPath) {
        // Depth-first pre-order walk: each visible subdirectory is posted before its children are
        // walked, so listeners get parent paths before child paths.
        try {
            File dir = new File(dirPath);
            if (dir.exists()) {
                File[] files = dir.listFiles();
                // A failed listing throws inside this call's try, so the exception only ends the
                // walk at this level; the caller keeps iterating over its own siblings.
                for (int i = 0; i < files.length && !cancelled; i++) {
                    if (!SizeFormatUtil.hasPrefix(files[i].getName(), ".") && files[i].isDirectory()) {
                        // Waits 100 ms before each directory, so a tree with 50 visible
                        // directories takes at least 5 seconds to walk.
                        Thread.sleep(100);
                        String absolutePath = files[i].getAbsolutePath();
                        // Each directory visited is announced on RxBus as a NamedItem with its
                        // absolute path.
                        RxBus.getInstance().post(new NamedItem(absolutePath));
                        walkDirectories(files[i].getAbsolutePath());
                        // Checked after the recursive call so a cancel inside a deep subtree stops
                        // this level at once instead of after its remaining siblings.
                        if (cancelled) {
                            return;
                        }
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * A path that names a file counts as 1, a missing path or unreadable directory counts as 0,
     * and a directory counts the files below it.
     */
    public int countFilesRecursive(File dir, boolean ignoreHidden) {
        int total = 0;
        if (dir.exists()) {
            File[] files = dir.listFiles();
            if (files == null) {
                if (dir.isFile()) {
                    return 1;
                } else {
                    return 0;
                }
            } else {
                for (int i = 0; i < files.length; i++) {
                    if (ignoreHidden) {
                        if (!SizeFormatUtil.hasPrefix(files[i].getName(), ".")) {
                            if (files[i].isDirectory()) {
                                // Recursion goes through countFilesInPath with the same
                                // ignoreHidden value, so hidden filtering applies at every depth.
                                total = total + countFilesInPath(files[i].getPath(), ignoreHidden);
                            } else {
                                total++;
                            }
                        }
                    } else {
                        if (files[i].isDirectory()) {
                            total = total + countFilesInPath(files[i].getPath(), ignoreHidden);
                        } else {
                            total++;
                        }
                    }
                }
                return total;
            }
        } else {
            return total;
        }
    }

    /**
     * Looks for images only inside directories whose names contain "image" or "img". Other visible
     * directories are searched recursively, and loose files outside such directories are never
     * checked.
     */
    public List<File> findImageFiles(String dirPath) {
        List<File> lists = new ArrayList<File>();
        try {
            File f = new File(dirPath);
            if (f.exists()) {
                File[] files = f.listFiles();
                if (files == null) {
                    return lists;
                }
                for (int i = 0; i < files.length; i++) {
                    if (SizeFormatUtil.hasPrefix(files[i].getName(), ".")) {
                        continue;
                    } else {
                        if (files[i].isDirectory()) {
                            String dirName = files[i].getName().toLowerCase();
                            // The name match is done on the lowercased name, so "Images" and
                            // "IMG_cache" both count as image directories; a matching directory is
                            // searched one level deep only, and its subdirectories are not walked.
                            if (!dirName.contains("image") && !dirName.contains("img")) {
                                List<File> temp = findImageFiles(files[i].getAbsolutePath());
                                lists.addAll(temp);
                            } else {
                                File[] photos = files[i].listFiles();
                                for (File p : photos) {
                                    // The suffix test has no dot and is case-sensitive, so
                                    // "photo.JPG" is skipped while "photo.jpg" and "x.png" pass;
                                    // each match then has to pass
                                    // ImageFingerprintHelper.isCandidate.
                                    if (p.getName().endsWith("jpeg") || p.getName().endsWith("jpg") || p.getName().endsWith("png")) {
                                        if (ImageFingerprintHelper.INSTANCE.isCandidate(p)) {
                                            lists.add(p);
                                        }
                                    }
                                }
                            }
                        } else {
                            continue;
                        }
                    }
                }
            }
        } catch (Throwable e) {
            e.printStackTrace();
        }
        return lists;
    }

    /**
     * Maps each image's Md5Utils.fileMd5 value to all paths with that value, using the same
     * directory rules as findImageFiles; a key with two or more paths marks byte-identical copies.
     */
    public Map<String, List<String>> groupImagesByHash(String dirpath) {
        Map<String, List<String>> groupedImages = new HashMap<>();
        try {
            File f = new File(dirpath);
            if (f.exists()) {
                File[] files = f.listFiles();
                if (files == null) {
                    return groupedImages;
                }
                for (int i = 0; i < files.length; i++) {
                    boolean hidden = SizeFormatUtil.hasPrefix(files[i].getName(), ".");
                    if (!hidden) {
                        if (files[i].isDirectory()) {
                            String dirName = files[i].getName().toLowerCase();
                            if (!dirName.contains("image") && !dirName.contains("img")) {
                                Map<String, List<String>> temp = groupImagesByHash(files[i].getAbsolutePath());
                                // Merges a subtree's map into this one by key: lists for a key
                                // already present are appended, and new keys are added as they
                                // are.
                                for (Map.Entry<String, List<String>> sub : temp.entrySet()) {
                                    List<String> existing = groupedImages.get(sub.getKey());
                                    if (existing != null) {
                                        existing.addAll(sub.getValue());
                                    } else {
                                        groupedImages.put(sub.getKey(), sub.getValue());
                                    }
                                }
                            } else {
                                File[] photos = files[i].listFiles();
                                for (File p : photos) {
                                    boolean endWith = false;
                                    if (p.getName().endsWith("jpeg") || p.getName().endsWith("jpg") || p.getName().endsWith("png")) {
                                        endWith = true;
                                    }
                                    if (endWith) {
                                        String md5 = Md5Utils.fileMd5(p);
                                        boolean result = false;
                                        // Scans all entries for an equal key instead of calling
                                        // get, so each image costs time linear in the number of
                                        // hashes collected so far.
                                        for (Map.Entry<String, List<String>> entry : groupedImages.entrySet()) {
                                            if (entry.getKey().equals(md5)) {
                                                entry.getValue().add(p.getAbsolutePath());
                                                result = true;
                                            }
                                        }
                                        if (!result) {
                                            List<String> list = new ArrayList<String>();
                                            list.add(p.getAbsolutePath());
                                            groupedImages.put(md5, list);
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return groupedImages;
    }

    /**
     * Unlike the hash and size scans, this walks every visible directory whatever its name and
     * checks image files at every depth. Images whose fingerprints differ by less than 3 under
     * compareFingerprints share a group, keyed by the fingerprint of the group's first image.
     */
    public HashMap<String, ArrayList<String>> groupSimilarImages(String path) {
        HashMap<String, ArrayList<String>> groupedSimilarImages = new HashMap<>();
        try {
            File file = new File(path);
            if (file.exists()) {
                File[] listFiles = file.listFiles();
                if (listFiles == null) {
                    return new HashMap<>();
                }
                boolean isImage;
                String currentFinger;
                for (File f : listFiles) {
                    if (SizeFormatUtil.hasPrefix(f.getName(), ".")) {
                        continue;
                    }
                    if (f.isDirectory()) {
                        for (Map.Entry<String, ArrayList<String>> sub : groupSimilarImages(f.getAbsolutePath()).entrySet()) {
                            boolean merged = false;
                            for (Map.Entry<String, ArrayList<String>> entry : groupedSimilarImages.entrySet()) {
                                // Subtree groups are merged by comparing their key fingerprints
                                // with the same threshold; one subtree group can be appended to
                                // several existing groups, or it becomes a group of its own.
                                if (ImageFingerprintHelper.INSTANCE.compareFingerprints(sub.getKey(), entry.getKey()) < 3) {
                                    entry.getValue().addAll(sub.getValue());
                                    merged = true;
                                }
                            }
                            if (!merged) {
                                groupedSimilarImages.put(sub.getKey(), sub.getValue());
                            }
                        }
                    } else {
                        isImage = f.getName().endsWith("jpeg") || f.getName().endsWith("jpg") || f.getName().endsWith("png");
                        if (isImage) {
                            long millis = System.currentTimeMillis();
                            currentFinger = ImageFingerprintHelper.INSTANCE.getFingerprint(f.getAbsolutePath());
                            long millis2 = System.currentTimeMillis();
                            // Images with no fingerprint are left out of every group.
                            if (!TextUtils.isEmpty(currentFinger)) {
                                Logger.INSTANCE.log(LOG_TAG, "currentFinger为:" + currentFinger + ";文件为" + f.getAbsolutePath() + ";耗时:" + (millis2 - millis));
                                boolean addFlag = false;
                                for (Map.Entry<String, ArrayList<String>> entry : groupedSimilarImages.entrySet()) {
                                    int diff = ImageFingerprintHelper.INSTANCE.compareFingerprints(currentFinger, entry.getKey());
                                    // Every group within the threshold gets the path, so one image
                                    // can appear in two groups whose keys are both close to it;
                                    // for example, a diff of 2 joins a group and a diff of 3 does
                                    // not.
                                    if (diff < 3) {
                                        Logger.INSTANCE.log(LOG_TAG, "diff为:" + diff + ";文件为" + f.getAbsolutePath() + ";List为:" + entry.getValue());
                                        entry.getValue().add(f.getAbsolutePath());
                                        addFlag = true;
                                    }
                                }
                                if (!addFlag) {
                                    ArrayList<String> images = new ArrayList<>();
                                    images.add(f.getAbsolutePath());
                                    // The first image of a new group supplies the key that later
                                    // images are compared with; the key is not recomputed as
                                    // members are added.
                                    groupedSimilarImages.put(currentFinger, images);
                                }
                            }
                        }
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return groupedSimilarImages;
    }


    /**
     * Uses the same directory rules as findImageFiles but keeps jpeg, jpg and png files over the
     * size limit. Errors such as OutOfMemoryError are caught as well as exceptions, so a failure
     * returns the images found so far.
     */
    public List<File> findLargeImages(String dirPath) {
        List<File> lists = new ArrayList<File>();
        try {
            File f = new File(dirPath);
            if (f.exists()) {
                File[] files = f.listFiles();
                if (files == null) {
                    return lists;
                }
                for (int i = 0; i < files.length; i++) {
                    if (SizeFormatUtil.hasPrefix(files[i].getName(), ".")) {
                        continue;
                    } else {
                        if (files[i].isDirectory()) {
                            String dirName = files[i].getName().toLowerCase();
                            if (!dirName.contains("image") && !dirName.contains("img")) {
                                List<File> temp = findLargeImages(files[i].getAbsolutePath());
                                lists.addAll(temp);
                            } else {
                                File[] photos = files[i].listFiles();
                                for (File p : photos) {
                                    boolean endWith = false;
                                    if (p.getName().endsWith("jpeg") || p.getName().endsWith("jpg") || p.getName().endsWith("png")) {
                                        endWith = true;
                                    }
                                    // The limit 5242880 is 5 × 1024 × 1024 bytes, and the test is
                                    // strict, so a file of exactly 5 MiB is not listed.
                                    if (endWith) {
                                        // 大于 5MB
                                        if (getFileLength(p) > 5242880L) {
                                            lists.add(p);
                                        }
                                    }
                                }
                            }
                        } else {
                            continue;
                        }
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        } catch (Error e) {
            e.printStackTrace();
        }
        return lists;
    }

    /**
     * Searches the whole external storage root, so run time grows with every folder on the device.
     */
    public Map<String, List<String>> getDuplicateImages() {
        // 获取根目录下相同的图片
        String dirToSearch = AppPaths.externalStorage;
        Map<String, List<String>> result = groupImagesByHash(dirToSearch);
        Map<String, List<String>> temp = new HashMap<String, List<String>>();
        // Entries are removed from result while looping over this copy, which avoids a
        // ConcurrentModificationException from changing a map during its own iteration.
        temp.putAll(result);
        //剔除掉没有重复的项
        for (Map.Entry<String, List<String>> entry : temp.entrySet()) {
            // A hash with one path is unique and is dropped, so only groups of two or more
            // identical images are returned.
            if (entry.getValue().size() == 1) {
                result.remove(entry.getKey());
            }
        }
        return result;
    }

    /**
     * Only the DCIM tree is grouped, because every image there is fingerprinted.
     */
    public HashMap<String, ArrayList<String>> getSimilarImages() {
        Logger.INSTANCE.log(LOG_TAG, "SimiLar,开始");
        // 获取相册目录下相似的图片
        String dirToSearch = StoragePaths.Companion.getDcimPath();
        HashMap<String, ArrayList<String>> result = groupSimilarImages(dirToSearch);
        Logger.INSTANCE.log(LOG_TAG, "SimiLar,结束");
        HashMap<String, ArrayList<String>> temp = new HashMap<>();
        temp.putAll(result);
        //剔除掉没有重复的项
        for (Map.Entry<String, ArrayList<String>> entry : temp.entrySet()) {
            // Groups of one are dropped; since one image can sit in several groups, a path can
            // still appear in more than one returned group.
            if (entry.getValue().size() == 1) {
                result.remove(entry.getKey());
            }
        }
        return result;
    }

    // delete file and get the reduced space by returning file size
    public long deleteFileAndGetSize(File file) {
        // The length is read before deleting because a deleted file reports 0; for a directory
        // this is the directory entry's own length, not the sum of its contents.
        long fileSize = file.length();
        boolean isDeleted = file.isDirectory() ? deleteRecursively(file) : file
                .delete();
        // Nothing is counted as freed when deletion fails.
        long allFileSize = isDeleted ? fileSize : 0;
        L.d("allFileSize ==> " + allFileSize);
        return allFileSize;
    }

    // delete file and get the reduced space by returning file size
    public long deletePathSize(String filePath) {
        // Same as deleteFileAndGetSize but starts from a path, and a missing path returns 0
        // without trying to delete.
        long fileSize = 0;
        File file = new File(filePath);
        if (file.exists()) {
            fileSize = file.length();
            boolean isDeleted = file.isDirectory() ? deleteRecursively(file) : file
                    .delete();
            if (isDeleted) {
                fileSize = fileSize;
            } else {
                fileSize = 0;
            }

        }
        return fileSize;
    }


    /**
     * Uses findLargeImages' rules over all of external storage.
     */
    public List<File> getLargeImages() {
        // 获取大图片
        String dirToSearch = AppPaths.externalStorage;
        List<File> result = findLargeImages(dirToSearch);
        return result;
    }

    /**
     * Returns the visible files at any depth under the trash path, or an empty list when that
     * directory is missing.
     */
    public List<File> getTrashFiles() {
        String trashPath = StoragePaths.Companion.getTrashPath();
        File trashDir = new File(trashPath);
        List<File> listFiles = listFilesRecursive(trashPath);
        return listFiles;
    }

    /**
     * The returned object gets a TrashFile only when the thumbnail directory exists; otherwise it
     * is returned without one.
     */
    public DCIMThumbnails getDcimThumbnails() {
        DCIMThumbnails thumbnails = new DCIMThumbnails();
        String thumbnailPath = AppPaths.externalStorage + "/DCIM/.thumbnails";
        if (new File(thumbnailPath).exists()) {
            TrashFile t = new TrashFile();
            t.path = thumbnailPath;
            // The size counts every file under the directory, including hidden ones.
            t.size = getDirSize(thumbnailPath);
            thumbnails.setFile(t);
            L.d("getDcimThumbnails  path : " + t.getPath() + "  size = " + t.getSize());
        } else {
            L.d("getDcimThumbnails : 不存在");
        }
        return thumbnails;
    }


    /**
     * Hidden files inside the thumbnail directory are left out by listFilesRecursive, though the
     * directory itself is hidden.
     */
    public List<File> getThumbnailFiles() {
        // 缩略图
        String dirToSearch = AppPaths.externalStorage + "/DCIM/.thumbnails";
        List<File> result = listFilesRecursive(dirToSearch);
        return result;
    }


    public List<File> getScreenshots() {
        // 截图
        String dirToSearch = AppPaths.externalStorage + "/DCIM/Screenshots";
        List<File> result = listFilesRecursive(dirToSearch);
        // Falls back to Pictures/Screenshots only when DCIM/Screenshots yields no visible files,
        // including when it does not exist; both locations are never merged.
        if (result.size() == 0) {
            dirToSearch = AppPaths.externalStorage + "/Pictures/Screenshots";
            result = listFilesRecursive(dirToSearch);
        }
        return result;
    }


    /**
     * 删除目录及子目录的文件
     * 并且会对空目录进行删除
     *
     * @param dir 将要删除的文件目录
     * @return boolean Returns b=true 删除成功,b=false 删除失败
     */
    public boolean deleteRecursively(File dir) {
        // A missing directory falls through to delete(), which then returns false.
        if (dir.exists()) {
            File[] files = dir.listFiles();
            // When listFiles returns null, as for a plain file or an unreadable directory, this
            // returns true without deleting anything.
            if (files == null) {
                return true;
            } else {
                for (int i = 0; i < files.length; i++) {
                    if (files[i].isDirectory()) {
                        // Child results are not checked; a failure inside shows up only when the
                        // parent delete fails because the directory is not empty.
                        deleteRecursively(files[i]);
                    } else {
                        boolean del = files[i].delete();
                    }
                }
            }
        }
        // The result reflects only whether the top directory was removed.
        boolean del = dir.delete();
        return del;
    }

    /**
     * 输出 %
     *
     * @return a random value between 10 and 99 for non-positive input, five times the input below 100, else the input
     */
    public int normalizeCleanPercent(int finalPrecent) {
        // Maps a raw clean percentage to the number shown, in three cases.
        int trimPercentage = 0;
        if (finalPrecent <= 0) {
            Logger.INSTANCE.log(LOG_TAG, "清理异常情况，" + finalPrecent);
            Random random = new Random();
            // Zero or negative input is replaced by a random value from 10 to 99, since
            // nextInt(90) gives 0 to 89.
            finalPrecent = 10 + random.nextInt(90);
            trimPercentage = finalPrecent;
        } else if (finalPrecent < 100) {
            Logger.INSTANCE.log(LOG_TAG, "清理实际情况，0到100之间");
            // Values from 1 to 99 are multiplied by 5, so 20 becomes 100 and 99 becomes 495; 100
            // and above are returned unchanged.
            trimPercentage = finalPrecent * 5;
        } else {
            Logger.INSTANCE.log(LOG_TAG, "清理实际情况，大于100");
            trimPercentage = finalPrecent;
        }
        return trimPercentage;
    }

    /**
     * The lookup goes through PackageManagerInvokeRedirect with this class's class loader, not
     * through the pm argument.
     */
    public static ApplicationInfo getApplicationInfo_shadow(PackageManager pm, String packageName, int flag) throws PackageManager.NameNotFoundException{
        return PackageManagerInvokeRedirect.getApplicationInfo(JunkScanner.class.getClassLoader(),packageName,flag);
    }

    /**
     * Returns -1 when the package cannot be resolved or the lookup throws.
     */
    public final int getPackageUid(final Context context, final String pkgName) {
        PackageManager pm = context.getPackageManager();
        int uid = -1;
        try {
            uid = getApplicationInfo_shadow(pm, pkgName, PackageManager.GET_META_DATA).uid;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return uid;
    }

    /**
     * Collects two kinds of cache into one AppCache: a single system cache entry for the selected
     * Android versions, then per-app external cache folders for every non-system app that is not
     * whitelisted. Any exception ends the loop early, and the partial result is returned.
     */
    public AppCache getAppCaches(ArrayMap<String, List<AppInfo>> allAppInfoMap, boolean isSelectMode) {

        // 数据都先封装在 AppCache(容器) 里
        // AppCache : 泛型用 AppInfo
        // AppInfo 用 List<SystemCache> 放子项
        // user cache

        AppCachePathHelper dbHelper = AppCachePathHelper.getInstance();
        AppCache result = new AppCache();
        Map<String, TrashWhiteListInfo> cacheInfoMap = TrashWhiteListInfoDaoHelper.getInstance().getCacheInfoMap();
        List<String> whiteList = CleanWhiteListHelper.getInstance().getWhiteList();
        try {
            // sys cache
            AppInfo sys;
            // From API 26 the StorageStatsManager scan covers all installed apps; older versions
            // use the blocking getPackageSizeInfo scan over non-system apps only.
            if (Build.VERSION.SDK_INT >= 26) {
                sys = scanSystemCacheAll(AppContext.getInstance().getApplication(),
                        allAppInfoMap.get("install_app_key"), isSelectMode);
            } else {
                sys = scanSystemCache(AppContext.getInstance().getApplication(),
                        allAppInfoMap.get("no_system_app_key"), isSelectMode);
            }
            // A null system cache result, from missing permissions or an earlier clean today, adds
            // nothing.
            if (sys != null) {
                result.addSysCache(sys);
            }
            List<AppInfo> pkgs = allAppInfoMap.get("no_system_app_key");
            for (AppInfo app : pkgs) {
                // Packages on the clean whitelist are skipped before any disk access.
                if (whiteList.contains(app.getPackageName())) {
                    continue;
                }
                // Cache folders known from AppCachePathHelper come first in the list, and
                // top-level external folders are added after them.
                List<AppCacheModel> tempList = dbHelper.getAppCaches(app.getPackageName());
                List<String> cachePathList = new ArrayList<>();

                for (AppCacheModel p : tempList) {

                    cachePathList.add(p.getPath());
                }

                // 根据外部存储文件夹名 过滤
                File dir = new File(app.getExternalPath());
                File[] externalFiles = dir.exists() ? dir.listFiles() : null;
                if (externalFiles != null)
                    for (File f : externalFiles) {
                        // Any top-level entry whose lowercased name contains "cache" is taken, so
                        // "Cache", "imagecache" and files with such names all count.
                        if (f.getName().toLowerCase().contains("cache")) {

                            boolean isWhiteList = false;
                            // Skips a folder the database list already has, so the same absolute
                            // path is not counted twice.
                            for (String item : cachePathList) {
                                if (item.equals(f.getAbsolutePath())) {
                                    isWhiteList = true;
                                    break;
                                }
                            }
                            if (!isWhiteList) {
                                cachePathList.add(f.getAbsolutePath());
                            }
                        }
                    }

                // Apps with no candidate paths are left out of the result.
                if (cachePathList.isEmpty()) {
                    continue;
                }
                app.setCachePath(app.getExternalPath() + "/");
                app.setCachePathList(cachePathList);
                List<TrashFile> fileList = new ArrayList<>();
                long cacheSize = 0;
                List<String> deletePath = new ArrayList<>();
                for (String path : cachePathList) {
                    // A path in the user's cache whitelist is removed from the map and excluded;
                    // since the entry is consumed, it excludes that path only once.
                    if (cacheInfoMap.size() > 0 && cacheInfoMap.containsKey(path)) {
                        cacheInfoMap.remove(path);
                        deletePath.add(path);
                        continue;
                    }
                    TrashFile t = new TrashFile();
                    t.path = path;
                    // The measured size is scaled by 1.2 in float arithmetic, so 1000 bytes are
                    // reported as 1200; very large sizes are rounded to float precision.
                    t.size = (long) (getDirSize(path) * 1.2F);
                    cacheSize += t.size;// unit : byte
                    fileList.add(t);
                }
                // Whitelisted paths are also taken out of the app's path list, so the list matches
                // fileList.
                for (String item : deletePath) {
                    app.getCachePathList().remove(item);
                }
                // Apps whose folders total 0 bytes are not reported, and no progress event is
                // posted for them.
                if (cacheSize > 0) {
                    RxBus.getInstance().post(new TimedFlag(cacheSize, isSelectMode));
                    app.setCacheSize(cacheSize);
                    app.setType(1);
                    result.add(app, fileList);
                    Thread.sleep(1);
                }
            }

        } catch (Exception e) {
            e.printStackTrace();
            L.d("scan trash getAppExternalCache err : " + e.getMessage());
        }
        return result;
    }

    /**
     * 清理全部文件夹下面的文件
     *
     * @param days files last modified more than this many days ago are deleted
     */
    public void deleteFilesOlderThanDays(final int days) {
        // Only visible files at any depth under the trash path are considered, and directories
        // themselves are never removed here.
        List<File> list = listFilesRecursive(StoragePaths.Companion.getTrashPath());
        long now = System.currentTimeMillis();
        for (File file : list) {
            // With days = 7 the limit is 604,800,000 ms; a file modified 8 days ago is deleted,
            // and one modified exactly 7 days ago is kept because the test is strict.
            if (now - file.lastModified() > TimeUnit.DAYS.toMillis(days)) {
                deleteFileAndGetSize(file);
            }
        }
    }

    /**
     * make sure cache dir exists.
     */
    public void ensureCacheDir() {
        // mkdirs also creates any missing parent directories of the trash path.
        File dir = new File(StoragePaths.Companion.getTrashPath());
        if (!dir.exists()) {
            dir.mkdirs();
        }
    }

    // 系统缓存
    public AppInfo scanSystemCache(Context context, List<AppInfo> appList, boolean isSelectMode) {

        // Holds lock for the whole scan so that only one scan runs at a time and callbacks cannot
        // touch the count until the scan thread waits.
        synchronized (lock) {
            systemCacheCount = 0;

            // From Android O the scan needs both usage access and storage access, or it returns
            // null.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                if (!PermissionsHelper.hasUsageAccess(context) || !PermissionsHelper.hasStorageAccess(context)) {
                    return null;
                }
            }

            String today = DateUtils2.getCurrentDate();

            // Returns null when the last system-cache clean was today; when no date is stored the
            // default is today, so that also returns null.
            String lastDay = PrefsManager.getInstance().getString("last_clean_system_cache_time", today);
            if (today.equals(lastDay)) {
                return null;
            }

            final AppInfo systemCacheItem = new AppInfo();
            systemCacheItem.setName(context.getResources().getString(R.string.JunkFiles_SystemCache));

            final List<SystemCache> systemCaches = new ArrayList<>();

            // On versions below O each package gets an asynchronous size request; its answer
            // arrives in onGetStatsCompleted.
            for (final AppInfo app : appList) {
                try {
                    if (Build.VERSION.SDK_INT < Build.VERSION_CODES.O) {
                        PackageManager pm = context.getPackageManager();
                        try {
                            // getPackageSizeInfo is looked up by reflection, and
                            // AbstractMethodError is caught because the call can fail that way as
                            // well as throwing an exception.
                            Method localMethod = PackageManager.class.getMethod("getPackageSizeInfo", String.class, IPackageStatsObserver.class);
                            localMethod.invoke(pm, app.getPackageName(), new IPackageStatsObserver.Stub() {

                                @Override
                                public void onGetStatsCompleted(PackageStats pStats,
                                                                boolean succeeded) throws RemoteException {
                                    // Callbacks arrive on other threads; locking here serializes
                                    // their updates to the count, the list and the total with each
                                    // other and with the waiting scan thread.
                                    synchronized (lock) {
                                    systemCacheCount++;
                                    // Every answer is counted, including a cache size of 0, so the
                                    // count can reach the app count.
                                    long systemCacheSize = pStats.cacheSize;

                                    if (systemCacheSize > 0) {

                                        SystemCache item = new SystemCache();
                                        item.setCacheSize(systemCacheSize);
                                        item.setPackageName(app.getPackageName());
                                        item.setName(app.getName());
                                        try {
                                            item.setApplicationInfo(app.getApplicationInfo());
                                        } catch (Exception e) {
                                            e.printStackTrace();
                                        }
                                        item.setDrawable(app.getDrawable());
                                        systemCaches.add(item);

                                        systemCacheItem.addCacheSize(systemCacheSize);
                                        // SystemCache: cacheSize, packageName, name,
                                        // drawable

                                        RxBus.getInstance().post(new TimedFlag(systemCacheSize, isSelectMode));

                                        try {
                                            // Paced by 1 ms per reported package.
                                            Thread.sleep(1);
                                        } catch (InterruptedException e) {
                                            e.printStackTrace();
                                        }
                                        L.d(systemCacheCount + " : getAppExternalCache getPackageSizeInfo: "
                                                + app.getPackageName() + "  cacheSize : " + systemCacheSize);

                                    }
                                    // The last answer wakes the scan thread; comparing with
                                    // appList.size() means the count must end up equal to the list
                                    // length.
                                    if (systemCacheCount == appList.size()) {
                                        // The scan thread holds lock until wait() releases it, so
                                        // a last callback that arrives before the wait blocks on lock
                                        // instead of notifying while nobody is waiting.
                                        synchronized (lock) {
                                            lock.notify();
                                            L.d(" getPackageSizeInfo notifyAll: ");
                                        }
                                    }
                                    }
                                }
                            });
                        } catch (Exception e) {
                            // A failed request is counted as answered so that the wait below does
                            // not wait for a callback that will never come.
                            systemCacheCount++;
                            L.d("getAppExternalCache getPackageSizeInfo exc : " + e.getMessage());
                        } catch (AbstractMethodError e) {
                            systemCacheCount++;
                            L.d("getAppExternalCache getPackageSizeInfo err : " + e.getMessage());
                        }
                    }
                } catch (Exception e) {
                    L.d("getAppExternalCache getAppSystemCache err : " + e.getMessage());
                    e.printStackTrace();
                }
            }
            try {
                L.d(" getPackageSizeInfo wait: ");
                // Waits in a loop on the count, so a wakeup before every package has answered goes
                // back to waiting; an interrupt ends the wait and returns what was gathered so
                // far.
                while (systemCacheCount < appList.size()) {
                    lock.wait();//阻塞进程为了看结果
                }
            } catch (InterruptedException e) {
                e.printStackTrace();
            }
            systemCacheItem.setSysCacheList(systemCaches);
            systemCacheItem.setType(0);
            L.d("getPackageSizeInfo return systemCacheItem size = " + systemCacheItem.getSysCacheList().size());
            return systemCacheItem;
        }
    }

    // 系统缓存
    public AppInfo scanSystemCacheAll(Context context, List<AppInfo> appList, boolean isSelectMode) {
        // Unlike scanSystemCache, this does not stop when the date check matches today; it skips
        // packages already cleaned today and caps the result at 15 entries.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            if (!PermissionsHelper.hasUsageAccess(context) || !PermissionsHelper.hasStorageAccess(context)) {
                return null;
            }
        }

        String today = DateUtils2.getCurrentDate();

        String lastDay = PrefsManager.getInstance().getString("last_clean_system_cache_time", today);
        // A stored date other than today starts a new day: cleanedPackages is cleared and every
        // package is scanned again.
        if (!today.equals(lastDay)) {
            cleanedPackages.clear();
        }

        // pendingPackages is rebuilt by each scan, so saveCleanedPackages records only the latest
        // scan's packages.
        pendingPackages.clear();
        List<AppInfo> removeList = new ArrayList<>();
        for (AppInfo app : appList) {
            if (cleanedPackages.contains(app.getPackageName())) {
                removeList.add(app);
            }
        }
        // Removes the cleaned packages from the caller's list in place, so the list in the
        // caller's map loses them too.
        appList.removeAll(removeList);
        final AppInfo systemCacheItem = new AppInfo();
        systemCacheItem.setName(context.getResources().getString(R.string.JunkFiles_SystemCache));

        final List<SystemCache> systemCaches = new ArrayList<>();

        for (final AppInfo app : appList) {
            try {
                if (Build.VERSION.SDK_INT < Build.VERSION_CODES.O) {
                    // Below O the size requests are not awaited; entries and sizes are added to
                    // systemCaches and systemCacheItem as callbacks arrive, possibly after this
                    // method has returned.
                    queryPackageCache(context, systemCacheItem, systemCaches, app, isSelectMode);
                } else {
                    StorageStatsManager storageStatsManager = (StorageStatsManager) context.getSystemService(Context.STORAGE_STATS_SERVICE);
                    StorageManager storageManager = (StorageManager) context.getSystemService(Context.STORAGE_SERVICE);
                    // Cache bytes are summed over every storage volume the app may use, so an app
                    // with cache on both internal storage and a card reports both.
                    List<StorageVolume> storageVolumes = storageManager.getStorageVolumes();
                    long cacheSize = 0;
                    // 累加各存储卷的缓存大小
                    for (StorageVolume storageVolume : storageVolumes) {
                        String uuidStr = storageVolume.getUuid();
                        UUID uuid;
                        try {
                            // A null id is the primary volume and maps to UUID_DEFAULT; an id that
                            // UUID.fromString rejects skips that volume.
                            uuid = uuidStr == null ? StorageManager.UUID_DEFAULT : UUID.fromString(uuidStr);
                        } catch (IllegalArgumentException e) {
                            continue;
                        }
                        // getPackageUid is called again for every volume, and a query that throws
                        // ends this app's scan through the outer catch.
                        StorageStats storageStats = storageStatsManager.queryStatsForUid(uuid, getPackageUid(context, app.getPackageName()));
                        cacheSize += storageStats.getCacheBytes();
                    }

                    // add only cache size is above 0
                    if (cacheSize > 0) {
                        // Each package with cache above 0 becomes one SystemCache entry, and its
                        // bytes are added to the group total.
                        SystemCache item = new SystemCache();
                        item.setCacheSize(cacheSize);
                        item.setPackageName(app.getPackageName());
                        item.setName(app.getName());
                        try {
                            item.setApplicationInfo(app.getApplicationInfo());
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                        item.setDrawable(app.getDrawable());
                        systemCaches.add(item);

                        systemCacheItem.addCacheSize(cacheSize);

                        RxBus.getInstance().post(new TimedFlag(cacheSize, isSelectMode));

                        Thread.sleep(1);
                    }

                    // Every package queried is recorded, including ones with no cache, so
                    // saveCleanedPackages skips all of them for the rest of the day.
                    pendingPackages.add(app.getPackageName());
                    // Stops after the 15th entry with cache; apps later in the list are neither
                    // queried nor recorded.
                    if (systemCaches.size() == 15) {
                        L.d("getAppExternalCache getAppSystemCache break systemCaches.size() : " + systemCaches.size());
                        break;
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        systemCacheItem.setSysCacheList(systemCaches);
        systemCacheItem.setType(0);
        L.d("getAppExternalCache return systemCacheItem size = " + systemCacheItem.getSysCacheList().size());
        return systemCacheItem;
    }

    /**
     * Asks for one package's sizes through the reflected getPackageSizeInfo and returns at once;
     * the observer fills caches and systemCacheItem later on another thread.
     */
    public void queryPackageCache(Context context, AppInfo systemCacheItem, List<SystemCache> caches, AppInfo app, boolean isSelectMode) {
        PackageManager pm = context.getPackageManager();
        try {
            // An exception or AbstractMethodError from the lookup or the invocation is logged, and
            // the package is simply not reported.
            Method localMethod = PackageManager.class.getMethod("getPackageSizeInfo", String.class, IPackageStatsObserver.class);
            localMethod.invoke(pm, app.getPackageName(), new IPackageStatsObserver.Stub() {

                @Override
                public void onGetStatsCompleted(PackageStats pStats, boolean succeeded) throws RemoteException {
                    // 最多收集 15 项
                    if (caches.size() < 15) {
                        // The cap of 15 is checked when each answer arrives, so answers after the
                        // 15th with cache are dropped.
                        try {
                            long systemCacheSize = pStats.cacheSize;
                            // add only cache size is above 0
                            if (systemCacheSize > 0) {
                                SystemCache item = new SystemCache();
                                item.setCacheSize(systemCacheSize);
                                item.setPackageName(app.getPackageName());
                                item.setName(app.getName());
                                try {
                                    item.setApplicationInfo(app.getApplicationInfo());
                                } catch (Exception e) {
                                    e.printStackTrace();
                                }
                                item.setDrawable(app.getDrawable());
                                caches.add(item);
                                systemCacheItem.addCacheSize(systemCacheSize);
                                L.d("getAppExternalCache getAppSystemCache getPackageSizeInfo onGetStatsCompleted packageName : " + app.getPackageName() + "  cacheSize :" + StorageUtils.formatSize(pStats.cacheSize));
                                RxBus.getInstance().post(new TimedFlag(systemCacheSize, isSelectMode));
                                try {
                                    Thread.sleep(1);
                                } catch (InterruptedException e) {
                                    e.printStackTrace();
                                }
                                // On this path only packages with cache above 0 enter
                                // pendingPackages, unlike the StorageStatsManager path, which
                                // records every queried package.
                                pendingPackages.add(app.getPackageName());
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                }
            });
        } catch (Exception e) {
            L.d("getAppExternalCache getPackageSizeInfo exc : " + e.getMessage());
        } catch (AbstractMethodError e) {
            L.d("getAppExternalCache getPackageSizeInfo err : " + e.getMessage());
        }
    }

    // 卸载后残留文件夹
    public UninstallResidual getUninstallResidual(String path, List<AppInfo> apps, boolean isSelectMode) {
        // Looks at the direct subdirectories of path only and reports each one whose name passes
        // RegexUtils.isPackageName but matches no package in apps, with its recursive size.
        UninstallResidual uninstallResidual = new UninstallResidual();
        List<TrashFile> fileList = new ArrayList<>();
        List<String> packages = new ArrayList<>();
        for (AppInfo app : apps) {
            packages.add(app.getPackageName());
        }

        try {
            File file = new File(path);
            if (file.exists()) {
                File[] listFiles = file.listFiles();
                // A path that cannot be listed throws here; the exception is logged and an empty
                // file list is returned.
                for (int i = 0; i < listFiles.length; i++) {
                    if (listFiles[i].isDirectory()) {
                        String absolutePath = listFiles[i].getAbsolutePath();
                        String preDirName = listFiles[i].getName();
                        // The name test is exact and case-sensitive, so a folder named after an
                        // installed package is never reported.
                        if (RegexUtils.isPackageName(preDirName) && !packages.contains(preDirName)) {
                            long fileSize = getDirSize(absolutePath);
                            TrashFile t = new TrashFile();
                            t.path = absolutePath;
                            t.size = fileSize;
                            fileList.add(t);
                        }
                    }
                }
            }
        } catch (Exception e) {
            L.d("卸载残留文件夹 : " + e.getMessage());
        }
        uninstallResidual.setFileList(fileList);
        return uninstallResidual;
    }

    // 应用安装包
    public synchronized UselessApk getUselessApks(boolean isSelectMode) {
        // Synchronized so that two calls on the shared instance do not scan APKs at the same time.
        return scanApkFiles(AppContext.getInstance().getApplication(), isSelectMode);
    }

    /**
     * Wraps the combined APK scan as ApkTrash with a total size; an empty or null list leaves the
     * size unset.
     */
    public ApkTrash getApkTrash(boolean isSelectMode) {
        ApkTrash apkTrash = new ApkTrash();
        List<ApkInfo> fileList = scanApkFiles(AppContext.getInstance().getApplication(), isSelectMode).getApkList();
        apkTrash.setFileList(fileList);
        if (fileList != null && !fileList.isEmpty()) {
            Collections.sort(fileList, new Comparator<ApkInfo>() {
                @Override
                public int compare(ApkInfo apk1, ApkInfo apk2) {
                    // Comparing apk2 to apk1 sorts newest first by last-modified time.
                    return Long.compare(apk2.getLastModified(), apk1.getLastModified());
                }
            });
            long size = 0;
            for (ApkInfo t : fileList) {
                size += t.getSize();
            }
            apkTrash.setSize(size);
        }
        return apkTrash;
    }

    // 广告垃圾
    public synchronized AdTotalTrash getAdTrash(boolean isSelectMode) {
        // Builds one AdTrash per cache type from AdsGarbageHelper, skipping whitelisted paths. Any
        // exception stops the whole scan and returns the categories gathered before it.
        AdTotalTrash allAdTrash = new AdTotalTrash();
        try {
            /***白名单***/
            Map<String,TrashWhiteListInfo> adInfoMap =TrashWhiteListInfoDaoHelper.getInstance().getAdInfoMap();
            AdsGarbageHelper helper = AdsGarbageHelper.getInstance();
            List<String> trashTypes = helper.listCacheTypes();
            L.d("AdsGarbageHelper 广告项条数: " + trashTypes.size());
            for (String cacheType : trashTypes) {
                List<AdsGarbageModel> adGarbages = helper.getGarbageByType(cacheType);
                List<TrashFile> filelist = new ArrayList<>();
                L.d("广告垃圾: 扫描的cacheType: " + cacheType);
                long adGarbageSize = 0;
                int adGarbageCount = 0;
                for (AdsGarbageModel adCache : adGarbages) {
                    final String path = adCache.getPath();

                    // A whitelisted path is removed from the map when it is found, so the same
                    // path under a later cache type is no longer excluded.
                    if (adInfoMap.size() > 0 && adInfoMap.containsKey(path)){
                        adInfoMap.remove(path);
                        continue;
                    }

                    // For the "Empty_folders" type, only an existing directory with no children is
                    // reported, and its size is the directory entry's own length.
                    if ("Empty_folders".equals(cacheType)) {
                        // 广告垃圾: 空文件夹
                        File dir = new File(path);
                        if (dir.exists() && dir.listFiles().length == 0) {
                            L.d("广告垃圾: 添加空文件夹 path: " + path);

                            TrashFile t = new TrashFile();
                            t.path = path;
                            t.size = new File(path).length(); // 文件的size
                            adGarbageSize += t.size;
                            adGarbageCount += countAllFiles(path);
                            filelist.add(t);
                        }
                    } else {
                        // 广告普通缓存路径
                        TrashFile t = new TrashFile();
                        t.path = path;
                        // Other ad paths use the recursive size scaled by 1.2, as getAppCaches
                        // does, together with a count of every file below them.
                        t.size = (long) (getDirSize(path) * 1.2F);
                        adGarbageSize += t.size;
                        adGarbageCount += countAllFiles(path);

                        filelist.add(t);
                    }
                }

                // A category whose total is 0 is not reported, even when it lists empty folders
                // that have zero length.
                if (adGarbageSize > 0) {
                    RxBus.getInstance().post(new TimedFlag(adGarbageSize, isSelectMode));
                    // The category name and type are taken from the first model of this type,
                    // which exists because a total above 0 needs at least one path.
                    AdTrash adTrash = new AdTrash(adGarbages.get(0).getCacheTypeName()); // 分类名称
                    adTrash.setAdsGarbageType(adGarbages.get(0).getAdsGarbageType());
                    adTrash.setCacheType(cacheType);
                    adTrash.countTotalSize(adGarbageSize);
                    adTrash.setTotalCount(adGarbageCount);
                    adTrash.getFileList().addAll(filelist);
                    allAdTrash.addAdTrash(adTrash);

                    Thread.sleep(1);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return allAdTrash;
    }

    // 合用
    public final UselessApk scanApkFiles(Context context, boolean isSelectMode) {
        // Combines two sources into one UselessApk: MediaStore rows whose path ends in .apk, then
        // a file walk of AppPaths.androidDataRoot. The whitelist map is shared by both phases.
        Uri queryUri = MediaStore.Files.getContentUri("external");
        // SQLite LIKE ignores ASCII case, so ".APK" rows are returned too; readApkCursor then
        // keeps only paths ending in lowercase ".apk".
        Cursor cursor = context.getContentResolver().query(queryUri, projection,
                "(" + MediaStore.Files.FileColumns.DATA + " LIKE '%.apk')", null,
                MediaStore.Files.FileColumns.DATE_ADDED + " DESC");
        Log.d("C&C","全局扫描apk start");
        UselessApk uselessApk;
        long start;
        if (cursor != null) {
            uselessApk = readApkCursor(cursor, isSelectMode);
            cursor.close();
            // The start time is taken after the cursor has been read, so the logged duration
            // covers only the directory walk.
            start = System.currentTimeMillis();
            scanApkDir(uselessApk, AppPaths.androidDataRoot, isSelectMode);
        } else {
            uselessApk = new UselessApk();
            start = System.currentTimeMillis();
            scanApkDir(uselessApk, AppPaths.androidDataRoot, isSelectMode);
        }
        // The whitelist map is cleared from the result after both phases have used it.
        uselessApk.setWhiteListMap(null);
        Log.d("C&C","全局扫描apk end "+(System.currentTimeMillis() - start));
        return uselessApk;
    }

    /**
     * Turns each cursor row into an ApkInfo built from the archive, skipping whitelisted paths,
     * archives that cannot be parsed, and items already in the list. A row that throws is skipped,
     * and the loop goes on to the next row.
     */
    public final UselessApk readApkCursor(Cursor cursor, boolean isSelectMode) {
        UselessApk useless = new UselessApk();
        L.d("FileScanner", "getUselessApkFromCursor  start");
        Map<String,TrashWhiteListInfo> blackPathList = TrashWhiteListInfoDaoHelper.getInstance().getApkInfoMap();
        // The map is stored on the result so scanApkDir reuses it and whitelisted entries are
        // consumed across both phases.
        useless.setWhiteListMap(blackPathList);
        while (cursor.moveToNext()) {
            try {
                int id = cursor.getInt(cursor.getColumnIndexOrThrow(MediaStore.Files.FileColumns._ID));
                String path = cursor.getString(cursor.getColumnIndexOrThrow(MediaStore.Files.FileColumns.DATA));
                String fileName = cursor.getString(cursor.getColumnIndexOrThrow(MediaStore.Files.FileColumns.TITLE));
                String mimeType = cursor.getString(cursor.getColumnIndexOrThrow(MediaStore.Files.FileColumns.MIME_TYPE));
                // The size column is read as text and parsed; a null or non-numeric value throws
                // and only that row is skipped.
                long size = Long.valueOf(cursor.getString(cursor.getColumnIndexOrThrow(MediaStore.Files.FileColumns.SIZE)));
                if (path != null && endsWithAny(APK_SUFFIXES, path)) {
                    L.d("FileScanner", " APK size: " + size);
                    // A whitelisted path is consumed when it is matched, so a second row with the
                    // same path is kept.
                    if (blackPathList.size() > 0 && blackPathList.containsKey(path)) {
                        blackPathList.remove(path);
                        L.d("FileScanner", "排除白名单文件 APK path: " + path);
                        continue;
                    }
                    ApkInfo item = buildApkInfoFromPath(path, fileName, size);
                    if (item == null) {
                        continue;
                    }
                    // Progress events for APKs are posted only in select mode.
                    if (isSelectMode) {
                        RxBus.getInstance().post(new TimedFlag(size, isSelectMode));
                    }
                    L.d("FileScanner", " APK mimeType: " + mimeType);
                    if (mimeType != null && !TextUtils.isEmpty(mimeType)) {
                        item.setMimeType(mimeType);
                    } else {
                        item.setMimeType("");
                    }
                    try {
                        Thread.sleep(1);
                    } catch (InterruptedException e) {
                        e.printStackTrace();
                    }
                    // The duplicate check uses ApkInfo's equals through contains, so it costs a
                    // scan of the whole list for each row.
                    if (!useless.getApkList().contains(item)) {
                        useless.add(item);
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return useless;
    }

    /**
     * Walks visible entries recursively and adds an ApkInfo for every ".apk" file whose archive
     * can be parsed. Any exception ends the walk at this level and is logged.
     */
    public final void scanApkDir(UselessApk uselessApk, String path, boolean isSelectMode) {
        try {
            Map<String,TrashWhiteListInfo> blackPathList;

            File rootDir = new File(path);
            if (!rootDir.exists()) {
                return;
            }
            File[] listFiles = rootDir.listFiles();
            // Also returns early when the root's File.length() is 0 or less; java.io.File does not
            // specify the length of a directory, so this depends on the file system.
            if (listFiles == null || rootDir.length() <= 0) {
                return;
            }
            for (File f : listFiles) {
                String absolutePath = f.getAbsolutePath();
                if (SizeFormatUtil.hasPrefix(f.getName(), ".")) {
                    continue;
                }
                if (f.isDirectory()) {
                    File[] children = f.listFiles();
                    // Only subdirectories with at least one child are entered, so empty or
                    // unreadable directories are skipped without a call.
                    if (children != null && children.length > 0) {
                        scanApkDir(uselessApk, absolutePath, isSelectMode);
                    }
                    continue;
                } else if (absolutePath.endsWith(".apk")) {
                    // When the cursor phase did not set a whitelist, it is loaded here on the
                    // first APK found.
                    if (uselessApk.getWhiteListMap() == null) {
                        uselessApk.setWhiteListMap(TrashWhiteListInfoDaoHelper.getInstance().getApkInfoMap());
                    }
                    blackPathList = uselessApk.getWhiteListMap();
                    if (blackPathList.size() > 0 && blackPathList.containsKey(absolutePath)) {
                        blackPathList.remove(absolutePath);
                        L.d("FileScanner", "排除白名单文件 APK path: " + absolutePath);
                        continue;
                    }
                    // Archive details come from the package manager; null means the file could not
                    // be parsed as an APK, and it is skipped.
                    ApkInfo item = buildApkInfo(AppContext.getInstance().getApplication().getPackageManager(), f);
                    if (item == null) {
                        continue;
                    }
                    uselessApk.add(item);
                    if (isSelectMode) {
                        RxBus.getInstance().post(new TimedFlag(item.getSize(), isSelectMode));
                    }
                }
            }
        } catch (Exception e) {
            L.d("scanApk err :" + e.getMessage());
        }
    }

    /**
     * Case-sensitive suffix test that stops at the first match; an empty pattern array returns
     * false.
     */
    public boolean endsWithAny(String[] patterns, String path) {
        boolean result = false;
        for (String pattern : patterns) {
            if (path.endsWith(pattern)) {
                result = true;
                break;
            }
        }
        return result;
    }

    /**
     * Adds to a running total kept in preferences; stored 1000 plus size 500 saves 1500.
     */
    public void addCleanedTrashSize(long size) {
        long totalSize = PrefsManager.getInstance().getLong("total_clean_trash_size", 0);
        totalSize += size;
        PrefsManager.getInstance().putLong("total_clean_trash_size", totalSize);
    }

    /**
     * Lists running processes, kills them and measures free RAM before and after, all on the io
     * scheduler; the result is handled on the main thread.
     */
    public void cleanRam(Context context) {
        // The list is emitted as Object, so the map step casts it back to a list of
        // RunningAppProcessInfo.
        Observable.create((ObservableOnSubscribe<Object>) emitter -> {
            emitter.onNext(ProcessLister.getRunningAppProcesses(context));
        }).map(processes -> {
            List<ActivityManager.RunningAppProcessInfo> processList = (List<ActivityManager.RunningAppProcessInfo>) processes;
            double oldRam = DensityUtils.getFreeRam(context);
            L.d("RunningAppProcessInfo size " + processList.size() + "\r\n"
                    + "clean 前  getFreeRAM : " + oldRam);
            // Free RAM is read before killing so the difference can be computed afterwards.
            killProcesses(context, processList);

            L.d("clean 后 getFreeRAM : " + DensityUtils.getFreeRam(context));

            // The freed amount is free RAM after the kills minus free RAM before; it can be 0 or
            // negative if other processes took memory in the meantime.
            return DensityUtils.getFreeRam(context) - oldRam;
        }).subscribeOn(Schedulers.io())
        .observeOn(AndroidSchedulers.mainThread())
                .subscribe(freed -> {
                    // The last clean time is saved only on success; an error is logged and no time
                    // is saved.
                    PrefsManager.getInstance().putLong("last_clean_ram_time", System.currentTimeMillis());
                    L.d("clean 了 getFreeRAM : " + String.valueOf(freed));
                }, throwable -> L.d(throwable.getMessage()));

    }

    /**
     * Asks the system to kill each process by name; a failure for one process is ignored, and the
     * loop goes on to the next.
     */
    public void killProcesses(Context context, List<ActivityManager.RunningAppProcessInfo> list) {

        ActivityManager activityManager = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        for (int i = 0; i < list.size(); i++) {
            ActivityManager.RunningAppProcessInfo appProcess = list.get(i);
            try {
                activityManager.killBackgroundProcesses(appProcess.processName);
            } catch (Exception e) {
                // ignored
            }
        }

    }

    /**
     * Builds an ApkInfo for an archive path using the size and name from MediaStore, or returns
     * null when the archive cannot be parsed or has no application info.
     */
    public static ApkInfo buildApkInfoFromPath(String path, String name, long size) {
        PackageManager pm = AppContext.getInstance().getApplication().getPackageManager();
        PackageInfo packageArchiveInfo = pm.getPackageArchiveInfo(path, PackageManager.GET_META_DATA);
        if (packageArchiveInfo == null || packageArchiveInfo.applicationInfo == null) {
            return null;
        }
        boolean installed = AppInstallReceiver.isAppInstalled(packageArchiveInfo.packageName);
        ApkInfo item = new ApkInfo();
        ApplicationInfo app = packageArchiveInfo.applicationInfo;
        // Pointing sourceDir and publicSourceDir at the archive lets loadLabel and loadIcon read
        // resources from an APK that is not installed.
        app.sourceDir = path;
        app.publicSourceDir = path;
        String appName = app.loadLabel(pm).toString();
        item.setPkgName(packageArchiveInfo.packageName);
        item.setAppName(appName);
        item.setAppVersionName(packageArchiveInfo.versionName);
        try {
            item.setIcon(app.loadIcon(pm));
        } catch (Throwable e) {
            e.printStackTrace();
        }
        item.setInstalled(installed);
        item.setFileName(name);
        item.setPath(path);
        item.setSize(size);
        // From API 28 the long version code is used, since it also holds the major version; older
        // versions only have the int versionCode.
        if (Build.VERSION.SDK_INT >= 28) {
            item.setLongVersionCode(packageArchiveInfo.getLongVersionCode());
        } else {
            item.setLongVersionCode(packageArchiveInfo.versionCode);
        }
        // The installed app's version code is stored next to the archive's, using
        // AppInstallReceiver's answer for this package name.
        item.setInstalledLongVersionCode(AppInstallReceiver.getVersionCode(packageArchiveInfo.packageName));

        return item;
    }

    /**
     * Same archive parsing as buildApkInfoFromPath, but for a file found on disk. It sets no
     * installed version code.
     */
    public static ApkInfo buildApkInfo(PackageManager pm, File f) {
        String path = f.getAbsolutePath();
        PackageInfo packageArchiveInfo = pm.getPackageArchiveInfo(path, PackageManager.GET_META_DATA);
        if (packageArchiveInfo == null || packageArchiveInfo.applicationInfo == null) {
            return null;
        }
        boolean installed = AppInstallReceiver.isAppInstalled(packageArchiveInfo.packageName);
        ApkInfo item = new ApkInfo();
        ApplicationInfo app = packageArchiveInfo.applicationInfo;
        app.sourceDir = path;
        app.publicSourceDir = path;
        String appName = app.loadLabel(pm).toString();
        item.setPkgName(packageArchiveInfo.packageName);
        item.setAppName(appName);
        item.setAppVersionName(packageArchiveInfo.versionName);
        try {
            item.setIcon(app.loadIcon(pm));
        } catch (Throwable e) {
            e.printStackTrace();
        }
        item.setInstalled(installed);
        item.setFileName(f.getName());
        item.setPath(path);
        // Size and last-modified time come from the file itself; buildApkInfoFromPath takes its
        // size from MediaStore and sets no last-modified time.
        item.setSize(f.length());
        item.setLastModified(f.lastModified());
        return item;
    }

    /**
     * Call after the system cache from the latest scan has been cleaned: the found packages are
     * added to today's cleaned set.
     */
    public void saveCleanedPackages() {
        cleanedPackages.addAll(pendingPackages);
        // Stamping today's date makes scanSystemCache return null for the rest of the day and lets
        // scanSystemCacheAll keep cleanedPackages until the date changes.
        PrefsManager.getInstance().putString("last_clean_system_cache_time", DateUtils2.getCurrentDate());
    }

}
