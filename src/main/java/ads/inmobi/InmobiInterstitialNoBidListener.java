/*
 * Routes InMobi interstitial events to an InterstitialAdLoader2 owner, using the same mapping as
 * InmobiInterstitialAdListener except that a successful load reports no bid price and the fetch
 * callbacks do nothing. Load success still requires the interstitial to be ready, and display
 * builds an AdPaid record from the display metadata.
 */
package ads.inmobi;

import com.inmobi.ads.AdMetaInfo;
import com.inmobi.ads.InMobiAdRequestStatus;
import com.inmobi.ads.InMobiInterstitial;
import com.inmobi.ads.listeners.InterstitialAdEventListener;
import com.jalvator.ads.admanager.log.AdLog;

import app.ads.revenue.AdPaid;

import java.util.Map;

public class InmobiInterstitialNoBidListener extends InterstitialAdEventListener {
    /**
     * Every callback dereferences owner, so it must be non-null.
     */
    public final InterstitialAdLoader2 owner;
    public final String adId;

    public InmobiInterstitialNoBidListener(InterstitialAdLoader2 owner, String adId) {
        this.owner = owner;
        this.adId = adId;
    }

    @Override
    public void onAdLoadFailed(InMobiInterstitial inMobiInterstitial, InMobiAdRequestStatus inMobiAdRequestStatus) {
        // 加载失败处理
        AdLog.d("third","[Inmobi] [插页] 加载失败，adId：" + adId + " code：" + inMobiAdRequestStatus.getStatusCode().ordinal() + " message：" + inMobiAdRequestStatus.getMessage());
        // Here the log shows the status enum's ordinal, the same value passed as the report's
        // second code.
        owner.reportLoadError(-1001,  inMobiAdRequestStatus.getStatusCode().ordinal(),  inMobiAdRequestStatus.getMessage());
    }

    @Override
    public void onAdLoadSucceeded(InMobiInterstitial inMobiInterstitial, AdMetaInfo adMetaInfo) {
        // A non-ready interstitial at load success becomes a -9999 error with code 0 instead of a
        // completion.
        if(inMobiInterstitial.isReady()) {
            AdLog.d("third","[Inmobi] [插页] 加载成功，adId：" + adId);
            owner.reportCompleted();
        } else {
            AdLog.d("third","[Inmobi] [插页] 加载失败，adId：" + adId + " code：-9999 message：not ready");
            owner.reportLoadError(-9999,  0, "not ready");
        }
    }

    @Override
    public void onAdDismissed(InMobiInterstitial inMobiInterstitial) {
        // 广告关闭处理
        AdLog.d("third","[Inmobi] [插页] 关闭，adId：" + adId);
        owner.reportShown();
    }

    @Override
    public void onAdDisplayed(InMobiInterstitial inMobiInterstitial, AdMetaInfo adMetaInfo) {
        // 广告展示处理
        AdLog.d("third","[Inmobi] [插页] show成功，adId：" + adId);
        owner.reportImpression();
        // The record comes from the metadata passed at display time, not from the load; with null
        // metadata it is null.
        AdPaid adPaid = AdHelper.createBidResult(adMetaInfo,2);
        owner.reportShowFailed(adPaid);
        owner.reportLoadFailure(adPaid);
    }

    @Override
    public void onRewardsUnlocked(InMobiInterstitial inMobiInterstitial, Map<Object, Object> map) {
        super.onRewardsUnlocked(inMobiInterstitial, map);
    }

    @Override
    public void onAdClicked(InMobiInterstitial inMobiInterstitial, Map<Object, Object> map) {
        // 广告点击处理
        AdLog.d("third","[Inmobi] [插页] 点击，adId：" + adId);
        owner.reportClosed();
    }

    /**
     * Left empty, so no price is read from fetch metadata on this path.
     */
    @Override
    public void onAdFetchSuccessful(InMobiInterstitial inMobiInterstitial, AdMetaInfo adMetaInfo) {

    }

    @Override
    public void onAdDisplayFailed(InMobiInterstitial inMobiInterstitial) {

    }

    @Override
    public void onAdWillDisplay(InMobiInterstitial inMobiInterstitial) {

    }

    @Override
    public void onUserLeftApplication(InMobiInterstitial inMobiInterstitial) {

    }
}
