package com.pelrivik.android.base.model;

import android.content.pm.ApplicationInfo;
import android.graphics.drawable.Drawable;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * An installed app as the junk scan sees it: its package and name, where its external data lies,
 * and the cache found for it. As the "system cache" entry it holds the per-app caches.
 */
public class AppInfo implements Serializable {
    private String packageName;
    private String name;
    private boolean isSys;
    private int type;
    private long cacheSize;
    private String externalPath;
    private String cachePath;
    private List<String> cachePathList = new ArrayList<>();
    private List<SystemCache> sysCacheList = new ArrayList<>();
    private transient ApplicationInfo applicationInfo;
    private transient Drawable drawable;

    public String getPackageName() {
        return packageName;
    }

    public void setPackageName(String packageName) {
        this.packageName = packageName;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public boolean isSys() {
        return isSys;
    }

    public void setSys(boolean sys) {
        isSys = sys;
    }

    /** 0 for the system cache entry, 1 for an app's own cache. */
    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public long getCacheSize() {
        return cacheSize;
    }

    public void setCacheSize(long cacheSize) {
        this.cacheSize = cacheSize;
    }

    public void addCacheSize(long size) {
        this.cacheSize += size;
    }

    /** The app's folder under Android/data on the external storage. */
    public String getExternalPath() {
        return externalPath;
    }

    public void setExternalPath(String externalPath) {
        this.externalPath = externalPath;
    }

    public String getCachePath() {
        return cachePath;
    }

    public void setCachePath(String cachePath) {
        this.cachePath = cachePath;
    }

    public List<String> getCachePathList() {
        return cachePathList;
    }

    public void setCachePathList(List<String> cachePathList) {
        this.cachePathList = cachePathList;
    }

    public List<SystemCache> getSysCacheList() {
        return sysCacheList;
    }

    public void setSysCacheList(List<SystemCache> sysCacheList) {
        this.sysCacheList = sysCacheList;
    }

    public ApplicationInfo getApplicationInfo() {
        return applicationInfo;
    }

    public void setApplicationInfo(ApplicationInfo applicationInfo) {
        this.applicationInfo = applicationInfo;
    }

    public Drawable getDrawable() {
        return drawable;
    }

    public void setDrawable(Drawable drawable) {
        this.drawable = drawable;
    }
}
