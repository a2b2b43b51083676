/* Stand-in for the Bigo Ads SDK (an ad service; see adstandin.StandInAds). */
package sg.bigo.ads.api;

import adstandin.StandInAds;

/** What every Bigo format shares: its bid, its interaction listener, and destroy. */
public abstract class Ad<L extends AdInteractionListener> {

    public static final String NETWORK = "bigo";

    private final AdBid bid = new AdBid(StandInAds.price(NETWORK));
    protected L listener;
    protected boolean destroyed;

    public AdBid getBid() {
        return bid;
    }

    public void setAdInteractionListener(L listener) {
        this.listener = listener;
    }

    public boolean isExpired() {
        return destroyed;
    }

    public void destroy() {
        destroyed = true;
        listener = null;
    }
}
