/*
 * Video passes a video record between Android components as a Parcelable. writeToParcel writes the
 * bitrate count and each Bitrate, then files, id, thumb, title and update, and CREATOR reads them
 * back in exactly that order, so both sides must change together.
 */
package com.welnefen.bugaboolite.model

import android.os.Parcel
import android.os.Parcelable

import com.ch7.bbtvlibrary.dao.Bitrate
import com.ch7.bbtvlibrary.dao.Files

data class Video(
    val bitrate: List<Bitrate>,
    val files: Files,
    val id: Int?,
    val thumb: String?,
    val title: String?,
    val update: Int?

):Parcelable{

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // The count tells the reader how many Bitrate records follow; two entries write 2, then
        // both records.
        parcel.writeInt(bitrate.size)
        for (item in bitrate){
            item.writeToParcel(parcel,0)
        }
        files.writeToParcel(parcel,0)

        // A nullable Int is written as a flag (1 present, 0 absent) followed by the value only
        // when present, because writeInt takes no null.
        if (id != null){
            parcel.writeInt(1)
            parcel.writeInt(id)
        }else{
            parcel.writeInt(0)
        }
        parcel.writeString(thumb)
        parcel.writeString(title)
        if (update != null){
            parcel.writeInt(1)
            parcel.writeInt(update)
        }else{
            parcel.writeInt(0)
        }

    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<Video> {
        override fun createFromParcel(parcel: Parcel): Video {
            val bitrateSize = parcel.readInt()
            val bitrateList = ArrayList<Bitrate>(bitrateSize)
            var size = bitrateSize
            // Counts down from the written size, so a size of 0 reads no Bitrate and leaves the
            // list empty.
            while(size != 0){
                bitrateList.add(Bitrate.CREATOR.createFromParcel(parcel))
                size--
            }

            val files = Files.CREATOR.createFromParcel(parcel)
            val id : Int? = if (parcel.readInt() != 0) {
                parcel.readInt()
            }else{
                null
            }

            val thumb = parcel.readString()
            val title = parcel.readString()
            val update : Int? = if (parcel.readInt() != 0) {
                parcel.readInt()
            }else{
                null
            }
            return Video(bitrateList,files,id,thumb,title,update)
        }

        override fun newArray(size: Int): Array<Video?> {
            return arrayOfNulls(size)
        }
    }
}
