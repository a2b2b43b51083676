/*
 * Shows stored notifications as a swipeable list, lets the user open or dismiss them, and runs a
 * timed cleaning animation before moving to a result screen. Data flows from
 * NotificationDaoHelper, queried on an io thread in loadNotifications, through showNotifications
 * into the adapter and into the summary text built by updateSummary. Deletions by swipe, by click
 * or by the clean button go back to the DAO and usually trigger a reload. Event-bus subscriptions
 * in initListeners reload the list, swap the map of PendingIntents, or show the clean result. The
 * fanAnimation field acts as a shared flag: while it is non-null, list updates are dropped and the
 * grain animation keeps running. notificationDao is created in initExtras and must exist before
 * initData or loadNotifications use it.
 */
package com.cylerix.android.keepsafe.ui.notificationmanage;

import android.animation.Animator;
import android.animation.ValueAnimator;
import android.app.PendingIntent;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.graphics.Canvas;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.text.Html;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.animation.RotateAnimation;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.collection.ArrayMap;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.RecyclerView;

import com.cylerix.android.keepsafe.data.local.helper.NotificationDaoHelper;
import com.cylerix.android.keepsafe.data.model.NotificationInfo;
import com.cylerix.android.keepsafe.data.model.NotificationSection;
import com.cylerix.android.keepsafe.ui.base.BaseActivity;
import com.cylerix.android.keepsafe.util.ADFrom;
import com.chad.library.adapter.base.BaseViewHolder;
import com.chad.library.adapter.base.listener.OnItemSwipeListener;
import com.honor.myclear.mysjql.R;
import com.pelrivik.android.base.utils.L;
import com.tencent.shadow.core.runtime.PackageManagerInvokeRedirect;

import app.appinstall.scan.AlarmRegistry;
import app.appinstall.scan.CounterHolder;
import app.appinstall.scan.LevelHolder;
import app.appinstall.scan.SyncPeriod;
import app.appinstall.scan.SyncSession;
import app.appinstall.scan.SyncTask;
import app.appinstall.scan.ToggleOption;
import app.module.core.main.view.swipe.SwipeItemCallback;
import app.util3.ActivityLauncher;
import app.util3.AdPlacement;
import app.util3.AdDisplayer;
import app.base.ui.AppContext;
import app.base.ui.RxBus;
import app.dimens.DensityUtils;
import app.util2.PreferenceHelper;
import app.util.ScreenUtils;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Locale;
import java.util.Set;

import io.reactivex.schedulers.Schedulers;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;

/**
 * 通知管理 新通知列表
 */
public class NotificationListActivity extends BaseActivity {

    /**
     * Intent extra; when true, setupViews reports three extra entry events.
     */
    public static String EXTRA_FROM_NOTIFICATION = "extra_from_notification";

    /**
     * Filled lazily by isSystemApp from the application context.
     */
    public PackageManager packageManager;

    public RecyclerView mRecyclerView;
    public View mLayoutContent;
    public TextView mDesc;
    public Button mBtnClean;

    /**
     * Last list accepted by showNotifications; onCleanClick deletes exactly the notifications held
     * here, and showCleanResult resets it to null.
     */
    public List<NotificationSection> sections;
    public NotificationInfoAdapter notificationAdapter;
    public View emptyView;

    /**
     * Non-null from startCleanAnimation until showCleanResult; while set, showNotifications
     * ignores data, playGrainAnimation continues, and back press finishes the activity.
     */
    public RotateAnimation fanAnimation;
    public ValueAnimator percentAnimator;
    /**
     * In milliseconds; shared by the fan rotation, the percent counter and each grain animation.
     */
    public int animDuration = 3000;
    public RelativeLayout rotateView;
    public View cleanAnimView;
    /**
     * Six entries, with the first drawable repeated at the end; grains start 450 ms apart, so the
     * last one starts at 5 × 450 = 2250 ms.
     */
    public int[] grainImages = new int[]{
            R.drawable.ic_notification_clean_grain1,
            R.drawable.ic_notification_clean_grain2,
            R.drawable.ic_notification_clean_grain3,
            R.drawable.ic_notification_clean_grain4,
            R.drawable.ic_notification_clean_grain5,
            R.drawable.ic_notification_clean_grain1
    };

