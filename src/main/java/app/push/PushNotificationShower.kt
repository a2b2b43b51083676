/*
 * Builds and posts push notifications, and provides helpers that create the intents they open or
 * send when dismissed. showNotification stops early when the display is rotated to landscape or
 * when PushPolicy says to skip. Otherwise it tags the intent with the notification id, builds the
 * notification through PushNotificationBuilder at the current style level and posts it. Only a
 * post that notifySafely reports as successful is recorded with PushPolicy and
 * PushStyleLevelManager. The intent helpers put mode, source and id extras on a bare Intent that
 * has no target set.
 */
package app.push

import android.app.Notification
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.view.WindowManager
import app.util3.Logger
import com.cylerix.android.keepsafe.push2.CancelNotificationReceiver
import com.cylerix.android.keepsafe.push2.PushStyleLevelManager

object PushNotificationShower {

    /**
     * Returns false only when orientation or policy blocks the push, and returns true once
     * building starts even if notifySafely fails. The default delete intent is created on each
     * call and carries the id as its type extra.
     */
    fun showNotification(
        id: Int,
        context: Context,
        iconId: Int,
        content: CharSequence?,
        text: CharSequence?,
        imgUrl: String?,
        imgId: Int,
        largeIcon: Bitmap?,
        requestCode: Int,
        intent: Intent?,
        intentDelete: PendingIntent? = createCancelPendingIntent(context, id),
        iconColor: Int? = null,
        iconText: String? = null
    ): Boolean {
        Logger.log("push_new", "PushNotificationShowManager.showNotification 触发")

        if (isLandscape(context)) {
            Logger.log("push_new", "push基本原则：当前是横屏挡住了")
            return false
        }

        if (PushPolicy.shouldSkipPush()) {
            Logger.log("push_new", "push基本原则：挡住了")
            return false
        }

        // 获取当前级别
        val level = PushStyleLevelManager.getInstance().level
        // A null intent becomes an empty Intent, so the id extra can still be attached.
        val pushIntent: Intent = intent ?: Intent()
        pushIntent.putExtra("KEY_NOTIFY_ID", id)

        val notification = PushNotificationBuilder.buildPushNotification(
            context,
            iconId,
            content,
            text,
            imgUrl,
            imgId,
            largeIcon,
            requestCode,
            pushIntent,
            intentDelete,
            iconColor,
            level.ordinal,
            iconText
        ).build()
        notification.flags = notification.flags or Notification.FLAG_AUTO_CANCEL

        // The level saved here is the one read before building, so the record matches the style
        // that was actually used.
        if (PushNotificationBuilder.notifySafely(id, notification)) {
            PushPolicy.recordPushShown()
            PushStyleLevelManager.getInstance().setLastLevel(level)
            PushStyleLevelManager.getInstance().onNotificationShown()
        }
        return true
    }

    fun createCancelPendingIntent(context: Context, type: Int): PendingIntent {
        val intent = Intent(context, CancelNotificationReceiver::class.java).apply {
            action = "notification_cancelled"
            putExtra("type", type)
            flags = Intent.FLAG_ACTIVITY_NEW_TASK
        }
        // A random request code keeps each delete PendingIntent distinct from the others, and
        // FLAG_ONE_SHOT lets it fire only once.
        return PendingIntent.getBroadcast(
            context,
            PushNotificationBuilder.randomNotificationId(),
            intent,
            PendingIntent.FLAG_ONE_SHOT or PendingIntent.FLAG_IMMUTABLE
        )
    }

    /**
     * context is not used, and from defaults to 24, the same source value that the other helpers
     * hard-code.
     */
    fun createModeIntent(context: Context, mode: Int, from: Int = 24): Intent {
        return Intent().apply {
            putExtra("KEY_EXTRA_ID", 1)
            putExtra("intent_param_mode", mode)
            putExtra("intent_param_from", from)
        }
    }

    fun createDefaultModeIntent(context: Context, mode: Int): Intent {
        return createModeIntent(context, mode)
    }

    fun createPowerIntent(context: Context, type: Int): Intent {
        return Intent().apply {
            putExtra("KEY_EXTRA_ID", 1)
            putExtra("intent_param_mode", 8)
            putExtra("extra_power_type", type)
            putExtra("intent_param_from", 24)
        }
    }

    fun createPackageIntent(context: Context, pkgName: String): Intent {
        return Intent().apply {
            putExtra("KEY_EXTRA_ID", 3)
            putExtra("intent_param_mode", 37)
            putExtra("intent_param_from", 24)
            putExtra("extra_string", pkgName)
        }
    }

    fun isLandscape(context: Context): Boolean {
        return try {
            val rotation =
                (context.getSystemService(Context.WINDOW_SERVICE) as WindowManager?)
                    ?.defaultDisplay?.rotation
            // Only the 90 and 270 degree rotations count as landscape. A missing window service or
            // any thrown error gives false.
            rotation == android.view.Surface.ROTATION_90 || rotation == android.view.Surface.ROTATION_270
        } catch (e: Throwable) {
            false
        }
    }

}
