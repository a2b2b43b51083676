/*
 * Aggregates the junk categories found by a scan, plus a RAM figure, so callers can total, clean
 * or list them in one place. Each category field may be null, meaning nothing was found, and every
 * method skips null categories. cleanAll reads each size before cleaning it and then drops the
 * category, so a later getTotalSize no longer counts what was cleaned. getTrashList and remove
 * walk the categories through shared private helpers that take the common BaseTrash type.
 */
package com.cylerix.android.keepsafe.data.model;

import app.base.ui.AppContext;
import app.clean.trash.ScanFlags;
import app.util3.JunkScanner;

import java.util.ArrayList;
import java.util.List;

public class GlobalTrash {
    public long ramSize;
    public AdTotalTrash adTotalTrash;
    public UninstallResidual uninstallResidual;
    public AppCache appCache;
    public UselessApk uselessApk;
    public DCIMThumbnails dcimThumbnails;

    /**
     * Sums the non-null categories plus ramSize; for example ramSize 100 with only appCache at 50
     * gives 150.
     */
    public long getTotalSize() {
        long total = 0L;
        if (adTotalTrash != null) {
            total += adTotalTrash.getTotalSize();
        }
        if (appCache != null) {
            total += appCache.getTotalSize();
        }
        if (uninstallResidual != null) {
            total += uninstallResidual.getTotalSize();
        }
        if (uselessApk != null) {
            total += uselessApk.getTotalSize();
        }
        total += ramSize;
        if (dcimThumbnails != null) {
            total += dcimThumbnails.getTotalSize();
        }
        return total;
    }

    /**
     * Returns the bytes reported before cleaning. With ramSize 100 and appCache 50 it returns 150
     * and leaves ramSize at 0 and appCache null, so calling it again returns 0 for those.
     */
    public long cleanAll(ScanFlags flags) {
        long total = 0;
        if (ramSize > 0) {
            total += ramSize;
            JunkScanner.getInstance().cleanRam(AppContext.getInstance().getApplication());
            ramSize = 0L;
        }
        if (adTotalTrash != null) {
            long cacheSize = adTotalTrash.getTotalSize();
            total += cacheSize;
            adTotalTrash.cleanAll();
            adTotalTrash = null;
        }
        if (uninstallResidual != null) {
            long cacheSize = uninstallResidual.getTotalSize();
            total += cacheSize;
            uninstallResidual.cleanAll();
            uninstallResidual = null;
        }
        if (appCache != null) {
            long cacheSize = appCache.getTotalSize();
            total += cacheSize;
            appCache.cleanAll();
            appCache = null;
        }
        // A null flags object cleans the APK category; only flags with keepCache set keep it, and
        // then it stays counted in getTotalSize.
        if (uselessApk != null && (flags == null || !flags.keepCache)) {
            long cacheSize = uselessApk.getTotalSize();
            total += cacheSize;
            uselessApk.cleanAll();
            uselessApk = null;
        }

        if (dcimThumbnails != null) {
            long cacheSize = dcimThumbnails.getTotalSize();
            total += cacheSize;
            dcimThumbnails.cleanAll();
            dcimThumbnails = null;
        }
        return total;
    }


    /**
     * Paths are added in category order: ads, residual, cache, APK, thumbnails; empty or missing
     * categories add nothing.
     */
    public ArrayList<String> getTrashList() {
        ArrayList<String> list = new ArrayList<>();
        getTrashList(adTotalTrash, list);
        getTrashList(uninstallResidual, list);
        getTrashList(appCache, list);
        getTrashList(uselessApk, list);
        getTrashList(dcimThumbnails, list);
        return list;
    }

    /**
     * RAM is only reset when isClearRam is true, because the path list says nothing about memory.
     */
    public void remove(List<String> list, boolean isClearRam) {
        remove(adTotalTrash, list);
        remove(uninstallResidual, list);
        remove(appCache, list);
        remove(uselessApk, list);
        remove(dcimThumbnails, list);
        if (isClearRam) {
            ramSize = 0;
        }
    }

    private void getTrashList(BaseTrash baseTrash, List<String> list) {
        if (baseTrash == null) {
            return;
        }
        List<TrashFile> files = baseTrash.getFileList();
        if (files == null || files.isEmpty()) {
            return;
        }

        for (TrashFile file : files) {
            list.add(file.path);
        }
    }

    /**
     * Leaves the matching to each category's own remove, passing it the same list.
     */
    private void remove(BaseTrash baseTrash, List<String> list) {
        if (baseTrash == null) {
            return;
        }
        baseTrash.remove(list);
    }
}
