package com.welnefen.bugaboolite.di

import androidx.lifecycle.MediatorLiveData

import com.welnefen.bugaboolite.result.Result

/**
 * Callers observe result, and execute pushes outcomes into it.
 */
abstract class MediatorUseCase<in P, R> {

    protected val result = MediatorLiveData<Result<R>>()

    /** Returns the LiveData in which the use case places its [Result].
     *
     * @return a [MediatorLiveData] with a [Result].
     */
    open fun observe(): MediatorLiveData<Result<R>> {
        return result
    }

    /**
     * This returns nothing, so an outcome can only reach callers through result.
     */
    abstract fun execute(parameters: P)



}
