/*
 * Holds an ad-garbage library as a two-level string-keyed map of path lists, with version fields
 * and a latest flag.
 */
package com.cylerix.android.keepsafe.data.model;

import android.util.ArrayMap;

import java.util.List;

public class AdsGarbageConfigModel {
    public ArrayMap<String, ArrayMap<String, List<String>>> library;
    public long loacl_version;
    public long version;
    public boolean is_latest;
}
