/*
 * Routes a tap on one of the app's notifications to the screen it stands for, after a short splash
 * delay. onCreate dismisses the tapped notification, then initData creates a main-thread handler
 * and calls prepareRoute, which reports the open event and reads the int extra "type". Most types
 * build nextIntent for SplashActivity with a mode number; types 18, 22 and 23 instead replace
 * jumpRunnable with a runnable that reads more extras when it runs. The chosen jumpRunnable is
 * posted once, starts the next screen and finishes this one; finish removes any still-pending
 * post.
 */
package com.cylerix.android.keepsafe.notification.ui;

import android.content.Intent;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import androidx.core.app.NotificationManagerCompat;

import com.android.pelrivik.baseui.BaseActivity;
import com.cylerix.android.keepsafe.SafeApplication;
import com.cylerix.android.keepsafe.data.ThreatInfo;
import com.cylerix.android.keepsafe.ui.SplashActivity;
import com.cylerix.android.keepsafe.ui.browser.BrowserWebActivity;
import com.cylerix.android.keepsafe.ui.home.MainActivity;
import com.honor.myclear.mysjql.R;
import com.igg.libs.statistics.CoreEvents;

import app.push.PushNotificationShower;
import app.sys.stats.DeviceFlags;
import app.sys.stats.EventReporter;
import app.util3.PermissionChecker;
import app.util2.ClickUtils;
import java.io.Serializable;

public class NotifySplashActivity extends BaseActivity {
    /**
     * Delay in milliseconds before jumpRunnable runs; a launch from the floating entry skips it
     * and posts with zero delay.
     */
    public static long splashDelay = 600L;
    public Handler handler;
    public boolean fromFloating = false;
    public Runnable jumpRunnable;
    public Intent nextIntent = null;
    public String fromSource;

    public NotifySplashActivity() {
        // Default jump used for every type that only sets nextIntent, and for unknown types, where
        // nextIntent stays null and a plain SplashActivity opens. prepareRoute runs after this
        // constructor, so its prepare methods can replace it.
        jumpRunnable = () -> {
            if (nextIntent == null) {
                startActivity(new Intent(NotifySplashActivity.this, SplashActivity.class));
            } else {
                startActivity(nextIntent);
            }
            finish();
        };
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_notify_splash;
    }

    @Override
    public void initData() {
        // The handler must exist before prepareRoute, which skips posting the jump when handler is
        // null.
        handler = new Handler(Looper.getMainLooper());
        this.prepareRoute();
        // Set after prepareRoute, so the "open_foreground" event reports the value from before
        // this activity opened.
        SafeApplication.notifySplashOpened = true;
    }

    @Override
    public void initListener() {

    }

