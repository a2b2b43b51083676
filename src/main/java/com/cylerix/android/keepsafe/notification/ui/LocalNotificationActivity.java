/*
 * Shows a reminder banner as a small window pinned to the top of the screen. onCreate picks a
 * layout from the intent, sizes the window, cancels the matching status-bar notification and
 * passes the reminder type to setupReminderViews. That method fills in text, icon and click
 * action, then calls setReminderText to add computed figures and slide the banner in. The static
 * SafeApplication.reminderShowing flag is true from successful layout inflation until finish. The
 * banner leaves through exitWithAnimation, reached from the close view, a two-minute timer or an
 * action; the end of that animation calls finish, which also cancels the pending timer.
 */
package com.cylerix.android.keepsafe.notification.ui;

import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.view.animation.AnimationSet;
import android.view.animation.TranslateAnimation;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.app.NotificationManagerCompat;
import androidx.core.content.ContextCompat;

import com.cylerix.android.keepsafe.SafeApplication;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.honor.myclear.mysjql.R;
import com.tencent.shadow.core.runtime.ShadowActivity;

import app.dimens.DensityUtils;
import app.util2.NetworkUtils;
import app.util2.PreferenceHelper;
import app.sys.stats.MemoryUsage;
import app.sys.stats.PushTimePrefs;
import app.util3.PermissionChecker;
import app.util.ScreenUtils;
import java.lang.ref.WeakReference;
import java.util.Locale;

public class LocalNotificationActivity extends ShadowActivity {

    /**
     * Posts hideRunnable for the auto-dismiss timeout; finish reaches it through handlerRef to
     * remove the pending callback.
     */
    public Handler handler = new Handler();
    public View notificationBackground;
    public ImageView reminderImage;
    public View reminderClose;
    public TextView reminderText;
    public TextView reminderButton;
    public TextView contentText;
    /**
     * Set only when onCreate schedules the timeout, so it stays null when the activity finishes
     * early, as it does for reminder type -1.
     */
    public WeakReference<Handler> handlerRef;

    /**
     * Auto-dismiss task posted two minutes after onCreate; it exits through the slide-out
     * animation instead of finishing at once.
     */
    public Runnable hideRunnable = new Runnable() {
        @Override
        public void run() {
            dismissActivity(LocalNotificationActivity.this);
        }
    };

    /**
     * Static entry used by hideRunnable and by the close view's listener, so both end in the same
     * animated exit.
     */
    public static void dismissActivity(LocalNotificationActivity activity) {
        activity.exitWithAnimation();
    }

