package com.ch7.bbtvlibrary

/**
 * Opens the query string. Every other parameter is appended with "&".
 */
val version:String = "?v=3&full=yes&role=thumb&platform=android"
val siteCh7:String = "ch7"
val siteBugaboo:String = "bugaboo"
