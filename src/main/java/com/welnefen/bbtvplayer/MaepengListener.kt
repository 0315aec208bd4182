/*
 * Implements both Maepeng event callbacks with empty bodies, so every event, with or without data,
 * is ignored.
 */
package com.welnefen.bbtvplayer

import com.welnefen.meapengstatistic.MaepengEventListener

class MaepengListener internal constructor():MaepengEventListener {
    override fun onMaePengEvent(pluginEvent: MaepengEventListener.MaePengEvent?) {

    }

    override fun onMaePengEvent(pluginEvent: MaepengEventListener.MaePengEvent?, data: String?) {
    }

}
