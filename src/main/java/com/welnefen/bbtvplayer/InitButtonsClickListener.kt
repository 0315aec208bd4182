/*
 * Shows a dialog listing the current content's HLS renditions by title. When one is picked, it
 * replaces what the video view plays with that rendition. The chosen source becomes a new HLS
 * video carrying the content's name, custom fields and a resized thumbnail, and playback then
 * starts again.
 */
package com.welnefen.bbtvplayer

import android.view.View

import androidx.appcompat.app.AlertDialog

import com.brightcove.player.model.DeliveryType
import com.brightcove.player.model.Video
import com.ch7.bbtvlibrary.BBTVImage

import java.net.URI
import java.net.URISyntaxException

import timber.log.Timber

internal class InitButtonsClickListener(private val player: BBTVPlayer) : View.OnClickListener {
    override fun onClick(view: View) {
        val hls = player.content?.videos?.hls
        // A null title shows as the text "null", and with no HLS list the dialog has no items.
        val titles =
            (hls?.map { it?.title.toString() } ?: emptyList()).toTypedArray()
        val builder = AlertDialog.Builder(player.context)
        builder.setTitle(builder.context.getString(R.string.bitrate))
            .setItems(titles) { _, which ->
                // Recorded only when a bitrate is picked, so a cancelled dialog seeks nowhere.
                player.changeBitratePosition = player.binding.brightcoveVideoView.currentPosition
                // which indexes the same hls list the titles came from, so dialog rows and sources
                // line up.
                val src: String? = hls?.get(which)?.src.toString()
                val video = Video.createVideo(src, DeliveryType.HLS)
                val properties = video.properties
                properties.put(Video.Fields.NAME, player.content?.title)
                properties.put(Video.Fields.CUSTOM_FIELDS, player.content?.dcr?.customFields)

                 properties.put("defaultUrl", "https://drm.example/api/wv/proxy")

                // Only the URI constructor throws here; a malformed resizer URL leaves the video
                // without a still image, but playback continues.
                try {
                    player.content?.let {
                        val path = it.thumb.toString()
                        val resizerUrl = BBTVImage.ImageBuilder().path(path)
                            .serverSite(player.site).build()
                        Timber.d("resizerUrl $resizerUrl")
                        val thumbnailUri = URI(resizerUrl)
                        properties.put(Video.Fields.STILL_IMAGE_URI, thumbnailUri)
                    }
                } catch (e: URISyntaxException) {
                    e.printStackTrace()
                }
                Timber.d("title ${player.content?.title}")
                Timber.d("video $video")
                Timber.d(" video.thumbnail ${video.thumbnail}")
                player.showProgress()
                // Clearing first makes the picked rendition the view's only video before start.
                player.binding.brightcoveVideoView.clear()
                player.binding.brightcoveVideoView.add(video)
                player.binding.brightcoveVideoView.start()
            }
        builder.show()
    }

}
