/*
 * Handles plug-in callbacks by logging them only, with app SDK events at debug level and plug-in
 * events at error level.
 */
package com.welnefen.bbtvplayer

import com.jaldelin.brightcove.nielsenplugin.PluginEventListener

import timber.log.Timber

class PluginListener internal constructor(): PluginEventListener {

    override fun onAppSdkEvent(timestamp: Long, code: Int, description: String) {

            if(2001==code){
                 Timber.d("AppSdk Event -> $code, desc - $description");
            }else{
                 Timber.d("AppSdk Event -> $code, desc - $description");
            }


    }

    override fun onPluginEvent(pluginEvent: PluginEventListener.PluginEvent) {
         // All four categories are failures, hence the error level.
         Timber.e("Plugin event -> $pluginEvent");
    }


}
