/*
 * Hosts the three-page home screen: a ViewPager of home, feature and more fragments, kept in step
 * with a bottom CommonTabLayout, plus a tab guide shown only until it is dismissed. Startup runs
 * through initExtras, setupViews and initData. These build the pages, start an update check and
 * resubmit any stored VIP payment. RxBus events then drive language tracking, VIP dialogs, install
 * scans, relaunches and a loading overlay. Page changes and the guide tap both funnel into
 * onTabSelected for status-bar mode and tab data, and back presses pass through several stages
 * before a double-press exit.
 */
package com.cylerix.android.keepsafe.ui.home;

import android.app.NotificationManager;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.cylerix.android.keepsafe.SafeApplication;
import com.cylerix.android.keepsafe.data.net.model.UserLevelModel;
import com.cylerix.android.keepsafe.data.net.model.VersionModel;
import com.cylerix.android.keepsafe.ui.base.BaseActivity;
import com.cylerix.android.keepsafe.ui.security.SecurityInstallAppScanActivity;
import com.cylerix.android.keepsafe.util.Android11StoragePermissionHelper;
import com.flyco.tablayout.CommonTabLayout;
import com.flyco.tablayout.listener.CustomTabEntity;
import com.flyco.tablayout.listener.OnTabSelectListener;
import com.honor.myclear.mysjql.R;
import com.jalvator.ads.optAdApi.OptAdSdk;
import com.pelrivik.android.base.net.model.ResponseModel;
import com.pelrivik.android.base.utils.L;

import app.base.ui.AppContext;
import app.base.ui.BaseFragment;
import app.base.ui.RxBus;
import app.util2.DateUtils2;
import app.util2.PrefsManager;
import lib.system.ui.bar.StatusBarUtils;
import analytics.event2.EventTracker;
import analytics.event2.LogThrottler;
import app.appinstall.scan.AppInstallScanCommand;
import app.appinstall.scan.SyncConfig;
import app.appinstall.scan.SyncEvent;
import app.config2.AppConfig;
import app.clean.model.SafeWebApiClient;
import app.clean.model.VipResetInfo;
import app.clean.model.VipStateEvent;
import app.notification.update.DownloadFileWatcher;
import app.vip.error.VipErrorDialog;
import app.clean.trash.ScanResultHolder;
import app.dialog3.AutoStartDialog;
import app.dialog3.DialogMarker;
import app.dialog3.UpdateDialog;
import app.home.presenter.TabItem;
import app.mirevel.InterstitialAdManager;
import app.util3.AdDisplayer;
import app.util3.AutoStartPermissions;
import app.util3.ImageCacheManager;
import app.util3.LanguageUtil;
import app.util3.AchievementHelper;
import app.util3.RxSchedulers;
import app.util3.ToastUtils;
import app.util3.VipHelper;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.Set;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

/**
 * The view fields below are filled by MainActivity_ViewBinding and set back to null by its unbind.
 */
public class MainActivity extends BaseActivity implements DialogMarker {
    public CommonTabLayout mTabLayout;
    public ViewPager mViewPager;
    public ImageView mIvBottomMask;
    public View mBottomDivider;
    public LinearLayout ll_tab_guide;
    public ImageView img_tab_guide_close;

    /**
     * Page order fixes the positions used everywhere else: 0 is mainFragment, 1 is
     * functionFragment and 2 is moreFragment.
     */
    public List<BaseFragment> fragments;

    public UpdateDialog updateDialog;
    /**
     * Set when an update request starts and cleared only in onError or onComplete, so further
     * checkUpdate calls are dropped while one is in flight.
     */
    public boolean isCheckingUpdate;

    @Override
    public int getLayoutId() {
        return R.layout.activity_main;
    }

