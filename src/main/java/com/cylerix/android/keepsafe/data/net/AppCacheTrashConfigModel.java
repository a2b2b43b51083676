/*
 * Holds a cache-cleaning rule library as two levels of string-keyed maps to string lists, with
 * version fields.
 */
package com.cylerix.android.keepsafe.data.net;

import android.util.ArrayMap;

import java.util.List;

/**
 * 缓存文件规则库
 */
public class AppCacheTrashConfigModel {
    public ArrayMap<String, ArrayMap<String, List<String>>> library;
    public long version;
    public long loacl_version;//缓存版本
    public boolean is_latest;
}
