/*
 * Keeps two local whitelists, file paths and app package names, in step with a server, and tracks
 * each with a stored version row. syncAll starts a sync only when the date stored under that
 * list's preference key differs from DateUtils2.getCurrentDate(). A sync reads the stored version
 * on the calling thread. A version of -1 means nothing is stored yet, so the bundled asset JSON is
 * loaded and its version is sent; otherwise only the stored version is sent. The server reply
 * decides whether the server's list is written or, on a first run, the bundled list is imported,
 * and all of this runs on the RxJava io scheduler.
 */
package app.util3;

import app.base.ui.AppContext;
import app.util2.DateUtils2;
import app.util2.PreferenceHelper;
import app.config2.AppConfig;
import app.clean.model.SafeWebApiClient;

import com.cylerix.android.keepsafe.data.local.helper.AppCleanWhiteListDaoHelper;
import com.cylerix.android.keepsafe.data.local.helper.WhiteListDaoHelper;
import com.cylerix.android.keepsafe.data.model.AppWhiteListModel;
import com.cylerix.android.keepsafe.data.model.AppWhiteListVersion;
import com.cylerix.android.keepsafe.data.model.WhiteListModel;
import com.cylerix.android.keepsafe.data.model.WhiteListVersion;
import com.cylerix.android.keepsafe.data.net.model.AppWhiteListConfig;
import com.cylerix.android.keepsafe.data.net.model.WhiteListConfig;
import com.pelrivik.android.base.utils.L;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.TypeReference;

import java.io.InputStream;
import java.util.List;

import io.reactivex.schedulers.Schedulers;
import io.reactivex.Observable;
import io.reactivex.ObservableOnSubscribe;

import org.json.JSONObject;

public class CleanWhiteListHelper {

    /**
     * DAO for path entries and their version row, written by updateWhiteListData.
     */
    public WhiteListDaoHelper whiteListHelper;
    /**
     * DAO for package-name entries and their version row, written by updateAppWhiteListData and
     * read by getWhiteList.
     */
    public AppCleanWhiteListDaoHelper appWhiteListHelper;

    /**
     * INSTANCE is built when this holder class is first initialised, which the JVM does once, so
     * every getInstance call returns the same object.
     */
    public static class InstanceHolder {
        public static final CleanWhiteListHelper INSTANCE = new CleanWhiteListHelper();

        public static CleanWhiteListHelper getInstance() {
            return INSTANCE;
        }
    }

    /**
     * Each instance gets its own pair of DAO helpers.
     */
    public CleanWhiteListHelper() {
        whiteListHelper = new WhiteListDaoHelper();
        appWhiteListHelper = new AppCleanWhiteListDaoHelper();
    }

    public static CleanWhiteListHelper getInstance() {
        return InstanceHolder.getInstance();
    }

    public final void syncAppWhiteList() {
        // Read before subscribeOn, so this query runs on the calling thread. The same object is
        // later passed to updateAppWhiteListData, which chooses between insert and update by
        // whether its version is still -1.
        AppWhiteListVersion whiteListVersion = appWhiteListHelper.getWhiteListVersion();
        Observable.create((ObservableOnSubscribe<AppWhiteListConfig>) emitter -> {
            long version = whiteListVersion.getVersion();
            AppWhiteListConfig config;
            // -1 means no version row exists. The bundled asset is loaded and its own version is
            // what the server is asked about, while loacl_version keeps -1 so both reply paths
            // know the bundled list still has to be imported. Example: no stored row and asset
            // version 5 means the server is asked about 5.
            if (version == -1) {
                config = getLocalAppWhiteListConfig();
                config.loacl_version = version;
            } else {
                // With a stored version only the number is sent. white_list is not filled, because
                // this config is imported only when loacl_version is -1.
                config = new AppWhiteListConfig();
                config.version = version;
            }
            emitter.onNext(config);
        }).map(config -> {
            try {
                SafeWebApiClient.getInstance().getAppWhitelistConfig(config.version)
                        .map(appWhiteListConfig -> {
                            // When the server reports is_latest, nothing is written except on a
                            // first run, where the bundled list and its version are imported.
                            if (appWhiteListConfig.is_latest) {
                                if (config.loacl_version == -1) {
                                    L.d("CleanWhiteListHelper syncAppWhiteList  已是最新版本 直接导入本地json文件");
                                    updateAppWhiteListData(config, whiteListVersion);
                                }
                                return false;
                            } else {
                                L.d("CleanWhiteListHelper syncAppWhiteList  服务端有更新版本 更新本地数据库 version " + appWhiteListConfig.version);

                                // A newer server version is inserted and the version row is set to
                                // it. For example, stored 5 and server 7 leaves the row at 7.
                                updateAppWhiteListData(appWhiteListConfig, whiteListVersion);

                                return true;
                            }
                        }).subscribe(success -> {
                    if (success) {
                        L.d("CleanWhiteListHelper  syncAppWhiteList 有新版本更新成功");
                    } else {
                        L.d("AppCachePathHelper getAppCachePath 已是最新版本");
                    }

                    // The date is stored only on this success path, so after an error syncAll
                    // tries again on its next call, even on the same date.
                    PreferenceHelper.getInstance().putString("last_update_app_white_list_config_time_new", DateUtils2.getCurrentDate());
                }, err -> {
                    L.d("CleanWhiteListHelper  syncAppWhiteList  err:" + err.getMessage());
                    // On error a first run still imports the bundled list, so the table is filled
                    // without the server; the date is left unchanged.
                    if (config.loacl_version == -1) {
                        L.d("CleanWhiteListHelper syncAppWhiteList  已是最新版本 直接导入本地json文件");
                        updateAppWhiteListData(config, whiteListVersion);
                    }
                });
            } catch (Throwable throwable) {
                throwable.printStackTrace();
            }

            return true;
        }).subscribeOn(Schedulers.io()).subscribe((synced) -> {
        }, (error) -> {
        });
    }