    @Override
    public void initListeners() {
        // 监听刷新App
        restartSubscription = RxBus.getInstance().toObservableSticky(SyncConfig.class)
                .compose(this.bindToLifecycle())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(restartAppCommand -> {

                    L.d("RestartAppCommand");
                    // This is a sticky subscription, so a SyncConfig posted before the activity
                    // subscribed is still delivered. Removing the sticky copy inside the handler
                    // stops it replaying to later subscribers.
                    RxBus.getInstance().removeStickyEvent(SyncConfig.class);
                    updateLanguage();
                }, throwable -> {
                });

        // This subscription is bound to the lifecycle; onStop also disposes it by hand once the
        // activity is destroyed.
        serviceSubscription = RxBus.getInstance()
                .toObservable(SyncEvent.class)
                .compose(this.bindToLifecycle())
                .observeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(aVoid -> {
                    // Any SyncEvent reopens MainActivity through the base helper; the event
                    // payload itself is not read.
                    startActivityByClass(MainActivity.class);
                    L.d("service access \u540e\u53f0\u8fdb\u7a0b\u6e05\u7406\u5b8c\u6210");
                }, throwable -> {
                });

        // Tapping the guide hides it and jumps straight to the feature tab. It sets the tab strip,
        // the pager (without animation) and the tab styling by hand.
        ll_tab_guide.setOnClickListener(view -> {
            hideTabGuide();
            mTabLayout.setCurrentTab(1);
            mViewPager.setCurrentItem(1, false);
            onTabSelected(1);
        });

        img_tab_guide_close.setOnClickListener(view -> hideTabGuide());

        RxBus.getInstance().toObservableSticky(VipStateEvent.class)
                .compose(this.bindToLifecycle())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(vipStateEvent -> {
                    // The dialog is shown only when a user level is cached and its latest
                    // subscription exists. If mainFragment is present, the dialog waits until that
                    // fragment is ready, and the destroyed check skips it if the activity went
                    // away in the meantime.
                    UserLevelModel userLevelModel = VipHelper.getUserLevel();
                    if (userLevelModel != null && userLevelModel.latest_subscription_detail.getExist()) {
                        if (mainFragment != null) {
                            mainFragment.runWhenReady(() -> {
                                if (isActivityDestroyed()) {
                                    return;
                                }
                                showPromoDialog();
                            });
                        } else {
                            showPromoDialog();
                        }
                    }
                    // The sticky event is removed whether or not a dialog was shown, so it does
                    // not fire again for the next subscriber.
                    RxBus.getInstance().removeStickyEvent(VipStateEvent.class);
                }, throwable -> {
                });

        RxBus.getInstance().toObservableSticky(AppInstallScanCommand.class)
                .compose(this.bindToLifecycle())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(appInstallScanCommand -> {
                    // Opens the install scan screen for the package and app named in the event;
                    // setPackage limits the intent to this app.
                    Intent intent = new Intent(this,
                            SecurityInstallAppScanActivity.class);
                    intent.putExtra("extra_pkg_name",
                            appInstallScanCommand.getPKG_NAME());
                    intent.putExtra("extra_app_name", appInstallScanCommand.getAPP_NAME());
                    intent.setPackage(getPackageName());
                    startActivity(intent);
                    RxBus.getInstance().removeStickyEvent(AppInstallScanCommand.class);
                }, throwable -> {
                });

        RxBus.getInstance().toObservableSticky(VipResetInfo.class)
                .compose(this.bindToLifecycle())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(o -> {
                    // Type 0 starts the loading overlay. Type 1 refreshes the VIP section of the
                    // more page and ends the overlay. Other types do nothing.
                    switch (o.getType()) {
                        case 0:
                            showLoading();
                            break;
                        case 1:
                            if (moreFragment != null) {
                                moreFragment.updateVipUi();
                            }
                            dismissLoadingDialog();
                            break;
                        default:
                            break;
                    }
                }, throwable -> {
                });
    }

