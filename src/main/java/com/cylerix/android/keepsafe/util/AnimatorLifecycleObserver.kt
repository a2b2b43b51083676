/*
 * Drives one Animator from a lifecycle through the extension helpers: pause on ON_PAUSE, cancel
 * with listeners removed on ON_STOP, and resume on ON_RESUME, which acts only when paused.
 */
package com.cylerix.android.keepsafe.util

import android.animation.Animator
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.OnLifecycleEvent

class AnimatorLifecycleObserver(private val animator: Animator): LifecycleObserver{
    @OnLifecycleEvent(Lifecycle.Event.ON_PAUSE)
    fun onLifePause() {
        animator.pauseAnimator()
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_STOP)
    fun onLifeStop() {
        animator.releaseAnimator()
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_RESUME)
    fun onLifeResume() {
        animator.resumeAnimator()
    }

}
