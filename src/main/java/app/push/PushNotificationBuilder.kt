/*
 * Turns a push message into a NotificationCompat.Builder whose layout, sound and channel depend on
 * a level value. buildPushNotification points the intent at PendingIntentReceiver and stores the
 * event key as extras. It wraps the intent with createPendingIntent, then hands off either to
 * buildPopPushNotification or to buildStyledNotification. buildStyledNotification in turn picks
 * the heads-up builder or the low/mid channel builder. On Android 8.0+ each channel builder
 * registers its channel before returning, but nothing is posted here; callers post the result
 * themselves, for example through notifySafely with an id from randomNotificationId.
 */
package app.push

import android.app.Notification
import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.os.Build
import android.text.TextUtils
import android.view.View
import android.widget.RemoteViews
import androidx.core.app.NotificationCompat
import androidx.core.app.NotificationManagerCompat
import app.base.ui.AppContext
import app.util2.PlatformNames
import app.util3.Logger
import app.util3.RandomUtil
import com.cylerix.android.keepsafe.push2.PendingIntentReceiver
import com.cylerix.android.keepsafe.push2.PushStyleLevelManager
import com.cylerix.android.keepsafe.ui.SplashActivity
import com.honor.myclear.mysjql.R
import com.igg.libs.statistics.CoreEvents

object PushNotificationBuilder {

