/*
 * Parcelable holder for an intruder photo record made of a file path, a date string and a name.
 * The Parcel constructor reads the three strings back in the order writeToParcel writes them, so
 * both must change together.
 */
package com.cylerix.android.keepsafe.data.model;

import android.os.Parcel;
import android.os.Parcelable;

public class IntruderPhotoModel implements Parcelable {
    public String mFilePath;
    public String mDate;
    public String mName;

    public IntruderPhotoModel(){}

    public IntruderPhotoModel(Parcel in) {
        this.mFilePath = in.readString();
        this.mDate = in.readString();
        this.mName = in.readString();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Write order is path, date, name, matching the reader in the Parcel constructor.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.mFilePath);
        dest.writeString(this.mDate);
        dest.writeString(this.mName);
    }

    public static final Parcelable.Creator<IntruderPhotoModel> CREATOR = new Parcelable.Creator<IntruderPhotoModel>() {
        @Override
        public IntruderPhotoModel createFromParcel(Parcel source) {
            return new IntruderPhotoModel(source);
        }

        @Override
        public IntruderPhotoModel[] newArray(int size) {
            return new IntruderPhotoModel[size];
        }
    };
}
