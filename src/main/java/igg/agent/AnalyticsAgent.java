/*
 * Collects app settings, records startup and interaction events, and hands them to EventReporter
 * for upload, through one shared singleton. init stores the settings in memory and in AgentPrefs.
 * setupSdk then waits for DeviceIdManager before runStartupTasks sends update, install and launch
 * events on a background executor. A static suspended flag gates most reporting.
 * loadFirstInteractFlag sets it until handleFirstInteract clears it and reruns setupSdk. The load*
 * methods fall back to the stored copy when a field is unset, so the static getters still work in
 * a process where init has not run.
 */
package igg.agent;

import android.content.Context;
import android.os.Build;
import android.text.TextUtils;
import android.util.Log;

import androidx.collection.ArraySet;

import com.tencent.shadow.core.runtime.ShadowActivity;

import app.device2.ContextUtils;
import app.device2.DebugConfig;
import sdk.analytics.common.DeviceIdManager;
import app.util3.Logger;
import app.event.BaseEvent;
import app.event.InstallRegisterEvent;
import app.event.InteractLaunchEvent;
import app.event.LaunchEvent;
import app.event.UpdateVersionEvent;
import event.report.EventReporter;
import app.agent.config.AgentConfig;
import app.sdk.agent.support.util.DeviceInfo;
import app.agent.prefs.AgentPrefs;
import com.google.gson.JsonObject;
import com.google.gson.JsonArray;
import app.lifecycle.TaskScheduler;

import java.util.List;
import java.util.Set;
import java.util.TimeZone;
import java.util.concurrent.Callable;
import java.util.concurrent.ScheduledFuture;
import java.util.concurrent.TimeUnit;

public class AnalyticsAgent {

    public String zoneId = "GMT-5";
    /**
     * Built eagerly from zoneId; getTimeZone only re-parses when this field has been set to null.
     */
    public TimeZone timeZone = TimeZone.getTimeZone(zoneId);
    /**
     * Checked by isEventBlocked against activity class names, so listed activities send no
     * interaction launch event.
     */
    public Set<String> filteredEventIds = new ArraySet<>();
    @Deprecated
    public void setDebugEnabled(boolean debug) {
    }
    public static final AnalyticsAgent instance = new AnalyticsAgent();

    /**
     * In-memory copy of the persisted "first_interact_booted" flag, so handleFirstInteract fires
     * only once per process even before the pref write is seen.
     */
    public static boolean firstInteractBooted;

    public int appId;
    public Context context;

    /**
     * While true, setupSdk skips AppsFlyer and the startup tasks, and bindUserId, sendLaunchEvent,
     * onLanguageChanged and onActivityEvent send nothing.
     */
    public static boolean suspended;

    public static void setSuspended(boolean value) { suspended = value; }

    public String url;
    public String coreUrl;
    public String userId;
    public String channel;
    public String language;
    public String gameId;
    public EventFilter eventFilter;

    public ScheduledFuture<?> heartbeatTask;
    public String appKey;


    /**
     * Returns null for an empty id so the caller can tell "no zone" apart. Unknown ids are not
     * rejected here, because TimeZone.getTimeZone maps them to GMT.
     */
    public static TimeZone parseTimeZone(String zoneId) {
        if (DebugConfig.enabled) {
            Log.e("IGGAgent", "zoneId = " + zoneId);
        }
        if (!TextUtils.isEmpty(zoneId)) {
            try {
                return TimeZone.getTimeZone(zoneId);
            } catch (Throwable ignore) {
            }
        }
        return null;
    }

    public static AnalyticsAgent getInstance() {
        return instance;
    }

    public static String getDeviceInfo(Context context) {
        return DeviceIdManager.getDeviceId(context);
    }

    public static int getAppId(Context context) {
        return getInstance().loadAppId(context);
    }

    public static String getAppKey(Context context) {
        return getInstance().loadAppKey(context);
    }

    public static String getChannel(Context context) {
        return getInstance().loadChannel(context);
    }

    public static String getLanguage(Context context) {
        return getInstance().loadLanguage(context);
    }

