/*
 * Holds the entries delivered in Success; the list is nullable and defaults to empty.
 */
package com.welnefen.bugaboolite.data.repository.finfin

import com.welnefen.bugaboolite.model.Entry

data class FinfinUseCaseResult (val finfin: List<Entry>? = listOf())
