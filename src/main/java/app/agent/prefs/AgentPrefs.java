/*
 * Wraps one private SharedPreferences file in static getters and setters that tolerate a missing
 * file. Every call looks the file up again through getPrefs. When the context is null or the
 * lookup throws, getters return the given default ("" for the two-argument getString) and setters
 * do nothing. Writes use commit, so each one blocks the calling thread until it is stored.
 */
package app.agent.prefs;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;

public class AgentPrefs {

    /**
     * Returns null for a null context or a failed lookup, which is why every caller checks for
     * null before use.
     */
    public static SharedPreferences getPrefs(Context context) {
        try {
            return context == null ? null : context.getSharedPreferences("IGG_Agent", Context.MODE_PRIVATE);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    public static void clearPrefs(Context context) {
    }

    /**
     * A null or empty key is ignored silently, as it is in putBoolean, putInt and remove.
     */
    public static void putLong(Context context, String key, long value) {
        if (TextUtils.isEmpty(key)) {
            return;
        }
        SharedPreferences preferences = getPrefs(context);
        if (preferences != null) {
            SharedPreferences.Editor editor = preferences.edit();
            if (editor != null) {
                editor.putLong(key, value);
                editor.commit();
            }
        }
    }

    public static long getLong(Context context, String key, long defaultValue) {
        SharedPreferences preferences = getPrefs(context);
        if (preferences != null) {
            return preferences.getLong(key, defaultValue);
        }
        return defaultValue;
    }

    public static String getString(Context context, String key, String defaultValue) {
        SharedPreferences preferences = getPrefs(context);
        return preferences != null ? preferences.getString(key, defaultValue) : defaultValue;
    }

    /**
     * Unlike the other setters, this one passes the key through without checking it and returns
     * commit's result. It also returns false when no preferences are available.
     */
    public static boolean putString(Context context, String key, String value) {
        SharedPreferences preferences = getPrefs(context);
        if (preferences != null) {
            SharedPreferences.Editor editor = preferences.edit();
            if (editor != null) {
                editor.putString(key, value);
                return editor.commit();
            }
        }

        return false;
    }

    /**
     * Without a default, a missing key or missing preferences both give "" rather than null.
     */
    public static String getString(Context context, String key) {
        SharedPreferences preferences = getPrefs(context);
        if (preferences != null) {
            return preferences.getString(key, "");
        }
        return "";
    }

    public static boolean getBoolean(Context context, String key, boolean defaultValue) {
        SharedPreferences preferences = getPrefs(context);
        if (preferences != null) {
            return preferences.getBoolean(key, defaultValue);
        }
        return defaultValue;
    }

    public static void putBoolean(Context context, String key, boolean value) {
        if (TextUtils.isEmpty(key)) {
            return;
        }
        SharedPreferences preferences = getPrefs(context);
        if (preferences != null) {
            SharedPreferences.Editor editor = preferences.edit();
            if (editor != null) {
                editor.putBoolean(key, value);
                editor.commit();
            }
        }
    }

    /**
     * The result is a boxed Integer, but every path here autoboxes an int, so it is not null.
     */
    public static Integer getInt(Context context, String key, int defaultValue) {
        SharedPreferences preferences = getPrefs(context);
        if (preferences != null) {
            return preferences.getInt(key, defaultValue);
        }
        return defaultValue;
    }

    public static void putInt(Context context, String key, int value) {
        if (!TextUtils.isEmpty(key)) {
            SharedPreferences preferences = getPrefs(context);
            if (preferences != null) {
                SharedPreferences.Editor editor = preferences.edit();
                if (editor != null) {
                    editor.putInt(key, value);
                    editor.commit();
                }
            }
        }

    }

    /**
     * A null or empty key is ignored. Otherwise the removal is committed synchronously in the same
     * chained call.
     */
    public static void remove(Context context, String key) {
        if (TextUtils.isEmpty(key)) {
            return;
        }
        SharedPreferences preferences = getPrefs(context);
        if (preferences != null) {
            SharedPreferences.Editor editor = preferences.edit();
            if (editor != null) {
                editor.remove(key).commit();
            }
        }
    }
}
