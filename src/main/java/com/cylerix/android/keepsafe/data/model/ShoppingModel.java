/*
 * Parcelable record for an app entry with package name, display name, nullable open time, nullable
 * id, icon bytes and an on flag. Unlike the other parcel models, nullable Longs go through
 * writeValue and readValue, which carry their own type marker and allow null. The drawable field
 * is not written to the Parcel, so a rebuilt instance always has it null. writeToParcel and the
 * Parcel constructor must keep the same field order.
 */
package com.cylerix.android.keepsafe.data.model;

import android.graphics.drawable.Drawable;
import android.os.Parcel;
import android.os.Parcelable;

public class ShoppingModel implements Parcelable {
    public Long id;
    public String packageName;
    public String appName;
    public Long openTime;
    public byte[] icon;
    public boolean on;

    public ShoppingModel(String packageName) {
        this.packageName = packageName;
    }

    public ShoppingModel() {
    }

    public ShoppingModel(String packageName, String appName, Long openTime, byte[] icon, boolean on) {
        this.packageName = packageName;
        this.appName = appName;
        this.openTime = openTime;
        this.icon = icon;
        this.on = on;
    }

    public ShoppingModel(Long id, String packageName, String appName, Long openTime, byte[] icon, boolean on) {
        this.id = id;
        this.packageName = packageName;
        this.appName = appName;
        this.openTime = openTime;
        this.icon = icon;
        this.on = on;
    }

    /**
     * Reads id, package, name, open time, icon and flag in the order writeToParcel writes them;
     * readValue returns null where a null Long was written.
     */
    public ShoppingModel(Parcel in) {
        this.id = (Long) in.readValue(Long.class.getClassLoader());
        this.packageName = in.readString();
        this.appName = in.readString();
        this.openTime = (Long) in.readValue(Long.class.getClassLoader());
        this.icon = in.createByteArray();
        // Any nonzero byte counts as true, matching the 1 or 0 written for the flag.
        this.on = in.readByte() != 0;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeValue(this.id);
        dest.writeString(this.packageName);
        dest.writeString(this.appName);
        dest.writeValue(this.openTime);
        dest.writeByteArray(this.icon);
        dest.writeByte(this.on ? (byte) 1 : (byte) 0);
    }

    public String getAppName() {
        return this.appName;
    }

    public byte[] getIcon() {
        return this.icon;
    }

    public Long getId() {
        return this.id;
    }

    /**
     * getOn and isOn both return the same field.
     */
    public boolean getOn() {
        return this.on;
    }

    public Long getOpenTime() {
        return this.openTime;
    }

    public String getPackageName() {
        return this.packageName;
    }

    public boolean isOn() {
        return this.on;
    }

    public void setAppName(String appName) {
        this.appName = appName;
    }

    public void setIcon(byte[] icon) {
        this.icon = icon;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public void setOn(boolean on) {
        this.on = on;
    }

    public void setOpenTime(Long openTime) {
        this.openTime = openTime;
    }

    public void setPackageName(String packageName) {
        this.packageName = packageName;
    }


    /**
     * Not included in writeToParcel, so it is lost when the object crosses a Parcel.
     */
    public Drawable drawable;


    public static final Creator<ShoppingModel> CREATOR = new Creator<ShoppingModel>() {
        @Override
        public ShoppingModel createFromParcel(Parcel in) {
            return new ShoppingModel(in);
        }

        @Override
        public ShoppingModel[] newArray(int size) {
            return new ShoppingModel[size];
        }
    };
}
