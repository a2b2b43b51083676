package app.config2;

import android.os.Environment;

import com.cylerix.android.keepsafe.data.model.AppInfo;

import java.util.ArrayList;
import java.util.List;

/**
 * App-wide constants, storage paths and the state that screens share while the app runs.
 */
public class AppConfig {
    public static final String GAME_ID = "19140102021";
    public static final String DEFAULT_PAGE_NAME = "";
    /** Social apps that are kept when the user picks apps to stop or clean. */
    public static final String[] HOT_SOCIAL = {"com.facebook.katana", "com.facebook.orca", "com.whatsapp",
            "com.instagram.android", "com.twitter.android", "com.snapchat.android", "com.zhiliaoapp.musically",
            "com.tencent.mm", "jp.naver.line.android", "org.telegram.messenger"};
    /** Packages whose notifications notification clean never takes. */
    public static final String[] notificationCleanExcludedPackages = {"com.android.systemui", "android"};

    public static final String ROOT_PATH = Environment.getExternalStorageDirectory().getAbsolutePath();
    public static final String sdCardPath = ROOT_PATH;
    public static final String dataDir = ROOT_PATH + "/KeepSafe";
    public static final String downloadDir = dataDir + "/download";
    public static final String logDir = dataDir + "/log";
    public static final String cacheDir = dataDir + "/cache";
    public static final String imagePath = ROOT_PATH;

    public static String gameId = GAME_ID;
    public static String guid = "";
    public static String token = "";
    public static String deviceInfo = "";

    public static String currentFeature = "";
    public static String lastFeature = "";
    public static String sourceFeature = "";
    public static String currentFunction = "";
    public static String currentModule = "";
    public static String sourcePage = "";
    public static String openSource = "";
    public static String fromPage = "";
    public static String fromTab = "";
    public static String defaultScanSource = "";
    public static String analyticsSuffix = "";
    public static String eventSuffix = "";
    public static String startSourceSuffix = "";
    public static String enterSourceSuffix = "";
    public static int vipEntry = 0;

    public static boolean activityVisible = false;
    public static boolean tabGuideEnabled = true;
    public static boolean autoSafeShown = false;
    public static boolean batteryScanFlag = false;
    public static boolean scanShown = false;
    public static boolean gameAccelerateOpened = false;
    public static boolean isAccelerateEntered = false;
    public static boolean isFullScanning = false;
    public static boolean isSecurityEntered = false;
    public static boolean isScanQrOpened = false;
    public static boolean trashListOpened = false;
    public static boolean wifiPageVisited = false;
    public static boolean notificationShowPending = false;
    public static boolean resumeSuccess = false;
    /** Set while an install notification's click is to be ignored. */
    public static Object installClickBlocker = null;

    public static List<AppInfo> virusList = new ArrayList<>();
    public static List<AppInfo> cachedAppList = null;
}
