/*
 * Relays two activity lifecycle callbacks from the Shadow runtime to the held c instance: resume
 * calls its e method and pause calls its d method. Both calls are skipped when
 * SDKUtils.isIronSourceActivity returns true. The other four callbacks do nothing.
 */
package com.ironsource.sdk.d;

import android.os.Bundle;

import com.ironsource.sdk.utils.SDKUtils;
import com.tencent.shadow.core.runtime.ShadowActivity;
import com.tencent.shadow.core.runtime.ShadowActivityLifecycleCallbacks;

/**
 * Forwards pause and resume events of non-IronSource activities to the tracker.
 */
public final class a_2 implements ShadowActivityLifecycleCallbacks {
    /**
     * The field is public and not final, so the receiver can be swapped after construction. If it
     * is null, resume and pause throw for activities that pass the check.
     */
    public c b;

    public a_2(c tracker) {
        this.b = tracker;
    }

    /**
     * Stop, start, save-state, destroy and create events are deliberately ignored.
     */
    @Override
    public final void onActivityStopped(ShadowActivity shadowActivity) {
    }

    @Override
    public final void onActivityStarted(ShadowActivity shadowActivity) {
    }

    @Override
    public final void onActivitySaveInstanceState(ShadowActivity shadowActivity, Bundle bundle) {
    }

    @Override
    public final void onActivityResumed(ShadowActivity shadowActivity) {
        if (!SDKUtils.isIronSourceActivity(shadowActivity)) {
            this.b.e(shadowActivity);
        }
    }

    @Override
    public final void onActivityPaused(ShadowActivity shadowActivity) {
        // This uses the same filter as resume, so each forwarded pause has a matching forwarded
        // resume for the same activity.
        if (!SDKUtils.isIronSourceActivity(shadowActivity)) {
            this.b.d(shadowActivity);
        }
    }

    @Override
    public final void onActivityDestroyed(ShadowActivity shadowActivity) {
    }

    @Override
    public final void onActivityCreated(ShadowActivity shadowActivity, Bundle bundle) {
    }
}
