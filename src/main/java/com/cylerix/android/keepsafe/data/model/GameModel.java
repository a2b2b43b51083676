/*
 * Plain data holder for one app entry, keyed by package name, with a display name, a nullable open
 * time, a nullable numeric id and raw icon bytes, that can be passed through an Android Parcel.
 * writeToParcel and the Parcel constructor must stay in step: each nullable Long goes out as a
 * presence byte followed by the value only when present, and the reader consumes fields in the
 * same order. CREATOR is what the platform uses to rebuild instances from a Parcel.
 */
package com.cylerix.android.keepsafe.data.model;

import android.os.Parcel;
import android.os.Parcelable;

public class GameModel implements Parcelable {
    public Long id;
    public String packageName;
    public String appName;
    public Long openTime;
    public byte[] icon;

    public GameModel() {
    }

    public GameModel(Long id, String packageName, String appName, Long openTime, byte[] icon) {
        this.id = id;
        this.packageName = packageName;
        this.appName = appName;
        this.openTime = openTime;
        this.icon = icon;
    }

    /**
     * id stays null here, so a parcel round trip writes a 0 presence byte for it and restores it
     * as null.
     */
    public GameModel(String packageName, String appName, Long openTime, byte[] icon) {
        this.packageName = packageName;
        this.appName = appName;
        this.openTime = openTime;
        this.icon = icon;
    }

    /**
     * Both id and openTime remain null with this constructor.
     */
    public GameModel(String packageName, String appName, byte[] icon) {
        this.packageName = packageName;
        this.appName = appName;
        this.icon = icon;
    }

    public GameModel(String packageName) {
        this.packageName = packageName;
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

    public Long getOpenTime() {
        return this.openTime;
    }

    public String getPackageName() {
        return this.packageName;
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

    public void setOpenTime(Long openTime) {
        this.openTime = openTime;
    }

    public void setPackageName(String packageName) {
        this.packageName = packageName;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // A 0 byte marks a null id and no long follows; 1 is followed by the value, so the reader
        // knows whether to call readLong.
        if (this.id == null) {
            dest.writeByte((byte) 0);
        } else {
            dest.writeByte((byte) 1);
            dest.writeLong(this.id);
        }
        dest.writeString(this.packageName);
        dest.writeString(this.appName);
        if (this.openTime == null) {
            dest.writeByte((byte) 0);
        } else {
            dest.writeByte((byte) 1);
            dest.writeLong(this.openTime);
        }
        // A null icon survives the round trip, because Parcel's byte-array encoding marks null and
        // createByteArray then returns null.
        dest.writeByteArray(this.icon);
    }

    /**
     * Reads fields in exactly the order writeToParcel wrote them; reordering either side shifts
     * every later field and corrupts the result.
     */
    public GameModel(Parcel in) {
        if (in.readByte() == 0) {
            this.id = null;
        } else {
            this.id = in.readLong();
        }
        this.packageName = in.readString();
        this.appName = in.readString();
        if (in.readByte() == 0) {
            this.openTime = null;
        } else {
            this.openTime = in.readLong();
        }
        this.icon = in.createByteArray();
    }

    public static final Creator<GameModel> CREATOR = new Creator<GameModel>() {
        @Override
        public GameModel createFromParcel(Parcel source) {
            return new GameModel(source);
        }

        @Override
        public GameModel[] newArray(int size) {
            return new GameModel[size];
        }
    };
}
