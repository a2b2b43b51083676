/*
 * Finds cache folders for an installed package by merging two sources: rows in a local cache
 * table, and paths from a bundled path database. The bundled database is copied from assets when
 * the singleton is built, and the cache table is filled from either a bundled JSON config or a
 * server config. A stored version number decides which of the two is imported. Lookups translate
 * each cache type into the current language and resolve relative paths against the storage root.
 */
package app.util3;

import android.text.TextUtils;
import android.util.ArrayMap;

import com.cylerix.android.keepsafe.data.local.helper.AppCacheDaoHelper;
import com.cylerix.android.keepsafe.data.local.helper.MulteLanguageDaoHelper;
import com.cylerix.android.keepsafe.data.model.AppCacheModel;
import com.cylerix.android.keepsafe.data.model.AppCacheVersion;
import com.cylerix.android.keepsafe.data.net.AppCacheTrashConfigModel;
import com.pelrivik.android.base.utils.L;

import app.base.ui.AppContext;
import app.clean.model.SafeWebApiClient;
import app.locale.LanguageUtil;
import app.util2.DateUtils2;
import app.util2.PrefsManager;

import com.alibaba.fastjson.JSON;
import app.sdk.common.SystemInfo;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import io.reactivex.Observable;
import io.reactivex.schedulers.Schedulers;
import com.alibaba.fastjson.TypeReference;

import org.json.JSONObject;

public class AppCachePathHelper {

    /**
     * A package lookup table filled once at class load; only the keys are meaningful, and every
     * value is set to the same string.
     */
    public static final Map<String,String> whitelistPackages = new HashMap<>();
    static {
        whitelistPackages.put("com.whatsapp","");
        whitelistPackages.put("com.twitter.android","");
        whitelistPackages.put("com.spotify.music","");
        whitelistPackages.put("com.snapchat.android","");
        whitelistPackages.put("com.picsart.studio","");
        whitelistPackages.put("com.lenovo.anyshare.gps","");
        whitelistPackages.put("com.kiloo.subwaysurf","");
        whitelistPackages.put("com.instagram.android","");
        whitelistPackages.put("com.google.android.videos","");
        whitelistPackages.put("com.google.android.play.games","");
        whitelistPackages.put("com.google.android.music","");
        whitelistPackages.put("com.google.android.apps.translate","");
        whitelistPackages.put("com.google.android.apps.tachyon","");
        whitelistPackages.put("com.google.android.apps.photos","");
        whitelistPackages.put("com.google.android.apps.docs","");
        whitelistPackages.put("com.facebook.orca","");
        whitelistPackages.put("com.facebook.mlite","");
        whitelistPackages.put("com.facebook.lite","");
        whitelistPackages.put("com.facebook.katana","");
        whitelistPackages.put("com.android.settings","");
        whitelistPackages.put("com.android.mms","");
        whitelistPackages.put("io.faceapp","");
        whitelistPackages.put("com.ubercab","");
        whitelistPackages.put("com.snaptube.premium","");
        whitelistPackages.put("com.sec.android.gallery3d","");
        whitelistPackages.put("com.sec.android.app.voicenote","");
        whitelistPackages.put("com.sec.android.app.shealth","");
        whitelistPackages.put("com.sec.android.app.sbrowser","");
        whitelistPackages.put("com.sec.android.app.popupcalculator","");
        whitelistPackages.put("com.samsung.android.voc","");
        whitelistPackages.put("com.vkontakte.android","");
    }

    /**
     * The holder class defers building the instance until getInstance first touches it, and the
     * JVM runs that class initialisation only once, so the constructor's asset copy runs a single
     * time per process.
     */
    public static class SingletonHolder {
        public static final AppCachePathHelper instance = new AppCachePathHelper();

        public static AppCachePathHelper getInstance() {
            return SingletonHolder.instance;
        }
    }

    public static AppCachePathHelper getInstance() {
        return SingletonHolder.getInstance();
    }

    /**
     * Per-package memo of paths from pathScanner; it is filled only by getPathsForPackage and
     * never cleared.
     */
    public Map<String, List<String>> pathCache = new HashMap<>();
    public AppPathDatabase pathScanner;

    public AppCacheDaoHelper appCacheDao;

    public MulteLanguageDaoHelper languageDao;

    /**
     * Returns null for a null or empty package name. Only non-empty results are cached, so a
     * package with no paths queries pathScanner again on every call.
     */
    public List<String> getPathsForPackage(String packageName) {
        if(TextUtils.isEmpty(packageName)) {
            return null;
        }
        List<String> paths = pathCache.get(packageName);
        if (paths == null) {
            paths = pathScanner.queryPaths(packageName);
            if (paths != null && !paths.isEmpty()) {
                pathCache.put(packageName, paths);
            }
        }

        return paths;
    }

