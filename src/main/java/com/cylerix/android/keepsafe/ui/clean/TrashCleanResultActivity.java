/*
 * Shows the page that follows a junk clean: the icon and a result text animate in, and the page
 * sets up a rating view, a delayed recommendation list, an optional rate dialog and a banner ad,
 * and reports analytics events. The launching intent carries extra_from (kept in source), the
 * freed byte count and a first-risk-scan flag; source picks the title, the wording and which
 * events are sent. The ad is requested one second after setupViews and again on every SyncWindow
 * event from RxBus, and adShown links loadNativeAd to onDestroy. An AccelerateScanMarker posted on
 * EventBus closes the page, and finish passes a non-zero size on to
 * ActivityLauncher.checkUselessApk.
 */
package com.cylerix.android.keepsafe.ui.clean;

import android.content.Intent;
import app.util2.PreferenceHelper;
import com.cylerix.android.keepsafe.ui.permission.AutoStartPermissionRemindActivity;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.content.pm.PackageInfo;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.cylerix.android.keepsafe.ui.base.BaseActivity;
import com.cylerix.android.keepsafe.SafeApplication;
import com.cylerix.android.keepsafe.util.ADFrom;
import com.cylerix.android.keepsafe.widget.GradeView;
import com.cylerix.android.keepsafe.widget.ResultRecommendView;
import com.honor.myclear.mysjql.R;
import com.pelrivik.android.base.utils.L;

import app.base.ui.AppContext;
import app.base.ui.RxBus;
import app.util2.PrefsManager;
import app.util2.StorageUtils;
import app.util2.size.FileSize;
import app.util.ScreenUtils;
import app.config2.AppConfig;
import app.appinstall.scan.SyncWindow;
import app.clean.model.AccelerateScanMarker;
import app.product.android.safe.ui.clean.TrashCleanResultView;
import app.dialog3.RateDialog;
import app.util3.AchievementHelper;
import app.util3.ActivityLauncher;
import app.util3.AdShowHelper;
import app.util3.FeedbackHelper;
import app.util3.FloatPermissionHelper;
import app.util3.AdDisplayer;
import app.util3.SizeFormatUtil;
import analytics.event2.EventTracker;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import org.greenrobot.eventbus.EventBus;

public class TrashCleanResultActivity extends BaseActivity implements TrashCleanResultView {

    /**
     * Read in initData from the is_first_risk_scaning extra; when true, an extra
     * Home_Ball_Risk_Result_Show event is reported.
     */
    public boolean isFirstRiskScanning;

    public ResultRecommendView resultRecommendView;
    public ImageView ivCleanIcon;
    public TextView tvCleanedSize;
    public FrameLayout commonNativeAdView;
    public GradeView mGradeView;

    /**
     * Read from the extra_from extra in setupViews, -1 when the extra is absent; 4 selects the
     * notification-cleanup wording, and 0, 1, 2, 3 and 5 each select their own event names.
     */
    public int source;
    /**
     * Freed size in bytes; any value below 1 counts as nothing cleaned, both for the text shown
     * and for the check in finish.
     */
    public long trashSize;
    public boolean skipSaveResult = false;
    public List<PackageInfo> packageInfos = new ArrayList<>();

    /**
     * Set as soon as an ad request starts, so that onDestroy reports the placement as selected
     * only for pages that never requested an ad.
     */
    public boolean adShown = false;
    /**
     * Appended to the Clean_Overpage_Show event name, so the page is also counted under the
     * configured suffix.
     */
    public String pageSuffix = AppConfig.analyticsSuffix;

    @Override
    public int getLayoutId() {
        return R.layout.activity_trash_clean_result;
    }

    @Override
    public void initExtras() {

    }

