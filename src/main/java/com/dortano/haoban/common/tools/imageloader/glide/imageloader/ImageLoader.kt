/*
 * ImageLoader passes each load and clear call unchanged to its replaceable strategy, and the Koin
 * module registers one shared ImageLoader whose strategy Koin resolves through get().
 */
package com.dortano.haoban.common.tools.imageloader.glide.imageloader

import android.content.Context

import com.dortano.haoban.common.tools.imageloader.glide.ImageConfigImpl
import org.koin.dsl.module

class ImageLoader(var strategy: BaseImageLoaderStrategy<ImageConfigImpl>) {

    fun <T : ImageConfigImpl> loadImage(context: Context, config: T) {
        this.strategy.loadImage(context, config)
    }

    fun <T : ImageConfigImpl> clear(context: Context, config: T) {
        this.strategy.clear(context, config)
    }
}

val imageLoader = module {
    single { ImageLoader(get()) }
}
