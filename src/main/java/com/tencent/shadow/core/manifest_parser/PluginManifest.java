/*
 * Holds a fixed description of one Android application's components and serves it through the
 * runtime PluginManifest interface. Every getter returns a private static final field, so the data
 * is built once when the class is initialised and never changes. Activities carry a class name, a
 * theme value (an R.style id, a literal int or 0) and two int arguments written as constants or
 * OR-combined literals. Services carry only a class name, receivers a class name plus an optional
 * array of action strings, and providers a class name, an authority string and a boolean. Nothing
 * here checks that a named class exists.
 */
package com.tencent.shadow.core.manifest_parser;

import com.honor.myclear.mysjql.R;

/**
 * The class declares no constructor and no instance fields, so every instance reports identical
 * data. Each getter is final, so a subclass cannot substitute different values for any of them.
 */
public class PluginManifest implements com.tencent.shadow.core.runtime.PluginManifest {
    /**
     * Returns the compile-time constant declared below. The provider authorities further down
     * repeat this text as separate literals rather than reading this field, so renaming the
     * package means editing those strings too.
     */
    @Override
    final public String getApplicationPackageName() {
        return applicationPackageName;
    }

    /**
     * Returns a fully qualified class name as plain text. No class loading or existence check
     * happens here, so a misspelt name is only noticed wherever the string is later used.
     */
    @Override
    final public String getApplicationClassName() {
        return applicationClassName;
    }

    /**
     * Like the application class, the component factory is handed out as a class-name string, not
     * as a Class object or an instance.
     */
    @Override
    final public String getAppComponentFactory() {
        return appComponentFactory;
    }

    /**
     * Returns the id read from R.style.AppTheme of the imported R class. The value is fixed in a
     * static field when this class is initialised, not looked up on each call.
     */
    @Override
    final public int getApplicationTheme() {
        return applicationTheme;
    }

    /**
     * Returns the shared static array itself, not a copy. A caller that writes into it changes
     * what every later call, on any instance, sees.
     */
    @Override
    final public ActivityInfo[] getActivities() {
        return activities;
    }

    /**
     * Returns the same static array on every call. Its entries hold nothing but class names, so no
     * other service attribute is described here.
     */
    @Override
    final public ServiceInfo[] getServices() {
        return services;
    }

    /**
     * Hands back the receivers array directly. An entry built with null for its actions has no
     * action list at all, which a reader of it must tell apart from an empty array.
     */
    @Override
    final public ReceiverInfo[] getReceivers() {
        return receivers;
    }

    /**
     * Returns the providers array directly. Each entry's authority is a literal string fixed at
     * compile time, not derived from the package name at run time.
     */
    @Override
    final public ProviderInfo[] getProviders() {
        return providers;
    }

