package ad.adapter.bigo;

import com.jalvator.ads.optAdApi.bean.OptAdPlatform;

public class PlatformNameResolver {

    public static String getPlatformName(int platformId) {
        // Starts from OptAdPlatform's name. The switch overrides it only for the listed ids, and
        // every other id keeps that name.
        String platformName = OptAdPlatform.getPlatFormName(platformId);
        switch (platformId) {
            case 4:
                platformName = "admob";
                break;
            case 20:
            // Ids 20 and 9 both resolve to "applovin".
            case 9:
                platformName = "applovin";
                break;
            case 7:
                platformName = "is";
                break;
            case 11:
                platformName = "fb";
                break;
        }
        return platformName;
    }
}
