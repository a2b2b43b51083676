/*
 * Gets all-files storage access before running a follow-up action. checkPermission runs doNext at
 * once when access is held; otherwise it registers a WhenLifecycle observer and shows a dialog
 * whose confirm button requests MANAGE_EXTERNAL_STORAGE and then starts polling. The polling task
 * lives in the shared timer field: startPolling cancels any earlier timer so only the latest one
 * polls, and stopPolling cancels it from outside.
 */
package com.cylerix.android.keepsafe.util

import android.Manifest
import android.content.Intent
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.OnLifecycleEvent
import app.base.ui.AppContext
import app.permission.PermissionCallback
import app.permission.PermissionRequest
import app.util2.IntentHelper
import app.util3.StorageAccess
import com.cylerix.android.keepsafe.ui.dialog.RequestStoragePermissionDialog
import com.cylerix.android.keepsafe.widget.FloatWindow
import com.tencent.shadow.core.runtime.ShadowActivity
import java.util.Timer
import java.util.TimerTask

object Android11StoragePermissionHelper {

    private var timer: Timer? = null

    @JvmStatic
    fun showFloatWindow() {
        // Only cancels a delayed FloatWindow show; the polling task calls this once access is
        // found.
        FloatWindow.cancelDelayedShow(AppContext.getInstance().application)
    }

    @JvmStatic
    fun checkPermission(context: ShadowActivity, supportFragmentManager: FragmentManager, lifecycle: Lifecycle, intent: Intent, doNext: () -> Unit) {
        // Any throwable is logged, and in that case doNext may never run.
        try {
            if (!StorageAccess.hasAllFilesAccess()) {
                // Registered before the dialog, so doNext also runs once on the next ON_RESUME
                // that follows a pause. Together with dismiss and grant, doNext can run several
                // times and must tolerate that.
                lifecycle.addObserver(WhenLifecycle(doNext).apply { host = lifecycle })
            }
            // Checked again rather than reusing the first result; if access appears between the
            // two checks, the observer stays registered and doNext also runs at once below.
            if (!StorageAccess.hasAllFilesAccess()) {
                val dialog = RequestStoragePermissionDialog()
                dialog.isCancelable = true
                // Dismissing runs doNext whether or not access was granted, so doNext cannot
                // assume the permission.
                dialog.onDismiss = {
                    doNext.invoke()
                }
                dialog.onConfirmClick = {
                    PermissionRequest.newRequest(context).apply {
                        addPermission(Manifest.permission.MANAGE_EXTERNAL_STORAGE)
                    }.request(object : PermissionCallback {
                        override fun onGranted(permissions: MutableList<String>?, doNotAskAgain: Boolean) {
                            doNext.invoke()
                        }

                        override fun onDenied(permissions: MutableList<String>?, doNotAskAgain: Boolean) {
                        }
                    })
                    AppContext.postDelayed({
                        // 500 ms after the request, polling starts with the caller's intent and
                        // the floating permission window is shown.
                        startPolling(context, intent)
                        FloatWindow.showPermission(AppContext.getInstance().application)
                    }, 500)
                }
                // If the activity is finishing, no dialog appears and doNext can only come from
                // the lifecycle observer.
                if (!context.isFinishing) dialog.showDialog(supportFragmentManager)
            } else {
                doNext()
            }
        } catch (e: Throwable) {
            e.printStackTrace()
        }
    }

    // Checks every second whether access was granted; once it is, closes the settings screen and opens the intent.
    fun startPolling(activity: ShadowActivity, intent: Intent) {
        timer?.cancel()
        try {
            timer = Timer()
            // With delay 0 and period 1000 ms the first check runs at once, and every run(),
            // including finishActivity and startActivity, happens on the Timer thread, not the
            // main thread.
            timer?.schedule(object : TimerTask() {
                override fun run() {
                    if (StorageAccess.hasAllFilesAccess()) {
                        showFloatWindow()
                        timer?.cancel()
                        timer = null
                        // Closes any activity this one started for result with request code 10086.
                        activity.finishActivity(10086)
                        try {
                            IntentHelper.startActivity(intent)
                        } catch (e: Exception) {
                            e.printStackTrace()
                        }
                    }
                }
            }, 0, 1000)
        } catch (e: OutOfMemoryError) {

        }
    }

    fun stopPolling() {
        try {
            timer?.cancel()
            timer?.purge()
        } catch (e: Throwable) {
        }
    }

    /**
     * Removes itself from host and fires doNext on the first resume that follows a pause.
     */
    class WhenLifecycle(private val doNext: () -> Unit) : LifecycleObserver {
        /**
         * If left null, removeObserver is skipped and doNext fires on every resume after the first
         * pause.
         */
        var host: Lifecycle? = null
        /**
         * Starts false so the catch-up ON_RESUME, sent when the observer joins an already resumed
         * lifecycle, does not trigger doNext.
         */
        private var paused = false

        @OnLifecycleEvent(Lifecycle.Event.ON_PAUSE)
        fun onPause() {
            paused = true
        }

        @OnLifecycleEvent(Lifecycle.Event.ON_RESUME)
        fun onResume() {
            if (!paused) return
            host?.removeObserver(this)
            doNext()
        }
    }
}
