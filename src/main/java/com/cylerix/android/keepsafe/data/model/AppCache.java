/*
 * Collects per-app cache trash. Each app's info is wrapped in a TmpAppInfo together with its cache
 * files and their total size. add builds entries from file lists, while addSysCache builds entries
 * sized from the app info's own cache size, with no file list. getFileList flattens the files and
 * getTotalSize sums the entry sizes. remove strips matching paths from each app's cache-path list
 * and file list and keeps the sizes in step. cleanAll deletes through the base class and then
 * discards the list.
 */
package com.cylerix.android.keepsafe.data.model;

import android.text.TextUtils;

import com.pelrivik.android.base.BaseModel;
import com.pelrivik.android.base.utils.L;

import app.util2.StorageUtils;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public class AppCache extends BaseTrash {
    /**
     * Inner class with a private constructor, so only AppCache creates these entries.
     */
    public class TmpAppInfo extends BaseModel {
        public com.pelrivik.android.base.model.AppInfo appInfo;
        public List<TrashFile> fileList;
        public long size;

        private TmpAppInfo() {
        }
    }

    /**
     * Created eagerly, so it is null only after cleanAll.
     */
    public List<TmpAppInfo> appList = new ArrayList<>();

    public AppCache() {
    }

    public void add(com.pelrivik.android.base.model.AppInfo appInfo, List<TrashFile> fileList) {
        // Rejects empty lists, so every entry made here has at least one file.
        if (appInfo == null || fileList == null || fileList.isEmpty()) {
            return;
        }

        long totalSize = 0;
        // Files of 100 and 250 bytes give a size of 350.
        for (TrashFile trashFile : fileList) {
            totalSize += trashFile.size;
        }

        TmpAppInfo dao = new TmpAppInfo();
        dao.appInfo = appInfo;
        dao.size = totalSize;
        dao.fileList = fileList;

        appList.add(dao);
    }

    public void addSysCache(com.pelrivik.android.base.model.AppInfo appInfo) {
        TmpAppInfo dao = new TmpAppInfo();
        dao.appInfo = appInfo;
        // The entry gets no fileList, so its size counts in getTotalSize but adds nothing to
        // getFileList or to the deletions in cleanAll. remove also skips it before any size
        // change.
        dao.size = appInfo.getCacheSize();
        L.d("TRASH_TYPE_SYSTEM_CACHE addSysCache totalSize = " + StorageUtils.formatSize(dao.size));

        appList.add(dao);
    }

    @Override
    public List<TrashFile> getFileList() {
        if (appList == null || appList.isEmpty()) {
            return null;
        }

        List<TrashFile> fileList = new ArrayList<>();
        for (TmpAppInfo tmpAppInfo : appList) {
            if (tmpAppInfo.fileList == null) {
                continue;
            }
            fileList.addAll(tmpAppInfo.fileList);
        }
        return fileList;
    }

    @Override
    public long getTotalSize() {
        long totalSize = 0;
        if (appList != null) {
            for (TmpAppInfo tmpAppInfo : appList) {
                totalSize += tmpAppInfo.size;
            }
        }
        return totalSize;
    }

    @Override
    public void remove(List<String> paths) {
        if (appList == null || appList.isEmpty() || paths == null || paths.isEmpty()) {
            return;
        }

        // The continue below moves on to the next path at the first matching file, so the paths after
        // it are still processed.
        pathLoop:
        for (String path : paths) {
            for (TmpAppInfo tmpAppInfo : appList) {
                // Runs for every app visited before the file-list check, so the matching cache
                // path is dropped even from entries without files.
                remove(path, tmpAppInfo.appInfo.getCachePathList());
                if (tmpAppInfo.fileList == null) {
                    continue;
                }

                Iterator<TrashFile> iterator = tmpAppInfo.fileList.iterator();
                while (iterator.hasNext()) {
                    TrashFile trashFile = iterator.next();
                    if (TextUtils.equals(path, trashFile.path)) {
                        // The reduced size is written back into the app info, so its cache size
                        // stays equal to the entry size.
                        tmpAppInfo.size -= trashFile.size;
                        tmpAppInfo.appInfo.setCacheSize(tmpAppInfo.size);
                        iterator.remove();
                        // This jump also skips the remaining apps, so a path present in two apps'
                        // file lists is taken only from the first.
                        continue pathLoop;
                    }
                }
            }
        }
    }

    /**
     * Removes only the first equal entry, in place, from the app info's own list.
     */
    private void remove(String path, List<String> paths) {
        if (paths == null || paths.isEmpty()) {
            return;
        }
        Iterator<String> iterator = paths.iterator();
        while (iterator.hasNext()) {
            if (TextUtils.equals(path, iterator.next())) {
                iterator.remove();
                return;
            }
        }
    }

    /**
     * Returns an empty list rather than null, unlike getFileList.
     */
    public List<com.pelrivik.android.base.model.AppInfo> getCacheApps() {
        if (appList == null || appList.isEmpty()) {
            return new ArrayList<>();
        }

        List<com.pelrivik.android.base.model.AppInfo> appInfoList = new ArrayList<>();
        for (TmpAppInfo tmpAppInfo : appList) {
            appInfoList.add(tmpAppInfo.appInfo);
        }
        return appInfoList;
    }

    @Override
    public void cleanAll() {
        // Must run before appList is cleared, since the base class gets the files to delete from
        // getFileList.
        super.cleanAll();
        if (appList != null) {
            appList.clear();
            appList = null;
        }
    }
}
