/*
 * Wraps the ironSource SDK in demand-only mode as an ad platform keyed by an app key. initPlatform
 * installs one SDK-wide interstitial listener and one rewarded-video listener, then initializes
 * interstitial, rewarded video and banner units. It reports success as soon as that call returns.
 * Each installed listener receives events for every instance id and forwards them to the
 * per-instance listener that callers registered in listenerMap or rewardMap. A separate
 * synchronized set tracks which ad unit ids have a loaded ad.
 */
package com.jalvator.ads.adapter.iron;

import android.content.Context;

import com.ironsource.mediationsdk.IronSource;
import com.ironsource.mediationsdk.demandOnly.ISDemandOnlyInterstitialListener;
import com.ironsource.mediationsdk.demandOnly.ISDemandOnlyRewardedVideoListener;
import com.ironsource.mediationsdk.logger.IronSourceError;
import com.jalvator.ads.optActualAd.impl.AbstractAdPlatform;
import com.jalvator.ads.optAdApi.bean.OptAdPlatform.AdPlatFormId;

import app.ad.adapter.PlatformAdapter;
import app.ad.config.AdConfig2;
import app.ads.callback.InitCallback;
import app.ads.callback.InitError;
import ads.ironsource.IronSourceAdFactory;

import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Objects;
import java.util.Set;

public class IronAdPlatform extends AbstractAdPlatform {

    public final String TAG = IronAdPlatform.class.getSimpleName();

    public String appKey = "";
    /**
     * Per-instance interstitial listeners keyed by instance id. The SDK-wide listener drops any
     * event whose id has no entry here.
     */
    public final Map<String, ISDemandOnlyInterstitialListener> listenerMap = Collections.synchronizedMap(new HashMap<>());
    /**
     * Per-instance rewarded-video listeners keyed by instance id, used the same way by the
     * SDK-wide rewarded listener.
     */
    public final Map<String, ISDemandOnlyRewardedVideoListener> rewardMap = Collections.synchronizedMap(new HashMap<>());
    /**
     * Ad unit ids with a loaded ad. This set is independent of the listener maps, so adding or
     * removing an id here does not change event routing.
     */
    public Set<String> loadAdList = Collections.synchronizedSet(new HashSet<>());

    public IronAdPlatform(String appKey) {
        this.appKey = appKey;
    }

    @Override
    public Class<? extends PlatformAdapter> getShowAdapterClass() {
        return IronSourceAdFactory.class;
    }

    @Override
    public int getAdPlatformId() {
        return AdPlatFormId.IRON;
    }

    @Override
    public void initPlatform(final InitCallback callback) {
        // Success is reported synchronously once initISDemandOnly returns, not from an SDK
        // completion callback. Any Throwable from these steps becomes a failure instead.
        try {
            Context context = AdConfig2.getInstance().getApplicationContext();
            //Network connectivity status
            IronSource.shouldTrackNetworkState(context, true);
            // The routing listeners are installed before initISDemandOnly, so they are in place
            // before the SDK begins emitting ad events.
            setListener();
            IronSource.initISDemandOnly(context, appKey, IronSource.AD_UNIT.INTERSTITIAL, IronSource.AD_UNIT.REWARDED_VIDEO, IronSource.AD_UNIT.BANNER);
            callback.onInitSuccess(getAdPlatformId());
        } catch (Throwable e) {
            e.printStackTrace();
            // The failure text is built as the platform id, then " init fail:", then the exception
            // message.
            callback.onInitFailure(getAdPlatformId(), InitError.createErrorMessage(getAdPlatformId() + " init fail:" + e.getMessage()));
        }
    }

    private void setListener() {
        //add Interstitial DemandOnly Listener that will send the interstitial events for all the instance ids

        setInterstitialListener();
        //add RewardedVideo DemandOnly Listener that will send the RewardedVideo events for all the instance ids
        setRewardedListener();
    }

    private void setInterstitialListener() {
        // Each override looks up the listener for the event's instance id and forwards the same
        // arguments. The containsKey and non-null checks mean an event for an unregistered or
        // removed id is ignored.
        IronSource.setISDemandOnlyInterstitialListener(new ISDemandOnlyInterstitialListener() {
            @Override
            public void onInterstitialAdLoadFailed(String instanceId, IronSourceError ironSourceError) {
                // For example, after addInterstitialListener("a", l), a load failure for "a"
                // reaches l, while one for "b" does nothing.
                if (listenerMap.containsKey(instanceId) && listenerMap.get(instanceId) != null)
                    Objects.requireNonNull(listenerMap.get(instanceId)).onInterstitialAdLoadFailed(instanceId, ironSourceError);
            }

            @Override
            public void onInterstitialAdReady(String instanceId) {
                if (listenerMap.containsKey(instanceId) && listenerMap.get(instanceId) != null)
                    Objects.requireNonNull(listenerMap.get(instanceId)).onInterstitialAdReady(instanceId);
            }

            @Override
            public void onInterstitialAdOpened(String instanceId) {
                if (listenerMap.containsKey(instanceId) && listenerMap.get(instanceId) != null)
                    Objects.requireNonNull(listenerMap.get(instanceId)).onInterstitialAdOpened(instanceId);
            }

            @Override
            public void onInterstitialAdShowFailed(String instanceId, IronSourceError ironSourceError) {
                if (listenerMap.containsKey(instanceId) && listenerMap.get(instanceId) != null)
                    Objects.requireNonNull(listenerMap.get(instanceId)).onInterstitialAdShowFailed(instanceId, ironSourceError);
            }

            @Override
            public void onInterstitialAdClosed(String instanceId) {
                if (listenerMap.containsKey(instanceId) && listenerMap.get(instanceId) != null)
                    Objects.requireNonNull(listenerMap.get(instanceId)).onInterstitialAdClosed(instanceId);
            }

            @Override
            public void onInterstitialAdClicked(String instanceId) {
                if (listenerMap.containsKey(instanceId) && listenerMap.get(instanceId) != null)
                    Objects.requireNonNull(listenerMap.get(instanceId)).onInterstitialAdClicked(instanceId);
            }
        });

    }

