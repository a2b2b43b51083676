/*
 * Decides whether a push popup should be held back, checking in turn an install grace period, a
 * cooldown since the last push and nightly quiet hours. Durations come from remote config, with
 * local defaults when it returns zero or less. recordPushShown stores the time that the cooldown
 * check reads, so it has to be called after each shown push for the cooldown to work.
 */
package app.push;

import app.base.ui.AppContext;
import app.safety.remoteconfig.RemoteConfigHelper;
import app.dimens.DensityUtils;
import app.util2.PreferenceHelper;
import app.util3.Logger;

import java.util.Calendar;

/**
 * Push弹窗策略：静默期、间隔控制
 */
public class PushPolicy {

    /**
     * 判断当前是否需要跳过Push弹窗（根据多条策略规则）
     */
    public static boolean shouldSkipPush() {
        // 1. 首次安装后固定时间内不弹Push
        if (isWithinInstallWindow()) {
            Logger.instance.log("push_new", "push基本原则：首次安装完成后，固定时间内");
            return true;
        }

        // 2. 若在固定时间内已出现过任意Push，不再弹其他Push
        if (wasPushShownRecently()) {
            Logger.instance.log("push_new", "push基本原则：出现过任意Push的固定时间内，不出现其他Push");
            return true;
        }

        // 3. 当地时间处于 rc_PushClam_StartTime 至 rc_PushClam_EndTime 之间时不弹出
        if (isQuietHours()) {
            Logger.instance.log("push_new", "push基本原则：当地时间rc_PushClam_StartTime=23 至 rc_PushClam_EndTime =6 时 不进行弹窗");
            return true;
        }

        return false;
    }

    /**
     * 判断是否处于安静时间窗口内（rc_PushClam_StartTime与rc_PushClam_EndTime）
     */
    public static boolean isQuietHours() {
        boolean isTablet = DensityUtils.isTablet(AppContext.getInstance().getApplication());
        if (isTablet) {
            // 平板不使用
            return false;
        }
        // A start hour of 0 from remote config counts as unset and becomes 23; the end hour has no
        // default, so an end of 0 means only the evening side can match.
        long clamStartTime = RemoteConfigHelper.INSTANCE.getPushClamStartTime();
        if (clamStartTime == 0) {
            clamStartTime = 23;
        }
        long clamEndTime = RemoteConfigHelper.INSTANCE.getPushClamEndTime();

        int currentHour = Calendar.getInstance().get(Calendar.HOUR_OF_DAY);

        // The window wraps past midnight: with start 23 and end 6, hours 23 and 2 match, while
        // hour 12 matches neither side.
        if (currentHour >= clamStartTime || currentHour < clamEndTime) {
            return true;
        }
        return false;
    }

    /**
     * 是否在首次安装后的时间窗口内
     */
    public static boolean isWithinInstallWindow() {
        long installTime = PreferenceHelper.getInstance().readLong("first_install_time_key", 0);
        long firstPushDuration = RemoteConfigHelper.INSTANCE.getFirstPushDuration();
        if (firstPushDuration <= 0) {
            firstPushDuration = 5;
        }
        // With no stored install time the default 0 gives a difference of decades in minutes, so
        // the window counts as over.
        long timeDiffMinutes = (System.currentTimeMillis() - installTime) / 1000 / 60;
        return timeDiffMinutes < firstPushDuration;
    }

    /**
     * 固定时间内是否出现过任意Push
     */
    public static boolean wasPushShownRecently() {
        long lastPushShowTime = PreferenceHelper.getInstance().getLong("last_push_show_time", 0);
        long now = System.currentTimeMillis();


        // 获取「通用型push」配置的固定时间，若未配置，则设置为20分钟
        long universalDuration = RemoteConfigHelper.INSTANCE.getUniversalPushDuration();
        if (universalDuration <= 0) {
            universalDuration = 20;
        }
        // Example: a push 15 minutes ago with the default 20 gives 15 < 20, so pushes are skipped;
        // a stored 0, meaning no push yet, never triggers the skip.
        long timeDiffMinutes = (now - lastPushShowTime) / 1000 / 60;
        return timeDiffMinutes < universalDuration;
    }

    /**
     * 记录最近一次Push展示时间
     */
    public static void recordPushShown() {
        PreferenceHelper.getInstance().setLong("last_push_show_time", System.currentTimeMillis());
    }
}
