/*
 * Boots the application in each of its processes, setting up shared static state that other
 * classes read, such as foreground status, screen orientation, first-install status and a queue of
 * deferred tasks. attachBaseContext runs first in every process: it initialises preferences,
 * records install or update status, applies the chosen locale, creates data directories and
 * installs MultiDex. onCreate then splits on isMainProcess. The main process sets up analytics,
 * the ad SDK, the database, push, sync, package-change listeners, submodule applications and
 * delayed tasks. Other processes only prepare the keep-alive daemon environment. Tasks queued in
 * pendingTasks run once the ad SDK reports a successful init.
 */
package com.cylerix.android.keepsafe;

import android.app.ActivityManager;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageInfo;
import android.content.res.Configuration;
import android.hardware.camera2.CameraManager;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.util.Log;
import android.webkit.WebView;

import androidx.multidex.MultiDex;

import com.android.skyunion.statistics.CustomACRACrashSend;
import com.cylerix.android.keepsafe.data.local.helper.DaoManager;
import com.cylerix.android.keepsafe.notification.receiver.TimeTickerReceiver;
import com.cylerix.android.keepsafe.notification.service.InstallService;
import com.cylerix.android.keepsafe.notification.service.UnInstallService;
import com.cylerix.android.keepsafe.notification.ui.AppInstallActivity;
import com.cylerix.android.keepsafe.notification.ui.AppUninstallActivity;
import com.cylerix.android.keepsafe.notification.ui.AppVirusNoticeDialog;
import com.cylerix.android.keepsafe.notification.ui.BatteryChargeNotifyActivity;
import com.cylerix.android.keepsafe.notification.ui.LocalNotificationActivity;
import com.cylerix.android.keepsafe.notification.ui.NotificationCleanActivity;
import com.cylerix.android.keepsafe.notification.ui.WifiErrorDialog;
import com.cylerix.android.keepsafe.receiver.AppInstallReceiver;
import com.cylerix.android.keepsafe.receiver.ScreenOnReceiver;
import com.cylerix.android.keepsafe.service.KeepLiveService;
import com.cylerix.android.keepsafe.util.RemoteViewManager;
import com.facebook.stetho.Stetho;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.honor.myclear.mysjql.R;
import com.pelrivik.android.base.BaseApplication;
import com.pelrivik.android.base.utils.L;
import com.tencent.shadow.core.runtime.ShadowActivity;
import com.tencent.shadow.core.runtime.ShadowActivityLifecycleCallbacks;
import com.tencent.shadow.core.runtime.ShadowApplication;

import bolts.Task;
import io.reactivex.Observable;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.plugins.RxJavaPlugins;
import io.reactivex.schedulers.Schedulers;
import app.device2.DebugConfig;
import app.hook.ActivityThreadHook;
import igg.agent.AnalyticsAgent;
import app.agent.config.AgentConfig;
import app.agent.prefs.AgentPrefs;
import modules.app.android.keepsafe.BuildConfig;
import app.clean.trash.TrashManager;
import app.config2.AppConfig;
import app.clean.model.SafeWebApiClient;
import app.packages.PackageChangeListener;
import app.packages.PackageFilter;
import app.packages.PackageInfoCache;
import app.sys.stats.EventReporter;
import app.sys.stats.PushTimePrefs;
import app.process.scan.AlarmActionHandler;
import app.process.scan.SubAppList;
import app.push.fcm.FcmPushHelper;
import app.sync.SyncScheduler;
import app.util3.ABTestManager;
import app.util3.AdDisplayer;
import app.util3.LanguageUtil;
import app.util3.Logger;
import app.util3.PrivacyUtil;
import app.network.status.ResultCallback;
import modules.boot.android.helper.StartupHelper;
import app.base.ui.AppContext;
import app.daemon.DaemonEnv;
import app.util2.AppUtils;
import app.util2.DateUtils2;
import app.dimens.DensityUtils;
import app.util2.EmptyUtils;
import app.util2.ForegroundMonitor;
import app.util2.PreferenceHelper;
import app.util2.StorageUtils;
import modules.core.android.startup.AppBootstrap;
import modules.launch.LaunchState;
import sdk.core.SdkInitializer;
import app.battery.BatteryManager2;
import analytics.event2.EventTracker;
import analytics.event2.LogThrottler;
import analytics.event2.UpEventBlacklist;

