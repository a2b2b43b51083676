/*
 * Fetches InMobi bids before the ad manager picks a winner. loadAd dispatches by ad type onto
 * TaskExecutor, and each path creates an InMobi banner or interstitial, attaches a listener and
 * calls preload(). On fetch success, the bid price goes into a new BidResponse2 in USD, with the
 * ad object stored under the "bidAd" extra so the ad object that consumes the response can reuse
 * it. On failure, the callback gets the SDK message. The three listener fields hold the latest
 * listener of each kind and are overwritten on every call.
 */
package ads.inmobi;

import android.content.Context;
import android.view.ViewGroup;

import com.inmobi.ads.AdMetaInfo;
import com.inmobi.ads.InMobiAdRequestStatus;
import com.inmobi.ads.InMobiBanner;
import com.inmobi.ads.InMobiInterstitial;
import com.inmobi.ads.listeners.BannerAdEventListener;
import com.inmobi.ads.listeners.InterstitialAdEventListener;
import com.jalvator.ads.ad.data.OptAdInfoInner;
import com.jalvator.ads.bid.BidLoseReason;

import app.ad.adapter.AdLoadCallback;
import app.ad.adapter.AdSdk;
import app.ad.bid.BidListener;
import app.ad.bid.BidResponse2;
import app.task.TaskExecutor;

public class InmobiBidder extends AdSdk {

    /**
     * Replaced on each preloadInterstitial call; an interstitial created earlier keeps the
     * listener it was given.
     */
    public InterstitialAdEventListener interstitialPreloadListener;
    public InterstitialAdEventListener interstitialLoadListener;
    public BannerAdEventListener bannerPreloadListener;

    @Override
    public void initialize(Context context) {
    }

    @Override
    public String getBuyerUid(Context context) {
        return "";
    }
    
    /**
     * 获取广告尺寸
     * @param size 广告尺寸枚举值
     * @return 返回宽高数组 [width, height]
     */
    public int[] getBannerDimensions(int size) {
        int[] dimensions = new int[2];
        // 1001 maps to 320x50 dp; any other value falls back to 300x250 dp.
        if (size == 1001) {
            dimensions[0] = 320;
            dimensions[1] = 50;
        } else {
            dimensions[0] = 300;
            dimensions[1] = 250;
        }
        return dimensions;
    }

    @Override
    public void loadAd(Context context, String oneId, OptAdInfoInner data, AdLoadCallback callback) {
        // Type 2 goes to loadInterstitial, 1 and 8 to preloadBanner and 4 to preloadInterstitial;
        // any other type fails at once on the calling thread.
        if (data.getAdType() == 2) {
            TaskExecutor.getInstance().execute(()-> loadInterstitial(context, data.getAdId(), callback));
        } else if (data.getAdType() != 1 && data.getAdType() != 8) {
            if (data.getAdType() == 4) {
                TaskExecutor.getInstance().execute(()-> preloadInterstitial(context, data.getAdId(), callback));
            } else {
                callback.onAdFailed("InmobiBidConfig executeC2SBid AdType = " + data.getAdType() + " not supported");
            }
        } else {
            // The banner size code comes from the ad info and is turned into dp bounds by
            // applyBannerSize.
            TaskExecutor.getInstance().execute(()-> preloadBanner(context, data.getAdId(), data.getBannerSize(), callback));
        }
    }


