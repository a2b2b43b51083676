package com.tencent.shadow.core.runtime;

import android.app.Service;

/**
 * Stand-in for the plug-in framework's ShadowService: the plain Android Service.
 */
public abstract class ShadowService extends Service {
}
