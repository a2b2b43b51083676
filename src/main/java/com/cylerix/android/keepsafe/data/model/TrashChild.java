/*
 * Row model for one junk entry in a cleaning list, holding what it points to (package, path, file
 * list, APK details, icon) and its selection state for the UI. size is the entry's full size, and
 * chooseSize tracks how much of it is currently chosen. setSize sets both to the same value, after
 * which addChooseSize and remChooseSize adjust only chooseSize.
 */
package com.cylerix.android.keepsafe.data.model;

import java.util.List;

public class TrashChild extends BaseTrashModel {

    public String packageName;
    public String path;
    public String name;
    public long size;
    public String cacheType;
    public String desc;
    /**
     * status starts at 2 unless setStatus changes it.
     */
    public int status = 2;
    public String adsGarbageType;
    public List<String> fileList;
    public byte[] icon;
    /**
     * Only changed through setChooseSize, setSize, addChooseSize and remChooseSize; none of them
     * clamps it to the range 0 to size.
     */
    public long chooseSize;
    public boolean isExpand = false; //是否展开
    public boolean isSelect; //是否勾选
    public ApkInfo apkInfo;

    public int totalCount;
    public List<TrasjChildDetails> details;

    public int trashType;

    /**
     * For example after setSize(500) and remChooseSize(200), chooseSize is 300; addChooseSize(200)
     * brings it back to 500.
     */
    public void addChooseSize(long chooseSize) {
        this.chooseSize += chooseSize;
    }

    public String getAdsGarbageType() {
        return adsGarbageType;
    }

    public ApkInfo getApkInfo() {
        return apkInfo;
    }

    public String getCacheType() {
        return cacheType;
    }

    public long getChooseSize() {
        return chooseSize;
    }

    public String getDesc() {
        return desc;
    }

    public List<TrasjChildDetails> getDetails() {
        return details;
    }

    public List<String> getFileList() {
        return fileList;
    }

    public byte[] getIcon() {
        return icon;
    }

    public String getName() {
        return name;
    }

    public String getPackageName() {
        return packageName;
    }

    public String getPath() {
        return path;
    }

    public long getSize() {
        return size;
    }

    public int getStatus() {
        return status;
    }

    public int getTotalCount() {
        return totalCount;
    }

    public int getTrashType() {
        return trashType;
    }

    public boolean isExpand() {
        return isExpand;
    }

    public boolean isSelect() {
        return isSelect;
    }

    public void remChooseSize(long chooseSize) {
        this.chooseSize -= chooseSize;
    }

    public void setAdsGarbageType(String adsGarbageType) {
        this.adsGarbageType = adsGarbageType;
    }

    public void setApkInfo(ApkInfo apkInfo) {
        this.apkInfo = apkInfo;
    }

    public void setCacheType(String cacheType) {
        this.cacheType = cacheType;
    }

    public void setChooseSize(long chooseSize) {
        this.chooseSize = chooseSize;
    }

    public void setDesc(String desc) {
        this.desc = desc;
    }

    public void setDetails(List<TrasjChildDetails> details) {
        this.details = details;
    }

    public void setExpand(boolean isExpand) {
        this.isExpand = isExpand;
    }

    public void setFileList(List<String> fileList) {
        this.fileList = fileList;
    }

    public void setIcon(byte[] icon) {
        this.icon = icon;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setPackageName(String packageName) {
        this.packageName = packageName;
    }

    public void setPath(String path) {
        this.path = path;
    }

    public void setSelect(boolean isSelect) {
        this.isSelect = isSelect;
    }

    /**
     * Also resets chooseSize to the full size, discarding any earlier add or remove adjustments,
     * so call it before those adjustments, not after.
     */
    public void setSize(long size) {
        this.size = size;
        this.chooseSize = size;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public void setTotalCount(int totalCount) {
        this.totalCount = totalCount;
    }

    public void setTrashType(int trashType) {
        this.trashType = trashType;
    }
}
