package com.cylerix.android.battery.ui

import android.os.Parcel
import android.os.Parcelable

/**
 * Parcelable report passed to ChargeReportActivity. Field order on write and read must stay
 * identical.
 */
data class ChargeReportInfo(
    val totalChargeValue: Int,
    val chargeTime:String,
    val chargeEndTime: Long
) : Parcelable{
    /**
     * Describe the kinds of special objects contained in this Parcelable
     * instance's marshaled representation. For example, if the object will
     * include a file descriptor in the output of [.writeToParcel],
     * the return value of this method must include the
     * [.CONTENTS_FILE_DESCRIPTOR] bit.
     *
     * @return a bitmask indicating the set of special object types marshaled
     * by this Parcelable object instance.
     */
    override fun describeContents(): Int {
        return 0
    }

    /**
     * Flatten this object in to a Parcel.
     *
     * @param out   The Parcel in which the object should be written.
     * @param flags Additional flags about how the object should be written.
     * May be 0 or [.PARCELABLE_WRITE_RETURN_VALUE].
     */
    override fun writeToParcel(out: Parcel, flags: Int) {
        // Write order int, String, long must match the reads in createFromParcel.
        out.writeInt(totalChargeValue)
        out.writeString(chargeTime)
        out.writeLong(chargeEndTime)
    }

    class ChargeReportInfoCreator : Parcelable.Creator<ChargeReportInfo>{
        /**
         * Create a new instance of the Parcelable class, instantiating it
         * from the given Parcel whose data had previously been written by
         * [Parcelable.writeToParcel].
         *
         * @param parcel The Parcel to read the object's data from.
         * @return Returns a new instance of the Parcelable class.
         */
        override fun createFromParcel(parcel: Parcel): ChargeReportInfo {
            // chargeTime is a non-null String, so the read string is never null for data written
            // above.
            return ChargeReportInfo(parcel.readInt(), parcel.readString()!!, parcel.readLong())
        }

        /**
         * Create a new array of the Parcelable class.
         *
         * @param size Size of the array.
         * @return Returns an array of the Parcelable class, with every entry
         * initialized to null.
         */
        override fun newArray(size: Int): Array<ChargeReportInfo?> {
            return arrayOfNulls(size)
        }
    }
    companion object {
        @JvmField
        val CREATOR : Parcelable.Creator<ChargeReportInfo> = ChargeReportInfoCreator()
    }
}
