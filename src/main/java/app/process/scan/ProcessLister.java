/*
 * Builds a list of ActivityManager.RunningAppProcessInfo from one of four sources, chosen by Utils
 * flags checked in order: installed packages, running services, the AndroidProcesses library, or
 * ActivityManager itself. The first three sources convert their own records into
 * RunningAppProcessInfo with a name, a uid and either a foreground or a background importance.
 * Callers can therefore read the result the same way whichever source supplied it.
 */
package app.process.scan;

import android.app.ActivityManager;
import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;

import com.jaredrummler.android.processes.models.AndroidAppProcess;
import com.pelrivik.android.base.utils.Utils;

import com.jaredrummler.android.processes.AndroidProcesses;

import java.util.ArrayList;
import java.util.List;

public class ProcessLister {
    public static List<ActivityManager.RunningAppProcessInfo> getRunningAppProcesses(Context context) {
        ActivityManager activityManager = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        List<ActivityManager.RunningAppProcessInfo> processes = new ArrayList<>();
        if (Utils.shouldUseInstalledPackages()) {
            for (PackageInfo packageInfo : context.getPackageManager().getInstalledPackages(getProcessFlags())) {
                // Installed packages are not live processes. The uid fills the constructor's pid
                // slot, and every entry is marked background.
                ActivityManager.RunningAppProcessInfo processInfo = new ActivityManager.RunningAppProcessInfo(packageInfo.packageName, packageInfo.applicationInfo.uid, null);
                processInfo.uid = packageInfo.applicationInfo.uid;
                processInfo.importance = ActivityManager.RunningAppProcessInfo.IMPORTANCE_BACKGROUND;
                processes.add(processInfo);
            }
        } else if (Utils.shouldUseRunningServices()) {
            // lastProcess holds the process name of the previous service, and only a change of
            // name adds an entry. The kept entry's importance comes from the first service seen
            // for that run.
            String lastProcess = "";
            // At most 1000 running services are requested.
            for (ActivityManager.RunningServiceInfo runningServiceInfo : activityManager.getRunningServices(1000)) {
                ActivityManager.RunningAppProcessInfo processInfo = new ActivityManager.RunningAppProcessInfo(runningServiceInfo.process, runningServiceInfo.pid, null);
                processInfo.uid = runningServiceInfo.uid;
                processInfo.importance = runningServiceInfo.foreground ? ActivityManager.RunningAppProcessInfo.IMPORTANCE_FOREGROUND : ActivityManager.RunningAppProcessInfo.IMPORTANCE_BACKGROUND;
                // Services of one process come one after another; add each process once
                if (!lastProcess.equals(runningServiceInfo.process)) {
                    lastProcess = runningServiceInfo.process;
                    processes.add(processInfo);
                }
            }
        } else if (Utils.shouldUseProcFs()) {
            for (AndroidAppProcess androidAppProcess : AndroidProcesses.getRunningAppProcesses()) {
                ActivityManager.RunningAppProcessInfo processInfo = new ActivityManager.RunningAppProcessInfo(androidAppProcess.name, androidAppProcess.pid, null);
                processInfo.uid = androidAppProcess.uid;
                processInfo.importance = androidAppProcess.foreground ? ActivityManager.RunningAppProcessInfo.IMPORTANCE_FOREGROUND : ActivityManager.RunningAppProcessInfo.IMPORTANCE_BACKGROUND;
                processes.add(processInfo);
            }
        } else {
            // Returned as is, so this path gives the system's own list with real pids and
            // importances.
            return activityManager.getRunningAppProcesses();
        }
        return processes;
    }

    /**
     * MATCH_UNINSTALLED_PACKAGES makes the installed-package path also list apps that were
     * uninstalled but kept their data.
     */
    public static int getProcessFlags() {
        Utils.shouldUseRunningServices();
        return PackageManager.MATCH_UNINSTALLED_PACKAGES;
    }
}