    public final void preloadInterstitial(Context context, String adId, AdLoadCallback callback) {
        // The ad id string becomes the SDK's numeric id through parseLong, so a non-numeric id
        // becomes 0.
        InMobiInterstitial inMobiInterstitial = new InMobiInterstitial(context, AdHelper.parseLong(adId), null);

        // 创建InterstitialAdEventListener实例处理事件
        interstitialPreloadListener = new InterstitialAdEventListener() {
            @Override
            public void onAdFetchSuccessful(InMobiInterstitial interstitial, com.inmobi.ads.AdMetaInfo adMetaInfo) {
                double bidPrice = adMetaInfo.getBid();
                // The price is sent as USD with an empty token, and the BidListener ignores both
                // win and loss, so nothing happens here when the auction ends.
                BidResponse2 bidResponse2 = new BidResponse2(bidPrice, "USD", "", new BidListener() {
                    @Override
                    public void onBidWon(OptAdInfoInner winner, OptAdInfoInner self) {

                    }

                    @Override
                    public void onBidLost(OptAdInfoInner winner, OptAdInfoInner self, BidLoseReason reason) {

                    }
                });
                // Stored so whoever receives this response can reach the prefetched interstitial;
                // InmobiBannerAd reads the same key for banners.
                bidResponse2.putExtra("bidAd",inMobiInterstitial);
                if (callback != null) {
                    callback.onAdLoaded(bidResponse2);
                }
            }

            @Override
            public void onAdFetchFailed(InMobiInterstitial interstitial, InMobiAdRequestStatus status) {
                if (callback != null) {
                    // Only the SDK message is passed on, and the status code is dropped.
                    callback.onAdFailed(status.getMessage());
                }
            }
        };

        // 设置监听器
        inMobiInterstitial.setListener(interstitialPreloadListener);

        // 获取预加载管理器并调用preload()方法
        inMobiInterstitial.getPreloadManager().preload();
    }
    /**
     * Follows the same flow as preloadInterstitial, except that the banner is sized and animated
     * before preload, and the stored object is the InMobiBanner that InmobiBannerAd's bid load
     * later takes from the response.
     */
    public final void preloadBanner(Context context, String adId, int size, AdLoadCallback callback) {
        InMobiBanner bannerAd = new InMobiBanner(context, AdHelper.parseLong(adId));
        
        // 应用布局设置
        applyBannerSize(context, size, bannerAd);
        
        // 设置动画类型
        bannerAd.setAnimationType(InMobiBanner.AnimationType.ROTATE_HORIZONTAL_AXIS);
        
        // 创建BannerAdEventListener实例处理事件
        bannerPreloadListener = new BannerAdEventListener() {
            @Override
            public void onAdFetchSuccessful(InMobiBanner inMobiBanner, com.inmobi.ads.AdMetaInfo adMetaInfo) {
                // Any bid value, zero included, goes into the response unchecked.
                double bidPrice = adMetaInfo.getBid();
                BidResponse2 bidResponse2 = new BidResponse2(bidPrice, "USD", "", new BidListener() {
                    @Override
                    public void onBidWon(OptAdInfoInner winner, OptAdInfoInner self) {
                    }

                    @Override
                    public void onBidLost(OptAdInfoInner winner, OptAdInfoInner self, BidLoseReason reason) {
                    }
                });
                // InmobiBannerAd.load with a bid casts this extra back to InMobiBanner and
                // finishes loading it.
                bidResponse2.putExtra("bidAd",bannerAd);
                if (callback != null) {
                    callback.onAdLoaded(bidResponse2);
                }
            }

            @Override
            public void onAdFetchFailed(InMobiBanner inMobiBanner, InMobiAdRequestStatus status) {
                if (callback != null) {
                    callback.onAdFailed(status.getMessage());
                }
            }
        };

        // 设置监听器
        bannerAd.setListener(bannerPreloadListener);

        // 获取预加载管理器并调用preload()方法
        bannerAd.getPreloadManager().preload();
    }


    /**
     * Apart from the listener field it fills, this runs the same steps as preloadInterstitial; it
     * also calls preload() rather than a full load.
     */
    public final void loadInterstitial(Context context, String adId, AdLoadCallback callback) {
        InMobiInterstitial  inMobiInterstitial = new InMobiInterstitial(context, AdHelper.parseLong(adId), null);
        interstitialLoadListener = new InterstitialAdEventListener() {
            @Override
            public void onAdFetchSuccessful(InMobiInterstitial interstitial, com.inmobi.ads.AdMetaInfo adMetaInfo) {
                double bidPrice = adMetaInfo.getBid();
                BidResponse2 bidResponse2 = new BidResponse2(bidPrice, "USD", "", new BidListener() {
                    @Override
                    public void onBidWon(OptAdInfoInner winner, OptAdInfoInner self) {

                    }

                    @Override
                    public void onBidLost(OptAdInfoInner winner, OptAdInfoInner self, BidLoseReason reason) {

                    }
                });
                bidResponse2.putExtra("bidAd",inMobiInterstitial);
                if (callback != null) {
                    callback.onAdLoaded(bidResponse2);
                }
            }

            @Override
            public void onAdFetchFailed(InMobiInterstitial interstitial, InMobiAdRequestStatus status) {
                if (callback != null) {
                    callback.onAdFailed(status.getMessage());
                }
            }
        };
        
        // 设置监听器
        inMobiInterstitial.setListener(interstitialLoadListener);
        // 获取预加载管理器并调用preload()方法
        inMobiInterstitial.getPreloadManager().preload();
    }
    

    

    /**
     * 应用布局设置
     * @param size 广告尺寸
     */
    public final void applyBannerSize(Context context, int size, InMobiBanner banner) {
        // 根据广告尺寸设置布局
        int[] dimensions = getBannerDimensions(size);
        // For example, size 1001 gives 320x50 dp, which becomes 640x100 px at density 2.0.
        int widthDp = dimensions[0];
        int heightDp = dimensions[1];
        
        // 转换dp为px
        int widthPx = dpToPx(context, widthDp);
        int heightPx = dpToPx(context, heightDp);
        
        // 设置布局参数
        ViewGroup.LayoutParams layoutParams = new ViewGroup.LayoutParams(widthPx, heightPx);
        banner.setLayoutParams(layoutParams);
    }

    public final int dpToPx(Context context, int dp) {
        // Uses the same rounding as InmobiBannerAd.dpToPx: the float product is rounded to the
        // nearest int.
        return Math.round(dp * context.getResources().getDisplayMetrics().density);
    }
}
