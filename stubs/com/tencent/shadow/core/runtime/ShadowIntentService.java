package com.tencent.shadow.core.runtime;

import android.app.IntentService;

/**
 * Stand-in for the plug-in framework's ShadowIntentService: the plain Android IntentService.
 */
public abstract class ShadowIntentService extends IntentService {
    public ShadowIntentService(String name) {
        super(name);
    }
}