    @Override
    public void initData() {
        isFirstRiskScanning = getIntent().getBooleanExtra("is_first_risk_scaning", false);
        if (isFirstRiskScanning) {
            reportEvent("Home_Ball_Risk_Result_Show");
        }
        // EventBus rejects a second registration of the same subscriber, so this check keeps a
        // repeated initData call from failing.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        // With source 4 the size extra is ignored, and a fixed text with no amount is shown.
        if (source == 4) {
            tvCleanedSize.setText(R.string.Notificationbarcleanup_cleaned);
        } else {
            trashSize = getIntent().getLongExtra("intent_trash_result_size", 0);
            // Example: a size of 0 takes this branch and shows Home_CleanResult_Content1; a size
            // of 1 byte or more takes the else branch and shows the formatted amount.
            if (trashSize < 1) {
                EventTracker.trackEventDelayedWithContext("Sum_CleaningResult_Excellent_Show", this);
                tvCleanedSize.setText(R.string.Home_CleanResult_Content1);

                // Each known source adds its own Excellent event on top of the summary event
                // above; any other value, -1 included, adds none.
                if (source == 1) {
                    reportEvent("Oneclick_CleaningResult_Excellent_Show");
                } else if (source == 0) {
                    reportEvent("Scan_CleaningResult_Excellent_Show");
                } else if (source == 2) {
                    reportEvent("JunkFiles_CleaningResult_Excellent_Show");
                } else if (source == 3) {
                    reportEvent("Notification_CleaningResult_Excellent_Show");
                }
                else if (source == 5) {
                    reportEvent("Home_Ball_Best_Junk_BestResult_Show");
                }
            } else {
                if (source == 1) {
                    reportEvent("Oneclick_CleaningResult_Show");
                } else if (source == 0) {
                    reportEvent("Scan_CleaningResult_Show");
                } else if (source == 2) {
                    reportEvent("JunkFiles_CleaningResult_Show");
                } else if (source == 3) {
                    reportEvent("Notification_CleaningResult_Show");
                }
                else if (source == 5) {
                    reportEvent("Home_Ball_Junk_Result_Show");
                }
                // Splits the byte count into a value and a unit. The text becomes the
                // JunkFiles_CleaningResultContent string, a space, then the formatted value
                // followed directly by the unit.
                FileSize fileSize = StorageUtils.toSizeInfo(trashSize);
                tvCleanedSize.setText(String.format(Locale.ENGLISH, "%s %s%s",
                        getString(R.string.JunkFiles_CleaningResultContent), SizeFormatUtil.formatSizeValue(fileSize),
                        fileSize.unit));
                L.debug("Clean tag  cleantrash cleantrash set LAST_HOME_BALL_EXECUTION_STATUS= 1");
                // Stored only when something was cleaned; the all-clean branch leaves the previous
                // value in place.
                PrefsManager.getInstance().putInt("last_home_ball_execution_status", 1);
            }

        }
    }

    @Override
    public void initListeners() {
        // Each SyncWindow event posted on RxBus triggers another loadNativeAd. bindToLifecycle
        // ends the subscription with the activity, and the empty error handler swallows stream
        // errors.
        RxBus.getInstance().toObservable(SyncWindow.class).compose(this.bindToLifecycle()).subscribe(it -> {
            loadNativeAd();
        }, it -> {
        });
    }

    /**
     * Asks AdDisplayer whether placement 100710071 may show an ad; setupViews and onDestroy use
     * the same id.
     */
    public final boolean isRiskAdEnabled() {
        return AdDisplayer.INSTANCE.canShowAd(100710071);
    }

    public final void showRecommendDelayed() {
        // Waits one second before filling the recommendation list and checks the view again first,
        // since unbind can null it in the meantime.
        AppContext.postDelayed(() -> {
            if (resultRecommendView != null) {
                resultRecommendView.populate(ResultRecommendView.PageFrom.TRASH_CLEAN, 0, isRiskAdEnabled());
            }
        }, 1000);
    }

    /**
     * The rate dialog appears only when AchievementHelper allows it. The ad request one second
     * later is scheduled either way and is skipped if the page is already finishing.
     */
    public final void showRiskDialog() {
        if (AchievementHelper.Companion.isEnabled()) {
            RateDialog rateDialog = new RateDialog();
            rateDialog.setFragmentActivity(this);
            rateDialog.show(getSupportFragmentManager(), RateDialog.class.getName());
        }
        AppContext.postDelayed(() -> {
            if (isFinishing()) {
                return;
            }
            loadNativeAd();
        }, 1000);
    }

    @Override
    public void setupViews(Bundle savedInstanceState) {
        // The permission helper is refreshed before its package list is copied into packageInfos.
        FloatPermissionHelper.refresh();
        packageInfos.addAll(FloatPermissionHelper.getPackageInfos(this));
        setStatusBarColorRes(R.color.gradient_blue_start);
        titleBar.setBarBackgroundColor(getResources().getColor(R.color.gradient_blue_start));
        reportEvent("JunkFiles_CleaningResult_FeedBack_Show");

        // source is set here, and the title depends on it: 4 gives Notificationbarcleanup_name, 1
        // gives Home, and anything else, including -1, gives Home_JunkFiles.
        source = getIntent().getIntExtra("extra_from", -1);
        if (source == 4) {
            titleBar.setSubPageTitle(R.string.Notificationbarcleanup_name);
        } else {
            titleBar.setSubPageTitle(source == 1 ? R.string.Home : R.string.Home_JunkFiles);
        }
        showRiskDialog();
        showRecommendDelayed();

        // Both views start fully transparent, so they stay hidden until playResultAnimation fades
        // them in half a second later.
        ivCleanIcon.setAlpha(0);
        tvCleanedSize.setAlpha(0);
        playResultAnimation();
        EventTracker.trackEventDelayedWithContext("Sum_CleaningResult_Show", this);
        EventTracker.trackEventDelayedWithContext("Clean_Overpage_Show",this);
        EventTracker.trackEventDelayedWithContext("Clean_Overpage_Show" + pageSuffix,this);
        // Counts one more use on AchievementHelper for every result page opened.
        AchievementHelper.Companion.incrementUseTimes();
        AdDisplayer.INSTANCE.onPlacementChanged(100710071);
        if (SafeApplication.isRecentInstall()) {
            reportEvent("Homepage_newuser_clean_overpage");
        }
        FeedbackHelper.setupRatingView(mGradeView, this);
        // The after-clean auto-start reminder armed on the home screen opens here.
        if (PreferenceHelper.getInstance().getBoolean("need_check_auto_start_permission_remind_after_clean", false)) {
            startActivity(new Intent(this, AutoStartPermissionRemindActivity.class));
        }
    }

