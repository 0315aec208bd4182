package com.welnefen.bugaboolite.model

import android.os.Parcel
import android.os.Parcelable

//Entry type marker: type "ADS" makes a list show an ad in the entry's place
data class Ads(
    val type: String,
    val value: String?
) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(type)
        parcel.writeString(value)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<Ads> {
        override fun createFromParcel(parcel: Parcel): Ads {
            return Ads(parcel.readString()!!, parcel.readString())
        }

        override fun newArray(size: Int): Array<Ads?> {
            return arrayOfNulls(size)
        }
    }
}
