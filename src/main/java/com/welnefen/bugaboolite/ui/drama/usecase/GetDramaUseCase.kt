/*
 * Fetches drama entries through DramaRepository and turns its callback-based reply into Result
 * values posted on the inherited result. The DramaQuery map goes straight into repo.getDrama, and
 * the feed's entry list comes back wrapped in DramaUseCaseResult.
 */
package com.welnefen.bugaboolite.ui.drama.usecase

import com.welnefen.bugaboolite.data.repository.DramaRepository
import com.welnefen.bugaboolite.di.MediatorUseCase
import com.welnefen.bugaboolite.model.FeedModel
import com.welnefen.bugaboolite.result.Result

import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

import timber.log.Timber

class GetDramaUseCase (
    private val repo : DramaRepository
) : MediatorUseCase<DramaQuery, DramaUseCaseResult>() {

    /**
     * Posts Loading first, then Success when a response arrives or Error when the request fails, so
     * observers see Loading before any data.
     */
    override fun execute(parameters: DramaQuery) {
        result.postValue(Result.Loading)
        repo.getDrama(parameters.maps, object : Callback<FeedModel>{
            override fun onFailure(call: Call<FeedModel>, t: Throwable) {
                // Only the throwable's message is kept, so a null message gives an Exception with
                // a null message.
                result.postValue(Result.Error(Exception(t.message)))
            }

            override fun onResponse(call: Call<FeedModel>, response: Response<FeedModel>) {
                Timber.d("response " + response.body())
                // A response without a body, such as a non-success status, still posts Success,
                // with drama set to null rather than the empty default.
                val res = response.body()
                val dramaUseCaseResult = DramaUseCaseResult(
                    drama =  res?.feed?.entry
                )
                result.postValue(Result.Success(dramaUseCaseResult))
            }
        })
    }
}
