package com.cylerix.android.keepsafe.data.model;

/**
 * A junk entry the user chose to keep out of cleaning.
 */
public class TrashWhiteListInfo {
    public Long id;
    public String name;
    public String path;
    public String packageName;
    public String cacheType;
    public int trashType;
    public long timestamp;

    public TrashWhiteListInfo() {
    }

    public TrashWhiteListInfo(Long id, String name, String path, String packageName, String cacheType, int trashType, long timestamp) {
        this.id = id;
        this.name = name;
        this.path = path;
        this.packageName = packageName;
        this.cacheType = cacheType;
        this.trashType = trashType;
        this.timestamp = timestamp;
    }

    public Long getId() {
        return this.id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public String getName() {
        return this.name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getPath() {
        return this.path;
    }

    public void setPath(String path) {
        this.path = path;
    }

    public String getPackageName() {
        return this.packageName;
    }

    public void setPackageName(String packageName) {
        this.packageName = packageName;
    }

    public String getCacheType() {
        return this.cacheType;
    }

    public void setCacheType(String cacheType) {
        this.cacheType = cacheType;
    }

    public int getTrashType() {
        return this.trashType;
    }

    public void setTrashType(int trashType) {
        this.trashType = trashType;
    }

    public long getTimestamp() {
        return this.timestamp;
    }

    public void setTimestamp(long timestamp) {
        this.timestamp = timestamp;
    }
}
