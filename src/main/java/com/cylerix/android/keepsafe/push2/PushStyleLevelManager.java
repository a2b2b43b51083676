/*
 * Chooses how prominent the next push notification should be from daily show and click counts and
 * the last level used, all kept in preferences. Callers report each display with
 * onNotificationShown, each tap with onNotificationClicked, and the level they used with
 * setLastLevel; computeLevel reads these back. Unclicked notifications step up one level per
 * display, LOW to MEDIUM to HIGH and, on Android 8.0 and later, HIGHEST, while a click, a first
 * display of the day or too many clicks drops back to LOW.
 */
package com.cylerix.android.keepsafe.push2;

import android.os.Build;
import android.text.TextUtils;

import app.safety.remoteconfig.RemoteConfigHelper;
import app.util2.PreferenceHelper;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

//通知权重管理
public class PushStyleLevelManager {

    public enum LEVEL {LOW, MEDIUM, HIGH, HIGHEST}

    public static PushStyleLevelManager getInstance() {
        return SingletonHolder.getInstance();
    }

    public static final class SingletonHolder {
        public static final PushStyleLevelManager INSTANCE = new PushStyleLevelManager();

        public static PushStyleLevelManager getInstance() {
            return INSTANCE;
        }
    }

    //设置上一次展示的等级
    public void setLastLevel(LEVEL lastLevel) {
        // Stored as the enum ordinal, so reordering LEVEL changes the meaning of saved values.
        PreferenceHelper.getInstance().putInt("push_style_last_level", lastLevel.ordinal());
    }

    //获取上一次展示的等级
    public int getLastLevel() {
        // Returns -1 when no level has been recorded; that matches no LEVEL ordinal, so
        // computeLevel then ends at LOW.
        return PreferenceHelper.getInstance().getInt("push_style_last_level", -1);
    }

    //通知展示等级
    public LEVEL getLevel() {
        return computeLevel();
    }

    //计算通知展示等级
    public final LEVEL computeLevel() {
        String dateStr = getTodayDate();
        String preDate = PreferenceHelper.getInstance().getString("push_style_date", "");
        // Computing a level on a new day resets both daily counters as a side effect; the last
        // level and the last click flag carry over across days.
        if (!TextUtils.equals(dateStr, preDate)) {
            PreferenceHelper.getInstance().putInt("push_style_click_count", 0);
            PreferenceHelper.getInstance().putInt("push_style_show_count", 0);

            PreferenceHelper.getInstance().putString("push_style_date", dateStr);
        }

        //是通知第一次展示时，固定是LOW等级
        int showCount = PreferenceHelper.getInstance().getInt("push_style_show_count", 0);
        if (showCount == 0) {
            return LEVEL.LOW;
        }

        //如果通知点击次数大于xxx次时，固定是LOW等级
        int todayClickTime = PreferenceHelper.getInstance().getInt("push_style_click_count", 0);
        long clickedTime = RemoteConfigHelper.INSTANCE.getPushClickedTime();
        // A remote value of 0 falls back to 3; since the test is strictly greater, with 3 the
        // fourth click of the day forces LOW.
        if (clickedTime == 0L) {
            clickedTime = 3L;
        }
        if (todayClickTime > clickedTime) {
            return LEVEL.LOW;
        }

        //上一次通知展示，用户点击时，固定是LOW等级
        boolean notClickedPreDay = PreferenceHelper.getInstance().getBoolean("push_style_last_show_click", true);
        // True means the latest notification was clicked; it is also the default before any
        // display has been recorded.
        if (notClickedPreDay) {
            return LEVEL.LOW;
        }

        //上一次是LOW等级，这一次是MEDIUM等级
        int lastLevel = getLastLevel();
        if (lastLevel == LEVEL.LOW.ordinal()) {
            return LEVEL.MEDIUM;
        }

        boolean hasFullscreenIntent = Build.VERSION.SDK_INT >= Build.VERSION_CODES.O;
        // Example on Android 8.0 and later: last levels LOW, MEDIUM, HIGH, HIGHEST give MEDIUM,
        // HIGH, HIGHEST, HIGHEST. Below 8.0, HIGH repeats after MEDIUM or HIGH, and a stored
        // HIGHEST falls through to LOW.
        if (hasFullscreenIntent) {
            //上一次是MEDIUM等级，这一次是HIGH等级
            if (lastLevel == LEVEL.MEDIUM.ordinal()) {
                return LEVEL.HIGH;
            }
        } else {
            //上一次是MEDIUM等级, HIGH等级 ，这一次是HIGH等级
            if (lastLevel == LEVEL.MEDIUM.ordinal() || lastLevel == LEVEL.HIGH.ordinal()) {
                return LEVEL.HIGH;
            }
        }

        //适配8.0以上手机, 上一次是HIGH、HIGHEST等级，这一次是HIGHEST等级
        if (hasFullscreenIntent) {
            if (lastLevel == LEVEL.HIGH.ordinal() || lastLevel == LEVEL.HIGHEST.ordinal()) {
                return LEVEL.HIGHEST;
            }
        }

        return LEVEL.LOW;
    }

    public void onNotificationClicked() {
        //设置用户点击标识
        PreferenceHelper.getInstance().putBoolean("push_style_last_show_click", true);

        //自增点击次数
        int clickedCount = PreferenceHelper.getInstance().getInt("push_style_click_count", 0);
        clickedCount++;
        PreferenceHelper.getInstance().putInt("push_style_click_count", clickedCount);
    }

    public void onNotificationShown() {
        //设置用户展示标识
        PreferenceHelper.getInstance().putBoolean("push_style_last_show_click", false);

        //自增展示次数
        int showCount = PreferenceHelper.getInstance().getInt("push_style_show_count", 0);
        showCount++;
        PreferenceHelper.getInstance().putInt("push_style_show_count", showCount);
    }

    public final String getTodayDate() {
        Date today = Calendar.getInstance().getTime();
        // Locale.ENGLISH keeps the digits ASCII, so the stored date still compares equal after a
        // locale change; the day boundary follows the device's default time zone.
        SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd", Locale.ENGLISH);
        return dateFormat.format(today);
    }

}
