/*
 * Payload of the remote config response: a GlobalConfig block, the list of ad placements and the
 * list of ad network entries, each mapped from its JSON key by Gson. Nothing is filled in here, so
 * any list missing from the JSON comes back null.
 */
package com.jalvator.ads.optBean.net;

import com.google.gson.annotations.SerializedName;
import com.jalvator.ads.ad.data.AdnData;
import com.jalvator.ads.ad.data.GlobalConfig;

import java.util.List;

/**
 * @Package: com.jalvator.ads.optBean.net
 */
public class AdConfigData {
    @SerializedName("global")
    public GlobalConfig globalConfig;
    @SerializedName("placements")
    public List<AdPlacementData> placements;
    @SerializedName("adns")
    public List<AdnData> adns;

    public List<AdnData> getAdns() {
        return adns;
    }

    public GlobalConfig getGlobalConfig() {
        return globalConfig;
    }

    public List<AdPlacementData> getPlacements() {
        return placements;
    }
}
