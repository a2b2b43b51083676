/*
 * Holds one large file's path, size and optional APK details, and compares by size so sorting
 * gives smallest first.
 */
package com.cylerix.android.keepsafe.data.model;

public class LargeFileBean implements Comparable<LargeFileBean>{
    public String path;
    public long size;
    public ApkInfo apkInfo;


    @Override
    public int compareTo(LargeFileBean o) {
        return this.size < o.size ? -1 : (this.size > o.size) ? 1 : 0;
    }
}
