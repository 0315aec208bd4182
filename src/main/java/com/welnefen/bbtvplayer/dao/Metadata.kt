/*
 * Holds one JSON object whose fields are all nullable Strings defaulting to null; Gson's
 * SerializedName maps each field to the key of the same spelling, so a missing key leaves its
 * field null.
 */
package com.welnefen.bbtvplayer.dao

import com.google.gson.annotations.SerializedName

/**
 * Flags such as hasAds and isfullepisode are kept as raw text, not Booleans.
 */
data class Metadata(

	@field:SerializedName("hasAds")
	val hasAds: String? = null,

	@field:SerializedName("site")
	val site: String? = null,

	@field:SerializedName("assetid")
	val assetid: String? = null,

	@field:SerializedName("airdate")
	val airdate: String? = null,

	@field:SerializedName("isfullepisode")
	val isfullepisode: String? = null,

	@field:SerializedName("segb")
	val segb: String? = null,

	@field:SerializedName("crossId2")
	val crossId2: String? = null,

	@field:SerializedName("program")
	val program: String? = null,

	@field:SerializedName("type")
	val type: String? = null,

	@field:SerializedName("title")
	val title: String? = null,

	@field:SerializedName("adloadtype")
	val adloadtype: String? = null,

	@field:SerializedName("vcid")
	val vcid: String? = null
)