    /**
     * Same flow as syncAppWhiteList for the path whitelist, using whitelist_config.json,
     * whiteListHelper and the last_update_white_list_config_time_new key.
     */
    public void syncWhiteList() {
        WhiteListVersion whiteListVersion = whiteListHelper.getWhiteListVersion();
        Observable.create((ObservableOnSubscribe<WhiteListConfig>) emitter -> {
            long version = whiteListVersion.getVersion();
            WhiteListConfig config;
            if (version == -1) {
                config = getLocalWhiteListConfig();
                config.loacl_version = version;
            } else {
                config = new WhiteListConfig();
                config.version = version;
            }
            emitter.onNext(config);
        }).map(config -> {
            try {
                SafeWebApiClient.getInstance().getWhitelistConfig(config.version)
                        .map(whiteListConfig -> {
                            if (whiteListConfig.is_latest) {
                                if (config.loacl_version == -1) {
                                    L.d("CleanWhiteListHelper syncWhiteList  已是最新版本 直接导入本地json文件");
                                    updateWhiteListData(config, whiteListVersion);
                                }
                                return false;
                            } else {
                                L.d("CleanWhiteListHelper syncWhiteList  服务端有更新版本 更新本地数据库 version " + whiteListConfig.version);

                                updateWhiteListData(whiteListConfig, whiteListVersion);

                                return true;
                            }
                        }).subscribe(success -> {
                    if (success) {
                        L.d("CleanWhiteListHelper  syncWhiteList 有新版本更新成功");
                    } else {
                        L.d("AppCachePathHelper getAppCachePath 已是最新版本");
                    }

                    PreferenceHelper.getInstance().putString("last_update_white_list_config_time_new", DateUtils2.getCurrentDate());
                }, err -> {
                    L.d("CleanWhiteListHelper  syncWhiteList  err:" + err.getMessage());
                    if (config.loacl_version == -1) {
                        L.d("CleanWhiteListHelper syncWhiteList  已是最新版本 直接导入本地json文件");
                        updateWhiteListData(config, whiteListVersion);
                    }
                });
            } catch (Throwable throwable) {
                throwable.printStackTrace();
            }

            return true;
        }).subscribeOn(Schedulers.io()).subscribe((synced) -> {
        }, (error) -> {
        });
    }

