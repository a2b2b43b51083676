package com.jalvator.ads.ad.data;

/**
 * Strategy modes of a placement rule (AdPlacementSetting.strategyMode).
 */
public class ControllerData {
    public static final int STRATEGY_MODE_WATERFALL = 1;
    public static final int STRATEGY_MODE_MIX = 2;
    public static final int STRATEGY_MODE_MIX_LITE = 3;
}