    private void setRewardedListener() {
        // Rewarded events are routed the same way as interstitial ones, but through rewardMap, so
        // the two kinds of ad never share a per-instance listener.
        IronSource.setISDemandOnlyRewardedVideoListener(new ISDemandOnlyRewardedVideoListener() {
            @Override
            public void onRewardedVideoAdLoadSuccess(String instanceId) {
                if (rewardMap.containsKey(instanceId) && rewardMap.get(instanceId) != null)
                    Objects.requireNonNull(rewardMap.get(instanceId)).onRewardedVideoAdLoadSuccess(instanceId);
            }

            @Override
            public void onRewardedVideoAdLoadFailed(String instanceId, IronSourceError ironSourceError) {
                if (rewardMap.containsKey(instanceId) && rewardMap.get(instanceId) != null)
                    Objects.requireNonNull(rewardMap.get(instanceId)).onRewardedVideoAdLoadFailed(instanceId, ironSourceError);
            }

            @Override
            public void onRewardedVideoAdOpened(String instanceId) {
                if (rewardMap.containsKey(instanceId) && rewardMap.get(instanceId) != null)
                    Objects.requireNonNull(rewardMap.get(instanceId)).onRewardedVideoAdOpened(instanceId);
            }

            @Override
            public void onRewardedVideoAdShowFailed(String instanceId, IronSourceError ironSourceError) {
                if (rewardMap.containsKey(instanceId) && rewardMap.get(instanceId) != null)
                    Objects.requireNonNull(rewardMap.get(instanceId)).onRewardedVideoAdShowFailed(instanceId, ironSourceError);
            }

            @Override
            public void onRewardedVideoAdClicked(String instanceId) {
                if (rewardMap.containsKey(instanceId) && rewardMap.get(instanceId) != null)
                    Objects.requireNonNull(rewardMap.get(instanceId)).onRewardedVideoAdClicked(instanceId);
            }

            @Override
            public void onRewardedVideoAdClosed(String instanceId) {
                if (rewardMap.containsKey(instanceId) && rewardMap.get(instanceId) != null)
                    Objects.requireNonNull(rewardMap.get(instanceId)).onRewardedVideoAdClosed(instanceId);
            }

            @Override
            public void onRewardedVideoAdRewarded(String instanceId) {
                // The reward event is forwarded unchanged; the platform adds no reward handling of
                // its own.
                if (rewardMap.containsKey(instanceId) && rewardMap.get(instanceId) != null)
                    Objects.requireNonNull(rewardMap.get(instanceId)).onRewardedVideoAdRewarded(instanceId);
            }
        });
    }

    /**
     * Registering the same instance id again replaces the previous listener, so only the latest
     * one receives that id's events.
     */
    public void addInterstitialListener(String instanceId, ISDemandOnlyInterstitialListener listener) {
        listenerMap.put(instanceId, listener);
    }


    /**
     * Like addInterstitialListener, a repeated instance id overwrites the earlier rewarded
     * listener.
     */
    public void addRewardedListener(String instanceId, ISDemandOnlyRewardedVideoListener listener) {
        rewardMap.put(instanceId, listener);
    }

    /**
     * Returns true only for ids added through addLoadedAdId and not removed since.
     */
    public boolean hasLoadedAdId(String adUnitId) {
        return loadAdList.contains(adUnitId);
    }

    public void addLoadedAdId(String adUnitId) {
        loadAdList.add(adUnitId);
    }

    public void removeLoadedAdId(String adUnitId) {
        loadAdList.remove(adUnitId);
    }

    /**
     * Until it is removed, the listener stays in the map and keeps receiving events for that
     * instance id.
     */
    public void removeInterstitialListener(String instanceId) {
        listenerMap.remove(instanceId);
    }

    /**
     * After removal, rewarded events for this instance id are silently ignored by the SDK-wide
     * listener.
     */
    public void removeRewardedListener(String instanceId) {
        rewardMap.remove(instanceId);
    }
}
