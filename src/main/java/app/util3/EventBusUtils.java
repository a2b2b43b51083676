/*
 * Thin wrappers over the default EventBus that post with a debug log of the event, register only
 * objects not yet registered, and unregister.
 */
package app.util3;

import android.util.Log;

import org.greenrobot.eventbus.EventBus;

public class EventBusUtils {
    private static final String TAG = "EventBusUtils";

    public static void sendEvent(Object event) {
        // event.toString() runs first, so a null event throws before anything is posted.
        Log.d(TAG, event.toString());
        EventBus.getDefault().post(event);
    }

    public static void registerSafely(Object o) {
        // register is called only when isRegistered returns false for o.
        if (!EventBus.getDefault().isRegistered(o)) {
            Log.e(TAG, "register: 注册成功" );
            EventBus.getDefault().register(o);
        } else {
            Log.e(TAG, "register: 注册失败" );
        }
    }

    public static void unregister(Object o){
        EventBus.getDefault().unregister(o);
    }
}