    @Override
    public void initData() {
        // Starts image cache loading and similar-image parsing, then decides whether today's power
        // notice still needs tracking.
        initLibraries();
        checkPowerErrorState();
    }

    /**
     * Only reads the current language code and reports it as a setting_lang event; no resources
     * are changed here.
     */
    public void updateLanguage() {
        String lang = LanguageUtil.getLanguageCode(AppContext.getInstance().getApplication());
        L.d("RestartAppCommand updateLanguage = " + lang);
        EventTracker.trackCustomEvent("setting_lang",lang);
    }

    /**
     * Launch parameters copied from the starting intent by initExtras and handed to mainFragment
     * when the pages are built.
     */
    public int mode;
    public int from;
    public int powerType;
    public String jumpPage;
    public String extraString;
    public MainFragment mainFragment;
    public FunctionFragment functionFragment;
    public MoreFragment moreFragment;

    @Override
    public void initExtras() {
        // Defaults are 0 for mode and from, -1 for powerType, and null for the strings when the
        // extras are absent. setupFragments passes these fields on, so they need to be set before
        // it runs.
        Intent intent = getIntent();
        jumpPage = intent.getStringExtra("extra_jump_page");
        mode = intent.getIntExtra("intent_param_mode", 0);
        from = intent.getIntExtra("intent_param_from", 0);
        powerType = intent.getIntExtra("extra_power_type", -1);
        extraString = intent.getStringExtra("extra_string");
    }

    /**
     * Time in ms of the last back press that showed the quit toast; it stays 0 until the first
     * such press.
     */
    public long lastBackPressTime;

