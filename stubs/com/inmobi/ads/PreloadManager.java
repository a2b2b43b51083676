/* Stand-in for the InMobi SDK (an ad service; see adstandin.StandInAds). */
package com.inmobi.ads;

public interface PreloadManager {
    /** Fetches an ad and its bid; the fetch callback reports the bid. */
    void preload();

    /** Loads the fetched ad; the load callback reports it. */
    void load();
}
