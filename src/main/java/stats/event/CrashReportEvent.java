/*
 * Reports a stored crash log at most once per hour. isEnabled checks the time saved under timeKey
 * and, once an hour has passed, reads the crash log file into crashLog. buildData then wraps that
 * text in one clientException record, so isEnabled must run first. onFlagChanged deletes the log
 * file and saves the current time whatever the status, which restarts the hour window.
 */
package stats.event;

import android.content.Context;
import android.text.TextUtils;
import android.text.format.DateUtils;

import com.android.skyunion.statistics.CustomACRACrashSend;

import app.util2.PreferenceHelper;
import app.device2.ContextUtils;
import app.util2.FileUtils;
import com.google.gson.JsonObject;
import com.google.gson.JsonArray;
import igg.agent.DefaultEvent;
import igg.agent.ServerTimeInterceptor;

/**
 * 功能描述:崩溃事件上报
 */


public class CrashReportEvent extends DefaultEvent {
    public String crashLog;
    public String timeKey = CrashReportEvent.class.getName()+"_TIME";

    @Override
    public JsonArray buildData(Context ctx) {
        return buildCrashEvent(ctx);
    }

    @Override
    public void onFlagChanged(Context context, boolean status) {
        FileUtils.deleteExistingFile(CustomACRACrashSend.getCrashLogPath(context));
        PreferenceHelper.getInstance().putLong(timeKey, System.currentTimeMillis());
    }

    @Override
    public boolean isEnabled(Context ctx) {
        // A missing key reads as 0, so the first check passes the hour test.
        long time = PreferenceHelper.getInstance().getLong(timeKey, 0);
        // report crash logs at most once per hour
        if (System.currentTimeMillis() - time > DateUtils.HOUR_IN_MILLIS) {
            crashLog = CustomACRACrashSend.getCrashLog(CustomACRACrashSend.getCrashLogPath(ctx));
            return !TextUtils.isEmpty(crashLog);
        } else {
            return false;
        }
    }

    public final JsonArray buildCrashEvent(Context context) {
        // Returns null rather than an empty array when no log was loaded, for example when
        // isEnabled was not called or found an empty file.
        if (TextUtils.isEmpty(crashLog)) {
            return null;
        }
        JsonArray data = new JsonArray();

        try {
            JsonObject ed = new JsonObject();
            ed.addProperty("event", "clientException");
            ed.addProperty("type", "crash");
            ed.addProperty("stack_trace", crashLog);
            ed.addProperty("app_version", ContextUtils.getVersionCode(context));
            ed.addProperty("timestamp", ServerTimeInterceptor.getCorrectedTime());
            data.add(ed);
        } catch (Throwable e) {
            e.printStackTrace();
        }
        return data;
    }

}
