/*
 * Tracks leftover files as a list of TrashFile entries plus a cached total of their sizes.
 * setFileList recomputes that total, and remove lowers it as entries are dropped. cleanAll empties
 * and releases the list after the base class's clean.
 */
package com.cylerix.android.keepsafe.data.model;

import android.text.TextUtils;

import java.util.Iterator;
import java.util.List;

public class UninstallResidual extends BaseTrash {
    public List<TrashFile> fileList;
    public long totalSize;

    @Override
    public void cleanAll() {
        super.cleanAll();
        if (fileList != null) {
            fileList.clear();
            fileList = null;
        }

    }

    public void setFileList(List<TrashFile> fileList) {
        this.fileList = fileList;
        // The total is recomputed from scratch, so a null list gives a total of 0.
        totalSize = 0;
        if (fileList == null) {
            return;
        }
        for (TrashFile trashFile : fileList) {
            totalSize += trashFile.size;
        }

    }

    @Override
    public List<TrashFile> getFileList() {
        return fileList;
    }

    @Override
    public long getTotalSize() {
        return totalSize;
    }

    @Override
    public void remove(List<String> removeFiles) {
        if (fileList == null || fileList.isEmpty()) {
            return;
        }
        if (removeFiles == null || removeFiles.isEmpty()) {
            return;
        }

        // Each path removes at most the first entry with an equal path and subtracts its size. A
        // path listed twice removes a second entry only if a second match exists.
        for (String file : removeFiles) {
            Iterator<TrashFile> iterator = fileList.iterator();
            while (iterator.hasNext()) {
                TrashFile trashFile = iterator.next();
                if (TextUtils.equals(file, trashFile.path)) {
                    totalSize -= trashFile.size;
                    iterator.remove();
                    break;
                }
            }
        }
    }
}
