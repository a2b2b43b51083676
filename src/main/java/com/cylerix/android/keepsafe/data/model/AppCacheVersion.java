package com.cylerix.android.keepsafe.data.model;

/**
 * Version of the app cache paths stored locally; -1 when none is stored yet. Also the body of the config requests.
 */
public class AppCacheVersion {
    public Long id;
    public long version;

    public AppCacheVersion() {
    }

    public AppCacheVersion(long version) {
        this.version = version;
    }

    public AppCacheVersion(Long id, long version) {
        this.id = id;
        this.version = version;
    }

    public Long getId() {
        return this.id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public long getVersion() {
        return this.version;
    }

    public void setVersion(long version) {
        this.version = version;
    }
}
