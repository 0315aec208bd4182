/*
 * Wraps the string map that GetDramaUseCase passes unchanged to repo.getDrama.
 */
package com.welnefen.bugaboolite.ui.drama.usecase

data class DramaQuery (
    val maps: Map<String, String>
)
