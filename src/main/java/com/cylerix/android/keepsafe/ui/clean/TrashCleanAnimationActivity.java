/*
 * Shows a cleaning screen that deletes a list of junk paths on an IO thread while the displayed
 * size counts down to zero, a fan image spins, six photos fly in one after another and the
 * background fades between colours. initExtras reads the intent and the static pendingTrashList,
 * then starts the colour timer, builds the count animator and calls startCleaning, which starts
 * the deletion, the counter and the fan. The page closes through showAdAndFinish only after both
 * the count animation has ended and the deletion has reported back, and whichever of the two comes
 * second triggers it. isOver and skipInit are kept across saved state so that a recreated page
 * does not repeat the work.
 */
package com.cylerix.android.keepsafe.ui.clean;

import android.animation.Animator;
import android.animation.ArgbEvaluator;
import android.animation.ValueAnimator;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.animation.RotateAnimation;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.cylerix.android.keepsafe.ui.base.BaseActivity;
import com.honor.myclear.mysjql.R;
import com.pelrivik.android.base.utils.L;

import app.util2.StorageUtils;
import app.dimens.DensityUtils;
import app.util2.PrefsManager;
import app.util2.size.FileSize;
import analytics.event2.EventTracker;
import app.largefile.delete.LargeFileTrashManager;
import app.util3.SizeFormatUtil;
import app.util3.NotiTheme;
import app.util3.JunkScanner;
import app.util3.AdDisplayer;
import app.util3.AdPlacement;
import app.util3.ABTestManager;
import app.util3.ActivityLauncher;

import java.util.ArrayList;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;
import java.util.concurrent.TimeUnit;

import io.reactivex.Observable;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

/**
 * @desc 清理动画界面
 */
public class TrashCleanAnimationActivity extends BaseActivity {

    /**
     * The empty body ignores the system back press, so the screen cannot be left this way while
     * cleaning runs.
     */
    @Override
    public void onBackPressed() {

    }

    /**
     * These views are filled by the view binding and set to null on unbind, which is why the
     * update listeners check them for null.
     */
    public ImageView mFanView;
    public TextView tvCleanedSize;
    public TextView tvUnit;
    public View mLayoutMain;
    public RelativeLayout mRlAnim;

    /**
     * Created on the main thread, so each delayed addFloatingPhoto call runs on the main thread.
     */
    public Handler handler = new Handler();
    /**
     * 背景色渐变时长
     */
    public long minAnimDuration = TimeUnit.MILLISECONDS.toMillis(3000);
    /**
     * Only read in onStop, where it drops to false if isAdReady reports that the mediation insert
     * is off.
     */
    public boolean adShowPending = true;
    /**
     * 照片大小
     */
    public int photoSize = 200;
    /**
     * 照片切换间隔
     */
    public int photoInterval = 500;
    /**
     * Built in startCountAnimation and started in startCleaning. It is paused and resumed with the
     * activity and cancelled in onStop when the page is finishing.
     */
    public ValueAnimator countAnimator;

    /**
     * Set when the page is already over, whether restored that way or paused after closing. It
     * makes initExtras and initListeners return early.
     */
    public boolean skipInit = false;

    /**
     * Static handoff of the paths to delete. initExtras copies it and then nulls it, so each list
     * is consumed by one launch at most.
     */
    public static List<String> pendingTrashList = null;

    /**
     * 来源：0 扫描，1 一键加速，2 垃圾文件，3 通知，5 虚拟小球
     */
    public int fromType;
    /**
     * 垃圾清理文件路径集合
     */
    public List<String> trashList;
    /**
     * 垃圾清理总size
     */
    public long cleanedSize;

    /**
     * 清理动画动画时长
     */
    public int animationDuration;
    /**
     * Byte count from the intent. A value of 1 GiB or more gives a 4000 ms animation, and anything
     * smaller gives 2000 ms.
     */
    public long resultSize;
    public boolean isCleanRam;
    /**
     * Defaults to true, so a launch without this extra closes at once without cleaning.
     */
    public boolean isToBest;

    /**
     * Progress of the background fade. It is advanced and read only by the colour timer thread.
     */
    public float colorFraction = 0;

