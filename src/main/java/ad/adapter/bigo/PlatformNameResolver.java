/*
 * Maps an OptAdPlatform id to the name string sent with Bigo win and loss notifications.
 */
package ad.adapter.bigo;

import com.jalvator.ads.optAdApi.bean.OptAdPlatform;

public class PlatformNameResolver {

    /**
     * Starts from OptAdPlatform's own name and overrides it for five listed ids; e.g. the FACEBOOK
     * id yields "fb", while an unlisted id keeps the OptAdPlatform name.
     */
    public static String getPlatformName(int platformId) {
        String platformName = OptAdPlatform.getPlatFormName(platformId);
        switch (platformId) {
            case OptAdPlatform.AdPlatFormId.AD_MOB:
                platformName = "admob";
                break;
            case OptAdPlatform.AdPlatFormId.MAX:
            // MAX and APPLOVIN both resolve to "applovin".
            case OptAdPlatform.AdPlatFormId.APPLOVIN:
                platformName = "applovin";
                break;
            case OptAdPlatform.AdPlatFormId.IRON:
                platformName = "is";
                break;
            case OptAdPlatform.AdPlatFormId.FACEBOOK:
                platformName = "fb";
                break;
        }
        return platformName;
    }
}
