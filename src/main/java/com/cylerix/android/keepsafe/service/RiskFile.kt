/*
 * Holds one risk result as a flag, a path, a name, a virus label and an integer file type, and
 * makes it a Parcelable so it can pass between Android components. The Parcel constructor and
 * writeToParcel must keep the same field order.
 */
package com.cylerix.android.keepsafe.service

import android.os.Parcel
import android.os.Parcelable

data class RiskFile(
    val risk: Boolean,
    val path: String,
    val name: String,
    val virus: String,
    val fileType: Int = 0
) : Parcelable {
    /**
     * Fields are read in exactly the order writeToParcel writes them. Each string is asserted
     * non-null, so a parcel carrying a null string throws here.
     */
    constructor(parcel: Parcel) : this(
        parcel.readInt() != 0,
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readInt()
    )

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(out: Parcel, flags: Int) {
        // The Boolean goes in as 1 or 0, and the constructor reads any nonzero int back as true.
        out.writeInt(if (risk) 1 else 0)
        out.writeString(path)
        out.writeString(name)
        out.writeString(virus)
        out.writeInt(fileType)
    }

    /**
     * The name CREATOR is the one Android's Parcelable machinery looks for when it rebuilds
     * instances.
     */
    companion object CREATOR : Parcelable.Creator<RiskFile> {
        override fun createFromParcel(parcel: Parcel): RiskFile {
            return RiskFile(parcel)
        }

        override fun newArray(size: Int): Array<RiskFile?> {
            return arrayOfNulls(size)
        }
    }
}
