/*
 * Guides the user to turn on notification access for notification cleanup, playing a demo
 * animation and then leading to the notification list. After the first layout, a chain of
 * animators runs: the item card grows, three notification rows leave one by one (each adding an
 * icon and a count), the card shrinks back, and star views twinkle without end. Tapping open
 * forwards to the list at once if access is already granted. Otherwise it opens the system
 * listener settings, shows a floating guide and polls every second. When access appears or the
 * user returns, onRestart stops polling and forwards to the list. The polling timer and the star
 * animators are shared state, released in onStop only when the activity is finishing.
 */
package com.cylerix.android.keepsafe.ui.notificationmanage;

import android.animation.Animator;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.animation.PropertyValuesHolder;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewTreeObserver;
import android.view.animation.LinearInterpolator;
import android.widget.TextView;

import app.config2.AppConfig;
import app.util3.ActivityLauncher;
import app.util3.AutoStartPermissions;
import app.base.ui.AppContext;
import app.util2.EmptyUtils;
import app.util2.PreferenceHelper;

import com.cylerix.android.keepsafe.ui.base.BaseActivity;
import com.cylerix.android.keepsafe.widget.FloatWindow;
import com.honor.myclear.mysjql.R;
import com.pelrivik.android.base.utils.PermissionsHelper;

import app.util.ScreenUtils;

import java.util.ArrayList;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

public class NotificationCleanGuideActivity extends BaseActivity {
    /**
     * The view binding class fills these views and sets them to null on unbind, so the animation
     * callbacks below check for null before use.
     */
    public View mLayoutItem0;
    public TextView mTvLabel;
    public TextView mTvCount;
    public View mLayoutIcon;
    public View mIvIcon1;
    public View mIvIcon2;
    public View mIvIcon3;
    public View mIvItem1;
    public View mIvItem2;
    public View mIvItem3;
    public View mIvStart00;
    public View mIvStart01;
    public View mIvStart02;
    public View mIvStart10;
    public View mIvStart11;
    public View mIvStart12;
    public View mIvStart13;

    /**
     * Non-null only while polling runs. It is written both from the timer thread and from the main
     * thread; the polling task and onRestart clear it inside a block synchronized on the activity.
     */
    public Timer timer;

    public boolean autoShow;

    /**
     * Holds only the star animators that createStarAnimator registers. They repeat forever, so
     * they are kept here so onStop can cancel them.
     */
    public List<ObjectAnimator> animators = new ArrayList<>();

    @Override
    public int getLayoutId() {
        return R.layout.activity_notification_clean_guide;
    }

    @Override
    public void initExtras() {

    }

    @Override
    public void initData() {
        AppConfig.notificationShowPending = true;
        // True only when started through start with autoShow set. It affects only which extra
        // popup events are reported.
        autoShow = getIntent().getBooleanExtra("IS_AUTO_SHOW", false);
        if (autoShow) {
            reportEvent("Notification_popup_show");
        }
    }

    @Override
    public void initListeners() {

    }

    @Override
    public void setupViews(Bundle savedInstanceState) {
        reportEvent("Notificationbarcleanup_Guide_Show");
        reportEvent("Sum_Notificationbarcleanup_Use");

        setStatusBarColorRes(R.color.gradient_blue_start);
        titleBar.setBarBackgroundColor(getResources().getColor(R.color.gradient_blue_start));
        titleBar.setSubPageTitle(R.string.homepage_txt_blocknotifications);

        // Pivots are computed from the card's width and height, so the demo cannot start until
        // layout has given mLayoutItem0 a real size.
        mLayoutItem0.getViewTreeObserver().addOnGlobalLayoutListener(new OnLayoutListener());
    }

    public void open() {
        reportEvent("Notificationbarcleanup_Open_Click");
        reportEvent("Notification_firstUse_Start_Click");
        if (autoShow) {
            reportEvent("Notification_popup_enableclick");
        }
        // This is the same access check that the polling task and onRestart make, so all three
        // paths agree on when to forward to the list.
        if (PermissionsHelper.hasPermission(AppContext.getInstance().getApplication(), "android.permission.BIND_NOTIFICATION_LISTENER_SERVICE")) {
            // 有权限
            PreferenceHelper.getInstance().putBoolean("notification_clean_switch_on", true);
            reportEvent("Notificationbarcleanup_cleanup_Opened");
            ActivityLauncher.openNotificationList(this);
            finish();
        } else {
            AutoStartPermissions.openNotificationListenerSettings(this, 300);
            // Show the guide overlay once the settings screen is up, then wait for the permission
            AppContext.postDelayed(() -> {
                reportEvent("Notificationbarcleanup_NotifyaccessGuide_Show");
                reportEvent("Notification_Authority_Notice_Jump");
                FloatWindow.instance.setCurrentTag("Notificationbarcleanup_NotifyaccessGuide_Light_Click");
                FloatWindow.instance.showPermission(AppContext.getInstance().getApplication());

                // Polling is started only here, so it runs only after the user has been sent to
                // settings without access.
                startPermissionPolling();
            }, 500L);
        }
    }

