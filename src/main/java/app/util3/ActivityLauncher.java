/*
 * Static helpers that open app screens from a given Context. Some launchers pick one of several
 * screens based on a permission check, a stored preference or a notification count. The result
 * launchers build an icon, a title and a content text, pass them to CommonResultActivity with a
 * kind code from 1 to 5, and then ask AdShowHelper to show an ad tied to that result.
 */
package app.util3;

import android.content.Context;
import android.content.Intent;

import com.cylerix.android.keepsafe.data.model.UselessApk;
import com.cylerix.android.keepsafe.receiver.AppInstallReceiver;
import com.cylerix.android.keepsafe.ui.appmanage.AppManageActivity;
import com.cylerix.android.keepsafe.ui.clean.TrashCleanAnimationActivity;
import com.cylerix.android.keepsafe.ui.informationprotection.InformationProtectionActivity;
import com.cylerix.android.keepsafe.ui.informationprotection.InformationProtectionEnableActivity;
import com.cylerix.android.keepsafe.ui.informationprotection.InformationProtectionNotificationListActivity;
import com.cylerix.android.keepsafe.ui.notificationmanage.NotificationCleanActivity;
import com.cylerix.android.keepsafe.ui.notificationmanage.NotificationCleanGuideActivity;
import com.cylerix.android.keepsafe.ui.notificationmanage.NotificationListActivity;
import com.cylerix.android.keepsafe.ui.result.CommonResultActivity;
import com.cylerix.android.keepsafe.util.ADFrom;
import com.honor.myclear.mysjql.R;
import com.pelrivik.android.base.utils.L;
import com.pelrivik.android.base.utils.PermissionsHelper;

import app.base.ui.AppContext;
import app.clean.trash.TrashManager;
import app.util2.PrefsManager;
import app.util2.StorageUtils;
import app.util2.size.FileSize;
import app.clean.model.JunkFileCache;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.Locale;

public class ActivityLauncher {
    public static void startNotificationCleanGuide(Context from, boolean showGuide) {
        NotificationCleanGuideActivity.start(from, showGuide);
    }

    public static void openInformationProtection(Context from) {
        // Three targets: without notification-listener access the enable screen opens; with it, a
        // stored flag chooses between the notification list and the main protection screen.
        boolean isEnabled = PermissionsHelper.hasPermission(AppContext.getInstance().getApplication(), "android.permission.BIND_NOTIFICATION_LISTENER_SERVICE");

        if (isEnabled) {
            // The flag defaults to false, so the list opens directly only after something has
            // stored true under this key.
            boolean directVisit = PrefsManager.getInstance().getBoolean("information_protection_direct_open_list", false);
            if (directVisit) {
                from.startActivity(new Intent(from, InformationProtectionNotificationListActivity.class));
            } else {
                from.startActivity(new Intent(from, InformationProtectionActivity.class));
            }
        } else {
            from.startActivity(new Intent(from, InformationProtectionEnableActivity.class));
        }
    }

    public static void startNotificationClean(Context from) {
        from.startActivity(new Intent(from, NotificationCleanActivity.class));
    }

    public static void openNotificationList(Context from) {
        // The list opens if any notifications are counted or the direct-open flag is set; only
        // when both fail (for example count 0 and flag false) does the clean screen open instead.
        int count = ReminderHelper.Companion.getNotificationCount();
        boolean directVisit = PrefsManager.getInstance().getBoolean("notification_clean_direct_open_list", false);
        if (count <= 0 && !directVisit) {
            startNotificationClean(from);
        } else {
            from.startActivity(new Intent(from, NotificationListActivity.class));
        }
    }

    /**
     * 安全界面
     */
    public static void showSecurityResult(Context from) {
        L.debug("sfas:toSecurityResultActivity");
        // The title depends on the A/B switch: the virus-scan string when that switch is off, the
        // safety-detection string otherwise.
        String title = ABTestManager.INSTANCE.isVirusScanSwitchOff() ? from.getString(R.string.safety_txt_Virusscan) :
                from.getString(R.string.Noticebar_Safety_Detection);
        // Any Throwable from starting the result screen is only printed and logged, so the caller
        // continues and no screen is shown.
        try {
            CommonResultActivity.Companion.start(from, R.drawable.resultspage_ic_check, title,
                    from.getString(R.string.Safety_Healthy), 1);
        } catch (Throwable e) {
            e.printStackTrace();
            L.debug("sfas:toSecurityResultActivity-" + e.getMessage());
        }
    }

    public static void startAppManage(Context from) {
        from.startActivity(new Intent(from, AppManageActivity.class));
    }

