/*
 * Pairs site and entry strings, which default to empty rather than null.
 */
package com.welnefen.bbtvplayer.dto

import com.google.gson.annotations.SerializedName

data class Analytic(
    @field:SerializedName("site") var site : String? = "",
    @field:SerializedName("entry") var entry: String? = ""
)
