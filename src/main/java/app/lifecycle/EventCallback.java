/*
 * Declares a single callback that receives an event name together with a Bundle of its data.
 */
package app.lifecycle;

import android.os.Bundle;

public interface EventCallback {
    void onEvent(String event, Bundle bundle);
}
