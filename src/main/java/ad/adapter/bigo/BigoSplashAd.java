/*
 * Loads and shows a Bigo splash ad inside a host activity. load builds a request with the
 * configured app name and, when one is set, the app icon; the loader callback stores the ad,
 * attaches its bid price to the caller's ad info and reports completion. show needs that stored
 * ad: it binds interaction callbacks, finds or creates a container view in the activity and posts
 * the ad into it, and the finish, skip and close callbacks hide that container again. release
 * destroys the ad and clears it, so later shows return false until the next load.
 */
package ad.adapter.bigo;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.jalvator.ads.ad.data.OptAdInfoInner;
import com.jalvator.ads.admanager.log.AdLog;
import com.jalvator.ads.bid.BidLoseReason;
import com.jalvator.ads.optActualAd.impl.AdsAppOpen;
import com.tencent.shadow.core.runtime.ShadowActivity;

import app.ad.bid.BidListener;
import app.ad.bid.BidResponse2;
import app.ad.config.AdConfig2;
import app.ad.platform.AdEventHandler;
import app.task.TaskExecutor;

import java.util.Map;

import sg.bigo.ads.api.AdError;
import sg.bigo.ads.api.AdLoadListener;
import sg.bigo.ads.api.SplashAd;
import sg.bigo.ads.api.SplashAdInteractionListener;
import sg.bigo.ads.api.SplashAdLoader;
import sg.bigo.ads.api.SplashAdRequest;

public class BigoSplashAd extends AdsAppOpen<SplashAd> {

    /**
     * Used as the prefix of the message passed to reportShowError.
     */
    public final static String tag = "g";

    /**
     * Slot id of the last load, used only in log lines; empty before any load.
     */
    public String adId = "";

    /**
     * Set by show to either a new FrameLayout or the host's named view, and hidden by
     * hideAdContainer; null before the first show.
     */
    public ViewGroup adContainer;
    /**
     * Set in the load success callback and cleared by release; show returns false while it is
     * null.
     */
    public SplashAd splashAd;

    public BigoSplashAd(AdEventHandler adEventHandler) {
        super(adEventHandler);
    }

    @Override
    public void load(int style, String slotId, Map<String, Object> extras) {

        adId = slotId;

        AdLog.d("third", "[Bigo] [开屏] 开始加载，adId：" + adId);

        // A null map, a missing key or a value of another type (the ClassCastException is
        // swallowed) all leave the bid info null, and attachBidInfo then only reports the price.
        OptAdInfoInner dataInfo = null;
        try {
            dataInfo = extras != null ? ((OptAdInfoInner) extras.get("arg_ad_data_info")) : null;
        } catch (Exception e) {
        }
        final OptAdInfoInner bidDataInfo = dataInfo;

        SplashAdRequest splashAdRequest;
        // An icon id above -1 counts as configured: 0 or more adds the logo, while -1 or lower
        // sends only the app name.
        int appIcon = AdConfig2.getInstance().getAppIconId();
        String appName = AdConfig2.getInstance().getAppName();
        if (appIcon > -1) {
            splashAdRequest = new SplashAdRequest.Builder().
                    withSlotId(slotId).
                    withAppLogo(appIcon).
                    withAppName(appName).
                    build();
        } else {
            splashAdRequest = new SplashAdRequest.Builder().
                    withSlotId(slotId).
                    withAppName(appName).
                    build();
        }

        new SplashAdLoader.Builder().
                withAdLoadListener(new AdLoadListener<SplashAd>() {
                    @Override
                    public void onError(AdError adError) {
                        int errorCode = adError.getCode();
                        AdLog.d("third", "[Bigo] [开屏] 加载失败，adId：" + slotId + " code：" + errorCode + " message：" + adError.getMessage());
                        reportLoadError(-1001, errorCode, adError.getMessage());
                    }

                    @Override
                    public void onAdLoaded(SplashAd splashAd) {
                        AdLog.d("third", "[Bigo] [开屏] 加载成功，adId：" + slotId);
                        // Bid info is attached before the ad is stored and completion is reported,
                        // so the caller's ad info already carries the bid when it learns of the
                        // load.
                        attachBidInfo(splashAd, bidDataInfo);
                        BigoSplashAd.this.splashAd = splashAd;
                        reportCompleted();
                    }
                }).
                build().
                loadAd(splashAdRequest);

    }

    /**
     * Same bid handling as the banner: no bid or a price below 1e-10 ends early; otherwise the
     * price is reported and, when ad info is given, a USD BidResponse2 marked loaded is attached,
     * whose listener forwards win and loss to the Bigo bid.
     */
    public final void attachBidInfo(SplashAd ad, OptAdInfoInner dataInfo) {
        if (ad != null && ad.getBid() != null) {
            double ecpm = ad.getBid().getPrice();
            if (ecpm < 1e-10) {
                return;
            }
            reportPrice(ecpm);
            if (dataInfo != null) {
                BidResponse2 bid = new BidResponse2(ecpm, "USD", "", new BidListener() {

                    @Override
                    public void onBidWon(OptAdInfoInner winner, OptAdInfoInner loser) {
                        if (loser != null) {
                            // The win notice carries the other bidder's real eCPM and platform
                            // name; with no loser it sends 0 and an empty name.
                            ad.getBid().notifyWin(loser.getRealEcpm(), PlatformNameResolver.getPlatformName(loser.getPlatformId()));
                        } else {
                            ad.getBid().notifyWin(0f, "");
                        }
                    }

                    @Override
                    public void onBidLost(OptAdInfoInner winner, OptAdInfoInner loser, BidLoseReason reason) {
                        // Reason mapping: BID_WIN_NOT_SHOW gives 2, AD_LOAD_FAIL or TIMEOUT give
                        // 1, and any other reason, null included, keeps 102.
                        int loseReason = 102;
                        if (reason == BidLoseReason.BID_WIN_NOT_SHOW) {
                            loseReason = 2;
                        } else if (reason == BidLoseReason.AD_LOAD_FAIL || reason == BidLoseReason.TIMEOUT) {
                            loseReason = 1;
                        }
                        if (loser != null) {
                            ad.getBid().notifyLoss(loser.getRealEcpm(), PlatformNameResolver.getPlatformName(loser.getPlatformId()), loseReason);
                        } else {
                            ad.getBid().notifyLoss(0f, "", loseReason);
                        }
                    }
                });
                bid.setLoaded(true);
                dataInfo.setBidInfo(bid);
            }
        }
    }

