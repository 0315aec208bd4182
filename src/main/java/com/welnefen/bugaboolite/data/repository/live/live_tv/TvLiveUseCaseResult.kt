/*
 * Holds the live TV entries carried by a successful TvLiveUseCase result.
 */
package com.welnefen.bugaboolite.data.repository.live.live_tv

import com.welnefen.bugaboolite.model.Entry

data class TvLiveUseCaseResult(
    val list: List<Entry>? = emptyList()
)
