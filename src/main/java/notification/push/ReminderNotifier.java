/*
 * Builds and posts the app's custom local notifications: reminder pushes for CPU, memory, battery,
 * junk and security, a charging prompt, and a mobile-data usage notice. Each show method cancels
 * its notification ID, builds a full-screen PendingIntent, fills one or two RemoteViews through
 * the bind methods and hands them to postNotification, which registers the channel and posts. Tap
 * targets come from createNotifySplashIntents and createSplashIntents, which stamp a
 * NotifySplashActivity intent with a page type and the notification ID to clear. The singleton
 * also keeps a per-day push counter in PrefsManager, which canShowToday reads and
 * incrementShowCount raises. pushFlowReminder and pushChargingReminder are the gated entry points
 * that check orientation, permission and throttles before showing anything.
 */
package notification.push;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.os.Build;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.RemoteViews;

import androidx.core.app.NotificationCompat;
import androidx.core.app.NotificationManagerCompat;
import androidx.core.content.ContextCompat;

import com.cylerix.android.keepsafe.SafeApplication;
import com.cylerix.android.keepsafe.notification.receiver.NotificationCleanReceiver;
import com.cylerix.android.keepsafe.notification.ui.BatteryChargeNotifyActivity;
import com.cylerix.android.keepsafe.notification.ui.LocalNotificationActivity;
import com.cylerix.android.keepsafe.notification.ui.NotifySplashActivity;
import com.honor.myclear.mysjql.R;
import com.pelrivik.android.base.utils.L;
import com.pelrivik.android.base.utils.PermissionsHelper;

import app.dimens.DensityUtils;
import app.util2.NetworkUtils;
import app.util2.PrefsManager;
import app.sys.stats.DeviceFlags;
import app.sys.stats.EventReporter;
import app.sys.stats.MemoryUsage;
import app.sys.stats.PushTimePrefs;
import app.util3.BadgeManager;
import app.util3.RemoteViewHelper;

import java.util.Calendar;
import java.util.Locale;

/**
 * 推送消息管理
 */
@SuppressWarnings("unused")
public class ReminderNotifier {
    /**
     * volatile is what makes the double-checked locking in getInstance work: another thread can
     * never see a reference to a half-built instance.
     */
    public static volatile ReminderNotifier instance = null;
    /**
     * Pushes counted for the day in dayOfMonth, mirrored in the TIMER_NOTI_SHOW_COUNT pref so it
     * survives a restart.
     */
    public int showCount;
    /**
     * Calendar.DATE value (1–31) of the day that showCount belongs to, mirrored in the
     * TIMER_NOTI_SHOW_DATE pref.
     */
    public int dayOfMonth;

    /**
     * The unlocked check skips the lock once an instance exists. The second check inside the lock
     * stops two threads that both saw null from each creating one.
     */
    public static ReminderNotifier getInstance() {
        if (instance == null) {
            synchronized (ReminderNotifier.class) {
                if (instance == null) {
                    instance = new ReminderNotifier();
                }
            }
        }
        return instance;
    }

    /**
     * Restores today's count only when the stored date matches today's day of month. Otherwise it
     * starts from zero and writes both prefs, so the stored pair agrees with the fields. If a pref
     * call throws, the error is printed and showCount stays at its default 0.
     */
    public ReminderNotifier() {
        try {
            dayOfMonth = Calendar.getInstance().get(Calendar.DATE);
            if (dayOfMonth == PrefsManager.getInstance().getInt("TIMER_NOTI_SHOW_DATE")) {
                showCount = PrefsManager.getInstance().getInt("TIMER_NOTI_SHOW_COUNT");
            } else {
                showCount = 0;
                PrefsManager.getInstance().putInt("TIMER_NOTI_SHOW_COUNT", showCount);
                PrefsManager.getInstance().putInt("TIMER_NOTI_SHOW_DATE", dayOfMonth);
            }
        } catch (Throwable e) {
            e.printStackTrace();
        }
    }

    public static final String CHANNEL_ID = "global_channel";
    public static final String CHANNEL_INSTALL_ID = "install_channel";

    /**
     * Notification ID for every reminder style. The splash intents and the close broadcast carry
     * it as notifyId so the receiving side knows which notification to clear.
     */
    public static final int REMIND_NOTIFICATION_ID = 1101;
    /**
     * Shared by the charging notice and the flow notice. Each show method cancels and posts under
     * this ID, so one replaces the other.
     */
    private static final int Notify_Charging_ID = 1108;

