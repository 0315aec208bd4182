package com.welnefen.bugaboolite.model

//Maintenance notice from Remote Config; stratDate and endDate are epoch seconds
data class InformationDao(
    val title: String = "",
    val subTitle: String = "",
    val subTitle2: String = "",
    val link: String? = null,
    val footer: String = "",
    val stratDate: Long = 0,
    val endDate: Long = 0
)
