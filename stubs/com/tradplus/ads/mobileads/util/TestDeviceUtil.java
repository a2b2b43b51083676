/* Stand-in for the TradPlus SDK (an ad service; see adstandin.StandInAds). */
package com.tradplus.ads.mobileads.util;

public class TestDeviceUtil {

    private static final TestDeviceUtil INSTANCE = new TestDeviceUtil();

    private boolean needTestDevice;

    public static TestDeviceUtil getInstance() {
        return INSTANCE;
    }

    public void setNeedTestDevice(boolean needTestDevice) {
        this.needTestDevice = needTestDevice;
    }

    public boolean isNeedTestDevice() {
        return needTestDevice;
    }
}
