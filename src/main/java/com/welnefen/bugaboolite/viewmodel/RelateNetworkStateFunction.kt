/*
 * Maps a related-content data source to its network-state LiveData, so switchMap can move
 * observers to each newly published source.
 */
package com.welnefen.bugaboolite.viewmodel

import androidx.lifecycle.LiveData

import com.welnefen.bugaboolite.data.repository.detail.relate.RelateDataSource
import com.welnefen.bugaboolite.result.Result

object RelateNetworkStateFunction: androidx.arch.core.util.Function<RelateDataSource, LiveData<Result<*>>> {
    override fun apply(input: RelateDataSource): LiveData<Result<*>> {
        return input.networkState
    }
}
