/*
 * Keeps a local table of per-package garbage paths in step with a server config and hands those
 * paths back with a localized type name. updateAdsGarbageConfig reads the stored version and seeds
 * from a bundled asset JSON when none is stored. It then asks SafeWebApiClient for a newer config
 * and passes whichever config it keeps to saveConfig, which turns the nested map into rows and
 * records the version. getGarbageByType later reads the rows for one type and resolves relative
 * paths against the storage root. The DAO helpers and the AdsGarbageVersion object are the state
 * these steps share.
 */
package app.util3;

import android.util.ArrayMap;

import com.cylerix.android.keepsafe.data.local.helper.AdsGarbageDaoHelper;
import com.cylerix.android.keepsafe.data.local.helper.MulteLanguageDaoHelper;
import com.cylerix.android.keepsafe.data.model.AdsGarbageConfigModel;
import com.cylerix.android.keepsafe.data.model.AdsGarbageModel;
import com.cylerix.android.keepsafe.data.model.AdsGarbageVersion;
import com.pelrivik.android.base.utils.L;

import app.base.ui.AppContext;
import app.clean.model.SafeWebApiClient;
import app.locale.LanguageUtil;
import app.util2.DateUtils2;
import app.util2.PreferenceHelper;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.TypeReference;
import app.sdk.common.SystemInfo;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.InputStream;
import java.util.List;
import java.util.Map;

import io.reactivex.ObservableOnSubscribe;
import io.reactivex.Observable;
import io.reactivex.schedulers.Schedulers;

import org.json.JSONObject;

/**
 * 缓存路径整理管理类
 */
public class AdsGarbageHelper {

    /**
     * Holds the path rows and the version record used by the update, save and query methods.
     */
    public AdsGarbageDaoHelper adsGarbageDao;

    /**
     * Used only to look up the localized display name of a type.
     */
    public MulteLanguageDaoHelper multeLanguageDao;


    public static class AdsGarbageHelperHolder {
        /**
         * Created when the holder class is first loaded, which happens on the first getInstance
         * call.
         */
        public static final AdsGarbageHelper INSTANCE = new AdsGarbageHelper();

        public static AdsGarbageHelper getInstance() {
            return INSTANCE;
        }
    }

    public AdsGarbageHelper() {
        adsGarbageDao = new AdsGarbageDaoHelper();
        multeLanguageDao = new MulteLanguageDaoHelper();
    }

    public static AdsGarbageHelper getInstance() {
        return AdsGarbageHelperHolder.getInstance();
    }

    /**
     * 检查 是否有更新缓存配置
     */
    public void updateAdsGarbageConfig() {
        L.d("AdsGarbageHelper  getSelectLanguage ： " + LanguageUtil.getCurrentLanguage().getUploadPath());
        // Read on the calling thread, and saveConfig later changes and writes this same object. A
        // version of -1 means nothing is stored yet.
        AdsGarbageVersion AppCacheVersion = adsGarbageDao.getAdsGarbageVersion();
        Observable.create((ObservableOnSubscribe<AdsGarbageConfigModel>) emitter -> {
            long local_version = AppCacheVersion.getVersion();
            //没有本地版本时清空已有数据，改用本地json文件
            if (local_version == -1) {
                if (adsGarbageDao.listCacheType().size() > 0) {
                    adsGarbageDao.deleteALL();
                }
            }

            AdsGarbageConfigModel config;
            if (local_version == -1) {
                // Seeds from the bundled asset; loacl_version is set to -1 to mark this first-run
                // case for the later steps.
                config = loadLocalConfig();
                config.loacl_version = local_version;
            } else {
                config = new AdsGarbageConfigModel();
                // With a stored version only the number is carried forward; no rows are reloaded.
                config.version = local_version;
            }
            emitter.onNext(config);
        }).map(config -> {
            try {
                // Asks the server with version 0 on first run, otherwise with the stored version.
                long local_version = config.loacl_version == -1 ? 0 : config.version;
                // The request is subscribed inside this map step, and the outer stream emits true
                // whatever the request's result.
                SafeWebApiClient.getInstance().getAdsGarbageConfig(local_version).map(itemConfig -> {
                    //检查是否有版本更新
                    if (itemConfig.is_latest) {
                        // An up-to-date reply still imports the asset on first run so the table is
                        // filled; with a stored version nothing changes.
                        if (config.loacl_version == -1) {
                            L.d("AdsGarbageHelper  已是最新版本 直接导入本地json文件");
                            saveConfig(config, AppCacheVersion);
                        }
                        return false;
                    } else {
                        L.d("AdsGarbageHelper  服务端有更新版本 更新本地数据库 version " + itemConfig.version);
                        // A newer server config replaces all existing rows before it is saved.
                        adsGarbageDao.deleteALL();
                        saveConfig(itemConfig, AppCacheVersion);
                        return true;
                    }
                }).subscribe(aBoolean -> {
                    L.d(aBoolean ? "AdsGarbageHelper  getAppCacheConfig 有新版本更新成功" : "AdsGarbageHelper getAppCacheConfig 已是最新版本");
                    // The check time is recorded only after a successful reply.
                    PreferenceHelper.getInstance().putString("last_update_ads_garbage_path_config_time_new", DateUtils2.getCurrentDate());
                }, throwable -> {
                    // When the request fails on first run, the asset config is saved instead, so
                    // rows and a version still get stored.
                    if (config.loacl_version == -1) {
                        L.d("AdsGarbageHelper  已是最新版本 直接导入本地json文件");
                        saveConfig(config, AppCacheVersion);
                    }
                    L.d("AdsGarbageHelper  getAppCacheConfig  err:" + throwable.getMessage());
                });
            } catch (Throwable throwable) {
                throwable.printStackTrace();
            }

            // The work above runs on the io scheduler, and the outer results and errors are
            // ignored.
            return true;
        }).subscribeOn(Schedulers.io()).subscribe(present -> {

        }, throwable -> {
        });

    }


