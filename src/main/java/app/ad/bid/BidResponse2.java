/*
 * Holds one bid's result: price, placement key, bid token and outcome listener, plus a loaded flag
 * and free-form extras.
 */
package app.ad.bid;

import java.util.HashMap;
import java.util.Map;

public class BidResponse2 {

    public double                price;
    public String                placementKey;
    public String                bidToken;
    public BidListener           listener;
    public Map<String, Object>   extras;
    public boolean               loaded;
    /**
     * Guards only the extras map; the other fields are read and written without it.
     */
    public final Object          lock = new Object();

    public BidResponse2(double price, String placementKey, String bidToken, BidListener listener) {
        this.price        = price;
        this.placementKey = placementKey;
        this.bidToken     = bidToken;
        this.listener     = listener;
    }

    public BidListener getListener() { return listener; }

    public Object getExtra(String key) {
        synchronized (lock) {
            // Returns null when no extra was ever stored, when the key is absent, and when the key
            // maps to null.
            return extras == null ? null : extras.get(key);
        }
    }

    public void putExtra(String key, Object value) {
        synchronized (lock) {
            // The map is created on the first put, so a response that never gets extras holds no
            // map at all.
            if (extras == null) {
                extras = new HashMap<>();
            }
            extras.put(key, value);
        }
    }

    public void setLoaded(boolean loaded) { this.loaded = loaded; }

    public String getPlacementKey() { return placementKey; }

    public double getPrice() { return price; }

    public String getBidToken() { return bidToken; }

    public boolean isLoaded() { return loaded; }
}
