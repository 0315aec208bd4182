package com.jaldelin.brightcove.nielsenplugin

import com.brightcove.player.event.Event

/**
 * Builds string maps from a player event, which may be null.
 */
interface IMetaDataConsumer {

    fun getMetaData(event: Event?) : HashMap<String?, String?>

    fun getPlayData(event: Event?) : HashMap<String?, String?>

}
