/*
 * Wraps JobIntentService's work dequeuing so that a SecurityException is logged and reported, and
 * null is returned in place of a work item.
 */
package androidx.core.app;

import com.pelrivik.android.base.utils.L;

import app.util3.Logger;

public abstract class BaseJobIntentService extends JobIntentService {


    @Override
    public GenericWorkItem dequeueWork() {
        try {
            return super.dequeueWork();
        } catch (SecurityException e) {
            L.logError("BaseJobIntentService dequeueWork err : "+e.getMessage());
            Logger.reportError(e.getMessage());
            return null;
        }
    }
}
