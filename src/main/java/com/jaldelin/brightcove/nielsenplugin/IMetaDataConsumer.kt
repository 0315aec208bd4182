package com.jaldelin.brightcove.nielsenplugin

import com.brightcove.player.event.Event

/**
 * Builds string maps from a player event; a null map tells the plug-in the data is missing.
 */
interface IMetaDataConsumer {

    fun getMetaData(event: Event) : HashMap<String, String>?

    fun getPlayData(event: Event) : HashMap<String, String>?

}
