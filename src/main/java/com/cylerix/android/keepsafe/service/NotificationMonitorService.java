/*
 * Watches notifications posted by other apps and, while the clean or protection preference switch
 * is on, matches each one against the app lists that the DAO helpers expose as observables. A
 * match is cancelled, its title, text and large icon are saved, and one ongoing summary
 * notification is shown for that feature. The path is onNotificationPosted, then a subscription to
 * the cached app-list observable, then the filter method, then an io-thread icon write and row
 * insert, then a summary refresh. The refresh posts a sticky snapshot of the map from row id to
 * original content intent. RxBus events subscribed in onCreate rebuild the cached observables and
 * show or cancel the summaries, and initHelpers must run before any DAO helper is used.
 */
package com.cylerix.android.keepsafe.service;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationChannelGroup;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.Shader;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.os.Bundle;
import android.os.UserHandle;
import android.service.notification.NotificationListenerService;
import android.service.notification.StatusBarNotification;
import android.text.TextUtils;
import android.view.View;
import android.widget.RemoteViews;

import androidx.collection.ArrayMap;
import androidx.core.app.NotificationCompat;

import com.cylerix.android.keepsafe.data.local.helper.InformationProtectionAppDaoHelper;
import com.cylerix.android.keepsafe.data.local.helper.InformationProtectionNotificationDaoHelper;
import com.cylerix.android.keepsafe.data.local.helper.NotificationCleanAppDaoHelper;
import com.cylerix.android.keepsafe.data.local.helper.NotificationDaoHelper;
import com.cylerix.android.keepsafe.data.model.InformationProtectionApp;
import com.cylerix.android.keepsafe.data.model.InformationProtectionNotification;
import com.cylerix.android.keepsafe.data.model.NotificationCleanApp;
import com.cylerix.android.keepsafe.data.model.NotificationInfo;
import com.cylerix.android.keepsafe.ui.SplashActivity;
import com.cylerix.android.keepsafe.ui.informationprotection.InformationProtectionNotificationListActivity;
import com.cylerix.android.keepsafe.ui.notificationmanage.NotificationListActivity;
import com.honor.myclear.mysjql.R;
import com.pelrivik.android.base.utils.L;
import com.tencent.shadow.core.runtime.PackageManagerInvokeRedirect;

import app.base.ui.AppContext;
import app.base.ui.RxBus;
import app.util2.BitmapUtil2;
import app.util2.LogUtils;
import app.util2.PreferenceHelper;
import analytics.event2.EventTracker;
import app.appinstall.scan.AlarmHolder;
import app.appinstall.scan.AlarmRegistry;
import app.appinstall.scan.CounterHolder;
import app.appinstall.scan.LevelHolder;
import app.appinstall.scan.SyncBucket;
import app.appinstall.scan.SyncTask;
import app.appinstall.scan.ToggleOption;
import app.config2.AppConfig;
import app.util3.LanguageUtil;
import app.util.ScreenUtils;
import java.io.File;
import java.io.FileOutputStream;
import java.util.List;
import java.util.UUID;

import io.reactivex.Observable;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.schedulers.Schedulers;


public class NotificationMonitorService extends NotificationListenerService {
    /**
     * Set in onCreate and passed to loadAppIcon when the summaries draw app icons.
     */
    public PackageManager packageManager;
    /**
     * Filled lazily from the application's package manager the first time isSystemApp runs.
     */
    public PackageManager contextPackageManager;
    public NotificationDaoHelper notificationHelper;
    public NotificationCleanAppDaoHelper cleanAppHelper;
    public InformationProtectionNotificationDaoHelper protectionNotificationHelper;
    public InformationProtectionAppDaoHelper protectionAppHelper;
    public NotificationManager notificationManager;
    /**
     * Maps the id of a stored clean row to the content intent of the notification it replaced.
     * Inserts happen on io threads, so writes and snapshots both lock the map itself.
     */
    public ArrayMap<Long, PendingIntent> pendingIntents = new ArrayMap<>();
    // The protection rows have their own ids, so their intents are kept apart from the clean rows'.
    public ArrayMap<Long, PendingIntent> protectionIntents = new ArrayMap<>();
    private final CompositeDisposable disposables = new CompositeDisposable();
    /**
     * Cached query of the clean app list. Each posted notification subscribes to it again, and
     * every SyncBucket event replaces it so the next notification sees the current list.
     */
    public rx.Observable<List<NotificationCleanApp>> cleanAppsObserver;
    public rx.Observable<List<InformationProtectionApp>> protectionAppsObserver;
    /**
     * Empty until onCreate runs; saveBitmapToFile builds every icon path from it.
     */
    public static String iconDir = "";

