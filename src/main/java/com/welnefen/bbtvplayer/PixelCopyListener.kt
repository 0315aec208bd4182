/*
 * Receives the result code of a PixelCopy request and, only on success, puts the given bitmap into
 * the image view; any other code is logged as an error with that code.
 */
package com.welnefen.bbtvplayer

import android.graphics.Bitmap
import android.view.PixelCopy

import androidx.appcompat.widget.AppCompatImageView

import timber.log.Timber

internal class PixelCopyListener(private val imageView: AppCompatImageView, private val plotBitmap: Bitmap?) :
    PixelCopy.OnPixelCopyFinishedListener {

    override fun onPixelCopyFinished(copyResult: Int) {
        Timber.d("copyResult $copyResult")
        if (copyResult == PixelCopy.SUCCESS) {
            imageView.setImageBitmap(plotBitmap)
        } else {
            Timber.e(RuntimeException("Pixel copy failed with result $copyResult"))
        }
    }
}
