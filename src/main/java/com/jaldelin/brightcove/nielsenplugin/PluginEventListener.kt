/*
 * Listener callbacks for four failure categories and for app SDK events that carry a timestamp, a
 * numeric code and a description.
 */
package com.jaldelin.brightcove.nielsenplugin

interface PluginEventListener {

    enum class PluginEvent{
        PLUGIN_INITIALISATION_FAILED, SDK_INITIALISATION_FAILED , PROVIDED_PLUGIN_DATA_ERROR, PLAYER_ERROR
    }

    fun onPluginEvent(pluginEvent: PluginEvent)

    fun onAppSdkEvent(timestamp: Long, code: Int ,description: String)
}
