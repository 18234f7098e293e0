@file:JvmName("ImageLoaderKt")

package com.dortano.haoban.common.tools.imageloader.glide.imageloader

import org.koin.dsl.module

val imageLoader = module {
    // get() needs a BaseImageLoaderStrategy defined in Koin. One ImageLoader is shared.
    single { ImageLoader(get()) }
}
