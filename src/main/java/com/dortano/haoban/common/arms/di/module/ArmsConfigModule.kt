/*
 * Holds an optional image loader strategy supplied through Builder, and hands back a new
 * GlideImageLoaderStrategy when none was set; instances are created only through Builder.build().
 */
package com.dortano.haoban.common.arms.di.module

import com.dortano.haoban.common.tools.imageloader.glide.GlideImageLoaderStrategy
import com.dortano.haoban.common.tools.imageloader.glide.imageloader.BaseImageLoaderStrategy

class ArmsConfigModule private constructor(builder: Builder) {
    private val mImageLoaderStrategy: BaseImageLoaderStrategy<*>? = builder.imageLoaderStrategy

    /**
     * Without a configured strategy, each call builds a fresh Glide strategy instead of reusing
     * one.
     */
    fun provideImageLoaderStrategy(): BaseImageLoaderStrategy<*> =
        mImageLoaderStrategy ?: GlideImageLoaderStrategy()


    class Builder {
        var imageLoaderStrategy: BaseImageLoaderStrategy<*>? = null

        fun imageLoaderStrategy(imageLoaderStrategy: BaseImageLoaderStrategy<*>) =
            apply { this.imageLoaderStrategy = imageLoaderStrategy }

        fun build() =
            ArmsConfigModule(
                this
            )
    }
}
