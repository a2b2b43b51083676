/*
 * Receives InMobi banner events for the bid-path load in InmobiBannerAd and forwards each one to
 * that owner's report methods, logging with the ad id it was built with. A successful load stores
 * the metadata on the owner so show can build a revenue record. Unlike the inline listener in
 * InmobiBannerAd.load, success here reports no bid price; that price was already carried in the
 * BidResponse2 that InmobiBidder built.
 */
package ads.inmobi;

import com.inmobi.ads.AdMetaInfo;
import com.inmobi.ads.InMobiAdRequestStatus;
import com.inmobi.ads.InMobiBanner;
import com.inmobi.ads.listeners.BannerAdEventListener;
import com.jalvator.ads.admanager.log.AdLog;

import java.util.Map;

public class InmobiBannerListener extends BannerAdEventListener {
    /**
     * Every callback dereferences owner, so it must be non-null.
     */
    public final InmobiBannerAd owner;
    public final String adId;

    public InmobiBannerListener(InmobiBannerAd owner, String adId) {
        this.owner = owner;
        this.adId = adId;
    }

    @Override
    public void onAdLoadSucceeded(InMobiBanner inMobiBanner, AdMetaInfo adMetaInfo) {
        AdLog.d("third","[Inmobi] [Banner] 加载成功，adId：" + adId);
        // Stored before reportCompleted, so adInfo is already set when the owner is told the load
        // finished.
        owner.adInfo = adMetaInfo;
        owner.reportCompleted();
    }

    @Override
    public void onAdDismissed(InMobiBanner inMobiBanner) {
        AdLog.d("third","[Inmobi] [Banner] 关闭，adId：" + adId);
        owner.reportShown();
    }

    @Override
    public void onAdDisplayed(InMobiBanner inMobiBanner) {
        AdLog.d("third","[Inmobi] [Banner] show成功，adId：" + adId);
        owner.reportImpression();
    }

    @Override
    public void onAdLoadFailed(InMobiBanner inMobiBanner, InMobiAdRequestStatus inMobiAdRequestStatus) {
        AdLog.d("third","[Inmobi] [Banner] 加载失败，adId：" + adId + " code：" + inMobiAdRequestStatus.getStatusCode().ordinal() + " message：" + inMobiAdRequestStatus.getMessage());
        // -1001 is the fixed first code; the second is the status enum's ordinal, which changes if
        // that enum is reordered.
        owner.reportLoadError(-1001,  inMobiAdRequestStatus.getStatusCode().ordinal(),  inMobiAdRequestStatus.getMessage());
    }

    @Override
    public void onAdClicked(InMobiBanner inMobiBanner, Map<Object, Object> map) {
        AdLog.d("third","[Inmobi] [Banner] 点击，adId：" + adId);
        owner.reportClosed();
    }

    @Override
    public void onUserLeftApplication(InMobiBanner inMobiBanner) {

    }

    @Override
    public void onRewardsUnlocked(InMobiBanner inMobiBanner, Map<Object, Object> map) {

    }
}
