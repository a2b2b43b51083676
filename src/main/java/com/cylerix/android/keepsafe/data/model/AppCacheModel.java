/*
 * Plain record of one app cache entry: package name, cache type and its display name, and a path,
 * with a nullable boxed id, getters, setters and a full constructor.
 */
package com.cylerix.android.keepsafe.data.model;

public class AppCacheModel {
    public Long id;
    public String packageName;
    public String cacheType;
    public String cacheTypeName;
    public String path;

    public String getCacheType() {
        return this.cacheType;
    }

    public String getCacheTypeName() {
        return this.cacheTypeName;
    }

    public Long getId() {
        return this.id;
    }

    public String getPackageName() {
        return this.packageName;
    }

    public String getPath() {
        return this.path;
    }

    public void setCacheType(String cacheType) {
        this.cacheType = cacheType;
    }

    public void setCacheTypeName(String cacheTypeName) {
        this.cacheTypeName = cacheTypeName;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public void setPackageName(String packageName) {
        this.packageName = packageName;
    }

    public void setPath(String path) {
        this.path = path;
    }

    public AppCacheModel(Long id, String packageName, String cacheType,
                         String cacheTypeName, String path) {
        this.id = id;
        this.packageName = packageName;
        this.cacheType = cacheType;
        this.cacheTypeName = cacheTypeName;
        this.path = path;
    }

    public AppCacheModel() {
    }

    /**
     * Joins four fields with " : " and leaves out the id; package "p", type "t", name "n" and path
     * "/c" give "p : t : n : /c", and null fields print as "null".
     */
    public String toCacheString() {
        return this.packageName + " : " + this.cacheType + " : " + this.cacheTypeName + " : " + this.path;
    }
}