    public static void startTrashClean(Context from, ArrayList<String> paths, long junkSize, boolean isCleanRam, int from_result_activity, boolean isFirstRiskScanning, boolean isTobest) {
        // The path list goes through a static field on the target activity rather than as an
        // Intent extra, so it is not written into the Intent; it is assigned before startActivity.
        TrashCleanAnimationActivity.pendingTrashList = paths;
        Intent trashCleanIntent = new Intent(from, TrashCleanAnimationActivity.class);
        trashCleanIntent.putExtra("intent_trash_result_size", junkSize);
        trashCleanIntent.putExtra("is_clean_ram", isCleanRam);
        // The caller's int under the name from_result_activity travels under the key "extra_from";
        // the key spellings here must match what the target activity reads.
        trashCleanIntent.putExtra("extra_from", from_result_activity);
        trashCleanIntent.putExtra("is_first_risk_scaning", isFirstRiskScanning);
        trashCleanIntent.putExtra("IS_TO_BEST", isTobest);
        from.startActivity(trashCleanIntent);
    }

    public static void showJunkCleanResult(Context from, int cleanCount, long junkSize) {
        String content;
        // A size of exactly zero gets the fixed cleaned text; any other size is converted to a
        // FileSize, and the formatted value with its unit is appended after the cleaning-result
        // string.
        if (junkSize == 0) {
            content = from.getString(R.string.Home_CleanResult_Content1);
        } else {
            FileSize junkSizeInfo = StorageUtils.toSizeInfo(junkSize);
            // Locale.ENGLISH keeps String.format itself from applying locale rules; the number
            // text comes from SizeFormatUtil and the unit from the FileSize.
            content = String.format(Locale.ENGLISH, "%s %s%s", from.getString(R.string.JunkFiles_CleaningResultContent), SizeFormatUtil.formatSizeValue(junkSizeInfo), junkSizeInfo.unit);
        }

        CommonResultActivity.Companion.start(from, R.drawable.resultspage_ic_trashcan,
                from.getString(R.string.Home_JunkFiles), content, 2);
        AdShowHelper.INSTANCE.showAdIfAllowed(from, ADFrom.Junk_Result_List_Insert);
    }

    public static void showBoostResult(Context from, boolean isBooster, long freeMemory, int killCount) {
        String content;
        int ic;
        String freeValue;
        // When isBooster is true, freeMemory and killCount are ignored, and the generic cleaned
        // text with the check icon is used.
        if (isBooster) {
            content = from.getString(R.string.Home_CleanResult_Content2);
            ic = R.drawable.resultspage_ic_check;
        } else {
            // The figure shown is twice freeMemory, in MB; for example, freeMemory 300 gives
            // "600MB".
            freeValue = (2 * freeMemory) + "MB";
            // Above 1024 MB the value switches to GB with two decimals: freeMemory 600 gives 1200
            // MB, and 1200 / 1024 formats as "1.17GB". Exactly 1024 stays "1024MB".
            if (2 * freeMemory > 1024) {
                DecimalFormat df = new DecimalFormat("###.00");
                freeValue = df.format((2 * freeMemory) / 1024d) + "GB";
            }
            // killCount is passed as a string to fill the format string's first argument, and the
            // memory text fills the second.
            content = from.getString(R.string.PhoneBoost_Result_FreeMemoryResult, killCount + "", freeValue);
            ic = R.drawable.resultspage_ic_rocket;
        }
        CommonResultActivity.Companion.start(from, ic, from.getString(R.string.Home_ScanResult_PhoneBoost), content, 3);
        AdShowHelper.INSTANCE.showAdIfAllowed(from, ADFrom.Boost_List_Insert);
    }

    public static void showCpuCoolingResult(Context from, boolean hasHot, int count) {
        String content;
        int ic;
        // hasHot picks both the message and the icon; the count parameter is not used in building
        // the result.
        if (hasHot) {
            content = from.getString(R.string.CPUCooling_Content1);
            ic = R.drawable.resultspage_ic_rocket_snow;
        } else {
            content = from.getString(R.string.CPUCooling_Content2);
            ic = R.drawable.resultspage_ic_check;
        }
        CommonResultActivity.Companion.start(from, ic,
                from.getString(R.string.CPU_Cooling), content, 4);
        AdShowHelper.INSTANCE.showAdIfAllowed(from, ADFrom.CPU_List_Insert);
    }

    public static void showPowerSavingResult(Context from, int count) {
        String content;
        // A positive count fills the "closed" message; zero or a negative count falls back to the
        // same generic text the boost result uses.
        if (count > 0) {
            content = from.getString(R.string.PowerSaving_Closed, count + "");
        } else {
            content = from.getString(R.string.Home_CleanResult_Content2);
        }

        CommonResultActivity.Companion.start(from, R.drawable.icon_bettery_detial,
                from.getString(R.string.PowerSaving), content, 5);
        AdShowHelper.INSTANCE.showAdIfAllowed(from, ADFrom.Battery_List_Insert);
    }

    public static void checkUselessApk(Context from, long lastUpdateTime) {
        UselessApk mUselessApk = TrashManager.getInstance().getUselessApk();
        ArrayList<String> notFoundPermission = PermissionChecker.getUsageStatsMissingPermissionsBoot(from);
        if ((null != mUselessApk && mUselessApk.getTotalSize() > 0)
                || ((AppInstallReceiver.getNonSystemApps().size() > 0) && notFoundPermission.size() <= 0)
                || JunkFileCache.INSTANCE.isAllEmpty()) {
        }
    }
}
