/*
 * Holds one DAO per table for a single unit of work on a shared database. The constructor runs in
 * three fixed steps: it clones each DaoConfig from the map DaoMaster built and gives the copy an
 * identity scope of the requested type, then builds each DAO on its copy with a back-reference to
 * this session, then registers each DAO under its entity class so AbstractDaoSession's generic
 * calls can find it. Entities a DAO loads stay in its config's scope until clear empties all 18
 * scopes. The fields and getters return the same DAO instances for the whole life of the session.
 */
package com.cylerix.android.keepsafe.data.local;

import com.cylerix.android.keepsafe.data.model.AdsGarbageModel;
import com.cylerix.android.keepsafe.data.model.AdsGarbageVersion;
import com.cylerix.android.keepsafe.data.model.AppCacheModel;
import com.cylerix.android.keepsafe.data.model.AppCacheVersion;
import com.cylerix.android.keepsafe.data.model.AppWhiteListModel;
import com.cylerix.android.keepsafe.data.model.AppWhiteListVersion;
import com.cylerix.android.keepsafe.data.model.GameModel;
import com.cylerix.android.keepsafe.data.model.InformationProtectionApp;
import com.cylerix.android.keepsafe.data.model.InformationProtectionNotification;
import com.cylerix.android.keepsafe.data.model.MulteLanguageConfig;
import com.cylerix.android.keepsafe.data.model.NotificationCleanApp;
import com.cylerix.android.keepsafe.data.model.NotificationInfo;
import com.cylerix.android.keepsafe.data.model.ScanHistoryModel;
import com.cylerix.android.keepsafe.data.model.SecurityScan;
import com.cylerix.android.keepsafe.data.model.ShoppingModel;
import com.cylerix.android.keepsafe.data.model.TrashWhiteListInfo;
import com.cylerix.android.keepsafe.data.model.WhiteListModel;
import com.cylerix.android.keepsafe.data.model.WhiteListVersion;

import java.util.Map;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.AbstractDaoSession;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.identityscope.IdentityScopeType;
import org.greenrobot.greendao.internal.DaoConfig;

public class DaoSession extends AbstractDaoSession {

    /**
     * Per-session copies, each carrying this session's entity cache for its table.
     */
    public final DaoConfig adsGarbageModelDaoConfig;
    public final DaoConfig adsGarbageVersionDaoConfig;
    public final DaoConfig appCacheModelDaoConfig;
    public final DaoConfig appCacheVersionDaoConfig;
    public final DaoConfig appWhiteListModelDaoConfig;
    public final DaoConfig appWhiteListVersionDaoConfig;
    public final DaoConfig gameModelDaoConfig;
    public final DaoConfig informationProtectionAppDaoConfig;
    public final DaoConfig informationProtectionNotificationDaoConfig;
    public final DaoConfig multeLanguageConfigDaoConfig;
    public final DaoConfig notificationCleanAppDaoConfig;
    public final DaoConfig notificationInfoDaoConfig;
    public final DaoConfig scanHistoryModelDaoConfig;
    public final DaoConfig securityScanDaoConfig;
    public final DaoConfig shoppingModelDaoConfig;
    public final DaoConfig trashWhiteListInfoDaoConfig;
    public final DaoConfig whiteListModelDaoConfig;
    public final DaoConfig whiteListVersionDaoConfig;