    public PendingIntent pendingIntent;
    /**
     * Notification id to PendingIntent; replaced whenever an AlarmRegistry event carries a
     * non-null map.
     */
    public ArrayMap<Long, PendingIntent> pendingIntents = new ArrayMap();

    public boolean shouldRefresh = true;
    public Handler handler = new Handler();
    public NotificationDaoHelper notificationDao;
    public int screenWidth = ScreenUtils.getScreenWidth();
    /**
     * True once the user cleans or when the DAO is empty at start; while false, onPause posts
     * CounterHolder.
     */
    public boolean cleanedByUser;
    @Override
    public int getLayoutId() {
        return R.layout.activity_notification_list;
    }

    @Override
    public void setupViews(Bundle savedInstanceState) {
        reportEvent("Sum_Notificationbarcleanup_Use");
        //插屏广告
        AdDisplayer.INSTANCE.onPlacementChanged(AdPlacement.Companion.getInterstitialPosition());

        // Opened from a notification, so the entry is also reported under notification events.
        if (getIntent().getBooleanExtra(EXTRA_FROM_NOTIFICATION, false)) {
            reportEvent("Notificationbar_Spamnotification_Clean_Show");
            reportEvent("Notification_Notification_Click");
            reportEvent("intoapp_fromnotification");
        }
        reportEvent("Notificationbarcleanup_MessageList_Show");
        reportEvent("Notification_MsgPage_Show");

        setStatusBarColorRes(R.color.gradient_blue_start);
        titleBar.setBarBackgroundColor(ContextCompat.getColor(this, R.color.gradient_blue_start));
        titleBar.setSubPageTitle(R.string.homepage_txt_blocknotifications);
        titleBar.setPageRightBtn(this, R.drawable.ic_notification_clean_setting, -1);
        emptyView = LayoutInflater.from(this).inflate(R.layout.view_collect_empty, null);
        TextView textView = emptyView.findViewById(R.id.tv_empty);
        textView.setText(R.string.PictureCleanup_None);
        // Starts empty; rows arrive asynchronously from loadNotifications at the end of this
        // method.
        notificationAdapter = new NotificationInfoAdapter(null);
        notificationAdapter.setEmptyView(emptyView);
        mRecyclerView.setLayoutManager(new WrapContentLinearLayoutManager(this));

        // The guide shows while the stored count is 0 or 1, so at most twice: 0→1, 1→2, then 2
        // fails the test.
        int count = PreferenceHelper.getInstance().getInt("notification_clean_list_show_guide_count", 0);
        if (count <= 1) {
            PreferenceHelper.getInstance().putInt("notification_clean_list_show_guide_count", ++count);
            reportEvent("Notificationbarcleanup_Guide_Show");
            NotificationCleanGuideDialog dialog = new NotificationCleanGuideDialog();
            dialog.showDialog(getSupportFragmentManager());
        }
        // The clean overlay is added over the content frame and stays hidden until
        // startCleanAnimation shows it.
        FrameLayout frameLayout = getWindow().getDecorView().findViewById(android.R.id.content);
        if (frameLayout != null) {
            //清理动画
            cleanAnimView = LayoutInflater.from(this).inflate(R.layout.layout_notification_list_clean_ani, frameLayout, false);
            rotateView = cleanAnimView.findViewById(R.id.rotate_view);
            frameLayout.addView(cleanAnimView);
            cleanAnimView.setVisibility(View.GONE);
        }
        loadNotifications();
    }

