package app.util3;

import android.app.Application;
import android.content.Intent;
import android.view.View;
import android.view.WindowManager;

import com.cylerix.android.keepsafe.data.local.helper.MulteLanguageDaoHelper;
import com.cylerix.android.keepsafe.data.model.AdTotalTrash;
import com.cylerix.android.keepsafe.data.model.AppCache;
import com.cylerix.android.keepsafe.data.model.AdsGarbageModel;
import com.cylerix.android.keepsafe.data.model.TrashChild;
import com.cylerix.android.keepsafe.data.local.helper.TrashWhiteListInfoDaoHelper;
import com.cylerix.android.keepsafe.service.AlarmReceiver;
import com.cylerix.android.keepsafe.ApiKit;
import com.cylerix.android.keepsafe.ScreenKit;
import com.cylerix.android.keepsafe.SystemSteps;
import com.cylerix.android.keepsafe.widget.FloatWindow;
import com.cylerix.android.keepsafe.widget.floatwindow.HomeWidgetTrashCleanToast;
import com.pelrivik.android.base.model.AppInfo;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowWindowManagerImpl;

import java.io.File;
import java.util.Arrays;
import java.util.HashSet;
import java.util.List;
import java.util.Map;

import apiserver.ApiStubServer;
import app.clean.model.SafeWebApiClient;
import app.clean.trash.TrashManager;
import app.config2.AppConfig;
import app.dimens.DensityUtils;
import app.storage.StorageKit;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;

/**
 * The junk rules the app ships (app-cache paths, ad junk, cache type names, the app whitelist) as
 * the daily config alarm stores them, and the app-cache scan that reads them.
 */
@RunWith(RobolectricTestRunner.class)
public class JunkRulesTest {
    private static final String NOTES = "com.example.notes";
    private final Application app = RuntimeEnvironment.getApplication();
    private final SafeWebApiClient previousClient = SafeWebApiClient.SingletonHolder.instance;
    private ApiStubServer server;

    @Before
    public void setUp() throws Exception {
        StorageKit.storage();
        // The rules server, given no newer rules: it answers that the app's rules are the latest.
        server = ApiKit.start();
        SafeWebApiClient.SingletonHolder.instance = new SafeWebApiClient();
        // A new process copies the bundled path database and opens it.
        AppCachePathHelper paths = AppCachePathHelper.getInstance();
        paths.copyDatabaseFromAssets();
        paths.pathScanner = new AppPathDatabase(app);
        paths.pathCache.clear();
    }

    @After
    public void tearDown() {
        ApiKit.stop(server);
        SafeWebApiClient.SingletonHolder.instance = previousClient;
    }

    /** The daily "app_cache_config" alarm, as the system delivers it; waits until its rules and the kept package are stored. */
    static void storeRules(Application app, String keptPackage) throws Exception {
        new AlarmReceiver().onReceive(app, new Intent("app_cache_config"));
        SystemSteps.waitUntil("the junk rules", () ->
                !AppCachePathHelper.getInstance().appCacheDao.queryAppCacheByPkg(NOTES).isEmpty()
                        && AdsGarbageHelper.getInstance().listCacheTypes().contains("Ad_Cache")
                        && CleanWhiteListHelper.getInstance().getWhiteList().contains(keptPackage));
    }

    @Test
    public void configAlarmStoresTheBundledRules() throws Exception {
        storeRules(app, "com.whatsapp");

        assertEquals("Temporary files", new MulteLanguageDaoHelper().queryByMulteLanguageKey("en", "Temp_Files"));
        List<AdsGarbageModel> ads = AdsGarbageHelper.getInstance().getGarbageByType("Ad_Cache");
        assertEquals(1, ads.size());
        assertEquals(AppConfig.ROOT_PATH + "/.adcache", ads.get(0).getPath());
        assertEquals("Ad cache", ads.get(0).getCacheTypeName());
        assertEquals(Arrays.asList(AppPathDatabase.DATA_DIR_PREFIX + NOTES + "/files/thumbnails"),
                AppCachePathHelper.getInstance().getPathsForPackage(NOTES));
    }

    @Test
    public void oneTapCleanFindsAnAppCacheAndAdJunkByRulesThatTheServerServed() throws Exception {
        String maps = "com.example.maps";
        server.appCacheRules.putAll(Map.of("version", 2, "library", Map.of(maps, Map.of("Temp_Files", List.of("/Android/data/" + maps + "/files/tiles")))));
        server.adJunkRules.putAll(Map.of("version", 2, "library", Map.of("Ad_Cache", Map.of("Ad_Cache", List.of("/.adsdk")))));
        new AlarmReceiver().onReceive(app, new Intent("app_cache_config"));
        SystemSteps.waitUntil("the served rules", () -> !AppCachePathHelper.getInstance().appCacheDao.queryAppCacheByPkg(maps).isEmpty()
                && AdsGarbageHelper.getInstance().listCacheTypes().contains("Ad_Cache"));
        StorageKit.install(maps, "Maps");
        File tiles = StorageKit.file("Android/data/" + maps + "/files/tiles/t.png", 100_000);
        File ad = StorageKit.file(".adsdk/v.mp4", 50_000);
        File kept = StorageKit.file("Android/data/" + maps + "/files/maps.db", 500);

        oneTapClean(tiles, ad);
        assertTrue(kept.exists());
    }