    /**
     * Picks the build path by comparing level with the ordinals of PushStyleLevelManager.LEVEL.
     * LOW gives a silent low channel, MEDIUM a sounding default channel and HIGH a heads-up.
     * HIGHEST gives the pop layout when isPopPushAllowed, and otherwise a HIGH heads-up. For
     * example, level = MEDIUM.ordinal reaches buildChannelNotification with mid = true. badge and
     * showStyle are drawable resource ids, and strData fills the small state line.
     */
    fun buildPushNotification(context: Context,
                              type: Int,
                              title: CharSequence?,
                              content: CharSequence?,
                              strData: String?,
                              badge: Int,
                              largeIcon: Bitmap?,
                              smallIcon: Int,
                              intent: Intent?,
                              deleteIntent: PendingIntent?,
                              showStyle: Int?,
                              level: Int?,
                              eventKeyStr: String?): NotificationCompat.Builder {
        // When the caller passes an intent, that same object is changed, so its action, target
        // class, flags and extras are overwritten here.
        val popIntent = intent ?: Intent()
        popIntent.action = "com.cylerix.android.keepsafe.action.PendingIntentReceiver"
        popIntent.setClass(context, PendingIntentReceiver::class.java)
        // Assignment replaces any flags the caller set instead of adding to them.
        popIntent.flags = Intent.FLAG_ACTIVITY_NEW_TASK

        when {
            // level is nullable; null equals no ordinal, so it falls through to the else branch,
            // which neither reports the event nor adds the event extras.
            level == PushStyleLevelManager.LEVEL.LOW.ordinal -> {
                // 不发声
                CoreEvents.report(eventKeyStr)
                // These two extras ride inside the pending intent, pairing a fixed click key with
                // the same eventKeyStr reported on the line above.
                popIntent.putExtra("KEY_EXTRA_EVENT_KEY_STR", "Push_Click")
                popIntent.putExtra("KEY_EXTRA_EVENT_VALUE_STR", eventKeyStr)
                Logger.log("push_new", "使用普通Push样式且不发出声音")
                // isMid false sends this to the low-importance channel with its sound cleared.
                return buildStyledNotification(
                    type,
                    context,
                    largeIcon,
                    badge,
                    title,
                    content,
                    showStyle,
                    strData,
                    smallIcon,
                    false,
                    createPendingIntent(context, popIntent),
                    deleteIntent,
                    level
                )
            }
            level == PushStyleLevelManager.LEVEL.MEDIUM.ordinal -> {
                // 发声
                CoreEvents.report(eventKeyStr)
                popIntent.putExtra("KEY_EXTRA_EVENT_KEY_STR", "Push_Click")
                popIntent.putExtra("KEY_EXTRA_EVENT_VALUE_STR", eventKeyStr)
                Logger.log("push_new", "使用普通Push样式且发出声音")
                // isMid true selects the default-importance channel, which keeps the channel's
                // default sound.
                return buildStyledNotification(
                    type,
                    context,
                    largeIcon,
                    badge,
                    title,
                    content,
                    showStyle,
                    strData,
                    smallIcon,
                    true,
                    createPendingIntent(context, popIntent),
                    deleteIntent,
                    level
                )

            }
            level == PushStyleLevelManager.LEVEL.HIGH.ordinal -> {
                // 发声
                CoreEvents.report(eventKeyStr)
                popIntent.putExtra("KEY_EXTRA_EVENT_KEY_STR", "Push_Click")
                popIntent.putExtra("KEY_EXTRA_EVENT_VALUE_STR", eventKeyStr)
                Logger.log("push_new", "使用Banner_Push样式且发出声音")
                // Because level is HIGH, buildStyledNotification ignores isMid and uses the
                // heads-up builder.
                return buildStyledNotification(
                    type,
                    context,
                    largeIcon,
                    badge,
                    title,
                    content,
                    showStyle,
                    strData,
                    smallIcon,
                    true,
                    createPendingIntent(context, popIntent),
                    deleteIntent,
                    level
                )
            }
            level == PushStyleLevelManager.LEVEL.HIGHEST.ordinal -> {
                // The pop style needs API 29+ and a platform that PlatformNames does not flag;
                // otherwise the branch below builds a HIGH heads-up.
                if (isPopPushAllowed()) {
                    CoreEvents.report(eventKeyStr)
                    popIntent.putExtra("KEY_EXTRA_EVENT_KEY_STR", "Push_Click")
                    popIntent.putExtra("KEY_EXTRA_EVENT_VALUE_STR", eventKeyStr)
                    Logger.log("push_new", "顶部弹窗")
                    // The pop builder takes no level or sound flag; its look comes from one fixed
                    // layout and the high-importance channel.
                    return buildPopPushNotification(
                        context,
                        type,
                        title,
                        content,
                        strData,
                        badge,
                        largeIcon,
                        smallIcon,
                        createPendingIntent(context, popIntent),
                        deleteIntent,
                        showStyle
                    )
                }
                else {
                    // 最高等级，但不允许usePopPush时，降为HIGH等级
                    Logger.log("push_new", "最高等级，但不允许usePopPush，如小米机子等")
                    CoreEvents.report(eventKeyStr)
                    popIntent.putExtra("KEY_EXTRA_EVENT_KEY_STR", "Push_Click")
                    popIntent.putExtra("KEY_EXTRA_EVENT_VALUE_STR", eventKeyStr)
                    Logger.log("push_new", "降低高等级来：使用Banner_Push样式且发出声音")
                    // Passing HIGH.ordinal instead of the incoming level is what sends this
                    // fallback to the heads-up builder.
                    return buildStyledNotification(
                        type,
                        context,
                        largeIcon,
                        badge,
                        title,
                        content,
                        showStyle,
                        strData,
                        smallIcon,
                        true,
                        createPendingIntent(context, popIntent),
                        deleteIntent,
                        PushStyleLevelManager.LEVEL.HIGH.ordinal
                    )
                }
            }
            else -> {
                // 其他等级（含null）：不发声，不附加点击事件
                return buildStyledNotification(
                    type,
                    context,
                    largeIcon,
                    badge,
                    title,
                    content,
                    showStyle,
                    strData,
                    smallIcon,
                    false,
                    createPendingIntent(context, popIntent),
                    deleteIntent,
                    level
                )
            }
        }
    }

