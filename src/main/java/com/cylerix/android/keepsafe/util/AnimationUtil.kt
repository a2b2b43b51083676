/*
 * Extension helpers that pause, resume and tear down Animator, AnimatorSet and
 * LottieAnimationView, each swallowing any throwable. bindLifecycle ties a set to a Lifecycle:
 * pause on ON_PAUSE, release on ON_STOP, resume on ON_RESUME.
 */
package com.cylerix.android.keepsafe.util

import android.animation.Animator
import android.animation.AnimatorSet
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.OnLifecycleEvent
import com.airbnb.lottie.LottieAnimationView

fun AnimatorSet.bindLifecycle(lifecycle: Lifecycle) {
    // The observer is never removed, so it keeps reacting for the whole life of lifecycle.
    lifecycle.addObserver(object : LifecycleObserver {
        @OnLifecycleEvent(Lifecycle.Event.ON_PAUSE)
        fun onLifePause() {
            pauseSet()
        }

        @OnLifecycleEvent(Lifecycle.Event.ON_STOP)
        fun onLifeStop() {
            releaseSet()
        }

        @OnLifecycleEvent(Lifecycle.Event.ON_RESUME)
        fun onLifeResume() {
            resumeSet()
        }
    })
}

fun AnimatorSet.resumeSet() {
    if (isPaused) {
        try {
            resume()
        } catch (e: Throwable) {
        }
    }
}

fun Animator.resumeAnimator() {
    if (isPaused) {
        try {
            resume()
        } catch (e: Throwable) {
        }
    }
}


fun Animator.releaseAnimator() {
    try {
        // Listeners are removed before cancel so callers' cancel and end callbacks do not fire
        // during teardown.
        removeAllListeners()
        cancel()
    } catch (e: Throwable) {
    }
}

fun LottieAnimationView.releaseLottie() {
    try {
        removeAllUpdateListeners()
        removeAllAnimatorListeners()
        if (isAnimating) {
            cancelAnimation()
        }
    } catch (e: Throwable) {
    }
}

fun Animator.pauseAnimator() {
    try {
        if (isRunning || isStarted) {
            pause()
        }
    } catch (e: Throwable) {
    }
}

fun AnimatorSet.releaseSet() {
    try {
        removeAllListeners()
        cancel()
    } catch (e: Throwable) {
    }
}

/**
 * Unlike releaseAnimator, listeners are always removed but cancel runs only when the animator is
 * running or started.
 */
fun Animator.cancelRunningAnimator() {
    try {
        removeAllListeners()
        if (isRunning || isStarted) {
            cancel()
        }
    } catch (e: Throwable) {
    }
}

fun AnimatorSet.pauseSet() {
    try {
        if (isRunning || isStarted) {
            pause()
        }
    } catch (e: Throwable) {
    }
}