    @Test
    public void oneTapCleanKeepsTheCacheOfAnAppOnTheServersNewerWhitelist() throws Exception {
        String maps = "com.example.maps";
        // The server's list of kept packages is newer than the bundled one (version 1) and names Maps.
        server.keptPackages.putAll(Map.of("version", 2, "white_list", List.of(maps)));
        storeRules(app, maps);
        StorageKit.install(maps, "Maps");
        StorageKit.install(NOTES, "Notes");
        File kept = StorageKit.file("Android/data/" + maps + "/cache/c.tmp", 100_000);
        File cache = StorageKit.file("Android/data/" + NOTES + "/cache/c.tmp", 300_000);

        oneTapClean(cache);
        assertTrue(kept.exists());
    }

    @Test
    public void appCacheScanTakesTheRulePathsAndCacheFoldersOfUserAppsButNotWhitelistedOnes() throws Exception {
        storeRules(app, "com.whatsapp");
        StorageKit.install(NOTES, "Notes");
        StorageKit.install("com.whatsapp", "WhatsApp");
        String data = "Android/data/";
        String thumbnails = StorageKit.file(data + NOTES + "/files/thumbnails/t.jpg", 1000).getParent();
        String temp = StorageKit.file(data + NOTES + "/files/temp/x.tmp", 2000).getParent();
        String cache = StorageKit.file(data + NOTES + "/cache/c.tmp", 3000).getParent();
        String ignored = StorageKit.file(data + NOTES + "/cache2/c.tmp", 5000).getParent();
        StorageKit.file(data + NOTES + "/files/notes.db", 500);
        StorageKit.file(data + "com.whatsapp/cache/w.tmp", 4000);
        // The user kept one cache folder out of the scan.
        TrashChild kept = new TrashChild();
        kept.setPath(ignored);
        kept.setPackageName(NOTES);
        kept.setTrashType(1);
        TrashWhiteListInfoDaoHelper.getInstance().add(kept);

        AppCache caches = JunkScanner.getInstance().getAppCaches(DensityUtils.getAppMap(app), false);

        AppInfo notes = null;
        for (AppInfo info : caches.getCacheApps()) {
            assertNotEquals("com.whatsapp", info.getPackageName());
            if (NOTES.equals(info.getPackageName())) {
                notes = info;
            }
        }
        assertEquals(new HashSet<>(Arrays.asList(temp, thumbnails, cache)), new HashSet<>(notes.getCachePathList()));
        // Each folder counts 1.2 times its bytes.
        assertEquals(1200 + 2400 + 3600, notes.getCacheSize());
    }

    @Test
    public void configAlarmStoresTheCacheTypeNamesOfEveryServedLanguage() throws Exception {
        server.cacheTypeNames.putAll(Map.of("en", Map.of("Temp_Files", "Temporary files"), "fr", Map.of("Temp_Files", "Fichiers temporaires")));
        storeRules(app, "com.whatsapp");

        assertEquals("Fichiers temporaires", new MulteLanguageDaoHelper().queryByMulteLanguageKey("fr", "Temp_Files"));
    }

    @Test
    public void cleaningTwoCacheFoldersOfAnAppTakesBothOffTheList() throws Exception {
        storeRules(app, "com.whatsapp");
        StorageKit.install(NOTES, "Notes");
        String temp = StorageKit.file("Android/data/" + NOTES + "/files/temp/x.tmp", 2000).getParent();
        String cache = StorageKit.file("Android/data/" + NOTES + "/cache/c.tmp", 3000).getParent();
        AppCache caches = JunkScanner.getInstance().getAppCaches(DensityUtils.getAppMap(app), false);

        caches.remove(Arrays.asList(temp, cache));

        assertEquals(0, caches.getTotalSize());
    }

    @Test
    public void oneTapCleanDeletesTheFoundJunkAndShowsItsSize() throws Exception {
        storeRules(app, "com.whatsapp");
        StorageKit.install(NOTES, "Notes");
        File cache = StorageKit.file("Android/data/" + NOTES + "/cache/c.tmp", 300_000);
        File ad = StorageKit.file(".adcache/banner.dat", 200_000);
        File notes = StorageKit.file("Android/data/" + NOTES + "/files/notes.db", 500);

        View result = oneTapClean(cache, ad);
        ScreenKit.idle(500);

        assertTrue(notes.exists());
        // (300,000 + 200,000) x 1.2 bytes
        assertEquals("585.9KB cleaned\n", ScreenKit.text(result));
    }

    /**
     * A new one-tap clean, as the 1x1 clean widget opens it, waited on until the given junk is gone
     * and its result toast shows (its spinner is gone then, so the next clean can start).
     */
    private View oneTapClean(File... junk) throws InterruptedException {
        TrashManager.instance = null;
        FloatWindow.INSTANCE.showHomeWidgetTrash(app);
        SystemSteps.waitUntil("the clean's result", () -> Arrays.stream(junk).noneMatch(File::exists) && cleanResult() != null);
        return cleanResult();
    }

    /** The toast that the one-tap clean shows when it is done, or null. */
    private View cleanResult() {
        View toast = null;
        for (View view : ((ShadowWindowManagerImpl) Shadow.extract(app.getSystemService(WindowManager.class))).getViews()) {
            if (view instanceof HomeWidgetTrashCleanToast) {
                toast = view;
            }
        }
        return toast;
    }
}