    /**
     * Reads the whole asset ads_garbage_library.json into memory in 4096-byte chunks, then parses
     * is_latest, version and the library map of package to type to path list. Returns null on any
     * read or parse error.
     */
    public AdsGarbageConfigModel loadLocalConfig() {
        try {
            L.d("AdsGarbageHelper   getLocalAdsGarbageConfig 加载本地缓存配置: start");
            ByteArrayOutputStream buffer = new ByteArrayOutputStream();
            byte[] bytes = new byte[4096];
            int len;
            try (InputStream is = AppContext.getInstance().getApplication()
                    .getAssets().open("ads_garbage_library.json")) {
                while ((len = is.read(bytes)) != -1) {
                    buffer.write(bytes, 0, len);
                }
            }
            AdsGarbageConfigModel model = new AdsGarbageConfigModel();
            JSONObject json = new JSONObject(buffer.toString());
            model.is_latest = json.getBoolean("is_latest");
            model.version = json.getLong("version");
            model.library = JSON.parseObject(json.getJSONObject("library").toString(), new TypeReference<ArrayMap<String, ArrayMap<String, List<String>>>>() {
            });
            L.d("AdsGarbageHelper   getLocalAdsGarbageConfig 加载本地缓存配置: end  version = " + model.version);
            return model;
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    public final void saveConfig(AdsGarbageConfigModel config, AdsGarbageVersion localVersion) {
        // Each path under a package and type becomes one row holding the package, the type name
        // and the path.
        if (config.library != null) {
            ArrayMap<String, ArrayMap<String, List<String>>> library = config.library;
            for (Map.Entry<String, ArrayMap<String, List<String>>> item : library.entrySet()) {
                String pkg = item.getKey();
                L.d("AppCachePathHelper  pkg  >> " + pkg);
                ArrayMap<String, List<String>> type = item.getValue();
                for (Map.Entry<String, List<String>> item1 : type.entrySet()) {
                    String typeName = item1.getKey();
                    List<String> pathList = item1.getValue();
                    for (String path : pathList) {
                        AdsGarbageModel model = new AdsGarbageModel();
                        model.setCacheType(pkg);
                        model.setAdsGarbageType(typeName);
                        model.setPath(path);
                        adsGarbageDao.insertAppCache(model);
                    }
                    if (item.getValue().entrySet().size() > 1) {
                        break;
                    }
                }
            }
        }

        // Inserts a new version record on the first save and updates the existing one afterwards;
        // either way the passed object is changed in place.
        if (localVersion.getVersion() == -1) {
            localVersion.setVersion(config.version);
            adsGarbageDao.insertAdsGarbageVersion(localVersion);
        } else {
            localVersion.setVersion(config.version);
            adsGarbageDao.updateAdsGarbageVersion(localVersion);
        }
        L.d("AdsGarbageHelper  配置更新完成");

    }

    /**
     * 获取本地配置的所有的缓存类型
     */
    public List<String> listCacheTypes() {
        return adsGarbageDao.listCacheType();
    }

    /**
     * 获取本地配置指定类型的缓存
     *
     * @param type 缓存类型
     */
    public List<AdsGarbageModel> getGarbageByType(String type) {

        // The type's display name is looked up once for the current language and set on each
        // returned row.
        String local = LanguageUtil.getCurrentLanguage().getUploadPath();
        String sdCard = SystemInfo.getStorageRootPath();
        String typeName = multeLanguageDao.queryByMulteLanguageKey(local, type);
        List<AdsGarbageModel> list = adsGarbageDao.queryAppCacheByCacheType(type);
        for (AdsGarbageModel model : list) {
            File file = new File(model.getPath());
            // Paths that do not exist as given are treated as relative and prefixed with the
            // storage root, so "/Android/x" becomes root + "/Android/x".
            if (!file.exists()){
                model.setPath(sdCard+model.getPath());
            }
            model.setCacheTypeName(typeName);
        }

        return list;
    }
}
