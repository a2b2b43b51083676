/*
 * Uses a faster retry schedule for its subclasses and sends them to the agent's custom core URL
 * when one is set, falling back to the inherited key otherwise.
 */
package app.event;

import android.content.Context;
import android.text.TextUtils;

import igg.agent.AnalyticsAgent;

/**
 * Report event, sent to the custom core url when one is set.
 */
public abstract class ReportEvent extends BaseEvent {
    @Override
    public final int retryDelay(int index) {
        if (index < 2) {
            return 100;
        }
        index -= 2;
        if (index > 12) {
            index = 12;
        }
        return (int) (500 * Math.pow(2, index));
    }

    @Override
    public final String getKey(Context ctx) {
        String customUrl = AnalyticsAgent.getInstance().getCoreUrl();
        if(!TextUtils.isEmpty(customUrl)) {
            return customUrl;
        }
        return super.getKey(ctx);
    }
}
