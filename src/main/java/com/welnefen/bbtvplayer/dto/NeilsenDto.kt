/*
 * Maps the JSON keys app_id, app_name and segb onto camelCase properties, all nullable and
 * mutable.
 */
package com.welnefen.bbtvplayer.dto

import com.google.gson.annotations.SerializedName

data class NeilsenDto(
    @field:SerializedName("app_id") var appId : String? = null,
    @field:SerializedName("app_name") var appName : String? = null,
    @field:SerializedName("segb") var segB: String? = null
)
