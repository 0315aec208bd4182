/*
 * Moves the two navigation arguments of the category screen, an Entry and a page string, into and
 * out of a Bundle under the keys "entry" and "page". toBundle writes them, and fromBundle reads
 * them back and rejects a missing or null value with IllegalArgumentException. Entry is stored as
 * Parcelable when it implements that interface and as Serializable otherwise. In any other case
 * both directions raise UnsupportedOperationException.
 */
package com.welnefen.bugaboolite.ui.category

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavArgs
import com.welnefen.bugaboolite.model.Entry
import java.io.Serializable

data class CategoriesFragmentArgs(
    val entry: Entry,
    val page: String
) : NavArgs {
    fun toBundle(): Bundle {
        val result = Bundle()
        // Parcelable is checked first, so a class that implements both interfaces is stored as a
        // Parcelable.
        if (Parcelable::class.java.isAssignableFrom(Entry::class.java)) {
            result.putParcelable("entry", this.entry as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(Entry::class.java)) {
            result.putSerializable("entry", this.entry as Serializable)
        } else {
            throw UnsupportedOperationException("${Entry::class.java.name} must implement Parcelable or Serializable or must be an Enum.")
        }
        result.putString("page", this.page)
        return result
    }

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): CategoriesFragmentArgs {
            // The class loader is set so the Entry class can be found when the bundle unpacks its
            // parcelled or serialized value.
            bundle.classLoader = CategoriesFragmentArgs::class.java.classLoader
            val __entry : Entry?
            if (bundle.containsKey("entry")) {
                if (Parcelable::class.java.isAssignableFrom(Entry::class.java) ||
                  Serializable::class.java.isAssignableFrom(Entry::class.java)) {
                    // bundle.get returns whichever form toBundle stored, so one cast covers both
                    // cases.
                    __entry = bundle.get("entry") as Entry?
                    if (__entry == null) {
                        throw IllegalArgumentException("Argument \"entry\" is marked as non-null but was passed a null value.")
                    }
                } else {
                    throw UnsupportedOperationException("${Entry::class.java.name} must implement Parcelable or Serializable or must be an Enum.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"entry\" is missing and does not have an android:defaultValue")
            }
            val __page: String?
            if (bundle.containsKey("page")) {
                // A "page" key that is present but holds null passes containsKey and fails here.
                __page = bundle.getString("page")
                if (__page == null) {
                    throw IllegalArgumentException("Argument \"page\" is marked as non-null but was passed a null value.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"page\" is missing and does not have an android:defaultValue")
            }
            return CategoriesFragmentArgs(__entry, __page)
        }
    }
}
