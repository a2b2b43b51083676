/*
 * Shows stored notifications as a swipeable list, lets the user open or dismiss single entries,
 * and runs a timed "clean all" animation before moving to a result screen. loadNotifications reads
 * records from NotificationDaoHelper on an io thread, and showSections puts them into the adapter
 * and switches between the content and empty layouts. The swipe and click handlers delete one
 * record in the background and reload the whole list only when that package has no records left in
 * the same old/new group. Pending intents arrive through a sticky RxBus AlarmRegistry event and
 * are looked up by notification id on click. A non-null fanAnimation marks a clean in progress:
 * while it is set, showSections ignores new data and animateGrain keeps scheduling itself.
 */
package com.cylerix.android.keepsafe.ui.protectmsg;

import android.animation.Animator;
import android.animation.ValueAnimator;
import android.app.PendingIntent;
import android.content.Intent;
import android.graphics.Canvas;
import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.animation.RotateAnimation;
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
import com.cylerix.android.keepsafe.ui.notificationmanage.NotificationCleanGuideDialog;
import com.cylerix.android.keepsafe.ui.notificationmanage.NotificationInfoAdapter;
import com.cylerix.android.keepsafe.ui.notificationmanage.WrapContentLinearLayoutManager;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemSwipeListener;
import com.honor.myclear.mysjql.R;
import com.pelrivik.android.base.utils.L;

import app.base.ui.RxBus;
import app.dimens.DensityUtils;
import app.util2.PrefsManager;
import app.appinstall.scan.AlarmRegistry;
import app.appinstall.scan.CounterHolder;
import app.appinstall.scan.LevelHolder;
import app.appinstall.scan.SyncSession;
import app.appinstall.scan.SyncTask;
import app.appinstall.scan.ToggleOption;
import app.util3.ActivityLauncher;
import app.module.core.main.view.swipe.SwipeItemCallback;
import app.util.ScreenUtils;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import io.reactivex.Observable;
import io.reactivex.schedulers.Schedulers;


public class ProtectMsgListActivity extends BaseActivity {

    /**
     * Shared length in ms of the fan rotation, the percent counter and each grain animation.
     */
    public int animDuration = 2500;
    /**
     * Intent extra key; when it is true, setupViews reports one extra event for an entry from the
     * notification bar.
     */
    public static String EXTRA_FROM_NOTIFICATION = "extra_from_notification";

    public RecyclerView mRecyclerView;
    public View mLayoutEmpty;
    public View mLayoutContent;

    public NotificationInfoAdapter adapter;
    public NotificationDaoHelper daoHelper;
    public PendingIntent pendingIntent;
    /**
     * Maps a notification id to the PendingIntent to fire on click. It is replaced whole by
     * AlarmRegistry events and starts empty, so clicks fall back to launchPackage until an event
     * arrives.
     */
    public ArrayMap<Long, PendingIntent> pendingIntents = new ArrayMap();
    /**
     * Screen width read when the activity is constructed. It is the swipe distance at which a row
     * fades fully to alpha 0.
     */
    public int swipeWidth = ScreenUtils.getScreenWidth();
    /**
     * True when the store was empty at initData or the user pressed clean; it stops onPause from
     * posting CounterHolder.
     */
    public boolean hasCleaned;

    /**
     * The last list passed to showSections; onCleanClick deletes exactly the records held here.
     */
    public List<NotificationSection> sections;
    public View cleanAnimView;
    public RotateAnimation fanAnimation;
    public ValueAnimator percentAnimator;
    public RelativeLayout rotateView;
    /**
     * One entry per grain view that animateGrain adds, so its length of six bounds the chain; the
     * first drawable appears twice.
     */
    public int[] grainDrawables = new int[]{
            R.drawable.ic_notification_clean_grain1
            , R.drawable.ic_notification_clean_grain2
            , R.drawable.ic_notification_clean_grain3
            , R.drawable.ic_notification_clean_grain4
            , R.drawable.ic_notification_clean_grain5
            , R.drawable.ic_notification_clean_grain1
    };
    /**
     * Created on the thread that constructs the activity, so the delayed grain callbacks run on
     * that thread.
     */
    public Handler handler = new Handler();

    @Override
    public int getLayoutId() {
        return R.layout.activity_notification_list;
    }

    @Override
    public void initExtras() {
        daoHelper = new NotificationDaoHelper();
    }

