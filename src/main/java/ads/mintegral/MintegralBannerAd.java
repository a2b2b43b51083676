/*
 * Loads and shows a Mintegral banner view for the ad framework, either by unit id or from a bid
 * token. Both load overloads pick the unit id (a fixed test id in test mode) and call loadBanner,
 * which builds a fresh MBBannerView, sizes it, attaches a listener that turns SDK events into
 * framework reports, and starts the load. show later places that view into the caller's container
 * at the height stored in bannerSize, and release frees it.
 */
package ads.mintegral;

import android.content.Context;
import android.text.TextUtils;
import android.view.ViewGroup;

import com.mbridge.msdk.out.BannerAdListener;
import com.mbridge.msdk.out.BannerSize;
import com.mbridge.msdk.out.MBBannerView;
import com.mbridge.msdk.out.MBridgeIds;
import com.jalvator.ads.admanager.log.AdLog;
import com.jalvator.ads.optActualAd.impl.AdsBanner;

import app.ad.bid.BidResponse2;
import app.ad.config.AdConfig2;
import app.ad.platform.AdEventHandler;
import app.util.CommonUtils;

import java.util.Map;

public class MintegralBannerAd extends AdsBanner<MBBannerView> {

    /**
     * Created anew by each loadBanner call; null until the first load, which is how show tells
     * whether anything was loaded.
     */
    public MBBannerView banner;
    public String adId = "";
    /**
     * Set in loadBanner right after banner, so a non-null banner means this is set too; show reads
     * its height.
     */
    public BannerSize bannerSize;

    public MintegralBannerAd(AdEventHandler adEventHandler) {
        super(adEventHandler);
    }

    @Override
    public void load(String adId, int adSize, Map<String, Object> extraInfo) {
        // test mode loads a fixed test unit id
        if (CommonUtils.isTestAdnId(getSdk())) {
            this.adId = "462376";
        } else {
            this.adId = adId;
        }
        AdLog.d("third", "[Mtg] [Banner] 开始加载，adId：" + this.adId);
        loadBanner(AdConfig2.getInstance().getApplicationContext(), this.adId, adSize, "");
    }

    @Override
    public void release() {
        if (this.banner != null) {
            this.banner.release();
        }
    }

    /**
     * bidResponse2 must be non-null; its token selects loadFromBid in loadBanner, while an empty
     * token falls back to a plain load.
     */
    @Override
    public void load(String adId, int adSize, BidResponse2 bidResponse2, Map<String, Object> extraInfo) {
        if (CommonUtils.isTestAdnId(getSdk())) {
            this.adId = "1542105";
        } else {
            this.adId = adId;
        }
        AdLog.d("third", "[Mtg] [Banner] 开始加载，adId：" + this.adId);
        loadBanner(AdConfig2.getInstance().getApplicationContext(), this.adId, adSize, bidResponse2.getBidToken());
    }

    @Override
    public boolean show(ViewGroup container) {
        AdLog.d("third", "[Mtg] [Banner] 开始调用show，adId：" + this.adId);
        if (banner != null) {
            AdLog.d("third", "[Mtg] [Banner] 开始show，adId：" + this.adId);
            // Clears the container first so only this banner is in it; the height is bannerSize's
            // value converted from dp to pixels, and the width wraps content.
            container.removeAllViews();
            ViewGroup.LayoutParams layoutParams = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, CommonUtils.dpToPx(this.bannerSize.getHeight()));
            container.addView(banner, layoutParams);
            return true;
        }
        // Returns false without touching the container when no banner was loaded.
        return false;
    }

    public final void loadBanner(Context context, String adId, int adSize, String bidToken) {
        banner = new MBBannerView(context);
        // map the requested ad size to a Mintegral banner size type
        int sizeType = 5;
        if (adSize == 1002) {
            sizeType = 2;
        }
        if (adSize == 1001) {
            sizeType = 4;
        }
        bannerSize = new BannerSize(sizeType, 1294, 720);
        banner.init(bannerSize, "", adId);
        banner.setRefreshTime(10);
        banner.setAllowShowCloseBtn(true);
        banner.setBannerAdListener(new BannerAdListener() {
            @Override
            public void onLoadSuccessed(MBridgeIds mBridgeIds) {
                AdLog.d("third", "[Mtg] [Banner] 加载成功，adId：" + adId);
                reportCompleted();
            }

            @Override
            public void onLoadFailed(MBridgeIds mBridgeIds, String errorMsg) {
                AdLog.d("third", "[Mtg] [Banner] 加载失败，adId：" + adId + " code：-1001 message：" + errorMsg);
                reportLoadError(-1001, -1, errorMsg);
            }

            @Override
            public void onLogImpression(MBridgeIds mBridgeIds) {
                AdLog.d("third", "[Mtg] [Banner] show成功，adId：" + adId);
                reportImpression();
                reportShowFailed();
            }

            @Override
            public void onClick(MBridgeIds mBridgeIds) {
                AdLog.d("third", "[Mtg] [Banner] 点击，adId：" + adId);
                reportClosed();
            }

            @Override
            public void closeFullScreen(MBridgeIds mBridgeIds) {

            }

            @Override
            public void onLeaveApp(MBridgeIds mBridgeIds) {

            }

            @Override
            public void showFullScreen(MBridgeIds mBridgeIds) {

            }

            @Override
            public void onCloseBanner(MBridgeIds mBridgeIds) {
                AdLog.d("third", "[Mtg] [Banner] 关闭，adId：" + adId);
                reportShown();
            }
        });
        // The non-bid load passes an empty token, so it always takes banner.load(); a null token
        // also takes this branch.
        if (TextUtils.isEmpty(bidToken)) {
            banner.load();
        } else {
            banner.loadFromBid(bidToken);
        }
    }
}
