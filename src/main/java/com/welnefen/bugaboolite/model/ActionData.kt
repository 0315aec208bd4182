/*
 * A Parcelable with no state: writing adds nothing, and reading builds a fresh instance.
 */
package com.welnefen.bugaboolite.model

import android.os.Parcel
import android.os.Parcelable

//No field of it is read: it parcels as nothing
class ActionData : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<ActionData> {
        override fun createFromParcel(parcel: Parcel): ActionData {
            // Reads no bytes, which matches writeToParcel, so the rest of the parcel is left
            // untouched.
            return ActionData()
        }

        override fun newArray(size: Int): Array<ActionData?> {
            return arrayOfNulls(size)
        }
    }
}
