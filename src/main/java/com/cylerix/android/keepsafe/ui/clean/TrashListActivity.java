/*
 * Runs the junk-file scan screen: it shows scan progress per category, then slides in a grouped
 * list of found junk where the user checks, cleans or ignores items, and finally hands off to a
 * result page. A TrashCleanPresenter created in initExtras drives the scan and calls back through
 * the TrashCleanView methods (state changes, per-category completion, scan finished, selected size
 * changed, best completed). RxBus subscriptions feed the current scan path, a running trash size
 * and ad objects into the views. The list is built in two steps: initRecyclerView installs the
 * header adapter and item animator, and setupAdapters, run when the scan state becomes 2, adds the
 * group adapter. That adapter's callbacks update the presenter's selection, shrink group and child
 * sizes and remove emptied rows. The flags isBestCompleted and showAdFlag are saved with the
 * instance state, so a screen that already completed sets isSkipInit and skips re-initialisation
 * when it is recreated or resumed.
 */
package com.cylerix.android.keepsafe.ui.clean;

import android.Manifest;
import android.animation.Animator;
import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.view.ViewPropertyAnimator;
import android.view.ViewTreeObserver;
import android.view.animation.AnimationUtils;
import android.view.animation.LayoutAnimationController;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.DrawableRes;
import androidx.annotation.NonNull;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.airbnb.lottie.LottieAnimationView;
import com.cylerix.android.keepsafe.ui.base.BaseActivity;
import com.cylerix.android.keepsafe.SafeApplication;
import com.cylerix.android.keepsafe.adapter.TrasjChildDetailsAdapter;
import com.cylerix.android.keepsafe.adapter.holder.TrashChildItemViewHolder;
import com.cylerix.android.keepsafe.data.model.TrashChild;
import com.cylerix.android.keepsafe.data.model.TrashGroup;
import com.cylerix.android.keepsafe.data.model.TrasjChildDetails;
import com.cylerix.android.keepsafe.ui.dialog.CommonDialog;
import com.cylerix.android.keepsafe.util.ADFrom;
import com.cylerix.android.keepsafe.util.RemoteType;
import com.cylerix.android.keepsafe.util.RemoteViewManager;
import com.cylerix.android.keepsafe.widget.CommonAdContainerView;
import com.cylerix.android.keepsafe.widget.FloatWindow;
import com.honor.myclear.mysjql.R;
import com.pelrivik.android.base.coustom.view.recycler.HFFrameLayout;
import com.pelrivik.android.base.utils.L;
import com.pelrivik.android.base.utils.PermissionsHelper;
import com.tencent.shadow.core.runtime.ShadowActivity;

import app.base.ui.AppContext;
import app.base.ui.RxBus;
import app.util2.ClickUtils;
import app.util2.PrefsManager;
import app.util2.StorageUtils;
import app.util2.size.FileSize;
import app.core.base.common.view.recycler.grouped.base.GroupDividerDecoration;
import app.core.base.common.view.recycler.header.HeaderAdapter;
import analytics.event2.EventTracker;
import app.util.ScreenUtils;
import app.shared.main.core.adapter.TrashGroupAdapter;
import app.appinstall.scan.NamedItem;
import app.appinstall.scan.SyncToken;
import app.appinstall.scan.TimedFlag;
import app.appinstall.scan.ValueHolder;
import app.config2.AppConfig;
import app.clean.model.AccelerateScanMarker;
import app.push.ManualPushTrigger;
import app.clean.trash.CleanAnimator;
import app.shared.main.core.ui.trash.GuideAnimatorListener;
import app.clean.trash.TrashCleanPresenter;
import app.clean.trash.TrashCleanView;
import app.util3.ABTestManager;
import app.util3.ActivityLauncher;
import app.util3.AdDisplayer;
import app.util3.JunkScanner;
import app.util3.NotiTheme;
import app.util3.FloatPermissionHelper;
import app.util3.PermissionChecker;
import app.shared.main.core.util.SimilarDataManager;
import app.util3.SizeFormatUtil;

import app.network.status.Destroyable;

import java.util.List;
import java.util.Locale;
import java.util.Timer;
import java.util.TimerTask;

import org.greenrobot.eventbus.EventBus;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

/**
 * Acts as the TrashCleanView for its presenter, so most UI changes arrive as presenter callbacks
 * rather than from the activity's own lifecycle code.
 */
public class TrashListActivity extends BaseActivity implements TrashCleanView {

    /**
     * handleIntent reads this extra as a string and compares it with the two notification values
     * below to pick which click event to report.
     */
    public static String KEY_FROM = "intent_param_from";
    public static String KEY_FROM_NOTIFICATION = "intent_param_from_notification";
    public static String KEY_FROM_NOTIFICATION_STATUS = "intent_param_from_notification_status";
    /**
     * Filled from the "extra_from" int extra in handleIntent and left at -1 when that extra is
     * absent; onScanStateChanged reports a distinct event for 0, 2 and 3, and finishWithResult
     * passes it to the result page.
     */
    public int sourceType = -1;
    /**
     * Written from isBestCompleted in onSaveInstanceState; when it is restored as true, setupViews
     * sets isSkipInit and returns before building any views.
     */
    public static String KEY_TRASH_LIST_OVER = "trash_list_is_over";
    public static String KEY_TRASH_LIST_SHOW_AD = "trash_list_is_show_ad";
    /**
     * Both are stored by onScanFinished and then passed to showScanResult, which fills the size
     * label and button text from them.
     */
    public FileSize totalSizeInfo, selectedSizeInfo;
    /**
     * dotCount always stays within 1..3 because dotRunnable wraps it back to 1 after 3.
     */
    public int scanType, dotCount = 1;

    /**
     * Bound to the main looper, so dotRunnable always runs on the UI thread whichever thread posts
     * it.
     */
    public Handler handler = new Handler(Looper.getMainLooper());


    /**
     * Set only once, by the one-shot global layout listener that setupAdapters registers.
     */
    public int topHeadHeight;
    public ViewGroup mLayoutMain;
    public ViewGroup lyTopHead;
    public RecyclerView trashRecyclerView;
    public ViewGroup lyScanItemList, lyTrashSize;
    public TextView funcButton;
    public ProgressBar pb;
    public ProgressBar mScanCacheLoading;
    public ProgressBar mScanUninstallLoading;
    public ProgressBar mScanAdLoading;
    public ProgressBar mScanApkLoading;
    public LottieAnimationView mScanCacheCompleted;
    public LottieAnimationView mScanUninstallCompleted;
    public LottieAnimationView mScanAdCompleted;
    public LottieAnimationView mScanApkCompleted;
    public TrashCleanPresenter presenter;
    public TextView mScanPath;
    public TextView mTvFuncLoading;
    public ValueAnimator loadingAnimator;
    public View mLayoutFunc;
    public View mLayoutTopInfo;
    public TextView trashSizeView;
    public TextView trashSizeType;
    /**
     * Holds the TimedFlag subscription from initListeners so onPause can dispose it when the
     * activity is finishing.
     */
    public Disposable disposable;
    public View guideView;
    /**
     * Set by onBestCompleted; onPause turns it into isSkipInit, and it is saved under
     * KEY_TRASH_LIST_OVER.
     */
    public boolean isBestCompleted = false;
    /**
     * Restored from saved state and read in onResume: after a completed clean, true makes onResume
     * call finishIfDone instead of running a pending presenter task.
     */
    public boolean showAdFlag = false;

