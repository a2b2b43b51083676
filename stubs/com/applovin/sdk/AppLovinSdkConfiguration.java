/* Stand-in for the AppLovin MAX SDK (an ad service; see adstandin.StandInAds). */
package com.applovin.sdk;

public interface AppLovinSdkConfiguration {
    String getCountryCode();
}
