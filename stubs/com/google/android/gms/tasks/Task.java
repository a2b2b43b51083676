/* Stand-in for Google Play services' Tasks API (not served by Maven Central). */
package com.google.android.gms.tasks;

public abstract class Task<TResult> {

    public abstract boolean isComplete();

    public abstract boolean isSuccessful();

    public abstract TResult getResult();

    public abstract Exception getException();

    /** The listener runs on the main thread once the task completes. */
    public abstract Task<TResult> addOnCompleteListener(OnCompleteListener<TResult> listener);
}
