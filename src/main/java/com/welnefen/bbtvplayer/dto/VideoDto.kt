/*
 * Maps snake_case JSON keys onto camelCase properties, with analytic holding a nested Analytic
 * object.
 */
package com.welnefen.bbtvplayer.dto

import com.google.gson.annotations.SerializedName

/**
 * position is the only numeric field, and it stays null, not zero, when unset.
 */
data class VideoDto(
    @field:SerializedName("site") var site: String? = null,
    @field:SerializedName("video_id") var videoId: String? = null,
    @field:SerializedName("category_id") var categoryId: String? = null,
    @field:SerializedName("position") var position: Int? = null,
    @field:SerializedName("analytic") var analytic: Analytic? = null
)
