package app.network.probe;

/**
 * The Wi-Fi safety screen as the probe sees it: the speed test results plus the network checks.
 */
public interface NetworkProbeView extends TrafficView {
    /** Whether the network reaches the internet. */
    void showConnected(boolean connected);

    /** Whether the network hands traffic on untouched (no sign-in page in between). */
    void showStatus(boolean untouched);

    void showRiskResult(int noOkCount);

    void onDangerResultClosed(int riskType);
}
