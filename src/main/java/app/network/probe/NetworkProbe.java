package app.network.probe;

/**
 * The checks the Wi-Fi safety screen asks for, besides the speed test.
 */
public interface NetworkProbe extends TrafficTimer {
    /** Checks that the network reaches the internet; answers with showConnected. */
    void startNetworkCheck();

    /** Checks that nothing intercepts the traffic; answers with showStatus. */
    void startPortalCheck();

    /** Stops the checks and the speed test; no answer follows. */
    void cancelRequests();
}
