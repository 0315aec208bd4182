/*
 * Implements Parcelable with empty bodies: writeToParcel writes no bytes and the creator returns a
 * new Gallery without reading any, which keeps the two in step; newArray gives an all-null array.
 */
package com.welnefen.bugaboolite.model

import android.os.Parcel
import android.os.Parcelable

//No field of it is read: it parcels as nothing
class Gallery : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<Gallery> {
        override fun createFromParcel(parcel: Parcel): Gallery {
            return Gallery()
        }

        override fun newArray(size: Int): Array<Gallery?> {
            return arrayOfNulls(size)
        }
    }
}
