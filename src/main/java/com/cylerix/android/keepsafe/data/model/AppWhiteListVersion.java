package com.cylerix.android.keepsafe.data.model;

/**
 * Version of the app white list stored locally; -1 when none is stored yet.
 */
public class AppWhiteListVersion {
    public Long id;
    public long version;

    public AppWhiteListVersion() {
    }

    public AppWhiteListVersion(long version) {
        this.version = version;
    }

    public AppWhiteListVersion(Long id, long version) {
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