import java.io.File;
import java.security.SecureRandom;
import java.util.ArrayList;
import java.util.List;

import javax.net.ssl.HttpsURLConnection;
import javax.net.ssl.SSLContext;

import org.acra.annotation.AcraCore;

// 自定义crash提交
@AcraCore(buildConfigClass = BuildConfig.class,
        reportSenderFactoryClasses = CustomACRACrashSend.class
)
public class SafeApplication extends BaseApplication {
    /**
     * Set by recordInstallVersion during attachBaseContext; true only on the run where the
     * "is_first_install" preference was still true. isRecentInstall and registerActivityCallbacks
     * read it.
     */
    public static boolean firstInstall = false;
    public static boolean enabled = true;
    /**
     * Assigned in onCreate, so it stays null while attachBaseContext runs.
     */
    public static SafeApplication instance = null;
    /**
     * Starts at 1, the value of Configuration.ORIENTATION_PORTRAIT. registerPackageListener and
     * onConfigurationChanged refresh it, and the package callbacks only act while it is portrait.
     */
    public static int orientation = 1;
    /**
     * Written by the ForegroundMonitor listener set up in initBackgroundMonitor; shouldShowSplash
     * reads it.
     */
    public static boolean isForeground;

    public static boolean launchFlag;
    public static boolean startFlag;
    /**
     * Milliseconds since epoch; shouldShowSplash treats 0 as no recorded time.
     */
    public static long backgroundTime;
    public static boolean appCreated;
    public static boolean hasVisibleActivity;
    public static boolean notifySplashOpened;
    public static boolean reminderShowing;
    public static boolean isReminderShowing;
    public static boolean chargePushDisabled;
    /**
     * Callers add tasks here; runPendingTasks runs them in insertion order after the ad SDK init
     * succeeds, then empties the list.
     */
    public static final List<PendingTask> pendingTasks = new ArrayList<>();

    public interface PendingTask {
        void execute();
    }

    /**
     * Returns true, and sets the global launched flag, only when
     * AnalyticsAgent.handleFirstInteract reports a first interaction for this context.
     */
    public static boolean isInteractLaunch(Context context) {
        if (AnalyticsAgent.handleFirstInteract(context)) {
            markLaunched("onInteractLaunch");
            return true;
        }
        return false;
    }

    /**
     * Hands the ad SDK the launcher icon, the app name and the notification activity names.
     * startTime is captured so the success callback can log the elapsed milliseconds. onError does
     * nothing, so queued pendingTasks stay in the list after a failed init.
     */
    public static void initNewAdSdk(ShadowApplication application) {
        final long startTime = System.currentTimeMillis();
        AdDisplayer.INSTANCE.initSdk(application, R.mipmap.ic_clean_launcher_square, application.getString(R.string.keep_safe_app_name), getNotificationActivityNames(), new ResultCallback() {
            @Override
            public void onSuccess() {
                Log.e("SplashActivity_AD", "initNewAdSDK complete:" + (System.currentTimeMillis() - startTime));
                // Work that had to wait for the ad SDK runs here, before the success event is
                // tracked.
                runPendingTasks();
                EventTracker.trackEventAndPropertyDelayed("Ads_SDK_Init_Success", "SDK=New");

            }

            @Override
            public void onError(Error error) {

            }
        });
    }

