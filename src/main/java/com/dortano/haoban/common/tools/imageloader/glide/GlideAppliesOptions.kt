/*
 * Lets an image loader strategy adjust the GlideBuilder with a Context while Glide is being built,
 * as GlideConfiguration does.
 */
package com.dortano.haoban.common.tools.imageloader.glide

import android.content.Context

import com.bumptech.glide.GlideBuilder

interface GlideAppliesOptions {
    /**
     * 配置 [Glide] 策略
     */
    fun applyGlideOptions(context: Context, builder: GlideBuilder)
}