    public boolean isFirstRiskScan;

    /**
     * Set once showAdAndFinish runs. It is saved in onSaveInstanceState and read back in
     * setupViews.
     */
    public boolean isOver = false;

    /**
     * Saved and restored together with isOver.
     */
    public boolean isAdShown = false;

    public final boolean isAdReady() {
        return !ABTestManager.INSTANCE.isAdMediationInsertOff();
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_clean_animation_layout;
    }

    @Override
    public void initExtras() {
        L.log("adasdsad:initData");
        // A page restored or paused after it was over must not read the intent again or restart
        // cleaning.
        if (skipInit) {
            return;
        }
        L.log("adasdsad:initData1");


        isToBest = getIntent().getBooleanExtra("IS_TO_BEST", true);
        isFirstRiskScan = getIntent().getBooleanExtra("is_first_risk_scaning", false);
        if (isFirstRiskScan) {
            reportEvent("Home_Ball_Risk_Cleaning_Show");
        }
        // Closes before the clean time is recorded or any list is read.
        if (isToBest) {
            showAdAndFinish();
            return;
        }

        // The time is recorded before any deletion starts.
        PrefsManager.getInstance().putLong("last_clean_trash_time", System.currentTimeMillis());
        fromType = getIntent().getIntExtra("extra_from", -1);
        trashList = new ArrayList<>();
        if (pendingTrashList != null) {
            trashList.addAll(pendingTrashList);
        }
        pendingTrashList = null;
        resultSize = getIntent().getLongExtra("intent_trash_result_size", 0);
        // For example, 1073741824 bytes (1 GiB) selects 4000 ms, and 500000000 bytes selects 2000
        // ms.
        animationDuration = resultSize >= 1024 * 1024 * 1024L ? 4000 : 2000;
        isCleanRam = getIntent().getBooleanExtra("is_clean_ram", false);


        // The displayed total is the intent's figure, not a sum of what deletion returned.
        cleanedSize = resultSize;
        FileSize cleanedSizeInfo = StorageUtils.toSizeInfo(cleanedSize);
        tvCleanedSize.setText(SizeFormatUtil.formatSizeValue(cleanedSizeInfo));
        tvUnit.setText(cleanedSizeInfo.unit);
        // For fromType 1 the count animator is built here and built again below. startCleaning
        // starts only the one stored last.
        if (fromType == 1) {
            titleBar.setSubPageTitle(R.string.Home);
            startCountAnimation();
            reportEvent("SpeedCleaning_Cleaning_Show");
        } else {
            reportEvent("Oneclick_Cleaning_Show");
            titleBar.setSubPageTitle(R.string.Home_JunkFiles);
        }

        // A second event is reported here based on fromType. The default -1 and any other unlisted
        // value report only the first event.
        if (fromType == 1) {
            reportEvent("Oneclick_Cleaning_Show");
        } else if (fromType == 0) {
            reportEvent("Scan_Cleaning_Show");
        } else if (fromType == 2) {
            reportEvent("JunkFiles_Cleaning_Show");

        } else if (fromType == 3) {
            reportEvent("Notification_Cleaning_Show");

        } else if (fromType == 5) {
            reportEvent("Home_Ball_Junk_Cleaning_Show");

        }
        // startCountAnimation must run before startCleaning, because startCleaning starts
        // countAnimator only if it is not null.
        startColorTimer();
        startCountAnimation();
        startCleaning();
    }

    @Override
    public void initListeners() {
        if (skipInit) {
            return;
        }
    }

    /**
     * 后台执行清理
     */
    public long cleanTrash() {
        // Runs on an IO thread from startCleaning. Each path is removed from the large-file trash
        // record and then deleted through JunkScanner. The deleted size is only logged, and the
        // method returns 0.
        if (isCleanRam) {
            JunkScanner.getInstance().cleanRam(getApplicationContext());
        }
        if (trashList != null) {
            L.log("trashList.size ==>> " + trashList.size());

            for (String path : trashList) {
                // Null and empty paths are skipped.
                if (!TextUtils.isEmpty(path)) {
                    LargeFileTrashManager.INSTANCE.removeLargeFileByPath(path);
                    long size = JunkScanner.getInstance().deletePathSize(path);
                    L.log("清理了垃圾 ："+path + " >>>> "+size);
                }
            }
            L.log("clean trashList.size ==>> end");
        }
        return 0;
    }

