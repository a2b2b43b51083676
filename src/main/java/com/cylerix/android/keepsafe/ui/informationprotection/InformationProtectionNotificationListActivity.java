/*
 * Shows the notifications stored by the DAO helper as a swipeable list and lets the user open or
 * delete single entries or clean them all. The DAO helper is created in initExtras, setupViews
 * builds the adapter and the hidden clean-animation overlay, and initData attaches swipe and click
 * handling to that adapter, so it needs both to exist already. Loading runs on an io thread and
 * hands results to updateList on the main thread. While a clean runs, fanAnimation is non-null and
 * updateList drops every update until openResultPage nulls it. RxBus events can replace the
 * PendingIntent map, reload the list or jump to the result page.
 */
package com.cylerix.android.keepsafe.ui.informationprotection;

import android.animation.Animator;
import android.animation.ValueAnimator;
import android.app.PendingIntent;
import android.content.Context;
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

import com.cylerix.android.keepsafe.data.local.helper.InformationProtectionNotificationDaoHelper;
import com.cylerix.android.keepsafe.data.model.InformationProtectionNotification;
import com.cylerix.android.keepsafe.data.model.NotificationInfo;
import com.cylerix.android.keepsafe.data.model.NotificationSection;
import com.cylerix.android.keepsafe.ui.base.BaseActivity;
import com.cylerix.android.keepsafe.ui.notificationmanage.NotificationCleanGuideDialog;
import com.cylerix.android.keepsafe.ui.notificationmanage.NotificationInfoAdapter;
import com.cylerix.android.keepsafe.ui.notificationmanage.WrapContentLinearLayoutManager;
import com.chad.library.adapter.base.BaseViewHolder;
import com.chad.library.adapter.base.listener.OnItemSwipeListener;
import com.honor.myclear.mysjql.R;
import com.pelrivik.android.base.utils.L;

import app.base.ui.RxBus;
import app.dimens.DensityUtils;
import app.util2.PrefsManager;
import app.util.ScreenUtils;
import app.util3.AdDisplayer;
import app.util3.AdPlacement;
import app.appinstall.scan.AlarmHolder;
import app.appinstall.scan.LevelHolder;
import app.appinstall.scan.SyncHint;
import app.appinstall.scan.SyncSession;
import app.appinstall.scan.SyncTask;
import app.appinstall.scan.ToggleOption;
import app.module.core.main.view.swipe.SwipeItemCallback;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;


public class InformationProtectionNotificationListActivity extends BaseActivity {

    public RecyclerView mRecyclerView;
    public View mLayoutEmpty;
    public View mLayoutContent;
    public ValueAnimator percentAnimator;
    public RotateAnimation fanAnimation;
    /**
     * Shared length in milliseconds of the fan spin, the percent counter and each grain animation.
     */
    public int animDuration = 3000;

    public View cleanAnimLayout;
    public RelativeLayout rotateView;
    /**
     * Read by playGrainStep, one entry per step, so the array length (six) sets how many grain
     * views a clean adds.
     */
    public int[] grainDrawables = {
            R.drawable.ic_notification_clean_grain1,
            R.drawable.ic_notification_clean_grain2,
            R.drawable.ic_notification_clean_grain3,
            R.drawable.ic_notification_clean_grain4,
            R.drawable.ic_notification_clean_grain5,
            R.drawable.ic_notification_clean_grain1,
    };

    public NotificationInfoAdapter adapter;
    public InformationProtectionNotificationDaoHelper daoHelper;
    public List<NotificationSection> sections;
    /**
     * Keyed by notification id; the click handler sends the matching PendingIntent. Replaced
     * wholesale by an AlarmHolder event that carries a non-null map.
     */
    public ArrayMap<Long, PendingIntent> pendingIntents = new ArrayMap<>();
    public PendingIntent currentPendingIntent;

    /**
     * Cleared by endCleanAnimation and by onDestroy; no other code in this class reads it.
     */
    public boolean resultOnAnimEnd = true;
    public Handler handler = new Handler();
    public boolean shouldRefresh;
    public static String EXTRA_FROM_NOTIFICATION = "extra_from_notification";

    /**
     * Swipe length that drives the item fully transparent in onItemSwipeMoving; read once when the
     * activity object is built.
     */
    public int swipeDistance = ScreenUtils.getScreenWidth();


