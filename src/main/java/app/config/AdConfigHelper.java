/*
 * Returns the ad app id from the SDK config manager's config, or null when that config is null.
 */
package app.config;

import ad.head.AdHeadParam;
import d.b.a.network.SdkConfigManager;

public class AdConfigHelper {

    public static String getActiveUnitId() {
        AdHeadParam c = SdkConfigManager.getInstance().config;
        return c == null ? null : c.adAppId;
    }

}