    @Override
    public void initData() {
        // An empty store counts as already cleaned, so leaving the page posts no CounterHolder.
        if (!notificationDao.hasMsg()) {
            cleanedByUser = true;
        }
        OnItemSwipeListener onItemSwipeListener = new OnItemSwipeListener() {
            @Override
            public void onItemSwipeStart(RecyclerView.ViewHolder viewHolder, int pos) {
                BaseViewHolder holder = (BaseViewHolder) viewHolder;
            }

            @Override
            public void clearView(RecyclerView.ViewHolder viewHolder, int pos) {
                BaseViewHolder holder = (BaseViewHolder) viewHolder;
            }

            @Override
            public void onItemSwiped(RecyclerView.ViewHolder viewHolder, int pos) {
                // Reads the adapter's data 500 ms later, not the data as it is now.
                scheduleRefresh(500);
                // The section at the swiped position is read before deletion; header sections
                // carry a null t and stop here.
                NotificationSection section = notificationAdapter.getItem(pos);
                NotificationInfo noteInfo = section.t;
                if (noteInfo == null) return;
                // Deletes on the io scheduler and handles the boolean result on the main thread.
                Observable.create((Observable.OnSubscribe<Object>) emitter -> {
                    emitter.onNext(notificationDao.deleteOneById(noteInfo.getId()));
                }).subscribeOn(rx.schedulers.Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                        .subscribe(success -> {
                            if ((boolean) success) {
                                RxBus.getInstance().post(new ToggleOption());
                                // A full reload happens only when the package has no notifications
                                // left in the same old/new group; otherwise the adapter's own row
                                // removal stands.
                                if (noteInfo.getIsOld()) {
                                    long oldCount = notificationDao.queryNoteCountByPkg(noteInfo.getPackageName(), true);
                                    if (oldCount == 0) {
                                        L.debug("refreshData 3");
                                        loadNotifications();
                                    }
                                } else {
                                    long newCount = notificationDao.queryNoteCountByPkg(noteInfo.getPackageName(), false);
                                    if (newCount == 0) {
                                        L.debug("refreshData 4");
                                        loadNotifications();
                                    }
                                }
                            }
                        }, error -> {
                            L.debug("deleteOneById error >>> " + error.toString());
                        });
            }

            @Override
            public void onItemSwipeMoving(Canvas canvas, RecyclerView.ViewHolder viewHolder, float dX, float dY, boolean isCurrentlyActive) {
                // Alpha fades linearly with the drag; at dX equal to half the screen width, alpha
                // is 0.5.
                viewHolder.itemView.setAlpha(1 - Math.abs(dX) / screenWidth);
                canvas.drawColor(ContextCompat.getColor(NotificationListActivity.this, R.color.white));
            }
        };

        // Swipes are allowed toward both START and END.
        SwipeItemCallback helperCallback = new SwipeItemCallback(notificationAdapter);
        ItemTouchHelper helper = new ItemTouchHelper(helperCallback);
        helper.attachToRecyclerView(mRecyclerView);
        helperCallback.setSwipeMoveFlags(ItemTouchHelper.START | ItemTouchHelper.END);

        notificationAdapter.enableSwipeItem();
        notificationAdapter.setOnItemSwipeListener(onItemSwipeListener);

        notificationAdapter.setOnItemClickListener((adapter, view, position) -> {
            reportEvent("NotificationProtectNewNotificationClick");
            try {
                NotificationSection section = (NotificationSection) adapter.getItem(position);
                NotificationInfo noteInfo = null;

                // Header sections leave noteInfo null.
                if (section != null && !section.isHeader) {
                    noteInfo = section.t;
                }

                String pkg = getPackageName();
                // Notifications posted by this app itself are ignored.
                if (pkg.equals(noteInfo.getPackageName())) return;

                if (section == null || noteInfo == null) {
                    return;
                }

                // Prefers the PendingIntent stored for this id; if it is missing or cancelled, the
                // package's launch intent is used.
                if (pendingIntents != null) {
                    pendingIntent = pendingIntents.get(noteInfo.getId());
                    if (pendingIntent != null) {
                        L.debug("note info pendingIntent not null");
                        try {
                            pendingIntent.send();
                        } catch (PendingIntent.CanceledException e) {
                            L.debug("note error: " + e.getMessage());
                            launchApp(noteInfo.getPackageName());
                        }
                    } else {
                        L.debug("note info pendingIntent null");
                        launchApp(noteInfo.getPackageName());
                    }
                } else {
                    launchApp(noteInfo.getPackageName());
                }

                //点击事件后同包名通知需要删除
                String packageName = noteInfo.getPackageName();

                // After opening, every notification of that package is deleted; on success the
                // list reloads and ToggleOption is posted.
                Observable.create( (Observable.OnSubscribe<Object>) emitter -> {
                    emitter.onNext(notificationDao.deleteByPackage(packageName));
                }).subscribeOn(rx.schedulers.Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(success -> {
                            if ((boolean) success) {
                                loadNotifications();
                                RxBus.getInstance().post(new ToggleOption());
                            }
                        }, error -> {
                            L.debug("deleteOneById error >>> " + error.toString());
                        });
            } catch (Exception e) {
                e.printStackTrace();
                L.debug("note click error >>> " + e.toString());
            }
        });
        mRecyclerView.setAdapter(notificationAdapter);
    }

    /**
     * Queries every note on io, drops packages that isSystemApp flags, and wraps each one in a
     * section. Delivery happens on main to showNotifications. Errors are swallowed, so the list
     * then stays as it was.
     */
    public final void loadNotifications() {
        Observable.create((Observable.OnSubscribe<Object>) emitter -> {
                    List<NotificationSection> noteInfoList = new ArrayList<>();
                    List<NotificationInfo> notes = notificationDao.queryAllNote();
                    if (notes != null) {
                        for (NotificationInfo info : notes) {
                            if (!isSystemApp(info.getPackageName())) {
                                noteInfoList.add(new NotificationSection(info));
                            }
                        }
                    }
                    emitter.onNext(noteInfoList);
                    emitter.onCompleted();
                }).subscribeOn(rx.schedulers.Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(o -> showNotifications((List<NotificationSection>) o)
                        , throwable -> { });
    }

    @Override
    public void initListeners() {
        // Sticky event, so a map posted before this activity started is still received; a null map
        // keeps the previous one. An empty map removes the sticky event and reloads the list.
        RxBus.getInstance().toObservableSticky(AlarmRegistry.class).compose(this.bindToLifecycle()).subscribe(event -> {
            if (event.alarms != null) {
                pendingIntents = event.alarms;
            }
            if (pendingIntents.size() == 0) {
                RxBus.getInstance().removeStickyEvent(AlarmRegistry.class);
                loadNotifications();
            }
        }, error -> {});

        // Each SyncTask event reloads the list on the main thread.
        RxBus.getInstance().toObservable(SyncTask.class)
                .compose(this.bindToLifecycle()).observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(syncingStatus -> loadNotifications()
                        , error -> { });

        RxBus.getInstance().toObservable(SyncSession.class).compose(this.bindToLifecycle())
                .subscribe(result -> { }
                        , error -> { });

        // A SyncPeriod event ends the page through showCleanResult.
        RxBus.getInstance().toObservable(SyncPeriod.class).compose(this.bindToLifecycle())
                .subscribe(result -> showCleanResult()
                        , error -> { });
    }

    @Override
    public void initExtras() {
        notificationDao = new NotificationDaoHelper();
    }

    /**
     * Collects the non-header notifications from sections and deletes them on the computation
     * scheduler, ignoring the result. The animation starts at once, without waiting for the
     * delete; with sections null, only the animation runs.
     */
    public void onCleanClick(View view) {
        reportEvent("Notificationbarcleanup_MessageList_Clean_Click");
        reportEvent("Notification_MsgPage_OneClick_Click");
        cleanedByUser = true;

        if (sections != null) {
            List<NotificationInfo> notes = new ArrayList<>();
            for (NotificationSection sec : sections) {
                if (sec.t != null) notes.add(sec.t);
            }
            io.reactivex.Observable.just(1).map(num -> notificationDao.delete(notes))
                    .subscribeOn(Schedulers.computation())
                    .subscribe(result -> {

                    }, error -> {

                    });
        }
        startCleanAnimation();
    }

    public final void markNotificationsOld() {
        // Marks every stored message as old in the database.
        notificationDao.setUpMsgIsOld();
    }

    /**
     * fanAnimation is cleared first so that showNotifications(null) is accepted and empties the
     * list. The method then opens the result screen, finishes, and posts LevelHolder.
     */
    public final void showCleanResult() {
        reportEvent("Notificationbarcleanup_MessageList_Cleaned_Show");
        reportEvent("Notification_OverPage_Show");
        fanAnimation = null;
        percentAnimator = null;
        showNotifications(null);
        startActivityByClass(NotificationCleanResultActivity.class);
        finish();
        RxBus.getInstance().post(new LevelHolder());
    }

    public final void showCleanAd() {
        // Cleared before the interstitial is requested.
        shouldRefresh = false;
        // Reports whether the interstitial placement can show, then shows the ad.
        AdDisplayer.INSTANCE.canShowAndReport(AdPlacement.Companion.getInterstitialPosition(),
                ADFrom.CleanNotifications_Clean_Insert);
        AdDisplayer.INSTANCE.showInsertAd(this, ADFrom.CleanNotifications_Clean_Insert);
    }

    public final void startCleanAnimation() {
        cleanAnimView.setVisibility(View.VISIBLE);
        View fanView = cleanAnimView.findViewById(R.id.iv_fan);
        TextView percent = cleanAnimView.findViewById(R.id.tv_percent);
        // Rotates around the view's centre from 0 to 3000 × 360 / 1000 = 1080 degrees, three
        // turns, accelerating over animDuration.
        fanAnimation = new RotateAnimation(0, animDuration * 360f / 1000, RotateAnimation.RELATIVE_TO_SELF
                , 0.5f, RotateAnimation.RELATIVE_TO_SELF, 0.5f);
        fanAnimation.setDuration(animDuration);
        AccelerateInterpolator interpolator = new AccelerateInterpolator();
        fanAnimation.setInterpolator(interpolator);
        fanView.startAnimation(fanAnimation);

        percentAnimator = new ValueAnimator();
        percentAnimator.setFloatValues(0f, 1f);
        percentAnimator.setInterpolator(new AccelerateDecelerateInterpolator());
        percentAnimator.setDuration(animDuration);
        // The fraction is truncated to a whole percent; for example, 0.456 shows "45%".
        percentAnimator.addUpdateListener(animation -> percent.setText(String.format(Locale.ENGLISH, "%d%%", (int) (animation.getAnimatedFraction() * 100))));
        percentAnimator.addListener(new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(Animator animation) {

            }

            @Override
            public void onAnimationEnd(Animator animation) {
                // Skips the ad if the activity is already finishing when the counter ends.
                if (isFinishing()) return;
                showCleanAd();
            }

            @Override
            public void onAnimationCancel(Animator animation) {

            }

            @Override
            public void onAnimationRepeat(Animator animation) {

            }
        });
        percentAnimator.start();
        playGrainAnimation(0);
    }

    public final void playGrainAnimation(int index) {
        // Recursion stops when the clean result has cleared fanAnimation, when the activity is
        // finishing, or after the sixth grain (index 6).
        if (fanAnimation == null
                || isFinishing()
                || index >= grainImages.length) {
            return;
        }
        View photoItem = LayoutInflater.from(getBaseContext())
                .inflate(R.layout.layout_add_photo_item, null);
        // Each grain is a 200 dp square centred in rotateView; if rotateView is null, the view is
        // animated but never added.
        final int size = DensityUtils.dp2px(200f);
        RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(size, size);
        params.addRule(RelativeLayout.CENTER_IN_PARENT);
        photoItem.setLayoutParams(params);
        ((ImageView) photoItem.findViewById(R.id.iv_photo)).setImageResource(grainImages[index]);

        Animation anim = AnimationUtils.loadAnimation(getBaseContext(), R.anim.compose_notification_clean_rotation_scale);

        anim.setDuration(animDuration);
        anim.setInterpolator(new AccelerateInterpolator());
        if (rotateView != null) rotateView.addView(photoItem);
        // Keeps each grain at its final rotation and scale instead of snapping back.
        anim.setFillAfter(true);
        photoItem.startAnimation(anim);
        // Schedules the next grain 450 ms later on the activity's handler.
        handler.postDelayed(() -> {
            playGrainAnimation(index + 1);
        }, 450);
    }

    @Override
    public void onRightClick() {
        reportEvent("Notificationbarcleanup_MessageList_Setting_Click");
        // The title bar's right button opens the notification-clean settings.
        ActivityLauncher.startNotificationClean(this);
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        // During the clean animation, back also cancels both animations and finishes.
        if (fanAnimation != null) {
            cancelAnimations();
            finish();
        }
    }

    @Override
    public void onDestroy() {
        if (shouldRefresh) {
            shouldRefresh = false;
        }
        if (notificationAdapter != null) {
            // Drops the adapter's cached app icons.
            notificationAdapter.clearIconCache();
        }
        super.onDestroy();
        // Null-safe, since the animations exist only after startCleanAnimation.
        cancelAnimations();
    }

    @Override
    public void onPause() {
        super.onPause();
        // Clears the new-notes flag and marks every note old, both in the database and in the rows
        // already shown, then redraws them.
        PreferenceHelper.getInstance().putBoolean("flag_have_new_notes", false);
        markNotificationsOld();
        List<NotificationSection> data = notificationAdapter.getData();
        for (NotificationSection section : data) {
            section.t.setIsOld(true);
        }
        notificationAdapter.notifyDataSetChanged();

        // Posts CounterHolder only when the user left without cleaning.
        if (!cleanedByUser) {
            RxBus.getInstance().post(new CounterHolder());
        }
    }

    public final void cancelAnimations() {
        if (fanAnimation != null) fanAnimation.cancel();
        if (percentAnimator != null) percentAnimator.cancel();
    }

    public final void scheduleRefresh(long delayMillis) {
        // Posts to the main looper and reads the adapter's data when it runs, so the count
        // reflects the adapter at that time.
        new Handler(Looper.getMainLooper()).postDelayed(new Runnable() {
            @Override
            public void run() {
                updateSummary(notificationAdapter.getData());
            }
        }, delayMillis);
    }

    public final void updateSummary(List<NotificationSection> list) {
        int count = list != null ? list.size() : 0;
        // With no rows, both the clean button and the description are hidden.
        if (count == 0) {
            mBtnClean.setVisibility(View.GONE);
            mDesc.setVisibility(View.GONE);
        } else {
            mBtnClean.setVisibility(View.VISIBLE);

            // -1 means unset; a list holding only the row with this id hides the description.
            long fakeRowId = PreferenceHelper.getInstance().getLong("notification_fake_row_id", -1L);
            if (fakeRowId != -1 && count == 1 && list.get(0).t != null && list.get(0).t.getId() == fakeRowId) {
                mDesc.setVisibility(View.GONE);
            } else {
                // Counts distinct package names; list.size() counts every section, including any
                // with null t. For example, 5 sections from 2 packages put 2 and 5, in red, into
                // the string.
                Set<String> pcks = new HashSet<>();
                for (int i = 0; i < list.size(); i++) {
                    NotificationSection section = list.get(i);
                    NotificationInfo info = section.t;
                    if (info != null) pcks.add(info.getPackageName());
                }
                mDesc.setVisibility(View.VISIBLE);
                mDesc.setText(Html.fromHtml(String.format(getString(R.string.Notificationbarcleanup_Blocked_Msgs)
                        , "<font color= '#ff2d2d'> " + pcks.size() + " </font>"
                        , "<font color= '#ff2d2d'> " + list.size() + " </font>")));
            }
        }
    }

    public final void showNotifications(List<NotificationSection> list) {
        // Dropped while the clean animation runs, so reloads cannot change the list mid-animation;
        // a null list empties the adapter and shows the empty view.
        if (notificationAdapter != null && fanAnimation == null) {
            sections = list;
            notificationAdapter.setNewData(list);
            updateSummary(list);
        }
    }

    public final void launchApp(String packageName) {
        // Packages without a launch intent are silently not opened.
        Intent intent = getPackageManager().getLaunchIntentForPackage(packageName);
        if (intent != null) {
            startActivity(intent);
            L.debug("note info ");
        }
    }

    public final boolean isSystemApp(String pkgName) {
        // An empty name counts as non-system, so its notifications stay listed.
        if (TextUtils.isEmpty(pkgName)) {
            return false;
        }
        if (packageManager == null) {
            packageManager = AppContext.getInstance().getContext().getPackageManager();
        }
        try {
            ApplicationInfo appInfo = PackageManagerInvokeRedirect.getApplicationInfo(NotificationListActivity.class.getClassLoader(), pkgName, 0);
            // System status comes from the FLAG_SYSTEM bit of the package's ApplicationInfo.
            return (appInfo.flags & ApplicationInfo.FLAG_SYSTEM) != 0;
        } catch (PackageManager.NameNotFoundException e) {

        } catch (Throwable e) {
            e.printStackTrace();
            return false;
        }
        // Not-found packages and any other error count as non-system.
        return false;
    }
}
