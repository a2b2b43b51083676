package igg.agent;

import android.content.Context;

import app.event.BaseEvent;

/**
 * An event stored and uploaded in batches by EventReporter instead of reporting itself.
 * isEnabled decides whether it is sent at all; onFlagChanged tells whether it was stored.
 */
public abstract class DefaultEvent extends BaseEvent {

    public boolean isEnabled(Context context) {
        return true;
    }

    public void onFlagChanged(Context context, boolean stored) {
    }

    @Override
    public boolean shouldSend(Context context) {
        return true;
    }

    @Override
    public void onPrepare(Context context) {
    }

    @Override
    public void onError(Context context, String errMsg) {
    }
}
