/*
 * Gson maps a metadata object and customFields, which is kept as a raw string.
 */
package com.welnefen.bbtvplayer.dao

import com.google.gson.annotations.SerializedName

data class Dcr(
    @SerializedName("metadata")
    val metadata: Metadata?=null,
    @SerializedName("customFields")
    val customFields: String?=null
)
