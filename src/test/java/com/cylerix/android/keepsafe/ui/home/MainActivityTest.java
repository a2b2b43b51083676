package com.cylerix.android.keepsafe.ui.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.AppOpsManager;
import android.app.Application;
import android.app.NotificationManager;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ResolveInfo;
import android.location.LocationManager;
import android.os.Looper;
import android.provider.Settings;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.cylerix.android.keepsafe.ScreenKit;
import com.cylerix.android.keepsafe.Screens;
import com.cylerix.android.keepsafe.SystemSteps;
import com.cylerix.android.keepsafe.data.net.model.LatestSubscriptionDetail;
import com.cylerix.android.keepsafe.data.net.model.UserLevelModel;
import com.cylerix.android.keepsafe.notification.ui.NotifySplashActivity;
import com.cylerix.android.keepsafe.receiver.NetWorkStateReceiver;
import com.cylerix.android.keepsafe.service.NotificationMonitorService;
import com.cylerix.android.keepsafe.ui.accelerate.AccelerateScanAndListActivity;
import com.cylerix.android.keepsafe.ui.appmanage.AppManageActivity;
import com.cylerix.android.keepsafe.ui.battery.BatteryScanAndListActivity;
import com.cylerix.android.keepsafe.ui.clean.TrashListActivity;
import com.cylerix.android.keepsafe.ui.cpu.CPUScanAndListActivity;
import com.cylerix.android.keepsafe.ui.game.GameAccelerateActivity;
import com.cylerix.android.keepsafe.ui.imageclean.ImageCleanScanActivity;
import com.cylerix.android.keepsafe.ui.notificationmanage.NotificationListActivity;
import com.cylerix.android.keepsafe.ui.permission.PermissionControllActivity;
import com.cylerix.android.keepsafe.ui.security.SecurityFullScanActivity;
import com.cylerix.android.keepsafe.ui.setting.FeedbackActivity;
import com.cylerix.android.keepsafe.ui.setting.Setting120Activity;
import com.cylerix.android.keepsafe.ui.simple.SafeLevelActivity;
import com.cylerix.android.keepsafe.ui.wifi.WifiStatusActivity;
import com.cylerix.android.keepsafe.widget.FeatureCardView;
import com.cylerix.android.keepsafe.widget.FloatingBallDialogView;
import com.honor.myclear.mysjql.R;
import com.pelrivik.android.base.common.UserModel;
import com.pelrivik.android.base.net.model.ResponseModel;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.text.SimpleDateFormat;
import java.time.Duration;
import java.util.Date;
import java.util.Locale;

import app.base.ui.RxBus;
import app.clean.model.VipStateEvent;
import app.push.PushNotificationShower;
import app.storage.StorageKit;
import app.util3.VipHelper;

