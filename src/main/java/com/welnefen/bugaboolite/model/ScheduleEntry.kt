package com.welnefen.bugaboolite.model

//Custom Schedule Entry: entry_date is the programme's start in epoch seconds
data class ScheduleEntry(
    val entry_date : Long = 0,
    val title : String = ""
)