    @Override
    public void initView(Bundle savedInstanceState) {
        hideTitleBarContainer();
        Window window = getWindow();
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
            View decorView = window.getDecorView();
            int option = View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE;
            decorView.setSystemUiVisibility(option);
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            window.setStatusBarColor(Color.TRANSPARENT);
        }
    }

    @Override
    public void afterInit() {
    }

    /**
     * Extras are read when the runnable runs, not when it is prepared. "FCM" is reported before
     * the empty check, so even an intent with no redirect type is counted.
     */
    public final void prepareRedirect() {
        jumpRunnable = new Runnable() {
            @Override
            public void run() {
                Intent intent = getIntent();
                String type = intent.getStringExtra("extra_redirect_type");
                String page = intent.getStringExtra("extra_redirect_page");
                String url = intent.getStringExtra("extra_redirect_url");

                CoreEvents.report("FCM");

                // A missing or empty redirect type closes the activity without opening anything.
                if (TextUtils.isEmpty(type)) {
                    finish();
                    return;
                }

                switch (type) {
                    // Type "0" and any unlisted type only fall through to finish.
                    case "0":
                        break;
                    //跳转APP内部页面
                    case "1":
                        Intent pageIntent = new Intent(NotifySplashActivity.this, SplashActivity.class);
                        pageIntent.putExtra("extra_jump_page", page);
                        pageIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
                        startActivity(pageIntent);
                        break;
                    //打开某个网页
                    case "2":
                        BrowserWebActivity.launchBrowser(NotifySplashActivity.this, "", url, true, false);
                        break;
                    default:
                        break;
                }
                finish();
            }
        };
    }

    /**
     * The mode picks SplashActivity's destination and "intent_param_from" is always 24. For
     * example type 10 becomes mode 39 with "extra_power_type" 2, while type 4 becomes the same
     * mode with power type 1.
     */
    public final Intent buildSplashIntent(int mode) {
        Intent intent = new Intent(this, SplashActivity.class);
        intent.putExtra("intent_param_mode", mode);
        intent.putExtra("intent_param_from", 24);
        return intent;
    }

    public final void prepareRoute() {
        Intent intent = getIntent();
        // A missing "type" becomes 0, which hits the default branch, leaves nextIntent null and
        // opens a plain SplashActivity. reportOpenEvent reads the same extra with default -1, so
        // no event name is found for it there.
        int type = intent.getIntExtra("type", 0);
        // Must run before the post below, because it sets fromFloating, which chooses the delay.
        reportOpenEvent(intent);//事件上报
        switch (type) {
            case 18:
                prepareThreatRoute();
                break;
            case 1:
                nextIntent = buildSplashIntent(2);
                break;
            case 10:
                nextIntent = buildSplashIntent(39);
                nextIntent.putExtra("extra_power_type", 2);
                break;
            case 4:
                nextIntent = buildSplashIntent(39);
                nextIntent.putExtra("extra_power_type", 1);
                break;
            case 5:
            case 17:
                nextIntent = buildSplashIntent(8);
                break;
            case 13:
            case 14:
                nextIntent = buildSplashIntent(13);
                break;
            case 11:
                nextIntent = buildSplashIntent(7);
                break;
            case 8:
            case 19:
                nextIntent = buildSplashIntent(12);
                break;
            case 9:
                nextIntent = buildSplashIntent(14);
                break;
            case 12:
                nextIntent = buildSplashIntent(4);
                break;
            case 2:
                nextIntent = buildSplashIntent(4);
                break;
            case 3:
            case 6:
            case 7:
                nextIntent = buildSplashIntent(3);
                break;
            case 22:
                prepareRedirect();
                break;
            case 23:
                prepareUpgradeRoute();
                break;
            default:
                break;
        }
        if (handler != null) {
            // Without the handler nothing is posted and the activity stays open until it is
            // finished another way.
            handler.postDelayed(jumpRunnable, fromFloating ? 0 : splashDelay);//从悬浮球启动，特殊处理
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        SafeApplication.isInteractLaunch(this);
        super.onCreate(savedInstanceState);
        NotificationManagerCompat notificationManager = NotificationManagerCompat.from(getApplicationContext());
        // Notification 1110 is cancelled on every open, whatever was tapped.
        notificationManager.cancel(1110);

        final int notifyId = getIntent().getIntExtra("notifyId", -1);
        // -1 means no "notifyId" extra and 1000001 is left showing; any other id is cancelled,
        // e.g. 1108 from the WiFi warning notification.
        if (notifyId != -1 && notifyId != 1000001) {
            notificationManager.cancel(notifyId);
        }
    }

    public final void prepareUpgradeRoute() {
        jumpRunnable = new Runnable() {
            @Override
            public void run() {
                // Defaults to 1 when absent. 1 opens MainActivity asking it to check for an
                // upgrade, 2 opens the market page for this package, and any other value just
                // closes.
                final int updateType = getIntent().getIntExtra("extra_update_type", 1);
                if (updateType == 1) {
                    Intent intent = new Intent(NotifySplashActivity.this, MainActivity.class);
                    intent.putExtra("extra_check_upgrade", true);
                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
                    startActivity(intent);
                } else if (updateType == 2) {
                    ClickUtils.openMarket(NotifySplashActivity.this, getPackageName());
                }
                finish();
            }
        };
    }

    public final void prepareThreatRoute() {
        jumpRunnable = new Runnable() {
            @Override
            public void run() {
                Intent intent = getIntent();
                // Null or missing info closes the activity without opening anything.
                Serializable serializable = intent.getSerializableExtra("extra_threat_info");
                ThreatInfo info = null;
                if (serializable != null) {
                    info = (ThreatInfo) serializable;
                }
                String pkgName = intent.getStringExtra("extra_pkg_name");

                if (info != null) {
                    if (info.isApplication()) {//应用
                        EventReporter.reportAnalyticsEvent("Install_VirusApp");
                        if (pkgName != null) {
                            try {
                                final PushNotificationShower psn = PushNotificationShower.INSTANCE;
                                // The intent from createPackageIntent is kept but setClass points
                                // it at SplashActivity, so SplashActivity receives that intent's
                                // other contents.
                                final Intent uninstallIntent = psn.createPackageIntent(NotifySplashActivity.this, pkgName);
                                uninstallIntent.setClass(NotifySplashActivity.this, SplashActivity.class);
                                startActivity(uninstallIntent);
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }
                        finish();
                    } else {//文件
                        EventReporter.reportAnalyticsEvent("Download_VirusFiles");
                        try {
                            final PushNotificationShower psn = PushNotificationShower.INSTANCE;
                            // Mode 28 is used for files reported as threats, whether or not a
                            // package name was sent.
                            final Intent cleanIntent = psn.createDefaultModeIntent(NotifySplashActivity.this, 28);
                            cleanIntent.setClass(NotifySplashActivity.this, SplashActivity.class);
                            startActivity(cleanIntent);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                        finish();
                    }
                } else {
                    finish();
                }
            }
        };
    }

    public final void reportOpenEvent(Intent intent) {
        String from = intent.getStringExtra("come_from");
        int type = intent.getIntExtra("type", -1);
        // A "floating_in" launch sets fromFloating and returns at once, so no open or notification
        // event is reported for it.
        final boolean isFrom = TextUtils.equals(from, "floating_in");
        if (isFrom) {
            fromFloating = TextUtils.equals(from, "floating_in");
            return;
        }

        // Each listed value maps to "notice". A non-empty value not listed leaves fromSource
        // unchanged, which is null on a fresh activity, and that is what gets reported below.
        if (!TextUtils.isEmpty(from)) {
            switch (from) {
                case "notiybar":
                    fromSource = "notice";
                    break;
                case "optimize":
                    fromSource = "notice";
                    break;
                case "notice_uninstall_click":
                case "notifiy":
                    fromSource = "notice";
                    break;
            }
        } else {
            //其他
            fromSource = "others";
        }

        EventReporter.reportKeyValueEvent("open_foreground", fromSource, String.valueOf(SafeApplication.notifySplashOpened));

        //通知
        final String eventName = getEventName(type);
        // Types 4 and 10 have names in getEventName but are never reported here.
        if (type != 4
                && type != 10
                && eventName != null) {
            // The core event is sent on API 28 and below when background pop-ups are allowed, or
            // on any level when DeviceFlags is enabled; otherwise the same name goes out as an
            // analytics event.
            if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.P
                    && PermissionChecker.isBackgroundPopAllowed(this)) {
                EventReporter.reportCoreEvent(eventName);
            } else if (DeviceFlags.isEnabled()) {
                EventReporter.reportCoreEvent(eventName);
            } else {
                EventReporter.reportAnalyticsEvent(eventName);
            }
        }
    }

    /**
     * Returns null for unlisted types, such as 18, 19, 22 or 23, so no notification event is sent
     * for them. Type 3 reads "showType" from the launch intent: 15 gives "AutoScan", anything else
     * "Security".
     */
    public final String getEventName(int type) {
        String eventName = null;
        switch (type) {
            case 5:
                eventName = "Saver";
                break;
            case 13:
            case 14:
                eventName = "Flow";
                break;
            case 11:
                eventName = "Cpu";
                break;
            case 0:
                eventName = "Security";
                break;
            case 3:
                Intent intent = getIntent();
                int showType = intent.getIntExtra("showType", -1);
                if (showType == 15) {
                    eventName = "AutoScan";
                } else {
                    eventName = "Security";
                }
                break;
            case 6:
                eventName = "HarmfulSoftware";
                break;
            case 7:
                eventName = "HarmfulFiles";
                break;
            case 8:
                eventName = "Wifi_Connect_Danger";
                break;
            case 2:
                eventName = "Clean";
                break;
            case 1:
                eventName = "Boost";
                break;
            case 12:
                eventName = "uninstall";
                break;
            case 9:
                eventName = "install";
                break;
            case 4:
                eventName = "Battery_Setting";
                break;
            case 10:
                eventName = "Install_Setting";
                break;
            case 17:
                eventName = "Battery";
                break;
            default:
                break;
        }
        return eventName;
    }

    @Override
    public void finish() {
        super.finish();
        // Removing the callback stops a jump still pending when the activity is finished early,
        // for example by back, from starting another screen. When the runnable itself calls
        // finish, the removal finds nothing left to remove.
        if (handler != null) {
            handler.removeCallbacks(jumpRunnable);
        }
    }
}
