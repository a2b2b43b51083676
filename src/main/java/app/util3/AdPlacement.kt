/*
 * Holds the two ad placement codes used by AdDisplayer's readiness checks, chosen once from an A/B
 * flag when the companion object initializes, and logged at that moment.
 */
package app.util3

import android.util.Log

class AdPlacement  {

    fun getInterstitialPosition(): Int {
        return interstitialPosition
    }

    fun getSplashPosition(): Int {
        return splashPosition
    }

    companion object {
        val instance = AdPlacement()

        /**
         * Splash unit.
         */
        val splashPosition = if (ABTestManager.isAdMediationInsertOff()) {
            // With the mediation insert flag on, splash and interstitial use the same code.
            100710209
        } else {
            100710208
        }
        /**
         * Interstitial unit.
         */
        val interstitialPosition = if (ABTestManager.isAdMediationInsertOff()) {
            100710209
        } else {
            100710207
        }

        init {
            Log.d("PlacementId", ":POSITION_INTERSTITIAL-> $interstitialPosition   POSITION_INTERSTITIAL_SPLASH-> $splashPosition")
        }
    }
}
