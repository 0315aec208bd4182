/*
 * Maps a related-content data source to its LiveData list of entries, so switchMap can track
 * whichever source the factory currently holds.
 */
package com.welnefen.bugaboolite.viewmodel

import androidx.lifecycle.LiveData

import com.welnefen.bugaboolite.data.repository.detail.relate.RelateDataSource
import com.welnefen.bugaboolite.model.Entry

import java.util.ArrayList

object RelateContentListFunction: androidx.arch.core.util.Function<RelateDataSource, LiveData<ArrayList<Entry>>> {
    override fun apply(input: RelateDataSource): LiveData<ArrayList<Entry>> {
        return input.relateContentList
    }
}
