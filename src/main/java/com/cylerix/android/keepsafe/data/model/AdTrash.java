/*
 * An ad trash entry: a BaseAdModel with extra garbage-type, cache-type and count fields.
 */
package com.cylerix.android.keepsafe.data.model;

public class AdTrash extends BaseAdModel {
    public String adsGarbageType;
    public String cacheType;
    public int totalCount;

    public String getAdsGarbageType() {
        return this.adsGarbageType;
    }

    public String getCacheType() {
        return this.cacheType;
    }

    public int getTotalCount() {
        return this.totalCount;
    }

    public void setAdsGarbageType(String adsGarbageType) {
        this.adsGarbageType = adsGarbageType;
    }

    public void setCacheType(String cacheType) {
        this.cacheType = cacheType;
    }

    public void setTotalCount(int totalCount) {
        this.totalCount = totalCount;
    }

    /**
     * The no-argument form uses a fixed default name and type 3, while the named form below uses
     * type 33.
     */
    public AdTrash() {
        this.name = "广告垃圾";
        this.type = 3;
    }

    public AdTrash(String name) {
        this.name = name;
        this.type = 33;
    }
}
