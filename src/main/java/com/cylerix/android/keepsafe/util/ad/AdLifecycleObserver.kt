/*
 * Destroys the wrapped Destroyable when the lifecycle it is added to reaches ON_DESTROY, using the
 * annotation-based observer callback.
 */
package com.cylerix.android.keepsafe.util.ad

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.OnLifecycleEvent
import app.network.status.Destroyable

class AdLifecycleObserver(private val ad: Destroyable) : LifecycleObserver {

    @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
    fun onLifeDestroy() {
        ad.destroy()
    }

}
