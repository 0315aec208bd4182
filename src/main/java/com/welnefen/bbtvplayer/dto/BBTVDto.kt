/*
 * Requires account and policy; the other two fields default to null.
 */
package com.welnefen.bbtvplayer.dto

data class BBTVDto(
    var account: String,
    var policy: String,
    var adsRuleUrl: String? = null,
    var facebookAdsId: String? = null
)
