package app.util2;

import android.text.TextUtils;

import java.lang.reflect.Method;

public class SystemPropertyUtils {

    public static final Method systemPropertyGetMethod = findGetMethod(loadClassSafely("android.os.SystemProperties"));

    public static Class<?> loadClassSafely(String className) {
        try {
            Class<?> loadedClass = Class.forName(className);
            if (loadedClass == null)
                throw new ClassNotFoundException();
            return loadedClass;
        } catch (ClassNotFoundException ex) {
            try {
                return ClassLoader.getSystemClassLoader().loadClass(className);
            } catch (ClassNotFoundException e) {
                return null;
            }
        }
    }

    public static String getSystemProperty(String key, String defaultValue) {
        if (systemPropertyGetMethod != null) {
            try {
                return defaultIfNull(getNonEmptyProperty((String) systemPropertyGetMethod.invoke(null, key)), defaultValue);
            } catch (Exception ex) {}
        }
        return defaultValue;
    }

    public static String getNonEmptyProperty(String s) {
        String p = trim(s);
        return TextUtils.isEmpty(p)?null:p;
    }

    public static Method findGetMethod(Class<?> clazz) {
        if (clazz==null) {
            return null;
        }
        try {
            return clazz.getMethod("get", String.class);
        } catch (Exception ex) {
            return null;
        }
    }

    public static String trim(String str) {
        return str == null ? null : str.trim();
    }

    public static String defaultIfNull(String str, final String def) {
        return str == null ? def : str;
    }
}