    @Override
    public void initData() {
        // An empty store sets shouldRefresh; no other code in this class reads the flag.
        if (!daoHelper.hasMsg()) {
            shouldRefresh = true;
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
                // The deletion below goes by the stored id, so an entry without NotificationInfo
                // is skipped.
                NotificationSection section = adapter.getItem(pos);
                NotificationInfo info = section.t;
                if (info == null) {
                    return;
                }

                rx.Observable.create((rx.Observable.OnSubscribe<Boolean>) emitter -> {
                    emitter.onNext(daoHelper.deleteOneById(info.getId()));
                }).subscribeOn(rx.schedulers.Schedulers.io())
                        .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                        .subscribe(isDelSuccess -> {
                            // A reload happens only once the package has no stored entries left
                            // with the same old/new flag as the removed one.
                            if (isDelSuccess) {
                                RxBus.getInstance().post(new ToggleOption());
                                if (info.getIsOld()) {
                                    if (daoHelper.queryNoteCountByPkg(info.getPackageName(), true) == 0) {
                                        L.d("refreshData 3");
                                        loadNotifications();
                                    }
                                } else {
                                    if (daoHelper.queryNoteCountByPkg(info.getPackageName(), false) == 0) {
                                        L.d("refreshData 4");
                                        loadNotifications();
                                    }
                                }
                            }
                        }, throwable -> {
                            L.d("deleteOneById error >>> " + throwable.toString());
                        });
            }

            @Override
            public void onItemSwipeMoving(Canvas canvas, RecyclerView.ViewHolder viewHolder, float dX, float dY, boolean isCurrentlyActive) {
                //用户滑动时改变Item的透明度
                float alpha = 1 - Math.abs(dX) / swipeDistance;
                viewHolder.itemView.setAlpha(alpha);
                // Paints the row background white behind the fading item.
                canvas.drawColor(ContextCompat.getColor(InformationProtectionNotificationListActivity.this, R.color.white));
            }
        };

        SwipeItemCallback mCallback = new SwipeItemCallback(adapter);
        ItemTouchHelper itemTouchHelper = new ItemTouchHelper(mCallback);
        itemTouchHelper.attachToRecyclerView(mRecyclerView); // 2.绑定RecyclerView
        // Allows swiping in both horizontal directions.
        mCallback.setSwipeMoveFlags(ItemTouchHelper.START | ItemTouchHelper.END);
        adapter.enableSwipeItem();
        adapter.setOnItemSwipeListener(onItemSwipeListener);

