package com.pelrivik.android.base.utils;

import android.text.TextUtils;

import app.util2.SystemPropertyUtils;

public class RomUtils {

    public static String getSystemProperty(String key) {
        return SystemPropertyUtils.getSystemProperty(key, null);
    }

    public static boolean isMiui() {
        return !TextUtils.isEmpty(getSystemProperty("ro.miui.ui.version.name"));
    }
}