    public static long getMemory(Context context) {
        // Zero means the value was never measured, so the device query repeats on every call until
        // it returns a non-zero total, which is then cached.
        long memory = AgentPrefs.getLong(context, "memory", 0L);
        if (memory == 0) {
            try {
                memory = DeviceInfo.getTotalMemory(context);
                if (memory != 0) {
                    AgentPrefs.putLong(context, "memory", memory);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return memory;
    }

    public static long getStorage(Context context) {
        // Same caching rule as getMemory: a zero result is not stored, so the next call measures
        // again.
        long storage = AgentPrefs.getLong(context, "storage", 0L);
        if (storage == 0) {
            try {
                storage = DeviceInfo.getTotalStorage();
                if (storage != 0) {
                    AgentPrefs.putLong(context, "storage", storage);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return storage;
    }

    public static String getUrl(Context context) {
        return getInstance().loadUrl(context);
    }

    public static String getUserId(Context context) {
        return getInstance().loadUserId(context);
    }

    public static boolean handleFirstInteract(Context context) {
        // Both the static flag and the pref must be unset, so this returns true only for the first
        // call on a fresh install, and false on every later call or launch.
        if (!firstInteractBooted && !AgentPrefs.getBoolean(context, "first_interact_booted", false)) {
            firstInteractBooted = true;
            AgentPrefs.putBoolean(context, "first_interact_booted", true);
            // Suspension must be lifted before setupSdk runs, or setupSdk would take its suspended
            // branch and skip the startup events again.
            setSuspended(false);

            notifyFirstInteract(context);
            return true;
        }
        return false;
    }

    public static void notifyFirstInteract(Context context) {
        getInstance().setupSdk(context);
    }

    public static boolean loadFirstInteractFlag(Context context) {
        // Call this before init so that setupSdk, run from init, already sees suspended set on an
        // install that has not had its first interaction yet.
        firstInteractBooted = AgentPrefs.getBoolean(context, "first_interact_booted", false);
        if (!firstInteractBooted) {
            setSuspended(true);
        }
        return firstInteractBooted;
    }

    public void initAuto(Context context, String url, String coreUrl, String language, String channel, String gameId) {
        // Both values come from the manifest metadata through DeviceInfo, and they overwrite any
        // appId or appKey set before.
        appId = DeviceInfo.getMetaDataInt(context);
        appKey = DeviceInfo.getMetaDataString(context);
        init(context, url, coreUrl, language, channel, appId, appKey, gameId);
    }

    /**
     * 关联用户身份，登录后执行
     *
     * @param userId 用户唯一性标识
     */
    public void bindUserId(final String userId) {
        final Context context = this.context;
        if (context == null) {
            if (AgentConfig.logEnabled) {
                Log.e("IGGAgent", "Must Transfer IGGAgent.init() before this");
            }
            return;
        }
        // Read before the field is overwritten, so the comparison inside the task uses the id that
        // was bound earlier.
        final String previousUserId = loadUserId(context);
        this.userId = userId;
        // A null or empty id is not persisted, so the stored id stays and loadUserId can restore
        // it later. Example: bindUserId(null) leaves "u1" in prefs.
        saveUserId(context);
        if (!suspended) {
            DeviceInfo.retryOnExecutorException(new Callable<Void>() {
                @Override
                public Void call() {
                    AppsFlyerReporter.reportWhenReady(context, userId);
                    // Example: previous "" and new "u1" sends the event; binding "u1" again does
                    // not.
                    if (!TextUtils.isEmpty(userId) && !userId.equals(previousUserId)) {
                        // 用户变更后上报交互启动事件
                        onEventDefault(InteractLaunchEvent.create(AnalyticsAgent.this.context));
                    }
                    return null;
                }
            });
        }
        if (AgentConfig.logEnabled) {
            Log.e("IGGAgent", "Bind userId success");
        }
    }

    /**
     * @param context     上下文，转换为applicationContext使用
     * @param url         服务地址
     * @param coreUrl     核心服务地址
     * @param language    应用语言
     * @param channel     渠道
     * @param appId       应用id
     * @param appKey      应用key
     * @param gameId      游戏id
     */
    public void init(Context context, String url, String coreUrl, String language, String channel, int appId, String appKey, String gameId) {
        // The application context is what gets kept in the singleton, so a passed Activity is not
        // held after it closes.
        context = ContextUtils.getAppContext(context);
        this.context = context;
        this.appId = appId;
        this.appKey = appKey;
        this.url = url;
        this.coreUrl = coreUrl;
        this.language = language;
        this.channel = channel;
        this.gameId = gameId;
        // Only enforced in debug builds; release builds let init proceed in any process.
        if (DebugConfig.enabled && !DeviceInfo.isMainProcess(context)) {
            throw new Error("DON'T Init in Sub Process!");
        }
        AgentPrefs.clearPrefs(context);

        // Runs before setupSdk so the startup tasks, which read appId through loadAppId, find the
        // stored values.
        saveConfig(context);
        if (AgentConfig.logEnabled) {
            Log.e("IGGAgent", "IGGAgent init success , please bind userIdentifier after login");
            // The key is shown as "***" when it is non-empty; only an empty key is printed as is.
            Logger.log("IGGAgent", "init: AppId = " + appId + ", appKey = " + (TextUtils.isEmpty(appKey) ? appKey : "***") + ", lang = " + language + ", gameId = " + gameId);
            Logger.log("IGGAgent", "init: url = " + url);
            Logger.log("IGGAgent", "init: CoreUrl = " + coreUrl);
        }

        setupSdk(context);
        EventReporter.getInstance().init(context);
    }

    public final void setupSdk(final Context context) {
        // register activity callbacks
        ActivityTracker.getInstance().registerCallbacks(context);
        // Activity callbacks are registered in both branches. When suspended, the device id is
        // still set up but with no callback, so no startup events run until handleFirstInteract
        // calls this again.
        if (suspended) {
            DeviceIdManager.init(context, null);
            return;
        }
        AppsFlyerReporter.start(context, gameId, AnalyticsAgent.getAppId(context));
        // Startup events need the device id, so they are deferred until DeviceIdManager reports it
        // is ready.
        DeviceIdManager.init(context, new DeviceIdManager.Callback() {
            @Override
            public void onInit(final Context appCtx) {
                runStartupTasks();
            }
        });
    }

    public final void runStartupTasks() {
        DeviceInfo.retryOnExecutorException(new Callable<Object>() {
            @Override
            public Object call() {
                // check for app update
                final boolean appUpdated = checkAppUpdated();
                if (appUpdated) {
                    if (AgentConfig.logEnabled) {
                        Log.d("IGGAgent", ">>> appUpdate <<<");
                    }
                    InteractLaunchEvent.resetInteractTime(context);
                    LaunchEvent.resetRecordTime(context);
                }
                // launch, installData
                sendStartupEvents();
                // init appsflyer
                AppsFlyerReporter.start(context, gameId, loadAppId(context));

                // device system update
                checkDeviceUpdate(appUpdated);
                return null;
            }
        });
    }

    public final void sendStartupEvents() {
        onEventDefault(new InstallRegisterEvent());
        onEventDefault(LaunchEvent.create(context));
    }

    public final void checkDeviceUpdate(boolean appUpdated) {
        // 记录设备系统版本升级
        if (appUpdated) onEventDefault(new UpdateVersionEvent());
        String lastVersion = AgentPrefs.getString(context, "DEVICELASTVERSION", "");
        // Combines API level and release string, e.g. 33 and "13" give "3313". Any change in
        // either counts as a system update.
        String current = String.valueOf(Build.VERSION.SDK_INT) + Build.VERSION.RELEASE;
        // The first run only records the version, so a fresh install reports no system update. An
        // app upgrade and a system upgrade on the same start each send their own
        // UpdateVersionEvent.
        if (TextUtils.isEmpty(lastVersion)) {
            AgentPrefs.putString(context, "DEVICELASTVERSION", current);
        } else if (!current.equals(lastVersion)) {
            AgentPrefs.putString(context, "DEVICELASTVERSION", current);
            // report device system update
            onEventDefault(new UpdateVersionEvent());
        }
    }

    public String getCoreUrl() {
        return coreUrl;
    }

    public final void saveConfig(Context context) {
        // Only set values are written, so a zero id or empty string never erases a value already
        // stored.
        if (appId != 0) {
            AgentPrefs.putInt(context, "app_id_new", appId);
        }
        if (!TextUtils.isEmpty(appKey)) {
            AgentPrefs.putString(context, "app_key", appKey);
        }
        if (!TextUtils.isEmpty(url)) {
            Logger.log("IGGAgent", "setUrl, cache = " + url);
            AgentPrefs.putString(context, "url", url);
        } else {
            Log.e("IGGAgent", "URL = null , you must init it");
        }
        saveUserId(context);
        if (!TextUtils.isEmpty(channel)) {
            AgentPrefs.putString(context, "channel", channel);
        }
        if (!TextUtils.isEmpty(gameId)) {
            AgentPrefs.putString(context, "gameIggId", gameId);
        }
        if (!TextUtils.isEmpty(language)) {
            // The old language must be read before the put below overwrites it. Otherwise
            // onLanguageChanged would always see them as equal.
            String oldLanguage = AgentPrefs.getString(context, "language");
            AgentPrefs.putString(context, "language", language);
            onLanguageChanged(context, oldLanguage);
        }
    }

    public TimeZone getTimeZone() {
        if (timeZone == null) {
            timeZone = parseTimeZone(zoneId);
        }
        return timeZone;
    }

    public final void onLanguageChanged(Context context, String oldLanguage) {
        // An empty old value means no language was stored before, so the first init never counts
        // as a change.
        if (!TextUtils.isEmpty(oldLanguage) && !oldLanguage.equals(language)) {
            // reset
            InteractLaunchEvent.resetInteractTime(context);
            LaunchEvent.resetRecordTime(context);

            // send launch event
            if (!suspended) getInstance().onEventDefault(InteractLaunchEvent.create(context));
        }
    }

    public final void saveUserId(Context context) {
        if (!TextUtils.isEmpty(userId)) {
            AgentPrefs.putString(context, "userId", userId);
        }
    }

    public final String loadUrl(Context context) {
        // Only null triggers the pref read. An empty stored value is cached as "" and not read
        // again. loadUserId, loadChannel, loadAppKey and loadLanguage follow the same rule.
        if (url == null) {
            url = AgentPrefs.getString(context, "url", "");
        }
        return url;
    }

    public final String loadUserId(Context context) {
        if (userId == null) {
            userId = AgentPrefs.getString(context, "userId", "");
        }
        return userId;
    }

    public final int loadAppId(Context context) {
        // Zero counts as unset, so while no id is stored the pref is read again on each call.
        if (appId == 0) {
            appId = AgentPrefs.getInt(context, "app_id_new", 0);
        }
        return appId;
    }

    public final String loadChannel(Context context) {
        if (channel == null) {
            channel = AgentPrefs.getString(context, "channel", "");
        }
        return channel;
    }

    public final String loadAppKey(Context context) {
        if (appKey == null) {
            appKey = AgentPrefs.getString(context, "app_key", "");
        }
        return appKey;
    }

    public final String loadLanguage(Context context) {
        if (language == null) {
            language = AgentPrefs.getString(context, "language", "");
        }
        return language;
    }

    public final boolean checkAppUpdated() {
        /* 检测升级 */
        String lastVersion = AgentPrefs.getString(context, "APPLASTVERSION", "");
        // Example: stored "41" and current version code 42 stores "42" and returns true. With
        // nothing stored it only records the value and returns false.
        String current = String.valueOf(DeviceInfo.getVersionCode(context));
        if (TextUtils.isEmpty(lastVersion)) {
            AgentPrefs.putString(context, "APPLASTVERSION", current);
        } else if (!current.equals(lastVersion)) {
            AgentPrefs.putString(context, "APPLASTVERSION", current);
            return true;
        }
        return false;
    }

    public static String getActivityName(ShadowActivity activity) {
        try {
            return activity.getClass().getName();
        } catch (Throwable ignore) {
        }
        return null;
    }

    /**
     * 心跳包
     *
     * @param delay 间隔时间
     */
    public ScheduledFuture<?> scheduleHeartbeat(long delay) {
        // At most one heartbeat runs. While it is active the call returns the existing task and
        // ignores the new delay.
        if (heartbeatTask == null || heartbeatTask.isDone()) {
            // The delay in milliseconds is both the first wait and the period between runs. The
            // executor rejects a delay of zero or less.
            heartbeatTask = TaskScheduler.executor.scheduleAtFixedRate(new Runnable() {
                @Override
                public void run() {
                    sendLaunchEvent();
                }
            }, delay, delay, TimeUnit.MILLISECONDS);
        }
        return heartbeatTask;
    }

    public void sendLaunchEvent() {
        // suspended is checked on every tick, so a heartbeat started earlier sends nothing while
        // suspended is set.
        if (!suspended) onEventDefault(LaunchEvent.create(context));
    }


    /**
     * 记录事件
     *
     * @param eventId 事件唯一性标识
     */
    public void logEventById(String eventId) {
        logEventWithParams(eventId, null);
    }

    /**
     * 记录事件
     *
     * @param eventId        事件唯一性标识
     * @param subBehaviorId  子行为ID
     */
    public void logEventWithSubBehavior(String eventId, String subBehaviorId) {
        logEventWithParams(eventId, buildEventParams(subBehaviorId));
    }

    public static JsonObject buildEventParams(String subBehaviorId) {
        // Returns null for an empty id, and logEventWithParams then sends the event with no
        // params.
        if (!TextUtils.isEmpty(subBehaviorId)) {
            JsonObject params = new JsonObject();
            params.addProperty("sub_behavior_id", subBehaviorId);
            return params;
        }
        return null;
    }

    public boolean isEventBlocked(String eventId) {
        return filteredEventIds.contains(eventId);
    }

    /**
     * 记录事件
     *
     * @param eventId 事件唯一性标识
     * @param params  扩充参数
     */
    public void logEventWithParams(String eventId, JsonObject params) {
        // Custom events go straight to EventReporter and skip the eventFilter and the enabled
        // checks that onEvent applies.
        dispatchEvent(eventId, params, EventConfig.INSTANCE.getMaxRetries());
    }

    public void dispatchEvent(String eventId, JsonObject params, int retryCount) {
        if (AgentConfig.logEnabled) {
            Log.d("IGGAgent", "event_id = " + eventId);
        }
        EventReporter.getInstance().reportEvent(context, eventId, params, retryCount);
    }

    public void flushEvents() {
        EventReporter.getInstance().scheduleUpload(context, -1);
    }

    /**
     * 上报事件
     */
    public void onEvent(BaseEvent event, int retryCount) {
        if (event == null) return;
        // An event is dropped when the filter's accepts returns true.
        if (eventFilter != null && eventFilter.accepts(event)) {
            if (AgentConfig.logEnabled) Log.d("IGGAgent", "onEvent interrupted");
            return;
        }
        if (event instanceof DefaultEvent) {
            DefaultEvent defaultEvent = (DefaultEvent) event;
            // enabled ?
            if (!defaultEvent.isEnabled(context)) {
                if (AgentConfig.logEnabled) Log.d("IGGAgent", "onEvent: filter: " + event.getClass());
                return;
            }
            // The event builds its own JSON rows, and the filter may swap them. A null list means
            // there is nothing to send.
            JsonArray list = applyEventFilter(event, event.buildData(context));
            if (list != null) {
                if (AgentConfig.logEnabled) Log.d("IGGAgent", "onEvent: " + list);
                // The batch size comes from EventConfig for the given retry count.
                int count = EventConfig.INSTANCE.getMaxCount(retryCount);
                EventReporter.getInstance().sendEventsAsync(context, list, count, defaultEvent);
            }
        } else {
            // Events that are not DefaultEvent report themselves and skip the data transform.
            event.tryReport(context);
        }
    }

    public void onEventDefault(BaseEvent event) {
        onEvent(event, EventConfig.INSTANCE.getMaxRetries());
    }

    public JsonArray applyEventFilter(BaseEvent event, JsonArray data) {
        JsonArray transForm;
        // When there is no filter, or the filter returns null, the data built by the event is used
        // as is.
        if (eventFilter != null && (transForm = eventFilter.transformData(event, data)) != null) {
            return transForm;
        }
        return data;
    }

    public void setFilteredEvents(List<String> filteredEvents) {
        // Replaces the set instead of adding to it, so ids left out of the new list are no longer
        // blocked.
        filteredEventIds.clear();
        filteredEventIds.addAll(filteredEvents);
    }

    public void onActivityEvent(final ShadowActivity activity, final int state) {
        // Checked before any work, so nothing is queued while suspended.
        if (suspended) return;
        final String activityName = getActivityName(activity);
        final Context appCtx = ContextUtils.getAppContext(activity);
        DeviceInfo.retryOnExecutorException(new Callable<Object>() {
            @Override
            public Object call() {
                // 上报AppsFlyer launch事件
                if (state == 1) AppsFlyerReporter.reportAppLaunch(appCtx);
                if (!isEventBlocked(activityName)) {
                    onEventDefault(InteractLaunchEvent.create(appCtx));
                }
                return null;
            }
        });
    }
}
