/* Stand-in for the PubNative HyBid SDK (an ad service; see adstandin.StandInAds). */
package net.pubnative.lite.sdk.vpaid.enums;

public enum AudioState {
    MUTED, ON, DEFAULT
}
