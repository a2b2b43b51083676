package app.appinstall.scan;

import android.app.PendingIntent;

import androidx.collection.ArrayMap;

public class AlarmRegistry {

    public ArrayMap<Long, PendingIntent> alarms;

    /**
     * Keeps the caller's map itself, so later changes to that map show here.
     */
    public AlarmRegistry(ArrayMap<Long, PendingIntent> alarms) {
        this.alarms = alarms;
    }
}