    // 不在前台，或距 backgroundTime 已超过 5 秒时返回 true
    public static boolean shouldShowSplash() {
        if (isForeground) {
            // Example: in the foreground with backgroundTime 0, or with a background stamp 3000 ms
            // old, this returns false. With a stamp 6000 ms old it returns true.
            if (backgroundTime == 0 || System.currentTimeMillis() - backgroundTime <= 5000) {
                return false;
            } else {
                return true;
            }
        } else {
            return true;
        }
    }

    /**
     * Builds a new list on each call, holding the class names of seven notification-style screens.
     * The list is passed to the ad SDK, the analytics event filter and the foreground monitor, so
     * these screens are treated apart from normal app screens.
     */
    public static List<String> getNotificationActivityNames() {
        List<String> names = new ArrayList<>();
        names.add(BatteryChargeNotifyActivity.class.getName());
        names.add(NotificationCleanActivity.class.getName());
        names.add(LocalNotificationActivity.class.getName());
        names.add(WifiErrorDialog.class.getName());
        names.add(AppVirusNoticeDialog.class.getName());
        names.add(AppInstallActivity.class.getName());
        names.add(AppUninstallActivity.class.getName());
        return names;
    }

    // 使用系统默认的证书和主机名校验
    public static void installSslDefaults() {
        try {
            SSLContext sc = SSLContext.getInstance("TLS");
            // Null key and trust managers make the TLS context use the platform defaults.
            sc.init(null, null, new SecureRandom());
            // Replaces the process-wide default socket factory for HttpsURLConnection instances
            // opened after this point. If anything throws, the error is only printed and the
            // previous factory stays in place.
            HttpsURLConnection.setDefaultSSLSocketFactory(sc.getSocketFactory());
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    // 首次安装后不超过30分钟
    public static boolean isRecentInstall() {
        // Returns false at once when this is not the first-install run.
        if (!firstInstall) {
            return false;
        }
        // A missing timestamp reads as 0, which gives a very large difference and therefore false.
        long installTime = PreferenceHelper.getInstance().getLong("first_install_time_key", 0);
        long diffTime = System.currentTimeMillis() - installTime;
        // Integer division truncates to whole minutes. For example, 30 min 59 s gives 30 and
        // returns true, while 31 min 0 s gives 31 and returns false.
        return diffTime / 1000 / 60 <= 30;
    }

    public static void runPendingTasks() {
        // size() is re-read on each pass, so tasks added while the loop runs are also executed
        // before the list is cleared. Null entries are skipped.
        for (int i = 0; i < pendingTasks.size(); i++) {
            if (pendingTasks.get(i) != null) {
                pendingTasks.get(i).execute();
            }
        }
        pendingTasks.clear();

    }

    @Override
    public void attachBaseContext(Context base) {
        // Debug logging is switched off before anything else logs.
        Logger.INSTANCE.setDebug(false);
        DebugConfig.enabled = false;
        L.info("attachBaseContext");

        // The ActivityThread hook is installed only when DensityUtils says it is needed.
        if (DensityUtils.shouldInstallHook()) {
            ActivityThreadHook.install();
        }

        L.setDebug(false);

        // Must come before recordInstallVersion, which reads and writes through this singleton.
        PreferenceHelper.getInstance().init(base);

        //记录首次安装的版本
        recordInstallVersion();

        // The system locale is recorded first, then the base context is wrapped with the
        // user-selected locale, so resources resolve in the chosen language.
        LanguageUtil.setSystemLocale(base);
        super.attachBaseContext(LanguageUtil.wrapWithSelectedLocale(base));

        // Runs in every process, before onCreate.
        createDataDirectories();

        // Comes after super.attachBaseContext, because MultiDex needs an attached base context to
        // find the APK.
        MultiDex.install(this);
    }

    @Override
    public void onCreate() {
        // Steps before the isMainProcess branch run in every process.
        super.onCreate();
        L.info("KeepSafe, init");
        this.instance = this;
        appCreated = true;
        // Installed before any Rx chain is built, including the A/B-test Observable further down.
        initRxErrorHandler();
        AppBootstrap.getInstance().init(this);
        AppContext.getInstance().setApplication(this);

        initPlugins();
        // Must run before anything in this process touches WebView, because the data-directory
        // suffix can only be set before first use.
        setWebViewDataDirectorySuffix();

        if (isMainProcess()) {
            // Started first in the main process, so isForeground and hasVisibleActivity track
            // screens from the beginning.
            initBackgroundMonitor();

            installSslDefaults();
            // The old privacy flag is cleared only when the new flag has not been stored yet.
            if (!PreferenceHelper.hasPrivacyFlag(this)) {
                PrivacyUtil.clearOldPrivacyFlag(this);
            }

            try {
                // If the first-interact flag is not stored yet but an app key exists, the flag is
                // persisted and the agent resumed. That path also counts as booted for
                // markLaunched below.
                boolean agentBooted = AnalyticsAgent.loadFirstInteractFlag(this);
                if (!agentBooted && EmptyUtils.isNotEmpty(AnalyticsAgent.getAppKey(this))) {
                    AgentPrefs.putBoolean(this, "first_interact_booted", true);
                    agentBooted = true;
                    AnalyticsAgent.setSuspended(false);
                }
                AnalyticsAgent.getInstance().setFilteredEvents(getNotificationActivityNames());
                AnalyticsAgent.getInstance().setDebugEnabled(true);
                AgentConfig.logEnabled = false;
                String api = "https://api.data.service.example/safe/api/";
                String configApi = "https://core-api.data.service.example/safe/api/";
                AnalyticsAgent.getInstance().initAuto(this, api, configApi, LanguageUtil.getLanguageCode(this), AppUtils.getChannelName(), AppConfig.GAME_ID);
                // Heartbeat interval of 300000 ms, which is 5 minutes.
                AnalyticsAgent.getInstance().scheduleHeartbeat(300000L);
                if (agentBooted) {
                    markLaunched("booted");
                }
            } catch (Throwable e) {
                e.printStackTrace();
            }

            onPreCreate();

            onPostCreate();

            BatteryManager2.getInstance().setStatusProvider(new AlarmActionHandler());

            // Runs asynchronously; pendingTasks are drained from its success callback, not here.
            initNewAdSdk(this);

            SdkInitializer.initialize(getApplicationContext());

            setupRequestHandler();

            Stetho.initializeWithDefaults(this);
            DaoManager.getInstance().init(getApplicationContext());

            FcmPushHelper.getInstance().requestFcmToken();

            SyncScheduler.startSync(this);

            AppInstallReceiver.register(this);
            // onPreInit must run before onPostInit; each one forwards to every submodule listed in
            // SubAppList.
            onPreInit(this);
            onPostInit(this);

            registerPackageListener();

            // A/B-test setup runs on an IO thread. The emitted value is ignored and errors are
            // only logged.
            Observable.create((ObservableOnSubscribe<Boolean>) emitter -> {
                ABTestManager.INSTANCE.init();
                emitter.onNext(true);
                emitter.onComplete();
            })
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(o -> {
                    }, e -> L.info(e.getMessage()));

            registerActivityCallbacks();
            // Scheduled last; its work starts 3 seconds later.
            initDelayedTasks();

        } else {
            // init keep alive server
            DaemonEnv.init(getApplicationContext(), KeepLiveService.class, 60000);
        }

        // Runs in every process, after the branch.
        AppConfig.deviceInfo = AnalyticsAgent.getDeviceInfo(this);
        StartupHelper.start(this);
    }

    @Override
    public void onTerminate() {
        super.onTerminate();
        System.out.println("AppOpenManager   onTerminate");
    }

    /**
     * Besides registering the package listener, this resets push timing on the first active run,
     * captures the current screen and orientation state, and registers a minute-tick receiver.
     */
    public final void registerPackageListener() {

        // Runs once: the first-active marker is cleared right after the push and active-day times
        // are saved.
        if (PushTimePrefs.isActiveFirst()) {
            PushTimePrefs.clearActiveFirst();
            PushTimePrefs.saveLastCheckPushTime();
            PushTimePrefs.saveActiveDayTime();
        }

        // Seeds ScreenOnReceiver's state, which otherwise would only update on later screen
        // events.
        if (DensityUtils.isScreenOn(this)) {
            ScreenOnReceiver.screenOn = true;
            ScreenOnReceiver.screenOnTime = System.currentTimeMillis();
        }

        // Orientation is refreshed here, because the static default may not match the current
        // configuration.
        orientation = getResources().getConfiguration().orientation;
        L.debug("CleanApplication, init orientation:" + orientation);


        // ACTION_TIME_TICK is only delivered to receivers registered at runtime. Registering on
        // the application context keeps the receiver for the life of the process.
        getApplicationContext().registerReceiver(new TimeTickerReceiver(), new IntentFilter(Intent.ACTION_TIME_TICK));

        // 只在竖屏界面下服务才展示推送内容
        PackageInfoCache.getInstance().addListener(new PackageChangeListener() {
            @Override
            public void onPackageAdded(String packageName, PackageInfo info) {
                if (PushTimePrefs.isAppInstallScanReminderEnabled(SafeApplication.this) && orientation == Configuration.ORIENTATION_PORTRAIT) {
                    // Installs of this app's own package are ignored.
                    if (packageName.equals(getPackageName())) {
                        return;
                    }
                    Intent intent = new Intent(SafeApplication.this, InstallService.class);
                    if (info != null) {
                        // Package info is attached only when available; is_replace is always false
                        // on this path.
                        intent.putExtra("install_pkg_info", info);
                    }
                    intent.putExtra("is_replace", false);
                    // Both install and uninstall intents go through KeepLiveService rather than
                    // being started directly.
                    KeepLiveService.routeIntent(SafeApplication.this, intent);
                }
            }

            @Override
            public void onPackageRemoved(String packageName, PackageInfo packageInfo) {
                if (PushTimePrefs.isAppUninstallReminderEnabled(SafeApplication.this) && orientation == Configuration.ORIENTATION_PORTRAIT) {
                    Intent intent = new Intent(SafeApplication.this, UnInstallService.class);
                    if (!TextUtils.isEmpty(packageName)) {
                        intent.putExtra("pkgName", packageName);
                    }
                    KeepLiveService.routeIntent(SafeApplication.this, intent);

                    // logging
                    EventReporter.reportPushEvent(SafeApplication.this, "notice_uninstall");
                    // The cooldown timestamp is recorded after the uninstall intent has been
                    // routed and the push event reported.
                    PushTimePrefs.setUninstallCooldownTime(SafeApplication.this, System.currentTimeMillis());
                }
            }

            @Override
            public void onPackageChanged(String packageName, PackageInfo packageInfo) {

            }
        }, new PackageFilter() {
            @Override
            public boolean accept(String source, PackageInfo packageInfo) {
                // Accepts every package change, so all filtering happens in the callbacks above.
                return true;
            }
        });
    }

    /**
     * From Android 9 on, each process that uses WebView needs its own data directory. The main
     * process returns early and keeps the default. A null process name fails the package check and
     * falls to the else branch, which uses the "keepsecure:resident" fallback. Any Throwable is
     * caught.
     */
    public final void setWebViewDataDirectorySuffix() {
        // Installed above 9.0
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            try {
                String processName = getCurrentProcessName(this);
                if (getPackageName().equals(processName)) {
                    return;
                }
                if ("com.honor.myclear.mysjql:watch".equals(processName)) {
                    try {
                        WebView.setDataDirectorySuffix(EmptyUtils.isEmpty(processName) ? "keepsecure:watch" : processName);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                } else {
                    try {
                        WebView.setDataDirectorySuffix(EmptyUtils.isEmpty(processName) ? "keepsecure:resident" : processName);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
                WebView.setDataDirectorySuffix(processName);
            } catch (Throwable e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * 创建数据目录
     */
    public final void createDataDirectories() {
        // Paths come from AppConfig. Results of mkdirs are not checked, so a directory that cannot
        // be created is passed over silently.
        File dataDir = new File(AppConfig.dataDir);
        File downloadDir = new File(AppConfig.downloadDir);
        File logDir = new File(AppConfig.logDir);
        File cacheDir = new File(AppConfig.cacheDir);

        if (!dataDir.exists()) {
            dataDir.mkdirs();
        }
        if (!downloadDir.exists()) {
            downloadDir.mkdirs();
        }
        if (!logDir.exists()) {
            logDir.mkdirs();
        }
        if (!cacheDir.exists()) {
            cacheDir.mkdirs();
        }
    }

    /**
     * Compares this pid with the running process list and returns true only when the matching
     * entry is named exactly like the package. For example, a process named with a ":watch" suffix
     * returns false, as does a null process list.
     */
    public final boolean isMainProcess() {
        int pid = android.os.Process.myPid();
        ActivityManager activityManager = (ActivityManager) getApplicationContext().getSystemService(Context.ACTIVITY_SERVICE);
        List<ActivityManager.RunningAppProcessInfo> appProcessInfos = activityManager.getRunningAppProcesses();
        if (appProcessInfos != null) {
            for (ActivityManager.RunningAppProcessInfo appProcessInfo : appProcessInfos) {
                if (appProcessInfo.pid == pid && !TextUtils.isEmpty(appProcessInfo.processName) &&
                        appProcessInfo.processName.equals(getPackageName())) {
                    return true;
                }
            }
        }
        return false;
    }


    public final void registerActivityCallbacks() {
        //记录首次安装的版本
        if (firstInstall) {
            // These user properties are set only on the first-install run, with the date produced
            // by DateUtils2.
            FirebaseAnalytics.getInstance(this).setUserProperty("First_Install_Version", "5.5.1");
            FirebaseAnalytics.getInstance(this).setUserProperty("First_Install_Date", DateUtils2.getDateGmtMinus5());
        }
        registerActivityLifecycleCallbacks(new ShadowActivityLifecycleCallbacks() {

            @Override
            public void onActivityCreated(ShadowActivity activity, Bundle savedInstanceState) {
                // Fires for every activity created, not just the first one.
                EventTracker.trackEventDelayed("Luanched_App");
            }

            @Override
            public void onActivityStarted(ShadowActivity activity) {
            }

            @Override
            public void onActivityResumed(ShadowActivity activity) {
            }

            @Override
            public void onActivityPaused(ShadowActivity activity) {
            }

            @Override
            public void onActivityStopped(ShadowActivity activity) {
            }

            @Override
            public void onActivitySaveInstanceState(ShadowActivity activity, Bundle outState) {
            }

            @Override
            public void onActivityDestroyed(ShadowActivity activity) {
            }
        });
    }


    public final void initBackgroundMonitor() {
        ForegroundMonitor monitor = ForegroundMonitor.getInstance(this);
        // Ignoring the notification screens means showing them does not flip isForeground.
        monitor.setIgnoredActivities(getNotificationActivityNames());
        monitor.addListener(new ForegroundMonitor.SimpleListener() {
            @Override
            public void onBackground(ShadowActivity activity) {
                System.out.println("======================onBecameBackground");
                isForeground = false;
            }

            @Override
            public void onForeground(ShadowActivity activity) {
                System.out.println("======================onBecameForeground");
                isForeground = true;
            }

            @Override
            public void onStarted(ShadowActivity activity) {
            }

            @Override
            public void onColdStart(boolean running) {
                // Set from the monitor's cold-start report of whether something was running.
                hasVisibleActivity = running;
            }

        });
    }

    /**
     * 记录首次安装的版本
     */
    public final void recordInstallVersion() {
        // The default is true, so a missing key means first install. The key is then written as
        // false, so this branch runs only once.
        firstInstall = PreferenceHelper.getInstance().getBoolean("is_first_install", true);
        if (firstInstall) {
            PreferenceHelper.getInstance().putLong("FIRST_INSTALL_VERSION", 10005501L);
            PreferenceHelper.getInstance().putLong("LAST_INSTALL_VERSION", 10005501L);
            PreferenceHelper.getInstance().putLong("first_install_time_key", System.currentTimeMillis());
            PreferenceHelper.getInstance().putBoolean("is_first_install", false);

            // Total storage size is saved as the trash manager's baseline at first install.
            TrashManager.getInstance().saveCleanBaseValue(StorageUtils.getStorageStats().totalSize);
        } else {
            // A missing value reads as 0, which differs from the constant, so it is also treated
            // as an update.
            long lastVersion = PreferenceHelper.getInstance().getLong("LAST_INSTALL_VERSION", 0);
            if (lastVersion != 10005501L) {
                // Any mismatch marks the run as coming from an update and stores the current
                // constant, so the flag is set only once per version change.
                PreferenceHelper.getInstance().setBoolean("IS_FROM_UPDATE", true);
                PreferenceHelper.getInstance().putLong("LAST_INSTALL_VERSION", 10005501L);
            }
        }
    }

    @Override
    public void onConfigurationChanged(Configuration configuration) {
        super.onConfigurationChanged(configuration);
        // Keeps the static orientation current for the portrait check in the package callbacks.
        orientation = configuration.orientation;
        try {
            // Language is re-applied after configuration changes; failures are only printed.
            LanguageUtil.initLanguage(getApplicationContext());
            System.out.println("AppOpenManager   onConfigurationChanged");
        } catch (Throwable e) {
            e.printStackTrace();
        }

    }


    /**
     * Called right after onPreCreate in the main process; its body is empty.
     */
    public final void onPostCreate() {
    }

    public final void onPreCreate() {
    }


    /**
     * The blacklist fetcher returns null for a page whenever the API call throws anything.
     */
    public final void setupRequestHandler() {
        UpEventBlacklist.getInstance().setFetcher((page) -> {
            try {
                return SafeWebApiClient.getInstance().getUpEventBlacklistConfig(page);
            } catch (Throwable e) {
                e.printStackTrace();
                return null;
            }
        });
    }

    public final void initPlugins() {
        // Runs in every process, before the main-process check.
        LogThrottler.init(this);
    }

    /**
     * 标记应用已拉活
     */
    public static void markLaunched(String from) {
        LaunchState.setLaunched(true);
    }

    public final void initRxErrorHandler() {
        // Once lockdown() is called the handler can no longer be replaced, so this is skipped if
        // something has already locked the plugins.
        if (!RxJavaPlugins.isLockdown()) {
            // 设置Rxjava全局错误处理
            RxJavaPlugins.setErrorHandler(throwable -> {
                Logger.e("RxJavaPlugins", "catch a unCatch error:" + throwable.getMessage());
            });
            RxJavaPlugins.lockdown();
        }
    }


    @Override
    public void onPreInit(ShadowApplication application) {
        L.info("curProcessName  initModuleApp");
        onAttachApplication(application);
        // 初始化子模块 App
        for (String appName : SubAppList.appClassNames) {
            try {
                Class<?> delegate = Class.forName(appName);
                BaseApplication app = (BaseApplication) delegate.newInstance();
                app.onPreInit(this);

            } catch (ClassNotFoundException e) {
                e.printStackTrace();
            } catch (IllegalAccessException e) {
                e.printStackTrace();
            } catch (InstantiationException e) {
                e.printStackTrace();
            }
        }
    }

    @Override
    public void onPostInit(ShadowApplication application) {
        // 初始化子模块 App
        for (String appName : SubAppList.appClassNames) {
            try {
                Class<?> delegate = Class.forName(appName);
                BaseApplication app = (BaseApplication) delegate.newInstance();
                app.onPostInit(this);

            } catch (ClassNotFoundException e) {
                e.printStackTrace();
            } catch (IllegalAccessException e) {
                e.printStackTrace();
            } catch (InstantiationException e) {
                e.printStackTrace();
            }
        }
    }


    public final void initDelayedTasks() {
        // Only lowers the priority of the Bolts background thread this task runs on.
        Task.callInBackground(() -> {
            android.os.Process.setThreadPriority(android.os.Process.THREAD_PRIORITY_BACKGROUND);
            return null;
        });
        // After 3000 ms, the torch callback and keep-alive start run on the UI thread; the next
        // step then logs on a background thread.
        Task.delay(3000L).continueWith(task -> {
            registerTorchCallback(SafeApplication.this);
            startKeepLiveService();
            return null;
        }, Task.UI_THREAD_EXECUTOR).continueWith(task -> {
            L.debug("initDelay" + System.currentTimeMillis());
            return null;
        }, Task.BACKGROUND_EXECUTOR);
    }

    /**
     * Sets up the daemon environment with a 60000 ms interval, then starts or binds
     * KeepLiveService. Failures are only printed.
     */
    public final void startKeepLiveService() {
        try {
            DaemonEnv.init(getApplicationContext(), KeepLiveService.class, 60000);
            DaemonEnv.startServiceMayBind(KeepLiveService.class, "Application Start");
        } catch (Throwable tr) {
            tr.printStackTrace();
        }
    }

    /**
     * torchUnsupported is tri-state: null means not yet checked, true means no camera service or
     * pre-Lollipop, and false otherwise. On API 21–22 it is set to false without any callback
     * being registered. The Handler binds to the calling thread's Looper, which here is the UI
     * thread.
     */
    public final void registerTorchCallback(Context context) {
        if (RemoteViewManager.torchUnsupported == null) {
            CameraManager cameraManager = (CameraManager) context.getSystemService(Context.CAMERA_SERVICE);
            if (cameraManager == null) {
                RemoteViewManager.torchUnsupported = true;
                return;
            }

            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                    L.debug("RegTorchCallback start " + System.currentTimeMillis());
                    cameraManager.registerTorchCallback(new CameraManager.TorchCallback() {
                        @Override
                        public void onTorchModeChanged(String cameraId, boolean enabled) {
                            super.onTorchModeChanged(cameraId, enabled);
                            RemoteViewManager.torchOn = enabled;
                        }
                    }, new Handler());
                    L.debug("RegTorchCallback end " + System.currentTimeMillis());
                }
                RemoteViewManager.torchUnsupported = false;
            } else {
                RemoteViewManager.torchUnsupported = true;
            }
        }
    }

    /**
     * Returns the name of the running-process entry whose pid matches this process. It returns
     * null when the context is null, the list is null or empty, no entry matches, or the lookup
     * throws.
     */
    public final String getCurrentProcessName(Context context) {
        if (context == null) {
            return null;
        }
        try {
            ActivityManager activityManager = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
            List<ActivityManager.RunningAppProcessInfo> processInfos;
            processInfos = activityManager.getRunningAppProcesses();
            if (processInfos == null || processInfos.isEmpty()) {
                return null;
            }
            for (ActivityManager.RunningAppProcessInfo processInfo : processInfos) {
                if (processInfo.pid == android.os.Process.myPid()) {
                    return processInfo.processName;
                }
            }
        } catch (Throwable tr) {
            tr.printStackTrace();
        }
        return null;
    }
}
