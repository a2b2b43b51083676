/*
 * Groups ad trash entries (BaseAdModel) under one BaseTrash, flattening their file lists, summing
 * their sizes and passing each removal to every entry. The list is created on the first add.
 * cleanAll first lets the base class delete every listed path, then drops the list.
 */
package com.cylerix.android.keepsafe.data.model;

import java.util.ArrayList;
import java.util.List;

public class AdTotalTrash extends BaseTrash {
    public List<BaseAdModel> adList;

    public List<BaseAdModel> getAdList() {
        return adList;
    }

    public void addAdTrash(BaseAdModel baseAdModel) {
        if (baseAdModel == null) {
            return;
        }

        if (adList == null) {
            adList = new ArrayList<>();
        }

        adList.add(baseAdModel);
    }

    @Override
    public List<TrashFile> getFileList() {
        // Returns null rather than an empty list when there are no ads; BaseTrash.cleanAll treats
        // null as nothing to delete.
        if (adList == null || adList.isEmpty()) {
            return null;
        }

        List<TrashFile> fileList = new ArrayList<>();
        for (BaseAdModel ad : adList) {
            if (ad.getFileList() != null) {
                fileList.addAll(ad.getFileList());
            }
        }
        return fileList;
    }

    @Override
    public long getTotalSize() {
        long totalSize = 0;
        if (adList != null) {
            for (BaseAdModel ad : adList) {
                totalSize += ad.getTotalSize();
            }
        }
        return totalSize;
    }

    @Override
    public void remove(List<String> paths) {
        if (adList == null || adList.isEmpty() || paths == null || paths.isEmpty()) {
            return;
        }
        // Each path is offered to every ad, and each ad drops at most its first file with that
        // path.
        for (String path : paths) {
            for (BaseAdModel ad : adList) {
                ad.remove(path);
            }
        }
    }

    @Override
    public void cleanAll() {
        // Must run before the list is cleared, because the base class reads getFileList, which
        // returns null once adList is gone, and then nothing would be deleted.
        super.cleanAll();
        if (adList != null) {
            adList.clear();
            adList = null;
        }
    }
}
