/*
 * Receives the result of an AdmobAppOpenAd load and passes it to that owner. On success it stores
 * the ad in owner.appOpenAd and attaches a paid-event listener and a full-screen callback. It
 * reports completion only after that, so the ad is in place when the owner learns it has loaded.
 * On failure it reports a load error with the AdMob error code. Apart from the owner reference,
 * the class keeps no state.
 */
package ads.admob;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.appopen.AppOpenAd;
import com.jalvator.ads.admanager.log.AdLog;

import app.ads.revenue.AdPaid;

public class AppOpenLoadCallback extends AppOpenAd.AppOpenAdLoadCallback {
    public final AdmobAppOpenAd owner;

    public AppOpenLoadCallback(AdmobAppOpenAd owner) {
        this.owner = owner;
    }

    @Override
    public void onAdFailedToLoad(LoadAdError loadAdError) {
        super.onAdFailedToLoad(loadAdError);
        AdLog.d("third", "[Admob] [开屏] 加载失败，adId：" + owner.adUnitId + " code：" + loadAdError.getCode() + " message：" + loadAdError.toString());
        // The load failure goes out with the fixed code -1001 and the SDK's own error code, the
        // same pair the banner uses.
        owner.reportLoadError(-1001, loadAdError.getCode(), "AdMob no msg,  onAdFailedToLoad errorMsg = " + loadAdError.toString());
    }

    @Override
    public void onAdLoaded(AppOpenAd appOpenAd) {
        super.onAdLoaded(appOpenAd);
        AdLog.d("third", "[Admob] [开屏] 加载成功，adId：" + owner.adUnitId);
        // Stored before completion is reported below, so a show started in response to that report
        // finds the ad already set.
        owner.appOpenAd = appOpenAd;
        owner.appOpenAd.setOnPaidEventListener(adValue -> {
            // Passes 5 as the first argument, where the banner passes 1. The result goes to
            // reportShowFailed and reportLoadFailure, the same pair the banner uses for paid
            // events.
            AdPaid informations = AdmobHelper.createRevenueInfo(5, adValue);
            owner.reportShowFailed(informations);
            owner.reportLoadFailure(informations);
        });
        owner.appOpenAd.setFullScreenContentCallback(new FullScreenContentCallback() {
            @Override
            public void onAdDismissedFullScreenContent() {
                // Called when fullscreen content is dismissed.
                AdLog.d("third", "[Admob] [开屏] 关闭，adId：" + owner.adUnitId);
                // Dismissal is reported through reportShown, as the banner does for onAdClosed.
                owner.reportShown();
            }

            @Override
            public void onAdFailedToShowFullScreenContent(AdError adError) {
                // Called when fullscreen content failed to show.
                AdLog.d("third", "[Admob] [开屏] show失败，adId：" + owner.adUnitId + " code：" + adError.getCode() + " message：" + adError.toString());
                // Show errors use the fixed code -4001 with a message built from the owner's tag
                // and ad unit.
                owner.reportShowError(-4001, adError.getCode(), owner.tag + " | adId = " + owner.adUnitId + " | " + adError.toString());
            }

            @Override
            public void onAdShowedFullScreenContent() {
                // Called when fullscreen content is shown.
                AdLog.d("third", "[Admob] [开屏] show成功，adId：" + owner.adUnitId);
                // The impression is reported as soon as the ad is shown full screen; unlike the
                // banner, nothing is deferred.
                owner.reportImpression();
            }

            @Override
            public void onAdClicked() {
                super.onAdClicked();
                AdLog.d("third", "[Admob] [开屏] 点击，adId：" + owner.adUnitId);
                // Clicks are reported through reportClosed, as the banner does for onAdOpened.
                owner.reportClosed();
            }
        });
        // Reported last, after both listeners are attached.
        owner.reportCompleted();
    }
}
