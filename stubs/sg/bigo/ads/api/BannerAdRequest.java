/* Stand-in for the Bigo Ads SDK (an ad service; see adstandin.StandInAds). */
package sg.bigo.ads.api;

public class BannerAdRequest extends AdRequest {

    final AdSize[] adSizes;

    private BannerAdRequest(String slotId, AdSize[] adSizes) {
        super(slotId);
        this.adSizes = adSizes;
    }

    public static class Builder {
        private String slotId;
        private AdSize[] adSizes = {AdSize.BANNER};

        public Builder withSlotId(String slotId) {
            this.slotId = slotId;
            return this;
        }

        public Builder withAdSizes(AdSize... adSizes) {
            this.adSizes = adSizes;
            return this;
        }

        public BannerAdRequest build() {
            return new BannerAdRequest(slotId, adSizes);
        }
    }
}
