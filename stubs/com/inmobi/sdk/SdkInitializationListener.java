/* Stand-in for the InMobi SDK (an ad service; see adstandin.StandInAds). */
package com.inmobi.sdk;

public interface SdkInitializationListener {
    void onInitializationComplete(Error error);
}
