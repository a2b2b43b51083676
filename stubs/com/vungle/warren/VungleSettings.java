/* Stand-in for the Vungle SDK (an ad service; see adstandin.StandInAds). */
package com.vungle.warren;

public class VungleSettings {

    private final long minimumSpaceForInit;
    private final long minimumSpaceForAd;
    private final boolean androidIdOptOut;

    private VungleSettings(Builder b) {
        minimumSpaceForInit = b.minimumSpaceForInit;
        minimumSpaceForAd = b.minimumSpaceForAd;
        androidIdOptOut = b.androidIdOptOut;
    }

    public long getMinimumSpaceForInit() {
        return minimumSpaceForInit;
    }

    public long getMinimumSpaceForAd() {
        return minimumSpaceForAd;
    }

    public boolean getAndroidIdOptOut() {
        return androidIdOptOut;
    }

    public static class Builder {
        private long minimumSpaceForInit;
        private long minimumSpaceForAd;
        private boolean androidIdOptOut;

        public Builder setMinimumSpaceForInit(long bytes) {
            minimumSpaceForInit = bytes;
            return this;
        }

        public Builder setMinimumSpaceForAd(long bytes) {
            minimumSpaceForAd = bytes;
            return this;
        }

        public Builder setAndroidIdOptOut(boolean optOut) {
            androidIdOptOut = optOut;
            return this;
        }

        public VungleSettings build() {
            return new VungleSettings(this);
        }
    }
}
