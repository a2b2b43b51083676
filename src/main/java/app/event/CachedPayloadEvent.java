/*
 * Wraps an EventBatch so it can be sent as an event. The batch builds its own JSON, and
 * EventReporter.sendBatch is told the outcome with true on prepare and false on error. This is not
 * a BaseEvent, so a failure calls onError with no retry scheduling, and shouldSend always allows
 * sending.
 */
package app.event;

import android.content.Context;

import com.analytics.core.agent.Event;
import event.report.EventBatch;
import event.report.EventReporter;

import com.google.gson.JsonArray;

public final class CachedPayloadEvent extends Event {
    public EventBatch payload;

    public CachedPayloadEvent(EventBatch payload, int version) {
        this.payload = payload;
        // overrideVersion is inherited from Event.
        this.overrideVersion = version;
    }

    @Override
    public JsonArray buildData(Context context) {
        return payload != null ? payload.buildPayload() : null;
    }

    @Override
    public void onPrepare(Context context) {
        EventReporter.getInstance().sendBatch(context, payload, true);
    }

    @Override
    public void onError(Context context, String errMsg) {
        EventReporter.getInstance().sendBatch(context, payload, false);
        // Dropping the batch after an error makes any later buildData return null.
        payload = null;
    }

    @Override
    public void onFailed(Context context, String errMsg, boolean canRetry) {
        onError(context, errMsg);
    }

    @Override
    public boolean shouldSend(Context context) {
        return true;
    }
}