    /**
     * Final and assigned once in the constructor; the getters below return these same objects.
     */
    public final AdsGarbageModelDao adsGarbageModelDao;
    public final AdsGarbageVersionDao adsGarbageVersionDao;
    public final AppCacheModelDao appCacheModelDao;
    public final AppCacheVersionDao appCacheVersionDao;
    public final AppWhiteListModelDao appWhiteListModelDao;
    public final AppWhiteListVersionDao appWhiteListVersionDao;
    public final GameModelDao gameModelDao;
    public final InformationProtectionAppDao informationProtectionAppDao;
    public final InformationProtectionNotificationDao informationProtectionNotificationDao;
    public final MulteLanguageConfigDao multeLanguageConfigDao;
    public final NotificationCleanAppDao notificationCleanAppDao;
    public final NotificationInfoDao notificationInfoDao;
    public final ScanHistoryModelDao scanHistoryModelDao;
    public final SecurityScanDao securityScanDao;
    public final ShoppingModelDao shoppingModelDao;
    public final TrashWhiteListInfoDao trashWhiteListInfoDao;
    public final WhiteListModelDao whiteListModelDao;
    public final WhiteListVersionDao whiteListVersionDao;

    public DaoSession(Database db, IdentityScopeType type, Map<Class<? extends AbstractDao<?, ?>>, DaoConfig>
            daoConfigMap) {
        // super keeps db for the session's own calls; the DAOs reach the database through their
        // configs, which DaoMaster built on that same db.
        super(db);

        // The map belongs to DaoMaster and is read again by every later newSession, so the scope
        // is set up on a clone to keep each session's cache apart. If a class is missing from the
        // map, get returns null and clone throws a NullPointerException.
        adsGarbageModelDaoConfig = daoConfigMap.get(AdsGarbageModelDao.class).clone();
        // With IdentityScopeType.None no cache is set up; with Session the cache is keyed by the
        // table's primary key.
        adsGarbageModelDaoConfig.initIdentityScope(type);

        adsGarbageVersionDaoConfig = daoConfigMap.get(AdsGarbageVersionDao.class).clone();
        adsGarbageVersionDaoConfig.initIdentityScope(type);

        appCacheModelDaoConfig = daoConfigMap.get(AppCacheModelDao.class).clone();
        appCacheModelDaoConfig.initIdentityScope(type);

        appCacheVersionDaoConfig = daoConfigMap.get(AppCacheVersionDao.class).clone();
        appCacheVersionDaoConfig.initIdentityScope(type);

        appWhiteListModelDaoConfig = daoConfigMap.get(AppWhiteListModelDao.class).clone();
        appWhiteListModelDaoConfig.initIdentityScope(type);

        // E.g. AppWhiteListVersion rows loaded in this session are cached by their Long _id, so
        // loading id 3 twice yields one object.
        appWhiteListVersionDaoConfig = daoConfigMap.get(AppWhiteListVersionDao.class).clone();
        appWhiteListVersionDaoConfig.initIdentityScope(type);

        gameModelDaoConfig = daoConfigMap.get(GameModelDao.class).clone();
        gameModelDaoConfig.initIdentityScope(type);

        informationProtectionAppDaoConfig = daoConfigMap.get(InformationProtectionAppDao.class).clone();
        informationProtectionAppDaoConfig.initIdentityScope(type);

        informationProtectionNotificationDaoConfig = daoConfigMap.get(InformationProtectionNotificationDao.class).clone();
        informationProtectionNotificationDaoConfig.initIdentityScope(type);

        multeLanguageConfigDaoConfig = daoConfigMap.get(MulteLanguageConfigDao.class).clone();
        multeLanguageConfigDaoConfig.initIdentityScope(type);

        notificationCleanAppDaoConfig = daoConfigMap.get(NotificationCleanAppDao.class).clone();
        notificationCleanAppDaoConfig.initIdentityScope(type);

        notificationInfoDaoConfig = daoConfigMap.get(NotificationInfoDao.class).clone();
        notificationInfoDaoConfig.initIdentityScope(type);

        scanHistoryModelDaoConfig = daoConfigMap.get(ScanHistoryModelDao.class).clone();
        scanHistoryModelDaoConfig.initIdentityScope(type);

        securityScanDaoConfig = daoConfigMap.get(SecurityScanDao.class).clone();
        securityScanDaoConfig.initIdentityScope(type);

        shoppingModelDaoConfig = daoConfigMap.get(ShoppingModelDao.class).clone();
        shoppingModelDaoConfig.initIdentityScope(type);

        trashWhiteListInfoDaoConfig = daoConfigMap.get(TrashWhiteListInfoDao.class).clone();
        trashWhiteListInfoDaoConfig.initIdentityScope(type);

        whiteListModelDaoConfig = daoConfigMap.get(WhiteListModelDao.class).clone();
        whiteListModelDaoConfig.initIdentityScope(type);

        whiteListVersionDaoConfig = daoConfigMap.get(WhiteListVersionDao.class).clone();
        // Each table appears in four places in this class: a config line here, a DAO line and a
        // registration line below, and a line in clear; adding a table needs all four.
        whiteListVersionDaoConfig.initIdentityScope(type);

        // DAOs are built after the configs because each constructor takes its finished config;
        // passing this gives the DAO a way back to its session.
        adsGarbageModelDao = new AdsGarbageModelDao(adsGarbageModelDaoConfig, this);
        adsGarbageVersionDao = new AdsGarbageVersionDao(adsGarbageVersionDaoConfig, this);
        appCacheModelDao = new AppCacheModelDao(appCacheModelDaoConfig, this);
        appCacheVersionDao = new AppCacheVersionDao(appCacheVersionDaoConfig, this);
        appWhiteListModelDao = new AppWhiteListModelDao(appWhiteListModelDaoConfig, this);
        // Uses the config cloned above, so its cache is shared with no other session.
        appWhiteListVersionDao = new AppWhiteListVersionDao(appWhiteListVersionDaoConfig, this);
        gameModelDao = new GameModelDao(gameModelDaoConfig, this);
        informationProtectionAppDao = new InformationProtectionAppDao(informationProtectionAppDaoConfig, this);
        informationProtectionNotificationDao = new InformationProtectionNotificationDao(informationProtectionNotificationDaoConfig, this);
        multeLanguageConfigDao = new MulteLanguageConfigDao(multeLanguageConfigDaoConfig, this);
        notificationCleanAppDao = new NotificationCleanAppDao(notificationCleanAppDaoConfig, this);
        notificationInfoDao = new NotificationInfoDao(notificationInfoDaoConfig, this);
        scanHistoryModelDao = new ScanHistoryModelDao(scanHistoryModelDaoConfig, this);
        securityScanDao = new SecurityScanDao(securityScanDaoConfig, this);
        shoppingModelDao = new ShoppingModelDao(shoppingModelDaoConfig, this);
        trashWhiteListInfoDao = new TrashWhiteListInfoDao(trashWhiteListInfoDaoConfig, this);
        whiteListModelDao = new WhiteListModelDao(whiteListModelDaoConfig, this);
        whiteListVersionDao = new WhiteListVersionDao(whiteListVersionDaoConfig, this);

        // Maps each entity class to its DAO; generic calls such as insert(entity) or
        // load(AppWhiteListVersion.class, 3L) look the DAO up by class, so an entity type left out
        // here has no DAO to use.
        registerDao(AdsGarbageModel.class, adsGarbageModelDao);
        registerDao(AdsGarbageVersion.class, adsGarbageVersionDao);
        registerDao(AppCacheModel.class, appCacheModelDao);
        registerDao(AppCacheVersion.class, appCacheVersionDao);
        registerDao(AppWhiteListModel.class, appWhiteListModelDao);
        // Routes AppWhiteListVersion through AppWhiteListVersionDao, whose readEntity builds the
        // object when a row is loaded.
        registerDao(AppWhiteListVersion.class, appWhiteListVersionDao);
        registerDao(GameModel.class, gameModelDao);
        registerDao(InformationProtectionApp.class, informationProtectionAppDao);
        registerDao(InformationProtectionNotification.class, informationProtectionNotificationDao);
        registerDao(MulteLanguageConfig.class, multeLanguageConfigDao);
        registerDao(NotificationCleanApp.class, notificationCleanAppDao);
        registerDao(NotificationInfo.class, notificationInfoDao);
        registerDao(ScanHistoryModel.class, scanHistoryModelDao);
        registerDao(SecurityScan.class, securityScanDao);
        registerDao(ShoppingModel.class, shoppingModelDao);
        registerDao(TrashWhiteListInfo.class, trashWhiteListInfoDao);
        registerDao(WhiteListModel.class, whiteListModelDao);
        registerDao(WhiteListVersion.class, whiteListVersionDao);
    }
    
