/*
 * Static key-value store over the default MMKV instance, with typed getters and setters that never
 * throw: write failures are ignored and read failures return the caller's default. MMKV is
 * initialized once through init. Every access first retries init with the saved context if
 * initialization has not yet succeeded. Objects are stored as JSON strings through
 * SoftInstanceHolder.
 */
package d.b.a.storage;

import android.content.Context;

import com.tencent.mmkv.MMKV;

import ads.helper.SoftInstanceHolder;
import app.version.AppVersionHelper;

import java.util.concurrent.atomic.AtomicBoolean;

public class KvStore {
    public static final AtomicBoolean initialized = new AtomicBoolean(false);
    public static Context appContext;

    /**
     * Should be called with a context before the first read or write, since getMmkv retries with
     * the context saved here. A failed MMKV.initialize leaves the flag false, so the next access
     * tries again.
     */
    public static synchronized void init(Context contect) {
        // The lock lets only one caller initialize at a time; the flag is set once MMKV is ready.
        if (!initialized.get()) {
            appContext = AppVersionHelper.getAppContext(contect);
            try {
                MMKV.initialize(appContext);
                initialized.set(true);
            } catch (Throwable e) {
                initialized.set(false);
            }
        }
    }

    /**
     * Retries init if needed, then returns MMKV's default instance; if init still failed,
     * defaultMMKV may throw, which the callers below catch.
     */
    public static MMKV getMmkv() {
        if (!initialized.get()) {
            KvStore.init(appContext);
        }
        return MMKV.defaultMMKV();
    }

    public static void putString(String key, String value) {
        try {
            getMmkv().encode(key, value);
        } catch (Exception ignored) {
        }
    }

    public static String getString(String key, String def) {
        try {
            return getMmkv().decodeString(key, def);
        } catch (Exception e) {
            return def;
        }
    }

    public static void putLong(String key, long value) {
        try {
            getMmkv().encode(key, value);
        } catch (Exception ignored) {
        }
    }

    public static long getLong(String key, long def) {
        try {
            return getMmkv().decodeLong(key, def);
        } catch (Exception e) {
            return def;
        }
    }

    public static void putDouble(String key, double value) {
        try {
            getMmkv().encode(key, value);
        } catch (Exception ignored) {
        }
    }

    public static double getDouble(String key, double def) {
        try {
            return getMmkv().decodeDouble(key, def);
        } catch (Exception e) {
            return def;
        }
    }

    public static void putInt(String key, int value) {
        try {
            getMmkv().encode(key, value);
        } catch (Exception ignored) {
        }
    }

    public static int getInt(String key, int def) {
        try {
            return getMmkv().decodeInt(key, def);
        } catch (Exception e) {
            return def;
        }
    }

    /**
     * A null bean removes the key instead of storing anything, so a later getObject finds no
     * stored value.
     */
    public static <T> void putObject(String key, T bean) {
        try {
            if (bean == null) {
                getMmkv().remove(key);
            } else {
                String string = SoftInstanceHolder.getInstance().toJson(bean);
                putString(key, string);
            }
        } catch (Exception ignored) {
        }
    }

    /**
     * Reads the JSON string and parses it into clz; any exception during the read or the parse
     * yields null.
     */
    public static <T> T getObject(String key, Class<T> clz) {
        try {
            String string = getString(key, "");
            return SoftInstanceHolder.getInstance().fromJson(string,clz);
        } catch (Exception e) {
            return null;
        }
    }
}
