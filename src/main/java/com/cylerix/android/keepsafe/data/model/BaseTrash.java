/*
 * Common base for trash groups. Subclasses supply their files, total size and path removal.
 * cleanAll deletes each listed file through the JunkScanner singleton.
 */
package com.cylerix.android.keepsafe.data.model;

import android.text.TextUtils;

import com.pelrivik.android.base.BaseModel;

import app.util3.JunkScanner;

import java.util.List;

public abstract class BaseTrash extends BaseModel {

    public abstract List<TrashFile> getFileList();

    public abstract long getTotalSize();

    public abstract void remove(List<String> paths);

    public void cleanAll() {
        List<TrashFile> fileList = getFileList();
        if (fileList == null || fileList.isEmpty()) {
            return;
        }

        for (TrashFile file : fileList) {
            // Null or empty paths are skipped rather than passed to the scanner.
            if (TextUtils.isEmpty(file.path)) {
                continue;
            }
            JunkScanner.getInstance().deletePathSize(file.path);
        }
    }
}