    /**
     * Empties every entity cache but leaves the tables untouched. After rows change outside these
     * DAOs, such as by raw SQL or through another session, cached objects keep their old values
     * until this runs; the next load then reads the row again.
     */
    public void clear() {
        // The order does not matter, since each call touches only its own config's cache.
        adsGarbageModelDaoConfig.clearIdentityScope();
        adsGarbageVersionDaoConfig.clearIdentityScope();
        appCacheModelDaoConfig.clearIdentityScope();
        appCacheVersionDaoConfig.clearIdentityScope();
        appWhiteListModelDaoConfig.clearIdentityScope();
        appWhiteListVersionDaoConfig.clearIdentityScope();
        gameModelDaoConfig.clearIdentityScope();
        informationProtectionAppDaoConfig.clearIdentityScope();
        informationProtectionNotificationDaoConfig.clearIdentityScope();
        multeLanguageConfigDaoConfig.clearIdentityScope();
        notificationCleanAppDaoConfig.clearIdentityScope();
        notificationInfoDaoConfig.clearIdentityScope();
        scanHistoryModelDaoConfig.clearIdentityScope();
        securityScanDaoConfig.clearIdentityScope();
        shoppingModelDaoConfig.clearIdentityScope();
        trashWhiteListInfoDaoConfig.clearIdentityScope();
        whiteListModelDaoConfig.clearIdentityScope();
        // A table added to the session needs its line here too, or its cache survives clear.
        whiteListVersionDaoConfig.clearIdentityScope();
    }