    /**
     * Private, so only the getter exposes it. The provider authorities below begin with this same
     * text but are spelt out separately.
     */
    private static final String applicationPackageName = "com.honor.myclear.mysjql";
    /**
     * Stored as text, so this class needs no compile-time reference to the named application
     * class.
     */
    private static final String applicationClassName = "com.cylerix.android.keepsafe.SafeApplication";
    /**
     * Kept as a class-name string for the same reason as the application class name: this class
     * does not reference the factory type directly.
     */
    private static final String appComponentFactory = "androidx.core.app.CoreComponentFactory";
    /**
     * Reads the imported package's R class, the same one the activity entries use through plain
     * R.style references.
     */
    private static final int applicationTheme = R.style.AppTheme;
    /**
     * The third argument is 0 or an OR of literals folded at compile time: 48 | 3968 is 0x30 |
     * 0xF80 = 0xFB0 = 4016, as the bits do not overlap. 1024 | 128 | 32 gives 1184, and 48 | 3968
     * | 4 | 1073741824 gives 1073745844. 4095 | 1073741824 gives 1073745919, since 4095 already
     * holds every bit of 4016. The fourth argument is 0 except in a few entries, such as 32, or 1
     * | 2 = 3. Themes from other modules use fully qualified R classes, because only one R is
     * imported.
     */
    private static final ActivityInfo[] activities = new ActivityInfo[]{
        new ActivityInfo("com.cylerix.android.keepsafe.ui.battery.BatteryOverHandleActivity",
            0,
            0,
            0
        ),
        new ActivityInfo("com.cylerix.android.keepsafe.ui.simple.NewResultActivity",
            0,
            0,
            0
        ),
        new ActivityInfo("com.cylerix.android.keepsafe.ui.simple.HandleOverActivity",
            0,
            48 | 3968,
            0
        ),
        new ActivityInfo("com.cylerix.android.keepsafe.ui.scan.ScanQRHistoryActivity",
            0,
            0,
            0
        ),
        new ActivityInfo("com.cylerix.android.keepsafe.ui.scan.ScanQRResultActivity",
            0,
            0,
            0
        ),
        new ActivityInfo("com.cylerix.android.keepsafe.ui.scan.ScanQRActivity",
            0,
            0,
            0
        ),
        new ActivityInfo("com.cylerix.android.keepsafe.ui.SplashActivity",
            R.style.SplashStyle,
            0,
            0
        ),
        new ActivityInfo("com.cylerix.android.keepsafe.ui.home.MainActivity",
            0,
            0,
            0
        ),
        new ActivityInfo("com.cylerix.android.keepsafe.ui.clean.TrashListActivity",
            0,
            0,
            0
        ),
        new ActivityInfo("com.cylerix.android.keepsafe.ui.accelerate.AccelerateCleaningActivity",
            0,
            48 | 3968,
            0
        ),
        new ActivityInfo("com.cylerix.android.keepsafe.ui.TestActivity",
            0,
            0,
            0
        ),
        new ActivityInfo("com.cylerix.android.keepsafe.ui.accelerate.AccelerateScanAndListActivity",
            0,
            48 | 3968,
            0
        ),
        new ActivityInfo("com.cylerix.android.keepsafe.ui.accelerate.AccelerateDetailActivity",
            0,
            8192 | 1024 | 128 | 32 | 4,
            0
        ),
        new ActivityInfo("com.cylerix.android.keepsafe.ui.browser.BrowserWebActivity",
            0,
            1024 | 128 | 32,
            0
        ),
        new ActivityInfo("com.cylerix.android.keepsafe.ui.clean.TrashCleanResultActivity",
            0,
            0,
            0
        ),
        new ActivityInfo("com.cylerix.android.keepsafe.ui.clean.TrashCleanResultADActivity",
            0,
            0,
            0
        ),
        new ActivityInfo("com.cylerix.android.keepsafe.ui.clean.TrashCleanAnimationActivity",
            0,
            48 | 3968,
            0
        ),
        new ActivityInfo("com.cylerix.android.keepsafe.ui.setting.SettingActivity",
            0,
            0,
            0
        ),
        new ActivityInfo("com.cylerix.android.keepsafe.ui.setting.AboutActivity",
            0,
            0,
            0
        ),
        new ActivityInfo("com.cylerix.android.keepsafe.ui.setting.FeedbackActivity",
            0,
            0,
            32
        ),
        new ActivityInfo("com.cylerix.android.keepsafe.ui.appmanage.AppManageActivity",
            0,
            48 | 3968,
            0
        ),
        new ActivityInfo("com.cylerix.android.keepsafe.ui.imageclean.ImageCleanMainActivity",
            0,
            0,
            0
        ),
        new ActivityInfo("com.cylerix.android.keepsafe.ui.imageclean.ImageListActivity",
            0,
            0,
            0
        ),
        new ActivityInfo("com.cylerix.android.keepsafe.ui.imageclean.ImageCleanScanActivity",
            0,
            0,
            0
        ),
        new ActivityInfo("com.cylerix.android.keepsafe.ui.permission.HWAutoStartGuideActivity",
            0,
            0,
            0
        ),
        new ActivityInfo("com.cylerix.android.keepsafe.ui.permission.OppoAutoStartGuideActivity",
            0,
            0,
            0
        ),
        new ActivityInfo("com.cylerix.android.keepsafe.ui.permission.AutoStartPermissionRemindActivity",
            R.style.TranslucentActivityStyle,
            0,
            0
        ),
        new ActivityInfo("com.cylerix.android.keepsafe.ui.appmanage.AppInstallNoticeDialog",
            R.style.TranslucentActivityStyle,
            0,
            0
        ),
        new ActivityInfo("com.cylerix.android.keepsafe.ui.dialog.AppInstallScanDialog",
            R.style.TranslucentActivityStyle,
            0,
            0
        ),
        new ActivityInfo("com.cylerix.android.keepsafe.ui.notificationmanage.NotificationCleanActivity",
            0,
            48 | 3968,
            0
        ),
        new ActivityInfo("com.cylerix.android.keepsafe.ui.notificationmanage.NotificationListActivity",
            0,
            48 | 3968,
            0
        ),
        new ActivityInfo("com.cylerix.android.keepsafe.ui.notificationmanage.NotificationCleanGuideActivity",
            0,
            48 | 3968,
            0
        ),
        new ActivityInfo("com.cylerix.android.keepsafe.ui.largefile.LargeFileCleanActivity",
            0,
            48 | 3968,
            0
        ),
        new ActivityInfo("com.cylerix.android.keepsafe.ui.permission.PermissionControllActivity",
            0,
            48 | 3968,
            0
        ),
        new ActivityInfo("com.cylerix.android.keepsafe.ui.imageclean.TrashActivity",
            0,
            48 | 3968,
            0
        ),
        new ActivityInfo("com.cylerix.android.keepsafe.ui.imageclean.ViewImageActivity",
            0,
            48 | 3968,
            0
        ),
        new ActivityInfo("com.cylerix.android.keepsafe.ui.battery.BatteryDetailActivity",
            0,
            0,
            0
        ),
        new ActivityInfo("com.cylerix.android.keepsafe.ui.battery.BatteryOptimizingActivity",
            0,
            48 | 3968,
            0
        ),
        new ActivityInfo("com.cylerix.android.keepsafe.ui.battery.BatteryScanAndListActivity",
            0,
            48 | 3968,
            0
        ),
        new ActivityInfo("com.cylerix.android.keepsafe.ui.wifi.WifiSafeguardActivity",
            0,
            48 | 3968,
            0
        ),
        new ActivityInfo("com.cylerix.android.keepsafe.ui.permission.DangerousPermissionsActivity",
            0,
            48 | 3968,
            0
        ),
        new ActivityInfo("com.cylerix.android.keepsafe.ui.permission.AppDetailActivity",
            0,
            0,
            0
        ),
        new ActivityInfo("com.cylerix.android.keepsafe.ui.security.SecurityActivity",
            0,
            48 | 3968,
            0
        ),
        new ActivityInfo("com.cylerix.android.keepsafe.ui.security.SecurityIgnoreListActivity",
            0,
            0,
            0
        ),
        new ActivityInfo("com.cylerix.android.keepsafe.ui.cpu.CPUDetailActivity",
            0,
            48 | 3968,
            0
        ),
        new ActivityInfo("com.cylerix.android.keepsafe.ui.cpu.CPUCoolingActivity",
            0,
            48 | 3968,
            0
        ),
        new ActivityInfo("com.cylerix.android.keepsafe.ui.cpu.CPUScanAndListActivity",
            0,
            48 | 3968,
            0
        ),
        new ActivityInfo("com.cylerix.android.keepsafe.ui.cleanreport.CleanReportListActivity",
            0,
            0,
            0
        ),
        new ActivityInfo("com.cylerix.android.keepsafe.ui.wifi.WifiDetailActivity",
            0,
            0,
            0
        ),
        new ActivityInfo("com.cylerix.android.keepsafe.ui.wifi.WifiSpeedActivity",
            0,
            0,
            0
        ),
        new ActivityInfo("com.cylerix.android.keepsafe.ui.imageclean.GalleryListActivity",
            0,
            0,
            0
        ),
        new ActivityInfo("com.cylerix.android.keepsafe.ui.imageclean.ImageListSortedActivity",
            0,
            0,
            0
        ),
        new ActivityInfo("com.cylerix.android.keepsafe.ui.cleanreport.CleanReportSettingActivity",
            0,
            0,
            0
        ),
        new ActivityInfo("com.cylerix.android.keepsafe.ui.accelerate.AccelerateProviderActivity",
            0,
            0,
            0
        ),
        new ActivityInfo("com.cylerix.android.keepsafe.ui.vip.VipActivity",
            0,
            0,
            0
        ),
        new ActivityInfo("com.cylerix.android.keepsafe.ui.vip.btest.VipBActivity",
            0,
            0,
            0
        ),
        new ActivityInfo("com.cylerix.android.keepsafe.ui.vip.vip260.Vip260Activity",
            0,
            0,
            0
        ),
        new ActivityInfo("com.cylerix.android.keepsafe.ui.vip.vip280rcmd.Vip280RcmdActivity",
            0,
            0,
            0
        ),
        new ActivityInfo("com.cylerix.android.keepsafe.ui.floatingball.FloatingBallSettingsActivity",
            0,
            0,
            0
        ),
        new ActivityInfo("com.cylerix.android.keepsafe.ui.charge.PowerMsgActivity",
            0,
            0,
            0
        ),
        new ActivityInfo("com.cylerix.android.keepsafe.ui.charge.ChargeStyleActivity",
            0,
            0,
            0
        ),
        new ActivityInfo("com.cylerix.android.keepsafe.ui.protectmsg.ProtectMsgListActivity",
            0,
            0,
            0
        ),
        new ActivityInfo("com.cylerix.android.keepsafe.ui.notificationmanage.NotificationCleanResultActivity",
            0,
            0,
            0
        ),
        new ActivityInfo("com.google.android.gms.ads.AdActivity",
            16973839,
            48 | 3968,
            0
        ),
        new ActivityInfo("com.facebook.ads.AudienceNetworkActivity",
            16973840,
            1024 | 128 | 32,
            0
        ),
        new ActivityInfo("com.cylerix.android.keepsafe.ui.vip.AutoJunkFileActivity",
            0,
            0,
            0
        ),
        new ActivityInfo("com.cylerix.android.keepsafe.ui.vip.AutoSafeActivity",
            0,
            0,
            0
        ),
        new ActivityInfo("com.cylerix.android.keepsafe.ui.security.SecurityRiskListActivity",
            0,
            0,
            0
        ),
        new ActivityInfo("com.cylerix.android.keepsafe.ui.security.SecurityVirusListActivity",
            0,
            0,
            0
        ),
        new ActivityInfo("com.cylerix.android.keepsafe.ui.informationprotection.InformationProtectionActivity",
            0,
            0,
            0
        ),
        new ActivityInfo("com.cylerix.android.keepsafe.ui.informationprotection.InformationProtectionEnableActivity",
            0,
            0,
            0
        ),
        new ActivityInfo("com.cylerix.android.keepsafe.ui.informationprotection.InformationProtectionNotificationListActivity",
            0,
            0,
            0
        ),
        new ActivityInfo("com.cylerix.android.keepsafe.ui.informationprotection.InformationProtectionResultActivity",
            0,
            0,
            0
        ),
        new ActivityInfo("com.cylerix.android.keepsafe.ui.wifi.WifiShareInfoActivity",
            0,
            0,
            0
        ),
        new ActivityInfo("com.cylerix.android.keepsafe.ui.wifi.WifiStatusActivity",
            0,
            48 | 3968,
            0
        ),
        new ActivityInfo("com.cylerix.android.keepsafe.ui.setting.Setting120Activity",
            0,
            0,
            0
        ),
        new ActivityInfo("com.cylerix.android.keepsafe.ui.setting.TemperatureActivity",
            0,
            0,
            0
        ),
        new ActivityInfo("com.cylerix.android.keepsafe.ui.setting.IgnoreListActivity",
            0,
            0,
            0
        ),
        new ActivityInfo("com.cylerix.android.keepsafe.ui.security.RiskFileActivity",
            0,
            0,
            0
        ),
        new ActivityInfo("com.cylerix.android.keepsafe.ui.security.SecurityInstallAppScanActivity",
            0,
            0,
            0
        ),
        new ActivityInfo("com.cylerix.android.keepsafe.ui.simple.SafeLevelActivity",
            0,
            0,
            0
        ),
        new ActivityInfo("com.cylerix.android.keepsafe.ui.security.SecurityFullScanActivity",
            0,
            0,
            0
        ),
        new ActivityInfo("com.cylerix.android.keepsafe.ui.vip.guide.FunctionVipGuideActivity",
            0,
            0,
            0
        ),
        new ActivityInfo("com.cylerix.android.keepsafe.ui.game.GameAccelerateActivity",
            0,
            0,
            0
        ),
        new ActivityInfo("com.cylerix.android.keepsafe.ui.game.GameAccelelrateAnimalActivity",
            0,
            0,
            0
        ),
        new ActivityInfo("com.cylerix.android.keepsafe.ui.game.GameListActivity",
            0,
            0,
            0
        ),
        new ActivityInfo("com.cylerix.android.keepsafe.ui.battery.BatteryDetailADActivity",
            0,
            0,
            0
        ),
        new ActivityInfo("com.cylerix.android.keepsafe.ui.camdetect.ManualScanActivity",
            0,
            0,
            0
        ),
        new ActivityInfo("com.cylerix.android.keepsafe.ui.camdetect.GuideActivity",
            0,
            0,
            0
        ),
        new ActivityInfo("com.cylerix.android.keepsafe.wallpaper.WallpaperCompleteActivity",
            0,
            0,
            0
        ),
        new ActivityInfo("com.cylerix.android.keepsafe.ui.use1px.KeepToastActivity",
            R.style.KeepLiveTheme,
            1024 | 128 | 64 | 32 | 16,
            0
        ),
        new ActivityInfo("com.cylerix.android.keepsafe.ui.torch.TorchActivity",
            0,
            0,
            0
        ),
        new ActivityInfo("com.cylerix.android.keepsafe.notification.ui.AppInstallActivity",
            R.style.ActivityDialogTheme,
            0,
            0
        ),
        new ActivityInfo("com.cylerix.android.keepsafe.notification.ui.AppUninstallActivity",
            R.style.ActivityDialogTheme,
            0,
            0
        ),
        new ActivityInfo("com.cylerix.android.keepsafe.notification.ui.AppVirusNoticeDialog",
            R.style.TranslucentActivityStyle,
            0,
            0
        ),
        new ActivityInfo("com.cylerix.android.keepsafe.notification.ui.BatteryChargeNotifyActivity",
            R.style.ActivityDialogTheme,
            0,
            0
        ),
        new ActivityInfo("com.cylerix.android.keepsafe.notification.ui.LocalNotificationActivity",
            R.style.ActivityDialogTheme,
            0,
            0
        ),
        new ActivityInfo("com.cylerix.android.keepsafe.notification.ui.NotificationCleanActivity",
            0,
            0,
            0
        ),
        new ActivityInfo("com.cylerix.android.keepsafe.notification.ui.NotifySplashActivity",
            0,
            0,
            0
        ),
        new ActivityInfo("com.cylerix.android.keepsafe.ui.result.CommonResultActivity",
            0,
            0,
            0
        ),
        new ActivityInfo("com.cylerix.android.keepsafe.notification.ui.NotificationTestActivity",
            0,
            0,
            0
        ),
        new ActivityInfo("com.cylerix.android.keepsafe.notification.ui.WifiErrorDialog",
            R.style.TranslucentActivityStyle,
            0,
            0
        ),
        new ActivityInfo("com.darsh.multipleimageselect.activities.AlbumSelectActivity",
            R.style.MultipleImageSelectTheme,
            1024 | 128,
            0
        ),
        new ActivityInfo("com.darsh.multipleimageselect.activities.ImageSelectActivity",
            R.style.MultipleImageSelectTheme,
            1024 | 128,
            0
        ),
        new ActivityInfo("com.cylerix.android.battery.ui.BatteryMainActivity",
            R.style.AppTheme,
            0,
            0
        ),
        new ActivityInfo("com.cylerix.android.battery.ui.ChargeActivity",
            R.style.AppTheme,
            0,
            0
        ),
        new ActivityInfo("com.cylerix.android.battery.ui.mode.ModeActivity",
            0,
            0,
            0
        ),
        new ActivityInfo("com.cylerix.android.battery.ui.loss.LossActivity",
            0,
            0,
            0
        ),
        new ActivityInfo("com.cylerix.android.battery.ui.mode.LowPowerSetActivity",
            0,
            0,
            0
        ),
        new ActivityInfo("com.cylerix.android.battery.ui.mode.TimingSetActivity",
            0,
            0,
            0
        ),
        new ActivityInfo("com.cylerix.android.battery.ui.ChargeReportActivity",
            0,
            0,
            0
        ),
        new ActivityInfo("com.cylerix.android.browser.ui.BrowserMainActivity",
            R.style.AppTheme,
            0,
            0
        ),
        new ActivityInfo("com.cylerix.android.browser.ui.BrowserTopListActivity",
            R.style.AppTheme,
            0,
            0
        ),
        new ActivityInfo("com.cylerix.android.browser.ui.BrowserSetActivity",
            R.style.AppTheme,
            0,
            0
        ),
        new ActivityInfo("com.cylerix.android.browser.ui.BookmarkActivity",
            R.style.AppTheme,
            0,
            0
        ),
        new ActivityInfo("com.cylerix.android.browser.ui.BrowserClearActivity",
            R.style.AppTheme,
            0,
            0
        ),
        new ActivityInfo("com.ironsource.sdk.controller.ControllerActivity",
            0,
            1024 | 128,
            0
        ),
        new ActivityInfo("com.ironsource.sdk.controller.InterstitialActivity",
            16973839,
            1024 | 128,
            0
        ),
        new ActivityInfo("com.ironsource.sdk.controller.OpenUrlActivity",
            16973839,
            1024 | 128,
            0
        ),
        new ActivityInfo("com.chartboost_helium.sdk.CBImpressionActivity",
            16973841,
            1024 | 128 | 32,
            0
        ),
        new ActivityInfo("com.my.target.common.MyTargetActivity",
            0,
            48 | 3968,
            0
        ),
        new ActivityInfo("com.yanzhenjie.permission.PermissionActivity",
            R.style.permission_PermissionActivity,
            1024 | 128 | 32,
            1 | 2
        ),
        new ActivityInfo("com.soundcloud.android.crop.CropImageActivity",
            0,
            0,
            0
        ),
        new ActivityInfo("com.tradplus.adx.sdk.ui.InnerWebViewActivity",
            16973840,
            1024 | 128 | 32,
            0
        ),
        new ActivityInfo("com.tradplus.adx.sdk.ui.InnerActivity",
            16973830,
            1024 | 128 | 32,
            0
        ),
        new ActivityInfo("com.blankj.utilcode.util.UtilsTransActivity",
            R.style.ActivityTranslucent,
            1024 | 128 | 32,
            1 | 2
        ),
        new ActivityInfo("me.devilsen.czxing.ScanActivity",
            me.devilsen.czxing.R.style.ScanTheme,
            0,
            0
        ),
        new ActivityInfo("me.devilsen.czxing.ResultActivity",
            me.devilsen.czxing.R.style.ScanResultTheme,
            0,
            0
        ),
        new ActivityInfo("com.ironsource.mediationsdk.testSuite.TestSuiteActivity",
            16973830,
            1024 | 128,
            0
        ),
        new ActivityInfo("com.inmobi.ads.rendering.InMobiAdActivity",
            16973830,
            48 | 3968 | 4 | 1073741824,
            0
        ),
        new ActivityInfo("com.applovin.adview.AppLovinFullscreenActivity",
            0,
            48 | 3968 | 4 | 1073741824,
            0
        ),
        new ActivityInfo("com.applovin.sdk.AppLovinWebViewActivity",
            0,
            48 | 3968 | 4 | 1073741824,
            0
        ),
        new ActivityInfo("com.applovin.mediation.hybridAds.MaxHybridMRecAdActivity",
            0,
            48 | 3968 | 4 | 1073741824,
            0
        ),
        new ActivityInfo("com.applovin.mediation.hybridAds.MaxHybridNativeAdActivity",
            0,
            48 | 3968 | 4 | 1073741824,
            0
        ),
        new ActivityInfo("com.applovin.mediation.MaxDebuggerActivity",
            com.applovin.sdk.R.style.com_applovin_mediation_MaxDebuggerActivity_Theme,
            48 | 3968 | 4 | 1073741824,
            0
        ),
        new ActivityInfo("com.applovin.mediation.MaxDebuggerDetailActivity",
            com.applovin.sdk.R.style.com_applovin_mediation_MaxDebuggerActivity_Theme,
            48 | 3968 | 4 | 1073741824,
            0
        ),
        new ActivityInfo("com.applovin.mediation.MaxDebuggerMultiAdActivity",
            com.applovin.sdk.R.style.com_applovin_mediation_MaxDebuggerActivity_Theme,
            48 | 3968 | 4 | 1073741824,
            0
        ),
        new ActivityInfo("com.applovin.mediation.MaxDebuggerAdUnitsListActivity",
            com.applovin.sdk.R.style.com_applovin_mediation_MaxDebuggerActivity_Theme,
            48 | 3968 | 4 | 1073741824,
            0
        ),
        new ActivityInfo("com.applovin.mediation.MaxDebuggerAdUnitWaterfallsListActivity",
            com.applovin.sdk.R.style.com_applovin_mediation_MaxDebuggerActivity_Theme,
            48 | 3968 | 4 | 1073741824,
            0
        ),
        new ActivityInfo("com.applovin.mediation.MaxDebuggerAdUnitDetailActivity",
            com.applovin.sdk.R.style.com_applovin_mediation_MaxDebuggerActivity_Theme,
            48 | 3968 | 4 | 1073741824,
            0
        ),
        new ActivityInfo("com.applovin.mediation.MaxDebuggerTestLiveNetworkActivity",
            com.applovin.sdk.R.style.com_applovin_mediation_MaxDebuggerActivity_Theme,
            48 | 3968 | 4 | 1073741824,
            0
        ),
        new ActivityInfo("com.applovin.mediation.MaxDebuggerTestModeNetworkActivity",
            com.applovin.sdk.R.style.com_applovin_mediation_MaxDebuggerActivity_Theme,
            48 | 3968 | 4 | 1073741824,
            0
        ),
        new ActivityInfo("com.applovin.mediation.MaxDebuggerWaterfallKeywordsActivity",
            com.applovin.sdk.R.style.com_applovin_mediation_MaxDebuggerActivity_Theme,
            48 | 3968 | 4 | 1073741824,
            0
        ),
        new ActivityInfo("com.applovin.creative.MaxCreativeDebuggerActivity",
            com.applovin.sdk.R.style.com_applovin_creative_CreativeDebuggerActivity_Theme,
            48 | 3968 | 4 | 1073741824,
            0
        ),
        new ActivityInfo("com.applovin.creative.MaxCreativeDebuggerDisplayedAdActivity",
            com.applovin.sdk.R.style.com_applovin_creative_CreativeDebuggerActivity_Theme,
            48 | 3968 | 4 | 1073741824,
            0
        ),
        new ActivityInfo("com.google.android.gms.common.api.GoogleApiActivity",
            16973840,
            0,
            0
        ),
        new ActivityInfo("com.vungle.warren.ui.VungleActivity",
            0,
            32 | 3968,
            0
        ),
        new ActivityInfo("com.google.android.gms.ads.OutOfContextTestingActivity",
            0,
            48 | 3968,
            0
        ),
        new ActivityInfo("com.bytedance.sdk.openadsdk.activity.TTLandingPageActivity",
            R.style.tt_landing_page,
            1024 | 128 | 32,
            0
        ),
        new ActivityInfo("com.bytedance.sdk.openadsdk.activity.TTPlayableLandingPageActivity",
            R.style.tt_landing_page,
            1024 | 128 | 32,
            0
        ),
        new ActivityInfo("com.bytedance.sdk.openadsdk.activity.TTVideoLandingPageActivity",
            R.style.tt_landing_page,
            1024 | 128 | 32,
            0
        ),
        new ActivityInfo("com.bytedance.sdk.openadsdk.activity.TTVideoLandingPageLink2Activity",
            R.style.tt_landing_page,
            1024 | 128 | 32,
            0
        ),
        new ActivityInfo("com.bytedance.sdk.openadsdk.activity.TTRewardVideoActivity",
            R.style.tt_full_screen_new,
            1024 | 128 | 32,
            0
        ),
        new ActivityInfo("com.bytedance.sdk.openadsdk.activity.TTRewardExpressVideoActivity",
            R.style.tt_full_screen_new,
            1024 | 128 | 32,
            0
        ),
        new ActivityInfo("com.bytedance.sdk.openadsdk.activity.TTFullScreenVideoActivity",
            R.style.tt_full_screen_new,
            1024 | 128 | 32,
            0
        ),
        new ActivityInfo("com.bytedance.sdk.openadsdk.activity.TTFullScreenExpressVideoActivity",
            R.style.tt_full_screen_new,
            1024 | 128 | 32,
            0
        ),
        new ActivityInfo("com.bytedance.sdk.openadsdk.activity.TTInterstitialActivity",
            R.style.tt_full_screen_interaction,
            1024 | 128 | 32,
            0
        ),
        new ActivityInfo("com.bytedance.sdk.openadsdk.activity.TTInterstitialExpressActivity",
            R.style.tt_full_screen_interaction,
            1024 | 128 | 32,
            0
        ),
        new ActivityInfo("com.bytedance.sdk.openadsdk.activity.TTDelegateActivity",
            16973840,
            0,
            0
        ),
        new ActivityInfo("com.bytedance.sdk.openadsdk.activity.TTWebsiteActivity",
            R.style.tt_privacy_landing_page,
            0,
            0
        ),
        new ActivityInfo("com.bytedance.sdk.openadsdk.activity.TTAppOpenAdActivity",
            R.style.tt_app_open_ad_no_animation,
            1024 | 128 | 32,
            0
        ),
        new ActivityInfo("com.bytedance.sdk.openadsdk.adapter.PangleAdInterstitialActivity",
            0,
            0,
            0
        ),
        new ActivityInfo("com.google.android.play.core.missingsplits.PlayCoreMissingSplitsActivity",
            0,
            0,
            0
        ),
        new ActivityInfo("com.google.android.play.core.common.PlayCoreDialogWrapperActivity",
            R.style.Theme_PlayCore_Transparent,
            0,
            0
        ),
        new ActivityInfo("com.android.billingclient.api.ProxyBillingActivity",
            16973840,
            1024 | 256 | 128 | 32 | 16,
            0
        ),
        new ActivityInfo("com.mbridge.msdk.reward.player.MBRewardVideoActivity",
            16973840,
            1024 | 128 | 32,
            0
        ),
        new ActivityInfo("sg.bigo.ads.ad.splash.AdSplashActivity",
            0,
            0,
            0
        ),
        new ActivityInfo("sg.bigo.ads.ad.splash.LandscapeAdSplashActivity",
            0,
            0,
            0
        ),
        new ActivityInfo("sg.bigo.ads.api.AdActivity",
            16974064,
            1024 | 128,
            1 | 2
        ),
        new ActivityInfo("sg.bigo.ads.core.mraid.MraidVideoActivity",
            16973831,
            1024 | 128 | 32,
            0
        ),
        new ActivityInfo("net.pubnative.lite.sdk.consent.UserConsentActivity",
            0,
            0,
            0
        ),
        new ActivityInfo("net.pubnative.lite.sdk.interstitial.activity.MraidInterstitialActivity",
            0,
            32 | 1024,
            0
        ),
        new ActivityInfo("net.pubnative.lite.sdk.interstitial.activity.VastInterstitialActivity",
            0,
            32 | 1024,
            0
        ),
        new ActivityInfo("net.pubnative.lite.sdk.rewarded.activity.MraidRewardedActivity",
            0,
            1024 | 128 | 32,
            0
        ),
        new ActivityInfo("net.pubnative.lite.sdk.rewarded.activity.VastRewardedActivity",
            0,
            1024 | 128 | 32,
            0
        ),
        new ActivityInfo("com.unity3d.services.ads.adunit.AdUnitActivity",
            16973831,
            4095 | 1073741824,
            0
        ),
        new ActivityInfo("com.unity3d.services.ads.adunit.AdUnitTransparentActivity",
            16973841,
            4095 | 1073741824,
            0
        ),
        new ActivityInfo("com.unity3d.services.ads.adunit.AdUnitTransparentSoftwareActivity",
            16973841,
            4095 | 1073741824,
            0
        ),
        new ActivityInfo("com.unity3d.services.ads.adunit.AdUnitSoftwareActivity",
            16973831,
            4095 | 1073741824,
            0
        ),
        new ActivityInfo("com.mbridge.msdk.activity.MBCommonActivity",
            com.mbridge.msdk.R.style.mbridge_transparent_common_activity_style,
            128 | 16,
            0
        ),
        new ActivityInfo("com.mbridge.msdk.out.LoadingActivity",
            0,
            0,
            0
        ),
        new ActivityInfo("com.tradplus.ads.mobileads.gdpr.TradplusGDPRAuthActivity",
            16973831,
            1024 | 128 | 32,
            0
        )
    };
    /**
     * Services are identified by class name alone. Nested classes use the binary name with a
     * dollar sign, as in WatchDogService$WatchDogNotificationService, which is the form
     * Class.forName accepts. Writing a dot there would name a different, top-level class.
     */
    private static final ServiceInfo[] services = new ServiceInfo[]{
        new ServiceInfo("com.cylerix.android.keepsafe.notification.service.TimeTickerService"),
        new ServiceInfo("com.cylerix.android.keepsafe.notification.service.UnInstallService"),
        new ServiceInfo("com.cylerix.android.keepsafe.notification.service.InstallService"),
        new ServiceInfo("com.cylerix.android.keepsafe.push.FCMService"),
        new ServiceInfo("com.cylerix.android.keepsafe.service.NotificationMonitorService"),
        new ServiceInfo("com.cylerix.android.keepsafe.service.KeepLiveService"),
        new ServiceInfo("com.cylerix.android.keepsafe.wallpaper.floatwallpaper.FloatWallpaper"),
        new ServiceInfo("com.cylerix.android.keepsafe.auth.AccountSyncService"),
        new ServiceInfo("com.cylerix.android.keepsafe.auth.AccountSyncService1"),
        new ServiceInfo("com.cylerix.android.keepsafe.auth.AccountAuthenticatorService"),
        new ServiceInfo("com.pelrivik.android.base.service.JobSchedulerService"),
        new ServiceInfo("com.pelrivik.android.base.service.WatchDogService"),
        new ServiceInfo("com.pelrivik.android.base.service.WatchDogService$WatchDogNotificationService"),
        new ServiceInfo("net.gotev.uploadservice.UploadService"),
        new ServiceInfo("org.acra.sender.SenderService"),
        new ServiceInfo("com.blankj.utilcode.util.MessengerUtils$ServerService"),
        new ServiceInfo("com.google.firebase.components.ComponentDiscoveryService"),
        new ServiceInfo("com.google.firebase.messaging.FirebaseMessagingService"),
        new ServiceInfo("com.google.android.gms.measurement.AppMeasurementService"),
        new ServiceInfo("com.google.android.gms.measurement.AppMeasurementJobService"),
        new ServiceInfo("com.applovin.impl.adview.activity.FullscreenAdService"),
        new ServiceInfo("com.google.android.gms.ads.AdService"),
        new ServiceInfo("androidx.work.impl.background.systemalarm.SystemAlarmService"),
        new ServiceInfo("androidx.work.impl.background.systemjob.SystemJobService"),
        new ServiceInfo("androidx.work.impl.foreground.SystemForegroundService"),
        new ServiceInfo("androidx.room.MultiInstanceInvalidationService"),
        new ServiceInfo("com.google.android.datatransport.runtime.backends.TransportBackendDiscovery"),
        new ServiceInfo("com.google.android.datatransport.runtime.scheduling.jobscheduling.JobInfoSchedulerService"),
        new ServiceInfo("com.bytedance.sdk.openadsdk.multipro.aidl.BinderPoolService"),
        new ServiceInfo("com.google.android.play.core.assetpacks.AssetPackExtractionService")
    };
    /**
     * Each receiver gets either null or an array of action strings, kept in the order written.
     * Platform actions such as android.intent.action.BOOT_COMPLETED sit beside custom ones,
     * including the bare notification_cancelled, which has no package prefix. For example,
     * RescheduleReceiver lists three actions: boot completed, time set and time zone changed.
     * Nested receiver classes again use the $ binary-name form.
     */
    private static final ReceiverInfo[] receivers = new ReceiverInfo[]{
        new ReceiverInfo("com.cylerix.android.keepsafe.notification.receiver.NotificationCleanReceiver",
            null
        ),
        new ReceiverInfo("com.cylerix.android.keepsafe.receiver.KeepAliveBroadcastReceiver",
            new String[]{"com.cylerix.android.keep.SERVICE.START"}
        ),
        new ReceiverInfo("com.cylerix.android.keepsafe.receiver.BannerNotificationReceiver",
            null
        ),
        new ReceiverInfo("com.appsflyer.SingleInstallBroadcastReceiver",
            new String[]{"com.android.vending.INSTALL_REFERRER"}
        ),
        new ReceiverInfo("com.cylerix.android.keepsafe.push2.PendingIntentReceiver",
            new String[]{"com.cylerix.android.keepsafe.action.PendingIntentReceiver"}
        ),
        new ReceiverInfo("com.cylerix.android.keepsafe.push2.CancelNotificationReceiver",
            new String[]{"notification_cancelled"}
        ),
        new ReceiverInfo("com.cylerix.android.keepsafe.receiver.AppInstallNotificationClickReceiver",
            new String[]{"com.cylerix.android.keepsafe.action.AppInstallNotificationClick"}
        ),
        new ReceiverInfo("com.cylerix.android.keepsafe.receiver.WakeReceiver",
            new String[]{"android.intent.action.USER_PRESENT", "android.intent.action.BOOT_COMPLETED", "android.net.conn.CONNECTIVITY_CHANGE", "android.intent.action.MEDIA_MOUNTED", "android.intent.action.ACTION_POWER_CONNECTED", "android.intent.action.ACTION_POWER_DISCONNECTED", "com.xdandroid.hellodaemon.CANCEL_JOB_ALARM_SUB"}
        ),
        new ReceiverInfo("com.cylerix.android.keepsafe.receiver.WakeReceiver$WakeAutoStartReceiver",
            new String[]{"android.intent.action.BOOT_COMPLETED", "android.net.conn.CONNECTIVITY_CHANGE", "android.intent.action.PACKAGE_ADDED", "android.intent.action.PACKAGE_REPLACED", "android.intent.action.PACKAGE_REMOVED", "android.net.conn.CONNECTIVITY_CHANGE", "android.net.wifi.WIFI_STATE_CHANGED", "android.net.wifi.STATE_CHANGE", "android.intent.action.MEDIA_EJECT", "android.intent.action.MEDIA_MOUNTED"}
        ),
        new ReceiverInfo("com.pelrivik.android.base.service.WakeUpReceiver",
            new String[]{"android.intent.action.USER_PRESENT", "android.intent.action.BOOT_COMPLETED", "android.net.conn.CONNECTIVITY_CHANGE", "android.intent.action.MEDIA_MOUNTED", "android.intent.action.ACTION_POWER_CONNECTED", "android.intent.action.ACTION_POWER_DISCONNECTED", "com.xdandroid.hellodaemon.CANCEL_JOB_ALARM_SUB"}
        ),
        new ReceiverInfo("com.pelrivik.android.base.service.WakeUpReceiver$WakeUpAutoStartReceiver",
            new String[]{"android.intent.action.BOOT_COMPLETED", "android.net.conn.CONNECTIVITY_CHANGE", "android.intent.action.PACKAGE_ADDED", "android.intent.action.PACKAGE_REPLACED", "android.intent.action.PACKAGE_REMOVED", "android.net.conn.CONNECTIVITY_CHANGE", "android.net.wifi.WIFI_STATE_CHANGED", "android.net.wifi.STATE_CHANGE", "android.intent.action.MEDIA_EJECT", "android.intent.action.MEDIA_MOUNTED"}
        ),
        new ReceiverInfo("com.jalvator.ads.admanager.receiver.NetworkConnectChangedReceiver",
            null
        ),
        new ReceiverInfo("com.appsflyer.MultipleInstallBroadcastReceiver",
            new String[]{"com.android.vending.INSTALL_REFERRER"}
        ),
        new ReceiverInfo("com.google.firebase.iid.FirebaseInstanceIdReceiver",
            new String[]{"com.google.android.c2dm.intent.RECEIVE"}
        ),
        new ReceiverInfo("com.facebook.CurrentAccessTokenExpirationBroadcastReceiver",
            new String[]{"com.facebook.sdk.ACTION_CURRENT_ACCESS_TOKEN_CHANGED"}
        ),
        new ReceiverInfo("com.facebook.AuthenticationTokenManager$CurrentAuthenticationTokenChangedBroadcastReceiver",
            new String[]{"com.facebook.sdk.ACTION_CURRENT_AUTHENTICATION_TOKEN_CHANGED"}
        ),
        new ReceiverInfo("com.google.android.gms.measurement.AppMeasurementReceiver",
            null
        ),
        new ReceiverInfo("androidx.work.impl.utils.ForceStopRunnable$BroadcastReceiver",
            null
        ),
        new ReceiverInfo("androidx.work.impl.background.systemalarm.ConstraintProxy$BatteryChargingProxy",
            new String[]{"android.intent.action.ACTION_POWER_CONNECTED", "android.intent.action.ACTION_POWER_DISCONNECTED"}
        ),
        new ReceiverInfo("androidx.work.impl.background.systemalarm.ConstraintProxy$BatteryNotLowProxy",
            new String[]{"android.intent.action.BATTERY_OKAY", "android.intent.action.BATTERY_LOW"}
        ),
        new ReceiverInfo("androidx.work.impl.background.systemalarm.ConstraintProxy$StorageNotLowProxy",
            new String[]{"android.intent.action.DEVICE_STORAGE_LOW", "android.intent.action.DEVICE_STORAGE_OK"}
        ),
        new ReceiverInfo("androidx.work.impl.background.systemalarm.ConstraintProxy$NetworkStateProxy",
            new String[]{"android.net.conn.CONNECTIVITY_CHANGE"}
        ),
        new ReceiverInfo("androidx.work.impl.background.systemalarm.RescheduleReceiver",
            new String[]{"android.intent.action.BOOT_COMPLETED", "android.intent.action.TIME_SET", "android.intent.action.TIMEZONE_CHANGED"}
        ),
        new ReceiverInfo("androidx.work.impl.background.systemalarm.ConstraintProxyUpdateReceiver",
            new String[]{"androidx.work.impl.background.systemalarm.UpdateProxies"}
        ),
        new ReceiverInfo("androidx.work.impl.diagnostics.DiagnosticsReceiver",
            new String[]{"androidx.work.diagnostics.REQUEST_DIAGNOSTICS"}
        ),
        new ReceiverInfo("com.google.android.datatransport.runtime.scheduling.jobscheduling.AlarmManagerSchedulerBroadcastReceiver",
            null
        ),
        new ReceiverInfo("net.pubnative.lite.sdk.receiver.VolumeChangedActionReceiver",
            null
        )
    };
    private static final ProviderInfo[] providers = new ProviderInfo[]{
        new ProviderInfo("androidx.core.content.FileProvider",
            "com.honor.myclear.mysjql.fileprovider",
            true
        ),
        new ProviderInfo("com.cylerix.android.keepsafe.keeplive.SyncProvider",
            "com.honor.myclear.mysjql.sync",
            false
        ),
        new ProviderInfo("com.cylerix.android.keepsafe.auth.AccountSyncProvider",
            "@string/account_provider",
            false
        ),
        new ProviderInfo("com.jalvator.ads.optAdApi.OptApplicationProvider",
            "com.honor.myclear.mysjql.contextprovider",
            false
        ),
        new ProviderInfo("org.acra.attachment.AcraContentProvider",
            "com.honor.myclear.mysjql.acra",
            true
        ),
        new ProviderInfo("com.qw.soul.permission.InitProvider",
            "com.honor.myclear.mysjql.permission.provider",
            false
        ),
        new ProviderInfo("com.blankj.utilcode.util.UtilsFileProvider",
            "com.honor.myclear.mysjql.utilcode.provider",
            true
        ),
        new ProviderInfo("androidx.lifecycle.ProcessLifecycleOwnerInitializer",
            "com.honor.myclear.mysjql.lifecycle-process",
            false
        ),
        new ProviderInfo("razerdp.basepopup.BasePopupInitializer",
            "com.github.razerdp.com.honor.myclear.mysjql.BasePopupInitializer",
            false
        ),
        new ProviderInfo("com.facebook.internal.FacebookInitProvider",
            "com.honor.myclear.mysjql.FacebookInitProvider",
            false
        ),
        new ProviderInfo("com.ironsource.lifecycle.IronsourceLifecycleProvider",
            "com.honor.myclear.mysjql.IronsourceLifecycleProvider",
            false
        ),
        new ProviderInfo("com.my.target.common.MyTargetContentProvider",
            "com.honor.myclear.mysjql.mytargetcontentprovider",
            false
        ),
        new ProviderInfo("com.applovin.sdk.AppLovinInitProvider",
            "com.honor.myclear.mysjql.applovininitprovider",
            false
        ),
        new ProviderInfo("com.vungle.warren.utility.VungleProvider",
            "com.honor.myclear.mysjql.vungle-provider",
            false
        ),
        new ProviderInfo("com.google.android.gms.ads.MobileAdsInitProvider",
            "com.honor.myclear.mysjql.mobileadsinitprovider",
            false
        ),
        new ProviderInfo("com.facebook.ads.AudienceNetworkContentProvider",
            "com.honor.myclear.mysjql.AudienceNetworkContentProvider",
            false
        ),
        new ProviderInfo("com.google.firebase.provider.FirebaseInitProvider",
            "com.honor.myclear.mysjql.firebaseinitprovider",
            false
        ),
        new ProviderInfo("androidx.startup.InitializationProvider",
            "com.honor.myclear.mysjql.androidx-startup",
            false
        ),
        new ProviderInfo("com.squareup.picasso.PicassoProvider",
            "com.honor.myclear.mysjql.com.squareup.picasso",
            false
        ),
        new ProviderInfo("sg.bigo.ads.controller.provider.BigoAdsProvider",
            "com.honor.myclear.mysjql.BigoAdsProvider",
            false
        )
    };
}
