/*
 * Carries the entries from one original content fetch; the list defaults to empty.
 */
package com.welnefen.bugaboolite.data.repository.original

import com.welnefen.bugaboolite.model.Entry

data class OriginalContentUseCaseResult(
    val original: List<Entry>? = listOf()
)
