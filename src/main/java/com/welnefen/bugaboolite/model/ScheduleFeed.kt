package com.welnefen.bugaboolite.model

//Custom Schedule Feed
data class ScheduleFeed(
    val entry : ArrayList<ScheduleEntry>
)
