/*
 * Routes InMobi interstitial events to an InterstitialAdLoader2 owner and tags its logs with the
 * ad id it was built with. A load counts as completed only if the interstitial reports ready, and
 * any positive bid is then reported as the price first. Display reports an impression and builds
 * an AdPaid record from the display metadata. Fetch callbacks only log, and several other
 * callbacks are left empty.
 */
package ads.inmobi;

import com.inmobi.ads.AdMetaInfo;
import com.inmobi.ads.InMobiAdRequestStatus;
import com.inmobi.ads.InMobiInterstitial;
import com.inmobi.ads.listeners.InterstitialAdEventListener;
import com.jalvator.ads.admanager.log.AdLog;

import app.ads.revenue.AdPaid;

import java.util.Map;

public class InmobiInterstitialAdListener extends InterstitialAdEventListener {
    /**
     * Every callback dereferences owner, so it must be non-null.
     */
    public final InterstitialAdLoader2 owner;
    public final String adId;

    public InmobiInterstitialAdListener(InterstitialAdLoader2 owner, String adId) {
        this.owner = owner;
        this.adId = adId;
    }

    @Override
    public void onAdLoadFailed(InMobiInterstitial inMobiInterstitial, InMobiAdRequestStatus inMobiAdRequestStatus) {
        // 加载失败处理
        AdLog.d("third","[Inmobi] [插页] 加载失败，adId：" + adId + " code：-9999 message：" + inMobiAdRequestStatus.getMessage());
        // The report carries -1001 plus the status enum's ordinal, which changes if that enum is
        // reordered.
        owner.reportLoadError(-1001,  inMobiAdRequestStatus.getStatusCode().ordinal(),  inMobiAdRequestStatus.getMessage());
    }

    @Override
    public void onAdLoadSucceeded(InMobiInterstitial inMobiInterstitial, AdMetaInfo adMetaInfo) {
        // A success callback whose interstitial is not ready becomes a -9999 load error with code
        // 0 instead of a completion.
        if(inMobiInterstitial.isReady()) {
            double bidPrice = adMetaInfo.getBid();
            // reportPrice runs before reportCompleted, so the price is in place when completion is
            // reported; a bid of 0 or less is skipped.
            if (bidPrice > 0) {
                owner.reportPrice(bidPrice);
            }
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
        // Ad type 2 tags the record as an interstitial; null metadata makes createBidResult return
        // null, and that null goes to both report calls.
        AdPaid adPaid = AdHelper.createBidResult(adMetaInfo,2);
        owner.reportShowFailed(adPaid);
        owner.reportLoadFailure(adPaid);

    }

    @Override
    public void onAdFetchFailed(InMobiInterstitial inMobiInterstitial, InMobiAdRequestStatus inMobiAdRequestStatus) {
        // Fetch events are only logged; bid fetching is handled by InmobiBidder's own listeners.
        AdLog.d("third","onAdFetchFailed");
    }

    @Override
    public void onRewardsUnlocked(InMobiInterstitial inMobiInterstitial, Map<Object, Object> map) {
        // Defers to the SDK listener's default handling.
        super.onRewardsUnlocked(inMobiInterstitial, map);
    }

    @Override
    public void onAdFetchSuccessful(InMobiInterstitial inMobiInterstitial, AdMetaInfo adMetaInfo) {
        AdLog.d("third","onAdFetchSuccessful");
    }

    @Override
    public void onAdClicked(InMobiInterstitial inMobiInterstitial, Map<Object, Object> map) {
        // 广告点击处理
        AdLog.d("third","[Inmobi] [插页] 点击，adId：" + adId);
        owner.reportClosed();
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