    /**
     * Values written into the FROM extra by createNotifySplashIntents to tell the splash screen
     * which reminder was tapped.
     */
    public static final String FROM_CPU_REMIND = "cpu_cooler";
    public static final String FROM_MEMORY_REMIND = "phone_boost";
    public static final String FROM_BATTERY_REMIND = "battery_saver";

    /**
     * Allows at most 10 pushes per day. On a day change the counter is zeroed and both the date
     * and the zeroed count are written.
     */
    public boolean canShowToday() {
        try {
            int day = Calendar.getInstance().get(Calendar.DATE);
            if (day != dayOfMonth) {
                dayOfMonth = day;
                PrefsManager.getInstance().putInt("TIMER_NOTI_SHOW_DATE", dayOfMonth);
                showCount = 0;
                PrefsManager.getInstance().putInt("TIMER_NOTI_SHOW_COUNT", showCount);
            }
        } catch (Throwable e) {
            e.printStackTrace();
        }
        // Example: after ten incrementShowCount calls on the same date, showCount is 10 and this
        // returns false until Calendar.DATE changes.
        if (showCount < 10) {
            return true;
        } else {
            return false;
        }
    }

    /**
     * Writes through to prefs on every call but does not check the limit; callers are expected to
     * have asked canShowToday first.
     */
    public void incrementShowCount() {
        showCount += 1;
        PrefsManager.getInstance().putInt("TIMER_NOTI_SHOW_COUNT", showCount);
    }

    /**
     * notifyStyle picks the reminder variant (0–7 or 15, as handled in bindReminderViews). The
     * body builds a detailed layout and a compact layout for the same style and posts both under
     * REMIND_NOTIFICATION_ID.
     */
    public void showReminderNotification(Context context, int notifyStyle) {
        Intent notifyIntent = new Intent(context, LocalNotificationActivity.class);
        notifyIntent.putExtra("reminder_type", notifyStyle);
        notifyIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        NotificationManagerCompat notificationManager = NotificationManagerCompat.from(context);

        if (notificationManager != null) {
            try {
                // Removes any earlier reminder before the new one is built. A failure here is only
                // printed, so posting still goes ahead.
                notificationManager.cancel(REMIND_NOTIFICATION_ID);
            } catch (Throwable e) {
                e.printStackTrace();
            }
        }
        // Used only as the full-screen intent. showFlowNotification builds one with the same
        // activity and request code 38492, so under FLAG_UPDATE_CURRENT the most recent call sets
        // the extras both share.
        PendingIntent finalNotifyIntent = PendingIntent.getActivities(context, 38492, new Intent[]{notifyIntent}, PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);

        // 普通的推送样式
        RemoteViews views = new RemoteViews(context.getPackageName(), R.layout.notification_remind_window);
        // The detailed layout's root gets no click action. Only its button and close view receive
        // targets, both set in bindReminderViews.
        views.setOnClickPendingIntent(R.id.remind_notification_layout, null);
        bindReminderViews(context, notifyStyle, views, false);

        // 简易的推送样式
        int layoutId = R.layout.notification_remind_window_simple;
        // Android 12 (API 31) and later use a separate compact layout.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
            layoutId = R.layout.notification_remind_window_simple31;
        }
        RemoteViews simpleViews = new RemoteViews(context.getPackageName(), layoutId);
        bindReminderViews(context, notifyStyle, simpleViews, true);

