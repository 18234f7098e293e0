package com.dortano.haoban.common.tools.imageloader.glide.imageloader

import android.content.Context

/**
 * T lets each strategy require its own config subclass.
 */
interface BaseImageLoaderStrategy<T : BaseImageConfig> {
    /**
     * 加载图片
     *
     * @param context
     * @param config
     */
    fun loadImage(context: Context, config: T)
    /**
     * 清理已占有的资源
     *
     * @param context
     * @param config 可根据不同的情况,自己定义,Glide或Picasso都有对应的方法
     */
    fun clear(context: Context, config: T)
}
