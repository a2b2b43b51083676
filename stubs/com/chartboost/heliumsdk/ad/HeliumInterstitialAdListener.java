/* Stand-in for the Chartboost Helium SDK (an ad service; see adstandin.StandInAds). */
package com.chartboost.heliumsdk.ad;

public interface HeliumInterstitialAdListener extends HeliumAdListener {
}
