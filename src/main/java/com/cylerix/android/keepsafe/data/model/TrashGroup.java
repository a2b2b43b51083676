/*
 * Holds one group of trash entries for display: its child list, a total size, the size currently
 * chosen, expand and check flags, and integer status and type values. The sizes are running
 * counters. setTotalSize sets both total and chosen, and addChooseSize and remChooseSize then move
 * the chosen amount up or down. Calling setTotalSize again overwrites any earlier changes to
 * chooseSize.
 */
package com.cylerix.android.keepsafe.data.model;

import java.util.List;

public class TrashGroup extends BaseTrashModel {
    public int nameResId;
    public String name;
    public int iconResId;
    public long totalSize;
    public long chooseSize;
    public List<TrashChild> childList;
    public boolean isExpand;
    public boolean isChecked;
    /**
     * Starts at 2 for every new group until setStatus changes it.
     */
    public int status = 2;

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public int type;

    public void setExpand(boolean expand) {
        isExpand = expand;
    }

    public boolean isExpand() {
        return isExpand;
    }

    public boolean isChecked() {
        return isChecked;
    }

    public void setChecked(boolean checked) {
        isChecked = checked;
    }

    public void setNameResId(int nameResId) {
        this.nameResId = nameResId;
    }

    public int getNameResId() {
        return nameResId;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getName() {
        return name;
    }

    public void setIconResId(int iconResId) {
        this.iconResId = iconResId;
    }

    public int getIconResId() {
        return iconResId;
    }

    public long getTotalSize() {
        return totalSize;
    }

    /**
     * Lowers only the total and leaves chooseSize as it was, so callers adjust it separately.
     */
    public void remTotalSize(long totalSize) {
        this.totalSize = this.totalSize - totalSize;
    }

    public long getChooseSize() {
        return chooseSize;
    }

    public void addChooseSize(long chooseSize) {
        this.chooseSize += chooseSize;
    }

    public void remChooseSize(long chooseSize) {
        this.chooseSize -= chooseSize;
    }

    public void setChooseSize(long chooseSize) {
        this.chooseSize = chooseSize;
    }

    public List<TrashChild> getChildList() {
        return childList;
    }

    public void setChildList(List<TrashChild> childList) {
        this.childList = childList;
    }

    /**
     * Also resets the chosen size to the full total. setTotalSize(500) then remChooseSize(200)
     * leaves 300 chosen, and a later setTotalSize(400) makes it 400 again.
     */
    public void setTotalSize(long totalSize) {
        this.totalSize = totalSize;
        chooseSize = totalSize;
    }
}
