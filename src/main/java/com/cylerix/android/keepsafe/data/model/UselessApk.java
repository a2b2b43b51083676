/*
 * Collects ApkInfo entries and keeps a running total of their sizes. add and setApkList grow or
 * rebuild that total. clean deletes one file from storage, while remove only drops entries from
 * the list, and both subtract the entry's size. getFileList presents the entries as TrashFile
 * objects for callers that work with the shared trash type.
 */
package com.cylerix.android.keepsafe.data.model;

import android.text.TextUtils;

import java.io.File;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

public class UselessApk extends BaseTrash {
    public List<ApkInfo> apkList;
    public long totalSize;
    public Map<String, TrashWhiteListInfo> whiteListMap;

    public void setWhiteListMap(Map<String, TrashWhiteListInfo> whiteListMap) {
        this.whiteListMap = whiteListMap;
    }

    public Map<String, TrashWhiteListInfo> getWhiteListMap() {
        return whiteListMap;
    }

    /**
     * Creates the list on first use, so add works right after construction or after cleanAll.
     */
    public void add(ApkInfo info) {
        if (apkList == null) {
            apkList = new ArrayList<>();
        }
        apkList.add(info);
        totalSize += info.getSize();
    }

    /**
     * An empty path or a missing list does nothing. Otherwise only the first entry whose path
     * matches is deleted and removed.
     */
    public void clean(String path) {
        if (TextUtils.isEmpty(path)) {
            return;
        }
        if (apkList == null) {
            return;
        }
        Iterator<ApkInfo> iterator = apkList.iterator();
        while (iterator.hasNext()) {
            ApkInfo info = iterator.next();
            if (TextUtils.equals(path, info.getPath())) {
                cleanApk(info);
                iterator.remove();
                break;
            }
        }
    }


    private void cleanApk(ApkInfo info) {
        totalSize -= info.getSize();
        File file = new File(info.getPath());
        file.delete();
    }

    @Override
    public void cleanAll() {
        super.cleanAll();
        if (apkList != null) {
            apkList.clear();
            apkList = null;
        }
    }

    public void setApkList(List<ApkInfo> apkList) {
        this.apkList = apkList;
        totalSize = 0;
        if (apkList == null) {
            return;
        }
        for (ApkInfo info : apkList) {
            totalSize += info.getSize();
        }
    }

    public List<ApkInfo> getApkList() {
        // Never returns null: an empty list is created and kept, so callers can add to it
        // directly.
        if (apkList == null) {
            apkList = new ArrayList<>();
        }
        return apkList;
    }

    @Override
    public List<TrashFile> getFileList() {
        // Returns null rather than an empty list when there are no entries.
        if (apkList == null || apkList.isEmpty()) {
            return null;
        }
        // Builds fresh TrashFile copies on each call, so editing the result does not change
        // apkList.
        List<TrashFile> list = new ArrayList<>();
        for (ApkInfo apkInfo : apkList) {
            TrashFile file = new TrashFile();
            file.path = apkInfo.getPath();
            file.size = apkInfo.getSize();
            list.add(file);
        }
        return list;
    }

    @Override
    public long getTotalSize() {
        return totalSize;
    }

    @Override
    public void remove(List<String> removeFiles) {
        if (apkList == null || apkList.isEmpty()) {
            return;
        }
        if (removeFiles == null || removeFiles.isEmpty()) {
            return;
        }

        // Works like clean but leaves files untouched. For example, removing paths [b] from
        // entries a=10 and b=20 drops b and lowers totalSize from 30 to 10.
        for (String file : removeFiles) {
            Iterator<ApkInfo> iterator = apkList.iterator();
            while (iterator.hasNext()) {
                ApkInfo apkInfo = iterator.next();
                if (TextUtils.equals(file, apkInfo.getPath())) {
                    totalSize -= apkInfo.getSize();
                    iterator.remove();
                    break;
                }
            }
        }
    }
}
