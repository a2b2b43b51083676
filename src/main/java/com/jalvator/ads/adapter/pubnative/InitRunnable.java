package com.jalvator.ads.adapter.pubnative;

import com.tencent.shadow.core.runtime.ShadowApplication;

import app.ads.callback.InitCallback;
import app.sdk.AdSdkManager;
import app.util.CommonUtils;
import app.ad.config.AdConfig2;

import net.pubnative.lite.sdk.HyBid;
import net.pubnative.lite.sdk.vpaid.enums.AudioState;

/**
 * Runs on the main looper, where PubNativeAdPlatform posts it.
 */
public class InitRunnable implements Runnable {

    /** The ad platform that this runnable is initializing. */
    public final PubNativeAdPlatform platform;

    /** The callback to be called when SDK init is finished. */
    public final InitCallback callback;

    /**
     * @param platform platform to init
     * @param callback callback for init result
     */
    public InitRunnable(PubNativeAdPlatform platform, InitCallback callback) {
        this.platform = platform;
        this.callback = callback;
    }

    @Override
    public void run() {
        // Test mode is on when the feature flag is set or the test id check passes for id 2.
        HyBid.setTestMode(CommonUtils.isFeatureEnabled() || CommonUtils.isTestAdnId(platform.getAdPlatformId()));
        // Mute is read once here, so later changes are not applied by this runnable.
        HyBid.setVideoAudioStatus(AdSdkManager.getInstance().isMute() ? AudioState.MUTED : AudioState.DEFAULT);
        ShadowApplication application = AdConfig2.getInstance().getApplication();
        // Test mode and audio state are set before initialize is called.
        HyBid.initialize(platform.appToken, application, new InitListener(this));
    }
}
