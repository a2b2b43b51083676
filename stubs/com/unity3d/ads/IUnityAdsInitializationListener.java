/* Stand-in for the Unity Ads SDK (an ad service; see adstandin.StandInAds). */
package com.unity3d.ads;

public interface IUnityAdsInitializationListener {
    void onInitializationComplete();

    void onInitializationFailed(UnityAds.UnityAdsInitializationError error, String message);
}
