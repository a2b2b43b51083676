package app.network.probe;

/**
 * Receives a speed test's results, in bytes per second, on the main thread.
 */
public interface TrafficView {
    /** The speed of the last moment, while the test runs. */
    void showCurrentSpeed(long speed);

    /** The test's result, once it ends. */
    void showFinalSpeed(long speed);

    /** The highest speed seen so far. */
    default void onTick(long speed) {
    }

    /** The test's result, once it ends, after showFinalSpeed. */
    default void onFinish(long speed) {
    }
}
