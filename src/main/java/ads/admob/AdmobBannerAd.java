/*
 * Loads an AdMob banner on the main thread and attaches it to a caller's ViewGroup. load picks the
 * ad unit and posts a task. That task creates a fresh AdView sized by computeAdSize, installs
 * listeners that forward AdMob events to the base class report methods, and starts the request.
 * AdMob can record an impression before show has attached the view. The shown and
 * impressionPending flags therefore hold that report until show runs, and show then sends it.
 * release destroys the view and clears shown.
 */
package ads.admob;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.DisplayMetrics;
import android.view.ViewGroup;
import android.view.WindowManager;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.LoadAdError;
import com.jalvator.ads.admanager.log.AdLog;
import com.jalvator.ads.admanager.log.ThrowableLogHelper;
import com.jalvator.ads.optActualAd.impl.AdsBanner;

import app.ad.bid.BidResponse2;
import app.ad.config.AdConfig2;
import app.ad.platform.AdEventHandler;
import app.ads.revenue.AdPaid;
import app.util.CommonUtils;

import java.util.Map;
import java.util.Objects;

public class AdmobBannerAd extends AdsBanner<AdView> {

    // 声明一个 AdView 类全局变量，作为横幅视图
    public AdView bannerView;
    /**
     * The style from the last load; 1002 selects the 300x250 medium rectangle both when sizing and
     * when show adds the view.
     */
    public int adStyle = -1;
    /**
     * Set by show and cleared by each posted load task and by release; it decides whether an
     * impression is reported at once or deferred.
     */
    public boolean shown;
    /**
     * Marks an impression that arrived before show, so show can report it and then clear the flag.
     */
    public boolean impressionPending;
    public Handler handler = new Handler(Looper.getMainLooper());
    public String adUnitId = "";

    public AdmobBannerAd(AdEventHandler adEventHandler) {
        super(adEventHandler);
    }

    /**
     * The bidding overload has an empty body; only the overload without a bid response loads.
     */
    @Override
    public void load(String accountId, int style, BidResponse2 bidResponse, Map<String, Object> adapterConfigs) {
    }

    @Override
    public void load(String accountId, int style, Map<String, Object> adapterConfigs) {
        if (CommonUtils.isTestAdnId(this.getSdk())) {
            adUnitId = "ca-app-pub-3940256099942544/6300978111";
        } else {
            adUnitId = accountId;
        }

        // Inline sizing applies only when the config holds an Integer equal to 40101 under
        // arg_ad_banner_style; Objects.equals makes a missing key false instead of throwing.
        boolean inlineStyle = Objects.equals(adapterConfigs.get("arg_ad_banner_style"), 40101);
        handler.post(new Runnable() {
            @Override
            public void run() {
                // Both flags are reset for each new banner, so an impression or show from the
                // previous banner cannot carry over.
                shown = false;
                impressionPending = false;
                Context context = AdConfig2.getInstance().getApplicationContext();
                // A new AdView is made on every load and replaces the one held in the field.
                AdView bannerView = new AdView(context);
                AdmobBannerAd.this.bannerView = bannerView;
                adStyle = style;
                AdSize adaptiveSize = computeAdSize(context, style, inlineStyle);
                bannerView.setAdSize(adaptiveSize);
                bannerView.setAdUnitId(adUnitId);
                // The listener maps AdMob events to base class reports: onAdClosed goes to
                // reportShown, onAdOpened to reportClosed, load results to reportCompleted or
                // reportLoadError, and paid events to reportShowFailed and reportLoadFailure.
                bannerView.setAdListener(new AdListener() {
                    @Override
                    public void onAdClosed() {
                        AdLog.d("third", "[Admob] [Banner] 关闭，adId：" + adUnitId);
                        reportShown();
                    }

                    @Override
                    public void onAdFailedToLoad(LoadAdError adError) {
                        AdLog.d("third", "[Admob] [Banner] 加载失败，adId：" + adUnitId + " code：" + adError.getCode() + " message：" + adError.toString());
                        reportLoadError(-1001, adError.getCode(), "AdMob no msg, BannerAd Load Fail, errorMsg = " + adError.toString());
                    }

                    @Override
                    public void onAdImpression() {
                        // If show has already run, the impression is reported now; otherwise it
                        // waits for show.
                        if (shown) {
                            AdLog.d("third", "[Admob] [Banner] show成功，adId：" + adUnitId);
                            reportImpression();
                        } else {
                            impressionPending = true;
                        }
                    }

                    @Override
                    public void onAdLoaded() {
                        AdLog.d("third", "[Admob] [Banner] 加载成功，adId：" + adUnitId);
                        reportCompleted();
                    }

                    @Override
                    public void onAdOpened() {
                        AdLog.d("third", "[Admob] [Banner] 点击，adId：" + adUnitId);
                        reportClosed();
                    }
                });
                bannerView.setOnPaidEventListener(adValue -> {
                    // The first argument to createRevenueInfo is 1 here, while the app-open
                    // callback passes 5.
                    AdPaid informations = AdmobHelper.createRevenueInfo(1, adValue);
                    reportShowFailed(informations);
                    reportLoadFailure(informations);
                });
                // If loadAd throws right away, the failure is reported as -2006 rather than
                // escaping the posted task. The inner catch swallows any failure raised while
                // logging or reporting.
                try {
                    AdLog.d("third", "[Admob] [Banner] 开始加载，adId：" + adUnitId);
                    bannerView.loadAd(AdmobHelper.newRequestBuilder(context).build());
                } catch (Throwable e) {
                    try {
                        AdLog.d("third", "[Admob] [Banner] 加载失败，adId：" + adUnitId + " code：-2006 message：" + ThrowableLogHelper.exception(e));
                        reportLoadError(-2006, 0,
                                "load banner exception, platformId = 4error : " + ThrowableLogHelper.exception(e));
                    } catch (Throwable ignored) {
                    }
                }
            }
        });
    }

