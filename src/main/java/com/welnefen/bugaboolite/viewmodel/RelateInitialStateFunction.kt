/*
 * Maps a related-content data source to its initial-load status LiveData, so switchMap can follow
 * whichever source is current.
 */
package com.welnefen.bugaboolite.viewmodel

import androidx.lifecycle.LiveData

import com.welnefen.bugaboolite.data.repository.detail.relate.RelateDataSource
import com.welnefen.bugaboolite.result.Result

object RelateInitialStateFunction: androidx.arch.core.util.Function<RelateDataSource, LiveData<Result<*>>> {
    override fun apply(input: RelateDataSource): LiveData<Result<*>> {
        return input.initialLoading
    }
}
