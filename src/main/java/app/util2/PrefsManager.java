package app.util2;

/**
 * The same preference store as PreferenceHelper, with the value-typed put and get.
 */
public class PrefsManager extends PreferenceHelper {
    public static final PrefsManager instance = new PrefsManager();
    public static boolean isNewStyle = false;

    public static PrefsManager getInstance() {
        return instance;
    }

    public void put(String key, Object value) {
        if (value == null) {
            remove(key);
        } else if (value instanceof Boolean) {
            putBoolean(key, (Boolean) value);
        } else if (value instanceof Integer) {
            putInt(key, (Integer) value);
        } else if (value instanceof Long) {
            putLong(key, (Long) value);
        } else if (value instanceof Float) {
            putFloat(key, (Float) value);
        } else if (value instanceof String) {
            putString(key, (String) value);
        } else {
            putObject(key, value);
        }
    }

    public float getFloat(String key, float defValue) {
        return getPreferences().getFloat(key, defValue);
    }

    public void putFloat(String key, float value) {
        getPreferences().edit().putFloat(key, value).apply();
    }

    public void setInt(String key, int value) {
        putInt(key, value);
    }

    public boolean getBooleanValue(String key, boolean defValue) {
        return getBoolean(key, defValue);
    }

    public void setBooleanValue(String key, boolean value) {
        putBoolean(key, value);
    }

    public long getLongValue(String key, long defValue) {
        return getLong(key, defValue);
    }
}
