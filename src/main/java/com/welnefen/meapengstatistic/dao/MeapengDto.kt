/*
 * Holds the identifiers that are sent with every analytics event.
 */
package com.welnefen.meapengstatistic.dao

data class MeapengDto(
    val entry: String = "",
    val site: String = "",
    val uuid: String = ""
)
