/* Stand-in for the Pangle SDK (an ad service; see adstandin.StandInAds). */
package com.bytedance.sdk.openadsdk.api.init;

public class PAGConfig {

    private final String appId;
    private final int appIconId;
    private final boolean useTextureView;
    private final boolean supportMultiProcess;

    private PAGConfig(Builder b) {
        appId = b.appId;
        appIconId = b.appIconId;
        useTextureView = b.useTextureView;
        supportMultiProcess = b.supportMultiProcess;
    }

    public String getAppId() {
        return appId;
    }

    public int getAppIconId() {
        return appIconId;
    }

    public static class Builder {
        private String appId;
        private int appIconId;
        private boolean useTextureView;
        private boolean supportMultiProcess;

        public Builder appId(String appId) {
            this.appId = appId;
            return this;
        }

        public Builder appIcon(int appIconId) {
            this.appIconId = appIconId;
            return this;
        }

        public Builder useTextureView(boolean useTextureView) {
            this.useTextureView = useTextureView;
            return this;
        }

        public Builder supportMultiProcess(boolean supportMultiProcess) {
            this.supportMultiProcess = supportMultiProcess;
            return this;
        }

        public PAGConfig build() {
            return new PAGConfig(this);
        }
    }
}
