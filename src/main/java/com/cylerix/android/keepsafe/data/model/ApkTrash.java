/*
 * Pairs a list of ApkInfo entries with a size; the size is set by the caller and is not computed
 * from the list.
 */
package com.cylerix.android.keepsafe.data.model;

import java.util.List;

public class ApkTrash {
    public long size;
    public List<ApkInfo> fileList;

    public long getSize() {
        return size;
    }

    public void setSize(long size) {
        this.size = size;
    }

    public List<ApkInfo> getFileList() {
        return fileList;
    }

    public void setFileList(List<ApkInfo> fileList) {
        this.fileList = fileList;
    }
}
