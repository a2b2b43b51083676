package app.util3;

import analytics.event2.EventTracker;

public class TrashRecoverStore {
    /**
     * Sends the given count to EventTracker as a custom event value in string form.
     */
    public static void saveTrashRecoverNum(int num){
        EventTracker.trackCustomEvent("data_trash_recover_num", String.valueOf(num));
    }
}
