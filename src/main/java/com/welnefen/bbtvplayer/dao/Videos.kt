/*
 * Groups a type string with the lists found under the dash and hls keys.
 */
package com.welnefen.bbtvplayer.dao

import com.google.gson.annotations.SerializedName

data class Videos(

	@field:SerializedName("type")
	val type: String? = null,

	@field:SerializedName("dash")
	val dash: List<DashItem>? = null,

	@field:SerializedName("hls")
	val hls: List<HlsItem>? = null
)
