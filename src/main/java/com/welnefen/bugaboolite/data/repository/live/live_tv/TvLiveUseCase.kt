/*
 * Turns the asynchronous live TV feed request into states posted on the inherited result. Loading
 * is posted first, then one of Success or Error once Retrofit calls back. A successful response
 * with entries yields a TvLiveUseCaseResult built from the entry list after
 * Utils.insertAdsToContent. A missing body, feed or entry list, an unsuccessful status, and a
 * transport failure each become an Error.
 */
package com.welnefen.bugaboolite.data.repository.live.live_tv

import com.welnefen.bugaboolite.Utils
import com.welnefen.bugaboolite.di.MediatorUseCase
import com.welnefen.bugaboolite.model.FeedModel
import com.welnefen.bugaboolite.result.Result.Error
import com.welnefen.bugaboolite.result.Result.Loading
import com.welnefen.bugaboolite.result.Result.Success

import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class TvLiveUseCase(private val repo: TvLiveRepository) :
    MediatorUseCase<String, TvLiveUseCaseResult>() {
    override fun execute(parameters: String) {
        // postValue can be called from Retrofit's callback thread; if a later post arrives before
        // dispatch, it replaces Loading.
        result.postValue(Loading)

        repo.getTvLive(object : Callback<FeedModel> {
            override fun onFailure(call: Call<FeedModel>, t: Throwable) {
                result.postValue(Error(Exception(t.message)))
            }

            override fun onResponse(call: Call<FeedModel>, response: Response<FeedModel>) {
                if (response.isSuccessful) {
                    val model = response.body()
                    var list = model?.feed?.entry?.toMutableList()
                    if (list != null) {
                        result.postValue(Success(TvLiveUseCaseResult(Utils.insertAdsToContent(list, 4))))
                    } else {
                        result.postValue(Error(Exception("No entries")))
                    }
                } else {
                    // The error body text, which can be null, becomes the exception message.
                    result.postValue(Error(Exception(response.errorBody()?.string())))
                }
            }
        })
    }
}
