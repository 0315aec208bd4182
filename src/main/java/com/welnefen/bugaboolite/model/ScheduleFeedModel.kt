package com.welnefen.bugaboolite.model

//Custom Schedule Feed Model
data class ScheduleFeedModel(
    val encoding : String,
    val feed: ScheduleFeed,
    val version : String
)