    /**
     * Cleared by onBestCompleted, and in onStop when the activity is finishing and either
     * finishActivity is set or ads may show.
     */
    public boolean reportOnStop = true;
    /**
     * Raised by requestOverlayPermission and consumed by the next showGuideAnimation call, which
     * runs from onResume.
     */
    public boolean isWaitingForOverlayPermission;
    /**
     * At most one timer exists; startFloatWindowTimer creates it only when this is null, and
     * onStop, onDestroy or the timer's own task cancel it and null it out.
     */
    public Timer floatWindowTimer;
    /**
     * When true, initData and initListeners return at once and onResume takes the short path that
     * only checks the presenter's state.
     */
    public boolean isSkipInit = false;
    public int measuredHeadHeight;


    // 扫描中按钮后面的省略号动画
    public Runnable dotRunnable = new Runnable() {
        @Override
        public void run() {
            // Builds dotCount dots, so over successive runs the text reads ".", "..", "..." and
            // then starts again from ".".
            StringBuilder stringBuilder = new StringBuilder();
            for (int i = 0; i < dotCount; i++) {
                stringBuilder.append(".");
            }
            if (mTvFuncLoading != null) {
                mTvFuncLoading.setText(stringBuilder.toString());
            }
            // Increment and wrap: 1 becomes 2, 2 becomes 3, and 3 becomes 4 which is reset to 1.
            dotCount++;
            if (dotCount > 3) {
                dotCount = 1;
            }
            // The runnable re-posts itself every 400 ms. The chain stops only when
            // handler.removeCallbacks(dotRunnable) runs, in finish(), onDestroy or on scan state 2.
            handler.postDelayed(dotRunnable, 400);

        }
    };

    /**
     * Copied from AppConfig.eventSuffix when the activity is constructed, so later changes to that
     * static field are not seen here; most events are tracked once plain and once with this
     * suffix.
     */
    public String analyticsSuffix = AppConfig.eventSuffix;
    /**
     * Destroyed in onDestroy when it is Destroyable; the SyncToken subscriber adds the ad item
     * only while this is null.
     */
    public Object adObject;
    public TrashGroupAdapter trashAdapter;
    public HeaderAdapter headerAdapter;
    public CleanAnimator trashItemAnimator;

    public boolean finishActivity = false;
    /**
     * Overwritten by every ValueHolder event and set to true by addAdSyncItem; onStop destroys it
     * only when it is Destroyable.
     */
    public Object nativeAd;
    public LinearLayoutManager layoutManager;
    public CommonAdContainerView commonAdContainerView;
    /**
     * Set by showScanResult; it gates the SyncToken subscriber and makes onNewIntent rebuild views
     * and data.
     */
    public boolean scanFinish;


    @Override
    public int getLayoutId() {
        return R.layout.activity_trash_layout;
    }

    /**
     * Returns early when isSkipInit is set, so a screen that already completed does not scan
     * again. Otherwise it parses the intent into the presenter, loads similar-data state, posts an
     * AccelerateScanMarker on EventBus, applies the intent source, tracks show events, refreshes
     * similar data when the last refresh is old enough, and starts the scan.
     */
    @Override
    public void initData() {
        L.log("adasdsad:initData");
        if (isSkipInit) {
            return;
        }
        L.log("adasdsad:initData1");
        // parseIntent is called without a null check, so initExtras must already have created the
        // presenter.
        presenter.parseIntent(getIntent());
        SimilarDataManager.INSTANCE.load();
        EventBus.getDefault().post(new AccelerateScanMarker());
        handleIntent(getIntent());

        EventTracker.trackEvent("Clean_Scanning_Show", this);
        EventTracker.trackEvent("Clean_Scanning_Show" + analyticsSuffix, this);
        EventTracker.trackEvent("Clean_Mainpage_Show" + analyticsSuffix, this);


        // A missing key reads as 0, so on the very first run the elapsed time is huge and the
        // refresh below always happens.
        long oldTime = PrefsManager.getInstance().getLong("similar_data_stasrt_time", 0L);

        // Hours are computed by integer division, so a refresh needs at least 25 whole hours: 24 h
        // 59 min gives 24, which is not above 24, while 25 h gives 25 and refreshes, then stores
        // the current time.
        if ((System.currentTimeMillis() - oldTime) / (1000L * 60 * 60) > 24) {
            SimilarDataManager.INSTANCE.refresh();
            PrefsManager.getInstance().putLong("similar_data_stasrt_time", System.currentTimeMillis());
        }
        // A no-argument Handler uses the calling thread's looper, so startScan runs 100 ms later
        // on that thread, after initData has returned.
        new Handler().postDelayed(() -> {
            presenter.startScan();
        }, 100);
    }

    /**
     * Registers four RxBus subscriptions, each tied to the activity lifecycle by bindToLifecycle;
     * it is skipped entirely when isSkipInit is set.
     */
    @Override
    public void initListeners() {
        if (isSkipInit) {
            return;
        }
        // A sync token adds the ad item only if no ad object exists yet and the result list has
        // already been shown; errors are swallowed by the empty consumer.
        RxBus.getInstance().toObservable(SyncToken.class)
                .compose(bindToLifecycle())
                .subscribe(syncToken -> {
                    if (adObject == null) {
                        if (scanFinish) {
                            addAdSyncItem();
                        }
                    }
                }, throwable -> {
                });
        // Mirrors the name of each item being scanned into mScanPath; the buffer keeps every event
        // when the UI lags, and observeOn moves delivery to the main thread because setText
        // touches views.
        RxBus.getInstance().toObservable(NamedItem.class)
                .onBackpressureBuffer()
                .compose(this.bindToLifecycle())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(valueHolder -> {
                    if (mScanPath != null) {
                        mScanPath.setText(valueHolder.getName());
                    }
                }, e -> L.log("ScanningCommand err " + e.getMessage()));

        // Only this subscription is stored. onPause disposes it and sets it to null when finishing.
        disposable = RxBus.getInstance().toObservable(TimedFlag.class)
                .onBackpressureBuffer()
                .compose(bindToLifecycle())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(valueHolder -> {
                    // Only finished flags count: each one adds its getDurationMillis value to the
                    // presenter's trash size, and the label then shows the running total split
                    // into formatted value and unit.
                    if (presenter != null && valueHolder != null) {
                        if (valueHolder.isFinished()) {
                            presenter.addTrashSize(valueHolder.getDurationMillis());
                            if (null != trashSizeView) {
                                FileSize fileSize = StorageUtils.toSizeInfo(presenter.getTrashSize());
                                System.out.println("===================decimal:" + SizeFormatUtil.formatSizeValue(fileSize) + "=========:" + presenter.getTrashSize());
                                trashSizeView.setText(SizeFormatUtil.formatSizeValue(fileSize));
                                trashSizeType.setText(fileSize.unit);
                            }
                        }
                    }
                }, e -> L.log(e.getMessage()));

        // Keeps only the latest value; each new event replaces nativeAd.
        RxBus.getInstance().toObservable(ValueHolder.class)
                .onBackpressureBuffer()
                .compose(this.bindToLifecycle())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(valueHolder -> {
                            nativeAd = valueHolder.getValue();
                        }, e -> L.log(e.getMessage())
                );

    }