    @Override
    public void onBackPressed() {
        // Checked in order: a handler that claims the press, then the fragment back stack, then
        // the auto-start dialog, and only then the double-press exit.
        if (currentHandler != null && currentHandler.interceptBackPressed()) {
            return;
        }
        if (getSupportFragmentManager().getBackStackEntryCount() == 0) {
            // 处理自启动弹窗
            if (maybeShowAutoStartDialog()) {
                return;
            }

            handleBackPress();
        } else {
            // When fragments are on the back stack, a press only pops the top one.
            getSupportFragmentManager().popBackStack();
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Log.e("SplashActivity_TAG", "MainActivity onCreate");
        // Clears the shared token and marks the activity visible. onStop resets visibility only
        // once the activity is destroyed.
        AppConfig.token = "";
        AppConfig.activityVisible = true;
        // Stopping and then starting restarts the download watcher each time the activity is
        // created.
        DownloadFileWatcher.INSTANCE.stopWatching();
        DownloadFileWatcher.INSTANCE.startWatching();
        AchievementHelper.Companion.incrementUseTimes();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        L.d("MainActivity  onNewIntent");
        Log.e("SplashActivity_TAG", "MainActivity onNewIntent");

        // Extras are read into locals, so the fields set by initExtras keep their launch values
        // and only this intent's values are acted on.
        updateLanguage();

        int mode = intent.getIntExtra("intent_param_mode", 0);
        int from = intent.getIntExtra("intent_param_from", 0);
        int powerType = intent.getIntExtra("extra_power_type", -1);
        String extraString = intent.getStringExtra("extra_string");
        String jumpPage = intent.getStringExtra("extra_jump_page");
        // Mode 5 opens the feature tab directly; the null check guards against the tab strip not
        // being bound yet.
        if (mode == 5) {
            if (mTabLayout != null) {
                mTabLayout.setCurrentTab(1);
                mViewPager.setCurrentItem(1, false);
            }
        }
        if (mainFragment != null) {
            mainFragment.handleNotificationIntent(mode, from, jumpPage, powerType, extraString);
        }
        // Only an explicit extra triggers a check here, and passing true shows the dialog even for
        // a version listed in ignore_version.
        if (intent.getBooleanExtra("extra_check_upgrade", false)) {
            checkUpdate(true);
        }
    }

    @Override
    public void onPause() {
        try {
            super.onPause();
            // backgroundTime is reset to 0 here and set to the current time in onResume and on
            // every page change.
            SafeApplication.backgroundTime = 0;
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onRestart() {
        super.onRestart();
        // Runs each time the activity returns from the stopped state, before onStart, so any
        // pushed fragments are cleared on return.
        popAllFragments();
    }

    @Override
    public void onResume() {
        SafeApplication.backgroundTime = System.currentTimeMillis();
        super.onResume();
        Log.e("SplashActivity_TAG", "MainActivity onResume");
        // The interstitial is requested on every resume; the ad preload and analytics session
        // start after it.
        InterstitialAdManager.getInstance().showAd(this);

        AdDisplayer.INSTANCE.startPreload();
        EventTracker.startSession();
        // The guide appears while the feature flag is on and SHOW_TAB_GUIDE is still false.
        // hideTabGuide writes true, so once dismissed the guide never returns.
        if (AppConfig.tabGuideEnabled && !PrefsManager.getInstance().getBoolean("SHOW_TAB_GUIDE", false)) {
            if (ll_tab_guide != null) {
                ll_tab_guide.setVisibility(View.VISIBLE);
            }
            reportEvent("Tip_MoreFeature_Show");
        }
    }

    @Override
    public void onStop() {
        super.onStop();
        Log.e("SplashActivity_TAG", "MainActivity  onStop");
        // Full cleanup runs only on a stop of a destroyed activity. Ordinary stops leave dialogs,
        // subscriptions and the visibility flag as they are.
        if (isActivityDestroyed()) {
            releaseServices();
            if (null != updateDialog) {
                updateDialog.dismiss();
                updateDialog = null;
            }
            if (restartSubscription != null) {
                restartSubscription.dispose();
                restartSubscription = null;
            }
            if (serviceSubscription != null) {
                serviceSubscription.dispose();
                serviceSubscription = null;
            }
            AppConfig.activityVisible = false;
        }
    }

    public Disposable serviceSubscription;
    public Disposable restartSubscription;

    @Override
    public void setupViews(Bundle savedInstanceState) {
        OptAdSdk.setBaseActivity(this);
        LogThrottler.flushLogs();
        hideTitleBarContainer();
        removeStatusBarView();
        // setupFragments runs before the tab listener so the pager already has its adapter when a
        // tab click moves it.
        setupFragments();
        setupTabListener();

        // The dialog is created before checkUpdate because that method reads
        // updateDialog.isVisible() without a null check.
        updateDialog = new UpdateDialog();
        checkUpdate(false);
        submitPendingVipPay();

        // Runs once after the first layout pass, removing itself at once, to apply the status-bar
        // mode and tab data for whichever page is current.
        mViewPager.getViewTreeObserver().addOnGlobalLayoutListener(
                new ViewTreeObserver.OnGlobalLayoutListener() {
                    @Override
                    public void onGlobalLayout() {
                        mViewPager.getViewTreeObserver().removeOnGlobalLayoutListener(
                                this);
                        if (mViewPager != null) {
                            if (!isActivityDestroyed()) {
                                onTabSelected(mViewPager.getCurrentItem());
                            }
                        }
                    }
                });
    }

    /**
     * Two back presses less than this many ms apart exit the app.
     */
    private final long EXIT_TIME = 1000;

    public final void handleBackPress() {
        long now = System.currentTimeMillis();
        // Example: a press at 5000 ms stores 5000 and shows the toast. A press at 5600 gives 600 <
        // 1000 and exits. A press at 6200 instead gives 1200, so it shows the toast again and
        // stores 6200.
        if (now - lastBackPressTime < EXIT_TIME) {
            exitApp();
        } else {
            lastBackPressTime = now;
            ToastUtils.showShortToast(getString(R.string.app_quit));
        }
    }

    public final void initLibraries() {
        ImageCacheManager.INSTANCE.startParseSimilarImages();
        ImageCacheManager.INSTANCE.startLoadImageCache();
    }

    public final void setupTabListener() {
        mTabLayout.setOnTabSelectListener(new OnTabSelectListener() {
            @Override
            public void onTabSelect(int position) {
                mViewPager.setCurrentItem(position, false);
            }

            @Override
            public void onTabReselect(int position) {
            }
        });
    }

    public final void setupFragments() {
        fragments = new ArrayList<>();
        mainFragment = new MainFragment();
        fragments.add(mainFragment);
        functionFragment = new FunctionFragment();
        fragments.add(functionFragment);
        moreFragment = new MoreFragment();
        fragments.add(moreFragment);

        mainFragment.setPendingParams(mode, from, jumpPage, powerType, extraString);

        // With three pages the limit is 2, so the pager keeps every page instantiated whichever
        // one is current.
        mViewPager.setOffscreenPageLimit(fragments.size() - 1);
        mViewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // Every page change counts as foreground use and refreshes backgroundTime.
                SafeApplication.backgroundTime = System.currentTimeMillis();
                switch (position) {
                    case 0:
                        reportEvent("Homepage_Main_Show");
                        break;
                    case 1:
                        reportEvent("Function_Tab_Show");
                        // Reaching the feature page by swiping also dismisses the tab guide.
                        hideTabGuide();
                        break;
                    case 2:
                        reportEvent("More_Tab_Show");
                        break;
                    default:
                        break;
                }

                // Each call is guarded separately, so a failure in the tab strip still lets the
                // status bar update, and the reverse.
                if (mTabLayout != null) {
                    try {
                        mTabLayout.setCurrentTab(position);
                    } catch (Throwable e) {
                        e.printStackTrace();
                    }
                    try {
                        onTabSelected(position);
                    } catch (Throwable e) {
                        e.printStackTrace();
                    }
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {
            }
        });

        MainPagerAdapter pagerAdapter = new MainPagerAdapter(
                getSupportFragmentManager(),
                fragments);
        mViewPager.setAdapter(pagerAdapter);
    }

    public final void checkUpdate(boolean isForce) {
        // Skips when a check is already in flight or the update dialog is showing.
        if (isCheckingUpdate || updateDialog.isVisible()) {
            return;
        }
        isCheckingUpdate = true;
        try {
            SafeWebApiClient.getInstance()
                    .checkUpdate()
                    .compose(this.bindToLifecycle())
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new Observer<ResponseModel<VersionModel>>() {
                        @Override
                        public void onSubscribe(Disposable d) {
                        }

                        @Override
                        public void onNext(ResponseModel<VersionModel> response) {
                            VersionModel data = response.data;
                            Set<String> ignoreVersions = PrefsManager.getInstance().getStringSet("ignore_version");
                            // The stored show_update_tip flag follows whether a newer version
                            // exists. The dialog itself appears only when force_type is non-zero
                            // and the check is forced or the version is not in ignore_version.
                            if (data != null && !data.is_lastest) {
                                // 显示更新
                                PrefsManager.getInstance().putBoolean("show_update_tip", true);
                                if (data.force_type != 0) {
                                    if (isForce || !ignoreVersions.contains(data.version)) {
                                        if (updateDialog != null) {
                                            updateDialog.setVersion(data);
                                            // The isFinishing check keeps show from running on an
                                            // activity that is closing.
                                            if (!isFinishing()) {
                                                updateDialog.show(getSupportFragmentManager(),
                                                        UpdateDialog.class.getName());
                                            }
                                        }
                                    }
                                }
                            } else {
                                // 取消更新
                                NotificationManager manager = (NotificationManager) getSystemService(
                                        NOTIFICATION_SERVICE);
                                // When the app is already up to date, the update notification with
                                // this id is removed and the tip flag is cleared.
                                manager.cancel(1000001);
                                PrefsManager.getInstance().putBoolean("show_update_tip", false);
                            }
                            // The more page redraws its red dot after either branch, so the dot
                            // matches the flag just written.
                            if (moreFragment != null) {
                                moreFragment.updateRedDot();
                            }
                        }

                        @Override
                        public void onError(Throwable e) {
                            e.printStackTrace();
                            isCheckingUpdate = false;
                        }

                        @Override
                        public void onComplete() {
                            isCheckingUpdate = false;
                        }
                    });
        } catch (Throwable e) {
            e.printStackTrace();
        }
    }

    public final boolean maybeShowAutoStartDialog() {
        // Returns false, letting the exit flow continue, when
        // AutoStartPermissions.hasAutoStartPermission() returns false.
        if (!AutoStartPermissions.hasAutoStartPermission()) {
            return false;
        }
        boolean isAllowed = PrefsManager.getInstance()
                .getBoolean("background_auto_start_is_allowed", false);
        boolean isAlreadyShowed = PrefsManager.getInstance()
                .getBoolean("has_show_auto_start_dialog", false);
        // Shown at most once: has_show_auto_start_dialog is written even when the activity is
        // finishing, and returning true consumes this back press.
        if (!isAlreadyShowed && !isAllowed) {
            if (!isFinishing()) {
                new AutoStartDialog().showDialog(getSupportFragmentManager());
                reportEvent("More_Quitpop_Show");
            }
            PrefsManager.getInstance().putBoolean("has_show_auto_start_dialog", true);
            return true;
        }
        return false;
    }

    public final void exitApp() {
        try {
            // A failure while clearing cached scan results is logged so it cannot stop the exit.
            ScanResultHolder.INSTANCE.clearAll();
        } catch (Exception e) {
            e.printStackTrace();
        }
        PrefsManager.getInstance().putBoolean("first_main", false);
        AdDisplayer.INSTANCE.stopPreload();
        finish();
        System.gc();
    }

    public final void releaseServices() {
        // Finishes every activity tracked by AppContext, including this one, and stops
        // storage-permission polling.
        AppContext.getInstance().finishAllActivities();
        Android11StoragePermissionHelper.INSTANCE.stopPolling();
    }

    /**
     * Returns the given fragments by index. BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT caps the other
     * pages at started, so only the visible page reaches resumed.
     */
    public class MainPagerAdapter extends FragmentPagerAdapter {
        public List<BaseFragment> fragments;

        public MainPagerAdapter(FragmentManager fm,
                                List<BaseFragment> fragments) {
            super(fm, FragmentPagerAdapter.BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT);
            this.fragments = fragments;
        }

        @Override
        public Fragment getItem(int position) {
            return fragments.get(position);
        }

        @Override
        public int getCount() {
            return fragments.size();
        }
    }

    public final void initTabItems(int page) {
        // Rebuilds all three tab entries, each with its selected and normal icon, every time a tab
        // is selected.
        ArrayList<CustomTabEntity> tabEntities = new ArrayList<>();

        tabEntities.add(new TabItem(getString(R.string.Home),
                R.drawable.svg_home_home_selected,
                R.drawable.svg_home_home_normal));

        tabEntities.add(new TabItem(getString(R.string.kse_btn_feature),
                R.drawable.svg_home_features_selected,
                R.drawable.svg_home_features_normal));

        tabEntities.add(new TabItem(getString(R.string.kse_btn_more),
                R.drawable.svg_home_more_selected,
                R.drawable.svg_home_more_normal));

        mTabLayout.setTabData(tabEntities);
    }

    public final void hideTabGuide() {
        // Called from the guide tap, the close button and every arrival on page 1, so the close
        // event is reported on each of these paths.
        PrefsManager.getInstance().putBoolean("SHOW_TAB_GUIDE", true);
        ll_tab_guide.setVisibility(View.GONE);
        reportEvent("Tip_MoreFeature_Close_Click");
    }

    public final void showPromoDialog() {
        // A new dialog instance is shown on each call, tagged with the dialog's class name.
        VipErrorDialog dialog = new VipErrorDialog();
        dialog.show(getSupportFragmentManager(), VipErrorDialog.class.getName());
    }

    public final void checkPowerErrorState() {
        // A value of -1 means no time is stored, and the power notice is tracked then. It is also
        // tracked when DateUtils2.formatDate gives different strings for the stored time and now.
        long time = PrefsManager.getInstance().getLong("up_power_error_event_time", -1);
        if (-1 == time) {
            EventTracker.trackPowerNoticeDelayed(
                    PrefsManager.getInstance().getBoolean("power_error", true));
        } else {
            if (!DateUtils2.formatDate(time).equals(DateUtils2.formatDate(System.currentTimeMillis()))) {
                EventTracker.trackPowerNoticeDelayed(
                        PrefsManager.getInstance().getBoolean("power_error", true));
            }
        }
    }

    public final void onTabSelected(int position) {
        // Pages 0 and 1 always use a light status bar. Page 2 uses one only when moreFragment
        // reports a non-VIP user, and stays non-light if that fragment is null.
        mIvBottomMask.setVisibility(View.VISIBLE);
        switch (position) {
            case 0:
                StatusBarUtils.setLightMode(this, true);
                break;
            case 1:
                StatusBarUtils.setLightMode(this, true);
                break;
            case 2:
                boolean isNonVip = false;
                if (moreFragment != null) {
                    isNonVip = moreFragment.isNonVip();
                }
                StatusBarUtils.setLightMode(this, isNonVip);
                break;
        }
        initTabItems(position);
    }

    @Override
    public void onSucceed(int requestCode,
                                    List<String> permissions) {
        System.out.println("=================onSucceed a");
        super.onSucceed(requestCode, permissions);
        // Permission results go to the fragment on the current tab, and tab 2 receives none. If
        // the tab strip is not bound, mainFragment gets them.
        if (mTabLayout != null) {
            if (mTabLayout.getCurrentTab() == 0 && null != mainFragment) {
                mainFragment.onSucceed(requestCode, permissions);
            } else if (mTabLayout.getCurrentTab() == 1 && null != functionFragment) {
                functionFragment.onSucceed(requestCode, permissions);
            }
        } else {
            if (mainFragment != null) {
                mainFragment.onSucceed(requestCode, permissions);
            }
        }
    }

    @Override
    public void onFailed(int requestCode,
                                   List<String> permissions) {
        super.onFailed(requestCode, permissions);
        // Unlike onSucceed, failures are dropped when the tab strip is not bound.
        if (mTabLayout == null) {
            return;
        }
        if (mTabLayout.getCurrentTab() == 0 && null != mainFragment) {
            mainFragment.onFailed(requestCode, permissions);
        } else if (mTabLayout.getCurrentTab() == 1 && null != functionFragment) {
            functionFragment.onFailed(requestCode, permissions);
        }
    }

    public final void submitPendingVipPay() {
        try {
            // A payment stored under vip_pay is sent for verification. The map is removed and the
            // user level refetched only in the success callback, so otherwise it stays stored for
            // the next setupViews.
            if (PrefsManager.getInstance().getObject("vip_pay", Map.class) != null) {
                @SuppressWarnings("unchecked") Map<String, String> vipPay =
                        PrefsManager.getInstance().getObject("vip_pay", Map.class);
                try {
                    SafeWebApiClient.getInstance()
                            .verifyOrder(vipPay)
                            .compose(RxSchedulers.ioToMainSingle())
                            .subscribe(responseModel -> {
                                PrefsManager.getInstance().putObject("vip_pay", null);
                                VipHelper.INSTANCE.fetchUserLevel(false);
                            });
                } catch (Throwable t) {
                    t.printStackTrace();
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

}
