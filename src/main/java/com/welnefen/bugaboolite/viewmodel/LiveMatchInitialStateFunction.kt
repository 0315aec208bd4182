/*
 * Maps a live match data source to its initial-load status LiveData, so Transformations.switchMap
 * can follow whichever source is current.
 */
package com.welnefen.bugaboolite.viewmodel

import androidx.lifecycle.LiveData

import com.welnefen.bugaboolite.data.repository.live.LiveMatchDataSource
import com.welnefen.bugaboolite.result.Result

object LiveMatchInitialStateFunction: androidx.arch.core.util.Function<LiveMatchDataSource, LiveData<Result<*>>> {
    override fun apply(input: LiveMatchDataSource): LiveData<Result<*>> {
        return input.initialLoading
    }
}
