/*
 * Sends one register event and one install event the first time the app runs, judged by whether
 * the stored REGISTER_TIME is still 0. A volatile flag lets only one instance pass shouldSend
 * until onPrepare or onError clears it. onPrepare stores the register time so later launches skip
 * the event and asks EventReporter to upload after a delay. Both JSON events carry network info
 * and the creation time, and the install event adds the package's first install time.
 */
package app.event;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;

import event.report.EventReporter;
import app.agent.prefs.AgentPrefs;
import com.tencent.shadow.core.runtime.PackageManagerInvokeRedirect;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

/**
 * Install event
 * Report only app first installed
 */
public class InstallRegisterEvent extends ReportEvent {
    public static volatile boolean registering;

    public static boolean isFirstLaunch(Context context) {
        long registerTime = AgentPrefs.getLong(context, "REGISTER_TIME", 0);
        // The stored REGISTER_TIME stays 0 until onPrepare writes it, so this returns true only
        // before the first successful prepare.
        return registerTime == 0;
    }

    @Override
    public JsonArray buildData(Context ctx) {
        JsonArray elist = new JsonArray();
        try {
            // The register event comes before the install event. If building throws, the array
            // keeps whatever was added so far.
            elist.add(buildRegisterEvent(ctx));
            elist.add(buildInstallEvent(ctx));
        } catch (Throwable t) {
        }
        return elist;
    }

    @Override
    public boolean shouldSend(Context context) {
        // isDeviceIdEmpty is inherited from Event.
        if(isDeviceIdEmpty(context)) return false;
        if (isFirstLaunch(context)) {
            // The flag stops a second instance from passing while the first is still in flight.
            // onPrepare or onError resets it.
            if (!registering) {
                registering = true;
                return true;
            }
        }
        return false;
    }

    @Override
    public void onPrepare(Context context) {
        registering = false;
        // Once this time is stored, isFirstLaunch returns false from then on.
        AgentPrefs.putLong(context, "REGISTER_TIME", System.currentTimeMillis());
        EventReporter.getInstance().scheduleUploadWithDelay(context, 1000, -1);
    }

    @Override
    public void onError(Context context, String errMsg) {
        // Clearing the flag after an error lets a later attempt pass shouldSend again, because
        // REGISTER_TIME is still unset.
        registering = false;
    }

    @Override
    public String getEventName() {
        return "TagInstallRegisterEvent";
    }

    public JsonObject buildInstallEvent(Context ctx) {
        JsonObject ev = new JsonObject();
        ev.addProperty("event", "install");

        long firstInstallTime = 0;
        try {
            PackageInfo pi = getPackageInfo_shadow(ctx.getPackageManager(), ctx.getPackageName(), 0);
            // If the lookup fails, install_timestamp is sent as 0.
            firstInstallTime = pi.firstInstallTime;
        } catch (Throwable t) {
        }

        addNetworkInfo(ctx, ev);
        ev.addProperty("install_timestamp", firstInstallTime);
        ev.addProperty("timestamp", getCreateTime());

        return ev;
    }

    public JsonObject buildRegisterEvent(Context ctx) {
        JsonObject ev = new JsonObject();
        ev.addProperty("event", "register");
        ev.addProperty("register_type", -1);
        addNetworkInfo(ctx, ev);
        ev.addProperty("timestamp", getCreateTime());

        return ev;
    }

    // package info lookup redirected through the plugin runtime
    public static PackageInfo getPackageInfo_shadow(PackageManager manager, String packageName, int flags)
            throws PackageManager.NameNotFoundException {
        // The manager argument is not passed on. The lookup goes through
        // PackageManagerInvokeRedirect with this class's class loader.
        return PackageManagerInvokeRedirect.getPackageInfo(InstallRegisterEvent.class.getClassLoader(), packageName, flags);
    }
}
