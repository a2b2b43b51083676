/*
 * Loads AdMob native ads through AdLoader and hands the first one to AdmobNativeAdRenderer when
 * bindView is called. loadAdWithExtras sets the unit id, reads an optional content URL from the
 * server extras and posts the load to the main thread. The loaded listener keeps the first ad in
 * nativeAd and queues later ones, each with a random UUID. An AdListener forwards clicks, closes,
 * impressions and openings to the base class report methods, and release destroys every ad held.
 */
package ads.admob;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdLoader;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.nativead.NativeAd;
import com.jalvator.ads.admanager.log.AdLog;
import com.jalvator.ads.optActualAd.nativeadrender.NativeAdView;

import app.ad.platform.NativeAd2;
import app.ad.platform.RewardEventHandler;
import app.ad.bid.BidResponse2;
import app.ads.revenue.AdPaid;
import app.util.CommonUtils;
import app.ad.config.AdConfig2;

import java.util.LinkedList;
import java.util.Map;
import java.util.UUID;

public class AdmobNativeAdapter extends NativeAd2<NativeAd> {

    public String adId;
    public NativeAd nativeAd;
    /**
     * pendingAds and pendingIds grow together, one entry per extra ad, so index i of one matches
     * index i of the other until release clears both.
     */
    public final LinkedList<NativeAd> pendingAds = new LinkedList<>();
    public final LinkedList<UUID> pendingIds = new LinkedList<>();
    public Handler handler = new Handler(Looper.getMainLooper());

    public AdmobNativeAdapter(RewardEventHandler handler) {
        super(handler);
    }

    @Override
    public void loadAd(String adId, BidResponse2 bidResponse) {
    }

    @Override
    public void loadAdWithExtras(String id, Map<String, Object> serverExtras) {
        // test builds use AdMob's test unit id
        if (CommonUtils.isTestAdnId(getSdk())) {
            this.adId = "ca-app-pub-3940256099942544/2247696110";
        } else {
            this.adId = id;
        }
        String contentUrl = "";

        try {
            // A non-String value throws ClassCastException, which is swallowed and leaves the
            // empty URL. A missing key gives null, which the request step treats the same as
            // empty.
            if(serverExtras != null)
                contentUrl = (String)serverExtras.get("arg_ad_content_url");
        } catch (Exception e) {
        }

        AdLog.d("third", "[Admob] [原生] contentUrl：" + contentUrl);

        final String finalContentUrl = contentUrl;

        handler.post(new Runnable() {

            @Override
            public void run() {

                Context context = AdConfig2.getInstance().getApplicationContext();
                AdLoader.Builder build = new AdLoader.Builder(context, adId);
                AdLoader adLoader = build.forNativeAd(new NativeAd.OnNativeAdLoadedListener() {


                    @Override
                    public void onNativeAdLoaded(NativeAd nativeAd) {

                        // Only the first ad reaches bindView. Each later one is queued, but every
                        // ad gets its own paid listener and triggers reportCompleted.
                        if (AdmobNativeAdapter.this.nativeAd == null) {
                            AdmobNativeAdapter.this.nativeAd = nativeAd;
                        } else {
                            pendingAds.add(nativeAd);
                            pendingIds.add(UUID.randomUUID());
                        }
                        // impression revenue
                        nativeAd.setOnPaidEventListener(adValue -> {
                            // Sdk id 3 marks native revenue; the same AdPaid goes to both
                            // reportShowFailed and reportLoadFailure.
                            AdPaid paidInfo = AdmobHelper.createRevenueInfo(3, adValue);
                            reportShowFailed(paidInfo);
                            reportLoadFailure(paidInfo);
                        });

                        AdLog.d("third","[Admob] [原生] 加载成功，adId：" + adId);
                        reportCompleted();
                    }
                }).withAdListener(new AdListener() {
                    // One listener is built per load, so this flag is shared by every ad that load
                    // returns.
                    public boolean isClicked = false;
                    @Override
                    public void onAdClicked() {

                        isClicked = true;
                        AdLog.d("third","[Admob] [原生] 点击，adId：" + adId);
                        reportClosed();
                    }

                    @Override
                    public void onAdClosed() {

                        isClicked = false;
                        AdLog.d("third","[Admob] [原生] 关闭，adId：" + adId);
                        reportShown();
                    }

                    @Override
                    public void onAdFailedToLoad(LoadAdError adError) {
                        super.onAdFailedToLoad(adError);
                        AdLog.d("third","[Admob] [原生] 加载失败，adId：" + adId + " code：" + adError.getCode() + " message：" + adError.toString());
                        reportLoadError(-1001, adError.getCode(),
                                adError.toString());
                    }

                    @Override
                    public void onAdImpression() {
                        isClicked = false;
                        AdLog.d("third","[Admob] [原生] show成功，adId：" + adId);
                        reportImpression();
                    }

                    @Override
                    public void onAdOpened() {
                        // report the click here if onAdClicked was not received
                        if (!isClicked) {
                            reportClosed();
                        }
                        // Reset so that the next opening without a click is reported through
                        // reportClosed again; reportShowFailed is then called with no arguments on
                        // every opening.
                        isClicked = false;
                        reportShowFailed();
                    }
                }).build();

                AdLog.d("third","[Admob] [原生] 开始加载，adId：" + adId);

                // Builds the request directly rather than through AdmobHelper.newRequestBuilder,
                // adding the content URL only when it is non-null and non-empty.
                if(finalContentUrl != null && !finalContentUrl.isEmpty()){
                    adLoader.loadAd(new AdRequest.Builder().setContentUrl(finalContentUrl).build());
                }else {
                    adLoader.loadAd(new AdRequest.Builder().build());
                }

            }

        });
    }

    @Override
    public boolean bindView(NativeAdView view) {
        AdLog.d("third","[Admob] [原生] 开始调用show，adId：" + this.adId);
        // Renders the nativeAd field only; with no ad loaded, the renderer receives null and
        // returns false.
        if (view != null && view.getContext() != null) {
            AdLog.d("third","[Admob] [原生] 开始show，adId：" + this.adId);
            AdmobNativeAdRenderer adMobNativeAdRender = new AdmobNativeAdRenderer(nativeAd);
            return adMobNativeAdRender.render(view);
        } else {
            return false;
        }
    }

    @Override
    public void release() {
        // Destroys the current ad and any queued ads. Nulling it makes later bindView calls return false until
        // another ad loads.
        try {
            if(nativeAd != null) {
                nativeAd.destroy();
                nativeAd = null;
            }
            // If a destroy throws, the loop stops, so later queued ads are not destroyed and both
            // queues stay filled; the exception is only printed.
            for (NativeAd pendingAd : pendingAds) {
                pendingAd.destroy();
            }
            pendingAds.clear();
            pendingIds.clear();
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

}
