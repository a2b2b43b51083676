package app.appinstall.scan;

import android.app.PendingIntent;

import androidx.collection.ArrayMap;

public class AlarmHolder {
    /**
     * Maps Long keys to PendingIntents and stays null until a caller assigns it.
     */
    public ArrayMap<Long, PendingIntent> alarms;
}