    /**
     * 结束当前页面
     */
    public final void finishThisPage() {
        L.log("adasdsad:finishThisPage");
        // The size text is reset to "0", then the result screen opens with fromType and the
        // intent's cleanedSize before this page finishes.
        if (tvCleanedSize != null) tvCleanedSize.setText("0");

        ActivityLauncher.showJunkCleanResult(this, fromType, cleanedSize);

        finish();
    }

    public final void startCountAnimation() {
        // Runs over animationDuration. The shown size is cleanedSize × (1 − fraction), so for
        // 2000000000 bytes at fraction 0.25 it shows 1500000000 bytes.
        countAnimator = createAnimator(animationDuration, 1.0f, 0.0f);
        countAnimator.addUpdateListener(animation -> {
            float fraction = animation.getAnimatedFraction();
            FileSize info = StorageUtils.toSizeInfo((long) (cleanedSize * (1.0f - fraction)));
            // After unbind the views are null and the update is skipped.
            if (tvCleanedSize == null || tvUnit == null) {
                return;
            }
            tvCleanedSize.setText(SizeFormatUtil.formatSizeValue(info));
            tvUnit.setText(info.unit);
        });
        countAnimator.addListener(new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(Animator animation) {
            }

            @Override
            public void onAnimationEnd(Animator animation) {
                if (isFinishing()) {
                    return;
                }
                L.log("onAnimation  End toTrashResultActivity");
                // If the clean has already reported back, this is the later of the two events and
                // it closes the page. Otherwise the clean subscriber closes it when deletion ends.
                animationDone = true;
                if (cleanFinished && !animationFinished) {
                    showAdAndFinish();
                }
            }

            @Override
            public void onAnimationCancel(Animator animation) {
            }

            @Override
            public void onAnimationRepeat(Animator animation) {
            }
        });
    }

    /**
     * This handshake is written only on the main thread, by animator callbacks and by the
     * main-thread subscriber.
     */
    public boolean animationDone;
    public boolean cleanFinished;
    public boolean animationFinished;

    public final void showAdAndFinish() {
        L.log("adasdsad:showAds");
        // Also reached from initExtras before any animation or subscription exists, which is why
        // each is checked for null. Disposing stops a pending result from being delivered.
        isOver = true;
        if (cleanDisposable != null && !cleanDisposable.isDisposed()) {
            cleanDisposable.dispose();
        }
        if(fanRotation!=null){
            fanRotation.cancel();
        }
        finishThisPage();
    }

    /**
     * mRlAnim is nulled in onStop when finishing, while delayed photo posts may still arrive.
     */
    public void addRlAnimView(View view) {
        if (mRlAnim != null) {
            mRlAnim.addView(view);
        }
    }

    public RotateAnimation fanRotation = null;
    /**
     * 启动扇子旋转动画
     */
    public final void startFanAnimation() {
        L.log("duration  >>> " + animationDuration + "");

        photoFlowStopped = false;
        // The turn count comes from integer division, so 2000 ms gives 720° and 4000 ms gives
        // 1440°, pivoting around the view centre.
        fanRotation = new RotateAnimation(0, 360f * (animationDuration / 1000), Animation.RELATIVE_TO_SELF, 0.5f,
                Animation.RELATIVE_TO_SELF, 0.5f);
        fanRotation.setDuration(animationDuration);
        AccelerateInterpolator accelerateInterpolator = new AccelerateInterpolator();
        fanRotation.setInterpolator(accelerateInterpolator);
        mFanView.startAnimation(fanRotation);
        // Starts the photo chain at the first image.
        addFloatingPhoto(0);
    }

    /**
     * Shown in this order, one every photoInterval ms, so the last of the six appears about 2500
     * ms after the first.
     */
    public int[] animationImages = new int[]{R.drawable.ic_animationuse1, R.drawable.ic_animationuse2,
            R.drawable.ic_animationuse3, R.drawable.ic_animationuse4, R.drawable.ic_animationuse5, R.drawable.ic_animationuse6,};


    public Timer colorTimer;


    public final void startColorTimer() {
        final ArgbEvaluator evaluator = new ArgbEvaluator();
        // An existing timer is reused, and each call schedules one more task on it.
        if (colorTimer == null) {
            colorTimer = new Timer();
        }

        // The timer task runs off the main thread every 30 ms. Each tick adds 30/3000 = 0.01, so
        // the fade reaches the end colour after about 100 ticks (3 s). After that it repaints the
        // end colour until onStop or onDestroy cancels the timer.
        colorTimer.schedule(new TimerTask() {
            @Override
            public void run() {
                int currentColor;
                if (colorFraction < 1) {
                    currentColor = NotiTheme.Companion.getGradientColor(evaluator, colorFraction);
                    colorFraction += 30f / minAnimDuration;

                } else {
                    // Once the fraction reaches 1, the end colour is painted on every tick.
                    currentColor = getResources().getColor(R.color.bg_accelerate_cleaning_end);
                }
                final int finalColor = currentColor;
                // View changes must happen on the main thread. Ticks that arrive after finishing
                // has begun are dropped.
                runOnUiThread(() -> {
                    if (isFinishing()) {
                        return;
                    }
                    mLayoutMain.setBackgroundColor(finalColor);
                    titleBar.setBarBackgroundColor(finalColor);
                    statusBarView.setBackgroundColor(finalColor);
                });
            }
        }, 0, 30);
    }

    public Disposable cleanDisposable;

    public final void startCleaning() {
        // One item is emitted per run. An error is logged and then handled like a finished clean,
        // so the page can still close.
        cleanDisposable = Observable.create((ObservableOnSubscribe<Object>) emitter -> {
            emitter.onNext(cleanTrash());
        }).compose(this.bindToLifecycle()).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(aLong -> {
            L.log("clean 完成");
            cleanFinished = true;

            // If the count animation has already ended, this is the later event and it closes the
            // page.
            if (animationDone) {
                showAdAndFinish();
            }
        }, (throwable) -> {
            L.log("cleanTrash err :" + throwable.getMessage());
            cleanFinished = true;
            if (animationDone) {
                showAdAndFinish();
            }
        });

        // The counter and fan start after the subscription, so deletion and animation race and the
        // handshake decides which one closes the page.
        if (countAnimator != null) {
            countAnimator.start();
        }
        startFanAnimation();
    }


    /**
     * 停止照片飞入的动画
     */
    public final void stopPhotoFlow() {
        // Only future addFloatingPhoto calls stop. Photos already added keep animating, and
        // onResume does not restart the chain.
        photoFlowStopped = true;
    }

    public boolean photoFlowStopped;

    /**
     * 依次添加照片动画
     */
    public final void addFloatingPhoto(final int position) {
        // The chain ends on the stop flag or after the last image index.
        if (photoFlowStopped) {
            return;
        }
        if (position >= animationImages.length) {
            return;
        }
        View photoItemView;
        // Inflated without a parent, so the 200 dp square layout centred in its parent is set
        // explicitly.
        photoItemView = LayoutInflater.from(getBaseContext()).inflate(R.layout.layout_add_photo_item, null);
        int size = DensityUtils.dp2px(photoSize);
        RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(size, size);
        params.addRule(RelativeLayout.CENTER_IN_PARENT);
        photoItemView.setLayoutParams(params);
        ImageView ivPhoto = photoItemView.findViewById(R.id.iv_photo);
        ivPhoto.setImageResource(animationImages[position]);
        Animation animation = AnimationUtils.loadAnimation(getBaseContext(), R.anim.compose_photo_rotation_scale);
        animation.setDuration(animationDuration);
        AccelerateInterpolator accelerateInterpolator = new AccelerateInterpolator();
        animation.setInterpolator(accelerateInterpolator);
        addRlAnimView(photoItemView);
        // Each photo keeps its final transform instead of snapping back.
        animation.setFillAfter(true);
        photoItemView.startAnimation(animation);
        // Chains the next index through the main-thread handler.
        handler.postDelayed(() -> addFloatingPhoto(position + 1), photoInterval);
    }

    /**
     * Creates a {@link ValueAnimator} running through the given values with an
     * accelerate-decelerate interpolator.
     *
     * @param duration How long the animation should last, in milliseconds.
     * @param range    The values to animate between.
     * @return Animator with given values.
     */
    public final ValueAnimator createAnimator(final long duration, float... range) {
        ValueAnimator animator = new ValueAnimator();
        animator.setFloatValues(range);
        animator.setInterpolator(new AccelerateDecelerateInterpolator());
        animator.setDuration(duration);
        return animator;
    }


    @Override
    public void onResume() {
        super.onResume();
        // Resumes only an animator that onPause actually paused.
        if (countAnimator != null && countAnimator.isPaused()) {
            countAnimator.resume();
        }
    }

    @Override
    public void onPause() {
        L.log("adasdsad:onPause");
        // Once the page is over, later init calls on this instance return early.
        if(isOver){
            skipInit = true;
        }
        stopPhotoFlow();
        if (countAnimator != null) {
            countAnimator.pause();
        }
        super.onPause();
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        L.log("adasdsad:onSaveInstanceState");
        // These keys are read back in setupViews.
        outState.putBoolean("trash_clean_is_show_ad",isAdShown);
        outState.putBoolean("trash_clean_is_over",isOver);

        super.onSaveInstanceState(outState);
    }

    @Override
    public void onStop() {
        L.log("adasdsad:onStop");
        super.onStop();
        boolean isFinish = isFinishing();
        // Cleanup runs only when the page is finishing. A stop for backgrounding leaves the timer
        // and animations running.
        if (isFinish) {
            try {
                if (colorTimer != null) {
                    colorTimer.cancel();
                    colorTimer.purge();
                    colorTimer = null;
                }
                if (countAnimator != null) {
                    // Listeners are removed before cancel, because cancel fires onAnimationEnd,
                    // which could otherwise call showAdAndFinish again.
                    countAnimator.removeAllListeners();
                    countAnimator.cancel();
                }
                if(fanRotation!=null){
                    fanRotation.cancel();
                }
                if (adShowPending) {
                    if (!isAdReady()) {
                        adShowPending = false;
                    }
                }
                if (mRlAnim != null) {
                        // Nulling mRlAnim makes addRlAnimView ignore photos posted later.
                        mRlAnim.removeAllViews();
                        mRlAnim = null;
                }
            } catch (Throwable throwable) {
                throwable.printStackTrace();
            }

        }
    }

    @Override
    public void onDestroy() {
        // Covers the case where onStop ran without the page finishing, which leaves the timer
        // alive.
        if (colorTimer != null) {
            colorTimer.cancel();
            colorTimer = null;
        }
        super.onDestroy();
    }

    @Override
    public void onBackPressedSafely() {
        // Finishes directly without opening the result screen.
        finish();

    }

    @Override
    public void setupViews(Bundle savedInstanceState) {
        L.log("adasdsad:initView");

        // A page restored after it was over skips all setup and leaves its init steps to skipInit.
        if(savedInstanceState!=null){
            L.log("adasdsad:initView1");

            isAdShown = savedInstanceState.getBoolean("trash_clean_is_show_ad",false);
            isOver = savedInstanceState.getBoolean("trash_clean_is_over",false);
            if(isOver){
                skipInit = true;
                return;
            }
        }

        // Initial colours shown before the timer's fade takes over.
        setStatusBarColorRes(R.color.gradient_blue_start);
        titleBar.setBarBackgroundColor(getResources().getColor(R.color.gradient_blue_start));
        EventTracker.trackEventDelayedWithContext("Sum_Cleaning_Show",this);
        AdDisplayer.INSTANCE.onPlacementChanged(AdPlacement.Companion.getInterstitialPosition());

    }

    /**
     * The page's work is started from initExtras instead.
     */
    @Override
    public void initData() {
    }
}
