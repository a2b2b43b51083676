/*
 * Adds a generic placement-keyed event hook on top of the full ad lifecycle callback.
 */
package app.ads.callback;

public interface ExtendedAdCallback extends AdCallback {
    void notifyAdEvent(int adType, String placementKey);
}
