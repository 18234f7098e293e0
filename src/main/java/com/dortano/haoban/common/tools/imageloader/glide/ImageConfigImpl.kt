/*
 * Carries the settings for one image request: the source as a Uri or URL string, the target view
 * or views, placeholder, error and fallback images given as resource ids or drawables, a cache
 * strategy code, an optional bitmap transformation and two cache-clearing flags. Callers get a
 * fresh Builder from builder(), chain its setters, then call build(), which hands the Builder to
 * the constructor. The init block copies every Builder field once, into this class's read-only
 * properties and into the protected-set properties inherited from BaseImageConfig.
 */
package com.dortano.haoban.common.tools.imageloader.glide

import android.graphics.drawable.Drawable
import android.net.Uri
import android.view.View
import android.widget.ImageView

import com.bumptech.glide.load.resource.bitmap.BitmapTransformation
import com.dortano.haoban.common.tools.imageloader.glide.imageloader.BaseImageConfig

/**
 * Reassigning a Builder field after build() leaves this instance unchanged, because the values are
 * read only during init.
 */
class ImageConfigImpl(builder: Builder) :
    BaseImageConfig() {
    val fallback: Int
    val cacheStrategy: Int
    val transformation: BitmapTransformation?
    val imageViews: Array<ImageView>?
    val isClearMemory: Boolean
    val isClearDiskCache: Boolean

    /**
     * Options that are never set keep their defaults of 0, null or false, and reach the config as
     * those values.
     */
    class Builder {
        var uri: Uri? = null
        var url: String? = null
        var imageView: View? = null
        var placeholder = 0
        var placeholderDrawable: Drawable? = null
        var errorPic = 0
        var errorPicDrawable: Drawable? = null
        var fallback = 0
        var cacheStrategy = 0
        var transformation: BitmapTransformation? = null
        var imageViews: Array<ImageView>? = null
        var isClearMemory = false
        var isClearDiskCache = false
        /**
         * Each setter stores its argument and returns the same Builder, so calls can be chained in
         * any order, and a repeated call keeps the last value.
         */
        fun uri(uri: Uri?): Builder {
            this.uri = uri
            return this
        }

        fun url(url: String?): Builder {
            this.url = url
            return this
        }

        fun imageView(imageView: View): Builder {
            this.imageView = imageView
            return this
        }

        fun placeholder(placeholder: Int): Builder {
            this.placeholder = placeholder
            return this
        }

        /**
         * The Int and Drawable overloads fill separate fields, so both can be set and both are
         * passed on to the config.
         */
        fun placeholder(placeholderDrawable: Drawable): Builder {
            this.placeholderDrawable = placeholderDrawable
            return this
        }

        fun errorPic(errorPic: Int): Builder {
            this.errorPic = errorPic
            return this
        }

        fun errorPic(errorPicDrawable: Drawable): Builder {
            this.errorPicDrawable = errorPicDrawable
            return this
        }

        fun fallback(fallback: Int): Builder {
            this.fallback = fallback
            return this
        }

        fun cacheStrategy(cacheStrategy: Int): Builder {
            this.cacheStrategy = cacheStrategy
            return this
        }

        fun transformation(transformation: BitmapTransformation): Builder {
            this.transformation = transformation
            return this
        }

        fun isClearMemory(isClearMemory: Boolean): Builder {
            this.isClearMemory = isClearMemory
            return this
        }

        fun isClearDiskCache(isClearDiskCache: Boolean): Builder {
            this.isClearDiskCache = isClearDiskCache
            return this
        }

        /**
         * Each call makes a new config from the current fields, so one Builder can produce several
         * configs.
         */
        fun build(): ImageConfigImpl {
            return ImageConfigImpl(this)
        }
    }

    companion object {
        fun builder(): Builder {
            return Builder()
        }
    }

    init {
        url = builder.url
        uri = builder.uri
        imageView = builder.imageView
        placeholder = builder.placeholder
        placeholder = builder.placeholder
        placeholderDrawable = builder.placeholderDrawable
        errorPicDrawable = builder.errorPicDrawable
        errorPic = builder.errorPic
        fallback = builder.fallback
        cacheStrategy = builder.cacheStrategy
        transformation = builder.transformation
        imageViews = builder.imageViews
        this.isClearMemory = builder.isClearMemory
        this.isClearDiskCache = builder.isClearDiskCache
    }
}
