/*
 * Declares one asynchronous FeedModel fetch whose outcome arrives through a Retrofit Callback.
 */
package com.welnefen.bugaboolite.data.repository.finfin

import com.welnefen.bugaboolite.model.FeedModel
import retrofit2.Callback

interface FinfinDataRepository {
    fun getFinfin(callback: Callback<FeedModel>)
}
