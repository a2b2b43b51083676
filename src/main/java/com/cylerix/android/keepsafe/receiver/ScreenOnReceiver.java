/*
 * Keeps screen state in static fields that any code in the process can read. ACTION_SCREEN_ON sets
 * screenOn and stamps screenOnTime with wall-clock milliseconds. ACTION_SCREEN_OFF clears screenOn
 * but leaves the last on time in place. Other actions are ignored.
 */
package com.cylerix.android.keepsafe.receiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

public class ScreenOnReceiver extends BroadcastReceiver {
    public static boolean screenOn = false;
    /**
     * Stays 0 until the first screen-on broadcast in this process.
     */
    public static long screenOnTime = 0L;

    @Override
    public void onReceive(Context context, Intent intent) {
        switch (intent.getAction()) {
            case Intent.ACTION_SCREEN_ON:
                try {
                    screenOn = true;
                    screenOnTime = System.currentTimeMillis();
                } catch (Throwable e) {
                    e.printStackTrace();
                }
                break;
            case Intent.ACTION_SCREEN_OFF:
                try {
                    screenOn = false;
                } catch (Throwable e) {
                    e.printStackTrace();
                }
                break;
        }
    }
}
