/*
 * Constant query values used by Utils' API maps, and the feedback mail recipient.
 */
package com.welnefen.bugaboolite

//API Platform
const val apiMode:String = "0"
const val apiVersion:String = "1.1"
const val apiPlatform:String = "android"
const val apiVideoType:String = "mpd"
const val apiLiveStatus:String = "open"
const val feedbackEmail:String = "feedback@mail.example"
