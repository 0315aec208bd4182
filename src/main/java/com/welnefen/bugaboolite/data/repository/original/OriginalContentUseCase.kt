/*
 * Fetches original content through the repository and reports it on the inherited result LiveData
 * as Loading, then as Success with the entry list or as Error.
 */
package com.welnefen.bugaboolite.data.repository.original

import com.welnefen.bugaboolite.di.MediatorUseCase
import com.welnefen.bugaboolite.model.FeedModel
import com.welnefen.bugaboolite.result.Result

import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

import timber.log.Timber

class OriginalContentUseCase(private val repo: OriginalContentDataRepository) :
    MediatorUseCase<String, OriginalContentUseCaseResult>() {

    override fun execute(parameters: String) {
        // Posted before the request starts, so observers see Loading until a callback posts the
        // outcome.
        result.postValue(Result.Loading)

        repo.getOriginalContent(object : Callback<FeedModel> {
            override fun onFailure(call: Call<FeedModel>, t: Throwable) {
                Timber.e("original error ${t.message}")
                // Failures such as a lost connection report only the throwable's message.
                result.postValue(Result.Error(Exception(t.message)))
            }

            override fun onResponse(call: Call<FeedModel>, response: Response<FeedModel>) {
                Timber.d("original ${response.raw()}")
                // A non-success status posts Error carrying the error body text, which may be
                // null.
                if (response.isSuccessful) {
                    val res = response.body()
                    val org = res?.feed?.entry?.toMutableList()
                    Timber.d("original $org")
                    // With a null body, feed or entry list, Error is posted.
                    org?.let {
                        result.postValue(Result.Success(OriginalContentUseCaseResult(it)))
                    } ?: result.postValue(Result.Error(Exception("No entries")))
                } else result.postValue(Result.Error(Exception(response.errorBody()?.string())))
            }
        })
    }
}
