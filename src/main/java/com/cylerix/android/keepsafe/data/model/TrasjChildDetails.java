package com.cylerix.android.keepsafe.data.model;

import android.graphics.drawable.Drawable;

/**
 * One entry under a junk child: trash type 0 is an app's own data, any other type a cache
 * folder labelled by its cache type.
 */
public class TrasjChildDetails {
    public int trashType;
    public String name;
    public String packageName;
    public String cacheType;
    public String cacheTypeName;
    public String path;
    public long size;
    public boolean select;
    public Drawable icon;

    public int getTrashType() {
        return trashType;
    }

    public String getName() {
        return name;
    }

    public String getPackageName() {
        return packageName;
    }

    public String getCacheType() {
        return cacheType;
    }

    public String getCacheTypeName() {
        return cacheTypeName;
    }

    public String getPath() {
        return path;
    }

    public long getSize() {
        return size;
    }

    public boolean isSelect() {
        return select;
    }

    public void setSelect(boolean select) {
        this.select = select;
    }
}
