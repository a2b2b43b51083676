/*
 * Record of one whitelisted package name with a nullable boxed id, getters, setters and two
 * constructors.
 */
package com.cylerix.android.keepsafe.data.model;

public class AppWhiteListModel {
    public Long id;
    public String pkg_name;

    public Long getId() {
        return this.id;
    }

    public String getPkg_name() {
        return this.pkg_name;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public void setPkg_name(String pkg_name) {
        this.pkg_name = pkg_name;
    }

    public AppWhiteListModel(Long id, String pkg_name) {
        this.id = id;
        this.pkg_name = pkg_name;
    }

    public AppWhiteListModel() {
    }
}
