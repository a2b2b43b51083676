package app.storage;

import android.app.Application;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.os.Looper;

import com.cylerix.android.keepsafe.data.local.helper.DaoManager;

import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowEnvironment;

import java.io.File;
import java.io.IOException;
import java.nio.file.Files;
import java.time.Duration;
import java.util.function.BooleanSupplier;

import app.config2.AppConfig;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/**
 * What the cleaning tests share: the phone's storage with the files a test makes, the apps that
 * are installed, and the app's database opened afresh as a new process opens it.
 */
public final class StorageKit {
    private StorageKit() {
    }

    /**
     * The app reads its storage root once per process (AppConfig, AppPaths); the device keeps its
     * storage there, empty, and the storage permissions are granted.
     */
    public static File storage() {
        File root = new File(AppConfig.ROOT_PATH);
        ShadowEnvironment.setExternalStorageDirectory(root.toPath());
        assertEquals(AppConfig.ROOT_PATH, AppPaths.externalStorage);
        delete(root);
        root.mkdirs();
        Application app = RuntimeEnvironment.getApplication();
        shadowOf(app).grantPermissions("android.permission.READ_EXTERNAL_STORAGE", "android.permission.WRITE_EXTERNAL_STORAGE");
        DaoManager.sDaoSession = null;
        DaoManager.sDaoMaster = null;
        DaoManager.getInstance().mContext = app;
        return root;
    }

    /** A file of size bytes at path (under the storage root). */
    public static File file(String path, int size) throws IOException {
        File file = new File(AppConfig.ROOT_PATH, path);
        file.getParentFile().mkdirs();
        Files.write(file.toPath(), new byte[size]);
        return file;
    }

    /** Installs a user app with a launcher entry. */
    public static PackageInfo install(String packageName, String label) {
        Application app = RuntimeEnvironment.getApplication();
        PackageInfo info = new PackageInfo();
        info.packageName = packageName;
        info.versionName = "1.0";
        info.firstInstallTime = System.currentTimeMillis() - 86_400_000L;
        info.applicationInfo = new ApplicationInfo();
        info.applicationInfo.packageName = packageName;
        info.applicationInfo.nonLocalizedLabel = label;
        shadowOf(app.getPackageManager()).installPackage(info);
        android.content.pm.ResolveInfo launcher = new android.content.pm.ResolveInfo();
        launcher.activityInfo = new android.content.pm.ActivityInfo();
        launcher.activityInfo.packageName = packageName;
        launcher.activityInfo.name = packageName + ".Main";
        launcher.activityInfo.applicationInfo = info.applicationInfo;
        shadowOf(app.getPackageManager()).addResolveInfoForIntent(
                new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER).setPackage(packageName), launcher);
        return info;
    }

    /** Installs a user app as install does, then announces it (ACTION_PACKAGE_ADDED) and lets the receivers run. */
    public static PackageInfo installAndAnnounce(String packageName, String label) {
        PackageInfo info = install(packageName, label);
        RuntimeEnvironment.getApplication().sendBroadcast(new Intent(Intent.ACTION_PACKAGE_ADDED, android.net.Uri.parse("package:" + packageName)));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        return info;
    }

    /**
     * Waits up to a minute (real time) for the app's background work, letting the main looper's clock
     * run 100 ms a step meanwhile.
     */
    public static void until(String what, BooleanSupplier done) throws InterruptedException {
        for (int i = 0; !done.getAsBoolean(); i++) {
            if (i == 1200) {
                throw new AssertionError("timed out waiting for " + what);
            }
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        }
    }

    public static void delete(File file) {
        File[] children = file.listFiles();
        if (children != null) {
            for (File child : children) {
                delete(child);
            }
        }
        file.delete();
    }
}