    /**
     * Creates the presenter with the application context and this view; initData, initListeners
     * and onResume use it, so this must run before them.
     */
    @Override
    public void initExtras() {
        presenter = new TrashCleanPresenter(getApplication(), this);
    }

    /**
     * 引导用户去开启悬浮窗权限
     */
    public final void showGuideView() {
        // The guide header is added only when at least one usage-stats permission is missing; with
        // none missing the method does nothing.
        List<String> list = PermissionChecker.INSTANCE.getUsageStatsMissingPermissions(this);
        if (list.size() > 0) {
            guideView = LayoutInflater.from(this).inflate(R.layout.item_trash_hend_guide_view, trashRecyclerView, false);
            // Added after the top info header that initRecyclerView placed first, so the guide
            // sits between it and the groups.
            headerAdapter.addHeaderView(guideView);
            reportEvent("JunkFile_ScanningResult_Powerfulcleanup_Show");
            // A tap reports the click, opens the usage-access request, and starts the one-second
            // polling timer only if the float permission is already held.
            guideView.findViewById(R.id.layout_item).setOnClickListener((view) -> {
                reportEvent("JunkFile_ScanningResult_Powerfulcleanup_Click");
                requestOverlayPermission();
                if (FloatPermissionHelper.hasFloatPermission()) {// 有权限直接开启倒计时显示
                    startFloatWindowTimer();
                }

            });
        }
    }

    /**
     * 返回扫描结果
     */
    public final void finishWithResult() {
        // The 0L size argument is passed as is; setResult must precede finish for the caller to
        // receive RESULT_OK.
        ActivityLauncher.showJunkCleanResult(this, sourceType, 0L);
        setResult(RESULT_OK);
        finish();
    }

    /**
     * 实际扫描到的总内存大小
     */
    public long calcTotalSize() {
        // Requires setupAdapters to have created trashAdapter. The sum takes the finest level
        // available: a group's total when it has no child list, a child's size when it has no
        // details, otherwise each detail's size. Example: children A (no details, size 10) and B
        // (details of 3 and 4, own size 9) give 10 + 3 + 4 = 17; B's own size is not used.
        TrashGroupAdapter adapter = trashAdapter;
        long totalSize = 0;
        List<TrashGroup> groupList = adapter.getGroups();

        for (TrashGroup group : groupList) {
            if (group.getChildList() == null) {
                totalSize += group.getTotalSize();
            } else
                for (TrashChild child : group.getChildList()) {
                    if (child.getDetails() == null) {
                        totalSize += child.getSize();
                    } else
                        for (TrasjChildDetails details : child.getDetails()) {
                            totalSize += details.getSize();
                        }
                }
        }
        return totalSize;
    }

    public final void initRecyclerView() {
        // The layout manager is created even when the list view is missing, but nothing else here
        // runs in that case.
        layoutManager = new LinearLayoutManager(this);
        if (trashRecyclerView == null) {
            return;
        }
        trashRecyclerView.setLayoutManager(layoutManager);
        //分组之间分割线
        GroupDividerDecoration groupDividerDecoration = new GroupDividerDecoration(this, DividerItemDecoration.VERTICAL);
        // GroupDividerDecoration draws the h_divider_between_group2 drawable between groups,
        // vertically.
        groupDividerDecoration.setDrawable(getDrawableById(R.drawable.h_divider_between_group2));
        trashRecyclerView.addItemDecoration(groupDividerDecoration);
        headerAdapter = new HeaderAdapter();
        //把头部的view 放进去占位
        if (mLayoutMain != null) {
            // A view can have only one parent, so mLayoutTopInfo is detached from mLayoutMain
            // before being handed to the header adapter as the list's first row.
            mLayoutMain.removeView(mLayoutTopInfo);
        }
        headerAdapter.addHeaderView(mLayoutTopInfo);
        // Only the header adapter is set now; setupAdapters later plugs the group adapter in as
        // its content.
        trashRecyclerView.setAdapter(headerAdapter);
        //item 动画
        trashItemAnimator = new CleanAnimator();
        // setupAdapters and removeChildItem both use trashItemAnimator, so initRecyclerView must
        // run before either.
        trashRecyclerView.setItemAnimator(trashItemAnimator);

    }

    /**
     * True unless the A/B test switches the mediation insert off; finishIfDone and onStop read it.
     */
    public final boolean canShowAd() {
        return !ABTestManager.INSTANCE.isAdMediationInsertOff();
    }

