/*
 * Single Gson-read flag, allowsExternalPlayback; null means the JSON key was absent.
 */
package com.welnefen.bbtvplayer.dao

import com.google.gson.annotations.SerializedName

data class Drm(
    @SerializedName("allowsExternalPlayback")
    val allowsExternalPlayback: Boolean?=null
)
