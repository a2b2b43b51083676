/* Stand-in for the Bigo Ads SDK (an ad service; see adstandin.StandInAds). */
package sg.bigo.ads.api;

public class SplashAdLoader extends AdLoader<SplashAd, SplashAdRequest> {

    private SplashAdLoader(AdLoadListener<SplashAd> listener) {
        super(listener);
    }

    @Override
    protected SplashAd create(SplashAdRequest request) {
        return new SplashAd(request);
    }

    public static class Builder {
        private AdLoadListener<SplashAd> listener;

        public Builder withAdLoadListener(AdLoadListener<SplashAd> listener) {
            this.listener = listener;
            return this;
        }

        public SplashAdLoader build() {
            return new SplashAdLoader(listener);
        }
    }
}
