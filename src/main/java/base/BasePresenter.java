package base;

import android.content.Context;

import java.lang.ref.SoftReference;

/**
 * A presenter that holds its view softly, so the view can go away while work is running.
 */
public abstract class BasePresenter<V> {
    public SoftReference<V> mViewRef;
    public Context mContext;

    public BasePresenter(Context context, V view) {
        this.mContext = context;
        this.mViewRef = new SoftReference<>(view);
    }
}
