package com.android.skyunion.statistics.model;

import android.util.ArrayMap;

import java.util.List;

/**
 * Events kept from upload: library "1" holds blocked event ids as keys, library "2" maps an event
 * id to its blocked sub behavior ids.
 */
public class UpEventBlackListConfig {
    public long version;
    public long loacl_version;
    public boolean is_latest;
    public ArrayMap<String, ArrayMap<String, List<String>>> library;
}
