/*
 * Exposes the original content use case's result stream and lets the UI trigger a load.
 */
package com.welnefen.bugaboolite.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModel

import com.welnefen.bugaboolite.data.repository.original.OriginalContentUseCase
import com.welnefen.bugaboolite.data.repository.original.OriginalContentUseCaseResult
import com.welnefen.bugaboolite.result.Result

import timber.log.Timber

class OriginalContentViewModel(private val originalContentUseCase: OriginalContentUseCase) :
    ViewModel() {

    var getOriginalContent: LiveData<Result<OriginalContentUseCaseResult>>

    init {
        Timber.d("OriginalContentViewModel execute")
        // Taken once here, before any load is started, so observers can attach before
        // getOriginalContent runs.
        getOriginalContent = originalContentUseCase.observe()
    }


    /**
     * Starts a load; the result arrives through the getOriginalContent property, not as a return
     * value.
     */
    fun getOriginalContent() {
        originalContentUseCase.execute("")
    }
}