/** Home: the feature entries open their screens; More tab: its entries and its VIP block; the routes and exit of the main screen. */
@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {
    private ActivityController<MainActivity> controller;

    @After
    public void close() {
        RxBus.getInstance().removeStickyEvent(VipStateEvent.class);
        if (controller != null) {
            controller.pause().stop().destroy();
        }
    }

    private MainActivity start(Intent intent) {
        controller = Robolectric.buildActivity(MainActivity.class, intent).setup();
        idle(2);
        return controller.get();
    }

    private MainActivity start() {
        return start(new Intent(RuntimeEnvironment.getApplication(), MainActivity.class));
    }

    @Test
    public void homeEntryOpensItsScreen() throws Exception {
        MainActivity main = start();
        tap(((ViewGroup) main.mTabLayout).getChildAt(1));
        assertEquals(1, main.mViewPager.getCurrentItem());
        View entry = main.functionFragment.getView().findViewById(R.id.ll_game_accelerate);
        assertTrue(entry.isShown());
        tap(entry);
        assertStarted(GameAccelerateActivity.class);
    }

    @Test
    public void appManagerAsksForUsageAccessFirst() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        ResolveInfo settings = new ResolveInfo();
        settings.activityInfo = new ActivityInfo();
        settings.activityInfo.packageName = "com.android.settings";
        settings.activityInfo.name = "UsageAccessSettings";
        shadowOf(app.getPackageManager()).addResolveInfoForIntent(new Intent(Settings.ACTION_USAGE_ACCESS_SETTINGS), settings);
        shadowOf(app.getSystemService(AppOpsManager.class)).setMode(AppOpsManager.OPSTR_GET_USAGE_STATS,
                app.getApplicationInfo().uid, app.getPackageName(), AppOpsManager.MODE_IGNORED);
        MainActivity main = start();
        tap(((ViewGroup) main.mTabLayout).getChildAt(1));
        tap(main.functionFragment.getView().findViewById(R.id.ll_app_manager));

        View dialog = Screens.window(ShadowDialog.getLatestDialog());
        Spanned desc = (Spanned) ((TextView) dialog.findViewById(R.id.tvDesc)).getText();
        String label = main.getString(R.string.PhoneBoost_AppUsePermission_Samsung);
        ForegroundColorSpan colour = desc.getSpans(0, desc.length(), ForegroundColorSpan.class)[0];
        assertEquals(label, desc.subSequence(desc.getSpanStart(colour), desc.getSpanEnd(colour)).toString());
        assertTrue(dialog.findViewById(R.id.btnGo).performClick());
        assertEquals(Settings.ACTION_USAGE_ACCESS_SETTINGS, shadowOf(app).getNextStartedActivity().getAction());
    }

    @Test
    public void wifiEntryWithoutLocationShowsItsGuide() throws Exception {
        LocationManager location = RuntimeEnvironment.getApplication().getSystemService(LocationManager.class);
        shadowOf(location).setLocationEnabled(false);
        MainActivity main = start();
        tap(((ViewGroup) main.mTabLayout).getChildAt(1));
        tap(main.functionFragment.getView().findViewById(R.id.ll_wifi));
        assertTrue(ScreenKit.dialogText(), ScreenKit.dialogText().contains(main.getString(R.string.b1_wifi_permission_tip)));
    }

    @Test
    public void moreTabEntriesOpenTheirScreens() throws Exception {
        MainActivity main = start();
        tap(((ViewGroup) main.mTabLayout).getChildAt(2));
        View more = main.moreFragment.getView();
        tap(more.findViewById(R.id.tv_permission));
        assertStarted(PermissionControllActivity.class);
        tap(more.findViewById(R.id.tv_feedback));
        assertStarted(FeedbackActivity.class);
        tap(more.findViewById(R.id.tv_setting));
        assertStarted(Setting120Activity.class);
        tap(more.findViewById(R.id.tv_safe_level));
        assertStarted(SafeLevelActivity.class);
    }

    @Test
    public void moreTabVipBlockFollowsTheUserLevel() {
        MainActivity main = start();
        main.mViewPager.setCurrentItem(2, false);
        idle(1);
        View more = main.moreFragment.getView();
        TextView tip = more.findViewById(R.id.tv_vip_tip);
        assertEquals(main.getString(R.string.more_txt_nonsubscription), tip.getText().toString());
        assertTrue(more.findViewById(R.id.txv_subscribers).isShown());

        ResponseModel<UserModel> user = new ResponseModel<>();
        user.data = new UserModel();
        user.data.user_id = "u1";
        NetWorkStateReceiver.Companion.saveSnid(user);
        long expire = System.currentTimeMillis() + 30L * 24 * 3600 * 1000;
        VipHelper.INSTANCE.handleUserLevelResponse(level(1, 1, expire));
        idle(1);
        assertEquals(main.getString(R.string.Sidebar_VIP), tip.getText().toString());
        String until = new SimpleDateFormat("yyyy/MM/dd", Locale.getDefault()).format(new Date(expire));
        assertTrue(((TextView) more.findViewById(R.id.tv_vip_expire_time)).getText().toString().endsWith(until));
        assertFalse(more.findViewById(R.id.ll_vip_function).isShown());

        // The store reports the subscription on hold: the block asks for attention.
        VipHelper.INSTANCE.handleUserLevelResponse(level(1, 3, expire));
        idle(1);
        assertEquals(main.getString(R.string.Subscribe_Status_Describe_txt), tip.getText().toString());
    }

    @Test
    public void notificationModesRouteToTheirScreenOrTab() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        // A Wi-Fi warning's tap, with location on and allowed, starts the app through the splash
        // (which hands its extras on) and opens Wi-Fi safety.
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.ACCESS_FINE_LOCATION);
        shadowOf(app.getSystemService(LocationManager.class)).setProviderEnabled(LocationManager.GPS_PROVIDER, true);
        MainActivity main = start(new Intent(app, MainActivity.class).putExtras(notice(new Intent().putExtra("type", 8)).getExtras()));
        assertStarted(WifiStatusActivity.class);
        assertEquals(0, main.mViewPager.getCurrentItem());
        controller.newIntent(new Intent(main, MainActivity.class).putExtra("intent_param_mode", 5));
        idle(1);
        assertEquals(1, main.mViewPager.getCurrentItem());

        deliver(notice(new Intent().putExtra("type", 22).putExtra("extra_redirect_type", "1").putExtra("extra_redirect_page", "phone_boost")));
        assertStarted(AccelerateScanAndListActivity.class);

        StorageKit.install("com.android.linx.test", "Linx");
        deliver(PushNotificationShower.INSTANCE.createPackageIntent(app, "com.android.linx.test"));
        assertEquals("Linx", shadowOf(app).getNextStartedActivity().getStringExtra("extra_app_name"));

        new FeatureCardView(main, 11).findViewById(R.id.tv_confirm).performClick();
        deliver(shadowOf(app).getNextStartedActivity());
        assertStarted(ImageCleanScanActivity.class);

        NotificationMonitorService monitor = Robolectric.setupService(NotificationMonitorService.class);
        monitor.initHelpers();
        monitor.showCleanNotification(false);
        deliver(shadowOf(shadowOf(app.getSystemService(NotificationManager.class)).getNotification(1000003).contentIntent).getSavedIntent());
        assertTrue(shadowOf(app).peekNextStartedActivity().getBooleanExtra(NotificationListActivity.EXTRA_FROM_NOTIFICATION, false));
        assertStarted(NotificationListActivity.class);

        String[] buttons = {"Clean up", "App cleaner", "CPU cooler", "Battery saver"};
        Class<?>[] tools = {TrashListActivity.class, AppManageActivity.class, CPUScanAndListActivity.class, BatteryScanAndListActivity.class};
        for (int i = 0; i < buttons.length; i++) {
            FloatingBallDialogView ball = new FloatingBallDialogView(app);
            ball.show();
            assertTrue(buttons[i], ScreenKit.click(ball, buttons[i]));
            deliver(shadowOf(app).getNextStartedActivity());
            assertStarted(tools[i]);
        }

        // Full Scan asks for all-files access; once it is granted the app comes back and the scan opens.
        ShadowEnvironment.addExternalDir("sdcard");
        allFilesAccess(app, AppOpsManager.MODE_IGNORED);
        tap(main.functionFragment.getView().findViewById(R.id.ll_full_scan));
        assertTrue(ScreenKit.click(Screens.window(ShadowDialog.getLatestDialog()), main.getString(R.string.storage_permission_allow)));
        idle(1);
        while (shadowOf(app).getNextStartedActivity() != null) {
            // The settings screen that the request opens.
        }
        allFilesAccess(app, AppOpsManager.MODE_ALLOWED);
        SystemSteps.waitUntil("the return to the app", () -> shadowOf(app).peekNextStartedActivity() != null);
        deliver(shadowOf(app).getNextStartedActivity());
        assertStarted(SecurityFullScanActivity.class);
    }

    private static void allFilesAccess(Application app, int mode) {
        shadowOf(app.getSystemService(AppOpsManager.class)).setMode(AppOpsManager.OPSTR_MANAGE_EXTERNAL_STORAGE,
                app.getApplicationInfo().uid, app.getPackageName(), mode);
    }

    /** What a tap on the app's notice of this kind (NotifySplashActivity) goes on to open. */
    private static Intent notice(Intent tap) {
        NotifySplashActivity splash = Robolectric.buildActivity(NotifySplashActivity.class,
                tap.setClass(RuntimeEnvironment.getApplication(), NotifySplashActivity.class)).setup().get();
        idle(3);
        return shadowOf(splash).getNextStartedActivity();
    }

    /** Brings the running main screen a sender's extras, as MainActivity itself or the splash passes them. */
    private void deliver(Intent sent) {
        controller.newIntent(new Intent(RuntimeEnvironment.getApplication(), MainActivity.class).putExtras(sent.getExtras()));
        idle(1);
    }

    @Test
    public void backTwiceExitsAfterAWarning() {
        MainActivity main = start();
        main.onBackPressed();
        idle(0);
        assertEquals(main.getString(R.string.app_quit), ShadowToast.getTextOfLatestToast());
        assertFalse(main.isFinishing());
        main.onBackPressed();
        assertTrue(main.isFinishing());
    }

    private static ResponseModel<UserLevelModel> level(int userLevel, int status, long expire) {
        ResponseModel<UserLevelModel> res = new ResponseModel<>();
        res.code = 0;
        res.data = new UserLevelModel();
        res.data.user_level = userLevel;
        res.data.expire_time = expire;
        res.data.latest_subscription_detail = new LatestSubscriptionDetail();
        res.data.latest_subscription_detail.setExist(true);
        res.data.latest_subscription_detail.setStatus(status);
        res.data.latest_subscription_detail.setItem_id("premium.1month");
        return res;
    }

    private static void assertStarted(Class<?> screen) {
        Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(screen.getName(), next.getComponent().getClassName());
    }

    /** Taps as a user would: the app ignores taps less than half a second apart. */
    private static void tap(View view) throws InterruptedException {
        Thread.sleep(600);
        while (shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity() != null) {
            // Only what this tap opens counts.
        }
        assertTrue(view.performClick());
        idle(1);
    }

    private static void idle(int seconds) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(seconds));
    }
}