        // Order matters: postNotification uses index 1 (compact) for the collapsed and heads-up
        // views and index 0 (detailed) for the expanded view.
        postNotification(context, notificationManager, CHANNEL_ID, REMIND_NOTIFICATION_ID, new RemoteViews[]{views, simpleViews}, finalNotifyIntent);
    }

    /**
     * Fills one layout for a reminder style: it picks the text, button label, icon and tap target,
     * then records that style's last-push time through PushTimePrefs. showReminderNotification
     * calls it twice per notification, once per layout, so each save in the switch runs twice.
     */
    public final void bindReminderViews(Context context, int notifyStyle, RemoteViews remoteViews, boolean isSimple) {
        String content = "";
        String buttonText = "";
        int imageRes = R.drawable.ic_reminder_boost;
        Intent[] intents = null;
        // Each case also chooses the splash page type and showType. Cases 1 and 2 both open memory
        // page 1, but they differ in showType and in which cooldown time they save.
        switch (notifyStyle) {
            case 0: {
                content = context.getString(isSimple ? R.string.NewPush_CPUPush3_Short : R.string.NewPush_CPUPush3);
                buttonText = context.getString(R.string.CPUCooling_Cooling);
                intents = createNotifySplashIntents(context, 11, FROM_CPU_REMIND, "notice", 0);
                PushTimePrefs.saveCpuCooldownTime(context);
                imageRes = R.drawable.ic_reminder_cpu;
            }
            break;
            case 1: {
                content = context.getString(isSimple ? R.string.NewPush_PhoneboostPush3_Short : R.string.NewPush_PhoneboostPush3);
                buttonText = context.getString(isSimple ? R.string.NewPush_CPUPush4_Short : R.string.NewPush_CPUPush4);
                intents = createNotifySplashIntents(context, 1, FROM_MEMORY_REMIND, "notice", 1);
                PushTimePrefs.saveBoostCooldownTime(context);
            }
            break;
            case 2: {
                content = context.getString(isSimple ? R.string.NewPush_PhoneboostPush1_Short : R.string.NewPush_PhoneboostPush1);
                buttonText = context.getString(isSimple ? R.string.NewPush_CPUPush5_Short : R.string.NewPush_CPUPush5);
                intents = createNotifySplashIntents(context, 1, FROM_MEMORY_REMIND, "notice", 2);
                PushTimePrefs.saveBoostCooldown2Time(context);
            }
            break;
            case 3: {
                content = context.getString(isSimple ? R.string.NewPush_BatteryPush4_Short : R.string.NewPush_BatteryPush4);
                buttonText = context.getString(isSimple ? R.string.NewPush_BatteryPush2_Short : R.string.NewPush_BatteryPush2);
                intents = createNotifySplashIntents(context, 5, FROM_BATTERY_REMIND, "notice", 3);
                PushTimePrefs.saveBatteryCooldownTime(context);
                imageRes = R.drawable.ic_reminder_battery;
            }
            break;
            case 4: {
                content = context.getString(isSimple ? R.string.NewPush_LowBatteryPush_Short : R.string.NewPush_LowBatteryPush);
                buttonText = context.getString(isSimple ? R.string.NewPush_BatteryPush2_Short : R.string.NewPush_BatteryPush2);
                intents = createNotifySplashIntents(context, 5, FROM_BATTERY_REMIND, "notice", 4);
                PushTimePrefs.saveBatteryCooldownTime(context);
                imageRes = R.drawable.ic_reminder_battery;
            }
            break;
            // Cases 5 and 6 show the same text and target page 2. They differ only in showType (5
            // or 6) and in which cleanup cooldown they save.
            case 5:
                content = context.getString(isSimple ? R.string.NewPush_JunkFilesPush_Short : R.string.NewPush_JunkFilesPush);
                buttonText = context.getString(R.string.CleanUp);
                intents = createSplashIntents(context, 2, "notice", 5);
                PushTimePrefs.saveCleanCooldown1Time(context);
                imageRes = R.drawable.ic_reminder_clean;
                break;
            case 6:
                content = context.getString(isSimple ? R.string.NewPush_JunkFilesPush_Short : R.string.NewPush_JunkFilesPush);
                buttonText = context.getString(R.string.CleanUp);
                intents = createSplashIntents(context, 2, "notice", 6);
                PushTimePrefs.saveCleanCooldown2Time(context);
                imageRes = R.drawable.ic_reminder_clean;
                break;
            case 7: {
                content = context.getString(isSimple ? R.string.NewPush_JunkFilesPush2_Short : R.string.NewPush_JunkFilesPush2);
                buttonText = context.getString(isSimple ? R.string.NewPush_JunkFilesPush3_Short : R.string.NewPush_JunkFilesPush3);
                // With a network connection the tap opens page 3; without one it opens page 0.
                // Both carry showType 7.
                if (NetworkUtils.isNetworkAvailable(context)) {
                    intents = createSplashIntents(context, 3, "notice", 7);
                } else {
                    intents = createSplashIntents(context, 0, "notice", 7);
                }
                PushTimePrefs.saveSecurityCooldownTime(context);
                imageRes = R.drawable.ic_reminder_security;

            }
            break;
            // Case 15 reads the count stored under AUTO_SCAN_RESULT_SIZE: 0 shows the healthy
            // text, and for example 4 fills "4" into the detection string. It reuses style 7's
            // page-3 target and saves no cooldown time.
            case 15: {
                int localResultSize = PrefsManager.getInstance().getInt("AUTO_SCAN_RESULT_SIZE");
                if (localResultSize == 0) {
                    content = context.getString(R.string.Safety_Healthy);
                } else {
                    content = context.getString(R.string.Notification_SafeDetection, String.valueOf(localResultSize));
                }
                buttonText = context.getString(R.string.Home_WhatsAppArrangement_View);
                intents = createSplashIntents(context, 3, "notice", 7);
                imageRes = R.drawable.auto_safe_push_icon;
            }
            break;
            // An unlisted style, for example 9, leaves content and buttonText empty and intents
            // null. Nothing is set apart from the close action on the detailed layout and the
            // launcher icon on the compact one.
            default:
                imageRes = 0;
                break;
        }
        if (!TextUtils.isEmpty(content)) {
            remoteViews.setTextViewText(R.id.reminder_text, content);
        }
        if (!TextUtils.isEmpty(buttonText)) {
            remoteViews.setTextViewText(R.id.reminder_button, buttonText);
        }
        // The compact layout always shows the launcher icon, whatever the style chose.
        if (isSimple) {
            imageRes = R.mipmap.ic_clean_launcher;
        }
        if (imageRes != 0) {
            remoteViews.setImageViewResource(R.id.reminder_image, imageRes);
        }
        if (!isSimple) {
            if (intents != null) {
                // Request code 2 is used only by the reminder views. PendingIntent identity ignores
                // extras, so the charging and flow notifications must not share it.
                remoteViews.setOnClickPendingIntent(R.id.reminder_button, PendingIntent.getActivities(context, 2, intents, PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE));
            }
            // Broadcast to NotificationCleanReceiver with request code 110. FLAG_CANCEL_CURRENT
            // drops any earlier PendingIntent for it before this one is made.
            Intent cleanIntent = new Intent(context, NotificationCleanReceiver.class);
            cleanIntent.putExtra("notifyId", REMIND_NOTIFICATION_ID);
            remoteViews.setOnClickPendingIntent(R.id.reminder_close, PendingIntent.getBroadcast(context, 110, cleanIntent, PendingIntent.FLAG_CANCEL_CURRENT | PendingIntent.FLAG_IMMUTABLE));
        } else {
            // Applied to the text view only when RemoteViewHelper reports support.
            if (RemoteViewHelper.isSupported()) {
                RemoteViewHelper.from(context).apply(remoteViews, R.id.reminder_text);
            }

            if (intents != null) {
                remoteViews.setOnClickPendingIntent(R.id.reminder_button, PendingIntent.getActivities(context, 2, intents, PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE));
                // The whole simple view opens the same target as its button, under the same request
                // code 2.
                remoteViews.setOnClickPendingIntent(R.id.remind_notification_layout, PendingIntent.getActivities(context, 2, intents, PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE));
            }
        }
        // Runs last, so for styles 0, 2 and 7 its live text replaces the static content set above.
        // Other styles keep the text from the switch.
        bindReminderText(context, notifyStyle, remoteViews, isSimple);
    }


    /**
     * Sets text that depends on current readings: CPU temperature for style 0, memory use for
     * style 2 and the days since the last security run for style 7. If content stays null, as it
     * does for every other style, the view is left untouched.
     */
    public final void bindReminderText(Context context, int notifyStyle, RemoteViews remoteViews, boolean isSimple) {
        String content = null;
        if (notifyStyle == 0) {
            float fahrenheitTemp = PushTimePrefs.getCurrentCpuTemp(context);
            // In range, the detailed text includes the formatted temperature while the compact
            // text omits it. Out of range, a generic CPU message is used instead.
            if (MemoryUsage.isMemoryInRange(fahrenheitTemp)) {
                String cpuTemp = PushTimePrefs.formatPercent(context, fahrenheitTemp);
                if (isSimple) {
                    content = context.getString(R.string.NewPush_CPUPush1_Short);
                } else {
                    content = context.getString(R.string.NewPush_CPUPush1, cpuTemp);
                }
            } else {
                content = context.getString(isSimple ? R.string.NewPush_CPUPush2_Short : R.string.NewPush_CPUPush2);
            }
        } else if (notifyStyle == 2) {
            int memoryUsage = MemoryUsage.getMemoryUsagePercent(context);
            // A reading of 0 gets a fallback message with no percentage in it.
            if (0 == memoryUsage) {
                content = context.getString(isSimple ? R.string.NewPush_PhoneboostPush5_Short : R.string.NewPush_PhoneboostPush5);
            } else {
                String usage = null;
                try {
                    // Formats the number with the default locale's digits and appends "%", for
                    // example 73 gives "73%". If formatting throws, plain String.valueOf digits
                    // are used instead.
                    usage = String.format(Locale.getDefault(), "%d", memoryUsage) + "%";
                } catch (Exception e) {
                    usage = String.valueOf(memoryUsage) + "%";
                }

                if (isSimple) {
                    content = context.getString(R.string.NewPush_PhoneboostPush2_Short, usage);
                } else {
                    content = context.getString(R.string.NewPush_PhoneboostPush2, usage);
                }
            }
        } else if (notifyStyle == 7) {
            // Both sides are in seconds, since the current time is divided by 1000. The last
            // finish time is used when it is nonzero, otherwise the active-day time. Example:
            // 200000 seconds elapsed gives 200000/3600 = 55, then 55/24 = 2 days.
            long safeDay = 0;
            if (PushTimePrefs.getSecurityActivityLastFinishTime(context) == 0) {
                safeDay = (System.currentTimeMillis() / 1000 - PushTimePrefs.getActiveDayTime(context)) / 3600 / 24;
            } else {
                safeDay = (System.currentTimeMillis() / 1000 - PushTimePrefs.getSecurityActivityLastFinishTime(context)) / 3600 / 24;
            }
            // Integer division floors a gap under a day (for example 86399 seconds) to 0, and a
            // negative gap stays at or below 0; both are shown as 1 day.
            safeDay = safeDay <= 0 ? 1 : safeDay;
            String safeDayStr;
            if (safeDay == 1) {
                safeDayStr = safeDay + context.getString(R.string.Home_Bottom_Tittle_Day);
            } else {
                safeDayStr = safeDay + context.getString(R.string.Home_Bottom_Tittle_Day);
            }
            if (isSimple) {
                content = context.getString(R.string.NewPush_PhoneboostPush4_Short, safeDayStr);
            } else {
                content = context.getString(R.string.NewPush_PhoneboostPush4, safeDayStr);
            }
        }
        if (!TextUtils.isEmpty(content)) {
            remoteViews.setTextViewText(R.id.reminder_text, content);
        }
    }

    /**
     * Same structure as showReminderNotification, but with charging layouts under
     * Notify_Charging_ID. The whole body is wrapped in a catch, so any failure is printed and
     * never reaches pushChargingReminder.
     */
    public void showChargingNotification(Context context) {
        try {
            Intent notifyIntent = new Intent(context, BatteryChargeNotifyActivity.class);
            notifyIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            NotificationManagerCompat notificationManager = NotificationManagerCompat.from(context);

            if (notificationManager != null) {
                try {
                    notificationManager.cancel(Notify_Charging_ID);
                } catch (Throwable e) {
                    e.printStackTrace();
                }
            }
            PendingIntent finalNotifyIntent = null;
            try {
                // If this fails, finalNotifyIntent stays null and postNotification simply skips
                // the full-screen intent.
                finalNotifyIntent = PendingIntent.getActivities(context, 38492, new Intent[]{notifyIntent}, PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
            } catch (Throwable e) {
                e.printStackTrace();
            }

            // 普通的推送样式
            RemoteViews views = new RemoteViews(context.getPackageName(), R.layout.notification_charging_improver);
            // Leaves the detailed layout's root with no click action, as in the reminder case.
            views.setOnClickPendingIntent(R.id.remind_notification_layout, null);
            bindChargingViews(context, views, false);

            // 简易的推送样式
            int layoutId = R.layout.notification_charing_window_simple;
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
                layoutId = R.layout.notification_charing_window_simple31;
            }
            RemoteViews simpleViews = new RemoteViews(context.getPackageName(), layoutId);
            bindChargingViews(context, simpleViews, true);

            // The compact layout at index 1 becomes the collapsed and heads-up view; the detailed
            // one is the expanded view.
            postNotification(context, notificationManager, CHANNEL_ID, Notify_Charging_ID, new RemoteViews[]{views, simpleViews}, finalNotifyIntent);
        } catch (Throwable e) {
            e.printStackTrace();
        }
    }

    public final void bindChargingViews(Context context, RemoteViews remoteViews, boolean isSimple) {
        // Page type 17 falls in createNotifySplashIntents' 13–17 range, so the tap intent carries
        // Notify_Charging_ID as its notifyId.
        Intent[] intents = createNotifySplashIntents(context, 17, FROM_BATTERY_REMIND, "optimize", 3);
        if (intents != null) {
            // Request code 0 for the button. On the compact layout the block below then replaces
            // it with request code 3.
            remoteViews.setOnClickPendingIntent(R.id.charging_improver_improver, PendingIntent.getActivities(context, 0, intents, PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE));
        }
        if (isSimple) {
            if (RemoteViewHelper.isSupported()) {
                RemoteViewHelper.from(context).apply(remoteViews, R.id.boost_charging_tip);
            }
            if (intents != null) {
                // On the compact layout, both the root and the button open the same splash intent
                // under request code 3.
                remoteViews.setOnClickPendingIntent(R.id.remind_notification_layout, PendingIntent.getActivities(context, 3, intents, PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE));
                remoteViews.setOnClickPendingIntent(R.id.charging_improver_improver, PendingIntent.getActivities(context, 3, intents, PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE));
            }
        } else {
            // Only the detailed layout has the "later" view. Its broadcast uses request code 111,
            // the same receiver and ID that showFlowNotification uses for its close view.
            Intent cleanIntent = new Intent(context, NotificationCleanReceiver.class);
            cleanIntent.putExtra("notifyId", Notify_Charging_ID);
            remoteViews.setOnClickPendingIntent(R.id.charging_improver_later, PendingIntent.getBroadcast(context, 111, cleanIntent, PendingIntent.FLAG_CANCEL_CURRENT | PendingIntent.FLAG_IMMUTABLE));
        }
    }

    /**
     * Posts the prepared views. With two layouts, the second becomes the collapsed and heads-up
     * view and the first the expanded view. With one layout, it fills all three slots.
     */
    public final void postNotification(Context context, NotificationManagerCompat notificationManager, String channelId, int notifyId, RemoteViews[] remoteViews, PendingIntent finalNotifyIntent) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            // The channel is built on every post. Creating one whose ID already exists does not
            // fail on the platform. The visible name is "global_channel" for both channel IDs.
            NotificationChannel channel = new NotificationChannel(channelId, "global_channel",
                    NotificationManager.IMPORTANCE_HIGH);
            channel.setDescription(context.getString(R.string.Notification_Catalog_Important_Describe));
            channel.setShowBadge(true);
            if (notificationManager != null) {
                notificationManager.createNotificationChannel(channel);
            }
        }
        // PRIORITY_HIGH covers devices below Android 8, where channel importance does not apply.
        NotificationCompat.Builder notificationBuilder = new androidx.core.app.NotificationCompat.Builder(context, channelId).setPriority(NotificationCompat.PRIORITY_HIGH);
        if (remoteViews.length > 1) {
            notificationBuilder.setCustomHeadsUpContentView(remoteViews[1]);
            notificationBuilder.setCustomContentView(remoteViews[1]);
        } else {
            notificationBuilder.setCustomHeadsUpContentView(remoteViews[0]);
            notificationBuilder.setCustomContentView(remoteViews[0]);
        }
        notificationBuilder.setCustomBigContentView(remoteViews[0]);
        notificationBuilder.setSmallIcon(R.drawable.ic_clean_logo_notification);
        notificationBuilder.setBadgeIconType(NotificationCompat.BADGE_ICON_NONE);
        // Added only when an intent exists and DeviceFlags.isEnabled() is true.
        if (finalNotifyIntent != null && DeviceFlags.isEnabled()) notificationBuilder.setFullScreenIntent(finalNotifyIntent, true);
        Notification notification = notificationBuilder.build();
        // Receives the built notification before it is posted.
        BadgeManager.INSTANCE.updateBadge(1, context, notification);

        if (notificationManager != null) {
            try {
                // A failure to post is printed and swallowed, so callers still go on to report the
                // push.
                notificationManager.notify(notifyId, notification);
            } catch (Throwable e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Entry point for the data-usage notice. It also adds to the daily showCount, but it does not
     * itself check canShowToday.
     */
    public void pushFlowReminder(Context mContext, boolean isMonth, long flowSize) {
        // Portrait only, and at most two flow pushes as counted by PushTimePrefs.getTodayWifiFlowPushCount.
        if (SafeApplication.orientation == Configuration.ORIENTATION_PORTRAIT && PushTimePrefs.getTodayWifiFlowPushCount() < 2) {
            L.log("onPush:Push security");
            // Nothing happens unless SafeApplication.shouldShowSplash() is true.
            if (SafeApplication.shouldShowSplash()) {
                try {
                    // Without notification permission, it reports the miss and returns before
                    // touching either counter.
                    if (!PermissionsHelper.hasNotificationPermission(mContext)) {
                        EventReporter.reportPushEvent(mContext, "notice_no_permission");
                        EventReporter.reportPushFailure();
                        return;
                    }
                    ReminderNotifier.getInstance().showFlowNotification(mContext, isMonth, flowSize);
                    if (DeviceFlags.isEnabled()) {
                        EventReporter.reportFlaggedPush("Flow");
                    } else {
                        EventReporter.reportPush("Flow");
                    }
                    // Both counters rise only after showFlowNotification returns without throwing.
                    // An exception reports a failure instead.
                    PushTimePrefs.incrementTodayWifiFlowPushCount();
                    ReminderNotifier.getInstance().incrementShowCount();
                } catch (Exception e) {
                    e.printStackTrace();
                    EventReporter.reportPushFailure();
                }
            }
        }
    }

    /**
     * Entry point for the charging notice. Throttling is by time, and the interval is measured in
     * seconds.
     */
    public void pushChargingReminder(Context context) {
        if (!SafeApplication.shouldShowSplash()) {
            return;
        }
        long lastTime = System.currentTimeMillis() / 1000;
        int limitTime = 300;
        String manufacture = Build.BRAND.toLowerCase();
        // Any brand string containing "lge" uses 1200 seconds instead of 300.
        if (manufacture.contains("lge")) {
            limitTime = 1200;//LG 设备充电提醒时间间隔为20min, 其他情况为5min
        }
        // Example: with the last charge push at 1000 seconds, the interval check needs the current
        // time to pass 1300, or 2200 on an "lge" brand. The battery time is divided by 1000 and
        // must also be more than 300 seconds old.
        if (SafeApplication.orientation == Configuration.ORIENTATION_PORTRAIT
                && !SafeApplication.chargePushDisabled
                && (PushTimePrefs.isChargeNotiNoRemain(context))
                && (lastTime > PushTimePrefs.getLastChargePushTime() + limitTime)
                && (lastTime > PushTimePrefs.getBatteryTime(context) / 1000 + 300)) {
            L.log("onPush:Push charge");
            if (!PermissionsHelper.hasNotificationPermission(context)) {
                EventReporter.reportPushEvent(context, "notice_no_permission");
                EventReporter.reportPushFailure();
                return;
            }
            ReminderNotifier.getInstance().showChargingNotification(context);
            if (DeviceFlags.isEnabled()) {
                EventReporter.reportFlaggedPush("Battery");
            } else {
                EventReporter.reportPush("Battery");
            }
            // Saved after showChargingNotification returns. That method catches its own errors, so
            // the time is saved even if posting failed.
            PushTimePrefs.saveLastChargePushTime();
        }
    }

    /**
     * Builds a single-layout notice about mobile data used this month or today. Its tap and
     * full-screen intents carry reminder_type 8 together with the size and period.
     */
    public void showFlowNotification(Context context, boolean isMonth, long flowSize) {
        Context mContext = context;
        Intent notifyIntent = new Intent(mContext, LocalNotificationActivity.class);
        notifyIntent.putExtra("reminder_type", 8); //8代表流量提醒
        notifyIntent.putExtra("reminder_ui_type", 1);
        notifyIntent.putExtra("isMonth", isMonth);
        notifyIntent.putExtra("flowSize", flowSize);
        notifyIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);

        NotificationManagerCompat notificationManager = NotificationManagerCompat.from(context);

        if (notificationManager != null) {
            // Clears whichever notice, charging or flow, currently holds Notify_Charging_ID.
            notificationManager.cancel(Notify_Charging_ID);
        }
        PendingIntent finalNotifyIntent = PendingIntent.getActivities(mContext, 38492, new Intent[]{notifyIntent}, PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);

        RemoteViews layout = new RemoteViews(mContext.getPackageName(), R.layout.remoteview_style_2);
        Intent[] intents;
        if (isMonth) {
            // Page 14 is for the monthly notice and 13 for the daily one. Both fall in
            // createNotifySplashIntents' 13–17 range, so they carry Notify_Charging_ID.
            intents = createNotifySplashIntents(context, 14, "flow", "notice", 8);
        } else {
            intents = createNotifySplashIntents(context, 13, "flow", "notice", 8);
        }
        layout.setTextViewText(R.id.tv_title, mContext.getString(R.string.Push_V3_UsingData_txt));
        layout.setViewVisibility(R.id.tv_state, View.GONE);
        // The close view is hidden, although a close action is still attached to it below.
        layout.setViewVisibility(R.id.reminder_close, View.GONE);
        layout.setImageViewResource(R.id.iv_icon, R.drawable.ic_mobile_data);
        String flowSizeText = DensityUtils.formatFileSize(flowSize);
        String content;
        if (isMonth) {
            content = mContext.getString(R.string.Push_V3_MonthlyTraffic_txt, flowSizeText);
        } else {
            content = mContext.getString(R.string.Push_V3_DailyTraffic_txt, flowSizeText);
        }
        SpannableString string = new SpannableString(content);
        if (!TextUtils.isEmpty(flowSizeText)) {
            // Colors the first occurrence of the size text. Example: a size text of length 6 found
            // at index 10 is colored from 10 to 16. If the localized string does not contain the
            // text as-is, indexOf gives -1 and nothing is colored.
            int index = content.indexOf(flowSizeText);
            if (index > -1) {
                int end = index + flowSizeText.length();
                string.setSpan(new ForegroundColorSpan(ContextCompat.getColor(mContext, R.color.notification_red)), index, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            }
        }
        layout.setTextViewText(R.id.tv_content, string);
        layout.setOnClickPendingIntent(R.id.layout_main, PendingIntent.getActivities(mContext, 0, intents, PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE));
        Intent cleanIntent = new Intent(mContext, NotificationCleanReceiver.class);
        cleanIntent.putExtra("notifyId", Notify_Charging_ID);
        layout.setOnClickPendingIntent(R.id.reminder_close, PendingIntent.getBroadcast(mContext, 111, cleanIntent, PendingIntent.FLAG_CANCEL_CURRENT | PendingIntent.FLAG_IMMUTABLE));

        // Only one layout is passed, so postNotification uses it for the collapsed, heads-up and
        // expanded views. It posts on CHANNEL_INSTALL_ID rather than CHANNEL_ID.
        postNotification(context, notificationManager, CHANNEL_INSTALL_ID, Notify_Charging_ID, new RemoteViews[]{layout}, finalNotifyIntent);
    }

    /**
     * Returns a one-element array for PendingIntent.getActivities. The intent carries the page
     * type, showType, source flag, come_from and the notification ID to clear.
     */
    public final Intent[] createNotifySplashIntents(Context context, int pageType, String flag, String comeFrom, int showType) {
        Intent intent = new Intent(context, NotifySplashActivity.class);
        intent.putExtra("type", pageType);
        intent.putExtra("showType", showType);
        intent.putExtra("FROM", flag);
        intent.putExtra("come_from", comeFrom);
        // Page types 13 through 17 belong to the charging and flow notices, which post under
        // Notify_Charging_ID. Every other type, for example 11 for CPU, gets
        // REMIND_NOTIFICATION_ID.
        if (pageType == 17
                || pageType == 16
                || pageType == 15
                || pageType == 14
                || pageType == 13
                ) {
            intent.putExtra("notifyId", Notify_Charging_ID);
        } else {
            intent.putExtra("notifyId", REMIND_NOTIFICATION_ID);
        }
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        return new Intent[]{intent};
    }

    /**
     * Like createNotifySplashIntents but with no FROM extra. The callers here pass page types 0, 2
     * and 3.
     */
    public final Intent[] createSplashIntents(Context context, int pageType, String comeFrom, int showType) {
        Intent intent = new Intent(context, NotifySplashActivity.class);
        intent.putExtra("type", pageType);
        intent.putExtra("showType", showType);
        intent.putExtra("come_from", comeFrom);
        // Only page type 4 maps to Notify_Charging_ID; none of the callers here pass 4, so their
        // intents carry REMIND_NOTIFICATION_ID.
        if (pageType == 4) {
            intent.putExtra("notifyId", Notify_Charging_ID);
        } else {
            intent.putExtra("notifyId", REMIND_NOTIFICATION_ID);
        }
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        return new Intent[]{intent};
    }

}