    /**
     * synchronized covers only the two date checks and the starting of the syncs; the syncs
     * themselves run later on the io scheduler. Each list has its own date key, so one list can
     * sync while the other is skipped.
     */
    public synchronized void syncAll() {
        try {
            String pretime = PreferenceHelper.getInstance().getString("last_update_white_list_config_time_new", "");
            String curtime = DateUtils2.getCurrentDate();
            // An empty stored value, as on a first run, never equals the current date, so the sync
            // starts. Once a sync has stored the current value, later calls skip it until
            // getCurrentDate returns something else.
            if (!curtime.equals(pretime)) {
                L.d("CleanWhiteListHelper  syncWhiteList");
                syncWhiteList();
            } else {
                L.d("CleanWhiteListHelper  syncWhiteList cd时间未到");
            }

            pretime = PreferenceHelper.getInstance().getString("last_update_app_white_list_config_time_new", "");
            curtime = DateUtils2.getCurrentDate();
            if (!curtime.equals(pretime)) {
                L.d("CleanWhiteListHelper  syncAppWhiteList");
                syncAppWhiteList();
            } else {
                L.d("CleanWhiteListHelper  syncAppWhiteList cd时间未到");
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Reads the bundled app_whitelist_config.json, which must hold a numeric version and a
     * white_list array of strings. Any read or parse error is logged and null is returned.
     */
    public final AppWhiteListConfig getLocalAppWhiteListConfig() {
        try {
            L.d("CleanWhiteListHelper  getLocalAppWhiteListConfig start");

            StringBuffer sb = new StringBuffer();
            try (InputStream is = AppContext.getInstance().getApplication().getAssets().open("app_whitelist_config.json")) {
                byte[] b = new byte[4096];
                // Reads 4096-byte chunks until read returns -1 and decodes each chunk with the
                // platform default charset.
                for (int n; (n = is.read(b)) != -1; ) {
                    sb.append(new String(b, 0, n));
                }
            }

            AppWhiteListConfig appWhiteListConfig = new AppWhiteListConfig();
            JSONObject jsonObject = new JSONObject(sb.toString());
            appWhiteListConfig.version = jsonObject.getLong("version");
            // The org.json array is turned back into text and parsed by fastjson into a
            // List<String>.
            appWhiteListConfig.white_list = JSON.parseObject(jsonObject.getJSONArray("white_list").toString(), new TypeReference<List<String>>() {
            });

            L.d("CleanWhiteListHelper  getLocalAppWhiteListConfig end  version = " + appWhiteListConfig.version);

            return appWhiteListConfig;

        } catch (Exception e) {
            L.d("CleanWhiteListHelper  getLocalAppWhiteListConfig err = " + e.getMessage());

            return null;
        }
    }

    /**
     * Same as getLocalAppWhiteListConfig, but for the bundled whitelist_config.json.
     */
    public final WhiteListConfig getLocalWhiteListConfig() {
        try {
            L.d("CleanWhiteListHelper  getLocalWhiteListConfig start");

            StringBuffer sb = new StringBuffer();
            try (InputStream is = AppContext.getInstance().getApplication().getAssets().open("whitelist_config.json")) {
                byte[] b = new byte[4096];
                for (int n; (n = is.read(b)) != -1; ) {
                    sb.append(new String(b, 0, n));
                }
            }

            WhiteListConfig whiteListConfig = new WhiteListConfig();
            JSONObject jsonObject = new JSONObject(sb.toString());
            whiteListConfig.version = jsonObject.getLong("version");
            whiteListConfig.white_list = JSON.parseObject(jsonObject.getJSONArray("white_list").toString(), new TypeReference<List<String>>() {
            });

            L.d("CleanWhiteListHelper  getLocalWhiteListConfig end  version = " + whiteListConfig.version);

            return whiteListConfig;

        } catch (Exception e) {
            L.d("CleanWhiteListHelper  getLocalWhiteListConfig err = " + e.getMessage());
            return null;
        }
    }

    /**
     * Inserts each entry, then records the config's version. A passed version of -1 means no row
     * exists yet, so the row is inserted; otherwise it is updated. Example: passed -1 and config
     * version 5 inserts a row with 5 and leaves the passed object holding 5.
     */
    public final void updateWhiteListData(WhiteListConfig whiteListConfig, WhiteListVersion whiteListVersion) {
        for (String path : whiteListConfig.white_list) {
            WhiteListModel whiteListModel = new WhiteListModel();
            // AppConfig.ROOT_PATH is joined to each entry by plain string concatenation, with no
            // separator added.
            whiteListModel.setPath(AppConfig.ROOT_PATH + path);
            L.d("CleanWhiteListHelper  updateWhiteListData  >>  path : " + whiteListModel.getPath());

            whiteListHelper.insertWhiteList(whiteListModel);
        }

        if (whiteListVersion.getVersion() == -1) {
            whiteListVersion.setVersion(whiteListConfig.version);
            whiteListHelper.insertWhiteListVersion(whiteListVersion);
        } else {
            whiteListVersion.setVersion(whiteListConfig.version);
            whiteListHelper.updateWhiteListVersion(whiteListVersion);
        }
    }

    /**
     * Same as updateWhiteListData, but for package names, which are stored as given with no
     * prefix.
     */
    public final void updateAppWhiteListData(AppWhiteListConfig appWhiteListConfig, AppWhiteListVersion whiteListVersion) {
        for (String pkg_name : appWhiteListConfig.white_list) {
            AppWhiteListModel whiteListModel = new AppWhiteListModel();
            whiteListModel.setPkg_name(pkg_name);
            L.d("CleanWhiteListHelper  updateAppWhiteListData  >>  path : " + whiteListModel.getPkg_name());

            appWhiteListHelper.insertWhiteList(whiteListModel);
        }

        if (whiteListVersion.getVersion() == -1) {
            whiteListVersion.setVersion(appWhiteListConfig.version);
            appWhiteListHelper.insertWhiteListVersion(whiteListVersion);
        } else {
            whiteListVersion.setVersion(appWhiteListConfig.version);
            appWhiteListHelper.updateWhiteListVersion(whiteListVersion);
        }
    }


    /**
     * Reads from appWhiteListHelper, the package-name table filled by updateAppWhiteListData, not
     * from the path table.
     */
    public List<String> getWhiteList() {
        return appWhiteListHelper.queryAllWhiteList();
    }
}