    // 将横幅视图显示到给定的 ViewGroup 当中
    @Override
    public boolean show(ViewGroup viewGroup) {
        AdLog.d("third", "[Admob] [Banner] 开始调用show，adId：" + adUnitId);
        // Set before the view check; the next load's posted task clears it again.
        shown = true;

        if (bannerView != null) {
            // Empties the container first, so only this banner is shown in it.
            viewGroup.removeAllViews();
            // Style 1002 gets an explicit 300x250 dp size to match MEDIUM_RECTANGLE; other styles
            // use the container's default layout params.
            if (adStyle == 1002) {
                viewGroup.addView(bannerView, CommonUtils.dpToPx(300), CommonUtils.dpToPx(250));
            } else {
                viewGroup.addView(bannerView);
            }

            AdLog.d("third", "[Admob] [Banner] 开始show，直接回调show成功，adId：" + adUnitId);
            // Sends the impression that AdMob recorded before show attached the view, then clears
            // the flag so it is not sent twice.
            if (impressionPending) {
                impressionPending = false;
                reportImpression();
            }

            return true;
        }

        return false;
    }

    /**
     * The inline flag wins over style: inline adaptive with a maximum height of 250 dp. Otherwise
     * style 1002 gives the fixed medium rectangle, and any other style gives an anchored adaptive
     * banner as wide as the screen.
     */
    public final AdSize computeAdSize(Context context, int style, boolean inlineStyle) {
        if (inlineStyle) {
            return AdSize.getInlineAdaptiveBannerAdSize(getScreenWidthDp(context), 250);
        } else {
            return style == 1002
                    ? AdSize.MEDIUM_RECTANGLE
                    : AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(context, getScreenWidthDp(context));
        }
    }

    /**
     * Falls back to resource display metrics when no WindowManager is returned.
     */
    public static int getScreenWidthDp(Context context) {
        WindowManager wm = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        DisplayMetrics dm = new DisplayMetrics();
        if (wm != null) {
            wm.getDefaultDisplay().getMetrics(dm);
        } else {
            dm = context.getResources().getDisplayMetrics();
        }
        // Converts pixels to dp and truncates: 1080 px at density 2.75 gives 392.7, returned as
        // 392.
        return (int) (dm.widthPixels / dm.density);
    }

    @Override
    public void release() {
        // Destroys the SDK view before dropping the reference; calling it again does nothing
        // because the field is then null.
        if (bannerView != null) {
            bannerView.destroy();
            bannerView = null;
            shown = false;
        }
    }

}