    @Override
    public boolean show(ShadowActivity shadowActivity) {
        AdLog.d("third", "[Bigo] [开屏] 开始调用show，adId：" + adId);
        // A null activity is rejected before the stored ad is checked.
        if (shadowActivity == null) {
            reportError("| activity == null");
            return false;
        }

        if (splashAd == null) {
            return false;
        }

        AdLog.d("third", "[Bigo] [开屏] 开始show，adId：" + adId);
        splashAd.setAdInteractionListener(new SplashAdInteractionListener() {
            @Override
            public void onAdClicked() {
                AdLog.d("third", "[Bigo] [开屏] 点击，adId：" + adId);
                reportClosed();
            }

            @Override
            public void onAdImpression() {
                AdLog.d("third", "[Bigo] [开屏] show成功，adId：" + adId);
                reportImpression();
                reportShowFailed();
            }

            @Override
            public void onAdOpened() {

            }

            @Override
            public void onAdClosed() {
                AdLog.d("third", "[Bigo] [开屏] 关闭，adId：" + adId);
                // Closing, finishing and skipping are handled the same way: the container is
                // hidden before reportShown.
                hideAdContainer();
                reportShown();
            }

            @Override
            public void onAdError(AdError adError) {
                int errorCode = adError.getCode();
                AdLog.d("third", "[Bigo] [开屏] show失败，adId：" + adId + " code：" + errorCode + " message：" + adError.getMessage());
                reportShowError(-4002, errorCode, tag + " | " + adError.getMessage());
            }

            @Override
            public void onAdFinished() {
                AdLog.d("third", "[Bigo] [开屏] 关闭，adId：" + adId);
                hideAdContainer();
                reportShown();
            }

            @Override
            public void onAdSkipped() {
                AdLog.d("third", "[Bigo] [开屏] 关闭，adId：" + adId);
                hideAdContainer();
                reportShown();
            }

        });

        // A missing intent is replaced by an empty one, so the extra lookup below yields null and
        // the content-view path is taken.
        Intent intent = shadowActivity.getIntent();
        if (null == intent) {
            intent = new Intent();
        }

        // The host may name a container view for the splash ad; otherwise one is added over the content
        final String containerViewKey = intent.getStringExtra("mintegral_intent_key_splash_ad_container");
        // A missing or empty key means the host named no container.
        if (TextUtils.isEmpty(containerViewKey)) {
            View contentView = shadowActivity.findViewById(android.R.id.content);
            if (contentView == null) {
                reportError("| contentView == null");
                return false;
            }
            ViewGroup rootView = (ViewGroup) contentView;
            // A content view with no children has nothing to host the container, so show fails.
            if (rootView.getChildCount() <= 0) {
                reportError("| getChildCount() <= 0");
                return false;
            }
            // The container is added to the first child of the content view and fills it.
            rootView = (ViewGroup) rootView.getChildAt(0);
            if (rootView == null) {
                reportError("| rootView == null");
                return false;
            }
            // The new container uses the child's context, is added as that child's last view and
            // fills it in both directions.
            adContainer = new FrameLayout(rootView.getContext());
            adContainer.setVisibility(View.VISIBLE);
            ViewGroup.LayoutParams params = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
            rootView.addView(adContainer, params);
            // The container is attached now, but the SDK's showInAdContainer is posted through
            // TaskExecutor and reads the field when it runs, so true means the show was scheduled.
            TaskExecutor.getInstance().post(() -> splashAd.showInAdContainer(((BigoSplashAd.this.adContainer))));
        } else {
            // The key is resolved as an id resource name in the activity's package; getIdentifier
            // returns 0 when no such id exists, and show then fails.
            int containerResId = shadowActivity.getResources().getIdentifier(containerViewKey, "id", shadowActivity.getPackageName());
            if (containerResId > 0) {
                // The cast assumes the named view is a ViewGroup.
                adContainer = (ViewGroup) shadowActivity.findViewById(containerResId);
                if (adContainer == null) {
                    reportError("| adContainer == null");
                    return false;
                }
                // The named container may have been hidden by an earlier hideAdContainer, so it is
                // made visible again before use.
                adContainer.setVisibility(View.VISIBLE);
                TaskExecutor.getInstance().post(() -> {
                    splashAd.showInAdContainer(((BigoSplashAd.this.adContainer)));
                });
            } else {
                reportError("| containerResId <= 0");
                return false;
            }
        }
        return true;
    }

    @Override
    public void load(int style, String slotId, BidResponse2 bidResponse) {
    }

    /**
     * Hides the container instead of removing it, so a container that show created stays attached
     * to the root view.
     */
    public final void hideAdContainer() {
        if (adContainer != null) {
            adContainer.setVisibility(View.GONE);
        }
    }

    public final void reportError(String message) {
    }

    @Override
    public void release() {
        // Clearing the field makes later show calls return false until the next load.
        if (splashAd != null) {
            splashAd.destroy();
            splashAd = null;
        }
    }
}
