/* Stand-in for the Mintegral (MBridge) SDK (an ad service; see adstandin.StandInAds). */
package com.mbridge.msdk.mbbid.out;

public class SplashBidRequestParams extends CommonBidRequestParams {

    private final boolean canSkip;
    private final int orientation;
    private final int logoWidth;
    private final int logoHeight;

    public SplashBidRequestParams(String placementId, String unitId, boolean canSkip, int orientation,
                                  int logoHeight, int logoWidth) {
        super(placementId, unitId);
        this.canSkip = canSkip;
        this.orientation = orientation;
        this.logoHeight = logoHeight;
        this.logoWidth = logoWidth;
    }

    public boolean isCanSkip() {
        return canSkip;
    }

    public int getOrientation() {
        return orientation;
    }
}
