/*
 * Shows a centered reminder window after an app is installed, built around the PackageInfo passed
 * in the "install_pkg_info" extra. Without that extra, onCreate closes the window at once; with
 * it, onCreate sets SafeApplication.isReminderShowing, sizes the window, starts a two-minute
 * auto-close and wires the views. Every action ends in finish, which clears the shared flag and
 * cancels the pending auto-close. Two of the actions first open NotifySplashActivity in a new
 * task, each with a different "type" extra.
 */
package com.cylerix.android.keepsafe.notification.ui;

import android.content.Intent;
import android.content.pm.PackageInfo;
import android.os.Bundle;
import android.os.Handler;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.core.app.NotificationManagerCompat;

import com.cylerix.android.keepsafe.SafeApplication;
import com.honor.myclear.mysjql.R;
import com.tencent.shadow.core.runtime.ShadowActivity;

import app.util.ScreenUtils;
public class AppInstallActivity extends ShadowActivity {

    public TextView leftActionView;
    public TextView rightActionView;
    public TextView reminderView;
    public View settingView;

    /**
     * Auto-close delay in milliseconds: 120000 ms is two minutes.
     */
    public static final long TIME_FINISH = 120000;
    /**
     * new Handler() binds to the Looper of the thread that builds the activity, so finishRunnable
     * runs on that thread.
     */
    public Handler handler = new Handler();
    public Runnable finishRunnable = new Runnable() {
        @Override
        public void run() {
            finish();
        }
    };

    /**
     * Set only in onCreate; it feeds the label text and is forwarded to the splash screen by the
     * right action.
     */
    public PackageInfo pkgInfo;

    /**
     * The width is the screen width minus 18dp, for example 1080 - 54 = 1026 px at density 3.
     * FLAG_NOT_TOUCH_MODAL lets touches outside this window reach the windows behind it.
     */
    public final void setupWindow(){
        DisplayMetrics d = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(d);
        WindowManager.LayoutParams p = getWindow().getAttributes();
        p.gravity = Gravity.CENTER;
        int screenWidth = ScreenUtils.getScreenWidth();
        p.width = screenWidth - ScreenUtils.dp2px(18.0F);
        getWindow().setAttributes(p);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCH_MODAL,
                WindowManager.LayoutParams.FLAG_NOT_TOUCH_MODAL);
    }

    /**
     * Used by the settings view: type 10 with notifyId 1108, started as a new task.
     */
    public final void startSplashActivity() {
        Intent intent = new Intent(this, NotifySplashActivity.class);
        intent.putExtra("type", 10);
        intent.putExtra("notifyId", 1108);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        startActivity(intent);
    }

    /**
     * Clears the shared flag and removes the pending auto-close, so the timer cannot call finish a
     * second time after a click has already closed the window.
     */
    @Override
    public void finish() {
        SafeApplication.isReminderShowing = false;
        super.finish();
        if (handler != null) {
            handler.removeCallbacks(finishRunnable);
        }
    }

    /**
     * Also removes the callback when the activity is destroyed without going through finish.
     */
    @Override
    public void onDestroy() {
        handler.removeCallbacks(finishRunnable);
        super.onDestroy();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        pkgInfo = getIntent().getParcelableExtra("install_pkg_info");
        // Returning before setContentView means initViews never runs with a null pkgInfo, and the
        // shared flag is never set.
        if (pkgInfo == null) {
            finish();
            return;
        }
        setContentView(R.layout.activity_install_reminder);
        SafeApplication.isReminderShowing = true;
        setupWindow();
        // The auto-close is armed before the views are wired; any click that closes the window
        // earlier cancels it in finish.
        handler.postDelayed(finishRunnable, TIME_FINISH);

        initViews();
    }

    @Override
    public void onResume() {
        super.onResume();
        NotificationManagerCompat notifyMgr = NotificationManagerCompat.from(this);
        // Runs on every resume, so notification 1108 is dismissed each time this window comes to
        // the front.
        notifyMgr.cancel(1108);
    }

    /**
     * Returns an empty string for null input; otherwise it resolves the user-visible label through
     * the package manager.
     */
    public final String getAppLabel(PackageInfo packageInfo) {
        if (packageInfo == null) {
            return "";
        }
        return packageInfo.applicationInfo.loadLabel(getPackageManager()).toString();
    }

    public final void initViews() {
        leftActionView = findViewById(R.id.tv_install_leftaction);
        rightActionView = findViewById(R.id.tv_install_rightaction);
        reminderView = findViewById(R.id.tv_install_reminder);

        settingView = findViewById(R.id.install_setting);
        settingView.setOnClickListener(v -> {
            startSplashActivity();
            finish();
        });

        // The app label is substituted into the format string NewPush_InstallPush1.
        reminderView.setText(getString(R.string.NewPush_InstallPush1, getAppLabel(pkgInfo)));
        leftActionView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        // Forwards the same PackageInfo to the splash screen with type 9 and come_from "install",
        // then closes the window.
        rightActionView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(AppInstallActivity.this, NotifySplashActivity.class);
                intent.putExtra("type", 9);
                intent.putExtra("come_from", "install");
                intent.putExtra("install_pkg_info", pkgInfo);
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                startActivity(intent);

                finish();
            }
        });
    }
}
