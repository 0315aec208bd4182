/*
 * Builds thumbnail URLs and loads images into ImageViews through Glide. Loader reads the display
 * width once, when it is constructed, and derives fixed target sizes and RequestOptions that
 * portrait and landscape reuse on every request. ImageBuilder collects query fragments through
 * chained setters and joins them in build(), so the setters may run in any order before build. The
 * top-level values supply the query prefix and the site keys.
 */
package com.ch7.bbtvlibrary

import android.animation.ObjectAnimator
import android.content.Context
import android.widget.ImageView
import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions
import com.bumptech.glide.request.RequestOptions
import com.bumptech.glide.request.transition.ViewPropertyTransition
import com.ch7.bbtvlibrary.utils.Contextor
import com.ch7.bbtvlibrary.utils.ServerSetting
import com.ch7.bbtvlibrary.utils.Utils

class BBTVImage{

    class Loader{

        val width:Int
        val height:Int
        private val heightLandscape:Int

        var scaleOptionPortrait:RequestOptions
        var scaleOptionLandscape:RequestOptions
        var animationObject:ViewPropertyTransition.Animator


        init {
            val context = Contextor.getInstance().context
            val display = Utils.getDisplaySize(context)
            // Integer math on a third of the screen width: a 1080 px display gives width 360,
            // portrait height 360*16/10 = 576 and landscape height 360*9/16 = 202, with the
            // fraction dropped.
            width = display.x / 3
            height = width * 16 / 10
            heightLandscape = width * 9 / 16
            scaleOptionPortrait = RequestOptions().centerCrop().override(width, height)
            scaleOptionLandscape = RequestOptions().centerCrop().override(width, heightLandscape)
            // Sets the view to zero alpha, then animates it to 1 over 500 ms.
            animationObject = ViewPropertyTransition.Animator { view ->
                view.alpha = 0f
                val objectAnimator = ObjectAnimator.ofFloat(view, "alpha", 0f, 1f)
                objectAnimator.duration = 500
                objectAnimator.start()
            }
        }

        /**
         * Center-crops and resizes to width by height, showing the 9x16 placeholder while loading
         * and its error drawable if the load fails.
         */
        fun portrait(context: Context, path: String, view: ImageView){
            Glide.with(context).load(path)
                .apply(scaleOptionPortrait)
                .transition(DrawableTransitionOptions.withCrossFade())
                .placeholder(R.drawable.default_9x16)
                .error(R.drawable.default_9x16_error)
                .into(view)
        }

        fun landscape(context: Context, path: String, view: ImageView){
            Glide.with(context).load(path)
                .apply(scaleOptionLandscape)
                .transition(DrawableTransitionOptions.withCrossFade())
                .placeholder(R.drawable.default_16x9)
                .error(R.drawable.default_16x9_error)
                .into(view)
        }

        /**
         * Unlike the other loaders, this one has no size override and no placeholder; it fits the
         * image inside the view and only sets an error image.
         */
        fun square(context:Context,path:String,view:ImageView){
            Glide.with(context).load(path)
                .fitCenter()
                .transition(DrawableTransitionOptions.withCrossFade())
                .error(R.mipmap.place_holder_video)
                .into(view)
        }

    }

    class ImageBuilder() {

        private var server:String = ""
        private var path:String = ""
        private var width:String = ""
        private var height:String = ""
        private var crop:String = ""
        private var direct:Boolean = false

        fun server(server:String):ImageBuilder {
            this.server = server
            return this
        }

        /**
         * A null or unknown site gets the same URL as the bugaboo site.
         */
        fun serverSite(site:String?):ImageBuilder {
            this.server =  ServerSetting.url(when(site){
                siteCh7 -> "http://images.example/images/thumb/index.php"
                siteBugaboo -> "https://thumbs.example/images/thumb/index.php"
                else -> "https://thumbs.example/images/thumb/index.php"
            })
            return this
        }

        fun path(path:String):ImageBuilder {
            this.path = path
            return this
        }

        fun width(width:String):ImageBuilder {
            // An empty argument keeps the earlier value, so a width that is already set cannot be
            // cleared.
            if(width.length > 0)
                this.width = "&width=" + width
            return this
        }

        fun height(height:String):ImageBuilder {
            if(height.length > 0)
            this.height = "&height=" + height
            return this
        }

        fun crop(crop:Boolean):ImageBuilder {
            this.crop = if (crop) "&crop=yes" else "&crop=no"
            return this
        }
        /**
         * Only a true argument is stored, so once direct is set it stays true for this builder.
         */
        fun direct(direct:Boolean):ImageBuilder {
            if(direct) {
                this.direct = direct
            }
            return this
        }

        fun build(): String {

            // The code is the reversed string from Utils.instance.md5 of path plus a fixed suffix,
            // so it changes whenever path changes.
            val hash = Utils.instance.md5(path + "ch7")
            val code = hash.reversed()

            // For example, server S, path a.jpg, width("300") and crop(true) give
            // S?v=3&full=yes&role=thumb&platform=android&code=<code>&path=a.jpg&width=300&crop=yes,
            // while direct mode returns path unchanged.
            return when(direct) {
                false -> server + version + "&code=" + code + "&path=" + path + width + height + crop
                else -> path
            }
        }
    }

}

/**
 * Starts with ? so it must come right after the server URL and before the &-prefixed parts.
 */
val version:String = "?v=3&full=yes&role=thumb&platform=android"
val siteCh7:String = "ch7"
val siteBugaboo:String = "bugaboo"
