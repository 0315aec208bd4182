package com.welnefen.bugaboolite.model

//Feed
data class Feed(
    val entry : ArrayList<Entry>
)