    @Override
    public void setupViews(Bundle bundle) {
        if (getIntent().getBooleanExtra(EXTRA_FROM_NOTIFICATION, false)) {
            reportEvent("Notificationbar_Spamnotification_Clean_Show");
        }
        reportEvent("Notificationbarcleanup_MessageList_Show");
        setStatusBarColorRes(R.color.gradient_blue_start);
        titleBar.setBarBackgroundColor(ContextCompat.getColor(this, R.color.gradient_blue_start));
        titleBar.setSubPageTitle(R.string.Notificationbarcleanup_name);
        titleBar.setPageRightBtn(this, R.drawable.ic_notification_clean_setting, -1);

        ((TextView) mLayoutEmpty.findViewById(R.id.tv_empty)).setText(R.string.PictureCleanup_None);
        adapter = new NotificationInfoAdapter(null);
        mRecyclerView.setLayoutManager(new WrapContentLinearLayoutManager(this));

        // 弹出引导弹窗
        if (!PrefsManager.getInstance().getBoolean("notification_clean_list_has_show_guide", false)) {
            // The flag is written before the dialog is shown, so the guide is offered at most
            // once, even when the activity is finishing and the dialog is skipped.
            PrefsManager.getInstance().putBoolean("notification_clean_list_has_show_guide", true);
            reportEvent("Notificationbarcleanup_Guide_Show");
            if (!isFinishing()) {
                new NotificationCleanGuideDialog().showDialog(getSupportFragmentManager());
            }
        }

        // The overlay is added to the content frame rather than the activity layout, so it covers
        // the whole content area; it stays GONE until startCleanAnimation.
        FrameLayout container = getWindow().getDecorView().findViewById(android.R.id.content); // 获取整个建立Activity背景的容器
        if (container != null) {
            cleanAnimView = LayoutInflater.from(this).inflate(R.layout.layout_notification_list_clean_ani, container, false);
            rotateView = cleanAnimView.findViewById(R.id.rotate_view);
            container.addView(cleanAnimView);
            cleanAnimView.setVisibility(View.GONE);
        }

        loadNotifications();
    }