    /**
     * Builds the result in two passes: stored cache rows first, then scanned paths that are not
     * already present. pathsLocal records every resolved path seen so far to prevent duplicates.
     */
    public List<AppCacheModel> getAppCaches(String packageName) {
        String rootPath = SystemInfo.getStorageRootPath();
        String selectLanguage = LanguageUtil.getCurrentLanguage().getUploadPath();

        List<AppCacheModel> paths = appCacheDao.queryAppCacheByPkg(packageName);
        if (paths == null) {
            paths = new ArrayList<>();
        }
        Map<String, String> pathsLocal = new HashMap<>();
        for (AppCacheModel appCache : paths) {
            // Each row's cache type is looked up as a key in the language table for the current
            // language, giving the display name.
            appCache.setCacheTypeName(languageDao.queryByMulteLanguageKey(selectLanguage, appCache.getCacheType()));
            L.debug("AppCachePathHelper >> " + appCache.toCacheString());
            File f = new File(appCache.getPath());
            // A stored path that does not exist as written is treated as relative and prefixed
            // with the storage root; the existence check and the duplicate check both use the
            // resolved form.
            if (!f.exists()) {
                appCache.setPath(rootPath + appCache.getPath());
            }
            // A duplicate stored row is only logged and stays in the list; the map deduplicates
            // only against the scanned paths added below.
            if (!pathsLocal.containsKey(appCache.getPath())) {
                pathsLocal.put(appCache.getPath(), null);
            } else {
                L.debug("重复路径 appCache.getPath() >> " + appCache.getPath());
            }

        }
        List<String> pathNew = getPathsForPackage(packageName);
        // With no scanned paths for the package, the stored rows are returned as they are, which
        // can be an empty list but never null.
        if (pathNew == null) {
            return paths;
        }

        for (String p : pathNew) {
            // A scanned path is kept only when appCacheDao.checkPath accepts it. It then becomes a
            // row with the "Unknown_Cache" type, its localized name and the same root-prefix rule,
            // and it is added only if its resolved path is new.
            if (appCacheDao.checkPath(p)) {
                AppCacheModel appCache = new AppCacheModel();
                appCache.setPackageName(packageName);
                appCache.setCacheType("Unknown_Cache");
                appCache.setCacheTypeName(languageDao.queryByMulteLanguageKey(selectLanguage, appCache.getCacheType()));
                appCache.setPath(p);
                File f = new File(appCache.getPath());
                if (!f.exists()) {
                    appCache.setPath(rootPath + appCache.getPath());
                }
                if (!pathsLocal.containsKey(appCache.getPath())) {
                    pathsLocal.put(appCache.getPath(), null);
                    paths.add(appCache);
                }
            }
        }

        return paths;
    }

