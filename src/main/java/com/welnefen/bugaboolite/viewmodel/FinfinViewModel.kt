/*
 * Wraps FinfinUseCase: the init block takes the use case's observed result LiveData once, and
 * getFinfin() starts a run with an empty string argument. Results from that run arrive through the
 * getFinfin property, which shares its name with the function.
 */
package com.welnefen.bugaboolite.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModel
import com.welnefen.bugaboolite.data.repository.finfin.FinfinUseCase
import com.welnefen.bugaboolite.data.repository.finfin.FinfinUseCaseResult
import com.welnefen.bugaboolite.result.Result
import timber.log.Timber

class FinfinViewModel(private val finfinUseCase: FinfinUseCase) : ViewModel() {


    var getFinfin : LiveData<Result<FinfinUseCaseResult>>

    init {
        Timber.d("FinfinViewModel execute")
        getFinfin = finfinUseCase.observe()
    }

    fun getFinfin() {
        finfinUseCase.execute("")
    }

}