    @Override
    public void onStop() {
        super.onStop();
        // A stop caused by the settings screen coming to the front does not finish the activity,
        // so the timer keeps polling while the user is away. Everything is released only on a real
        // finish.
        if (isFinishing()) {
            try {
                if (timer != null) {
                    timer.cancel();
                    timer.purge();
                    timer = null;
                }
                // Listeners are removed first so that cancelling triggers no callbacks on a
                // finishing activity.
                if (EmptyUtils.isNotEmpty(animators)) {
                    for (ObjectAnimator animator : animators) {
                        if (animator != null) {
                            animator.removeAllListeners();
                            animator.cancel();
                        }
                    }
                }
            } catch (Throwable e) {
                e.printStackTrace();
            }
        }
    }

    // 启动动画
    private class OnLayoutListener implements ViewTreeObserver.OnGlobalLayoutListener {
        /**
         * Handles only the first layout pass: it removes itself and starts the card animation 500
         * ms later, unless the activity is finishing by then.
         */
        @Override
        public void onGlobalLayout() {
            AppContext.postDelayed(new Runnable() {
                @Override
                public void run() {
                    if (isFinishing()) {
                        return;
                    }
                    scaleUpItem();
                }
            }, 500);
            // The binding may already have cleared the view, so it is checked before the listener
            // is removed.
            if (mLayoutItem0 != null && mLayoutItem0.getViewTreeObserver() != null) {
                mLayoutItem0.getViewTreeObserver().removeOnGlobalLayoutListener(this);
            }
        }
    }

