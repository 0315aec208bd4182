/*
 * Turns a repository fetch into Result values posted on the inherited result LiveData. execute
 * ignores its String parameter, posts Loading and passes the repository a callback. That callback
 * maps a transport failure or a non-2xx response to Error, and otherwise wraps the entries in a
 * Success of FinfinUseCaseResult after Utils.insertAdsToContent with 4.
 */
package com.welnefen.bugaboolite.data.repository.finfin

import com.welnefen.bugaboolite.Utils
import com.welnefen.bugaboolite.di.MediatorUseCase
import com.welnefen.bugaboolite.model.FeedModel
import com.welnefen.bugaboolite.result.Result
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class FinfinUseCase(private val repo: FinfinDataRepository): MediatorUseCase<String, FinfinUseCaseResult>() {
    override fun execute(parameters: String) {
        // Observers see Loading first, then exactly one Success or Error.
        result.postValue(Result.Loading)

        repo.getFinfin(object: Callback<FeedModel> {
            override fun onFailure(call: Call<FeedModel>, t: Throwable) {
                // Only the throwable's message survives, and it may be null; the throwable itself
                // is not attached as a cause.
                result.postValue(Result.Error(Exception(t.message)))
            }

            override fun onResponse(
                call: Call<FeedModel>,
                response: Response<FeedModel>
            ) {
                if (response.isSuccessful) {
                    // A null body, feed or entry list posts Error.
                    val res = response.body()?.feed?.entry?.toMutableList()
                    res?.let {
                        result.postValue(
                            Result.Success(
                                FinfinUseCaseResult(
                                    Utils.insertAdsToContent(res,4)
                                )
                            )
                        )
                    } ?: result.postValue(Result.Error(Exception("No entries")))
                } else
                    result.postValue(Result.Error(Exception(response.errorBody()?.string())))
            }
        })
    }
}
