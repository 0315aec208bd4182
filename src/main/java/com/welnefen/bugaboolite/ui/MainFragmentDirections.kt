/*
 * Builds the navigation action from the main fragment to the second fragment. It exposes only a
 * factory that returns NavDirections and keeps the concrete action class hidden.
 */
package com.welnefen.bugaboolite.ui

import android.os.Bundle
import android.os.Parcelable

import androidx.navigation.NavDirections

import com.welnefen.bugaboolite.R
import com.welnefen.bugaboolite.model.Entry

import java.io.Serializable

/**
 * The private constructor means the class serves only as a holder for the companion factory.
 */
class MainFragmentDirections private constructor() {
    private data class ActionMainFragmentToSecondFragment(
        val entry: Entry,
        val page: String
    ) : NavDirections {
        override fun getActionId(): Int = R.id.action_MainFragment_to_SecondFragment

        /**
         * Packs entry and page the same way MainFragmentArgs.toBundle does, so the destination can
         * read them back with fromBundle.
         */
        @Suppress("CAST_NEVER_SUCCEEDS")
        override fun getArguments(): Bundle {
            val result = Bundle()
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
    }

    companion object {
        fun actionMainFragmentToSecondFragment(entry: Entry, page: String): NavDirections =
                ActionMainFragmentToSecondFragment(entry, page)
    }
}