    /**
     * Pivots at bottom-centre, so the card grows upward from 1x to 1.34x in 300 ms while the label
     * fades out. When it ends, the row exits start at index 0.
     */
    public final void scaleUpItem() {
        mLayoutItem0.setPivotX(mLayoutItem0.getWidth() / 2);
        mLayoutItem0.setPivotY(mLayoutItem0.getHeight());
        ObjectAnimator oa1 = ObjectAnimator.ofFloat(mLayoutItem0, View.SCALE_X, 1f, 1.34f);
        ObjectAnimator oa2 = ObjectAnimator.ofFloat(mLayoutItem0, View.SCALE_Y, 1f, 1.34f);
        ObjectAnimator oa3 = ObjectAnimator.ofFloat(mTvLabel, View.ALPHA, 1f, 0f);
        oa2.setInterpolator(new LinearInterpolator());
        AnimatorSet s = new AnimatorSet();
        s.addListener(new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(Animator animation) {

            }

            @Override
            public void onAnimationEnd(Animator animation) {
                if (isFinishing()) {
                    return;
                }
                if (mIvItem1 != null) {
                    playItemExit(mIvItem1, 0);
                }
            }

            @Override
            public void onAnimationCancel(Animator animation) {

            }

            @Override
            public void onAnimationRepeat(Animator animation) {

            }
        });
        s.play(oa1).with(oa2).with(oa3);
        s.setDuration(300);
        s.setInterpolator(new LinearInterpolator());
        s.start();
    }

    /**
     * Reverses the card growth from 1.34x back to 1x with the same bottom-centre pivot, then
     * starts the stars 200 ms later unless the activity is finishing.
     */
    public final void scaleDownItem() {
        if (mLayoutItem0 == null) {
            return;
        }
        mLayoutItem0.setPivotX(mLayoutItem0.getWidth() / 2);
        mLayoutItem0.setPivotY(mLayoutItem0.getHeight());
        ObjectAnimator oa1 = ObjectAnimator.ofFloat(mLayoutItem0, View.SCALE_X, 1.34f, 1f);
        ObjectAnimator oa2 = ObjectAnimator.ofFloat(mLayoutItem0, View.SCALE_Y, 1.34f, 1f);
        oa2.setInterpolator(new LinearInterpolator());
        AnimatorSet s = new AnimatorSet();
        s.addListener(new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(Animator animation) {

            }

            @Override
            public void onAnimationEnd(Animator animation) {
                if (isFinishing()) {
                    return;
                }
                AppContext.postDelayed(() -> {
                    if (isFinishing()) {
                        return;
                    }
                    startStarAnimations();
                }, 200);
            }

            @Override
            public void onAnimationCancel(Animator animation) {

            }

            @Override
            public void onAnimationRepeat(Animator animation) {

            }
        });
        s.play(oa1).with(oa2);
        s.setDuration(300);
        s.setInterpolator(new LinearInterpolator());
        s.start();
    }

    // Shrinks and fades the item at index, moving the items below it up one slot
    public final void playItemExit(View view, int index) {
        if (view == null) {
            return;
        }
        // A top pivot makes the row collapse toward its upper edge as it fades.
        view.setPivotX(view.getWidth() / 2);
        view.setPivotY(0);

        AnimatorSet set = new AnimatorSet();
        ObjectAnimator oa1 = ObjectAnimator.ofFloat(view, View.SCALE_X, 1f, 0.0f);
        ObjectAnimator oa2 = ObjectAnimator.ofFloat(view, View.SCALE_Y, 1f, 0.0f);
        ObjectAnimator oa3 = ObjectAnimator.ofFloat(view, View.ALPHA, 1f, 0.0f);
        AnimatorSet.Builder builder = set.play(oa1).with(oa2).with(oa3);
        // One slot is one row height (taken from mIvItem1 for every row) plus a 10dp gap. Example:
        // a 60 px row with 10dp at density 2 gives 80. At index 0, rows 2 and 3 both move from 0
        // to -80. At index 1, row 3 moves from -80 to -160. At index 2, nothing moves.
        int distance = mIvItem1.getHeight() + ScreenUtils.dp2px(10f);
        if (index == 0) {
            builder.with(ObjectAnimator.ofFloat(mIvItem2, View.TRANSLATION_Y, 0, -distance));
        }
        if (index == 0 || index == 1) {
            builder.with(ObjectAnimator.ofFloat(mIvItem3, View.TRANSLATION_Y, -distance * index, -distance * (index + 1)));
        }
        set.addListener(new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(Animator animation) {

            }

            @Override
            public void onAnimationEnd(Animator animation) {
                if (isFinishing()) {
                    return;
                }
                showNotificationIcon(index);

                // Chains the exits: index 0 leads to mIvItem2, index 1 leads to mIvItem3, each
                // after 300 ms. After index 2, i becomes 3 and the card shrinks back 400 ms later.
                int i = index + 1;
                if (i > 2) {
                    AppContext.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            scaleDownItem();
                        }
                    }, 400);
                } else {
                    AppContext.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            if (isFinishing()) {
                                return;
                            }
                            playItemExit(i == 1 ? mIvItem2 : mIvItem3, i);
                        }
                    }, 300);
                }
            }

            @Override
            public void onAnimationCancel(Animator animation) {

            }

            @Override
            public void onAnimationRepeat(Animator animation) {

            }
        });
        set.setDuration(650);
        set.setInterpolator(new LinearInterpolator());
        set.start();
    }

    /**
     * Shows the icon row and restores the label alpha that scaleUpItem faded to 0. It sets the
     * count to index + 1, so the exits show 1, 2, 3. Any index other than 0 or 1 pops mIvIcon3.
     * Nothing happens if any of the three views was unbound.
     */
    public final void showNotificationIcon(int index) {
        if (mLayoutIcon != null && mTvLabel != null && mTvCount != null) {
            mLayoutIcon.setVisibility(View.VISIBLE);

            mTvLabel.setAlpha(1);
            mTvLabel.setText(getString(R.string.Notificationbar_Spamnotification));
            mTvCount.setText(String.valueOf(index + 1));

            View view = null;
            if (index == 0) {
                view = mIvIcon1;
            } else if (index == 1) {
                view = mIvIcon2;
            } else {
                view = mIvIcon3;
            }
            if (view != null) {
                view.setVisibility(View.VISIBLE);
            }

            ObjectAnimator oa1 = ObjectAnimator.ofFloat(view, View.SCALE_X, 0.0f, 1);
            ObjectAnimator oa2 = ObjectAnimator.ofFloat(view, View.SCALE_Y, 0.0f, 1);
            AnimatorSet s = new AnimatorSet();
            s.play(oa1).with(oa2);
            s.setDuration(300);
            s.setInterpolator(new LinearInterpolator());
            s.start();
        }
    }

    /**
     * Runs two waves: three stars start at once and four start 800 ms later. That is half of the
     * 1600 ms cycle, so the two groups peak alternately.
     */
    public final void startStarAnimations() {
        createStarAnimator(mIvStart00, 0).start();
        createStarAnimator(mIvStart01, 0).start();
        createStarAnimator(mIvStart02, 0).start();
        createStarAnimator(mIvStart10, 800).start();
        createStarAnimator(mIvStart11, 800).start();
        createStarAnimator(mIvStart12, 800).start();
        createStarAnimator(mIvStart13, 800).start();
    }

    /**
     * Each star scales and fades 0 to 1 to 0 over 1600 ms. It becomes visible only when it
     * actually starts, which is after its delay. The animator is registered for cleanup here, and
     * the caller must start it.
     */
    public final ObjectAnimator createStarAnimator(View view, long delay) {
        PropertyValuesHolder holder1 = PropertyValuesHolder.ofFloat(View.SCALE_X, 0, 1f, 0);
        PropertyValuesHolder holder2 = PropertyValuesHolder.ofFloat(View.SCALE_Y, 0, 1f, 0);
        PropertyValuesHolder holder3 = PropertyValuesHolder.ofFloat(View.ALPHA, 0, 1f, 0);
        ObjectAnimator oa = ObjectAnimator.ofPropertyValuesHolder(view, holder1, holder2, holder3);
        oa.addListener(new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(Animator animation) {
                view.setVisibility(View.VISIBLE);
            }

            @Override
            public void onAnimationEnd(Animator animation) {

            }

            @Override
            public void onAnimationCancel(Animator animation) {

            }

            @Override
            public void onAnimationRepeat(Animator animation) {

            }
        });
        // -1 equals ValueAnimator.INFINITE, so the twinkle never ends on its own.
        oa.setRepeatCount(-1);
        oa.setStartDelay(delay);
        oa.setInterpolator(new LinearInterpolator());
        oa.setDuration(1600);
        animators.add(oa);
        return oa;
    }

    // Checks every second whether notification access was granted and returns to this screen
    public final void startPermissionPolling() {
        if (timer == null) {
            timer = new Timer();
            // The first check runs at once and then every 1000 ms on the timer's background
            // thread. If onRestart has already cleared the timer, the synchronized check makes the
            // task return without reporting or relaunching.
            timer.schedule(new TimerTask() {
                @Override
                public void run() {
                    if (PermissionsHelper.hasPermission(AppContext.getInstance().getApplication(), "android.permission.BIND_NOTIFICATION_LISTENER_SERVICE")) {
                        FloatWindow.instance.cancelDelayedShow(NotificationCleanGuideActivity.this);
                        synchronized (NotificationCleanGuideActivity.this) {
                            if (timer == null) {
                                return;
                            }
                            timer.cancel();
                            timer = null;
                        }
                        if (autoShow) {
                            reportEvent("Notification_popup_enableover");
                        }
                        reportEvent("Notification_Authority_Notice_Open");

                        // Starts this activity class again so the user is taken away from the
                        // settings screen once access is granted.
                        Intent intent = new Intent(NotificationCleanGuideActivity.this, NotificationCleanGuideActivity.class);
                        startActivity(intent);
                    }
                }
            }, 0, 1000);
        }
    }

    @Override
    public void onRestart() {
        super.onRestart();
        synchronized (this) {
            if (timer != null) {
                timer.cancel();
                timer = null;
            }
        }
        FloatWindow.instance.cancelDelayedShow(AppContext.getInstance().getApplication());
        if (PermissionsHelper.hasPermission(AppContext.getInstance().getApplication(), "android.permission.BIND_NOTIFICATION_LISTENER_SERVICE")) {
            // 有权限
            reportEvent("Notificationbarcleanup_Notifyaccess_Opened");
            reportEvent("Notificationbarcleanup_cleanup_Opened");
            PreferenceHelper.getInstance().putBoolean("notification_clean_switch_on", true);
            ActivityLauncher.openNotificationList(this);
            finish();
        }
    }

    /**
     * Entry point. autoShow travels as the IS_AUTO_SHOW extra that initData reads.
     */
    public static void start(Context context, boolean autoShow) {
        Intent starter = new Intent(context, NotificationCleanGuideActivity.class);
        starter.putExtra("IS_AUTO_SHOW", autoShow);
        context.startActivity(starter);
    }
}
