/*
 * Gson-parsed ad settings; each field stays null when its JSON key is absent.
 */
package com.welnefen.bbtvplayer.dao

import com.google.gson.annotations.SerializedName

data class Ads(
    @SerializedName("adId")
    val adId: String?=null,
    @SerializedName("enable")
    val enable: Boolean?=null,
    @SerializedName("url")
    val url: String?=null
)
