/*
 * Lets other objects follow this activity's lifecycle without subclassing it. onCreate, onStart,
 * onStop and onDestroy each run the superclass step first and then call the matching callback on
 * every registered listener, in the order the listeners were added.
 */
package photo.crop;

import android.os.Bundle;

import com.tencent.shadow.core.runtime.ShadowActivity;

import java.util.ArrayList;

public abstract class CropBaseActivity extends ShadowActivity {
    /**
     * The four lifecycle methods iterate this list, so a listener must not add or remove listeners
     * from inside a callback, because the for-each iterator over an ArrayList then throws
     * ConcurrentModificationException.
     */
    public final ArrayList<LifecycleListener> listeners = new ArrayList<LifecycleListener>();

    public interface LifecycleListener {
        void onCreated(CropBaseActivity crop);

        void onStarted(CropBaseActivity crop);

        void onStopped(CropBaseActivity crop);

        void onDestroyed(CropBaseActivity crop);
    }

    public void addListener(LifecycleListener listener) {
        // Duplicates are judged by equals, so registering the same listener twice still yields one
        // callback per event.
        if (listeners.contains(listener))
            return;

        this.listeners.add(listener);
    }

    public void removeListener(LifecycleListener listener) {
        this.listeners.remove(listener);
    }

    @Override public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        for (LifecycleListener listener : listeners) {
            listener.onCreated(this);
        }
    }

    @Override public void onDestroy() {
        super.onDestroy();

        for (LifecycleListener listener : listeners) {
            listener.onDestroyed(this);
        }
    }

    @Override public void onStart() {
        super.onStart();

        for (LifecycleListener listener : listeners) {
            listener.onStarted(this);
        }
    }

    @Override public void onStop() {
        super.onStop();

        for (LifecycleListener listener : listeners) {
            listener.onStopped(this);
        }
    }

    /**
     * Empty callbacks to extend when only some lifecycle events matter.
     */
    public static class NoOpListener implements LifecycleListener {
        @Override public void onCreated(CropBaseActivity crop) {
        }

        @Override public void onStarted(CropBaseActivity crop) {
        }

        @Override public void onStopped(CropBaseActivity crop) {
        }

        @Override public void onDestroyed(CropBaseActivity crop) {
        }
    }
}
