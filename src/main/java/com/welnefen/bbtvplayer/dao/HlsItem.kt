/*
 * Same shape as DashItem: src, title and type strings parsed by Gson, each nullable.
 */
package com.welnefen.bbtvplayer.dao

import com.google.gson.annotations.SerializedName

data class HlsItem(
    @SerializedName("src")
    val src: String?=null,
    @SerializedName("title")
    val title: String?=null,
    @SerializedName("type")
    val type: String?=null
)
