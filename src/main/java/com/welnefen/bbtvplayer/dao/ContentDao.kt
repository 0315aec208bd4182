/*
 * Top-level content record that Gson builds from JSON, nesting the ads, dcr, videos and drm
 * objects.
 */
package com.welnefen.bbtvplayer.dao

import com.google.gson.annotations.SerializedName

/**
 * Every property defaults to null, so callers must null-check; content_url and entry_id map to
 * camel-case fields.
 */
data class ContentDao(
    @SerializedName("ads")
    val ads: Ads?=null,
    @SerializedName("dcr")
    val dcr: Dcr?=null,
    @SerializedName("thumb")
    val thumb: String?=null,
    @SerializedName("content_url")
    val contentUrl: String?=null,
    @SerializedName("videos")
    val videos: Videos?=null,
    @SerializedName("title")
    val title: String?=null,
    @SerializedName("entry_id")
    val entryId: Int?=null,
    @SerializedName("drm")
    val drm: Drm?=null
)
