package app.network.probe;

/**
 * A speed test that can be (re)started and keeps its last result.
 */
public interface TrafficTimer {
    /** Starts a new measurement, stopping one that runs. */
    void startSpeedTest();

    /** The last result in bytes per second, 0 before the first one. */
    long getLastSpeed();
}