        adapter.setOnItemClickListener((adapter, view, position) -> {
            try {
                NotificationSection section = (NotificationSection) adapter.getItem(position);
                // Header rows and rows without info are not clickable.
                if (section == null || section.isHeader) {
                    return;
                }
                NotificationInfo info = section.t;
                if (info == null) {
                    return;
                }
                // Opens the notification through its stored PendingIntent when there is one; if it
                // is missing or cancelled, the app's launcher intent is used instead.
                if (pendingIntents != null) {
                    currentPendingIntent = pendingIntents.get(info.getId());
                    if (currentPendingIntent != null) {
                        // 点击通知栏打开
                        L.d("note info pendingIntent not null");
                        try {
                            currentPendingIntent.send();
                        } catch (PendingIntent.CanceledException e1) {
                            L.d("note error: " + e1.getMessage());
                            launchApp(info.getPackageName());
                        }
                    } else {
                        L.d("note info pendingIntent null");
                        launchApp(info.getPackageName());
                    }
                } else {
                    launchApp(info.getPackageName());
                }

                // 删除item
                Long infoId = info.getId();
                boolean isOld = info.getIsOld();
                String packageName = info.getPackageName();
                rx.Observable.create((rx.Observable.OnSubscribe<Boolean>) emitter -> {
                    emitter.onNext(daoHelper.deleteOneById(infoId));
                }).subscribeOn(rx.schedulers.Schedulers.io())
                        .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                        .subscribe(isDelSuccess -> {
                            if (isDelSuccess) {
                                // The row is removed by the position captured at click time, after
                                // the io-thread delete completes.
                                adapter.getData().remove(position);
                                adapter.notifyItemRemoved(position);
                                if (isOld) {
                                    if (daoHelper.queryNoteCountByPkg(packageName, true) == 0) {
                                        L.d("refreshData 5");
                                        loadNotifications();
                                    }
                                } else {
                                    if (daoHelper.queryNoteCountByPkg(packageName, false) == 0) {
                                        L.d("refreshData 6");
                                        loadNotifications();
                                    }
                                }

                                RxBus.getInstance().post(new ToggleOption());
                            }
                        }, throwable -> {
                            L.d("deleteOneById error >>> " + throwable.toString());
                        });

            } catch (Exception e) {
                e.printStackTrace();
                L.d("note click error >>> " + e.toString());
            }
        });
        mRecyclerView.setAdapter(adapter);
    }

    @Override
    public void initListeners() {
        RxBus.getInstance()
                .toObservableSticky(AlarmHolder.class)
                .compose(bindToLifecycle())
                .subscribe(holder -> {
                    // The sticky event may arrive right after subscribing; a null map leaves the
                    // current one in place.
                    if (holder.alarms != null) {
                        pendingIntents = holder.alarms;
                    }
                    // An empty map means there is nothing to wait for, so the sticky event is
                    // cleared and the list reloaded.
                    if (pendingIntents.size() == 0) {
                        RxBus.getInstance().removeStickyEvent(AlarmHolder.class);
                        loadNotifications();
                    }
                }, throwable -> {
                });

        RxBus.getInstance().toObservable(SyncTask.class)
                .compose(bindToLifecycle())
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(syncTask -> {
                    loadNotifications();
                }, throwable -> {
                });
        RxBus.getInstance()
                .toObservable(SyncSession.class)
                .compose(bindToLifecycle())
                .subscribe(syncSession -> {

                }, throwable -> {
                });
        // A SyncHint skips any running animation and goes straight to the result page.
        RxBus.getInstance()
                .toObservable(SyncHint.class)
                .compose(bindToLifecycle())
                .subscribe(syncHint -> {
                    openResultPage();
                }, throwable -> {
                });
    }

    @Override
    public void initExtras() {
        daoHelper = new InformationProtectionNotificationDaoHelper();
    }

    public final void cancelAnimations() {
        if (fanAnimation != null) {
            fanAnimation.cancel();
        }
        if (percentAnimator != null) {
            percentAnimator.cancel();
        }
    }

    /**
     * fanAnimation is nulled before updateList(null) because updateList ignores calls while it is
     * set; this clears the adapter before the activity finishes.
     */
    public final void openResultPage() {
        reportEvent("InformationProtection_MessageList_Cleaned_Show");
        fanAnimation = null;
        percentAnimator = null;
        updateList(null);
        startActivityByClass(InformationProtectionResultActivity.class);
        finish();
        RxBus.getInstance().post(new LevelHolder(1));
    }

    /**
     * Builds one item section per stored note off the main thread, then swaps them into the
     * adapter. Errors are swallowed, leaving the current list shown.
     */
    public final void loadNotifications() {
        rx.Observable
                .create((rx.Observable.OnSubscribe<List<NotificationSection>>) emitter -> {
                    List<NotificationSection> list = new ArrayList<>();
                    List<InformationProtectionNotification> notes = daoHelper.queryAllNote();
                    for (InformationProtectionNotification note: notes) {
                        NotificationInfo info = new NotificationInfo(note.getId(), note.getPackageName(), note.getAppName(), note.getTitle(), note.getText(), note.getTime(), note.getIcon(), note.getIsOld());
                        NotificationSection section = new NotificationSection(info);
                        list.add(section);
                    }
                    emitter.onNext(list);
                })
                .subscribeOn(rx.schedulers.Schedulers.io())
                .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(list -> {
                    updateList(list);
                }, throwable -> {
                });
    }

    public final void markMessagesOld() {
        daoHelper.setUpMsgIsOld();
    }

    /**
     * Runs when the percent animator ends on its own.
     */
    public final void endCleanAnimation() {
        resultOnAnimEnd = false;
        openResultPage();
    }

    /**
     * Starts three animations together, the fan spin, the percent counter and the grain chain, and
     * reveals the overlay added in setupViews. From here fanAnimation is non-null, which blocks
     * updateList and lets playGrainStep run.
     */
    public final void startCleanAnimation() {
        cleanAnimLayout.setVisibility(View.VISIBLE);
        View ivFan = cleanAnimLayout.findViewById(R.id.iv_fan);
        TextView tvPercent = cleanAnimLayout.findViewById(R.id.tv_percent);

        // Spins about the view's centre by animDuration * 360 / 1000 degrees: 3000 ms gives 1080
        // degrees, three full turns.
        fanAnimation = new RotateAnimation(0, ((float) animDuration) * 360f / 1000f, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
        fanAnimation.setDuration(animDuration);
        AccelerateInterpolator interpolator = new AccelerateInterpolator();
        fanAnimation.setInterpolator(interpolator);
        ivFan.startAnimation(fanAnimation);

        percentAnimator = new ValueAnimator();
        percentAnimator.setFloatValues(0f, 1f);
        percentAnimator.setInterpolator(new AccelerateDecelerateInterpolator());
        percentAnimator.setDuration(animDuration);
        percentAnimator.addUpdateListener(animation -> {
            // The fraction is scaled to a whole percent: fraction 0.426 shows "42%".
            float degree = 100 * animation.getAnimatedFraction();
            tvPercent.setText(String.format(Locale.ENGLISH, "%d%%", (int) degree));
        });
        percentAnimator.addListener(new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(Animator animation) {

            }

            @Override
            public void onAnimationEnd(Animator animation) {
                // ValueAnimator.cancel() also delivers onAnimationEnd, so a cancel during back or
                // destroy would otherwise open the result page of a finishing activity.
                if (isFinishing()) {
                    return;
                }
                endCleanAnimation();
            }

            @Override
            public void onAnimationCancel(Animator animation) {

            }

            @Override
            public void onAnimationRepeat(Animator animation) {

            }
        });
        percentAnimator.start();

        playGrainStep(0);
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        // Only while a clean is running: stops its animations and ensures the activity finishes.
        if (fanAnimation != null) {
            cancelAnimations();
            finish();
        }
    }

    /**
     * Deletes every note in the current sections on a computation thread without waiting for the
     * result, then starts the animation at once. The result page opens when the animation ends,
     * not when the delete completes.
     */
    public void onCleanClick(View view) {
        reportEvent("InformationProtection_MessageList_Clean_Click");
        shouldRefresh = true;

        // delete clean list
        if (sections != null) {
            List<InformationProtectionNotification> notes = new ArrayList<>();
            for (NotificationSection section : sections){
                if (section.t != null) {
                    NotificationInfo info = section.t;
                    InformationProtectionNotification note = new InformationProtectionNotification(info.getId(),info.getPackageName(), info.getAppName(),info.getTitle(), info.getText(), info.getTime(), info.getIcon(), info.getIsOld());
                    notes.add(note);
                }
            }
            io.reactivex.Observable.just(1)
                    .map(cleanData -> daoHelper.delete(notes))
                    .subscribeOn(io.reactivex.schedulers.Schedulers.computation())
                    .subscribe(r -> {
                    }, throwable -> {
                    });
        }
        startCleanAnimation();
    }

    @Override
    public void setupViews(Bundle savedInstanceState) {
        // Informs the ad displayer of the interstitial placement before the page is shown.
        AdDisplayer.INSTANCE.onPlacementChanged(AdPlacement.Companion.getInterstitialPosition());
        if (getIntent().getBooleanExtra(EXTRA_FROM_NOTIFICATION, false)) {
            reportEvent("InformationProtection_Spamnotification_Clean_Show");
            reportEvent("intoapp_fromnotification");
        }
        reportEvent("InformationProtection_MessageList_Show");
        setStatusBarColorRes(R.color.gradient_blue_start);
        titleBar.setBarBackgroundColor(getResources().getColor(R.color.gradient_blue_start));
        titleBar.setSubPageTitle(R.string.InformationProtection_Title);
        titleBar.setPageRightBtn(this, R.drawable.ic_notification_clean_setting, -1);
        TextView space = mLayoutEmpty.findViewById(R.id.tv_empty);
        space.setText(R.string.PictureCleanup_None);

        adapter = new NotificationInfoAdapter(null);
        mRecyclerView.setLayoutManager(new WrapContentLinearLayoutManager(this));

        // Shows the guide dialog only the first time; the flag is stored before the dialog is
        // shown.
        boolean hasShowGuide = PrefsManager.getInstance().getBoolean("information_protection_list_has_show_guide", false);
        if (!hasShowGuide) {
            PrefsManager.getInstance().putBoolean("information_protection_list_has_show_guide", true);
            reportEvent("InformationProtection_Guide_Show");
            new NotificationCleanGuideDialog().show(getSupportFragmentManager(), "NotificationCleanGuideDialog");
        }


        // The overlay is added on top of the window content so it can cover the whole page; it
        // stays GONE until a clean starts.
        FrameLayout rootView = getWindow().getDecorView().findViewById(android.R.id.content);
        if (null != rootView) {
            cleanAnimLayout = LayoutInflater.from(this).inflate(R.layout.layout_notification_list_clean_ani, rootView, false);
            rotateView = cleanAnimLayout.findViewById(R.id.rotate_view);
            rootView.addView(cleanAnimLayout);
            cleanAnimLayout.setVisibility(View.GONE);
        }

        loadNotifications();
    }

    /**
     * Stores the list in sections, which onCleanClick reads, and shows the empty layout for a null
     * or empty list. It does nothing while the clean animation is running.
     */
    public final void updateList(List<NotificationSection> noteList) {
        if (adapter == null || fanAnimation != null) {
            return;
        }
        sections = noteList;
        adapter.setNewData(noteList);
        if (mLayoutContent == null || mLayoutEmpty == null) {
            return;
        }
        if (noteList == null || noteList.isEmpty()) {
            mLayoutContent.setVisibility(View.GONE);
            mLayoutEmpty.setVisibility(View.VISIBLE);
        } else {
            mLayoutContent.setVisibility(View.VISIBLE);
            mLayoutEmpty.setVisibility(View.GONE);
        }
    }

    /**
     * getLaunchIntentForPackage returns null for packages without a launchable activity; nothing
     * starts then.
     */
    public final void launchApp(String packageName) {

        Intent intent = this.getPackageManager().getLaunchIntentForPackage(packageName);
        if (intent != null) {
            startActivity(intent);
            L.d("note info ");
        }
    }

    /**
     * Adds one grain image per step to rotateView and schedules the next step 450 ms later. With
     * six drawables, steps start at 0, 450, ... 2250 ms, within the 3000 ms clean. The chain stops
     * early when fanAnimation is null or the activity is finishing.
     */
    public final void playGrainStep(int step) {
        if (fanAnimation == null) {
            return;
        }
        if (isFinishing()) {
            return;
        }
        if (step >= grainDrawables.length) {
            return;
        }

        Context context = this.getBaseContext();
        View grainItemView = LayoutInflater.from(context).inflate(R.layout.layout_add_photo_item, null);
        int width = DensityUtils.dp2px(200);
        RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(width, width);
        layoutParams.addRule(RelativeLayout.CENTER_IN_PARENT);

        grainItemView.setLayoutParams(layoutParams);

        ImageView ivRotate = grainItemView.findViewById(R.id.iv_photo);
        ivRotate.setImageResource(grainDrawables[step]);

        Animation animation = AnimationUtils.loadAnimation(context, R.anim.compose_notification_clean_rotation_scale);
        animation.setDuration(animDuration);
        animation.setInterpolator(new AccelerateInterpolator());
        if (rotateView != null) {
            rotateView.addView(grainItemView); //添加到布局中
        }

        // Keeps each grain at its end state so finished grains do not snap back while later ones
        // play.
        animation.setFillAfter(true); //设置动画结束后保持当前的位置（即不返回到动画开始前的位置)
        grainItemView.startAnimation(animation);

        handler.postDelayed(() -> playGrainStep(step + 1), 450);
    }

    @Override
    public void onRightClick() {
        reportEvent("InformationProtection_MessageList_Setting_Click");
        startActivity(new Intent(this, InformationProtectionActivity.class));
    }

    /**
     * Leaving the page marks every message as old, both in the DAO and in the shown items, and
     * clears the new-notes preference flag.
     */
    @Override
    public void onPause() {
        super.onPause();
        PrefsManager.getInstance().putBoolean("flag_have_new_notes", false);
        markMessagesOld();
        List<NotificationSection> list = adapter.getData();
        for (NotificationSection section : list) {
            section.t.setIsOld(true);
        }
        adapter.notifyDataSetChanged();
    }

    @Override
    public void onDestroy() {
        if (adapter != null) {
            adapter.clearIconCache();
        }
        if (resultOnAnimEnd) {
            resultOnAnimEnd = false;
        }
        // Cancelling runs after super.onDestroy(); the onAnimationEnd callback checks isFinishing
        // before acting.
        super.onDestroy();
        cancelAnimations();
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_notification_list;
    }
}
