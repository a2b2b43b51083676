package com.cylerix.android.keepsafe.data.model;

/**
 * One file or folder found by a junk scan, with its size in bytes.
 */
public class TrashFile {
    public String path;
    public long size;

    public String getPath() {
        return path;
    }

    public long getSize() {
        return size;
    }
}