    /**
     * Reads KEY_EXTRA_ID from the intent, 0 when absent, to decide whether a tap opens
     * SplashActivity directly or goes as a broadcast to the class already set on the intent. Every
     * branch passes FLAG_IMMUTABLE, since API 31+ demands an explicit mutability flag. Each branch
     * also takes a request code from RandomUtil; FLAG_UPDATE_CURRENT only overwrites an existing
     * pending intent whose request code and intent both match.
     */
    private fun createPendingIntent(context: Context, intent: Intent): PendingIntent {
        val popType = intent.getIntExtra("KEY_EXTRA_ID", 0)
        // SDK_INT > 30 means API 31 and above. There, activities started from a receiver after a
        // notification tap are blocked, so types 1 and 3 target the activity itself.
        return if (Build.VERSION.SDK_INT > 30) {
            // 兼容API31
            when (popType) {
                1 -> {
                    // setClass replaces the PendingIntentReceiver target set in
                    // buildPushNotification; the action and event extras stay on the intent.
                    intent.setClass(context, SplashActivity::class.java)
                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                    // A one-element array, so only SplashActivity is started by this pending
                    // intent.
                    PendingIntent.getActivities(context, RandomUtil.nextRandomInt(), arrayOf(intent), PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE)
                }
                3 -> {
                    intent.setClass(context, SplashActivity::class.java)
                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                    // Same steps as type 1, so both types build identical pending intents.
                    PendingIntent.getActivities(context, RandomUtil.nextRandomInt(), arrayOf(intent), PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE)
                }
                else ->
                    PendingIntent.getBroadcast(context, RandomUtil.nextRandomInt(), intent, PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE)
            }
        } else {
            // Below API 31 every type, including 1 and 3, goes through the broadcast.
            PendingIntent.getBroadcast(context, RandomUtil.nextRandomInt(), intent, PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE)
        }
    }

    /**
     * Both conditions must hold; for example, API 30 on a platform PlatformNames reports as
     * restricted gives false.
     */
    fun isPopPushAllowed(): Boolean {
        return !PlatformNames.isRestrictedPlatform() && Build.VERSION.SDK_INT > 28
    }

    /**
     * Fills one of two custom layouts, hiding each view whose data is missing. It then wraps the
     * layout in a heads-up or channel builder and attaches the tap and dismiss intents. state
     * fills tv_state. level defaults to 0; only HIGH.ordinal selects the heads-up path, and isMid
     * matters only on the other path.
     */
    fun buildStyledNotification(
        type: Int,
        context: Context,
        largeIcon: Bitmap?,
        badge: Int,
        title: CharSequence?,
        content: CharSequence?,
        showStyle: Int?,
        state: String?,
        smallIcon: Int,
        isMid: Boolean,
        pendingIntent: PendingIntent,
        deleteIntent: PendingIntent?,
        level: Int? = 0
    ): NotificationCompat.Builder {
        // Only type 1 picks remoteview_style_1; every other value, including 0 or negatives, uses
        // style_2.
        val remoteViews = if (type == 1) {
            RemoteViews(context.packageName, R.layout.remoteview_style_1)
        } else {
            RemoteViews(context.packageName, R.layout.remoteview_style_2)
        }
        // Icon order: a bitmap wins over badge, and badge 0 counts as no resource. With neither,
        // the icon view is set to GONE so it takes no space.
        if (largeIcon != null) {
            remoteViews.setViewVisibility(R.id.iv_icon, View.VISIBLE)
            remoteViews.setImageViewBitmap(R.id.iv_icon, largeIcon)
        }
        else if (badge != 0) {
            remoteViews.setViewVisibility(R.id.iv_icon, View.VISIBLE)
            remoteViews.setImageViewResource(R.id.iv_icon, badge)
        }
        else {
            remoteViews.setViewVisibility(R.id.iv_icon, View.GONE)
        }

        // TextUtils.isEmpty treats null and "" alike, so both hide the title. The other branch
        // sets VISIBLE explicitly, so the layout's default visibility does not matter.
        if (TextUtils.isEmpty(title)) {
            remoteViews.setViewVisibility(R.id.tv_title, View.GONE)
        } else {
            remoteViews.setViewVisibility(R.id.tv_title, View.VISIBLE)
            remoteViews.setTextViewText(R.id.tv_title, title)
        }

        if (TextUtils.isEmpty(content)) {
            remoteViews.setViewVisibility(R.id.tv_content, View.GONE)
        } else {
            remoteViews.setViewVisibility(R.id.tv_content, View.VISIBLE)
            if (showStyle != null) {
                // showStyle becomes the start drawable of the content text, and the zeros leave
                // the other three sides without a drawable; null leaves the view untouched.
                remoteViews.setTextViewCompoundDrawablesRelative(R.id.tv_content, showStyle, 0, 0, 0)
            }
            remoteViews.setTextViewText(R.id.tv_content, content)
        }

        if (TextUtils.isEmpty(state)) {
            remoteViews.setViewVisibility(R.id.tv_state, View.GONE)
        } else {
            remoteViews.setViewVisibility(R.id.tv_state, View.VISIBLE)
            remoteViews.setTextViewText(R.id.tv_state, state)
        }
        // Only HIGH.ordinal takes the heads-up path; LOW, MEDIUM, null and the default 0 all go to
        // buildChannelNotification.
        val notificationBuilder = if(level == PushStyleLevelManager.LEVEL.HIGH.ordinal) {
            buildHeadsUpNotification(context, remoteViews).setSmallIcon(smallIcon)
        } else {
            buildChannelNotification(context, remoteViews, isMid).setSmallIcon(smallIcon)
        }
        // The tap and dismiss intents are attached after either builder returns, so both paths get
        // them.
        notificationBuilder.setContentIntent(pendingIntent)
        if (deleteIntent != null) {
            notificationBuilder.setDeleteIntent(deleteIntent)
        }
        return notificationBuilder
    }

