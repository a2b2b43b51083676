/*
 * Holds one process-wide MBridgeSDKManager, created when the holder class is first initialized,
 * and lets callers drop reward-video handlers by placement id. removeHandlers is synchronized, so
 * removals from different threads do not interleave on the shared map.
 */
package com.jalvator.ads.adapter.mintegral.manager;

import android.text.TextUtils;

import com.mbridge.msdk.out.MBRewardVideoHandler;

import java.util.Map;

public final class MBridgeSDKManager {

    public volatile Map<String, MBRewardVideoHandler> rewardVideoHandlers;

    public static final class SingletonHolder {
        public static final MBridgeSDKManager INSTANCE = new MBridgeSDKManager();

        public static MBridgeSDKManager getInstance() {
            return INSTANCE;
        }
    }

    public enum MBridgeSDKInitializeState {
        SDK_STATE_UN_INITIALIZE,
        SDK_STATE_INITIALIZING,
        SDK_STATE_INITIALIZE_SUCCESS,
        SDK_STATE_INITIALIZE_FAILURE
    }

    public static MBridgeSDKManager getInstance() {
        return SingletonHolder.getInstance();
    }

    public MBridgeSDKManager() {
        MBridgeSDKInitializeState state = MBridgeSDKInitializeState.SDK_STATE_UN_INITIALIZE;
    }

    /**
     * A null map or a null or empty array makes this a no-op; null or empty ids inside the array
     * are skipped, so removeHandlers("a", "", null) removes only "a".
     */
    public synchronized void removeHandlers(String... placementIds) {
        if (rewardVideoHandlers != null &&
                placementIds != null && placementIds.length > 0) {
            for (String placementId : placementIds) {
                if (!TextUtils.isEmpty(placementId)) {
                    rewardVideoHandlers.remove(placementId);
                }
            }
        }
    }
}
