/*
 * Parcelable result of a system junk scan: a total size plus two path lists, one for APK files and
 * one for other files. totalSize is set independently and is not computed from the lists. Writing
 * and reading go through Parcel in the same order, APK list, file list, then size.
 */
package com.cylerix.android.keepsafe.data.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.pelrivik.android.base.BaseModel;

import java.util.List;

public class SystemTrashModel extends BaseModel implements Parcelable {
    public long totalSize;
    public List<String> apkFileList;
    public List<String> fileList;

    public List<String> getApkFileList() {
        return apkFileList;
    }

    public List<String> getFileList() {
        return fileList;
    }

    public long getTotalSize() {
        return totalSize;
    }

    public void setApkFileList(List<String> apkFileList) {
        this.apkFileList = apkFileList;
    }

    public void setFileList(List<String> fileList) {
        this.fileList = fileList;
    }

    public void setTotalSize(long totalSize) {
        this.totalSize = totalSize;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Order here must match the Parcel constructor; changing one side breaks the other.
        dest.writeStringList(this.apkFileList);
        dest.writeStringList(this.fileList);
        dest.writeLong(this.totalSize);
    }

    public SystemTrashModel() {
    }

    public SystemTrashModel(Parcel in) {
        // createStringArrayList returns null when a null list was written, so a null list stays
        // null after the round trip.
        this.apkFileList = in.createStringArrayList();
        this.fileList = in.createStringArrayList();
        this.totalSize = in.readLong();
    }

    public static final Parcelable.Creator<SystemTrashModel> CREATOR = new Parcelable.Creator<SystemTrashModel>() {
        @Override
        public SystemTrashModel createFromParcel(Parcel source) {
            return new SystemTrashModel(source);
        }

        @Override
        public SystemTrashModel[] newArray(int size) {
            return new SystemTrashModel[size];
        }
    };
}
