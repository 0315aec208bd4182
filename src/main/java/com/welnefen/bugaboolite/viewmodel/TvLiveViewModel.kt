/*
 * Wraps TvLiveUseCase: getTvLive starts the use case, and its outcome arrives through
 * getTvLiveStreaming, the LiveData taken once from observe() at construction.
 */
package com.welnefen.bugaboolite.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModel

import com.welnefen.bugaboolite.data.repository.live.live_tv.TvLiveUseCase
import com.welnefen.bugaboolite.data.repository.live.live_tv.TvLiveUseCaseResult
import com.welnefen.bugaboolite.result.Result

class TvLiveViewModel(private val tvLiveUseCase: TvLiveUseCase) : ViewModel() {

    var getTvLiveStreaming: LiveData<Result<TvLiveUseCaseResult>>

    init {
        getTvLiveStreaming = tvLiveUseCase.observe()
    }

    /**
     * Returns nothing itself; callers read the result by observing getTvLiveStreaming.
     */
    fun getTvLive() {
        /* we will call this method to get the data */
        tvLiveUseCase.execute("")
    }


}
