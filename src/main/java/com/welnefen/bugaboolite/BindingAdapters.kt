/*
 * Data-binding adapters that turn layout attributes into view updates. They size image URLs from
 * the view's current width, wire a RecyclerView's layout manager, decoration and adapter, format
 * timestamps into text, choose a live-match badge, and switch a highlight background.
 */
package com.welnefen.bugaboolite

import android.view.View
import android.widget.ImageView
import android.widget.TextView

import androidx.appcompat.content.res.AppCompatResources
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.databinding.BindingAdapter
import androidx.databinding.ObservableField
import androidx.recyclerview.widget.RecyclerView

import com.ch7.bbtvlibrary.BBTVImage

import timber.log.Timber

/**
 * A null url does nothing, leaving whatever image the view already shows.
 */
@BindingAdapter("android:landscapeUrl","android:site")
fun bindLandscapeImage(imageView: ImageView, url: String?,site :String?) {
    Timber.d("bindLandscapeImage imageUrl "+url)
    Timber.d("bindLandscapeImage url "+url)
    Timber.d("bindLandscapeImage site "+site)
    if(url != null) {
        val width = imageView.width
        // Height follows a 16:9 ratio with integer division, so a width of 320 gives 180 and 321
        // gives 180 too. The width is the view's laid-out width, which is 0 before the first
        // layout pass.
        val height = (width * 9) / 16
        var imageUrl: String = BBTVImage.ImageBuilder()
            .path(url)
            .serverSite(site)
            .width(width.toString())
            .height(height.toString())
            .build()

        BBTVImage.Loader().landscape(imageView.context, imageUrl, imageView)
    }
}

@BindingAdapter("android:portraitImageUrl","android:site")
fun bindPortraitImage(imageView: ImageView, url: String?,site :String?) {
    Timber.d("bindPortraitImage url "+url)
    Timber.d("bindPortraitImage site "+site)
    if(url != null) {
        val width = imageView.width
        // Portrait images use the same width-derived 16:9 size as landscape ones, and only the
        // loader call differs.
        val height = (width * 9) / 16
        var imageUrl: String = BBTVImage.ImageBuilder()
            .path(url)
            .serverSite(site)
            .width(width.toString())
            .height(height.toString())
            .build()

        BBTVImage.Loader().portrait(imageView.context, imageUrl, imageView)
        Timber.d("bindPortraitImage imageUrl "+imageUrl)
    }
}


@BindingAdapter(
    value = ["adapter", "observableAdapter", "layoutManager", "itemDecoration"],
    requireAll = false
)
/**
 * Because requireAll is false, any attribute left out of the layout arrives as null.
 */
fun setAdapter(
    recyclerView: RecyclerView,
    adapter: RecyclerView.Adapter<RecyclerView.ViewHolder>?,
    observableAdapter: ObservableField<RecyclerView.Adapter<RecyclerView.ViewHolder>>?,
    layoutManager: RecyclerView.LayoutManager?,
    itemDecoration: RecyclerView.ItemDecoration?
) {
    // This is assigned even when null, which clears any layout manager set earlier.
    recyclerView.layoutManager = layoutManager
    itemDecoration?.let {
        // Removing before re-adding keeps a rebind from stacking the same decoration twice, and
        // index 0 puts it ahead of any others.
        recyclerView.removeItemDecoration(it)
        recyclerView.addItemDecoration(it, 0)
    }
    if (observableAdapter != null) {
        // An observable adapter takes precedence over a plain one, and its current value is read
        // at bind time.
        recyclerView.adapter = observableAdapter.get()
    } else if (recyclerView.adapter == null || recyclerView.adapter != adapter) {
        recyclerView.adapter = adapter
    }
}

@BindingAdapter(value = ["android:date"])
fun bindDate(textView: TextView, timestamp: Int?) {
    // A null timestamp leaves the existing text unchanged, and the Int is widened to Long before
    // it is compared with the current millis.
    timestamp?.let {
        var nowTime = System.currentTimeMillis()
        textView.text = Utils.CompareFormatTime(nowTime,it.toLong())
    }
}

@BindingAdapter(value = ["android:dateNormal","android:dateFormatNormal"])
fun bindDateNormal(textView: TextView, timestamp: Long?,dateFormat :String) {
    // A null timestamp leaves the text as it was.
    timestamp?.let {
        textView.text = Utils.longDateToFormatTH(timestamp,dateFormat)
    }
}

@BindingAdapter(value = ["android:time","android:timeFormatNormal"])
fun bindTimeNormal(textView: TextView, timestamp: Long?,timeFormat :String) {
    timestamp?.let {
        textView.text = Utils.longDateToFormatTH(timestamp,timeFormat)
    }
}

@BindingAdapter(value = ["android:startTime","android:endTime"])
fun bindLiveMatchBadge(imageView: ImageView, startTime: Long,endTime: Long) {
    val status = Utils.LiveMatchBadge(startTime,endTime)
    // The view is made visible first, so a recycled view that was hidden earlier shows again when
    // the status matches.
    imageView.visibility = View.VISIBLE
    // Status codes 1, 2 and 3 each select a drawable, and every other value hides the badge.
    when(status){
        1 -> {
            imageView.setImageDrawable(AppCompatResources.getDrawable(imageView.context, R.drawable.ic_now));
        }
        2 -> {
            imageView.setImageDrawable(AppCompatResources.getDrawable(imageView.context, R.drawable.ic_today));
        }
        3 -> {
            imageView.setImageDrawable(AppCompatResources.getDrawable(imageView.context, R.drawable.ic_tomorow));
        }
        else -> {
            imageView.visibility = View.GONE
        }
    }
}

@BindingAdapter(value = ["android:highlight"])
fun bindHighlight(constraintLayout: ConstraintLayout, isHighlight: Boolean) {
    if(isHighlight){
        constraintLayout.setBackgroundResource(R.color.blur_yellow)
    }else {
        constraintLayout.setBackgroundResource(R.color.white)
    }

}
