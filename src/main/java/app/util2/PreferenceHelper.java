package app.util2;

import android.content.Context;
import android.content.SharedPreferences;

import com.google.gson.Gson;

import java.util.HashSet;
import java.util.Set;

public class PreferenceHelper {
    private static final String SP_NAME = "keep_safe_preferences";
    public static final PreferenceHelper instance = new PreferenceHelper();
    private static SharedPreferences sp;
    protected final Gson gson = new Gson();

    public static PreferenceHelper getInstance() {
        return instance;
    }

    public static PreferenceHelper getDefault() {
        return instance;
    }

    public static PreferenceHelper get() {
        return instance;
    }

    public static boolean hasPrivacyFlag(Context context) {
        return context.getSharedPreferences(SP_NAME, Context.MODE_PRIVATE).contains("is_agreed_privacy_policy");
    }

    public void init(Context context) {
        sp = context.getSharedPreferences(SP_NAME, Context.MODE_PRIVATE);
    }

    protected SharedPreferences getPreferences() {
        return sp;
    }

    public boolean getBoolean(String key, boolean defValue) {
        return sp.getBoolean(key, defValue);
    }

    public boolean get(String key, boolean defValue) {
        return getBoolean(key, defValue);
    }

    public void putBoolean(String key, boolean value) {
        sp.edit().putBoolean(key, value).apply();
    }

    public void setBoolean(String key, boolean value) {
        putBoolean(key, value);
    }

    public void storeBoolean(String key, boolean value) {
        putBoolean(key, value);
    }

    public int getInt(String key) {
        return getInt(key, 0);
    }

    public int getInt(String key, int defValue) {
        return sp.getInt(key, defValue);
    }

    public void putInt(String key, int value) {
        sp.edit().putInt(key, value).apply();
    }

    public long getLong(String key, long defValue) {
        return sp.getLong(key, defValue);
    }

    public long readLong(String key, long defValue) {
        return getLong(key, defValue);
    }

    public long loadLong(String key, long defValue) {
        return getLong(key, defValue);
    }

    public void putLong(String key, long value) {
        sp.edit().putLong(key, value).apply();
    }

    public void setLong(String key, long value) {
        putLong(key, value);
    }

    public void saveLong(String key, long value) {
        putLong(key, value);
    }

    public String getString(String key, String defValue) {
        return sp.getString(key, defValue);
    }

    public String get(String key, String defValue) {
        return getString(key, defValue);
    }

    public void putString(String key, String value) {
        sp.edit().putString(key, value).apply();
    }

    public void setString(String key, String value) {
        putString(key, value);
    }

    public void saveString(String key, String value) {
        putString(key, value);
    }

    public Set<String> getStringSet(String key) {
        return sp.getStringSet(key, new HashSet<String>());
    }

    public void putStringSet(String key, Set<String> value) {
        sp.edit().putStringSet(key, value).apply();
    }

    public <T> T getObject(String key, Class<T> clazz) {
        String json = sp.getString(key, null);
        if (json == null) return null;
        return gson.fromJson(json, clazz);
    }

    public <T> T get(String key, Class<T> clazz) {
        return getObject(key, clazz);
    }

    public void putObject(String key, Object value) {
        if (value == null) {
            remove(key);
            return;
        }
        putString(key, gson.toJson(value));
    }

    public void remove(String key) {
        sp.edit().remove(key).apply();
    }
}
