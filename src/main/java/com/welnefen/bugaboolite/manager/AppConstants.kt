/*
 * Holds a server address built through ServerSetting.url and a fixed app key.
 */
package com.welnefen.bugaboolite.manager

import com.ch7.bbtvlibrary.utils.ServerSetting

//Countly
object AppConstants {
    val Mobilethai_App_Server = ServerSetting.url("https://countly.example")
    const val Mobilethai_App_Key = "bugaboo-lite-app-key"
}
