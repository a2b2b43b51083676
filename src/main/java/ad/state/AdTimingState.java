/*
 * Mutable per-ad load state whose public fields are read and written directly by callers.
 */
package ad.state;

import java.util.ArrayList;
import java.util.Arrays;

public class AdTimingState {
    public boolean loaded = false;
	public long timestamp;

    public int failCount;
    public int loadCount;
	public int maxCount;
    /**
     * Starts with four entries, each zero.
     */
    public ArrayList<Integer> counters = new ArrayList<Integer>(Arrays.asList(0, 0, 0, 0));

	public void setTimestamp(String placementId, int listenerTag, long requestTimestamp) {
		this.timestamp = requestTimestamp;
	}

    public boolean isLoaded() {
        return loaded;
    }
}