    /**
     * Copies the bundled path database from assets into the app's database directory, unless the
     * stored copy version is already 8 or higher.
     */
    public final void copyDatabaseFromAssets() {
        int db_version = PrefsManager.getInstance().getInt("app_cache_db_version", 0);
        if (db_version >= 8) {
            return;
        }
        InputStream is = null;
        FileOutputStream fos = null;

        try {
            is = AppContext.getInstance().getApplication().getAssets().open("apppathes.db");
            fos = new FileOutputStream(AppContext.getInstance().getApplication().getDatabasePath("apppathes.db"));
            byte[] buffer = new byte[1024];
            // Copies in 1 KB chunks until read returns -1 at end of stream; the loop also stops on
            // a zero-length read.
            while (true) {
                int length = is.read(buffer);
                if (length <= 0) {
                    break;
                }
                fos.write(buffer, 0, length);
            }
            fos.flush();

            // The version is stored only after the whole copy and flush succeed, so a failed copy
            // is retried on the next construction; a later failure while closing is only printed.
            PrefsManager.getInstance().putInt("app_cache_db_version", 8);

        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            try {
                if (fos != null) {
                    fos.close();
                }
                if (is != null) {
                    is.close();
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * The database file is copied before AppPathDatabase is created over the application context,
     * so that the copy is already in place.
     */
    private AppCachePathHelper() {
        copyDatabaseFromAssets();
        pathScanner = new AppPathDatabase(AppContext.getInstance().getApplication());
        appCacheDao = new AppCacheDaoHelper();
        languageDao = new MulteLanguageDaoHelper();
    }

    /**
     * 加载服务器缓存配置,加载到本地DB
     */
    public void updateAppCacheConfig() {
        // The language and the stored version row are read on the calling thread; the network work
        // below runs on the io scheduler.
        final String selectLanguage = LanguageUtil.getCurrentLanguage().getUploadPath();

        L.debug("AppCachePathHelper  getSelectLanguage ： " + selectLanguage);

        final AppCacheVersion version = appCacheDao.getAppCacheVersion();
        Observable.<AppCacheTrashConfigModel>create(emitter -> {
            //获取本地配置的版本号
            long localVersionNo = version.getVersion();

            AppCacheTrashConfigModel c = null;
            // A stored version of -1 means the table holds no config, so the bundled JSON is
            // loaded and its loacl_version is set to -1 to mark it for import. Otherwise a model
            // carrying only the stored version number is sent.
            if (localVersionNo == -1) {
                c = loadLocalConfig();
                c.loacl_version = localVersionNo;
            } else {
                c = new AppCacheTrashConfigModel();
                c.version = localVersionNo;
            }

            emitter.onNext(c);
        })
                .map(config -> {
                    try {
                        // Asks the server whether config.version is current. If it is, the bundled
                        // config is imported only when the table was empty. If it is not, the
                        // server's model is saved, and its library and version replace what is
                        // stored.
                        SafeWebApiClient.getInstance().getAppCacheTrashConfig(config.version)
                                .map(model -> {
                                    if (model.is_latest) {
                                        if (config.loacl_version == -1) {
                                            //本地数据库没数据，则用本地配置导入
                                            L.debug("AppCachePathHelper  已是最新版本 直接导入本地json文件");
                                            saveConfigToDb(config, version, selectLanguage);
                                        }
                                        return false;
                                    } else {
                                        L.debug("AppCachePathHelper  服务端有更新版本 更新本地数据库 version " + model.version);
                                        saveConfigToDb(model, version, selectLanguage);
                                        return true;
                                    }
                                })
                                .subscribe(isNews -> {
                                    String s = isNews ? "AppCachePathHelper  getAppCacheConfig 有新版本更新成功" : "AppCachePathHelper getAppCacheConfig 已是最新版本";
                                    L.debug(s);
                                    // The update time is stored after either outcome, latest or
                                    // updated, but not when the request fails.
                                    PrefsManager.getInstance().putString("last_update_app_cache_path_config_time_new", DateUtils2.getCurrentDate());
                                }, err -> {
                                    // On a request error with an empty table, the bundled config
                                    // is still imported, so the lookups have data even offline.
                                    if (config.loacl_version == -1) {
                                        //本地数据库没数据，则用本地配置导入
                                        L.debug("AppCachePathHelper  已是最新版本 直接导入本地json文件");
                                        saveConfigToDb(config, version, selectLanguage);
                                    }
                                    L.debug("AppCachePathHelper  getAppCacheConfig  err:" + err.getMessage());
                                });
                    } catch (Throwable throwable) {
                        throwable.printStackTrace();
                    }

                    // The outer map always emits true whatever happened in the inner request, and
                    // its subscriber ignores both values and errors.
                    return true;
                })
                .subscribeOn(Schedulers.io())
                .subscribe(ok -> {
                }, err -> {

                });
    }

    /**
     * Reads the whole asset into memory in 4 KB chunks and parses it. Any failure while reading or
     * parsing is printed, and null is returned.
     */
    public AppCacheTrashConfigModel loadLocalConfig() {
        try {
            L.debug("AppCachePathHelper  getLocalAppCacheConfig 加载本地缓存配置: start");
            int length = 0;
            ByteArrayOutputStream bos = new ByteArrayOutputStream();
            byte[] temp = new byte[4096];
            try (InputStream in = AppContext.getInstance().getApplication().getAssets().open("app_cache_config.json")) {
                while ((length = in.read(temp)) != -1) {
                    bos.write(temp, 0, length);
                }
            }
            AppCacheTrashConfigModel c = new AppCacheTrashConfigModel();
            JSONObject d = new JSONObject(bos.toString());
            c.is_latest = d.getBoolean("is_latest");
            c.version = d.getLong("version");
            // The library object is parsed with fastjson into nested maps: package name to cache
            // type to list of paths. Only is_latest and version are read directly with org.json.
            c.library = JSON.parseObject(d.getJSONObject("library").toString(),
                    new TypeReference<ArrayMap<String, ArrayMap<String, List<String>>>>() {
                    });

            L.debug("AppCachePathHelper  getLocalAppCacheConfig 加载本地缓存配置: end  version = " + c.version);
            return c;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * Writes one cache row per (package, cache type, path) triple, so {"pkg": {"Cache": ["a",
     * "b"]}} inserts two rows. It then stores c.version on the passed-in version object, which is
     * mutated.
     */
    public final void saveConfigToDb(AppCacheTrashConfigModel c, AppCacheVersion version, String selectLanguage) {
        for (Map.Entry<String, ArrayMap<String, List<String>>> map : c.library.entrySet()) {
            String pkg = map.getKey();
            L.debug("AppCachePathHelper  pkg  >> " + pkg);
            for (Map.Entry<String, List<String>> cc : map.getValue().entrySet()) {
                String cache_type = cc.getKey();
                for (String path : cc.getValue()) {
                    AppCacheModel appCache = new AppCacheModel();
                    appCache.setPackageName(pkg);
                    appCache.setCacheType(cache_type);
                    appCache.setPath(path);
                    L.debug("AppCachePathHelper  getAppCachePath  >> " + appCache.toCacheString());

                    appCacheDao.insertAppCache(appCache);
                }
            }
        }
        // A version of -1 means no version row exists yet, so one is inserted; otherwise the
        // existing row is updated. The check runs before setVersion overwrites the -1.
        if (version.getVersion() == -1) {
            version.setVersion(c.version);
            appCacheDao.insertAppCacheVersion(version);
        } else {
            version.setVersion(c.version);
            appCacheDao.updateAppCacheVersion(version);
        }
    }

}
