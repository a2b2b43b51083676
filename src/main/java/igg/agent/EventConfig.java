package igg.agent;

/**
 * Batching of stored events: the batch size, how many must wait before an upload is made at once,
 * the least time between such uploads, and the delays before the next upload after a success
 * (connect timeout) or a failure (read timeout).
 */
public class EventConfig {
    public static final EventConfig INSTANCE = new EventConfig();

    public int maxRetries = 20;
    public int maxCount = 20;
    public long intervalMillis = 30 * 1000;
    public int connectTimeout = 10 * 1000;
    public int readTimeout = 30 * 1000;

    public int getMaxRetries() {
        return maxRetries;
    }

    /**
     * A positive value asks for that many events; others give the default.
     */
    public int getMaxCount(int value) {
        return value > 0 ? value : maxCount;
    }

    public long getIntervalMillis() {
        return intervalMillis;
    }

    public int getConnectTimeout() {
        return connectTimeout;
    }

    public int getReadTimeout() {
        return readTimeout;
    }
}