    @Override
    public void initData() {
        // When the store is empty on entry, leaving the screen is treated like a finished clean
        // and no CounterHolder is posted.
        if (!daoHelper.hasMsg()) {
            hasCleaned = true;
        }

        OnItemSwipeListener listener = new OnItemSwipeListener() {
            public void onItemSwipeStart(RecyclerView.ViewHolder viewHolder, int position) {
            }

            public void clearView(RecyclerView.ViewHolder viewHolder, int position) {
            }

            public void onItemSwiped(RecyclerView.ViewHolder viewHolder, int position) {
                // Rows without a NotificationInfo are ignored and nothing is deleted.
                NotificationSection item = adapter.getItem(position);
                final NotificationInfo info = item.t;
                if (info == null) {
                    return;
                }
                // Deletes on the io thread and handles the result on the main thread. The list is
                // reloaded only when the package has no records left with the same isOld flag:
                // removing a package's last new notification reloads, while removing one of three
                // does not.
                rx.Observable.create((rx.Observable.OnSubscribe<Boolean>) subscriber -> {
                    subscriber.onNext(daoHelper.deleteOneById(info.getId()));
                }).subscribeOn(rx.schedulers.Schedulers.io()).observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                        .subscribe(success -> {
                            if (success) {
                                RxBus.getInstance().post(new ToggleOption());

                                // 重新刷新数据
                                if (info.getIsOld()) {
                                    if (daoHelper.queryNoteCountByPkg(info.getPackageName(), true) == 0) {
                                        L.log("refreshData 3");
                                        loadNotifications();
                                    }
                                } else {
                                    if (daoHelper.queryNoteCountByPkg(info.getPackageName(), false) == 0) {
                                        L.log("refreshData 4");
                                        loadNotifications();
                                    }
                                }

                            }
                        }, throwable -> {
                            L.log("deleteOneById error >>> " + throwable.toString());
                        });
            }

            public void onItemSwipeMoving(Canvas canvas, RecyclerView.ViewHolder viewHolder, float dX, float dY, boolean isCurrentlyActive) {
                // 获取透明度
                float alpha = 1 - Math.abs(dX) / swipeWidth;
                viewHolder.itemView.setAlpha(alpha);
                // Paints the canvas white behind the moving row.
                canvas.drawColor(ContextCompat.getColor(ProtectMsgListActivity.this, R.color.white));
            }
        };
        SwipeItemCallback itemTouchHelperCallback = new SwipeItemCallback(adapter);
        new ItemTouchHelper(itemTouchHelperCallback).attachToRecyclerView(mRecyclerView);
        // Rows can be swiped away in either horizontal direction.
        itemTouchHelperCallback.setSwipeMoveFlags(ItemTouchHelper.START | ItemTouchHelper.END);


        adapter.enableSwipeItem();
        adapter.setOnItemSwipeListener(listener);
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                reportEvent("NotificationProtectNewNotificationClick");

                try {
                    NotificationSection section = (NotificationSection) adapter.getItem(position);
                    NotificationInfo info = null;
                    // Header sections and sections without info fall through to the early return.
                    if (section != null && !section.isHeader) {
                        info = section.t;
                    }
                    if (section == null || info == null) {
                        return;
                    }
                    //点击通知打开App
                    if (pendingIntents != null) {
                        // Fires the app's own PendingIntent first; when it is missing or has been
                        // cancelled, the app's launcher activity is started instead.
                        pendingIntent = pendingIntents.get(info.getId());
                        if (pendingIntent != null) {
                            L.log("note info pendingIntent not null");
                            try {
                                pendingIntent.send();
                            } catch (PendingIntent.CanceledException e) {
                                L.log("note error: " + e.getMessage());
                                launchPackage(info.getPackageName());
                            }
                        } else {
                            L.log("note info pendingIntent null");
                            launchPackage(info.getPackageName());
                        }
                    } else {
                        launchPackage(info.getPackageName());
                    }

                    // Copied to final locals for use inside the lambda after the click returns.
                    final Long id = info.getId();
                    final boolean isOld = info.getIsOld();
                    final String packageName = info.getPackageName();
                    rx.Observable.create((rx.Observable.OnSubscribe<Boolean>) subscriber -> {
                        subscriber.onNext(daoHelper.deleteOneById(id));
                    }).subscribeOn(rx.schedulers.Schedulers.io()).observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                            .subscribe(success -> {
                                if (success) {
                                    // On success the row is removed by the position captured at
                                    // click time, and the full reload below happens only when the
                                    // package's group is now empty.
                                    adapter.getData().remove(position);
                                    adapter.notifyItemRemoved(position);
                                    if (isOld) {
                                        if (daoHelper.queryNoteCountByPkg(packageName, true) == 0) {
                                            L.log("refreshData 5");
                                            loadNotifications();
                                        }
                                    } else {
                                        if (daoHelper.queryNoteCountByPkg(packageName, false) == 0) {
                                            L.log("refreshData 6");
                                            loadNotifications();
                                        }
                                    }
                                    RxBus.getInstance().post(new ToggleOption());
                                }
                            }, throwable -> {
                                L.log("deleteOneById error >>> " + throwable.toString());
                            });
                } catch (Exception e) {
                    e.printStackTrace();
                    L.log("note click error >>> " + e.toString());
                }
            }
        });
        mRecyclerView.setAdapter(adapter);
    }

    @Override
    public void onRightClick() {
        reportEvent("Notificationbarcleanup_MessageList_Setting_Click");
        ActivityLauncher.startNotificationClean(this);
    }


    @Override
    public void onPause() {
        super.onPause();

        // 取消进入提示
        PrefsManager.getInstance().putBoolean("flag_have_new_notes", false);

        // Marks every stored record old in the database, then updates the in-memory rows to match,
        // so they redraw as old without a reload.
        markMessagesOld();

        List<NotificationSection> data = adapter.getData();
        for (NotificationSection section : data) {
            section.t.setIsOld(true);
        }
        adapter.notifyDataSetChanged();

        // CounterHolder is posted only when the user leaves without cleaning and the store was not
        // empty on entry.
        if (!hasCleaned) {
            RxBus.getInstance().post(new CounterHolder());
        }
    }


    @Override
    public void initListeners() {
        // As a sticky subscription it also receives an AlarmRegistry posted before this screen
        // started. A non-null alarm map replaces the current one, and an empty map removes the
        // sticky event and reloads the list.
        RxBus.getInstance().toObservableSticky(AlarmRegistry.class)
                .compose(bindToLifecycle())
                .subscribe(alarmRegistry -> {
                    if (alarmRegistry.alarms != null) {
                        pendingIntents = alarmRegistry.alarms;
                    }
                    if (pendingIntents.size() == 0) {
                        RxBus.getInstance().removeStickyEvent(AlarmRegistry.class);
                        loadNotifications();
                    }
                }, throwable -> {
                });

        // Each SyncTask event reloads the list on the main thread; bindToLifecycle ends these
        // subscriptions with the activity's lifecycle.
        RxBus.getInstance().toObservable(SyncTask.class)
                .compose(bindToLifecycle())
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread()).subscribe(syncTask -> loadNotifications(), throwable -> {
                });

        RxBus.getInstance().toObservable(SyncSession.class)
                .compose(bindToLifecycle())
                .subscribe(syncSession -> {
                }, throwable -> {
                });
    }

    @Override
    public void onDestroy() {
        // The icon cache is cleared before super.onDestroy, and running animations are cancelled
        // after it.
        if (adapter != null) {
            adapter.clearIconCache();
        }
        super.onDestroy();

        cancelAnimations();
    }

    // 启动未被启动的通知关联app
    public final void launchPackage(String packageName) {
        // getLaunchIntentForPackage returns null for a package that has no launcher activity, and
        // in that case nothing is started.
        Intent intent = getPackageManager().getLaunchIntentForPackage(packageName);
        if (intent != null) {
            startActivity(intent);
            L.log("note info ");
        }
    }

    public final void loadNotifications() {
        // Each record is wrapped in its own NotificationSection, and no header sections are made
        // here. A null query result gives an empty list, which shows the empty layout.
        rx.Observable.create((rx.Observable.OnSubscribe<List<NotificationSection>>) subscriber -> {
                    List<NotificationSection> msgs = new ArrayList<>();
                    List<NotificationInfo> noteInfos = daoHelper.queryAllNote();

                    if (noteInfos != null) {
                        for (NotificationInfo info :noteInfos) {
                            msgs.add(new NotificationSection(info));
                        }
                    }
                    subscriber.onNext(msgs);
                    // completes the stream
                    subscriber.onCompleted();
                })
                .subscribeOn(rx.schedulers.Schedulers.io()).observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(msgs -> showSections(msgs), throwable -> {
                });
    }

    public final void markMessagesOld() {
        daoHelper.setUpMsgIsOld();
    }

    public final void showSections(List<NotificationSection> list) {
        // Does nothing before the adapter exists or while the clean animation runs, so background
        // reloads cannot refill the list under the overlay; finishCleanup clears fanAnimation
        // before calling this.
        if (adapter == null || fanAnimation != null) return;

        sections = list;
        adapter.setNewData(list);
        // A null or empty list shows the empty layout; anything else shows the content layout.
        if (mLayoutContent != null && mLayoutEmpty != null) {
            if (list != null && !list.isEmpty()) {
                mLayoutContent.setVisibility(View.VISIBLE);
                mLayoutEmpty.setVisibility(View.GONE);
            } else {
                mLayoutContent.setVisibility(View.GONE);
                mLayoutEmpty.setVisibility(View.VISIBLE);
            }
        }
    }

    public void onCleanClick(View v) {
        reportEvent("Notificationbarcleanup_MessageList_Clean_Click");

        // Set first so that onPause, which runs as the activity finishes, does not post
        // CounterHolder.
        hasCleaned = true;
        if (sections != null) {
            // Collects the records behind the last shown sections and deletes them on the
            // computation thread without waiting. The animation starts at once, whatever the
            // outcome of the delete.
            List<NotificationInfo> list = new ArrayList<>();
            for (NotificationSection section : sections) {
                if (section.t != null) {
                    list.add(section.t);
                }
            }
            Observable.just(1).map(integer -> {
                return daoHelper.delete(list);
            }).subscribeOn(Schedulers.computation()).subscribe(aBoolean -> {
            }, throwable -> {
            });
        }

        startCleanAnimation();
    }

    /**
     * Shows the overlay and starts three effects that share animDuration: the fan spin, the
     * percent counter and the chain of grains. The end of the percent animator is what drives
     * finishCleanup.
     */
    public final void startCleanAnimation() {
        // 清理动画
        cleanAnimView.setVisibility(View.VISIBLE);
        View fanView = cleanAnimView.findViewById(R.id.iv_fan);
        TextView tvProgress = cleanAnimView.findViewById(R.id.tv_percent);
        // Rotates around the view's centre by 360 degrees per second of duration: 2500 ms gives 0
        // to 900 degrees, which is two and a half turns.
        fanAnimation = new RotateAnimation(0f, 360f * animDuration / 1000,
                Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
        fanAnimation.setDuration(animDuration);
        AccelerateInterpolator accelerateInterpolator = new AccelerateInterpolator();
        fanAnimation.setInterpolator(accelerateInterpolator);
        fanView.startAnimation(fanAnimation);

        percentAnimator = new ValueAnimator();
        percentAnimator.setFloatValues(0, 1);
        percentAnimator.setInterpolator(new AccelerateDecelerateInterpolator());
        percentAnimator.setDuration(animDuration);
        percentAnimator.addUpdateListener(animation -> {
            float value = animation.getAnimatedFraction();
            // The fraction is truncated, so 0.374 shows "37%", and "100%" appears only at the very
            // end.
            tvProgress.setText(String.format(Locale.ENGLISH, "%d%%", (int) (value * 100)));
        });
        percentAnimator.addListener(new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(Animator animation) {
            }

            @Override
            public void onAnimationEnd(Animator animation) {
                // ValueAnimator.cancel also delivers onAnimationEnd, so this check is what keeps a
                // cancelled run from reaching finishCleanup once the activity is finishing.
                if (isFinishing()) {
                    return;
                }
                finishCleanup();
            }

            @Override
            public void onAnimationCancel(Animator animation) {
            }

            @Override
            public void onAnimationRepeat(Animator animation) {
            }
        });
        percentAnimator.start();

        // Starts the grain chain with the first drawable.
        animateGrain(0);
    }

    /**
     * The animation fields are cleared first, so showSections(null) is no longer blocked and
     * animateGrain stops chaining. It then shows the empty state, opens the result screen with 4
     * and 0L, finishes and posts LevelHolder.
     */
    public final void finishCleanup() {
        reportEvent("Notificationbarcleanup_MessageList_Cleaned_Show");
        fanAnimation = null;
        percentAnimator = null;

        showSections(null);
        ActivityLauncher.showJunkCleanResult(ProtectMsgListActivity.this, 4, 0L);
        finish();

        RxBus.getInstance().post(new LevelHolder());
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        // super.onBackPressed runs first; the extra cancel-and-finish step applies only while a
        // clean animation is running.
        if (fanAnimation != null) {
            cancelAnimations();
            finish();
        }
    }

    public final void animateGrain(int index) {
        // The chain stops when the clean ends, when the activity finishes, or after all six grains
        // have been added. At 450 ms apart they start at 0, 450, …, 2250 ms, which is before the
        // 2500 ms run ends.
        if (fanAnimation == null || isFinishing() || index >= grainDrawables.length) return;

        // Inflated without a parent, so its 200 dp square layout params are set by hand before it
        // is added.
        View rootView = LayoutInflater.from(getBaseContext()).inflate(R.layout.layout_add_photo_item, null);
        int widthHeight = DensityUtils.dp2px(200.f);
        RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(widthHeight, widthHeight);
        params.addRule(RelativeLayout.CENTER_IN_PARENT);
        rootView.setLayoutParams(params);

        ImageView photo = rootView.findViewById(R.id.iv_photo);
        photo.setImageResource(grainDrawables[index]);
        Animation grainAnim = AnimationUtils.loadAnimation(getBaseContext(), R.anim.compose_notification_clean_rotation_scale);
        grainAnim.setDuration(animDuration);
        grainAnim.setInterpolator(new AccelerateInterpolator());
        if (rotateView != null) {
            rotateView.addView(rootView);
        }

        // Keeps each grain in its final transformed state after its animation ends instead of
        // snapping back.
        grainAnim.setFillAfter(true);
        rootView.startAnimation(grainAnim);

        int delay = 450;
        // Each call schedules the next index on the handler, so the grains appear one after
        // another rather than all at once.
        handler.postDelayed(() -> animateGrain(index + 1), delay);
    }

    /**
     * Cancels only the animations that were started; the fields remain set until finishCleanup
     * clears them.
     */
    public final void cancelAnimations() {
        if (fanAnimation != null) {
            fanAnimation.cancel();
        }

        if (percentAnimator != null) {
            percentAnimator.cancel();
        }
    }
}