    /**
     * Anchors the window to the top of the screen with a target width of screen width minus 18 dp.
     */
    public final void setupWindowLayout() {
        getWindowManager().getDefaultDisplay().getMetrics(new DisplayMetrics());

        WindowManager.LayoutParams params = getWindow().getAttributes();
        params.gravity = Gravity.TOP;
        params.width = ScreenUtils.getScreenWidth() - ScreenUtils.dp2px(18.0f);

        getWindow().setLayout(-1, -2);
        getWindow().setAttributes(params);
        // FLAG_NOT_TOUCH_MODAL lets touches outside this window go to the windows behind it, so
        // the banner does not block the screen underneath.
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCH_MODAL, WindowManager.LayoutParams.FLAG_NOT_TOUCH_MODAL);
    }

    @Override
    public void finish() {
        // Cleared here rather than in onDestroy, so the flag drops as soon as finishing starts on
        // every exit path, including the early returns in onCreate.
        SafeApplication.reminderShowing = false;
        if (handlerRef != null) {
            //移除handler任务
            Handler h = handlerRef.get();
            if (h != null) {
                // Removing the callback keeps the two-minute task from starting an exit animation
                // on an activity that is already finishing.
                h.removeCallbacks(hideRunnable);
            }
        }
        super.finish();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        // A missing extra reads as -1 and selects the first layout; any other value selects the
        // second.
        int reminderUiType = getIntent().getIntExtra("reminder_ui_type", -1);
        try {
            if (reminderUiType == -1) {
                setContentView(R.layout.activity_remind_window);
            } else {
                setContentView(R.layout.activity_remind_window_2);
            }
        } catch (Throwable e) {
            // If inflation throws, the activity finishes before the showing flag is set and before
            // any view lookup runs.
            e.printStackTrace();
            finish();
            return;
        }

        SafeApplication.reminderShowing = true;
        setupWindowLayout();

        int reminderType = getIntent().getIntExtra("reminder_type", -1);
        // Types 10 and above clear notification 1110; all lower types, including the -1 default,
        // clear 1101. For example, type 15 cancels 1110 and type 7 cancels 1101.
        if (reminderType >= 10) {
            NotificationManagerCompat.from(LocalNotificationActivity.this).cancel(1110);
        } else {
            NotificationManagerCompat.from(LocalNotificationActivity.this).cancel(1101);
        }
        // Views are set up even for type -1, so the slide-in starts before the finish below.
        setupReminderViews(reminderType);

        // An absent reminder_type ends here without scheduling the timeout, which leaves
        // handlerRef null.
        if (reminderType == -1) {
            finish();
            return;
        }
        //开始handler任务
        handlerRef = new WeakReference<>(handler);
        // The delay is 2 * 60 * 1000 = 120000 ms.
        handler.postDelayed(hideRunnable, 2 * 60 * 1000);
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // The back key is reported as unhandled and is not passed to the superclass, so back
        // key-down events never reach the default handling through this method.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            return false;
        }
        return super.onKeyDown(keyCode, event);
    }

    /**
     * Looks up the views by id and, for each reminder type, sets message, button label, icon and
     * click target. For types 0 to 7 it also records a time through PushTimePrefs. It ends by
     * calling setReminderText, which can replace the message text set here.
     */
    public final void setupReminderViews(int reminderType) {

        // The analytics event needs three conditions: type 0 to 7; API level above 28 or
        // PermissionChecker.isBackgroundPopAllowed returning false; and DensityUtils.isMiui
        // returning true. Types 8 and 15 never log it.
        if (reminderType >= 0 && reminderType <= 7
                && (Build.VERSION.SDK_INT > Build.VERSION_CODES.P || !PermissionChecker.isBackgroundPopAllowed(this))
                && DensityUtils.isMiui()) {
            FirebaseAnalytics fa = FirebaseAnalytics.getInstance(this);
            fa.logEvent("MIUI_show_bg_push", null);
        }
        notificationBackground = findViewById(R.id.notification_background);
        reminderClose = findViewById(R.id.reminder_close);
        // The close view may be absent from the chosen layout; the views found below are used
        // directly by the cases that need them.
        if (reminderClose != null) {
            reminderClose.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    LocalNotificationActivity.dismissActivity(LocalNotificationActivity.this);
                }
            });
        }
        contentText = (TextView) findViewById(R.id.tv_content);
        reminderText = (TextView) findViewById(R.id.reminder_text);
        reminderImage = (ImageView) findViewById(R.id.reminder_image);
        reminderButton = (TextView) findViewById(R.id.reminder_button);
        // Each action passes the reminder type on as showType, so the destination sees which
        // reminder was tapped. Types other than 0 to 8 and 15 leave the views as inflated.
        switch (reminderType) {
            case 0:
                reminderText.setText(R.string.NewPush_CPUPush3);
                reminderButton.setText(R.string.Home_Cooldown);
                reminderButton.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Only types 0 to 4 use openNotifySplashWithFrom, which adds a FROM extra
                        // but no start time.
                        openNotifySplashWithFrom(11, "cpu_cooler", "notice", reminderType);
                    }
                });
                reminderImage.setImageResource(R.drawable.ic_reminder_cpu);
                PushTimePrefs.saveCpuCooldownTime(this);
                break;
            case 1:
                reminderText.setText(getString(R.string.NewPush_PhoneboostPush3));
                reminderButton.setText(R.string.NewPush_CPUPush4);
                reminderButton.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        openNotifySplashWithFrom(1, "phone_boost", "notice", reminderType);
                    }
                });
                reminderImage.setImageResource(R.drawable.ic_reminder_boost);
                PushTimePrefs.saveBoostCooldownTime(this);
                break;
            case 2:
                reminderText.setText(R.string.NewPush_PhoneboostPush1);
                reminderButton.setText(R.string.NewPush_CPUPush5);
                reminderButton.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        openNotifySplashWithFrom(1, "phone_boost", "notice", reminderType);
                    }
                });
                reminderImage.setImageResource(R.drawable.ic_reminder_boost);
                // Types 1 and 2 open the same destination but record different PushTimePrefs
                // times, and types 5 and 6 work the same way.
                PushTimePrefs.saveBoostCooldown2Time(this);
                break;
            case 3:
                reminderText.setText(R.string.NewPush_BatteryPush4);
                reminderButton.setText(R.string.NewPush_BatteryPush2);
                reminderButton.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        openNotifySplashWithFrom(5, "battery_saver", "notice", reminderType);
                    }
                });
                reminderImage.setImageResource(R.drawable.ic_reminder_battery);
                PushTimePrefs.saveBatteryCooldownTime(this);
                break;
            case 4:
                reminderText.setText(R.string.NewPush_LowBatteryPush);
                reminderButton.setText(R.string.NewPush_BatteryPush2);
                reminderButton.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        openNotifySplashWithFrom(5, "battery_saver", "notice", reminderType);
                    }
                });
                reminderImage.setImageResource(R.drawable.ic_reminder_battery);
                PushTimePrefs.saveBatteryCooldownTime(this);
                break;
            case 5:
                reminderText.setText(R.string.NewPush_JunkFilesPush);
                reminderButton.setText(R.string.CleanUp);
                reminderButton.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        openNotifySplash(2, "notice", reminderType);
                    }
                });
                reminderImage.setImageResource(R.drawable.ic_reminder_clean);
                PushTimePrefs.saveCleanCooldown1Time(this);
                break;
            case 6:
                reminderText.setText(R.string.NewPush_JunkFilesPush);
                reminderButton.setText(R.string.CleanUp);
                reminderButton.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        openNotifySplash(2, "notice", reminderType);
                    }
                });
                reminderImage.setImageResource(R.drawable.ic_reminder_clean);
                PushTimePrefs.saveCleanCooldown2Time(this);
                break;
            case 7:
                reminderText.setText(R.string.NewPush_JunkFilesPush2);
                reminderButton.setText(R.string.NewPush_JunkFilesPush3);
                reminderButton.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // With a network the destination gets type 3, otherwise type 0; type 15
                        // uses the same rule.
                        if (NetworkUtils.isNetworkAvailable(LocalNotificationActivity.this)) {
                            openNotifySplash(3, "notice", reminderType);
                        } else {
                            openNotifySplash(0, "notice", reminderType);
                        }
                    }
                });
                reminderImage.setImageResource(R.drawable.ic_reminder_security);
                PushTimePrefs.saveSecurityCooldownTime(this);
                break;
            case 8:
                // Type 8 has no button; the whole background becomes the tap target.
                reminderButton.setVisibility(View.GONE);
                reminderImage.setImageResource(R.drawable.ic_mobile_data);
                notificationBackground.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Read from the intent again at tap time: isMonth true opens type 14,
                        // while false or missing opens type 13.
                        boolean isMonth = getIntent().getBooleanExtra("isMonth", false);
                        if (isMonth) {
                            openNotifySplash(14, "notice", reminderType);
                        } else {
                            openNotifySplash(13, "notice", reminderType);
                        }
                    }
                });
                break;
            case 15:
                int score = PreferenceHelper.getInstance().getInt("AUTO_SCAN_RESULT_SIZE");
                // This local String shadows the contentText TextView field within this case.
                String contentText;
                // A stored result of 0 picks the healthy message; any other value is inserted into
                // the detection message, for example 4 as the text "4".
                if (score == 0) {
                    contentText = getString(R.string.Safety_Healthy);
                } else {
                    contentText = getString(R.string.Notification_SafeDetection, String.valueOf(score));
                }
                reminderText.setText(contentText);
                reminderButton.setText(R.string.Home_WhatsAppArrangement_View);
                reminderButton.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (NetworkUtils.isNetworkAvailable(LocalNotificationActivity.this)) {
                            openNotifySplash(3, "notice", reminderType);
                        } else {
                            openNotifySplash(0, "notice", reminderType);
                        }
                    }
                });
                reminderImage.setImageResource(R.drawable.ic_reminder_security);
                // Type 15 records no PushTimePrefs time and has no case in setReminderText, so the
                // message set here is final.
                break;
            default:
                break;
        }
        setReminderText(reminderType);
    }

    /**
     * Builds the message and its highlighted part (tag) for types 0, 2, 7 and 8. For the other
     * types, content stays null, so the text set in setupReminderViews is kept. It always ends by
     * starting the banner's slide-in, which makes it the last step of view setup.
     */
    public final void setReminderText(int reminderType) {
        String tag, content;
        tag = content = null;
        switch (reminderType) {
            case 0:
                float temp = PushTimePrefs.getCurrentCpuTemp(this);
                // A temperature accepted by MemoryUsage.isMemoryInRange is shown and highlighted;
                // otherwise a fixed message without a number is used.
                if (MemoryUsage.isMemoryInRange(temp)) {
                    tag = PushTimePrefs.formatPercent(this, temp);
                    content = getString(R.string.NewPush_CPUPush1, tag);
                } else {
                    content = getString(R.string.NewPush_CPUPush2);
                }
                break;
            case 1:
            // These types keep the message from setupReminderViews; leaving content null skips the
            // final setText.
            case 3:
            case 4:
            case 5:
            case 6:
                break;
            case 2:
                int boostPercent = MemoryUsage.getMemoryUsagePercent(this);
                // A value of 0 falls back to a message without a figure; otherwise, for example,
                // 73 becomes the tag "73%", which is inserted into the message and highlighted.
                if (boostPercent == 0) {
                    content = getString(R.string.NewPush_PhoneboostPush5);
                } else {
                    // Locale-aware formatting is tried first; on any exception the plain decimal
                    // string is used.
                    try {
                        tag = String.format(Locale.getDefault(), "%d", boostPercent) + "%";
                    } catch (Exception e) {
                        tag = String.valueOf(boostPercent) + "%";
                    }
                    content = getString(R.string.NewPush_PhoneboostPush2, tag);
                }
                break;
            case 7:
                // days since the last clean, or since the first launch if there was none; at least one
                long days;
                if (PushTimePrefs.getLastCleanTrashTime(this).longValue() == 0L) {
                    // The first launch is stored in epoch seconds, the last clean in milliseconds.
                    // For example, 259200 s elapsed / 86400 gives 3 days.
                    days = (System.currentTimeMillis() / 1000L - PushTimePrefs.getActiveDayTime(this)) / 86400L;
                } else {
                    // Milliseconds are converted to seconds and then to whole days: 172800000 ms
                    // gives 172800 s, which is 2 days.
                    days = (System.currentTimeMillis() - PushTimePrefs.getLastCleanTrashTime(this)) / 1000L / 86400L;
                }
                // Integer division drops partial days, so less than a day gives 0, which is raised
                // to 1; a clock earlier than the stored time gives a negative value, which is also
                // raised to 1.
                if (days <= 0L) {
                    days = 1L;
                }
                tag = days == 1L ? days + getString(R.string.Home_Bottom_Tittle_Day)
                        : days + getString(R.string.Home_Bottom_Tittle_Day);
                content = getString(R.string.NewPush_PhoneboostPush4, tag);
                break;
            case 8:
                // flowSize defaults to 0 bytes and isMonth to false, which selects the daily text.
                long size = getIntent().getLongExtra("flowSize", 0L);
                boolean isMonth = getIntent().getBooleanExtra("isMonth", false);
                String flowSize = DensityUtils.formatSize(size);


                String text = isMonth ? getString(R.string.Push_V3_MonthlyTraffic_txt, flowSize) : getString(R.string.Push_V3_DailyTraffic_txt, flowSize);
                SpannableString spannableName = new SpannableString(text);
                // The formatted size is colored at its first occurrence in the message; if the
                // translated string does not contain it, indexOf returns -1 and no span is added.
                if (!TextUtils.isEmpty(flowSize)) {
                    int indexStart = text.indexOf(flowSize);
                    int indexEnd;
                    if (indexStart > -1) {
                        indexEnd = indexStart + flowSize.length();
                        spannableName.setSpan(new ForegroundColorSpan(ContextCompat.getColor(this, R.color.notification_red)), indexStart, indexEnd, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                    }

                }
                // contentText exists only in layouts that have tv_content; without it the span
                // text is skipped, while reminderText still gets the data-usage line.
                if (contentText != null) {
                    contentText.setText(spannableName);
                }
                content = getString(R.string.Push_V3_UsingData_txt);
                break;
            default:
                break;
        }
        // Empty content leaves reminderText as it is; a non-empty tag is highlighted inside
        // content in #E85454 by MemoryUsage.highlightText.
        if (!TextUtils.isEmpty(content)) {
            if (!TextUtils.isEmpty(tag)) {
                MemoryUsage.highlightText(reminderText, content.toString(), tag, "#E85454");
            } else {
                reminderText.setText(content);
            }
        }
        animateViewIn(notificationBackground, 300);
    }


    /**
     * Slides the view down from one full height of its own above its place while fading it from
     * transparent to opaque, over time ms. The view is set INVISIBLE before the animation starts,
     * and this method does not make it visible again.
     */
    public final void animateViewIn(View contentView, long time) {
        contentView.setVisibility(View.INVISIBLE);
        TranslateAnimation mHiddenAction = new TranslateAnimation(
                Animation.RELATIVE_TO_SELF, 0f,
                Animation.RELATIVE_TO_SELF, 0f,
                Animation.RELATIVE_TO_SELF, -1.0f,
                Animation.RELATIVE_TO_SELF, 0f

        );
        AlphaAnimation alphaAnimation = new AlphaAnimation(0, 1f);

        // Passing true makes both animations share the set's interpolator, and setDuration applies
        // the same time to each child; fillAfter keeps the end state.
        AnimationSet animationSet = new AnimationSet(true);
        animationSet.setFillAfter(true);
        animationSet.setDuration(time);

        animationSet.addAnimation(mHiddenAction);
        animationSet.addAnimation(alphaAnimation);

        contentView.setAnimation(animationSet);
        contentView.startAnimation(animationSet);
    }

    /**
     * Mirrors animateViewIn: moves the view up by its own height and, when alpha is true, fades it
     * out. The listener receives the end callback, which exitWithAnimation uses to finish.
     */
    public final void animateViewOut(final View contentView, long time, boolean alpha, Animation.AnimationListener listener) {
        contentView.setVisibility(View.INVISIBLE);
        TranslateAnimation mHiddenAction = new TranslateAnimation(
                Animation.RELATIVE_TO_SELF, 0f,
                Animation.RELATIVE_TO_SELF, 0f,
                Animation.RELATIVE_TO_SELF, 0f,
                Animation.RELATIVE_TO_SELF, -1.0f

        );
        AnimationSet animationSet = new AnimationSet(true);
        animationSet.setFillAfter(true);
        animationSet.setDuration(time);
        if (alpha) {
            AlphaAnimation alphaAnimation = new AlphaAnimation(1f, 0);
            animationSet.addAnimation(alphaAnimation);
        }

        animationSet.addAnimation(mHiddenAction);

        animationSet.setAnimationListener(listener);

        contentView.setAnimation(animationSet);
        contentView.startAnimation(animationSet);
    }

    /**
     * Starts NotifySplashActivity with the destination type, the reminder type as showType, the
     * source label and the current time in come_start_time. It then leaves through the exit
     * animation, so this activity finishes after the 300 ms slide-out.
     */
    public void openNotifySplash(int type, String comeFrom, int showType) {
        Intent intent = new Intent(LocalNotificationActivity.this, NotifySplashActivity.class);
        intent.putExtra("type", type);
        intent.putExtra("showType", showType);
        intent.putExtra("come_from", comeFrom);
        intent.putExtra("come_start_time", System.currentTimeMillis());
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        startActivity(intent);

        exitWithAnimation();
    }

    /**
     * Same launch as openNotifySplash plus a FROM extra, but without come_start_time.
     */
    public void openNotifySplashWithFrom(int type, String from, String comeFrom, int showType) {
        Intent intent = new Intent(LocalNotificationActivity.this, NotifySplashActivity.class);
        intent.putExtra("type", type);
        intent.putExtra("showType", showType);
        intent.putExtra("FROM", from);
        intent.putExtra("come_from", comeFrom);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        startActivity(intent);

        exitWithAnimation();
    }

    /**
     * Shared exit path for every dismissal: a 300 ms slide up with fade, after which finish clears
     * the showing flag and the pending timeout.
     */
    public final void exitWithAnimation() {
        animateViewOut(notificationBackground, 300, true, new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {

            }

            @Override
            public void onAnimationEnd(Animation animation) {
                finish();
            }

            @Override
            public void onAnimationRepeat(Animation animation) {

            }
        });
    }
}