    /**
     * Runs when the scan state becomes 2. It builds a new group adapter from the presenter's
     * groups and wires its check, clean and ignore callbacks to the presenter and to this
     * activity's size and row bookkeeping.
     */
    public final void setupAdapters() {
        if (trashRecyclerView == null) {
            return;
        }
        // One-shot listener: after the first global layout it records lyTopHead's height and
        // unregisters itself, so later layouts do not overwrite topHeadHeight.
        trashRecyclerView.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                if (lyTopHead != null) {
                    topHeadHeight = lyTopHead.getHeight();
                }
                if (trashRecyclerView != null) {
                    trashRecyclerView.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                }
            }
        });
        //item 删除数据的结果回调  管理 动画结束时刷新 recyclerView
        trashItemAnimator.setOnRemoveFinishedListener(() -> {
            // The full refresh waits for the animator's change duration after a removal finishes,
            // so rows are rebound only once the removal animation is done.
            trashRecyclerView.postDelayed(
                    () -> trashAdapter.notifyDataSetChanged(),
                    trashItemAnimator.getChangeDuration());
        });
        trashAdapter = new TrashGroupAdapter();
        trashAdapter.setGroupList(presenter.getTrashGroups());
        // Every group toggle passes the adapter's whole group list so the presenter can recompute
        // the selection across all groups.
        trashAdapter.setOnGroupCheckListener((groupIndex, isChecked, group) -> {
            presenter.onGroupCheck(groupIndex, isChecked, group, trashAdapter.getGroups());
        });

        trashAdapter.setChildActionListener(new TrashChildItemViewHolder.ChildActionListener() {
            @Override
            public void onChildSelectChanged(int groupIndex, int childIndex, boolean value, TrashGroup group, TrashChild child) {
                presenter.onChildCheck(groupIndex, childIndex, value, group, child);
            }

            @Override
            public void onChildClean(int groupIndex, int childIndex, TrashGroup groupItem, TrashChild trashChild, boolean isForce) {
                // A selected child is unchecked first, so the presenter's selected total drops
                // before the item is ignored or removed. A whitelisted child (isForce false) is
                // ignored; a confirmed clean removes it.
                if (trashChild.isSelect()) {
                    presenter.onChildCheck(groupIndex, childIndex, false, groupItem, trashChild);
                }
                if (!isForce) {
                    presenter.ignoreTrash(groupItem, trashChild, null);
                } else {
                    presenter.cleanTrash(trashChild, groupItem, null);
                }
                // update group size
                groupItem.setTotalSize(groupItem.getTotalSize() - trashChild.getSize());
                removeChildItem(groupItem, trashChild, groupIndex, childIndex);
                refreshTrashSize();
            }

        });

        trashAdapter.setCleanCallback(new TrasjChildDetailsAdapter.CleanCallback() {
            @Override
            public void onSelectionChanged(boolean checked, TrashGroup groupItem, TrashChild trashChild, TrasjChildDetails trashChildDetails) {
                // 包含有多个内容的 item
                int groupIndex = trashAdapter.getGroups().indexOf(groupItem);
                int childIndex = groupItem.childList.indexOf(trashChild);
                presenter.onDetailCheck(groupIndex, childIndex, checked, groupItem, trashChild, trashChildDetails);
            }


            @Override
            public void onCleanConfirmed(TrashGroup groupItem, TrashChild trashChild, TrasjChildDetails trashChildDetails, boolean showCleanState, Runnable animationEndAction) {
                int groupIndex = trashAdapter.getGroups().indexOf(groupItem);
                int childIndex = groupItem.childList.indexOf(trashChild);

                // A selected child is unchecked for this detail first, so the presenter's selected
                // total drops before the detail is ignored or cleaned.
                if (trashChild.isSelect()) {
                    presenter.onDetailCheck(groupIndex, childIndex, false, groupItem, trashChild, trashChildDetails);
                }
                if (!showCleanState) {
                    presenter.ignoreTrash(groupItem, trashChild, trashChildDetails);
                } else {
                    presenter.cleanTrash(trashChild, groupItem, trashChildDetails);
                }
                // The detail leaves the child, and its size is taken from both the child and the
                // group. Example: a child of 30 with details of 10 and 20 loses the 10 and becomes
                // 20 with one detail, and its group total also falls by 10.
                trashChild.getDetails().remove(trashChildDetails);
                trashChild.setSize(trashChild.getSize() - trashChildDetails.getSize());
                groupItem.setTotalSize(groupItem.getTotalSize() - trashChildDetails.getSize());
                // The caller's animation action runs after the data has changed but before the row
                // removal below.
                if (animationEndAction != null) {
                    animationEndAction.run();
                }
                // A child stays in the list while it still has details; only a child whose last
                // detail was removed is taken out.
                if (trashChild.getDetails().size() > 0) {
                    refreshTrashSize();
                    return;
                }

                removeChildItem(groupItem, trashChild, groupIndex, childIndex);
                refreshTrashSize();

            }
        });

        headerAdapter.setContentAdapter(trashAdapter);

        // 数据加载完成绘制布局后调用
        trashAdapter.onDataLoaded();
        // Called last so the layout animation plays over rows bound from the new content adapter.
        playLayoutAnimation();
    }

    public final void playLayoutAnimation() {
        LayoutAnimationController controller = AnimationUtils.loadLayoutAnimation(getApplicationContext(), R.anim.layout_animation_from_right);
        if (trashRecyclerView != null) {
            trashRecyclerView.setLayoutAnimation(controller);
            // The data-set change on the header adapter makes every row rebind, so the newly set
            // layout animation applies to all of them when it is scheduled.
            trashRecyclerView.getAdapter().notifyDataSetChanged();
            if (mLayoutTopInfo != null) {
                ViewParent parent = mLayoutTopInfo.getParent();
                // Only a parent of type HFFrameLayout gets setCanAniamte(false); any other parent
                // is left as it is.
                if (parent instanceof HFFrameLayout) {
                    ((HFFrameLayout) parent).setCanAniamte(false);
                }
            }
            trashRecyclerView.scheduleLayoutAnimation();
        }
        if (lyTopHead != null) {
            measuredHeadHeight = lyTopHead.getMeasuredHeight();
        }
        L.log("headHeight = " + measuredHeadHeight);
    }

    /**
     * Finishes to the result page when the best clean has completed or ads are switched off; in
     * any other case it does nothing.
     */
    public final void finishIfDone() {
        if (finishActivity || !canShowAd()) {
            finishWithResult();
        }
    }


    @Override
    public void finish() {
        // Both handleBackConfirm and finishWithResult end in finish, so any exit through it also
        // stops the dot animation and the presenter's scan.
        super.finish();
        if (handler != null) {
            handler.removeCallbacks(dotRunnable);
        }
        if (presenter != null) {
            presenter.stopScan();
        }

    }

    public final void addAdSyncItem() {
        nativeAd = true;
    }

    /**
     * Chooses what back does from the presenter's status: while scanning or cleaning it asks for
     * confirmation, and in any other status, or with no presenter, it finishes at once. Any
     * exception is printed and back then does nothing.
     */
    public final void handleBackConfirm() {
        try {
            if (presenter != null && presenter.getStatus() == 1) {// 扫描中
                // No dialog is shown on an activity that is already finishing.
                if (!isFinishing()) {
                    new CommonDialog()
                            .setContent(getString(R.string.InterruptScanCheckContent))
                            .setConfirmText(getString(R.string.InterruptScan))
                            .setListener(new CommonDialog.ButtonListener() {
                                @Override
                                public void onCancel(Integer tag) {

                                }

                                @Override
                                public void onConfirm(Integer tag) {
                                    // Before leaving, the stored last home-ball status is copied
                                    // back into the current one; the default is 0 when no last
                                    // value exists.
                                    PrefsManager.getInstance().putInt("current_home_ball_execution_status",
                                            PrefsManager.getInstance().getInt("last_home_ball_execution_status", 0));
                                    finish();
                                }
                            }).show(getSupportFragmentManager(), "");
                }
            } else if (presenter != null && presenter.getStatus() == 2) {// 清理中
                // In this dialog the roles swap: confirm keeps cleaning via
                // presenter.onActionClick, while cancel restores the stored status and finishes.
                if (!isFinishing()) {
                    new CommonDialog()
                            .setContent(getString(R.string.InterruptCleanCheckContent))
                            .setConfirmText(getString(R.string.WhatsAppCleaning_Result_ButtonCleaning))
                            .setCancelText(getString(R.string.InterruptClean))
                            .setListener(new CommonDialog.ButtonListener() {
                                @Override
                                public void onCancel(Integer tag) {
                                    PrefsManager.getInstance().putInt("current_home_ball_execution_status",
                                            PrefsManager.getInstance().getInt("last_home_ball_execution_status", 0));
                                    finish();
                                }

                                @Override
                                public void onConfirm(Integer tag) {
                                    presenter.onActionClick();
                                }
                            }).show(getSupportFragmentManager(), "");
                }
            } else {
                finish();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Presenter callback once cleaning is done; setting isBestCompleted makes onPause raise
     * isSkipInit and the saved state record the finished list, and reportOnStop is cleared before
     * going to the result page.
     */
    @Override
    public void onBestCompleted() {
        L.log("adasdsad:isBestCompleted");
        finishActivity = true;
        isBestCompleted = true;
        reportOnStop = false;
        finishWithResult();
    }

    /**
     * super is not called, so back is handled only by handleBackConfirm; presses while already
     * finishing are ignored.
     */
    @Override
    public void onBackPressed() {
        if (isFinishing()) {
            return;
        }
        handleBackConfirm();

    }


    /**
     * Fast repeated clicks are dropped and only the layout_func view is handled. It tracks click
     * events, refreshes the TRASH remote view, hands the tap to presenter.onActionClick, whose
     * effect depends on the presenter's state, and records Clean as the current function and
     * module.
     */
    public void onClick(View view) {
        if (ClickUtils.isFastClick()) {
            return;
        }
        if (view.getId() == R.id.layout_func) {
            EventTracker.trackEvent("Clean_Mainpage_Click", this);
            EventTracker.trackEvent("Clean_Mainpage_Click" + analyticsSuffix, this);
            EventTracker.trackEvent("Sum_ScanResult_ButtonClean_Click" + analyticsSuffix, this);
            RemoteViewManager.INSTANCE.refresh(RemoteType.TRASH);
            if (presenter != null) {
                presenter.onActionClick();
            }
            AppConfig.currentFunction = "Clean";
            AppConfig.currentModule = "Clean";
        }

    }

    /**
     * Stops the dot animation, cancels the float-window timer and destroys adObject when it is
     * Destroyable; any exception from that is only logged.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        if (handler != null) {
            handler.removeCallbacks(dotRunnable);
        }
        if (null != floatWindowTimer) {
            floatWindowTimer.cancel();
            floatWindowTimer = null;
        }
        try {
            L.log("onDestroy native start");
            if (adObject != null) {
                if (adObject instanceof Destroyable) {
                    ((Destroyable) adObject).destroy();
                } else if (adObject instanceof Destroyable) {
                    ((Destroyable) adObject).destroy();
                }
            }
        } catch (Exception e) {
            L.log("onDestroy 异常" + e);
        }
    }

    /**
     * The new intent's source is applied first; if the result list was already shown, views and
     * data are rebuilt and initData starts a new scan, unless isSkipInit makes it return early.
     */
    @Override
    public void onNewIntent(Intent intent) {
        L.log("adasdsad:onNewIntent");
        super.onNewIntent(intent);
        this.handleIntent(intent);
        if (scanFinish) {
            // null skips the saved-state branch in setupViews, so the rebuild always takes the
            // fresh path.
            setupViews(null);
            initData();
        }
    }

    @Override
    public void onPause() {
        // Once the best clean has completed, any later resume or init is skipped.
        if (isBestCompleted) {
            isSkipInit = true;
        }
        L.log("adasdsad:onPause");
        // The TimedFlag subscription is disposed only when finishing; a plain pause keeps it
        // active.
        if (this.disposable != null && isFinishing()) {
            this.disposable.dispose();
            this.disposable = null;
        }
        if (this.presenter != null) {
            // Tells the presenter it is in the background; onResume sets it back to true only on
            // the normal path.
            this.presenter.setForeground(false);
        }
        super.onPause();
    }

    /**
     * After a completed clean with isSkipInit set, it only checks the presenter's state and then
     * either finishes when showAdFlag is set or runs a pending presenter task, and returns.
     * Otherwise it marks the presenter as foreground, resumes the scanner and checks whether the
     * usage-access guide can be animated away.
     */
    @Override
    public void onResume() {
        L.log("adasdsad:onResume");
        super.onResume();
        if (isSkipInit) {
            L.log("adasdsad:onResume1");
            if (isBestCompleted) {
                L.log("adasdsad:onResume2");
                if (presenter != null) {
                    L.log("adasdsad:onResume3");
                    presenter.checkState();
                    if (showAdFlag) {
                        finishIfDone();
                    } else if (presenter.hasPendingTask()) {
                        presenter.runPendingTask();
                    }
                }
                return;
            }
        }
        // Not null-checked, so the presenter must already exist on this path.
        presenter.setForeground(true);
        JunkScanner.getInstance().resumeScan();
        showGuideAnimation();
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        // Presenter state is written first, then the two flags; setupViews reads them back in the
        // same order.
        if (presenter != null) {
            presenter.saveState(outState);
        }
        outState.putBoolean(KEY_TRASH_LIST_OVER, isBestCompleted);
        outState.putBoolean(KEY_TRASH_LIST_SHOW_AD, showAdFlag);
        super.onSaveInstanceState(outState);
    }

    /**
     * All cleanup here runs only when the activity is finishing; a plain stop leaves animators,
     * the ad and the timer alone, and any Throwable is printed.
     */
    @Override
    public void onStop() {
        L.log("adasdsad:onStop");
        super.onStop();
        if (TrashListActivity.this.isFinishing()) {
            try {
                if (this.loadingAnimator != null) {
                    // Listeners are removed before cancel so no end or cancel callback fires
                    // during teardown.
                    this.loadingAnimator.removeAllListeners();
                    this.loadingAnimator.cancel();
                }
                if (nativeAd != null) {
                    try {
                        L.log("onDestroy native start");
                        if (nativeAd != null && nativeAd instanceof Destroyable) {
                            ((Destroyable) nativeAd).destroy();
                        }
                    } catch (Exception e) {
                        L.log("onDestroy 异常" + e);
                    }
                }
                if (reportOnStop) {
                    if (finishActivity || canShowAd()) {
                        reportOnStop = false;
                    }
                }
                if (null != floatWindowTimer) {
                    floatWindowTimer.cancel();
                    // purge drops the cancelled tasks from the timer's queue before the reference
                    // is cleared.
                    floatWindowTimer.purge();
                    floatWindowTimer = null;
                }
            } catch (Throwable e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Returns this activity; the timer task and delayed posts call it to check whether the
     * activity is finishing.
     */
    @Override
    public ShadowActivity getActivity() {
        return this;
    }

    /**
     * When restored with a completed best clean, only the flags are read and the method returns
     * before any view setup. Otherwise it records that the list is open, works out whether a clean
     * happened recently, builds the title bar and list, sets the ad placement and reports new
     * installs, then paints the screen blue for scanning.
     */
    @Override
    public void setupViews(Bundle savedInstanceState) {
        // The insert ad is preloaded on every path, including the early return, so onScanFinished
        // can show it later.
        AdDisplayer.INSTANCE.preloadInsertAd();
        L.log("adasdsad:initView");
        if (savedInstanceState != null) {
            L.log("adasdsad:initView1");
            if (null != presenter) {
                presenter.restoreState(savedInstanceState);
            }
            isBestCompleted = savedInstanceState.getBoolean(KEY_TRASH_LIST_OVER, false);
            showAdFlag = savedInstanceState.getBoolean(KEY_TRASH_LIST_SHOW_AD, false);
            if (isBestCompleted) {
                L.log("adasdsad:initView2");
                isSkipInit = true;
                return;
            }
        }
        AppConfig.trashListOpened = true;
        // 10 分钟内清理过时，扫描完成后直接执行清理
        boolean lastCleanTimeIn10Minutes = System.currentTimeMillis() - PrefsManager.getInstance().getLong("last_clean_trash_time", 0L) < 10 * 60 * 1000;
        recentlyCleaned = lastCleanTimeIn10Minutes;

        initTitleBar();
        titleBar.setSubPageTitle(R.string.Home_JunkFiles);
        initRecyclerView();
        // The placement number is passed through unchanged.
        AdDisplayer.INSTANCE.onPlacementChanged(100710072);
        if (SafeApplication.isRecentInstall()) {
            reportEvent("Homepage_newuser_clean_start");
        }
        setDefaultBackground();
        // Window, status bar, title bar and top header all take the blue scanning colour; scan
        // state 2 later switches them to t7_new.
        getWindow().setBackgroundDrawable(new ColorDrawable(NotiTheme.Companion.getColorBlue()));
        statusBarView.setBackgroundColor(NotiTheme.Companion.getColorBlue());
        titleBar.setBarBackgroundColor(NotiTheme.Companion.getColorBlue());
        lyTopHead.setBackgroundColor(NotiTheme.Companion.getColorBlue());
    }

    /**
     * Set in setupViews and read only by onScanFinished.
     */
    public boolean recentlyCleaned;


    /**
     * 扫描完成时
     */
    @Override
    public void onScanFinished(long trashSize, int i, FileSize totalSizeInfo, FileSize selectedSizeInfo) {
        // After a recent clean, the presenter's action runs straight away and no result list, size
        // fields or insert ad are shown.
        if (recentlyCleaned) {
            presenter.onActionClick();
            return;
        }
        scanType = i;
        this.totalSizeInfo = totalSizeInfo;
        this.selectedSizeInfo = selectedSizeInfo;
        // The insert ad is requested before the list slides in.
        AdDisplayer.INSTANCE.showInsertAd(this, ADFrom.Junk_List_Insert);
        showScanResult(scanType, this.totalSizeInfo, this.selectedSizeInfo);
    }


    /**
     * 显示扫描结果，列表通过动画从底部移入
     */
    public final void showScanResult(int i, FileSize totalSizeInfo, FileSize selectedSizeInfo) {
        // Sets scanFinish, which lets sync tokens add the ad item and makes onNewIntent rebuild
        // the screen.
        EventTracker.trackEvent("Clean_Mainpage_Show", this);
        scanFinish = true;
        EventTracker.trackEvent("Sum_ScanResult_Show" + analyticsSuffix, this);
        // A scan type of 0 is treated as empty: the scan time is stored and the presenter opens
        // the empty result, while the list animation below still runs.
        if (i == 0) {
            PrefsManager.getInstance().putLong("last_scanning_time", System.currentTimeMillis());
            if (presenter != null) {
                presenter.openEmptyResult();
            }
        } else {
            L.log("scanFinish trashSize.value = " + totalSizeInfo.value);
            if (mLayoutFunc != null) {
                // The clean button is disabled when the total is exactly zero.
                mLayoutFunc.setEnabled(totalSizeInfo.value != 0);
            }
            if (trashSizeView != null) {
                trashSizeView.setText(SizeFormatUtil.formatSizeValue(totalSizeInfo));
            }
            if (trashSizeType != null) {
                trashSizeType.setText(totalSizeInfo.unit);
            }
            if (funcButton != null) {
                // The text joins label, a space plus the formatted value, and the unit: a value of
                // 12.5 with unit MB shows the label followed by " 12.5MB".
                String buttonFormat = "%s%s%s";
                funcButton.setText(String.format(Locale.ENGLISH, buttonFormat,
                        getString(R.string.JunkFiles_ResultButtonJunkFiles),
                        " " + SizeFormatUtil.formatSizeValue(selectedSizeInfo),
                        selectedSizeInfo.unit));
            }
        }
        ManualPushTrigger.INSTANCE.onCleanFinished();
        addAdSyncItem();

        // The list starts one screen height below its place and slides up to translationY 0.
        ObjectAnimator animatorUp = ObjectAnimator.ofFloat(trashRecyclerView, "translationY", ScreenUtils.getScreenHeight(),
                0);
        animatorUp.addListener(new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(Animator animation) {
                // The list and top info become visible when the slide starts, and the clean button
                // only when it ends.
                trashRecyclerView.setVisibility(View.VISIBLE);
                mLayoutTopInfo.setVisibility(View.VISIBLE);
            }

            @Override
            public void onAnimationEnd(Animator animation) {
                if (mLayoutFunc != null) {
                    mLayoutFunc.setVisibility(View.VISIBLE);
                }
            }

            @Override
            public void onAnimationCancel(Animator animation) {
            }

            @Override
            public void onAnimationRepeat(Animator animation) {
            }
        });
        animatorUp.start();
        titleBar.setBackgroundColor(NotiTheme.Companion.getColorBlue());
    }

    public final void handleIntent(Intent intent) {
        // A missing "extra_from" gives -1, which matches none of the source types that
        // onScanStateChanged reports.
        sourceType = intent.getIntExtra("extra_from", -1);
        if (presenter != null) {
            presenter.setEntrance(sourceType);
        }
        // The constant is the receiver of equals, so a missing string extra (null) simply matches
        // neither branch.
        if (KEY_FROM_NOTIFICATION.equals(intent.getStringExtra(KEY_FROM))) {
            reportEvent("Notificationbar_Junkfiles_Click" + analyticsSuffix);
        } else if (KEY_FROM_NOTIFICATION_STATUS.equals(intent.getStringExtra(KEY_FROM))) {
            reportEvent("Notificationbar_JunkFilesClick" + analyticsSuffix);
        }
    }

    @Override
    public void onSucceed(int requestCode, @NonNull List<String> perms) {
        super.onSucceed(requestCode, perms);
        if (presenter != null) {
            // Only the first granted permission is inspected; the storage report is sent when it
            // is either storage permission.
            String permission = perms.get(0);
            if (permission.equals(Manifest.permission.READ_EXTERNAL_STORAGE) || permission.equals(Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
                presenter.reportStoragePermission();
            }
            // Any successful grant restarts the scan.
            presenter.startScan();
        }
    }

    /**
     * Ignored when no presenter exists; any state other than 0, 1 or 2 changes nothing.
     */
    @Override
    public void onScanStateChanged(int changed) {
        if (presenter == null) {
            return;
        }
        // Shows the category list without the size, hides the scan path and all four spinners, and
        // turns the button into an enabled permission request.
        if (changed == 0) {// 未授权
            reportEvent("Garbage_Cleanup_Authorization_Page" + analyticsSuffix);
            if (lyScanItemList != null) {
                lyScanItemList.setVisibility(View.VISIBLE);
            }
            if (lyTrashSize != null) {
                lyTrashSize.setVisibility(View.GONE);
            }
            if (mScanPath != null) {
                mScanPath.setVisibility(View.INVISIBLE);
            }
            if (funcButton != null) {
                funcButton.setText(getString(R.string.JunkFiles_PermissionApplication));
            }
            if (mScanCacheLoading != null) {
                mScanCacheLoading.setVisibility(View.GONE);
            }
            if (mScanUninstallLoading != null) {
                mScanUninstallLoading.setVisibility(View.GONE);
            }
            if (mScanAdLoading != null) {
                mScanAdLoading.setVisibility(View.GONE);
            }
            if (mScanApkLoading != null) {
                mScanApkLoading.setVisibility(View.GONE);
            }
            if (mLayoutFunc != null) {
                mLayoutFunc.setEnabled(true);
            }
        } else if (changed == 1) {// 扫描中
            // Shows the category list, size and scan path, disables the button and starts the four
            // spinners.
            if (lyScanItemList != null) {
                lyScanItemList.setVisibility(View.VISIBLE);
            }
            if (lyTrashSize != null) {
                lyTrashSize.setVisibility(View.VISIBLE);
            }
            if (mScanPath != null) {
                mScanPath.setVisibility(View.VISIBLE);
            }
            if (funcButton != null) {
                funcButton.setText(getString(R.string.JunkFiles_ButtonScanning));
            }
            if (mTvFuncLoading != null) {
                mTvFuncLoading.setVisibility(View.VISIBLE);
            }

            if (handler != null) {
                // Starts the dot loop; it keeps running until state 2, finish or onDestroy removes
                // it.
                handler.post(dotRunnable);
            }

            if (mLayoutFunc != null) {
                mLayoutFunc.setEnabled(false);
            }
            if (mScanCacheLoading != null) {
                mScanCacheLoading.setVisibility(View.VISIBLE);
            }
            if (mScanUninstallLoading != null) {
                mScanUninstallLoading.setVisibility(View.VISIBLE);
            }
            if (mScanAdLoading != null) {
                mScanAdLoading.setVisibility(View.VISIBLE);
            }
            if (mScanApkLoading != null) {
                mScanApkLoading.setVisibility(View.VISIBLE);
            }
        } else if (changed == 2) {// 扫描结束

            // Only sources 0, 2 and 3 report a result event; any other source, including -1,
            // reports none.
            if (sourceType == 0) {
                reportEvent("Scan_ScanResult_Show" + analyticsSuffix);
            } else if (sourceType == 2) {
                reportEvent("JunkFiles_ScanResult_Show" + analyticsSuffix);
            } else if (sourceType == 3) {
                reportEvent("Notification_ScanResult_Show" + analyticsSuffix);
            }
            if (mTvFuncLoading != null) {
                mTvFuncLoading.setVisibility(View.GONE);
            }
            if (handler != null) {
                // Stops the dot loop started in state 1.
                handler.removeCallbacks(dotRunnable);
            }
            if (null != mLayoutFunc) {
                mLayoutFunc.setEnabled(true);
            }
            if (null != lyScanItemList) {
                lyScanItemList.setVisibility(View.GONE);
            }
            if (null != lyTrashSize) {
                lyTrashSize.setVisibility(View.VISIBLE);
            }
            if (mScanPath != null) {
                mScanPath.setVisibility(View.INVISIBLE);
            }
            if (null != pb) {
                pb.setVisibility(View.INVISIBLE);
            }
            // Builds the result list before the colours switch and the guide header is added.
            setupAdapters();
            if (titleBar != null) {
                // Replaces the blue scanning colour set in setupViews with t7_new.
                titleBar.setBarBackgroundColor(getResources().getColor(R.color.t7_new));
            }
            if (statusBarView != null) {
                statusBarView.setBackgroundColor(getResources().getColor(R.color.t7_new));
            }
            if (lyTopHead != null) {
                lyTopHead.setBackgroundResource(R.color.t7_new);
            }
            // Must follow setupAdapters, which is where headerAdapter gets its content before the
            // guide header is added.
            showGuideView();
        }
    }

    /**
     * Asks for both storage permissions at once; a grant comes back through onSucceed.
     */
    @Override
    public void requestPermission() {
        PermissionsHelper.requestPermissions(this, this, new String[]{
                Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE,
        });
    }

    public final Drawable getDrawableById(@DrawableRes int resId) {
        return getResources().getDrawable(resId);
    }


    /**
     * 缓存扫描结束
     */
    @Override
    public void onCacheScanDone() {
        // Swaps the cache spinner for its completion animation; the three methods below do the
        // same for their own category.
        if (mScanCacheLoading != null) {
            mScanCacheLoading.setVisibility(View.GONE);
        }
        if (mScanCacheCompleted != null) {
            mScanCacheCompleted.setVisibility(View.VISIBLE);
            mScanCacheCompleted.playAnimation();
        }
    }

    /**
     * 卸载残留扫描结束
     */
    @Override
    public void onUninstallScanDone() {
        // Same swap for the uninstall-residue category.
        if (mScanUninstallLoading != null) {
            mScanUninstallLoading.setVisibility(View.GONE);
        }
        if (mScanUninstallCompleted != null) {
            mScanUninstallCompleted.setVisibility(View.VISIBLE);
            mScanUninstallCompleted.playAnimation();
        }

    }

    /**
     * 广告残留扫描结束
     */
    @Override
    public void onAdScanDone() {
        // Same swap for the ad-residue category.
        if (mScanAdLoading != null) {
            mScanAdLoading.setVisibility(View.GONE);
        }
        if (mScanAdCompleted != null) {
            mScanAdCompleted.setVisibility(View.VISIBLE);
            mScanAdCompleted.playAnimation();
        }

    }

    /**
     * apk安装包扫描结束
     */
    @Override
    public void onApkScanDone() {
        // Same swap for the apk category.
        if (mScanApkLoading != null) {
            mScanApkLoading.setVisibility(View.GONE);
        }
        if (mScanApkCompleted != null) {
            mScanApkCompleted.setVisibility(View.VISIBLE);
            mScanApkCompleted.playAnimation();
        }
    }

    /**
     * Presenter callback with the newly selected size as text. It switches the button background,
     * rewrites the button label and refreshes the affected adapter item on a later loop pass.
     */
    @Override
    public void onTotalSizeChanged(int childSize, int groupSize, String size) {
        if (presenter != null && presenter.mSelectedPaths != null) {
            L.log("trashlist >>  mFileList.size = " + presenter.mSelectedPaths.size());
        }
        if (presenter != null && presenter.mTypedPaths != null) {
            L.log("trashlist >> mSparseArray.size = " + presenter.mTypedPaths.size());
        }
        // An exact match on the text "0B" picks the disabled background; any other text picks the
        // normal one.
        if (size.equals("0B")) {
            if (mLayoutFunc != null) {
                mLayoutFunc.setBackground(getResources().getDrawable(R.drawable.bg_button_clean_disable));
            }
        } else {
            if (mLayoutFunc != null) {
                mLayoutFunc.setBackground(getResources().getDrawable(R.drawable.bg_button_clean));
            }
        }
        if (null != funcButton) {
            // The text is a space, the label, then the size string with nothing between them.
            String buttonText = String.format(Locale.ENGLISH, "%s%s%s",
                    " ",
                    getString(R.string.JunkFiles_ResultButtonJunkFiles),
                    size);
            funcButton.setText(buttonText);
        }
        String selected = String.format(Locale.ENGLISH, "%s%s",
                getString(R.string.JunkFiles_ResultSelected),
                " " + size);
        // The adapter refresh is posted to the current thread's looper, so it runs after this
        // callback returns, and only once the adapter exists.
        new Handler().post(() -> {
            if (null != trashAdapter) {
                trashAdapter.refreshItem(childSize);
            }
        });
    }

    /**
     * Runs on every normal resume, but acts only when the guide header exists and a usage-access
     * request is pending.
     */
    public final void showGuideAnimation() {

        if (guideView == null) return;
        // Any delayed float-window display for this activity is cancelled first.
        FloatWindow.instance.cancelDelayedShow(this);
        if (isWaitingForOverlayPermission) {
            List<String> permissionList = PermissionChecker.INSTANCE.getUsageStatsMissingPermissions(this);
            // Only when no usage-stats permission is missing does the guide, after 300 ms, fade
            // out over 320 ms while sliding left.
            if (permissionList.size() == 0) {
                reportEvent("JunkFile_ScanningResult_Powerfulcleanup_AppaccessOpened");
                guideView.postDelayed(() -> {
                    ViewPropertyAnimator animate = guideView.animate();
                    float x = guideView.getX();
                    animate.setDuration(320).alpha(0F);
                    // The target is the current x minus the guide's width: at x 0 with width 1080
                    // it moves to -1080, fully off the left edge.
                    animate.translationX(x - guideView.getWidth());
                    animate.setListener(new GuideAnimatorListener(this, animate, guideView)).start();
                }, 300);
            }
            // Cleared whether or not the permission was granted, so the check runs once per
            // request.
            isWaitingForOverlayPermission = false;
        }
    }

    /**
     * Recomputes the label from the adapter's current data through calcTotalSize rather than from
     * the presenter's running total.
     */
    public final void refreshTrashSize() {
        FileSize trashSize = StorageUtils.toSizeInfo(calcTotalSize());
        trashSizeView.setText(SizeFormatUtil.formatSizeValue(trashSize));
        trashSizeType.setText(trashSize.unit);

    }

    public final void removeChildItem(TrashGroup group, TrashChild child, int groupIndex, int childIndex) {
        // Removal animation is switched on before the data changes so the adapter removal below
        // animates.
        trashItemAnimator.setAnimateRemove(true);
        // The child leaves the group's list before the adapter is told, keeping data and adapter
        // positions in step.
        group.childList.remove(child);
        trashAdapter.removeChild(groupIndex, childIndex);
        // On the next pass, a group left with no children is removed too, using the group index
        // captured at call time.
        trashRecyclerView.post(() -> {
            if (group.childList.size() == 0) {
                trashAdapter.getGroups().remove(group);
                trashAdapter.notifyItemRemoved(groupIndex);
            }
        });
    }


    /**
     * Polls every second from the start on the timer's own thread; once no usage-stats permission
     * is missing it posts to AppContext, which cancels the delayed float window and this timer
     * unless the activity is finishing.
     */
    public final void startFloatWindowTimer() {
        if (floatWindowTimer == null) {
            floatWindowTimer = new Timer();
            floatWindowTimer.schedule(new TimerTask() {
                @Override
                public void run() {
                    // Skips the check while the activity is finishing, but the timer keeps firing
                    // until it is cancelled.
                    if (TrashListActivity.this.isFinishing()) return;
                    List<String> permissionList = PermissionChecker.INSTANCE.getUsageStatsMissingPermissions(TrashListActivity.this);
                    if (permissionList.size() != 0) return;
                    AppContext.post(() -> {
                        if (TrashListActivity.this.getActivity() != null && !TrashListActivity.this.getActivity().isFinishing()) {
                            FloatWindow.instance.cancelDelayedShow(TrashListActivity.this);
                            if (TrashListActivity.this.floatWindowTimer != null) {
                                TrashListActivity.this.floatWindowTimer.cancel();
                                TrashListActivity.this.floatWindowTimer = null;
                            }
                        }
                    });
                }
            }, 0L, 1000L);
        }
    }

    /**
     * Opens the usage-access request with request code 10086 and raises the waiting flag for
     * showGuideAnimation; 500 ms later, unless the activity is finishing, it shows the permission
     * float window using the application context.
     */
    public final void requestOverlayPermission() {
        PermissionsHelper.requestUsageAccess(getActivity(), 10086);
        isWaitingForOverlayPermission = true;
        AppContext.postDelayed(() -> {
            if (TrashListActivity.this.getActivity() == null || TrashListActivity.this.getActivity().isFinishing()) {
                return;
            }
            FloatWindow.instance.showPermission(AppContext.getInstance().getApplication());
        }, 500);
    }

}
