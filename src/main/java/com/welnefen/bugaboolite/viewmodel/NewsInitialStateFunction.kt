/*
 * Maps a news data source to its initial-load status LiveData, so switchMap can follow whichever
 * source is current.
 */
package com.welnefen.bugaboolite.viewmodel

import androidx.lifecycle.LiveData

import com.welnefen.bugaboolite.data.repository.news.NewsDataSource
import com.welnefen.bugaboolite.result.Result

object NewsInitialStateFunction: androidx.arch.core.util.Function<NewsDataSource, LiveData<Result<*>>> {
    override fun apply(input: NewsDataSource): LiveData<Result<*>> {
        return input.initialLoading
    }
}
