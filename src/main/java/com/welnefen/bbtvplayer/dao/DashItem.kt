/*
 * Gson-parsed source entry of src, title and type strings, each null if missing.
 */
package com.welnefen.bbtvplayer.dao

import com.google.gson.annotations.SerializedName

data class DashItem(
    @SerializedName("src")
    val src: String?=null,
    @SerializedName("title")
    val title: String?=null,
    @SerializedName("type")
    val type: String?=null
)
