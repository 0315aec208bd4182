/*
 * Carries one content entry's category, channel, media, timing and ad fields as an Android
 * Parcelable, so it can be passed between components in a Bundle or Intent. writeToParcel flattens
 * the properties into the parcel in a fixed sequence. The CREATOR companion rebuilds an Entry by
 * reading that same sequence back through the positional constructor. Nested Category, Gallery,
 * Video, Stat and Ads values are written and read by their own writeToParcel and createFromParcel,
 * so any reordering, added property or changed type must be made identically on both sides.
 */
package com.welnefen.bugaboolite.model

import android.os.Parcel
import android.os.Parcelable

/**
 * Every property has a default, so Entry() yields empty strings, zero numbers, empty lists and a
 * null stat and entry_type.
 */
data class Entry (
    val category_description: String = "",
    val category_id: String = "",
    val category_image: String = "",
    val category_image_cover: String = "",
    val category_image_cover_new: String = "",
    val category_name: String = "",
    val category_video_cat: String = "",
    val category_video_group: String = "",
    val category_sort: String = "",
    val parent_id: String = "",
    val categories: List<Category> = listOf(),
    val channel_id: Int = 0,
    val channel_name: String = "",
    val content_url: String = "",
    val description: String = "",
    val description_url: String = "",
    val entry_date: Int = 0,
    val entry_id: Int = 0,
    val site: String = "",
    val expiration_date: String = "",
    val gallery: List<Gallery> = listOf(),
    val sort_link_video: String = "",
    val stat: Stat? = null,
    val tag: String = "",
    val thumb: String = "",
    val thumb_horizontal: String = "",
    val thumb_vertical: String = "",
    val title: String = "",
    val video_playon: String = "",
    val videos: List<Video> = listOf(),
    val views: Int = 0,
    val votes: Int = 0,
    val start_time: Long = 0,
    val end_time: Long = 0,
    val youtube: String = "",
    val video_list: String = "",
    val streams: ArrayList<String> = arrayListOf(),
    val video_brightcove_id: String = "",
    val run_time: String = "",
    val highlight: Boolean = false,
    val entry_type: Ads? = null,
) : Parcelable {

    /**
     * A parcel carries no field names, only values in order; each write here pairs with the
     * argument at the same position in createFromParcel, and a single mismatch shifts every later
     * read.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(category_description)
        parcel.writeString(category_id)
        parcel.writeString(category_image)
        parcel.writeString(category_image_cover)
        parcel.writeString(category_image_cover_new)
        parcel.writeString(category_name)
        parcel.writeString(category_video_cat)
        parcel.writeString(category_video_group)
        parcel.writeString(category_sort)
        parcel.writeString(parent_id)
        // Lists are written as a count followed by each element; for example, two categories
        // become the int 2 then two Category records, and the reader uses the count to know how
        // many records to consume.
        parcel.writeInt(categories.size)
        categories.forEach {
            it.writeToParcel(parcel, 0)
        }
        parcel.writeInt(channel_id)
        parcel.writeString(channel_name)
        parcel.writeString(content_url)
        parcel.writeString(description)
        parcel.writeString(description_url)
        parcel.writeInt(entry_date)
        parcel.writeInt(entry_id)
        parcel.writeString(site)
        parcel.writeString(expiration_date)
        parcel.writeInt(gallery.size)
        gallery.forEach {
            it.writeToParcel(parcel, 0)
        }
        parcel.writeString(sort_link_video)
        // A nullable object is preceded by a presence flag, either 1 followed by the Stat data or
        // just 0, because the reader could not otherwise tell whether a Stat record follows.
        if (stat != null) {
            parcel.writeInt(1)
            stat.writeToParcel(parcel, 0)
        } else {
            parcel.writeInt(0)
        }
        parcel.writeString(tag)
        parcel.writeString(thumb)
        parcel.writeString(thumb_horizontal)
        parcel.writeString(thumb_vertical)
        parcel.writeString(title)
        parcel.writeString(video_playon)
        parcel.writeInt(videos.size)
        videos.forEach {
            it.writeToParcel(parcel, 0)
        }
        parcel.writeInt(views)
        parcel.writeInt(votes)
        parcel.writeLong(start_time)
        parcel.writeLong(end_time)
        parcel.writeString(youtube)
        parcel.writeString(video_list)
        // Strings in streams are written one per element after the count, with no nested writer.
        parcel.writeInt(streams.size)
        streams.forEach {
            parcel.writeString(it)
        }
        parcel.writeString(video_brightcove_id)
        parcel.writeString(run_time)
        // highlight is stored as the int 1 or 0 and read back with a nonzero test.
        parcel.writeInt(if (highlight) 1 else 0)
        if (entry_type != null) {
            parcel.writeInt(1)
            entry_type.writeToParcel(parcel, 0)
        } else {
            parcel.writeInt(0)
        }
    }

    /**
     * Returns 0, declaring no special contents such as file descriptors for this object.
     */
    override fun describeContents(): Int {
        return 0
    }

    /**
     * Naming the companion CREATOR exposes it under the field name the Android framework looks up
     * when unparceling an Entry.
     */
    companion object CREATOR : Parcelable.Creator<Entry> {
        override fun createFromParcel(parcel: Parcel): Entry {
            // Arguments are positional and follow the constructor's parameter order, which matches
            // the write order; the !! on each readString throws if the parcel yields null at that
            // position.
            return Entry(
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                arrayListOf<Category>().apply {
                    // Reads the count written before the categories and rebuilds exactly that
                    // many, so a count of 0 gives an empty list.
                    var size = parcel.readInt()
                    repeat (size) {
                        add(Category.createFromParcel(parcel))
                    }
                },
                parcel.readInt(),
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readInt(),
                parcel.readInt(),
                parcel.readString()!!,
                parcel.readString()!!,
                arrayListOf<Gallery>().apply {
                    var size = parcel.readInt()
                    repeat (size) {
                        add(Gallery.createFromParcel(parcel))
                    }
                },
                parcel.readString()!!,
                if (parcel.readInt() != 0) Stat.createFromParcel(parcel) else null,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                arrayListOf<Video>().apply {
                    var size = parcel.readInt()
                    repeat (size) {
                        add(Video.createFromParcel(parcel))
                    }
                },
                parcel.readInt(),
                parcel.readInt(),
                parcel.readLong(),
                parcel.readLong(),
                parcel.readString()!!,
                parcel.readString()!!,
                arrayListOf<String>().apply {
                    var size = parcel.readInt()
                    repeat (size) {
                        // Unlike the other string reads, a null element becomes an empty string
                        // instead of throwing.
                        add(parcel.readString()?:"")
                    }
                },
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readInt() != 0,
                if (parcel.readInt() != 0) Ads.createFromParcel(parcel) else null
            )
        }

        /**
         * Supplies a typed array of the requested length filled with nulls; for example, size 3
         * gives three null slots.
         */
        override fun newArray(size: Int): Array<Entry?> {
            return arrayOfNulls(size)
        }
    }
}
