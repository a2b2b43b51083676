/*
 * Plain record of one ad-garbage entry: id, cache type and its display name, a path and the
 * garbage type, with getters, setters and a full constructor.
 */
package com.cylerix.android.keepsafe.data.model;

public class AdsGarbageModel {
    /**
     * Boxed, so it stays null when the no-argument constructor is used.
     */
    public Long id;
    public String cacheType;
    public String cacheTypeName;
    public String path;
    public String adsGarbageType;

    public String getAdsGarbageType() {
        return this.adsGarbageType;
    }

    public String getCacheType() {
        return this.cacheType;
    }

    public String getCacheTypeName() {
        return this.cacheTypeName;
    }

    public Long getId() {
        return this.id;
    }

    public String getPath() {
        return this.path;
    }

    public void setAdsGarbageType(String adsGarbageType) {
        this.adsGarbageType = adsGarbageType;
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

    public void setPath(String path) {
        this.path = path;
    }

    public AdsGarbageModel(Long id, String cacheType, String cacheTypeName, String path, String adsGarbageType) {
        this.id = id;
        this.cacheType = cacheType;
        this.cacheTypeName = cacheTypeName;
        this.path = path;
        this.adsGarbageType = adsGarbageType;
    }

    public AdsGarbageModel() {
    }

    /**
     * Joins three fields with " : ", leaving out id and garbage type; cacheType "a", name "b" and
     * path "/x" give "a : b : /x", and a null field prints as "null".
     */
    public String toDataString() {
        return this.cacheType + " : " + this.cacheTypeName + " : " + this.path;
    }
}