    /**
     * Four icon slots in the summary layout. Its length caps how many app icons a summary shows,
     * and more distinct packages than that turn on the iv_more marker.
     */
    public int[] cleanImageIds = {R.id.note_img1, R.id.note_img2, R.id.note_img3, R.id.note_img4};
    /**
     * Holds the same ids as cleanImageIds because both summaries inflate notification_layout2.
     */
    public int[] protectionImageIds = {R.id.note_img1, R.id.note_img2, R.id.note_img3,R.id.note_img4};

    @Override
    public void attachBaseContext(Context newBase) {
        // Wrapping the base context makes every getString call in the summaries use the selected
        // language.
        super.attachBaseContext(LanguageUtil.wrapWithSelectedLocale(newBase));
    }

    /**
     * Each helper is built only while null, so every entry point can call this first at no cost
     * and in any order.
     */
    public final void initHelpers() {
        if (cleanAppHelper == null) {
            cleanAppHelper = new NotificationCleanAppDaoHelper(this);
        }
        if (notificationHelper == null) {
            notificationHelper = new NotificationDaoHelper();
        }
        if (protectionAppHelper == null) {
            protectionAppHelper = new InformationProtectionAppDaoHelper(this);
        }
        if (protectionNotificationHelper == null) {
            protectionNotificationHelper = new InformationProtectionNotificationDaoHelper();
        }
    }

    /**
     * Each subscription is added to disposables so onDestroy can drop them all together. A handler
     * error reaches the error consumer, which only logs it.
     */
    public final void registerObservers() {
        // A SyncBucket event means an app list changed. The cached observable is rebuilt here, and
        // the next posted notification runs the fresh query.
        disposables.add(RxBus.getInstance().toObservable(SyncBucket.class)
                .subscribe((bucket) -> {
                    initHelpers();
                    cleanAppsObserver = cleanAppHelper.observableQueryNotifiedApp();
                }, (e) -> {
                    L.d("NoteChangedCommand e: " + e.getMessage());
                }));

        disposables.add(RxBus.getInstance().toObservable(SyncBucket.class)
                .subscribe((bucket) -> {
                    initHelpers();
                    protectionAppsObserver = protectionAppHelper.observableQueryNotifiedApp();
                }, (e) -> {
                    L.d("NoteChangedCommand e: " + e.getMessage());
                }));

        // Moves to the io scheduler because handleSendNoteCommand queries the database and builds
        // bitmaps.
        disposables.add(RxBus.getInstance().toObservable(ToggleOption.class)
                .observeOn(Schedulers.io())
                .subscribe(command -> {
                    handleSendNoteCommand(command);
                }, (e) -> {
                    L.d("SendNoteCommand e: " + e.getMessage());
                }));

        disposables.add(RxBus.getInstance().toObservable(LevelHolder.class)
                .observeOn(Schedulers.io())
                .subscribe(levelHolder -> {
                    // Level 0 removes the clean summary and level 1 the protection summary; any
                    // other level does nothing.
                    if (levelHolder.level == 0) {
                        cancelCleanNotification();
                    } else if (levelHolder.level == 1) {
                        cancelProtectionNotification();
                    }
                }, (e) -> {
                    L.d("CancelNoteCommand e: " + e.getMessage());
                }));

        disposables.add(RxBus.getInstance().toObservable(CounterHolder.class)
                .observeOn(Schedulers.io())
                .subscribe(counterHolder -> {
                    // Uses the same mapping as the LevelHolder handler: 0 for clean, 1 for
                    // protection, other counts ignored.
                    if (counterHolder.count == 0) {
                        cancelCleanNotification();
                    } else if (counterHolder.count == 1) {
                        cancelProtectionNotification();
                    }
                }, (e) -> {
                    L.d("SendReadNoteCommand e: " + e.getMessage());
                }));
    }


    @Override
    public void onCreate() {
        super.onCreate();

        // Example: with a files dir of /data/x/files the icons go to
        // /data/x/files/notification_icon.
        iconDir = getFilesDir() + File.separator + "notification_icon";
        notificationManager = (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);
        packageManager = getPackageManager();
        // Helpers must exist before registerObservers, because its handlers and
        // onNotificationPosted call into them.
        initHelpers();
        registerObservers();
    }

