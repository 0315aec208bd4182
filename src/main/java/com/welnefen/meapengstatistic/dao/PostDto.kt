/*
 * Gson model of the response to an analytics request. Its fields are private, and the shown code
 * only logs success.
 */
package com.welnefen.meapengstatistic.dao

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class PostDto {
    @Expose
    @SerializedName("update")
    private val update: String? = null

    @Expose
    @SerializedName("action")
    private val action: String? = null

    @Expose
    @SerializedName("version")
    private val version: String? = null
}
