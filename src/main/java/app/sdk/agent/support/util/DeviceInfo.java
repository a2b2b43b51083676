package app.sdk.agent.support.util;

import android.app.ActivityManager;
import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Environment;
import android.os.StatFs;
import android.text.TextUtils;

import com.google.gson.JsonObject;

import java.security.SecureRandom;
import java.util.Locale;
import java.util.Map;
import java.util.TimeZone;
import java.util.concurrent.Callable;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.RejectedExecutionException;

import app.agent.config.AgentConfig;
import igg.agent.ServerTimeInterceptor;

/**
 * Device and app facts for the analytics agent, and its background executor.
 */
public class DeviceInfo {
    public static final ExecutorService executor = Executors.newSingleThreadExecutor();
    public static String cachedLowerName;

    /**
     * A behavior event named infoName, carrying the given params.
     */
    public static JsonObject buildClientBehaviorEvent(String infoName, JsonObject params) {
        if (TextUtils.isEmpty(infoName)) {
            return null;
        }
        JsonObject event = new JsonObject();
        event.addProperty("event", "client_behavior");
        event.addProperty("behavior_id", infoName);
        event.addProperty("timestamp", ServerTimeInterceptor.getCorrectedTime());
        if (params != null) {
            for (Map.Entry<String, com.google.gson.JsonElement> entry : params.entrySet()) {
                event.add(entry.getKey(), entry.getValue());
            }
        }
        return event;
    }

    /**
     * Runs the task on the agent's executor, or on a thread of its own when the executor refuses it.
     */
    public static void retryOnExecutorException(final Callable<?> task) {
        Runnable run = () -> {
            try {
                task.call();
            } catch (Throwable t) {
                t.printStackTrace();
            }
        };
        try {
            executor.execute(run);
        } catch (RejectedExecutionException e) {
            new Thread(run).start();
        }
    }

    public static int getVersionCode(Context context) {
        try {
            return context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionCode;
        } catch (Throwable t) {
            return 0;
        }
    }

    public static int getDaysSinceEpoch(TimeZone timeZone, long time) {
        long offset = timeZone != null ? timeZone.getOffset(time) : 0;
        return (int) ((time + offset) / (24L * 60 * 60 * 1000));
    }

    public static String randomString(int length) {
        String chars = "abcdefghijklmnopqrstuvwxyz0123456789";
        SecureRandom random = new SecureRandom();
        StringBuilder builder = new StringBuilder(length);
        for (int i = 0; i < length; i++) {
            builder.append(chars.charAt(random.nextInt(chars.length())));
        }
        return builder.toString();
    }

    public static String getBrand() {
        return Build.BRAND;
    }

    public static String getCachedLowerName() {
        if (cachedLowerName == null) {
            cachedLowerName = String.valueOf(Build.MODEL).toLowerCase(Locale.ENGLISH);
        }
        return cachedLowerName;
    }

    public static long getTotalMemory(Context context) {
        ActivityManager manager = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        ActivityManager.MemoryInfo info = new ActivityManager.MemoryInfo();
        manager.getMemoryInfo(info);
        return info.totalMem;
    }

    public static long getTotalStorage() {
        StatFs stat = new StatFs(Environment.getDataDirectory().getPath());
        return stat.getBlockCountLong() * stat.getBlockSizeLong();
    }

    public static int getMetaDataInt(Context context) {
        Object value = getMetaData(context, AgentConfig.appIdName);
        if (value instanceof Integer) {
            return (Integer) value;
        }
        try {
            return value != null ? Integer.parseInt(value.toString()) : 0;
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    public static String getMetaDataString(Context context) {
        Object value = getMetaData(context, AgentConfig.appKeyName);
        return value != null ? value.toString() : "";
    }

    public static Object getMetaData(Context context, String name) {
        try {
            ApplicationInfo info = context.getPackageManager().getApplicationInfo(context.getPackageName(), PackageManager.GET_META_DATA);
            return info.metaData != null ? info.metaData.get(name) : null;
        } catch (Throwable t) {
            return null;
        }
    }

    public static boolean isMainProcess(Context context) {
        ActivityManager manager = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        int pid = android.os.Process.myPid();
        if (manager != null && manager.getRunningAppProcesses() != null) {
            for (ActivityManager.RunningAppProcessInfo info : manager.getRunningAppProcesses()) {
                if (info.pid == pid) {
                    return context.getPackageName().equals(info.processName);
                }
            }
        }
        return true;
    }
}
