/*
 * Base holder for a softly referenced DataModel, which the garbage collector may clear, plus the
 * AppContext application.
 */
package app.base.ui;

import android.content.Context;

import java.lang.ref.SoftReference;

public abstract class SoftReferenceHolder<T extends DataModel> {
    public SoftReference<T> viewRef;

    public Context context;

    public SoftReferenceHolder(Context applicationContext, T referent) {
        this.context = AppContext.getInstance().getApplication();
        this.viewRef = new SoftReference<>(referent);
    }
}