    public final void loadNativeAd() {
        // Marks adShown before requesting, so onDestroy skips its placement report. This method
        // can run more than once: from the delayed call in showRiskDialog and from each SyncWindow
        // event.
        if (isActivityDestroyed()) return;
        adShown = true;
        // When AdDisplayer invokes the callback and the page is still alive, the callback waits
        // one more second, centres the first child of the container and fades the container in
        // over 500 ms.
        AdDisplayer.INSTANCE.loadBannerAd(ADFrom.Junk_Done_Mix, commonNativeAdView, getLifecycle(), () -> {
            if (!isActivityDestroyed()) {
                if (commonNativeAdView != null ) {
                    commonNativeAdView.postDelayed(() -> {
                        if (!isActivityDestroyed()) {
                            // Nothing is shown when the container has been unbound or is still
                            // empty.
                            if (commonNativeAdView == null || commonNativeAdView.getChildCount() <= 0) {
                                return;
                            }
                            // The first child is given centred gravity on both axes inside the
                            // container.
                            FrameLayout.LayoutParams params = (FrameLayout.LayoutParams) commonNativeAdView.getChildAt(0).getLayoutParams();
                            params.gravity = Gravity.CENTER_HORIZONTAL | Gravity.CENTER_VERTICAL;
                            commonNativeAdView.setVisibility(View.VISIBLE);
                            ObjectAnimator objectAnimator = ObjectAnimator.ofFloat(commonNativeAdView, View.ALPHA, 0F, 1.0F);
                            objectAnimator.setDuration(500);
                            objectAnimator.start();
                        }
                    }, 1000);
                }
            }
            return null;
        });
    }

    public final void playResultAnimation() {
        // After a 500 ms delay both views fade from 0 to 1, grow from scale 0 to 1 and slide up
        // from 200 dp below into place, with all eight animators running together over 500 ms. Any
        // exception is printed, and the views then stay transparent.
        AppContext.postDelayed(() -> {
            try {
                if (ivCleanIcon == null || tvCleanedSize == null) {
                    return;
                }

                ObjectAnimator anim0 = ObjectAnimator.ofFloat(ivCleanIcon, "alpha", 0.0F, 1.0F);
                ObjectAnimator anim1 = ObjectAnimator.ofFloat(tvCleanedSize, "alpha", 0.0F, 1.0F);
                ObjectAnimator anim2 = ObjectAnimator.ofFloat(ivCleanIcon, View.SCALE_X, 0.0f, 1.0f);
                ObjectAnimator anim3 = ObjectAnimator.ofFloat(ivCleanIcon, View.SCALE_Y, 0.0f, 1.0f);
                ObjectAnimator anim4 = ObjectAnimator.ofFloat(ivCleanIcon, View.TRANSLATION_Y, ScreenUtils.dpToPx(200.0F), 0f);
                ObjectAnimator anim5 = ObjectAnimator.ofFloat(tvCleanedSize, View.SCALE_X, 0.0f, 1.0f);
                ObjectAnimator anim6 = ObjectAnimator.ofFloat(tvCleanedSize, View.SCALE_Y, 0.0f, 1.0f);
                ObjectAnimator anim7 = ObjectAnimator.ofFloat(tvCleanedSize, View.TRANSLATION_Y, ScreenUtils.dpToPx(200.0F),0f);
                AnimatorSet animSet = new AnimatorSet();
                animSet.playTogether(anim0, anim1, anim2, anim3, anim4, anim5, anim6, anim7);
                animSet.setDuration(500);
                animSet.start();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }, 500);
    }

    @Override
    public void finish() {
        // The size is passed on only if the page is not yet destroyed, skipSaveResult is false and
        // at least one byte was freed; finish then proceeds in every case.
        if (!isActivityDestroyed() && !skipSaveResult) {
            if (trashSize >= 1) {
                ActivityLauncher.checkUselessApk(this, trashSize);
            }
        }
        super.finish();
    }

    @Override
    public void onBackPressed() {
        // The back-end insert ad is offered first, whether or not it ends up shown, and the
        // default back handling follows right after.
        AdShowHelper.INSTANCE.showAdIfAllowed(this, ADFrom.Junk_BackEnd_Insert);
        super.onBackPressed();
    }

    /**
     * Delivered on the main thread, so finish runs where UI calls are allowed.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onClose(AccelerateScanMarker accelerateScanMarker) {
        finish();
    }

    @Override
    public void onDestroy() {
        // Reports the placement as selected for Junk_Done_Mix only when no ad request was ever
        // started on this page. Setting adShown first makes a second call do nothing.
        if (!adShown) {
            adShown = true;
            AdDisplayer.INSTANCE.onAdFromSelected(100710071, ADFrom.Junk_Done_Mix);
        }
        super.onDestroy();
    }

    @Override
    public void onResume() {
        super.onResume();
    }
}
