/*
 * Event handler that also receives reward grants, delivered through AdEventProxy.reportReward.
 */
package app.ad.platform;

public interface RewardEventHandler extends AdEventHandler {
    void onRewardEarned();
}
