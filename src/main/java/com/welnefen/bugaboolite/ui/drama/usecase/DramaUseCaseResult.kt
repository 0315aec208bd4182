/*
 * Holds the drama entries that GetDramaUseCase takes from a feed response.
 */
package com.welnefen.bugaboolite.ui.drama.usecase

import com.welnefen.bugaboolite.model.Entry

data class DramaUseCaseResult (
    val drama : List<Entry>? = emptyList()
)
