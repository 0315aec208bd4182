package com.welnefen.bugaboolite.model

//Feed Model: {"feed":{"entry":[...]}}
data class FeedModel(
    val encoding : String,
    val feed: Feed,
    val version : String
)
