/*
 * Holds the two required navigation arguments for the main fragment and converts them to and from
 * a Bundle under the keys entry and page. toBundle stores entry as Parcelable or Serializable,
 * depending on which interface Entry implements, checked in that order, and fromBundle reverses
 * this. A missing key or a null value for either argument throws IllegalArgumentException. An
 * Entry that implements neither interface throws UnsupportedOperationException.
 */
package com.welnefen.bugaboolite.ui

import android.os.Bundle
import android.os.Parcelable

import androidx.navigation.NavArgs

import com.welnefen.bugaboolite.model.Entry

import java.io.Serializable

data class MainFragmentArgs(
    val entry: Entry,
    val page: String
) : NavArgs {
    @Suppress("CAST_NEVER_SUCCEEDS")
    fun toBundle(): Bundle {
        val result = Bundle()
        // Checked at run time on the class, so Parcelable wins if Entry implements both.
        if (Parcelable::class.java.isAssignableFrom(Entry::class.java)) {
            result.putParcelable("entry", this.entry as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(Entry::class.java)) {
            result.putSerializable("entry", this.entry as Serializable)
        } else {
            throw UnsupportedOperationException(Entry::class.java.name +
                    " must implement Parcelable or Serializable or must be an Enum.")
        }
        result.putString("page", this.page)
        return result
    }

    companion object {
        @JvmStatic
        @Suppress("CAST_NEVER_SUCCEEDS")
        fun fromBundle(bundle: Bundle): MainFragmentArgs {
            // The class loader is set so that custom Parcelable classes can be unmarshalled from
            // the bundle.
            bundle.classLoader = MainFragmentArgs::class.java.classLoader
            val __entry : Entry?
            if (bundle.containsKey("entry")) {
                if (Parcelable::class.java.isAssignableFrom(Entry::class.java) ||
                        Serializable::class.java.isAssignableFrom(Entry::class.java)) {
                    // bundle.get returns whichever form was stored, so one cast covers both cases.
                    __entry = bundle.get("entry") as Entry?
                } else {
                    throw UnsupportedOperationException(Entry::class.java.name +
                            " must implement Parcelable or Serializable or must be an Enum.")
                }
                if (__entry == null) {
                    throw IllegalArgumentException("""Argument "entry" is marked as non-null but was passed a null value.""")
                }
            } else {
                throw IllegalArgumentException("Required argument \"entry\" is missing and does " +
                        "not have an android:defaultValue")
            }
            val __page : String?
            if (bundle.containsKey("page")) {
                __page = bundle.getString("page")
                if (__page == null) {
                    throw IllegalArgumentException("""Argument "page" is marked as non-null but was passed a null value.""")
                }
            } else {
                throw IllegalArgumentException("Required argument \"page\" is missing and does " +
                        "not have an android:defaultValue")
            }
            // Both values are non-null here, because every other path has already thrown.
            return MainFragmentArgs(__entry, __page)
        }
    }
}