    /**
     * Builds the pop layout, where taps are handled by click intents on its views rather than
     * setContentIntent. The close button fires deleteIntent, so closing it and swiping it away use
     * the same intent. The title view shows content when present: title "A" with content "B" shows
     * "B", while empty content shows "A". strData fills txvInfo.
     */
    fun buildPopPushNotification(
        context: Context,
        type: Int,
        title: CharSequence?,
        content: CharSequence?,
        strData: String?,
        badge: Int,
        largeIcon: Bitmap?,
        smallIcon: Int,
        pendingIntent: PendingIntent?,
        deleteIntent: PendingIntent?,
        showStyle: Int?
    ): NotificationCompat.Builder {
        val popRemoteViews =
            RemoteViews(context.packageName, R.layout.remoteview_common_pop_push)
        popRemoteViews.setOnClickPendingIntent(R.id.imgClose, deleteIntent)
        popRemoteViews.setOnClickPendingIntent(R.id.layout_main, pendingIntent)
        popRemoteViews.setImageViewResource(R.id.iconRes, badge)
        if (TextUtils.isEmpty(content)) {
            popRemoteViews.setTextViewText(R.id.title, title)
        } else {
            popRemoteViews.setTextViewText(R.id.title, content)
        }
        popRemoteViews.setTextViewText(R.id.txvInfo, strData)
        val manager = NotificationManagerCompat.from(context)
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) { // Android 8.0 以上
            // Shares channel_id_global with buildHeadsUpNotification, which registers that id with
            // IMPORTANCE_MAX instead of IMPORTANCE_HIGH.
            val channelId = "channel_id_global"
            val channelName: CharSequence =
                context.getString(R.string.Notification_Catalog_Important)
            val description: String =
                context.getString(R.string.Notification_Catalog_Important_Describe)
            val channel = NotificationChannel(
                channelId,
                channelName,
                NotificationManager.IMPORTANCE_HIGH
            )
            channel.description = description
            // A channel must exist before posting on 8.0+; creating one again with an existing id
            // does not add a second channel.
            manager.createNotificationChannel(channel)
        }
        // setCustomContentView keeps the system header around the pop layout; PRIORITY_HIGH takes
        // the place of channel importance below 8.0.
        val notificationBuilder =
            NotificationCompat.Builder(context, "channel_id_global")
                .setCustomContentView(popRemoteViews)
                .setPriority(NotificationCompat.PRIORITY_HIGH)
                .setSmallIcon(smallIcon)
                .setDeleteIntent(deleteIntent)
        return notificationBuilder
    }

    /**
     * mid picks one of two channels: true gives channel_id_global_mid at default priority and
     * importance, and false gives channel_id_global_low at low. Sound depends on the Android
     * version. On 8.0+ the channel carries the sound, and the builder's sound is cleared for the
     * low channel. Below 8.0 the builder either takes DEFAULT_SOUND or no sound.
     */
    fun buildChannelNotification(
        context: Context,
        remoteViews: RemoteViews?,
        mid: Boolean
    ): NotificationCompat.Builder {
        val channelId: String
        val priority: Int
        val importance: Int
        if (mid) {
            channelId = "channel_id_global_mid"
            priority = NotificationCompat.PRIORITY_DEFAULT
            importance = NotificationManager.IMPORTANCE_DEFAULT
        } else {
            channelId = "channel_id_global_low"
            priority = NotificationCompat.PRIORITY_LOW
            importance = NotificationManager.IMPORTANCE_LOW
        }
        val notificationManager = NotificationManagerCompat.from(context)
        val notificationBuilder =
            NotificationCompat.Builder(context, channelId)
                .setContent(remoteViews)
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) { // Android 8.0 以上
            val channelName: CharSequence =
                context.getString(R.string.Notification_Catalog_Important)
            val description: String =
                context.getString(R.string.Notification_Catalog_Important_Describe)
            val channel = NotificationChannel(channelId, channelName, importance)
            channel.description = description
            // Lets the launcher show a badge for notifications in this channel.
            channel.setShowBadge(true)
            if ("channel_id_global_mid" != channelId) {
                notificationBuilder.setSound(null)
            }
            notificationManager.createNotificationChannel(channel)
        } else {
            if ("channel_id_global_mid" == channelId) {
                notificationBuilder.setDefaults(Notification.DEFAULT_SOUND)
            } else {
                notificationBuilder.setSound(null)
            }
        }
        // Priority is applied last and only counts below 8.0; on newer versions the channel
        // importance chosen above decides.
        notificationBuilder.priority = priority
        return notificationBuilder
    }

    /**
     * Registers channel_id_global at IMPORTANCE_MAX and builds with PRIORITY_MAX. The custom view
     * is used both as the content view and as the heads-up view, so the peeking banner shows the
     * same layout.
     */
    fun buildHeadsUpNotification(
        context: Context,
        customRemoteView: RemoteViews?
    ): NotificationCompat.Builder {
        val notificationManager = NotificationManagerCompat.from(context)
        val channelId = "channel_id_global"
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            val channelName: CharSequence =
                context.getString(R.string.Notification_Catalog_Important)
            val description: String =
                context.getString(R.string.Notification_Catalog_Important_Describe)
            val channel = NotificationChannel(
                channelId,
                channelName,
                NotificationManager.IMPORTANCE_MAX
            )
            channel.description = description
            channel.setShowBadge(true)
            notificationManager.createNotificationChannel(channel)
        }
        val notificationBuilder =
            NotificationCompat.Builder(context, "channel_id_global")
                .setContent(customRemoteView)
        notificationBuilder.priority = NotificationCompat.PRIORITY_MAX
        // A null view still reaches setContent above but is skipped as the heads-up view.
        if (customRemoteView != null) {
            notificationBuilder.setCustomHeadsUpContentView(customRemoteView)
        }
        // Below 8.0, a heads-up also needs sound or vibration besides high priority, which these
        // defaults supply.
        notificationBuilder.setDefaults(
            NotificationCompat.DEFAULT_LIGHTS or
                    NotificationCompat.DEFAULT_SOUND or
                    NotificationCompat.DEFAULT_VIBRATE
        )
        return notificationBuilder
    }

    /**
     * Math.random is in [0, 1), so ids run from 0 to 999; for example, 0.4567 gives 456. Ids can
     * repeat, and posting with an id already on screen replaces that notification.
     */
    fun randomNotificationId(): Int {
        return (Math.random() * 1000).toInt()
    }

    // 通知栏展示
    fun notifySafely(id: Int, notification: Notification): Boolean {
        // Posts through the application from AppContext, not a caller's context. Any Throwable is
        // caught and turned into false, so callers learn only whether notify returned without
        // throwing.
        return try {
            val application = AppContext.getInstance().application
            val notificationManager = NotificationManagerCompat.from(application)
            notificationManager.notify(id, notification)
            true
        } catch (e: Throwable) {
            false
        }
    }
}
