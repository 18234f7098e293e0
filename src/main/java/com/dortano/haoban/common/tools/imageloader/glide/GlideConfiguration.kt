/*
 * Configures the Glide instance generated under the name GlideArms. The disk cache goes in a
 * "Glide" subdirectory of a File taken from Koin. The memory cache and bitmap pool are set 20%
 * above Glide's computed sizes. Network loading goes through an OkHttpClient also taken from Koin.
 * After its own settings, applyOptions passes the builder to the current ImageLoader strategy when
 * that strategy implements GlideAppliesOptions, so the strategy's changes are applied last.
 */
package com.dortano.haoban.common.tools.imageloader.glide

import android.app.Application
import android.content.Context

import com.bumptech.glide.Glide
import com.bumptech.glide.GlideBuilder
import com.bumptech.glide.Registry
import com.bumptech.glide.annotation.GlideModule
import com.bumptech.glide.load.engine.bitmap_recycle.LruBitmapPool
import com.bumptech.glide.load.engine.cache.DiskCache
import com.bumptech.glide.load.engine.cache.DiskLruCacheWrapper
import com.bumptech.glide.load.engine.cache.LruResourceCache
import com.bumptech.glide.load.engine.cache.MemorySizeCalculator
import com.bumptech.glide.load.model.GlideUrl
import com.bumptech.glide.module.AppGlideModule
import com.dortano.haoban.common.arms.modules.getHBApp
import com.dortano.haoban.common.repository.utils.DataHelper
import com.dortano.haoban.common.tools.imageloader.glide.imageloader.ImageLoader
import com.bumptech.glide.integration.okhttp3.OkHttpUrlLoader

import java.io.File
import java.io.InputStream

import okhttp3.OkHttpClient

import org.koin.android.ext.android.get

@GlideModule(glideName = "GlideArms")
@Suppress("unused")
class GlideConfiguration: AppGlideModule() {
    companion object {
        /**
         * Disk cache limit in bytes: 100 × 1024 × 1024 = 104,857,600, which is 100 MiB. It is
         * widened to Long where it is used.
         */
        val IMAGE_DISK_CACHE_MAX_SIZE = 100 * 1024 * 1024
    }

    /**
     * Returns false, so Glide does not look for GlideModule entries declared in the manifest.
     */
    override fun isManifestParsingEnabled(): Boolean = false

    override fun applyOptions(context: Context, builder: GlideBuilder) {
        super.applyOptions(context, builder)

        // The lambda is a factory that Glide calls when it builds the disk cache, so the directory
        // is created at that point rather than during applyOptions.
        builder.setDiskCache(DiskCache.Factory {
            // 设置 Glide 的硬盘缓存, 内存缓存, Bitmap 池大小
            // 设置硬盘缓存以及缓存路径, 以及最大值
            DiskLruCacheWrapper.get(
                    DataHelper.makeDirs(File(getHBApp<Application>().get<File>(), "Glide")), IMAGE_DISK_CACHE_MAX_SIZE.toLong()
            )
        })
        // Glide's calculator derives its default sizes from the device's memory and screen. Both
        // values are scaled up below.
        val calculator = MemorySizeCalculator.Builder(context).build()
        val memoryCacheSize = calculator.memoryCacheSize
        // Each size is multiplied by 1.2 and truncated to Long, so a computed 10,000,000-byte
        // cache becomes 12,000,000 bytes.
        val bitmapPoolSize = calculator.bitmapPoolSize
        // 设置内存缓存
        builder.setMemoryCache(LruResourceCache((memoryCacheSize * 1.2).toLong()))
        // 设置 Bitmap 池
        builder.setBitmapPool(LruBitmapPool((bitmapPoolSize * 1.2).toLong()))
        // This runs after the settings above, so a strategy's applyGlideOptions can replace them.
        // A strategy that does not implement GlideAppliesOptions leaves the builder unchanged.
        val imageLoaderStragegy = getHBApp<Application>().get<ImageLoader>().strategy
        if(imageLoaderStragegy is GlideAppliesOptions){
            imageLoaderStragegy.applyGlideOptions(context, builder)
        }

    }
    override fun registerComponents(context: Context, glide: Glide, registry: Registry) {
        super.registerComponents(context, glide, registry)
        // Replaces Glide's default loader for GlideUrl models, so URL streams are fetched through
        // the OkHttpClient taken from Koin and follow that client's configuration.
        registry.replace(GlideUrl::class.java, InputStream::class.java,
                OkHttpUrlLoader.Factory(getHBApp<Application>().get<OkHttpClient>()))
    }
}
