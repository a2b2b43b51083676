/*
 * Process-wide singleton holding one shared EventCallback, which callers read or replace through
 * getTarget and setTarget.
 */
package app.holder;

import app.lifecycle.EventCallback;

// holder of the shared EventCallback
public class ManagerHolder {
    public static volatile ManagerHolder instance = null;
    public EventCallback target;

    /**
     * Double-checked locking on the volatile field creates the instance once, even when several
     * threads make the first call together.
     */
    public static ManagerHolder getInstance() {
        if (null == instance) {
            synchronized (ManagerHolder.class) {
                if (null == instance) {
                    instance = new ManagerHolder();
                }
            }
        }

        return instance;
    }

    public EventCallback getTarget() {
        return target;
    }

    public void setTarget(EventCallback target) {
        this.target = target;
    }
}