    @Override
    public void onDestroy() {
        // Disposing the subscriptions stops RxBus from delivering events to this service after it
        // is destroyed.
        disposables.clear();
        super.onDestroy();
    }

    @Override
    public void onInterruptionFilterChanged(int interruptionFilter) {
        super.onInterruptionFilterChanged(interruptionFilter);
    }

    @Override
    public void onListenerConnected() {
        super.onListenerConnected();
    }

    @Override
    public void onListenerDisconnected() {
        // requestRebind needs API 24. On older releases a disconnect is left alone and no rebind
        // is asked for.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            ComponentName componentName = new ComponentName(this, NotificationMonitorService.class);
            NotificationMonitorService.requestRebind(componentName);
        }
    }

    @Override
    public void onListenerHintsChanged(int hints) {
        super.onListenerHintsChanged(hints);
    }

    @Override
    public void onNotificationChannelGroupModified(String pkg, UserHandle user, NotificationChannelGroup group, int modificationType) {
        super.onNotificationChannelGroupModified(pkg, user, group, modificationType);
    }

    @Override
    public void onNotificationChannelModified(String pkg, UserHandle user, NotificationChannel channel, int modificationType) {
        super.onNotificationChannelModified(pkg, user, channel, modificationType);
    }

    @Override
    public void onNotificationPosted(StatusBarNotification sbn) {
        try {
            // Leaves out notifications from this app, which include its own ongoing summaries, and
            // every ongoing notification. The service therefore never cancels or records what it
            // posts itself.
            if (sbn == null || AppContext.getInstance().getApplication().getPackageName().equals(sbn.getPackageName()) || (sbn.getNotification().flags & Notification.FLAG_ONGOING_EVENT) != 0) {
                return;
            }

            if (PreferenceHelper.getInstance().getBoolean("notification_clean_switch_on", false)) {
                initHelpers();
                // The observable is created once and then reused. Each subscribe runs the list
                // query and hands the result to the filter.
                if (cleanAppsObserver == null) {
                    cleanAppsObserver = cleanAppHelper.observableQueryNotifiedApp();
                }
                if (cleanAppsObserver != null) {
                    cleanAppsObserver.subscribe(notifiedApps -> filterCleanNotification(sbn, notifiedApps), e -> {
                        LogUtils.logError("onNotificationPosted filterLockMsg 2 >>> " + e.getMessage());
                    });
                }
            }
            // 信息保护
            if (PreferenceHelper.getInstance().getBoolean("information_protection_switch_on", false)) {
                initHelpers();
                if (protectionAppsObserver == null) {
                    protectionAppsObserver = protectionAppHelper.observableQueryNotifiedApp();
                }
                if (protectionAppsObserver != null) {
                    try {
                        // An OutOfMemoryError while filtering is caught and dropped, so that
                        // notification just goes unrecorded.
                        protectionAppsObserver.subscribe(notifiedApps -> {
                            try {
                                filterProtectionNotification(sbn, notifiedApps);
                            } catch (OutOfMemoryError e) {
                            }
                        }, e -> {
                            LogUtils.logError("onNotificationPosted filterLockMsg 2 >>> " + e.getMessage());
                        });
                    } catch (OutOfMemoryError e) {
                    }
                }
            }
        } catch (Throwable throwable) {
            // The outer catch keeps any failure in one notification from ending the listener
            // callback.
            throwable.printStackTrace();
        }
    }

    @Override
    public void onNotificationRankingUpdate(RankingMap rankingMap) {
        super.onNotificationRankingUpdate(rankingMap);
    }

    @Override
    public void onNotificationRemoved(StatusBarNotification sbn) {
    }

    /**
     * existedFake true deletes the placeholder row first. An empty table then gets a new
     * placeholder so the summary count is at least 1, as long as the insert succeeds. Example: 0
     * rows and insertFakeInfo returns true gives a count of 1.
     */
    public final void showCleanNotification(boolean existedFake) {
        try {
            // The pending flag is cleared right after, so the show event is tracked once per time
            // some other code sets it.
            if (AppConfig.notificationShowPending) {
                EventTracker.trackEventDelayedWithContext("Notification_Notification_Show", AppContext.getInstance().getApplication());
            }
            AppConfig.notificationShowPending = false;
            // Set on every show, so the flag stays true while a summary has been posted.
            PreferenceHelper.getInstance().putBoolean("notification_clean_direct_open_list", true);
            if (existedFake) {
                notificationHelper.deleteFakeIfExsit();
            }

            long count = notificationHelper.queryCount();
            if (count == 0) {
                if (notificationHelper.insertFakeInfo(this)) {
                    count++;
                }
            }
            PendingIntent pendingIntent = null;
            try {
                Intent intent = new Intent(this, SplashActivity.class);
                intent.putExtra(NotificationListActivity.EXTRA_FROM_NOTIFICATION, true);
                intent.putExtra("intent_param_mode", 1001);
                intent.putExtra("intent_param_from", 1001);
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                // The code falls in 0 to 999. With FLAG_UPDATE_CURRENT, reusing a code updates the
                // extras of the existing intent instead of making a new one.
                int requestCode = randomRequestCode();
                pendingIntent = PendingIntent.getActivity(this, requestCode, intent, PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
            } catch (Exception e) {
                e.printStackTrace();
            }

            RemoteViews normalView = new RemoteViews(getPackageName(), R.layout.notification_layout2);
            normalView.setTextViewText(R.id.note_spam_label, getString(R.string.Notificationbar_Spamnotification));
            normalView.setTextViewText(R.id.note_spam_count, String.valueOf(count));
            normalView.setTextViewText(R.id.note_spam_btn, getString(R.string.Notificationbar_Cleanup));

            // All slots start hidden, and only slots that receive an icon become visible again.
            for (int view_id : cleanImageIds) {
                normalView.setViewVisibility(view_id, View.INVISIBLE);
            }
            List<String> pkgs = notificationHelper.distinctNewsPkg();
            // Example: six distinct packages fill four slots and show the iv_more marker; four or
            // fewer keep it hidden.
            normalView.setViewVisibility(R.id.iv_more, pkgs.size() > cleanImageIds.length ? View.VISIBLE: View.INVISIBLE);
            int index = 0;
            // The index moves only when an icon loads, so a package without an icon uses no slot.
            // Example: A, B without an icon, then C puts A in slot 1 and C in slot 2. The loop
            // stops once all four slots are filled.
            for (String pkg : pkgs) {
                int imageViewId = cleanImageIds[index];
                Drawable icon = loadAppIcon(packageManager, pkg);
                if (icon != null) {
                    normalView.setViewVisibility(imageViewId, View.VISIBLE);
                    normalView.setImageViewBitmap(imageViewId, toRoundBitmap(BitmapUtil2.drawableToBitmap(icon)));
                    index++;
                }

                if (index >= cleanImageIds.length) {
                    break;
                }
            }
            if (pendingIntent != null)
                normalView.setOnClickPendingIntent(R.id.note_spam_btn, pendingIntent);

            // Runs on every show. Creating a channel that already exists with the same id only
            // updates its name and description.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                String name = getString(R.string.Notification_Catalog_Important);
                String description = getString(R.string.Notification_Catalog_Important_Describe);

                NotificationChannel channel = new NotificationChannel("channel_id_notification_clean", name, NotificationManager.IMPORTANCE_DEFAULT);
                channel.setDescription(description);
                channel.setSound(null, null);
                channel.setShowBadge(true);
                notificationManager.createNotificationChannel(channel);
            }

            NotificationCompat.Builder builder = new NotificationCompat.Builder(this, "channel_id_notification_clean")
                    .setSmallIcon(R.drawable.ic_notification_clean_bar_logo)
                    .setAutoCancel(false)
                    .setDefaults(8)
                    .setContent(normalView)
                    .setOngoing(true);

            if (pendingIntent != null)
                builder.setContentIntent(pendingIntent);

            try {
                Notification normalNote = builder.build();
                // The fixed id makes each call replace the previous summary, and
                // cancelCleanNotification removes it by the same id.
                notificationManager.notify(1000003, normalNote);
            } catch (Throwable throwable) {
                throwable.printStackTrace();
            }

            // The copy is taken under the map's lock, so receivers of the sticky event get a map
            // that later io-thread inserts do not change.
            AlarmRegistry alarmRegistry = new AlarmRegistry(snapshotIntents(pendingIntents));
            RxBus.getInstance().postSticky(alarmRegistry);
        } catch (Throwable throwable) {
            throwable.printStackTrace();
        }
    }

    public final void refreshCleanNotification() {
        // Passing false keeps the placeholder row. Only a ToggleOption that is enabled removes it.
        showCleanNotification(false);
    }

    public final void cancelCleanNotification() {
        notificationManager.cancel(1000003);
    }

    /**
     * System apps are skipped before any matching. For each entry in the list, a package match is
     * checked first and then a group match. Only the first matching entry is handled, because of
     * the break at the end.
     */
    public final void filterCleanNotification(StatusBarNotification sbn, List<NotificationCleanApp> notifiedApps) {
        if (isSystemApp(sbn.getPackageName())) {
            return;
        }

        for (NotificationCleanApp app : notifiedApps) {
            String group = null;
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT_WATCH) {
                group = sbn.getNotification().getGroup();
            }
            boolean isPkg;
            String pkg;
            // An exact package match is checked before the group match. When the matched entry is
            // not flagged as notified, the group name, if any, is kept as the stored package
            // instead of the real package name.
            if (app.getPackageName().equals(sbn.getPackageName())) {
                // Example: entry "com.a", notified false, group "g1" gives isPkg false, so the row
                // is stored under "g1". With no group, isPkg is true and the row uses "com.a".
                isPkg = app.isNotified() || group == null;
                pkg = group;
            } else if (app.getPackageName().equals(group)) {
                isPkg = false;
                pkg = group;
            } else {
                continue;
            }

            // Above API 20 the notification is cancelled by key. Below that, package, tag and id
            // are used instead.
            if (Build.VERSION.SDK_INT > Build.VERSION_CODES.KITKAT_WATCH) {
                cancelNotification(sbn.getKey());
            } else {
                cancelNotification(sbn.getPackageName(), sbn.getTag(), sbn.getId());
            }

            Bundle extras = sbn.getNotification().extras;
            String title = extraText(extras, Notification.EXTRA_TITLE);
            String content = extraText(extras, Notification.EXTRA_TEXT);
            // The notification is already cancelled at this point. If it has neither title nor
            // text it is removed without being stored.
            if (TextUtils.isEmpty(title) && TextUtils.isEmpty(content)) {
                return;
            }

            PendingIntent pendingIntent = sbn.getNotification().contentIntent;
            final Bitmap icon = sbn.getNotification().largeIcon;
            // pkg is never null after this line. A false isPkg needs a non-null group, because the
            // group either equals a package name or failed the null check.
            pkg = isPkg ? sbn.getPackageName() : pkg;
            long postTime = sbn.getPostTime();

            // For packages containing "special", any sort key that is present and not "1" drops
            // the notification. Example: "2" is dropped, while null, "" or "1" are kept.
            if (pkg.contains("special") && Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT_WATCH) {
                String sortKey = sbn.getNotification().getSortKey();
                if (!TextUtils.isEmpty(sortKey) && !sortKey.equals("1")) {
                    return;
                }
            }

            // 没有排序键的短信通知不记录
            if ((pkg.contains("mms") || pkg.contains("messaging")) && Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT_WATCH) {
                String global_sort_key = sbn.getNotification().getSortKey();
                if (global_sort_key == null) {
                    return;
                }
            }

            // The lambda below needs an effectively final copy, because pkg was reassigned above.
            String finalPkg = pkg;
            try {
                // The icon is written on an io thread. The mapped value is the saved path, or ""
                // when there is no icon or the write fails.
                Observable.just(1)
                        .map(k -> saveBitmapToFile(icon))
                        .subscribeOn(Schedulers.io())
                        .subscribe(iconPath -> {
                            try {
                                // After a successful insert, the row returned by
                                // queryNewInfo(false) supplies the id that keys the original
                                // content intent.
                                boolean result = notificationHelper.insertLocalApp(new NotificationInfo(finalPkg, app.getAppName(), title, content, postTime, iconPath));
                                if (result) {
                                    NotificationInfo latest = notificationHelper.queryNewInfo(false);
                                    if (latest != null) {
                                        synchronized (pendingIntents) {
                                            pendingIntents.put(latest.getId(), pendingIntent);
                                        }
                                    }

                                    RxBus.getInstance().post(new SyncTask());
                                    PreferenceHelper.getInstance().putBoolean("flag_have_new_notes", true);
                                }

                                // Runs whether or not the insert succeeded, so the summary always
                                // reflects the current table.
                                refreshCleanNotification();
                            } catch (OutOfMemoryError exception) {
                                exception.printStackTrace();
                            }
                        }, component -> {
                        });
            } catch (OutOfMemoryError exception) {
                exception.printStackTrace();
            }

            // Stops after the first matching entry, so a notification is stored at most once.
            break;
        }
    }


    /**
     * Unlike the clean summary, this one inserts no placeholder, so the label can show a count of
     * 0. The show event is also tracked on every call.
     */
    public final void showProtectionNotification() {
        try {
            EventTracker.trackEventDelayedWithContext("InformationProtection_Spamnotification_Show", AppContext.getInstance().getApplication());
            PreferenceHelper.getInstance().putBoolean("information_protection_direct_open_list", true);
            long count = protectionNotificationHelper.queryCount();

            Intent intent = new Intent(this, SplashActivity.class);
            intent.putExtra("intent_param_mode", 1002);
            intent.putExtra("intent_param_from", 1002);
            intent.putExtra(InformationProtectionNotificationListActivity.EXTRA_FROM_NOTIFICATION, true);
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            int requestCode = randomRequestCode();

            PendingIntent pendingIntent = PendingIntent.getActivity(this, requestCode, intent, PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);

            RemoteViews normalView = new RemoteViews(getPackageName(), R.layout.notification_layout2);
            // The count is formatted into the label string itself, not written to note_spam_count.
            normalView.setTextViewText(R.id.note_spam_label, getString(R.string.InformationProtection_MessengeHideNumber, count + ""));
            normalView.setTextViewText(R.id.note_spam_btn, getString(R.string.Notificationbar_Cleanup));
            // Only this summary replaces the layout's spam icon; the clean summary keeps the
            // layout default.
            normalView.setImageViewResource(R.id.note_spam_icon, (R.drawable.notification_ic_notice));
            normalView.setOnClickPendingIntent(R.id.note_spam_btn, pendingIntent);

            for (int view_id : protectionImageIds) {
                normalView.setViewVisibility(view_id, View.INVISIBLE);
            }
            List<String> pkgs = protectionNotificationHelper.distinctNewsPkg();
            normalView.setViewVisibility(R.id.iv_more, pkgs.size() > protectionImageIds.length ? View.VISIBLE: View.INVISIBLE);
            int index = 0;
            for (String pkg : pkgs) {
                int imageViewId = protectionImageIds[index];
                Drawable icon = loadAppIcon(packageManager, pkg);
                if (icon != null) {
                    normalView.setViewVisibility(imageViewId, View.VISIBLE);
                    normalView.setImageViewBitmap(imageViewId, toRoundBitmap(BitmapUtil2.drawableToBitmap(icon)));
                    index++;
                }

                if (index >= protectionImageIds.length) {
                    break;
                }
            }

            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                String name = getString(R.string.Notification_Catalog_Important);
                String description = getString(R.string.Notification_Catalog_Important_Describe);

                NotificationChannel channel = new NotificationChannel("channel_id_notification_info_protection", name, NotificationManager.IMPORTANCE_DEFAULT);
                channel.setDescription(description);
                channel.setSound(null, null);
                channel.setShowBadge(true);
                notificationManager.createNotificationChannel(channel);
            }

            NotificationCompat.Builder builder = new NotificationCompat.Builder(this, "channel_id_notification_info_protection")
                    .setSmallIcon(R.drawable.ic_information_protection_bar_logo)
                    .setAutoCancel(false)
                    .setDefaults(8)
                    .setContent(normalView)
                    .setContentIntent(pendingIntent)
                    .setOngoing(true);

            try {
                Notification normalNote = builder.build();
                // Uses an id apart from the clean summary's 1000003, so both summaries can be
                // shown at once.
                notificationManager.notify(1000004, normalNote);
            } catch (Throwable throwable) {
                throwable.printStackTrace();
            }

            // The protection list reads its intents from AlarmHolder, the clean lists theirs from
            // AlarmRegistry.
            AlarmHolder alarmHolder = new AlarmHolder();
            alarmHolder.alarms = snapshotIntents(protectionIntents);
            RxBus.getInstance().postSticky(alarmHolder);
        } catch (Throwable throwable) {
            throwable.printStackTrace();
        }
    }

    public final int randomRequestCode() {
        // Example: Math.random() of 0.4567 gives 456. Two calls can return the same code.
        return (int) (Math.random() * 1000);
    }

    private ArrayMap<Long, PendingIntent> snapshotIntents(ArrayMap<Long, PendingIntent> intents) {
        // Uses the same lock as the io-thread puts, so the copy never sees a half-written map.
        synchronized (intents) {
            return new ArrayMap<Long, PendingIntent>(intents);
        }
    }

    private static String extraText(Bundle extras, String key) {
        // Title and text extras can be styled CharSequences. They are turned into plain strings,
        // and a missing key becomes null.
        CharSequence text = extras.getCharSequence(key);
        return text != null ? text.toString() : null;
    }

    public final void cancelProtectionNotification() {
        notificationManager.cancel(1000004);
    }

    /**
     * Unlike filterCleanNotification, this method has no system-app check. A package match always
     * stores the real package name, while a group-only match stores the group name.
     */
    public final void filterProtectionNotification(StatusBarNotification sbn, List<InformationProtectionApp> notifiedApps) {
        for (InformationProtectionApp app : notifiedApps) {
            String group = null;
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT_WATCH) {
                group = sbn.getNotification().getGroup();
            }
            boolean isPkg;
            String pkg;
            if (app.getPackageName().equals(sbn.getPackageName())) {
                isPkg = true;
                pkg = group;
            } else if (app.getPackageName().equals(group)) {
                isPkg = false;
                pkg = group;
            } else {
                continue;
            }

            if (Build.VERSION.SDK_INT > Build.VERSION_CODES.KITKAT_WATCH) {
                cancelNotification(sbn.getKey());
            } else {
                cancelNotification(sbn.getPackageName(), sbn.getTag(), sbn.getId());
            }

            Bundle extras = sbn.getNotification().extras;
            String title = extraText(extras, Notification.EXTRA_TITLE);
            String content = extraText(extras, Notification.EXTRA_TEXT);
            if (TextUtils.isEmpty(title) && TextUtils.isEmpty(content)) {
                return;
            }

            PendingIntent pendingIntent = sbn.getNotification().contentIntent;
            final Bitmap icon = sbn.getNotification().largeIcon;
            // On a group-only match, pkg is the group, which equals the entry's package name and
            // so is non-null.
            pkg = isPkg ? sbn.getPackageName() : pkg;
            long postTime = sbn.getPostTime();


            // Uses the same sort-key rule as the clean path: for "special" packages, a key that is
            // present and not "1" drops the notification.
            if (pkg.contains("special") && Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT_WATCH) {
                String sortKey = sbn.getNotification().getSortKey();
                if (!TextUtils.isEmpty(sortKey) && !sortKey.equals("1")) {
                    return;
                }
            }

            // 没有排序键的短信通知不记录
            if ((pkg.contains("mms") || pkg.contains("messaging")) && Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT_WATCH) {
                String global_sort_key = sbn.getNotification().getSortKey();
                if (global_sort_key == null) {
                    return;
                }
            }

            String finalPkg = pkg;
            // Icon saving and the insert run on an io thread. Unlike the clean path, this chain
            // has no OutOfMemoryError guard of its own.
            Observable.just(1)
                    .map(k -> saveBitmapToFile(icon))
                    .subscribeOn(Schedulers.io())
                    .subscribe(iconPath -> {
                        boolean result = protectionNotificationHelper.insertLocalApp(new InformationProtectionNotification(finalPkg, app.getAppName(), title, content, postTime, iconPath));
                        if (result) {
                            InformationProtectionNotification latest = protectionNotificationHelper.queryNewInfo(false);
                            if (latest != null) {
                                synchronized (protectionIntents) {
                                    protectionIntents.put(latest.getId(), pendingIntent);
                                }
                            }

                            RxBus.getInstance().post(new SyncTask());
                            PreferenceHelper.getInstance().putBoolean("flag_have_new_notes", true);
                        }

                        // The summary is rebuilt after every match, even when the insert fails,
                        // and the call runs on the io thread.
                        showProtectionNotification();
                    }, component -> {
                    });

            // Only the first matching protection entry is handled.
            break;
        }
    }

    public final String saveBitmapToFile(Bitmap bitmap) {
        // Returns "" for a null or recycled bitmap, for a directory that cannot be created, or for
        // a write error; the callers store that value as the icon path.
        if (bitmap == null || bitmap.isRecycled()) {
            return "";
        }

        File iconDirFile = new File(iconDir);
        if (!iconDirFile.exists()) {
            boolean mkRet = iconDirFile.mkdirs();
            if (!mkRet) {
                return "";
            }
        }

        String iconFilePath = "";
        FileOutputStream fos = null;
        try {
            // The timestamp plus a random UUID keeps two icons saved in the same millisecond from
            // sharing a name.
            String fileName = System.currentTimeMillis() + "_" + UUID.randomUUID() + ".jpg";
            iconFilePath = iconDir + File.separator + fileName;

            File iconFile = new File(iconFilePath);
            fos = new FileOutputStream(iconFile);
            // JPEG at quality 100; the stream is flushed and closed here, and closed again in the
            // finally block if an exception skipped this.
            bitmap.compress(Bitmap.CompressFormat.JPEG, 100, fos);
            fos.flush();
            fos.close();
        } catch (Exception e) {
            e.printStackTrace();
            iconFilePath = "";
        } finally {
            if (fos != null) {
                try {
                    fos.close();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }

        return iconFilePath;
    }


    public static Drawable loadAppIcon(PackageManager pm, String pkg) {
        ApplicationInfo info;
        try {
            // Returns null when the package or its application info cannot be found. Callers then
            // give that package no icon slot.
            PackageInfo packageInfo = getPackageInfo_shadow(pm, pkg, 0);
            if (packageInfo == null || packageInfo.applicationInfo == null) {
                return null;
            }
            info = packageInfo.applicationInfo;

            // Tries the target app's own resources for its icon id first, and falls back to
            // ApplicationInfo.loadIcon when that yields null.
            Resources res = pm.getResourcesForApplication(pkg);
            Drawable ret = null;
            if (res != null) {
                ret = res.getDrawable(info.icon);
            }

            if (ret == null) {
                ret = info.loadIcon(pm);
            }
            return ret;
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    public final Bitmap toRoundBitmap(Bitmap bitmap) {
        // The result has the source's size and config. Only a rounded rectangle with a 2 dp corner
        // radius is painted, through the shader, so the pixels outside the corners stay unset.
        Bitmap roundBit = Bitmap.createBitmap(bitmap.getWidth(), bitmap.getHeight(), bitmap.getConfig());
        Canvas canvas = new Canvas(roundBit);
        Paint paint = new Paint();
        paint.setShader(new BitmapShader(bitmap, Shader.TileMode.CLAMP, Shader.TileMode.CLAMP));
        paint.setAntiAlias(true);
        RectF rect = new RectF(0, 0, bitmap.getWidth(), bitmap.getHeight());
        float roundPx = ScreenUtils.dpToPx(2.0F);
        canvas.drawRoundRect(rect, roundPx, roundPx, paint);

        return roundBit;
    }

    public final boolean isSystemApp(String pkg) {
        // An empty package name is treated as not a system app.
        if (TextUtils.isEmpty(pkg)) {
            return false;
        }

        if (contextPackageManager == null) {
            contextPackageManager = AppContext.getInstance().getApplication().getPackageManager();
        }
        try {
            ApplicationInfo appInfo = getApplicationInfo_shadow(contextPackageManager, pkg, 0);
            // Any failed lookup falls through to false, so an unknown package counts as non-system
            // and can still be filtered.
            return (appInfo.flags & ApplicationInfo.FLAG_SYSTEM) != 0;
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        } catch (Throwable throwable) {
            throwable.printStackTrace();
        }
        return false;
    }

    public final void handleSendNoteCommand(ToggleOption command) {
        initHelpers();
        // The clean summary shows when there are new rows or when the command is enabled. An
        // enabled command also deletes the placeholder before counting.
        boolean newMsg = notificationHelper.hasNewMsg();
        if (newMsg || command.isEnabled()) {
            showCleanNotification(command.isEnabled());
        } else {
            cancelCleanNotification();
        }

        // The protection summary depends only on its own new-message check; the command flag plays
        // no part.
        boolean protectionNewMsg = protectionNotificationHelper.hasNewMsg();
        if (protectionNewMsg) {
            showProtectionNotification();
        } else {
            cancelProtectionNotification();
        }
    }

    // Package lookups go through the Shadow plugin runtime instead of the given package manager
    public static ApplicationInfo getApplicationInfo_shadow(PackageManager pm, String packageName, int flags)
            throws PackageManager.NameNotFoundException {
        return PackageManagerInvokeRedirect.getApplicationInfo(NotificationMonitorService.class.getClassLoader(), packageName, flags);
    }

    public static PackageInfo getPackageInfo_shadow(PackageManager pm, String packageName, int flags)
            throws PackageManager.NameNotFoundException {
        // Resolves package info through the same redirection as getApplicationInfo_shadow, and
        // loadAppIcon reads applicationInfo from the result.
        return PackageManagerInvokeRedirect.getPackageInfo(NotificationMonitorService.class.getClassLoader(), packageName, flags);
    }


}
