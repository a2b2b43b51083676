package com.cylerix.android.keepsafe.data.model;

/**
 * A path kept out of junk cleaning.
 */
public class WhiteListModel {
    public Long id;
    public String path;

    public WhiteListModel() {
    }

    public WhiteListModel(Long id, String path) {
        this.id = id;
        this.path = path;
    }

    public Long getId() {
        return this.id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public String getPath() {
        return this.path;
    }

    public void setPath(String path) {
        this.path = path;
    }
}
