/* Stand-in for the Unity Ads SDK (an ad service; see adstandin.StandInAds). */
package com.unity3d.ads;

public class UnityAdsShowOptions {

    private String objectId;

    public void setObjectId(String objectId) {
        this.objectId = objectId;
    }

    public String getObjectId() {
        return objectId;
    }
}
