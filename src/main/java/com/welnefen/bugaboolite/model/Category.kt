/*
 * Parcels a parent id and a category id as two strings in field order, and createFromParcel reads
 * them back in that same order; a null string read from the parcel throws at the !! call.
 */
package com.welnefen.bugaboolite.model

import android.os.Parcel
import android.os.Parcelable

data class Category(
    val parent_id: String = "",
    val cat_id: String = ""
) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(parent_id)
        parcel.writeString(cat_id)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<Category> {
        override fun createFromParcel(parcel: Parcel): Category {
            return Category(parcel.readString()!!, parcel.readString()!!)
        }

        override fun newArray(size: Int): Array<Category?> {
            return arrayOfNulls(size)
        }
    }
}