    public AdsGarbageModelDao getAdsGarbageModelDao() {
        return adsGarbageModelDao;
    }

    public AdsGarbageVersionDao getAdsGarbageVersionDao() {
        return adsGarbageVersionDao;
    }

    public AppCacheModelDao getAppCacheModelDao() {
        return appCacheModelDao;
    }

    public AppCacheVersionDao getAppCacheVersionDao() {
        return appCacheVersionDao;
    }

    public AppWhiteListModelDao getAppWhiteListModelDao() {
        return appWhiteListModelDao;
    }

    public AppWhiteListVersionDao getAppWhiteListVersionDao() {
        return appWhiteListVersionDao;
    }

    public GameModelDao getGameModelDao() {
        return gameModelDao;
    }

    public InformationProtectionAppDao getInformationProtectionAppDao() {
        return informationProtectionAppDao;
    }

    public InformationProtectionNotificationDao getInformationProtectionNotificationDao() {
        return informationProtectionNotificationDao;
    }

    public MulteLanguageConfigDao getMulteLanguageConfigDao() {
        return multeLanguageConfigDao;
    }

    public NotificationCleanAppDao getNotificationCleanAppDao() {
        return notificationCleanAppDao;
    }

    public NotificationInfoDao getNotificationInfoDao() {
        return notificationInfoDao;
    }

    public ScanHistoryModelDao getScanHistoryModelDao() {
        return scanHistoryModelDao;
    }

    public SecurityScanDao getSecurityScanDao() {
        return securityScanDao;
    }

    public ShoppingModelDao getShoppingModelDao() {
        return shoppingModelDao;
    }

    public TrashWhiteListInfoDao getTrashWhiteListInfoDao() {
        return trashWhiteListInfoDao;
    }

    public WhiteListModelDao getWhiteListModelDao() {
        return whiteListModelDao;
    }

    public WhiteListVersionDao getWhiteListVersionDao() {
        return whiteListVersionDao;
    }

}
