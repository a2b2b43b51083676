/* Stand-in for the Bigo Ads SDK (an ad service; see adstandin.StandInAds). */
package sg.bigo.ads.api;

public class SplashAdRequest extends AdRequest {

    final int appLogo;
    final String appName;

    private SplashAdRequest(String slotId, int appLogo, String appName) {
        super(slotId);
        this.appLogo = appLogo;
        this.appName = appName;
    }

    public static class Builder {
        private String slotId;
        private int appLogo;
        private String appName;

        public Builder withSlotId(String slotId) {
            this.slotId = slotId;
            return this;
        }

        public Builder withAppLogo(int appLogo) {
            this.appLogo = appLogo;
            return this;
        }

        public Builder withAppName(String appName) {
            this.appName = appName;
            return this;
        }

        public SplashAdRequest build() {
            return new SplashAdRequest(slotId, appLogo, appName);
        }
    }
}
