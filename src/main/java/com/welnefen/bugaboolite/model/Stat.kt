/*
 * Stat passes an action record between Android components as a Parcelable: writeToParcel writes
 * the fields in a fixed order, handing action_data to ActionData's own writer, and CREATOR reads
 * them back in that order.
 */
package com.welnefen.bugaboolite.model

import android.os.Parcel
import android.os.Parcelable

data class Stat(
    val action: String,
    val action_data: ActionData,
    val c: String,
    val category: Int,
    val entry: Int

):Parcelable{

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(action)
        action_data.writeToParcel(parcel, 0)
        parcel.writeString(c)
        parcel.writeInt(category)
        parcel.writeInt(entry)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<Stat> {
        override fun createFromParcel(parcel: Parcel): Stat {
            // Reads mirror writeToParcel's order; a null string read here makes !! throw.
            return Stat(
                parcel.readString()!!,
                ActionData.CREATOR.createFromParcel(parcel),
                parcel.readString()!!,
                parcel.readInt(),
                parcel.readInt()
            )
        }

        override fun newArray(size: Int): Array<Stat?> {
            return arrayOfNulls(size)
        }
    }
}
