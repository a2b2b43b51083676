/*
 * Shows a reminder window after an app is removed; the removed package name comes from the
 * optional "pkgName" extra. onCreate cancels notification 1108, requests a no-title window before
 * setContentView, sets SafeApplication.isReminderShowing, sizes the window, arms a two-minute
 * auto-close and wires the views. The left action only closes the window. The right action closes
 * it and then opens NotifySplashActivity with type 12.
 */
package com.cylerix.android.keepsafe.notification.ui;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.core.app.NotificationManagerCompat;

import com.cylerix.android.keepsafe.SafeApplication;
import com.honor.myclear.mysjql.R;
import com.tencent.shadow.core.runtime.ShadowActivity;

import app.util.ScreenUtils;
public class AppUninstallActivity extends ShadowActivity {

    /**
     * Auto-close delay in milliseconds: 120000 ms is two minutes.
     */
    public static final long TIME_FINISH = 120000;
    public Handler handler = new Handler();
    public Runnable finishRunnable = new Runnable() {
        @Override
        public void run() {
            finish();
        }
    };
    public TextView leftActionView;
    public TextView rightActionView;
    public TextView reminderView;

    public String pkgName;

    public final void initViews() {
        leftActionView = findViewById(R.id.tv_uninstall_leftaction);
        rightActionView = findViewById(R.id.tv_uninstall_rightaction);
        reminderView = findViewById(R.id.tv_uninstall_reminder);

        // Dismisses the window without opening anything.
        leftActionView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        rightActionView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // finish only marks the activity as finishing, so the start call below still runs
                // from this handler.
                finish();

                // Any failure while building or starting the intent is printed; the window is
                // already closing either way.
                try {
                    Intent intent = new Intent(AppUninstallActivity.this, NotifySplashActivity.class);
                    intent.putExtra("type", 12);
                    intent.putExtra("come_from", "notice");
                    // The wall-clock time of the click, in milliseconds.
                    intent.putExtra("come_start_time", System.currentTimeMillis());
                    // The package name is left out when the extra was absent or empty.
                    if (!TextUtils.isEmpty(pkgName)){
                        intent.putExtra("pkgName", pkgName);
                    }
                    intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    startActivity(intent);
                } catch (Throwable e1) {
                    e1.printStackTrace();
                }
            }
        });
        reminderView.setText(getString(R.string.NewPush_UninstallPush1));
    }

    /**
     * The width is the screen width minus 18dp. setLayout applies that width with a content-sized
     * height, and the window is centered.
     */
    public final void setupWindow() {
        DisplayMetrics d = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(d);
        WindowManager.LayoutParams p = getWindow().getAttributes();
        p.gravity = Gravity.CENTER;
        int screenWidth = ScreenUtils.getScreenWidth();
        p.width = screenWidth - ScreenUtils.dp2px(18.0F);
        getWindow().setLayout(p.width, WindowManager.LayoutParams.WRAP_CONTENT);
        getWindow().setAttributes(p);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCH_MODAL, WindowManager.LayoutParams.FLAG_NOT_TOUCH_MODAL);
    }

    /**
     * The shared flag is cleared and the pending auto-close is removed, so the timer cannot fire
     * after a click has already closed the window.
     */
    @Override
    public void finish() {
        super.finish();
        SafeApplication.isReminderShowing = false;
        handler.removeCallbacks(finishRunnable);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        NotificationManagerCompat notifyMgr = NotificationManagerCompat.from(this);
        // Notification 1108 is cancelled as soon as the window is created.
        notifyMgr.cancel(1108);

        pkgName = getIntent().getStringExtra("pkgName");

        // requestWindowFeature must come before setContentView; Android throws if a feature is
        // requested after content is set.
        requestWindowFeature(Window.FEATURE_NO_TITLE); // 设置无标题

        setContentView(R.layout.activity_uninstall_reminder);
        // Set only after the layout is in place; finish clears it.
        SafeApplication.isReminderShowing = true;
        setupWindow();
        handler.postDelayed(finishRunnable, TIME_FINISH);

        initViews();
    }
}
