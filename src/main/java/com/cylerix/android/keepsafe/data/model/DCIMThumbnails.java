/*
 * Trash group that holds at most one file. getFileList wraps it in a one-element list, and
 * getTotalSize reports its size, or 0 when there is no file.
 */
package com.cylerix.android.keepsafe.data.model;

import android.text.TextUtils;

import java.util.ArrayList;
import java.util.List;

public class DCIMThumbnails extends BaseTrash {

    public TrashFile trashFile;

    public TrashFile getFile() {
        return trashFile;
    }

    public void setFile(TrashFile file) {
        this.trashFile = file;
    }

    @Override
    public List<TrashFile> getFileList() {
        // Null rather than an empty list when there is no file, which leaves BaseTrash.cleanAll
        // nothing to delete.
        if (trashFile == null) {
            return null;
        }
        List<TrashFile> fileList = new ArrayList<>();
        fileList.add(trashFile);
        return fileList;
    }

    @Override
    public long getTotalSize() {
        return trashFile != null ? trashFile.size : 0;
    }

    @Override
    public void remove(List<String> paths) {
        if (trashFile == null || paths == null || paths.isEmpty()) {
            return;
        }
        // Any matching path clears the single file, and the remaining paths are ignored.
        for (String path : paths) {
            if (TextUtils.equals(path, trashFile.path)) {
                trashFile = null;
                return;
            }
        }

    }

    @Override
    public void cleanAll() {
        // Runs before trashFile is cleared, since afterwards getFileList returns null and nothing
        // would be deleted.
        super.cleanAll();
        trashFile = null;
    }
}
