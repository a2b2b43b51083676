/*
 * One named, typed group of ad trash files with a running total size. add appends a file and adds
 * its size to the total. countTotalSize raises the total without adding a file. remove drops one
 * file by path and subtracts its size.
 */
package com.cylerix.android.keepsafe.data.model;

import android.text.TextUtils;

import com.pelrivik.android.base.BaseModel;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public class BaseAdModel extends BaseModel {
    public String name;
    public int type;
    public long totalSize;

    public List<TrashFile> fileList;

    public void add(TrashFile trashFile) {
        if (trashFile == null) {
            return;
        }
        if (fileList == null) {
            fileList = new ArrayList<>();
        }
        fileList.add(trashFile);

        totalSize += trashFile.size;
    }

    /**
     * Adds to the total without a file, so the total can differ from the sum of fileList sizes.
     */
    public void countTotalSize(long addSize) {
        totalSize += addSize;
    }

    /**
     * Creates the list on first use, so this never returns null.
     */
    public List<TrashFile> getFileList() {
        if (fileList == null) {
            fileList = new ArrayList<>();
        }
        return fileList;
    }

    public long getTotalSize() {
        return totalSize;
    }


    public void remove(String path) {
        if (fileList == null) {
            return;
        }

        Iterator<TrashFile> iterator = fileList.iterator();
        while (iterator.hasNext()) {
            TrashFile trashFile = iterator.next();
            if (TextUtils.equals(path, trashFile.path)) {
                totalSize -= trashFile.size;
                iterator.remove();
                // Stops at the first match, so duplicate paths need one call each.
                break;
            }
        }
    }

    public String getName() {
        return name;
    }

    public int getType() {
        return type;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setType(int type) {
        this.type = type;
    }
}
